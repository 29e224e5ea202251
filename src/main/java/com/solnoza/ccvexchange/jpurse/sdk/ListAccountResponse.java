/*
 * Empty response message that is its own protostuff schema: it has no fields, so writeTo emits
 * nothing and mergeFrom only reads input up to the end marker. isInitialized is always true, and
 * the name lookups always report no field, with getFieldName giving null and getFieldNumber giving
 * 0.
 */
package com.solnoza.ccvexchange.jpurse.sdk;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Answer to an account lookup. No field of it is read by the app, so it carries none.
 */
public final class ListAccountResponse implements Externalizable, Message<ListAccountResponse>, Schema<ListAccountResponse>
{

    /**
     * Shared instance that serves as the schema; with no fields, it holds no state.
     */
    static final ListAccountResponse DEFAULT_INSTANCE = new ListAccountResponse();

    public static Schema<ListAccountResponse> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ListAccountResponse getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public ListAccountResponse()
    {
        
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Still reads the delimited frame, so the stream is positioned after this message, even
        // though this class stores no field.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ListAccountResponse> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ListAccountResponse newMessage()
    {
        return new ListAccountResponse();
    }

    public Class<ListAccountResponse> typeClass()
    {
        return ListAccountResponse.class;
    }

    public String messageName()
    {
        return ListAccountResponse.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ListAccountResponse.class.getName();
    }

    public boolean isInitialized(ListAccountResponse message)
    {
        return true;
    }

    public void mergeFrom(Input input, ListAccountResponse message) throws IOException
    {
        // For example, an input holding field 3 and then the end marker passes 3 to
        // handleUnknownField and returns when 0 is read.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                default:
                    // Every field is unknown here; it is skipped, so a newer server may add fields.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ListAccountResponse message) throws IOException
    {
        // Nothing to write: the encoded message is empty.
    }

    public String getFieldName(int number)
    {
        // No field exists, so no number has a name.
        return null;
    }

    public int getFieldNumber(String name)
    {
        // 0 for every name, the same value readFieldNumber uses for the end of a message.
        return 0;
    }
}

/*
 * Request message that carries one uid string as field 1 and is also its own protostuff schema.
 * The caller sets uid, and writeTo encodes the message, directly or through writeExternal;
 * decoding runs mergeFrom, directly or through readExternal. uid is required: isInitialized and
 * writeTo both check it for null, so the message cannot be encoded without it.
 */
package com.solnoza.ccvexchange.jpurse.sdk;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

/**
 * Asks for the accounts of a card by its uid; uid is required.
 */
public final class ListAccountByUidRequest implements Externalizable, Message<ListAccountByUidRequest>, Schema<ListAccountByUidRequest>
{

    /**
     * The one instance shared as the schema of this type.
     */
    static final ListAccountByUidRequest DEFAULT_INSTANCE = new ListAccountByUidRequest();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("uid", 1);
    }

    private String uid;

    public static Schema<ListAccountByUidRequest> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ListAccountByUidRequest getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public ListAccountByUidRequest()
    {
        
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Java deserialization is handed to protostuff: the delimited graph read from in is merged
        // into this object's fields.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ListAccountByUidRequest> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ListAccountByUidRequest newMessage()
    {
        return new ListAccountByUidRequest();
    }

    public Class<ListAccountByUidRequest> typeClass()
    {
        return ListAccountByUidRequest.class;
    }

    public String messageName()
    {
        return ListAccountByUidRequest.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ListAccountByUidRequest.class.getName();
    }

    public boolean isInitialized(ListAccountByUidRequest message)
    {
        return message.uid != null;
    }

    public void mergeFrom(Input input, ListAccountByUidRequest message) throws IOException
    {
        // Each pass reads the next field number, and 0 ends the message. For example, an input
        // with field 1 "abc" followed by the end marker sets uid to "abc" and returns on the next
        // pass.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.uid = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ListAccountByUidRequest message) throws IOException
    {
        // Throws before any field of this message is written, so no part of a request without a
        // uid is encoded.
        if(message.uid == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.uid, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "uid";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names return 0 instead of null, so callers get an int in which 0 means no such
        // field.
        return number == null ? 0 : number.intValue();
    }
}

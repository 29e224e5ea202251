/*
 * Request message with a single required cardIdentifier string at field number 1, and its own
 * protostuff schema. Encoding goes through writeTo and decoding through mergeFrom; the
 * Externalizable methods pass this object as the schema to GraphIOUtil, so Java serialization runs
 * the same two methods. A null cardIdentifier makes isInitialized false and makes writeTo throw
 * UninitializedMessageException.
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
 * Asks for the accounts of a card by its identifier; cardIdentifier is required.
 */
public final class ListAccountRequest implements Externalizable, Message<ListAccountRequest>, Schema<ListAccountRequest>
{

    /**
     * Returned by getSchema, getDefaultInstance and cachedSchema, so all encoding shares this one
     * schema object.
     */
    static final ListAccountRequest DEFAULT_INSTANCE = new ListAccountRequest();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("cardIdentifier", 1);
    }

    private String cardIdentifier;

    public static Schema<ListAccountRequest> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ListAccountRequest getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public ListAccountRequest()
    {
        
    }

    public String getCardIdentifier()
    {
        return cardIdentifier;
    }

    public void setCardIdentifier(String cardIdentifier)
    {
        this.cardIdentifier = cardIdentifier;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // The stream is read as a length-prefixed message and merged into this instance; fields
        // absent from the stream keep their values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ListAccountRequest> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ListAccountRequest newMessage()
    {
        return new ListAccountRequest();
    }

    public Class<ListAccountRequest> typeClass()
    {
        return ListAccountRequest.class;
    }

    public String messageName()
    {
        return ListAccountRequest.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ListAccountRequest.class.getName();
    }

    public boolean isInitialized(ListAccountRequest message)
    {
        return message.cardIdentifier != null;
    }

    public void mergeFrom(Input input, ListAccountRequest message) throws IOException
    {
        // Returns when readFieldNumber gives 0. If field 1 repeats, each value overwrites the one
        // before, so the last cardIdentifier read is kept.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.cardIdentifier = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ListAccountRequest message) throws IOException
    {
        // Only null is checked; an empty identifier is encoded as it is.
        if(message.cardIdentifier == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.cardIdentifier, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            // Stays in step with __fieldMap and with the field number that mergeFrom and writeTo
            // use.
            case 1: return "cardIdentifier";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0; "card" returns 0, while "cardIdentifier" returns 1.
        return number == null ? 0 : number.intValue();
    }
}

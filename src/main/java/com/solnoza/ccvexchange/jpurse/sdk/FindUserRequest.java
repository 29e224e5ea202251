/*
 * Request message that holds a single user identifier string as field 1 and is its own protostuff
 * schema, so one shared default instance encodes and decodes every FindUserRequest. A caller fills
 * identifier, then writeTo or writeExternal encodes it, and mergeFrom or readExternal fills a
 * message from the wire. The identifier is required: writeTo throws UninitializedMessageException
 * when it is null, and isInitialized reports the same condition.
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
 * Looks up one user by any of its identifiers, such as a card number or an email address;
 * identifier is required.
 */
public final class FindUserRequest implements Externalizable, Message<FindUserRequest>, Schema<FindUserRequest>
{

    /**
     * getSchema, getDefaultInstance and cachedSchema all return this one object, so changing its
     * identifier would be visible to every caller of getDefaultInstance.
     */
    static final FindUserRequest DEFAULT_INSTANCE = new FindUserRequest();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("identifier", 1);
    }

    private String identifier;

    public static Schema<FindUserRequest> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FindUserRequest getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public FindUserRequest()
    {
        
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited protostuff graph from the Java stream and merges it into this
        // instance.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FindUserRequest> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public FindUserRequest newMessage()
    {
        return new FindUserRequest();
    }

    public Class<FindUserRequest> typeClass()
    {
        return FindUserRequest.class;
    }

    public String messageName()
    {
        return FindUserRequest.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FindUserRequest.class.getName();
    }

    public boolean isInitialized(FindUserRequest message)
    {
        // Same test as writeTo, so true means writeTo will not refuse the message for a missing
        // identifier.
        return message.identifier != null;
    }

    public void mergeFrom(Input input, FindUserRequest message) throws IOException
    {
        // Reads field numbers until 0, the end marker. Number 1 sets identifier, and any other
        // number is passed to handleUnknownField instead of being read as the identifier.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.identifier = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FindUserRequest message) throws IOException
    {
        // An empty string passes this check; only null is refused.
        if(message.identifier == null)
            throw new UninitializedMessageException(message);
        output.writeString(1, message.identifier, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "identifier";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names outside the map, such as "id", give 0, which readFieldNumber uses as the end
        // marker, not as a field.
        return number == null ? 0 : number.intValue();
    }
}

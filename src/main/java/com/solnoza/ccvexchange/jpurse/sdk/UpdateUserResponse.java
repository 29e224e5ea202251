/*
 * Wraps one UserVO as a response message and serializes it with protostuff, with the class acting
 * as its own message and schema through the shared DEFAULT_INSTANCE. The user field is required:
 * isInitialized reports false and writeTo throws while it is null. The nested user is read and
 * written through UserVO's schema, so UserVO's own required fields also apply when writing.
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

public final class UpdateUserResponse implements Externalizable, Message<UpdateUserResponse>, Schema<UpdateUserResponse>
{

    /**
     * Returned by getSchema, getDefaultInstance and cachedSchema alike, so the schema methods act
     * on their message argument rather than on this object.
     */
    static final UpdateUserResponse DEFAULT_INSTANCE = new UpdateUserResponse();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("user", 1);
    }

    private UserVO user;

    public static Schema<UpdateUserResponse> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static UpdateUserResponse getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public UpdateUserResponse()
    {
        
    }

    public UpdateUserResponse(UserVO user)
    {
        this.user = user;
    }

    public UserVO getUser()
    {
        return user;
    }

    public void setUser(UserVO user)
    {
        this.user = user;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<UpdateUserResponse> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public UpdateUserResponse newMessage()
    {
        return new UpdateUserResponse();
    }

    public Class<UpdateUserResponse> typeClass()
    {
        return UpdateUserResponse.class;
    }

    public String messageName()
    {
        return UpdateUserResponse.class.getSimpleName();
    }

    public String messageFullName()
    {
        return UpdateUserResponse.class.getName();
    }

    public boolean isInitialized(UpdateUserResponse message)
    {
        // Only checks that a user is present; it does not check the nested user's own required
        // fields.
        return message.user != null;
    }

    public void mergeFrom(Input input, UpdateUserResponse message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Merges into the existing user when one is present, otherwise the input
                    // builds a new one from UserVO's schema; a second field 1 in the stream
                    // therefore merges into the first rather than replacing it.
                    message.user = input.mergeObject(message.user, UserVO.getSchema());
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, UpdateUserResponse message) throws IOException
    {
        // Throws before anything is written when the user is missing.
        if(message.user == null)
            throw new UninitializedMessageException(message);
        // Writing the nested user calls UserVO.writeTo, which throws if its id or creationDate is
        // null.
        output.writeObject(1, message.user, UserVO.getSchema(), false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "user";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for any name other than user.
        return number == null ? 0 : number.intValue();
    }
}

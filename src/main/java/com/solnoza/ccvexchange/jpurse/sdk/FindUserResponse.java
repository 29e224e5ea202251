/*
 * Response message that may carry one nested UserVO as field 1, encoded through UserVO's own
 * schema. The class is its own protostuff schema: mergeFrom builds the user from the input, and
 * writeTo writes it back only when it is present. Nothing is required, so isInitialized is always
 * true, and a message with no user encodes to an empty body.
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
import java.util.HashMap;

/**
 * Answer to a user lookup. The user is optional here, so a message without one is valid and
 * callers check getUser for null.
 */
public final class FindUserResponse implements Externalizable, Message<FindUserResponse>, Schema<FindUserResponse>
{

    /**
     * Shared instance that getSchema and cachedSchema return as the schema.
     */
    static final FindUserResponse DEFAULT_INSTANCE = new FindUserResponse();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("user", 1);
    }

    /**
     * Null when the response carried no user.
     */
    private UserVO user;

    public static Schema<FindUserResponse> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static FindUserResponse getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public FindUserResponse()
    {
        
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

    public Schema<FindUserResponse> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public FindUserResponse newMessage()
    {
        return new FindUserResponse();
    }

    public Class<FindUserResponse> typeClass()
    {
        return FindUserResponse.class;
    }

    public String messageName()
    {
        return FindUserResponse.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FindUserResponse.class.getName();
    }

    public boolean isInitialized(FindUserResponse message)
    {
        return true;
    }

    public void mergeFrom(Input input, FindUserResponse message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The current user is passed in so that mergeObject merges into it, and two
                    // field-1 entries combine into one UserVO instead of the second replacing the
                    // first. When user is null, a new one is made from UserVO's schema.
                    message.user = input.mergeObject(message.user, UserVO.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, FindUserResponse message) throws IOException
    {
        // A null user is skipped instead of throwing, which matches isInitialized returning true.
        // The user is written as a sub-message with UserVO's schema, and false marks it as not
        // repeated.
        if(message.user != null)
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
        // Only "user" maps to 1; any other name gives 0.
        return number == null ? 0 : number.intValue();
    }
}

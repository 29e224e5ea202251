/*
 * Protostuff message and schema in one class for a repeated field 1 of UserVO values. The shared
 * DEFAULT_INSTANCE is handed out wherever a schema is asked for, while the data lives in each
 * instance's list. mergeFrom appends one decoded UserVO per field-1 entry and writeTo emits them.
 * Java serialization routes both directions through GraphIOUtil with a length prefix.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List of users. The list is null, not empty, until a user is read or a list is set; null
 * entries are left out when writing.
 */
public final class ListUserResponse implements Externalizable, Message<ListUserResponse>, Schema<ListUserResponse>
{

    /**
     * Acts as the schema for every instance and is also what getDefaultInstance returns, so
     * filling its list would change what every caller of those methods sees.
     */
    static final ListUserResponse DEFAULT_INSTANCE = new ListUserResponse();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("user", 1);
    }

    private List<UserVO> user;

    public static Schema<ListUserResponse> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ListUserResponse getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public ListUserResponse()
    {
        
    }

    public List<UserVO> getUserList()
    {
        return user;
    }

    public void setUserList(List<UserVO> user)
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

    public Schema<ListUserResponse> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ListUserResponse newMessage()
    {
        return new ListUserResponse();
    }

    public Class<ListUserResponse> typeClass()
    {
        return ListUserResponse.class;
    }

    public String messageName()
    {
        return ListUserResponse.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ListUserResponse.class.getName();
    }

    public boolean isInitialized(ListUserResponse message)
    {
        return true;
    }

    public void mergeFrom(Input input, ListUserResponse message) throws IOException
    {
        // Field number 0 marks the end of the message, so the loop ends only there; every other
        // number is handled before the next one is read.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    if(message.user == null)
                        message.user = new ArrayList<>();
                    // Passing null makes mergeObject start from a new UserVO built by UserVO's
                    // schema. Entries are appended, so merging into a message that already holds
                    // users keeps them, and duplicates are not removed.
                    message.user.add(input.mergeObject(null, UserVO.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ListUserResponse message) throws IOException
    {
        if(message.user != null)
        {
            for(UserVO user : message.user)
            {
                if(user != null)
                    output.writeObject(1, user, UserVO.getSchema(), true);
            }
        }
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
        // Unknown names map to 0, the number mergeFrom treats as end of message, so 0 never names
        // a field.
        return number == null ? 0 : number.intValue();
    }
}

/*
 * Holds a user property record made of a Long id, a String key, a Boolean value and a Long userId,
 * and serializes it with protostuff, with the class acting as its own message and schema through
 * the shared DEFAULT_INSTANCE. All four fields are optional boxed values, so null means absent:
 * writeTo skips nulls, and mergeFrom leaves any field it does not read unchanged. Field numbers 1
 * to 4 must stay aligned across __fieldMap, getFieldName, mergeFrom and writeTo.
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

public final class UserPropertyVO implements Externalizable, Message<UserPropertyVO>, Schema<UserPropertyVO>
{

    /**
     * Returned by getSchema, getDefaultInstance and cachedSchema alike, so the schema calls must
     * work on their message argument.
     */
    static final UserPropertyVO DEFAULT_INSTANCE = new UserPropertyVO();
    /**
     * Lookup table behind getFieldNumber, kept as the inverse of getFieldName.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("id", 1);
        __fieldMap.put("key", 2);
        __fieldMap.put("userpropertyValue", 3);
        __fieldMap.put("userId", 4);
    }

    private Long id;
    private String key;
    private Boolean userpropertyValue;
    private Long userId;

    public static Schema<UserPropertyVO> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static UserPropertyVO getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public Boolean getUserpropertyValue()
    {
        return userpropertyValue;
    }

    public void setUserpropertyValue(Boolean userpropertyValue)
    {
        this.userpropertyValue = userpropertyValue;
    }

    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges the delimited message into this instance; fields missing from the stream keep
        // whatever value they had before.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<UserPropertyVO> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public UserPropertyVO newMessage()
    {
        return new UserPropertyVO();
    }

    public Class<UserPropertyVO> typeClass()
    {
        return UserPropertyVO.class;
    }

    public String messageName()
    {
        return UserPropertyVO.class.getSimpleName();
    }

    public String messageFullName()
    {
        return UserPropertyVO.class.getName();
    }

    public boolean isInitialized(UserPropertyVO message)
    {
        // No field is required, so validation always passes.
        return true;
    }

    public void mergeFrom(Input input, UserPropertyVO message) throws IOException
    {
        // Stops when readFieldNumber returns 0 at the end of the message; a repeated number
        // overwrites the earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // readInt64 returns a primitive long, which is boxed into the field here.
                    message.id = input.readInt64();
                    break;
                case 2:
                    message.key = input.readString();
                    break;
                case 3:
                    message.userpropertyValue = input.readBool();
                    break;
                case 4:
                    message.userId = input.readInt64();
                    break;

                default:
                    // Numbers outside 1 to 4 are skipped by the input rather than failing the
                    // read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, UserPropertyVO message) throws IOException
    {
        // Boxed values are unboxed for the write, and the null check ahead of each write keeps
        // unboxing from failing and leaves unset fields off the wire.
        if(message.id != null)
            output.writeInt64(1, message.id, false);

        if(message.key != null)
            output.writeString(2, message.key, false);

        if(message.userpropertyValue != null)
            output.writeBool(3, message.userpropertyValue, false);

        if(message.userId != null)
            output.writeInt64(4, message.userId, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 2: return "key";
            case 3: return "userpropertyValue";
            case 4: return "userId";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in __fieldMap give 0.
        return number == null ? 0 : number.intValue();
    }
}

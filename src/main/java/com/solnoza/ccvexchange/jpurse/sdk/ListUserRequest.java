/*
 * Request message with two fields and its own protostuff schema: a required 64-bit merchantId at
 * field 1 and an optional rightName string at field 2. writeTo encodes merchantId first, then
 * rightName when it is set, and mergeFrom accepts them in any order. isInitialized checks only
 * merchantId, so a request without rightName is complete and reads back with rightName null.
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
 * Asks for the users of one merchant that hold a right; merchantId is required, rightName is
 * optional.
 */
public final class ListUserRequest implements Externalizable, Message<ListUserRequest>, Schema<ListUserRequest>
{

    /**
     * Shared schema instance returned by getSchema and cachedSchema.
     */
    static final ListUserRequest DEFAULT_INSTANCE = new ListUserRequest();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    /**
     * Two entries, kept in step with getFieldName and with the cases in mergeFrom.
     */
    static
    {
        __fieldMap.put("merchantId", 1);
        __fieldMap.put("rightName", 2);
    }

    /**
     * Null means unset, and writeTo then refuses to encode the message.
     */
    private Long merchantId;
    /**
     * Optional; when null, field 2 is left out of the encoding.
     */
    private String rightName;

    public static Schema<ListUserRequest> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ListUserRequest getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public ListUserRequest()
    {
        
    }

    public Long getMerchantId()
    {
        return merchantId;
    }

    public void setMerchantId(Long merchantId)
    {
        this.merchantId = merchantId;
    }

    public String getRightName()
    {
        return rightName;
    }

    public void setRightName(String rightName)
    {
        this.rightName = rightName;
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

    public Schema<ListUserRequest> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ListUserRequest newMessage()
    {
        return new ListUserRequest();
    }

    public Class<ListUserRequest> typeClass()
    {
        return ListUserRequest.class;
    }

    public String messageName()
    {
        return ListUserRequest.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ListUserRequest.class.getName();
    }

    public boolean isInitialized(ListUserRequest message)
    {
        return message.merchantId != null;
    }

    public void mergeFrom(Input input, ListUserRequest message) throws IOException
    {
        // Fields may arrive in any order, and each case overwrites only its own field. For
        // example, field 2 "admin", then field 1 with 7, then 0 gives merchantId 7 and rightName
        // "admin".
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.merchantId = input.readInt64();
                    break;
                case 2:
                    message.rightName = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ListUserRequest message) throws IOException
    {
        // Checked before anything is written, which also keeps a null Long from being unboxed in
        // writeInt64.
        if(message.merchantId == null)
            throw new UninitializedMessageException(message);
        output.writeInt64(1, message.merchantId, false);

        // Left out when null, so a request without a right encodes field 1 only.
        if(message.rightName != null)
            output.writeString(2, message.rightName, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "merchantId";
            case 2: return "rightName";
            // Numbers other than 1 and 2 have no name.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // 0 for names not in the map, such as "right".
        return number == null ? 0 : number.intValue();
    }
}

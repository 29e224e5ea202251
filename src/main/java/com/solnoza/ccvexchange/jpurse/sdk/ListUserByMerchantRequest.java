/*
 * Request message that carries one required merchant id as a 64-bit integer at field 1 and is its
 * own protostuff schema. The caller sets merchantId, and writeTo encodes it, either directly or
 * through writeExternal; mergeFrom and readExternal decode it. The id is held as a boxed Long so
 * that null can mean unset, which isInitialized reports and writeTo refuses with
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
 * Asks for the users of one merchant; merchantId is required.
 */
public final class ListUserByMerchantRequest implements Externalizable, Message<ListUserByMerchantRequest>, Schema<ListUserByMerchantRequest>
{

    /**
     * Shared schema object returned by getSchema and cachedSchema.
     */
    static final ListUserByMerchantRequest DEFAULT_INSTANCE = new ListUserByMerchantRequest();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("merchantId", 1);
    }

    /**
     * Boxed rather than a long so that unset can be told apart from 0; a merchant id of 0 is still
     * a set, initialized value.
     */
    private Long merchantId;

    public static Schema<ListUserByMerchantRequest> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static ListUserByMerchantRequest getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public ListUserByMerchantRequest()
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

    public Schema<ListUserByMerchantRequest> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public ListUserByMerchantRequest newMessage()
    {
        return new ListUserByMerchantRequest();
    }

    public Class<ListUserByMerchantRequest> typeClass()
    {
        return ListUserByMerchantRequest.class;
    }

    public String messageName()
    {
        return ListUserByMerchantRequest.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ListUserByMerchantRequest.class.getName();
    }

    public boolean isInitialized(ListUserByMerchantRequest message)
    {
        return message.merchantId != null;
    }

    public void mergeFrom(Input input, ListUserByMerchantRequest message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // readInt64 returns a primitive long that is boxed on assignment, so once
                    // field 1 has been read the id is non-null.
                    message.merchantId = input.readInt64();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ListUserByMerchantRequest message) throws IOException
    {
        // This null check also guards the unboxing in writeInt64 below, which would otherwise
        // throw NullPointerException instead of the uninitialized-message error.
        if(message.merchantId == null)
            throw new UninitializedMessageException(message);
        output.writeInt64(1, message.merchantId, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "merchantId";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 1 for "merchantId" and 0 for any other name, 0 being the end marker rather than
        // a field.
        return number == null ? 0 : number.intValue();
    }
}

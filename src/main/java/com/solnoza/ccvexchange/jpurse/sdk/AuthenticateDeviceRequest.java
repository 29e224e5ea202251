/*
 * Wire message that carries one device serial to the server and is also its own protostuff schema,
 * so one shared instance both describes and encodes the type. A caller sets deviceSerial, and
 * writeTo encodes it, either directly or through writeExternal. Reading goes the other way,
 * through mergeFrom or readExternal. The serial is field 1 and is required: isInitialized and
 * writeTo both test it for null, so an unset serial fails on write instead of sending an empty
 * request.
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
 * Asks the server to authenticate a device; deviceSerial is required, and writeTo throws
 * when it is null.
 */
public final class AuthenticateDeviceRequest implements Externalizable, Message<AuthenticateDeviceRequest>, Schema<AuthenticateDeviceRequest>
{

    /**
     * getSchema and cachedSchema both return this object as the schema for every instance; setting
     * its serial would change the default that every caller sees.
     */
    static final AuthenticateDeviceRequest DEFAULT_INSTANCE = new AuthenticateDeviceRequest();
    /**
     * Name-to-number index that backs getFieldNumber, filled once when the class loads.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("deviceSerial", 1);
    }

    private String deviceSerial;

    public static Schema<AuthenticateDeviceRequest> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AuthenticateDeviceRequest getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public AuthenticateDeviceRequest()
    {
        
    }

    public String getDeviceSerial()
    {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial)
    {
        this.deviceSerial = deviceSerial;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object, so a serial set before reading stays unless the stream carries
        // field 1.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<AuthenticateDeviceRequest> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public AuthenticateDeviceRequest newMessage()
    {
        return new AuthenticateDeviceRequest();
    }

    public Class<AuthenticateDeviceRequest> typeClass()
    {
        return AuthenticateDeviceRequest.class;
    }

    public String messageName()
    {
        return AuthenticateDeviceRequest.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AuthenticateDeviceRequest.class.getName();
    }

    public boolean isInitialized(AuthenticateDeviceRequest message)
    {
        // Agrees with the null check in writeTo: a message that passes here is not refused by
        // writeTo for a missing serial.
        return message.deviceSerial != null;
    }

    public void mergeFrom(Input input, AuthenticateDeviceRequest message) throws IOException
    {
        // Field number 0 marks the end of the message and returns. For example, fields 1 then 0
        // set the serial and return. If field 1 appears twice, the later string wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.deviceSerial = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, AuthenticateDeviceRequest message) throws IOException
    {
        if(message.deviceSerial == null)
            throw new UninitializedMessageException(message);
        // The last argument, false, marks field 1 as a single value, not a repeated one.
        output.writeString(1, message.deviceSerial, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "deviceSerial";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, which is not a field number; "serial" gives 0, while
        // "deviceSerial" gives 1.
        return number == null ? 0 : number.intValue();
    }
}

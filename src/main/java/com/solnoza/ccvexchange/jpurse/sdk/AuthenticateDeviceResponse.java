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

/**
 * Answer to a device authentication. It carries no fields: a normal answer means the device
 * is known, and a refusal comes back as a FaultResponse instead.
 */
public final class AuthenticateDeviceResponse implements Externalizable, Message<AuthenticateDeviceResponse>, Schema<AuthenticateDeviceResponse>
{

    /**
     * Shared default and schema instance; it has no fields, so there is nothing on it to change.
     */
    static final AuthenticateDeviceResponse DEFAULT_INSTANCE = new AuthenticateDeviceResponse();

    public static Schema<AuthenticateDeviceResponse> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AuthenticateDeviceResponse getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public AuthenticateDeviceResponse()
    {
        
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Paired with writeExternal; both use the delimited graph format.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<AuthenticateDeviceResponse> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public AuthenticateDeviceResponse newMessage()
    {
        return new AuthenticateDeviceResponse();
    }

    public Class<AuthenticateDeviceResponse> typeClass()
    {
        return AuthenticateDeviceResponse.class;
    }

    public String messageName()
    {
        return AuthenticateDeviceResponse.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AuthenticateDeviceResponse.class.getName();
    }

    public boolean isInitialized(AuthenticateDeviceResponse message)
    {
        // With no fields there is nothing required, so every message, even an empty one, is
        // initialized.
        return true;
    }

    public void mergeFrom(Input input, AuthenticateDeviceResponse message) throws IOException
    {
        // Reads until field number 0; since no number is known, each one goes to the default
        // branch.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                default:
                    // Every field is unknown here; it is skipped, so a newer server may add fields.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, AuthenticateDeviceResponse message) throws IOException
    {
        // Nothing to write: the encoded message is empty.
    }

    public String getFieldName(int number)
    {
        // No field exists, so every number has no name.
        return null;
    }

    public int getFieldNumber(String name)
    {
        // Every name maps to 0, which is the end marker, not a field.
        return 0;
    }
}

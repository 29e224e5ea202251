/*
 * Protostuff message and schema for a user update, with a Long id as field 1 and five optional
 * strings as fields 2 to 6. DEFAULT_INSTANCE serves as the schema for every instance. writeTo
 * throws UninitializedMessageException before writing anything when id is null, and isInitialized
 * reports that same condition. mergeFrom sets each field it reads, so fields absent from the input
 * keep whatever the target message held.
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
 * Changes a user. Only id is required; each other field is left out when null, and the server
 * leaves the matching user field as it is.
 */
public final class UpdateUserRequest implements Externalizable, Message<UpdateUserRequest>, Schema<UpdateUserRequest>
{

    static final UpdateUserRequest DEFAULT_INSTANCE = new UpdateUserRequest();
    /**
     * Name-to-number map, the reverse of getFieldName. Both must agree with the numbers used in
     * mergeFrom and writeTo.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("id", 1);
        __fieldMap.put("firstname", 2);
        __fieldMap.put("lastname", 3);
        __fieldMap.put("address", 4);
        __fieldMap.put("zone", 5);
        __fieldMap.put("email", 6);
    }

    /**
     * Boxed so that null can mean unset, which a primitive 0 could not tell apart from a real id
     * of 0.
     */
    private Long id;
    private String firstname;
    private String lastname;
    private String address;
    private String zone;
    private String email;

    public static Schema<UpdateUserRequest> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static UpdateUserRequest getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public UpdateUserRequest()
    {
        
    }

    /**
     * Sets the one field that writeTo needs.
     */
    public UpdateUserRequest(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getFirstname()
    {
        return firstname;
    }

    public void setFirstname(String firstname)
    {
        this.firstname = firstname;
    }

    public String getLastname()
    {
        return lastname;
    }

    public void setLastname(String lastname)
    {
        this.lastname = lastname;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getZone()
    {
        return zone;
    }

    public void setZone(String zone)
    {
        this.zone = zone;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance, so fields already set and not present in the stream keep
        // their values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<UpdateUserRequest> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public UpdateUserRequest newMessage()
    {
        return new UpdateUserRequest();
    }

    public Class<UpdateUserRequest> typeClass()
    {
        return UpdateUserRequest.class;
    }

    public String messageName()
    {
        return UpdateUserRequest.class.getSimpleName();
    }

    public String messageFullName()
    {
        return UpdateUserRequest.class.getName();
    }

    public boolean isInitialized(UpdateUserRequest message)
    {
        // True exactly when writeTo would not throw for a missing id.
        return message.id != null;
    }

    public void mergeFrom(Input input, UpdateUserRequest message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // A field number seen twice overwrites the earlier value, so the last
                    // occurrence wins.
                    message.id = input.readInt64();
                    break;
                case 2:
                    message.firstname = input.readString();
                    break;
                case 3:
                    message.lastname = input.readString();
                    break;
                case 4:
                    message.address = input.readString();
                    break;
                case 5:
                    message.zone = input.readString();
                    break;
                case 6:
                    message.email = input.readString();
                    break;
                default:
                    // Unknown numbers go back to the input to be skipped, so extra fields in the
                    // data do not stop reading.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, UpdateUserRequest message) throws IOException
    {
        // Checked before any output, so a message without an id writes nothing. A request with
        // only setFirstname("x") called throws here.
        if(message.id == null)
            throw new UninitializedMessageException(message);
        // The false flag marks each field as not repeated.
        output.writeInt64(1, message.id, false);

        if(message.firstname != null)
            output.writeString(2, message.firstname, false);

        if(message.lastname != null)
            output.writeString(3, message.lastname, false);

        if(message.address != null)
            output.writeString(4, message.address, false);

        if(message.zone != null)
            output.writeString(5, message.zone, false);

        if(message.email != null)
            output.writeString(6, message.email, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 2: return "firstname";
            case 3: return "lastname";
            case 4: return "address";
            case 5: return "zone";
            case 6: return "email";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names yield 0, which no field uses and which mergeFrom reads as end of message.
        return number == null ? 0 : number.intValue();
    }
}

/*
 * Carries a user's contact and address strings, several Long and Boolean values, a list of
 * identifier strings and a gender, and serializes them with protostuff, with the class acting as
 * its own message and schema through the shared DEFAULT_INSTANCE. id and creationDate are
 * required: isInitialized checks both, and writeTo throws when either is null. The two-argument
 * constructor sets both of them; the no-argument one does not. Field numbers have gaps (2, 14, 16
 * and 17 are unused), and any added number must be wired into __fieldMap, getFieldName, mergeFrom
 * and writeTo together. UpdateUserResponse reads and writes this type through getSchema.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UserVO implements Externalizable, Message<UserVO>, Schema<UserVO>
{

    /**
     * Shared schema instance; the schema methods work on their message argument and never on this
     * object's own fields.
     */
    static final UserVO DEFAULT_INSTANCE = new UserVO();
    /**
     * Keys use the same spelling as the fields, including countryIsoCode_3, and userIdentifier,
     * which is singular although it names the list.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("id", 1);
        __fieldMap.put("email", 3);
        __fieldMap.put("address", 4);
        __fieldMap.put("city", 5);
        __fieldMap.put("countryIsoCode_3", 6);
        __fieldMap.put("countryName", 7);
        __fieldMap.put("firstname", 8);
        __fieldMap.put("lastname", 9);
        __fieldMap.put("postcode", 10);
        __fieldMap.put("telephone", 11);
        __fieldMap.put("zone", 12);
        __fieldMap.put("creationDate", 13);
        __fieldMap.put("locked", 15);
        __fieldMap.put("userIdentifier", 18);
        __fieldMap.put("registered", 19);
        __fieldMap.put("identificationNumber", 20);
        __fieldMap.put("birthDate", 21);
        __fieldMap.put("gender", 22);
    }

    private Long id;
    private String email;
    private String address;
    private String city;
    private String countryIsoCode_3;
    private String countryName;
    private String firstname;
    private String lastname;
    private String postcode;
    private String telephone;
    private String zone;
    private Long creationDate;
    private Boolean locked;
    /**
     * Repeated field 18. It stays null until the first element is read or a list is set, and the
     * getter hands back this same list object.
     */
    private List<String> userIdentifier;
    private Boolean registered;
    private String identificationNumber;
    private Long birthDate;
    private Gender gender;

    public static Schema<UserVO> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static UserVO getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public UserVO()
    {
        
    }

    /**
     * Sets the two fields that writeTo and isInitialized require and leaves the rest null.
     */
    public UserVO(Long id, Long creationDate)
    {
        this.id = id;
        this.creationDate = creationDate;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getCountryIsoCode_3()
    {
        return countryIsoCode_3;
    }

    public void setCountryIsoCode_3(String countryIsoCode_3)
    {
        this.countryIsoCode_3 = countryIsoCode_3;
    }

    public String getCountryName()
    {
        return countryName;
    }

    public void setCountryName(String countryName)
    {
        this.countryName = countryName;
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

    public String getPostcode()
    {
        return postcode;
    }

    public void setPostcode(String postcode)
    {
        this.postcode = postcode;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

    public String getZone()
    {
        return zone;
    }

    public void setZone(String zone)
    {
        this.zone = zone;
    }

    public Long getCreationDate()
    {
        return creationDate;
    }

    public void setCreationDate(Long creationDate)
    {
        this.creationDate = creationDate;
    }

    public Boolean getLocked()
    {
        return locked;
    }

    public void setLocked(Boolean locked)
    {
        this.locked = locked;
    }

    public List<String> getUserIdentifierList()
    {
        return userIdentifier;
    }

    public void setUserIdentifierList(List<String> userIdentifier)
    {
        this.userIdentifier = userIdentifier;
    }

    public Boolean getRegistered()
    {
        return registered;
    }

    public void setRegistered(Boolean registered)
    {
        this.registered = registered;
    }

    public String getIdentificationNumber()
    {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber)
    {
        this.identificationNumber = identificationNumber;
    }

    public Long getBirthDate()
    {
        return birthDate;
    }

    public void setBirthDate(Long birthDate)
    {
        this.birthDate = birthDate;
    }

    public Gender getGender()
    {
        // A null gender reads back as Gender.MALE here, but writeTo checks the field itself and
        // omits it, so this getter cannot tell an unset gender from MALE.
        return gender==null?Gender.MALE:gender;
    }

    public void setGender(Gender gender)
    {
        this.gender = gender;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message from the stream into this instance; because field 18
        // appends, reading into an instance that already has identifiers extends its list.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<UserVO> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public UserVO newMessage()
    {
        return new UserVO();
    }

    public Class<UserVO> typeClass()
    {
        return UserVO.class;
    }

    public String messageName()
    {
        return UserVO.class.getSimpleName();
    }

    public String messageFullName()
    {
        return UserVO.class.getName();
    }

    public boolean isInitialized(UserVO message)
    {
        // Only the two required fields are checked; every other field may be null.
        return message.id != null
            && message.creationDate != null;
    }

    public void mergeFrom(Input input, UserVO message) throws IOException
    {
        // Loops until readFieldNumber returns 0 at the end of the message. Scalar fields keep the
        // last value seen, while field 18 accumulates.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.id = input.readInt64();
                    break;
                case 3:
                    message.email = input.readString();
                    break;
                case 4:
                    message.address = input.readString();
                    break;
                case 5:
                    message.city = input.readString();
                    break;
                case 6:
                    message.countryIsoCode_3 = input.readString();
                    break;
                case 7:
                    message.countryName = input.readString();
                    break;
                case 8:
                    message.firstname = input.readString();
                    break;
                case 9:
                    message.lastname = input.readString();
                    break;
                case 10:
                    message.postcode = input.readString();
                    break;
                case 11:
                    message.telephone = input.readString();
                    break;
                case 12:
                    message.zone = input.readString();
                    break;
                case 13:
                    message.creationDate = input.readInt64();
                    break;
                case 15:
                    message.locked = input.readBool();
                    break;
                case 18:
                    // Each occurrence of field 18 appends one string and creates the list on first
                    // use. Reading 18:"a", 18:"b" into a fresh message gives [a, b], and merging
                    // into a message that already holds a list appends to that list.
                    if(message.userIdentifier == null)
                        message.userIdentifier = new ArrayList<>();
                    message.userIdentifier.add(input.readString());
                    break;
                case 19:
                    message.registered = input.readBool();
                    break;
                case 20:
                    message.identificationNumber = input.readString();
                    break;
                case 21:
                    message.birthDate = input.readInt64();
                    break;
                case 22:
                    // The stream carries the enum's number, which writeTo takes from
                    // gender.number, and Gender.valueOf turns it back into a constant.
                    message.gender = Gender.valueOf(input.readEnum());
                    break;
                default:
                    // Unused numbers such as 2, 14, 16 and 17, and any above 22, are skipped by
                    // the input.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, UserVO message) throws IOException
    {
        // Throws before anything is written when id is missing.
        if(message.id == null)
            throw new UninitializedMessageException(message);
        output.writeInt64(1, message.id, false);

        if(message.email != null)
            output.writeString(3, message.email, false);

        if(message.address != null)
            output.writeString(4, message.address, false);

        if(message.city != null)
            output.writeString(5, message.city, false);

        if(message.countryIsoCode_3 != null)
            output.writeString(6, message.countryIsoCode_3, false);

        if(message.countryName != null)
            output.writeString(7, message.countryName, false);

        if(message.firstname != null)
            output.writeString(8, message.firstname, false);

        if(message.lastname != null)
            output.writeString(9, message.lastname, false);

        if(message.postcode != null)
            output.writeString(10, message.postcode, false);

        if(message.telephone != null)
            output.writeString(11, message.telephone, false);

        if(message.zone != null)
            output.writeString(12, message.zone, false);

        // The checks run in field-number order, so fields 1 to 12 have already gone to the output
        // when a null creationDate throws here.
        if(message.creationDate == null)
            throw new UninitializedMessageException(message);
        output.writeInt64(13, message.creationDate, false);

        if(message.locked != null)
            output.writeBool(15, message.locked, false);

        // Writes each non-null element as its own field 18 entry with the repeated flag set. Null
        // elements are dropped, so the list [a, null, b] reads back as [a, b].
        if(message.userIdentifier != null)
        {
            for(String userIdentifier : message.userIdentifier)
            {
                if(userIdentifier!=null)
                    output.writeString(18, userIdentifier, true);
            }
        }

        if(message.registered != null)
            output.writeBool(19, message.registered, false);

        if(message.identificationNumber != null)
            output.writeString(20, message.identificationNumber, false);

        if(message.birthDate != null)
            output.writeInt64(21, message.birthDate, false);

        // Uses the raw field rather than getGender, so an unset gender stays off the wire instead
        // of being written as MALE.
        if(message.gender != null)
            output.writeEnum(22, message.gender.number, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 3: return "email";
            case 4: return "address";
            case 5: return "city";
            case 6: return "countryIsoCode_3";
            case 7: return "countryName";
            case 8: return "firstname";
            case 9: return "lastname";
            case 10: return "postcode";
            case 11: return "telephone";
            case 12: return "zone";
            case 13: return "creationDate";
            case 15: return "locked";
            case 18: return "userIdentifier";
            case 19: return "registered";
            case 20: return "identificationNumber";
            case 21: return "birthDate";
            case 22: return "gender";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for unknown names, just as getFieldName returns null for the unused numbers 2,
        // 14, 16 and 17.
        return number == null ? 0 : number.intValue();
    }
}

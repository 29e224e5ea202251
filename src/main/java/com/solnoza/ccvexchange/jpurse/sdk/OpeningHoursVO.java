/*
 * Holds six optional text values for one day's opening hours and serializes them with protostuff,
 * with the class acting as its own message and schema. A single shared DEFAULT_INSTANCE is
 * returned as the schema, so mergeFrom, writeTo and the field lookups work on the message passed
 * in, not on the instance they are called on. Java serialization goes through readExternal and
 * writeExternal into GraphIOUtil, which in turn calls mergeFrom and writeTo. Field numbers 1 to 6
 * must agree across __fieldMap, getFieldName, mergeFrom and writeTo.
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

public final class OpeningHoursVO implements Externalizable, Message<OpeningHoursVO>, Schema<OpeningHoursVO>
{

    /**
     * Shared instance that serves as the schema for every OpeningHoursVO; getSchema,
     * getDefaultInstance and cachedSchema all return this same object.
     */
    static final OpeningHoursVO DEFAULT_INSTANCE = new OpeningHoursVO();
    /**
     * Name-to-number index used by getFieldNumber; it is the inverse of getFieldName and is filled
     * once when the class loads.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<>();
    static
    {
        __fieldMap.put("day", 1);
        __fieldMap.put("morningStart", 2);
        __fieldMap.put("morningEnd", 3);
        __fieldMap.put("afternoonStart", 4);
        __fieldMap.put("afternoonEnd", 5);
        __fieldMap.put("freeText", 6);
    }

    private String day;
    private String morningStart;
    private String morningEnd;
    private String afternoonStart;
    private String afternoonEnd;
    private String freeText;

    public static Schema<OpeningHoursVO> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static OpeningHoursVO getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public String getDay()
    {
        return day;
    }

    public void setDay(String day)
    {
        this.day = day;
    }

    public String getMorningStart()
    {
        return morningStart;
    }

    public void setMorningStart(String morningStart)
    {
        this.morningStart = morningStart;
    }

    public String getMorningEnd()
    {
        return morningEnd;
    }

    public void setMorningEnd(String morningEnd)
    {
        this.morningEnd = morningEnd;
    }

    public String getAfternoonStart()
    {
        return afternoonStart;
    }

    public void setAfternoonStart(String afternoonStart)
    {
        this.afternoonStart = afternoonStart;
    }

    public String getAfternoonEnd()
    {
        return afternoonEnd;
    }

    public void setAfternoonEnd(String afternoonEnd)
    {
        this.afternoonEnd = afternoonEnd;
    }

    public String getFreeText()
    {
        return freeText;
    }

    public void setFreeText(String freeText)
    {
        this.freeText = freeText;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message from the stream and merges it into this object, which
        // also acts as the schema, so fields absent from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<OpeningHoursVO> cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public OpeningHoursVO newMessage()
    {
        return new OpeningHoursVO();
    }

    public Class<OpeningHoursVO> typeClass()
    {
        return OpeningHoursVO.class;
    }

    public String messageName()
    {
        return OpeningHoursVO.class.getSimpleName();
    }

    public String messageFullName()
    {
        return OpeningHoursVO.class.getName();
    }

    /**
     * Every field is optional, so any instance counts as complete, even one with all fields null.
     */
    public boolean isInitialized(OpeningHoursVO message)
    {
        return true;
    }

    public void mergeFrom(Input input, OpeningHoursVO message) throws IOException
    {
        // Reads field numbers until readFieldNumber yields 0, which marks the end of the message.
        // A field that appears twice overwrites the earlier value, so the stream 1:"Mon", 1:"Tue"
        // leaves day as "Tue".
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.day = input.readString();
                    break;
                case 2:
                    message.morningStart = input.readString();
                    break;
                case 3:
                    message.morningEnd = input.readString();
                    break;
                case 4:
                    message.afternoonStart = input.readString();
                    break;
                case 5:
                    message.afternoonEnd = input.readString();
                    break;
                case 6:
                    message.freeText = input.readString();
                    break;
                default:
                    // Numbers other than 1 to 6 are handed back to the input so it can skip their
                    // payload and keep reading.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, OpeningHoursVO message) throws IOException
    {
        // Null fields are left out of the output entirely, so after a write and read they come
        // back as null; the false flag marks each as a single, not repeated, value.
        if(message.day != null)
            output.writeString(1, message.day, false);

        if(message.morningStart != null)
            output.writeString(2, message.morningStart, false);

        if(message.morningEnd != null)
            output.writeString(3, message.morningEnd, false);

        if(message.afternoonStart != null)
            output.writeString(4, message.afternoonStart, false);

        if(message.afternoonEnd != null)
            output.writeString(5, message.afternoonEnd, false);

        if(message.freeText != null)
            output.writeString(6, message.freeText, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "day";
            case 2: return "morningStart";
            case 3: return "morningEnd";
            case 4: return "afternoonStart";
            case 5: return "afternoonEnd";
            case 6: return "freeText";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Unknown names map to 0, which is not a valid field number.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
}

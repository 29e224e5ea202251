/*
 * Carries a fault code, a numeric fault reference and an optional correlator string, and encodes
 * itself with protostuff by acting as its own schema. The schema methods read and write the
 * message passed to them rather than this instance, so the shared DEFAULT_INSTANCE serves as the
 * schema for every FaultResponse. Fields travel as numbers 1, 2 and 3. writeTo requires the first
 * two and throws if either is null, while mergeFrom fills in whichever fields it finds. Java
 * serialization goes through the same schema, wrapped in a length-delimited graph format.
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

public final class FaultResponse implements Externalizable, Message<FaultResponse>, Schema<FaultResponse> {

    /**
     * Shared instance returned by getSchema, getDefaultInstance and cachedSchema. In that role
     * only its schema methods are used, and they work on the message argument, not on this
     * object's own fields.
     */
    static final FaultResponse DEFAULT_INSTANCE = new FaultResponse();

    public static Schema<FaultResponse> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static FaultResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Public no-argument constructor needed by Externalizable and used by newMessage. It leaves
     * every field null, so the result fails isInitialized until a code and a reference are set.
     */
    public FaultResponse() {}

    /**
     * Sets both required fields so the message can pass writeTo. correlator stays null and is left
     * out when the message is written.
     */
    public FaultResponse(FaultCode faultCode, Long faultReference) {
        this.faultCode = faultCode;
        this.faultReference = faultReference;
    }

    // getters & setters

    private FaultCode faultCode;
    /**
     * Required field number 2; writeTo throws if it is null.
     */
    private Long faultReference;
    /**
     * Optional field number 3, written only when non-null.
     */
    private String correlator;

    public FaultCode getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(FaultCode faultCode) {
        this.faultCode = faultCode;
    }

    public Long getFaultReference() {
        return faultReference;
    }

    public void setFaultReference(Long faultReference) {
        this.faultReference = faultReference;
    }

    public String getCorrelator() {
        return correlator;
    }

    public void setCorrelator(String correlator) {
        this.correlator = correlator;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Merges a length-delimited message from the stream into this object, using this object as
        // the schema. Fields absent from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<FaultResponse> cachedSchema() {
        return DEFAULT_INSTANCE;
    }

    // schema methods

    public FaultResponse newMessage() {
        return new FaultResponse();
    }

    public Class<FaultResponse> typeClass() {
        return FaultResponse.class;
    }

    public String messageName() {
        return FaultResponse.class.getSimpleName();
    }

    public String messageFullName() {
        return FaultResponse.class.getName();
    }

    public boolean isInitialized(FaultResponse message) {
        return message.faultCode != null
                && message.faultReference != null;
    }

    public void mergeFrom(Input input, FaultResponse message) throws IOException {
        // Reads field numbers until readFieldNumber returns 0, which marks the end of the message.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 1:
                    // An enum number with no FaultCode constant, such as 4, sets faultCode to
                    // null. Writing this message again would then throw.
                    message.faultCode = FaultCode.valueOf(input.readEnum());
                    break;
                case 2:
                    message.faultReference = input.readInt64();
                    break;
                case 3:
                    message.correlator = input.readString();
                    break;
                default:
                    // Field numbers other than 1 to 3 go to handleUnknownField instead of ending
                    // the read.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, FaultResponse message) throws IOException {
        // Fields are written in number order. A null required field aborts with
        // UninitializedMessageException. If faultReference is the null one, faultCode has already
        // been written to the output.
        if (message.faultCode == null)
            throw new UninitializedMessageException(message);
        output.writeEnum(1, message.faultCode.number, false);

        if (message.faultReference == null)
            throw new UninitializedMessageException(message);
        output.writeInt64(2, message.faultReference, false);

        if (message.correlator != null)
            output.writeString(3, message.correlator, false);
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "faultCode";
            case 2:
                return "faultReference";
            case 3:
                return "correlator";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, a number no field uses.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-number index, the reverse of getFieldName. Both must stay in step with the cases in
     * mergeFrom and writeTo.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("faultCode", 1);
        __fieldMap.put("faultReference", 2);
        __fieldMap.put("correlator", 3);
    }
}

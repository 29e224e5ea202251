package com.solnoza.ccvexchange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Program entry deserialized by Gson from program-items.json; it has no setters, so fields are
 * only filled from JSON. From and to are times kept as text.
 */
public class ProgramItem {

    @SerializedName("itemId")
    private String itemId;
    @SerializedName("itemName")
    private String itemName;
    /**
     * The JSON keys are fixed by SerializedName. A key absent from the file leaves its field null,
     * so callers can get null.
     */
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

}

package com.solnoza.ccvexchange.models;

import com.google.gson.annotations.SerializedName;

/**
 * Knowledge session deserialized by Gson from kennissessies.json; it has no setters, so fields
 * are only filled from JSON. The id is what a user's first and second session ids refer to.
 */
public class KnowledgeSession {

    /**
     * SerializedName fixes the JSON key, so renaming a Java field does not change what is read. A
     * missing key leaves its field null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("speaker")
    private String speaker;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSpeaker() {
        return speaker;
    }

}

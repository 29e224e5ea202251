package com.solnoza.ccvexchange.ga;

/**
 * A Google Analytics custom dimension: the index it is configured under and the value sent with a
 * hit.
 */
public class GACustomDimension {

    /**
     * Both fields are final, so a dimension cannot change once made.
     */
    private final int index;
    private final String value;

    public GACustomDimension(int index, String value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }
}

package com.solnoza.ccvexchange.jpurse.sdk;

import com.dyuproject.protostuff.EnumLite;

/**
 * Each constant carries a fixed wire number that is sent instead of its name, so a number must
 * never be reused or changed once clients depend on it.
 */
public enum Gender implements EnumLite<Gender>
{
    /**
     * These numbers are what goes over the wire; reordering the constants does not change them.
     */
    MALE(0),
    FEMALE(1);

    /**
     * Public and final so schemas can write the wire value directly; it is the same value
     * getNumber returns.
     */
    public final int number;

    private Gender (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }

    /**
     * Reverse lookup from a wire number. Unknown numbers return null rather than throwing.
     */
    public static Gender valueOf(int number)
    {
        switch(number)
        {
            // This overloads, not replaces, the valueOf(String) every enum has, which looks up by
            // name.
            case 0: return MALE;
            case 1: return FEMALE;
            default: return null;
        }
    }
}

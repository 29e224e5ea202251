// Stand-in for Play services' ConnectionResult (com.google.android.gms.common): the result code
// the availability check answers with.
package com.google.android.gms.common;

/**
 * Result codes of the Play services availability check.
 */
public class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}

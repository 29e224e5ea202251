package com.solnoza.ccvexchange.jpurse.sdk;

/**
 * Answer to a rights lookup. The app only names it as the result type of a task that is never
 * started, so it carries nothing.
 */
public final class ListRightsResponse
{
}

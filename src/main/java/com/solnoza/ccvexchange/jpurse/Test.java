/*
 * Empty public class declaring no fields, constructors or methods.
 */
package com.solnoza.ccvexchange.jpurse;

public class Test {
}

/*
 * Error kinds carried by ServiceException, whose matching constructor uses the constant's name as
 * the message.
 */
package com.solnoza.ccvexchange.jpurse.exceptions;

public enum SVAError {
	
	DEFAULT_ERROR,
	SERVER_UNAVAILABLE,
	XML_PARSE_EXCEPTION,
	;

}

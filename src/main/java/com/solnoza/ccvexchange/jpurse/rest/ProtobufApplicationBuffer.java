package com.solnoza.ccvexchange.jpurse.rest;

import com.dyuproject.protostuff.LinkedBuffer;

/**
 * 
 * Linked buffer to speed IO
 */
public final class ProtobufApplicationBuffer {

	/**
	 * Constants for content-negotiations types
	 */
	public static final String TYPE = "application/x-protobuf";
	
	/**
	 * One buffer per thread lets concurrent requests serialize without sharing state.
	 */
	private static ThreadLocalBuffer buffer = new ThreadLocalBuffer();
	/**
	 * Initial buffer size in bytes; LinkedBuffer links on more blocks when content is larger.
	 */
	private static final int BUFFER_SIZE = 4096;
	
	private ProtobufApplicationBuffer() {
	}
	
	
	private static class ThreadLocalBuffer extends ThreadLocal<LinkedBuffer> {
		@Override
		public LinkedBuffer initialValue() {
            //Do we have a threshold ? (3M limit maybe ?)
            //Dynamic garbage collection or pool of buffers ???
	        return LinkedBuffer.allocate(BUFFER_SIZE);
		}
	}
	
	public static LinkedBuffer get() {
		return buffer.get();
	}
	
	/**
	 * Callers must clear before each use so leftover data from a previous message is not reused.
	 */
	public static LinkedBuffer clear() {
		return buffer.get().clear();
	}
}

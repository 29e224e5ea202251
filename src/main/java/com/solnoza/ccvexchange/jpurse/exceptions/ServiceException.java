/*
 * Checked exception whose message comes from a GenericError code name, an SVAError constant name,
 * or plain text.
 */
package com.solnoza.ccvexchange.jpurse.exceptions;

import com.solnoza.ccvexchange.jpurse.error.GenericError;

public class ServiceException extends Exception {

    private static final long serialVersionUID = -6883510671832193783L;
    /**
     * Set only by the GenericError constructors; stays null when built from an SVAError or a
     * string.
     */
    private GenericError error;
	/**
	 * Set by the SVAError constructor or setPocError, otherwise null.
	 */
	private SVAError pocError;

    public ServiceException(GenericError error, Throwable cause) {
        // error must not be null, because its code name is read before the field is stored.
        super(error.getCode().getName(), cause);
        this.error = error;
    }

    public ServiceException(GenericError error) {
        super(error.getCode().getName());
        this.error = error;
    }

	public ServiceException(SVAError error, Throwable cause) {
		super(error.name(), cause);
		this.pocError = error;
	}

	public SVAError getPocError() {
		return pocError;
	}

	public void setPocError(SVAError pocError) {
		this.pocError = pocError;
	}

    public ServiceException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ServiceException(String msg) {
        super(msg);
    }

    public GenericError getError() {
        return error;
    }
}

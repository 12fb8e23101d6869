/*
 * Translates an XmlRpcException into this module's unchecked types, returning the result rather
 * than throwing it.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception;

import bugzilla.org.apache.xmlrpc.XmlRpcException;

public final class ExceptionHandler {

	/**
	 * Constructor
	 */
	private ExceptionHandler() {

	}

	/**
	 * Code 300 yields the login subclass; any other code yields the generic type.
	 */
	public static BugzillaXmlrpcException handleExeption(XmlRpcException e) {
		if (e.code == BugzillaXmlrpcException.LOGIN_FAIL) {
			return new BugzillaXmlrpcLoginFailException(e);
		}
		return new BugzillaXmlrpcException(e);
	}

}

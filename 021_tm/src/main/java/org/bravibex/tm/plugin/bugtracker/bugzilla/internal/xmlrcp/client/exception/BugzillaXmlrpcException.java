/*
 * Unchecked exceptions wrap XML-RPC failures from Bugzilla. The single-cause constructor prefixes
 * the cause's message with a fixed explanation, and ExceptionHandler matches LOGIN_FAIL to choose
 * the login subclass.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception;

import bugzilla.org.apache.xmlrpc.XmlRpcException;

/**
 * Binding exception
 */
public class BugzillaXmlrpcException extends RuntimeException {

	private static final long serialVersionUID = -6320299399101688597L;

	/** Error code returned by Bugzilla when the login fails */
	public static final int LOGIN_FAIL = 300;

	public BugzillaXmlrpcException(XmlRpcException cause) {
		super("An error occurred while calling Bugzilla XML-RPC webservices : " + cause.getMessage(), cause);
	}

	public BugzillaXmlrpcException(String message, XmlRpcException cause) {
		super(message, cause);
	}

	public BugzillaXmlrpcException(String msg) {
		super(msg);
	}

}

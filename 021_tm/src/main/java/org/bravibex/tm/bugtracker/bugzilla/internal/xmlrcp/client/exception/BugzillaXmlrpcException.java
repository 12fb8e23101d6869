/*
 * Unchecked wrapper around an XML-RPC failure that keeps the original exception as cause, with
 * either a default prefix plus the cause's message or a caller-supplied message.
 */
package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception;

import org.apache.xmlrpc.XmlRpcException;

public class BugzillaXmlrpcException extends RuntimeException {

	private static final long serialVersionUID = -6320299399101688597L;
	
	public static final int LOGIN_FAIL = 300;
	
	
	public BugzillaXmlrpcException(XmlRpcException exception) {
		super("An error occurred while calling Bugzilla XML-RPC webservices : " + exception.getMessage(), exception);
	}
	
	public BugzillaXmlrpcException(String message, XmlRpcException exception) {
		super(message, exception);
	}


	

}

/*
 * Created by ExceptionHandler for code 300; the message prefixes the server's error text with an
 * authentication notice.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception;

import bugzilla.org.apache.xmlrpc.XmlRpcException;

/**
 * Binding exception
 */
public class BugzillaXmlrpcLoginFailException extends BugzillaXmlrpcException {

	private static final long serialVersionUID = 3368762499137725092L;

	public BugzillaXmlrpcLoginFailException(XmlRpcException e) {
		super("Could not authenticate user : " + e.getMessage(), e);
	}
}

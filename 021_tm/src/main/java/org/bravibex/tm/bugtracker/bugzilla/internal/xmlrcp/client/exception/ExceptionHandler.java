/*
 * Converts an XML-RPC error into this client's exceptions: fault code 300 gives a login failure,
 * and any other code gives the general wrapper.
 */
package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception;

import org.apache.xmlrpc.XmlRpcException;

public final class ExceptionHandler {
	
	
	private ExceptionHandler(){}
	
	public static BugzillaXmlrpcException handleExeption(XmlRpcException e){
		if(e.code== BugzillaXmlrpcException.LOGIN_FAIL){
			return new BugzillaXmlrpcLoginFailException(e);
		}else{
			return new BugzillaXmlrpcException(e);
		}
	}

}

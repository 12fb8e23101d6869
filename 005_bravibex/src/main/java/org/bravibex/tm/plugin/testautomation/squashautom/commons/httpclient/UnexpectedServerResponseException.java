/*
 * Client exception naming the called endpoint, HTTP code and reason phrase; code 502 with "Bad
 * Gateway" ends as "replied 502 : Bad Gateway".
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

import java.net.URI;

import org.apache.http.StatusLine;

public class UnexpectedServerResponseException extends ClientRuntimeException {

	public UnexpectedServerResponseException(URI endpoint, StatusLine resp) {
		super("'" + endpoint.toASCIIString()+  "' replied " + resp.getStatusCode() + " : " + resp.getReasonPhrase());
	}

}

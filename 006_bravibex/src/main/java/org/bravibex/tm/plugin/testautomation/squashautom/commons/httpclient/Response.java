package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

import org.apache.http.HttpEntity;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.entity.ContentType;

/**
 * The orchestrator's answer: its status line, its body and the body's MIME type.
 */
public class Response {

	private final CloseableHttpResponse response;

	public Response(CloseableHttpResponse response) {
		this.response = response;
	}

	public StatusLine getStatusLine() {
		return response.getStatusLine();
	}

	public HttpEntity getEntity() {
		return response.getEntity();
	}

	/**
	 * @return the body's MIME type without its parameters (e.g. {@code application/json}), null without a body or a
	 *         content type
	 */
	public String mimeType() {
		ContentType contentType = response.getEntity() == null ? null : ContentType.get(response.getEntity());
		return contentType == null ? null : contentType.getMimeType();
	}
}

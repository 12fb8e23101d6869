package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHeaders;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.opentestfactory.messages.OTFMessage;
import org.opentestfactory.messages.Status;
import org.bravibex.tm.core.foundation.lang.UrlUtils;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.json.codec.ObjectMapperFactory;

import tools.jackson.core.JacksonException;

/**
 * Client for the orchestrator's event bus: publishes a message (POST {@code <bus>/publications}), with the token as
 * a Bearer token if there is one.
 */
public class BusClient {

	private static final int HTTP_ERROR_CODE = 400;

	private final String busEndpoint;

	private final String authToken;

	private final int timeoutSeconds;

	public BusClient(String busEndpoint, String authToken, int timeoutSeconds) {
		this.busEndpoint = busEndpoint;
		this.authToken = authToken;
		this.timeoutSeconds = timeoutSeconds;
	}

	/**
	 * @throws MessageRefusedException when the bus answers an error status in JSON
	 * @throws ClientRuntimeException  when it can't be told whether the bus received the message
	 */
	public void publish(OTFMessage message) throws MessageRefusedException {
		try {
			URI uri = UrlUtils.appendPath(busEndpoint, "./publications").toURI();
			HttpPost post = new HttpPost(uri);
			post.setConfig(new RequestConfigurationFactory().getRequestConfig(uri, timeoutSeconds));
			post.setEntity(new StringEntity(ObjectMapperFactory.getJsonObjectMapper().writeValueAsString(message), ContentType.APPLICATION_JSON));
			if (StringUtils.isNotEmpty(authToken)) {
				post.addHeader(new BasicHeader(HttpHeaders.AUTHORIZATION, "Bearer " + authToken));
			}
			Response response = new HttpPostRequest(post).execute();
			if (response.getStatusLine().getStatusCode() >= HTTP_ERROR_CODE) {
				if (ContentType.APPLICATION_JSON.getMimeType().equals(response.mimeType())) {
					throw new MessageRefusedException(ObjectMapperFactory.getJsonObjectMapper()
						.readValue(response.getEntity().getContent(), Status.class));
				}
				throw new UnexpectedServerResponseException(uri, response.getStatusLine());
			}
		} catch (URISyntaxException | IOException | JacksonException e) {
			throw new ClientRuntimeException("Failed to publish on the event bus for technical reasons", e);
		}
	}
}

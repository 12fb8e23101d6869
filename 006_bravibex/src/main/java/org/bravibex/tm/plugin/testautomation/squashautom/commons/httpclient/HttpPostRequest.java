package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

import java.io.IOException;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.CloseableHttpClient;

/**
 * A POST to the orchestrator: the given one's address, configuration, body and headers. It is sent through a client
 * of {@link HttpClientFactory} (so through the proxy that the system properties name), and its answer is read whole
 * before the connection closes.
 */
public class HttpPostRequest extends HttpPost implements Request {

	public HttpPostRequest(HttpPost post) {
		super(post.getURI());
		setConfig(post.getConfig());
		setEntity(post.getEntity());
		setHeaders(post.getAllHeaders());
	}

	@Override
	public Response execute() throws IOException {
		try (CloseableHttpClient client = HttpClientFactory.createHttpClient();
			 CloseableHttpResponse response = client.execute(this)) {
			if (response.getEntity() != null) {
				response.setEntity(new BufferedHttpEntity(response.getEntity()));
			}
			return new Response(response);
		}
	}
}

/*
 * Builds a Jira REST client the way the library factory does, then reaches into it by reflection
 * to set a charset parameter on the innermost async HTTP client. create makes the HTTP client and
 * the REST client, then passes the result of each digThroughLayer method to the next, so they must
 * run in order 1, 2, 3. The change is made on the live inner objects, so the returned client
 * carries it.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import static org.springframework.util.ReflectionUtils.findField;
import static org.springframework.util.ReflectionUtils.getField;
import static org.springframework.util.ReflectionUtils.makeAccessible;

import java.lang.reflect.Field;
import java.net.URI;

import zalmetec.com.atlassian.httpclient.apache.httpcomponents.DefaultHttpClient;
import zalmetec.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import zalmetec.com.atlassian.jira.rest.client.api.JiraRestClient;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AsynchronousHttpClientFactory;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClient;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClientFactory;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AtlassianHttpClientDecorator;
import zalmetec.com.atlassian.jira.rest.client.internal.async.DisposableHttpClient;
import zalmetec.org.apache.http.impl.nio.client.DefaultHttpAsyncClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FixedJiraClientFactory extends AsynchronousJiraRestClientFactory {//NOSONAR A subclass of a class from a library.

	private static final Logger LOGGER = LoggerFactory.getLogger(FixedJiraClientFactory.class);

	/**
	 * Parameter key and value set on the innermost client's params in create.
	 */
	private static final String HEADER_CHARSET_PARAM = "http.protocol.element-charset";
	private static final String HEADER_CHARSET_VALUE = "ISO_8859_1";

	@SuppressWarnings("unchecked")
	@Override
	public JiraRestClient create(URI serverUri, AuthenticationHandler authenticationHandler) {
		DisposableHttpClient httpClient = new AsynchronousHttpClientFactory().createClient(serverUri,
				authenticationHandler);
		// Passed to digThroughLayer1 as an AsynchronousJiraRestClient, so the field lookup there
		// uses that superclass.
		ExtendedAsynchronousJiraRestClient client = new ExtendedAsynchronousJiraRestClient(serverUri, httpClient);

		// the underlying async http client is reached by reflection to force the header charset
		AtlassianHttpClientDecorator lvl1Client = digThroughLayer1(client);
		DefaultHttpClient<?> lvl2Client = digThroughLayer2(lvl1Client);
		DefaultHttpAsyncClient lvl3Client = dighThroughLayer3(lvl2Client);
		// The same client object built above is returned, now with this parameter on its inner
		// async client.
		lvl3Client.getParams().setParameter(HEADER_CHARSET_PARAM, HEADER_CHARSET_VALUE);//NOSONAR

		return client;
	}

	private AtlassianHttpClientDecorator digThroughLayer1(AsynchronousJiraRestClient client) {
		// findField searches the given class and its superclasses by name and returns null when no
		// such field exists.
		Field innerField = findField(AsynchronousJiraRestClient.class, "httpClient");
		makeAccessible(innerField);
		// The cast throws ClassCastException if the field holds an object of a different type.
		AtlassianHttpClientDecorator innerClient = (AtlassianHttpClientDecorator) getField(innerField, client);
		return innerClient;
	}

	private DefaultHttpClient digThroughLayer2(AtlassianHttpClientDecorator client) {
		Field innerField = findField(AtlassianHttpClientDecorator.class, "httpClient");
		makeAccessible(innerField);
		DefaultHttpClient innerClient = (DefaultHttpClient) getField(innerField, client);
		return innerClient;
	}

	private DefaultHttpAsyncClient dighThroughLayer3(DefaultHttpClient client) {
		// Reads the nonCachingHttpClient field, the third and last layer unwrapped.
		Field innerField = findField(DefaultHttpClient.class, "nonCachingHttpClient");
		makeAccessible(innerField);
		DefaultHttpAsyncClient innerClient = (DefaultHttpAsyncClient) getField(innerField, client);
		return innerClient;
	}

}

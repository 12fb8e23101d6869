/*
 * Base for the field caches. It builds a fresh XML-RPC client for each call against the server's
 * xmlrpc.cgi endpoint, asks Bug.fields for a fixed set of attributes, and keeps only the fields
 * the plugin uses. Subclasses call retrieveFields with a bug tracker URL and get each field back
 * as a raw map whose keys match the BugzillaField constants.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service;

import bugzilla.org.apache.commons.httpclient.HttpClient;
import bugzilla.org.apache.xmlrpc.XmlRpcException;
import bugzilla.org.apache.xmlrpc.client.XmlRpcClient;
import bugzilla.org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import bugzilla.org.apache.xmlrpc.client.XmlRpcCommonsTransportFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCacheService {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractCacheService.class);

	private static final String XMLRPC = "xmlrpc.cgi";
	protected static final String FIELDS = "fields";
	protected static final String GET_FIELDS = "Bug.fields";
	protected static final String NAME = "name";
	protected static final String IS_CUSTOM_FIELD = "is_custom";
	protected static final String IS_AVAILABLE_ON_BUG_CREATION = "is_on_bug_entry";
	protected static final String INCLUDE_FIELDS = "include_fields";
	protected static final String VALUES = "values";

	/**
	 * Standard fields are kept even though they are not custom; any other non-custom field is
	 * dropped.
	 */
	protected static final List<String> NON_CUSTOM_FIELD_NAMES = Collections.unmodifiableList(new ArrayList<>(
			Arrays.asList("target_milestone", "version", "assigned_to", "component", "priority", "short_desc",
					"longdesc", "op_sys", "bug_severity", "product", "rep_platform")));
	/**
	 * Sent as include_fields so the server returns only these attributes, including the is_custom
	 * and is_on_bug_entry flags that the filters below read.
	 */
	protected static final List<String> INCLUDED_FIELDS_IN_GET_FIELD_COMMAND = Collections.unmodifiableList(new ArrayList<>(
			Arrays.asList("name", "display_name", "is_mandatory", "type", "visibility_field",
					"is_custom", "is_on_bug_entry", "values", "visibility_values")));

	/**
	 * The response's "fields" entry is expected to be an Object[] of maps. A field is kept if it
	 * is a listed standard field or a custom field offered on bug entry, so a non-custom
	 * "bug_status" is dropped.
	 */
	protected List<Map<String, Object>> retrieveFields(String bugTrackerUrl) throws XmlRpcException {
		Map<String, Object> executionData = Collections.singletonMap(INCLUDE_FIELDS,
				INCLUDED_FIELDS_IN_GET_FIELD_COMMAND);
		List<Object> params = Collections.singletonList(executionData);

		LOGGER.trace(
				"#retrieveFields(String) - Retrieving fields from bugzilla for bug tracker url " + bugTrackerUrl);
		Map<String, Object> result = (Map<String, Object>) getXmlRpcClient(bugTrackerUrl).execute(GET_FIELDS, params);
		LOGGER.debug("#retrieveFields(String) - Retrieved fields from bugzilla for bug tracker url " + bugTrackerUrl);
		return Arrays.stream((Object[]) result.get(FIELDS)).map(rawField -> (Map<String, Object>) rawField)
				.filter(field -> isFieldUseful(field) || isFieldCustom(field)).collect(Collectors.toList());
	}

	/**
	 * Returns a fresh (new) XmlRpc client at each invocation.
	 */
	protected XmlRpcClient getXmlRpcClient(String serverURL) {
		try {
			XmlRpcClient rpcClient = new XmlRpcClient();
			String apiURL = serverURL + trailingSlash(serverURL) + XMLRPC;
			XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
			config.setServerURL(new URL(apiURL));
			// Allows Apache XML-RPC extension types in requests and responses.
			config.setEnabledForExtensions(true);
			rpcClient.setConfig(config);
			// Each client gets its own HttpClient through a commons transport factory, so no
			// connection state is shared between calls.
			rpcClient.setTransportFactory(getTransportFactory(rpcClient));
			return rpcClient;
		} catch (MalformedURLException e) {
			throw new RuntimeException();
		}
	}

	protected String trailingSlash(String serverURL) {
		return serverURL.endsWith("/") ? "" : "/";
	}

	private XmlRpcCommonsTransportFactory getTransportFactory(XmlRpcClient rpcClient) {
		HttpClient httpClient = new HttpClient();
		XmlRpcCommonsTransportFactory factory = new XmlRpcCommonsTransportFactory(rpcClient);
		factory.setHttpClient(httpClient);
		return factory;
	}

	protected boolean isFieldUseful(Map<String, Object> field) {
		if (field.get(IS_CUSTOM_FIELD).equals(false) && NON_CUSTOM_FIELD_NAMES.contains((String) field.get(NAME))) {
			return true;
		}
		return false;
	}

	/**
	 * Both flags must be true, so a custom field hidden on bug entry is excluded.
	 */
	protected boolean isFieldCustom(Map<String, Object> field) {
		if (field.get(IS_CUSTOM_FIELD).equals(true) && field.get(IS_AVAILABLE_ON_BUG_CREATION).equals(true)) {
			return true;
		}
		return false;
	}
}

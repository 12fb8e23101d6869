package org.bravibex.tm.plugin.telneto.client;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.util.Set;

import jakarta.inject.Inject;

import telneto.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import telneto.com.atlassian.jira.rest.client.api.JiraRestClient;
import telneto.com.atlassian.jira.rest.client.api.domain.Field;
import telneto.com.atlassian.jira.rest.client.api.domain.FieldType;
import telneto.com.atlassian.jira.rest.client.api.domain.SearchResult;
import telneto.com.atlassian.jira.rest.client.auth.BasicHttpAuthenticationHandler;
import telneto.com.atlassian.jira.rest.client.auth.BearerHttpAuthenticationHandler;
import telneto.com.atlassian.jira.rest.client.internal.async.AsynchronousHttpClientFactory;
import telneto.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClient;
import telneto.io.atlassian.util.concurrent.Promise;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.plugin.telneto.domain.Configuration;
import org.bravibex.tm.plugin.telneto.domain.FieldMapping;
import org.bravibex.tm.plugin.telneto.domain.FilterBinding;
import org.bravibex.tm.plugin.telneto.helpers.ValueMappingsYamlDeserializer;
import org.bravibex.tm.plugin.telneto.service.EffectiveConfiguration;

/**
 * The calls of a synchronisation to a Jira server (REST API v2), with the credentials it was initialized with (HTTP
 * Basic, or a token sent as a bearer): the fields that Jira knows, and the issues of a filter binding, page by page.
 */
@Component("squash.tm.plugin.telneto.jiraClient")
@Scope("prototype")
public class JiraClient implements Closeable {

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraClient.class);

	@Inject
	private ValueMappingsYamlDeserializer valueMappingsYamlDeserializer;

	private JiraRestClient client;

	public void initialize(BugTracker server, Credentials credentials) {
		// Trailing slashes are removed, e.g. a URL ending in "/jira//" ends in "/jira".
		URI uri = URI.create(server.getUrl().replaceAll("/*$", ""));
		// Any credentials type other than these two is refused.
		AuthenticationHandler handler = switch (credentials) {
			case BasicAuthenticationCredentials basic ->
				new BasicHttpAuthenticationHandler(basic.getUsername(), new String(basic.getPassword()));
			case TokenAuthCredentials token -> new BearerHttpAuthenticationHandler(token.getToken());
			default -> throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().toString());
		};
		// Must be called before any other method, which would otherwise find no client. With
		// prototype scope, each bean gets a client of its own.
		client = new AsynchronousJiraRestClient(uri, new AsynchronousHttpClientFactory().createClient(uri, handler));
	}

	/**
	 * Finds the Jira field of each field mapping among the fields that Jira knows, by id or by name (a mapping whose
	 * field Jira doesn't know stays, with no Jira field), and the epic link field; reads the value mappings.
	 */
	public EffectiveConfiguration createEffectiveConfiguration(Configuration configuration) {
		EffectiveConfiguration effective = new EffectiveConfiguration();
		effective.setServerId(configuration.getServerId());
		effective.setFilterBindings(configuration.getFilterBindings());
		// Blocks until Jira answers. The fields are fetched once and then walked for every
		// mapping.
		Iterable<Field> fields = client.getMetadataClient().getFields().claim();
		for (FieldMapping mapping : configuration.getFieldMappings()) {
			// Recorded first with no Jira field, so a mapping whose field Jira doesn't know still
			// appears. A match adds it again under the same Squash field.
			effective.addEffectiveMapping(mapping.getSquashField(), null, false);
			for (Field field : fields) {
				// Matched by id or by name; the first field in Jira's order wins.
				if (field.getId().equals(mapping.getJiraField()) || field.getName().equals(mapping.getJiraField())) {
					effective.addEffectiveMapping(mapping.getSquashField(), field.getId(), field.getFieldType() == FieldType.CUSTOM);
					if (field.getSchema() != null) {
						effective.getFieldMappings().get(mapping.getSquashField()).addCustomInfos(field.getSchema().getType(),
							field.getSchema().getItems());
					}
					break;
				}
			}
		}
		// Where several fields carry the epic link schema, the last one wins.
		for (Field field : fields) {
			if (field.getSchema() != null && EffectiveConfiguration.EPIC_LINK_SCHEMA_NAME.equals(field.getSchema().getCustom())) {
				effective.setEpicLinkId(field.getId());
			}
		}
		// The getter returns an empty document, never null, when there is no mapping.
		effective.setValueMappings(valueMappingsYamlDeserializer.deserialize(configuration.getYamlFieldvalueMapping()));
		return effective;
	}

	/**
	 * @return a page of the issues of the binding's project, those of its Jira filter where it names one
	 */
	public Promise<SearchResult> getIssuesForFilter(FilterBinding binding, Set<String> fields, int start, int max) {
		String jql = "project = \"" + binding.getKey() + "\"";
		if (StringUtils.isNotBlank(binding.getFilter())) {
			// Quotes in the filter name are escaped: a filter named a "b" gives filter = "a
			// \"b\"".
			jql += " AND filter = \"" + binding.getFilter().replace("\"", "\\\"") + "\"";
		}
		// The search client takes the page size before the start index.
		return client.getSearchClient().searchJql(jql, max, start, fields);
	}

	@Override
	public void close() {
		try {
			// A failure to close is logged, not thrown.
			client.close();
		} catch (IOException e) {
			LOGGER.error("could not close the Jira client", e);
		}
	}
}

/*
 * Contract for the extension client. It gives the REST API base URI, promise-returning
 * get-and-parse calls for JSON object and JSON array replies, and access to the paged project
 * search client.
 */
package org.bravibex.tm.plugin.workflow.automjira.extension;

import java.net.URI;

import org.bravibex.tm.plugin.workflow.automjira.client.ExtendedRestProjectClient;

import workflowautomjira.com.atlassian.jira.rest.client.internal.json.JsonArrayParser;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import workflowautomjira.io.atlassian.util.concurrent.Promise;

public interface ExtensionClient {
    /**
     * In the shown implementation this is the server URI with the REST API path appended, not the
     * bare server URI.
     */
    URI getBaseURI();

    <T> Promise<T> getAndParse(URI uri, JsonObjectParser<T> parser);

    <T> Promise<T> getAndParse(URI uri, JsonArrayParser<T> parser);

    ExtendedRestProjectClient getExtendedProjectClient();
}

/*
 * Queries user/assignable/search under the extension base URI with the project key, the name
 * prefix as username, and expand=groups. It then blocks on the reply and parses it as a JSON array
 * of users.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import java.net.URI;

import jirarest.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jirarest.com.atlassian.jira.rest.client.internal.json.BasicUserJsonParser;
import jirarest.com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import jirarest.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtensionClient;

/**
 * Lists the users assignable to a project, searched by the given user name prefix.
 *
 */
public class SearchAssignableUsers extends JiraRestClientOperation<Iterable<BasicUser>>{

	private final BasicUserJsonParser userJsonParser = new BasicUserJsonParser();
	/**
	 * Wraps the single-user parser so that every element of the returned JSON array becomes one
	 * BasicUser.
	 */
	private final GenericJsonArrayParser<BasicUser> userArrayJsonParser = GenericJsonArrayParser.create(userJsonParser);
    private static final String ASSIGNABLE_SEARCH = "user/assignable/search";

    /**
     * Same object as the inherited client; doIt reads the extension client through this field.
     */
    private ExtendedJiraRestClient extClient;

    private String projectKey;

    private String namePrefix;

    public SearchAssignableUsers(ExtendedJiraRestClient extClient, String projectKey, String namePrefix){
        super(extClient);
        this.extClient = extClient;
        this.projectKey = projectKey;
        this.namePrefix = namePrefix;
    }

	@Override
	public Iterable<BasicUser> doIt() {
		ExtensionClient extension = extClient.getExtensionClient();
        URI baseURI = extension.getBaseURI();

        // The prefix is sent in the username parameter, and expand is fixed to groups for every
        // search.
        URI assignableUri = UriBuilder.fromUri(baseURI)
                .path(ASSIGNABLE_SEARCH)
                .queryParam("project", projectKey)
                .queryParam("username", namePrefix)
                .queryParam("expand", "groups")

                .build();

        // A failed request or an unparsable reply surfaces as an exception from claim(); nothing
        // is caught here.
        return  extension.getAndParse(assignableUri, userArrayJsonParser).claim();

	}


}

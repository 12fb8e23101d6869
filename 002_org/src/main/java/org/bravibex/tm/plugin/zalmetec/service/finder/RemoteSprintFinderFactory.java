/*
 * Holds no state and builds a new RemoteSprintFinder on each call, bound to the given
 * synchronisation and Jira client.
 */
package org.bravibex.tm.plugin.zalmetec.service.finder;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;

@Component
public class RemoteSprintFinderFactory {

	public RemoteSprintFinder create(JiraRemoteSynchronisation jiraRemoteSynchronisation, JiraClient jiraClient) {
		return new RemoteSprintFinder(jiraRemoteSynchronisation, jiraClient);
	}

}

/*
 * Fetches the Jira sprints for one synchronisation. It first resolves the board id from the
 * synchronisation's select value through the Jira client. It then asks the client for sprints in
 * the active state only, or in both the active and future states, depending on the
 * synchronisation's restriction flag.
 */
package org.bravibex.tm.plugin.zalmetec.service.finder;

import static org.bravibex.tm.plugin.zalmetec.domain.JiraSprintState.ACTIVE;
import static org.bravibex.tm.plugin.zalmetec.domain.JiraSprintState.FUTURE;

import java.util.List;

import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSprintState;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprint;

public class RemoteSprintFinder {

	private final JiraRemoteSynchronisation jiraRemoteSynchronisation;
	private final JiraClient jiraClient;

	public RemoteSprintFinder(JiraRemoteSynchronisation jiraRemoteSynchronisation, JiraClient jiraClient) {
		this.jiraRemoteSynchronisation = jiraRemoteSynchronisation;
		this.jiraClient = jiraClient;
	}

	public List<JiraSprint> findRemoteJiraSprints() {
		Long boardId = jiraClient.getBoardId(jiraRemoteSynchronisation.getSelectValue());

		// With the restriction set, only ACTIVE is requested; otherwise the request is ACTIVE plus
		// FUTURE, and no other state is ever requested here.
		JiraSprintState[] states = jiraRemoteSynchronisation.isSprintRestrictedToActiveSprint() ?
				new JiraSprintState[]{ ACTIVE } : new JiraSprintState[]{ ACTIVE, FUTURE };
		return jiraClient.tryToGetSprints(boardId, states);

	}

}

package org.bravibex.tm.plugin.bugtracker.gitlab;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Settings of the GitLab connector: {@code plugin.bugtracker.gitlab.max-results-per-search}, the most issues that a
 * search by title shows (10).
 */
@Component
public class GitLabBugtrackerConnectorProperties {

	/**
	 * 10 when the property is unset; a value that is not a number stops the context from starting.
	 */
	@Value("${plugin.bugtracker.gitlab.max-results-per-search:10}")
	private int maxResultsPerSearch;

	public int getMaxResultsPerSearch() {
		return maxResultsPerSearch;
	}
}

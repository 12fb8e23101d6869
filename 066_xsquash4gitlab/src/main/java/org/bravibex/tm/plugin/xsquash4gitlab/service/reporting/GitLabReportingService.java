package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.service.GitLabIssueCollector;

/** Reports the testing status of the synchronised requirements back onto their GitLab issues. */
public interface GitLabReportingService {

	/**
	 * @param synchronisationIds the synchronisations just run, in the order they ran
	 * @param collectedIssues    the issues that those runs fetched
	 */
	void performReporting(List<Long> synchronisationIds, GitLabIssueCollector.ReadOnly collectedIssues);
}

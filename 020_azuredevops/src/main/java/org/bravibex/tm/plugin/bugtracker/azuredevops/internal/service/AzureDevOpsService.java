/*
 * Declares the operations the bugtracker connector performs against Azure DevOps: creating an
 * issue, building a report template for a project, loading project referential data, fetching
 * issues by key, searching for one issue and describing the search form. Every operation except
 * createIssueSearchForm takes the AzureDevOpsClient to use as an argument. Projects are identified
 * by a project path string.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.service;

import java.util.List;
import java.util.Optional;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchForm;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchRequest;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.bugtracker.definition.context.BugTrackerBindingInfo;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClient;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.AzureDevOpsAdvancedIssue;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.ProjectReferentialData;

public interface AzureDevOpsService {

	AdvancedIssue createIssue(RemoteIssue issue, AzureDevOpsClient client);

	/**
	 * Returns the Azure DevOps specific issue type, built for a project path from the execution
	 * context and bugtracker.
	 */
	AzureDevOpsAdvancedIssue createIssueReportTemplate(
		String projectPath, AbstractRemoteIssueContext context, AzureDevOpsClient client, BugTracker bugTracker
	);

	ProjectReferentialData getProjectReferentialData(String projectPath, AzureDevOpsClient client);

	List<AdvancedIssue> findKnownIssues(List<String> issueKeys, AzureDevOpsClient client);

	/**
	 * An empty Optional lets an implementation report that the search matched no issue.
	 */
	Optional<AdvancedIssue> searchIssue(
		RemoteIssueSearchRequest searchRequest, AzureDevOpsClient client, BugTracker bugTracker
	);

	RemoteIssueSearchForm createIssueSearchForm(BugTrackerBindingInfo info);
}

package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssueReportForm;

/**
 * A work item as the host shows it: the summary is its title, the description its "System.Description" field.
 */
public class AzureDevOpsAdvancedIssue extends AdvancedIssueReportForm {

	public void setSummary(String summary) {
		addGenericFieldValue("summary", summary);
	}

	@Override
	public String getDescription() {
		// Reads the scalar of System.Description rather than a description of the form itself.
		return getScalar(CommonReferenceNames.Description.value);
	}
}

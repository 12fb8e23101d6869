package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain;

/**
 * The reference names of the work item fields that the connector handles itself.
 */
public enum CommonReferenceNames {
	WorkItemType("System.WorkItemType"),
	Title("System.Title"),
	Description("System.Description"),
	Tags("System.Tags"),
	SeverityKey("Microsoft.VSTS.Common.Severity"),
	State("System.State"),
	Area("System.AreaPath"),
	Iteration("System.IterationPath"),
	AssignedTo("System.AssignedTo");

	/**
	 * The key that Azure DevOps gives the field, as in WorkItem.getFields and in patch paths
	 * "/fields/<value>".
	 */
	public final String value;

	CommonReferenceNames(String value) {
		this.value = value;
	}
}

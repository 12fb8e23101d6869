package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * Where a {@link DelegateCommand} comes from: the report form as the user has filled it so far.
 */
public class DelegateCommandContext {

	private AdvancedIssueReportForm reportForm;

	public AdvancedIssueReportForm getReportForm() {
		return reportForm;
	}

	public void setReportForm(AdvancedIssueReportForm reportForm) {
		this.reportForm = reportForm;
	}
}

package org.bravibex.tm.plugin.report.qualitativecoverage.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A project of the report, with its campaigns and the execution statuses that it disables.
 */
public class QuaCoverageProjectBean {

	/**
	 * Boxed id, null until set.
	 */
	private Long projectId;

	private String projectName;

	private List<QuaCoverageCampaignBean> campaigns = new ArrayList<>();

	/**
	 * Held as strings, not as ExecutionStatus values, so compare them with name(). The list starts
	 * empty, and the setter stores the given list itself.
	 */
	private List<String> disabledExecutionStatus = new ArrayList<>();

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public List<QuaCoverageCampaignBean> getCampaigns() {
		return campaigns;
	}

	public void setCampaigns(List<QuaCoverageCampaignBean> campaigns) {
		this.campaigns = campaigns;
	}

	public List<String> getDisabledExecutionStatus() {
		return disabledExecutionStatus;
	}

	public void setDisabledExecutionStatus(List<String> disabledExecutionStatus) {
		this.disabledExecutionStatus = disabledExecutionStatus;
	}
}

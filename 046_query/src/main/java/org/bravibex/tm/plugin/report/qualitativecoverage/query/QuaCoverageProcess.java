/*
 * Top of the report tree: for each requested project id, getProjects asks the service for project
 * beans. Each bean then gets a campaign list from a new QuaCoverageCampaignProcess carrying the
 * same milestone filter, plus the project's disabled execution statuses. setMilestoneIds has to
 * precede getProjects, and null leaves campaigns unfiltered.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bravibex.tm.plugin.report.qualitativecoverage.bean.QuaCoverageProjectBean;

/**
 * Business process specific to the projects.
 */
public class QuaCoverageProcess {
	/**
	 * Never cleared, so results accumulate across getProjects calls on one instance;
	 * QuaCoverageQuery creates a new instance per report run.
	 */
	private final List<QuaCoverageProjectBean> projectBeans = new ArrayList<>();
	private Collection<Integer> milestoneIds;
	private final QuaCoverageProcessService quaCoverageProcessService;

	public QuaCoverageProcess(QuaCoverageProcessService quaCoverageProcessService) {
		this.quaCoverageProcessService = quaCoverageProcessService;
	}

	public List<QuaCoverageProjectBean> getProjects(List<Long> projectIds) {
		for (Long id : projectIds) {
			List<QuaCoverageProjectBean> quaCoverageProjectBeans = this.quaCoverageProcessService.getProject(id);
			addCampaignsToProjectBean(quaCoverageProjectBeans);
		}
		return projectBeans;
	}

	private void addCampaignsToProjectBean(List<QuaCoverageProjectBean> result) {
		result.forEach(projectBean->{
			QuaCoverageCampaignProcess campaignProcess = new QuaCoverageCampaignProcess(this.quaCoverageProcessService);
			campaignProcess.setMilestoneIds(milestoneIds);
			projectBean.setCampaigns(campaignProcess.getCampaigns(projectBean.getProjectId()));
			// Fetched by project id, so each project bean carries its own list.
			List<String> disabledExecutionStatus = this.quaCoverageProcessService.getDisabledExecutionStatus(projectBean.getProjectId());
			projectBean.setDisabledExecutionStatus(disabledExecutionStatus);
			projectBeans.add(projectBean);
		} );
	}

	public void setMilestoneIds(Collection<Integer> milestoneIds) {
		this.milestoneIds = milestoneIds;
	}
}

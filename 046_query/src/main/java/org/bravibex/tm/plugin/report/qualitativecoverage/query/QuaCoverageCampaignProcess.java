/*
 * Builds the campaign level of the coverage report for one project. getCampaigns fetches a
 * campaign id-to-name map from the shared service, using the milestone filter only when milestone
 * ids were set beforehand. It then turns each entry into a bean holding its requirements and the
 * iterations built by a fresh QuaCoverageIterationProcess. setMilestoneIds must therefore be
 * called before getCampaigns to take effect.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.report.qualitativecoverage.bean.QuaCoverageCampaignBean;

/**
 * Business process specific to the campaigns.
 */
public class QuaCoverageCampaignProcess {
	/**
	 * Rebuilt on every getCampaigns call and filled by addIterationsToCampaignBean, so the
	 * returned list holds only the latest project's campaigns.
	 */
	private List<QuaCoverageCampaignBean> campaignBeans;
	private Collection<Integer> milestoneIds;
	private final QuaCoverageProcessService quaCoverageProcessService;

	public QuaCoverageCampaignProcess(QuaCoverageProcessService quaCoverageProcessService) {
		this.quaCoverageProcessService = quaCoverageProcessService;
	}

	public List<QuaCoverageCampaignBean> getCampaigns(Long projectId) {
		campaignBeans = new ArrayList<>();
		Map<Long, String> campaignMap;
		// Null means no milestone filter; QuaCoverageQuery leaves it null when the report is run
		// in project-picker mode.
		if(milestoneIds == null){
			campaignMap = this.quaCoverageProcessService.getCampaignsByProject(projectId);
		} else{
			campaignMap = this.quaCoverageProcessService.getCampaignsByProjectAndMilestone(projectId,milestoneIds);
		}
		addIterationsToCampaignBean(campaignMap);
		return campaignBeans;
	}


	private void addIterationsToCampaignBean(Map<Long, String> campaignMap) {
		campaignMap.forEach((campaignId,name)->{
			QuaCoverageCampaignBean campaignBean = new QuaCoverageCampaignBean();
			campaignBean.setCampaignId(campaignId);
			campaignBean.setCampaignName(name);
			campaignBean.setRequirements(this.quaCoverageProcessService.getRequirementsByCampaign(campaignId));
			QuaCoverageIterationProcess iterationProcess = new QuaCoverageIterationProcess(this.quaCoverageProcessService);
			campaignBean.setIterations(iterationProcess.getIterations(campaignBean.getCampaignId()));
			campaignBeans.add(campaignBean);
		});
	}


	public void setMilestoneIds(Collection<Integer> milestoneIds) {
		this.milestoneIds = milestoneIds;
	}
}

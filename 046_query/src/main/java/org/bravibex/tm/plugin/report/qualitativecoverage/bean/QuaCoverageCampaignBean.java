package org.bravibex.tm.plugin.report.qualitativecoverage.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A campaign of the report: the requirements that its test plans verify, and its iterations.
 */
public class QuaCoverageCampaignBean {

	/**
	 * Boxed id, null until set.
	 */
	private Long campaignId;

	private String campaignName;

	/**
	 * Both lists start empty, so a bean that is never filled yields empty lists rather than null.
	 * The setters store the given list itself.
	 */
	private List<QuaCoverageRequirementBean> requirements = new ArrayList<>();

	private List<QuaCoverageIterationBean> iterations = new ArrayList<>();

	public Long getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(Long campaignId) {
		this.campaignId = campaignId;
	}

	public String getCampaignName() {
		return campaignName;
	}

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}

	public List<QuaCoverageRequirementBean> getRequirements() {
		return requirements;
	}

	public void setRequirements(List<QuaCoverageRequirementBean> requirements) {
		this.requirements = requirements;
	}

	public List<QuaCoverageIterationBean> getIterations() {
		return iterations;
	}

	public void setIterations(List<QuaCoverageIterationBean> iterations) {
		this.iterations = iterations;
	}
}

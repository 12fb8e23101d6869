package org.bravibex.tm.domain.campaign.testplan;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.campaign.IterationTestPlanItem;

/**
 * The test plan of an iteration or of a requirement version in a sprint (table TEST_PLAN), in a campaign library.
 */
@Entity
@Table(name = "TEST_PLAN")
public class TestPlan {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "TEST_PLAN_ID")
	private Long id;

	@Column(name = "CL_ID")
	private Long campaignLibraryId;

	@OneToMany
	@JoinColumn(name = "TEST_PLAN_ID", insertable = false, updatable = false)
	private List<IterationTestPlanItem> testPlanItems = new ArrayList<>();

	protected TestPlan() {
	}

	public TestPlan(Long campaignLibraryId) {
		this.campaignLibraryId = campaignLibraryId;
	}

	public Long getId() {
		return id;
	}
}

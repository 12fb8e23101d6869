package org.bravibex.tm.domain.campaign.testplan;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.campaign.IterationTestPlanItem;

/**
 * The test plan of an iteration, in a campaign library: its items are those of TEST_PLAN_ITEM of its id.
 */
@Entity
@Table(name = "TEST_PLAN")
public class TestPlan {

	@Id
	@Column(name = "TEST_PLAN_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "CL_ID")
	private Long campaignLibraryId;

	@OneToMany(mappedBy = "testPlan", cascade = CascadeType.PERSIST)
	@OrderBy("itemOrder")
	private List<IterationTestPlanItem> iterationTestPlanItems = new ArrayList<>();

	@OneToMany(mappedBy = "testPlan")
	private List<TestPlanItem> testPlanItems = new ArrayList<>();

	protected TestPlan() {
	}

	public TestPlan(Long campaignLibraryId) {
		this.campaignLibraryId = campaignLibraryId;
	}

	public Long getId() {
		return id;
	}

	public List<IterationTestPlanItem> getIterationTestPlanItems() {
		return iterationTestPlanItems;
	}

	public List<TestPlanItem> getTestPlanItems() {
		return testPlanItems;
	}

	/**
	 * Adds the item at the end of the plan.
	 */
	public void addItem(IterationTestPlanItem item) {
		item.setTestPlan(this, iterationTestPlanItems.size());
		iterationTestPlanItems.add(item);
	}
}

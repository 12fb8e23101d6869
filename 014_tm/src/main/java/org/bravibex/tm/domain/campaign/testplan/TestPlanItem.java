package org.bravibex.tm.domain.campaign.testplan;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "TEST_PLAN_ITEM")
public class TestPlanItem {

	/**
	 * There is no generated value, so the id must be set before the item is persisted.
	 */
	@Id
	@Column(name = "TEST_PLAN_ITEM_ID")
	private Long id;

	/**
	 * This side owns TEST_PLAN_ID. The plan is loaded lazily, only when first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEST_PLAN_ID")
	private TestPlan testPlan;

	public Long getId() {
		return id;
	}

	public TestPlan getTestPlan() {
		return testPlan;
	}
}

package org.bravibex.tm.domain.campaign;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.testcase.TestCase;

/**
 * An item of a campaign's test plan: a test case at its place in the plan (table CAMPAIGN_TEST_PLAN_ITEM).
 */
@Entity
@Table(name = "CAMPAIGN_TEST_PLAN_ITEM")
public class CampaignTestPlanItem {

	/**
	 * Null until the row is inserted, as the database assigns it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CTPI_ID")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CAMPAIGN_ID")
	private Campaign campaign;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEST_CASE_ID")
	private TestCase referencedTestCase;

	/**
	 * The item's position in the campaign's test plan. As an int it reads 0 when unset.
	 */
	@Column(name = "TEST_PLAN_ORDER")
	private int testPlanOrder;

	public Long getId() {
		return id;
	}
}

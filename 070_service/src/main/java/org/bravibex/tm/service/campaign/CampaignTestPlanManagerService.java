package org.bravibex.tm.service.campaign;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_TEST_PLAN_ITEM;

import java.util.List;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Plans test cases in campaigns.
 */
@Service
@Transactional
public class CampaignTestPlanManagerService {

	private final DSLContext dsl;

	public CampaignTestPlanManagerService(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * Adds the test cases last to the campaign's test plan.
	 */
	public void addTestCasesToCampaignTestPlan(List<Long> testCaseIds, Long campaignId) {
		// The next order is the campaign's highest order plus one, or 0 when it has no items. With
		// orders 0 to 4, three test cases get 5, 6 and 7.
		int order = dsl.select(DSL.coalesce(DSL.max(CAMPAIGN_TEST_PLAN_ITEM.TEST_PLAN_ORDER).plus(1), 0)).from(CAMPAIGN_TEST_PLAN_ITEM)
			.where(CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID.eq(campaignId)).fetchSingle().value1();
		// An empty list inserts nothing.
		for (Long testCaseId : testCaseIds) {
			dsl.insertInto(CAMPAIGN_TEST_PLAN_ITEM).set(CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID, campaignId)
				.set(CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID, testCaseId).set(CAMPAIGN_TEST_PLAN_ITEM.TEST_PLAN_ORDER, order++).execute();
		}
	}
}

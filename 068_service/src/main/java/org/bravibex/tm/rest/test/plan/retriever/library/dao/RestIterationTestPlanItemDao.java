package org.bravibex.tm.rest.test.plan.retriever.library.dao;

import java.util.Collection;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;

/**
 * The automated items of a test plan, in its order: those, not deleted, whose test case names an automated test.
 */
public interface RestIterationTestPlanItemDao extends Repository<IterationTestPlanItem, Long> {

	/**
	 * The iteration's items are matched through the shared testPlanId, not through an association,
	 * and come ordered by itemOrder.
	 */
	@Query("select item from Iteration i, IterationTestPlanItem item join item.referencedTestCase tc"
		+ " where i.uuid = ?1 and item.testPlanId = i.testPlanId and item.deleted = false"
		+ " and tc.automatedTestReference <> '' order by item.itemOrder")
	List<IterationTestPlanItem> getITPIsByIterationUUIDAndIsAutomated(String uuid);

	/**
	 * Suite items come in the suite's own list order, index(item), which can differ from the
	 * iteration's itemOrder.
	 */
	@Query("select item from TestSuite s join s.testPlan item join item.referencedTestCase tc"
		+ " where s.uuid = ?1 and item.deleted = false and tc.automatedTestReference <> '' order by index(item)")
	List<IterationTestPlanItem> getITPIsByTestSuiteUUIDAndIsAutomated(String uuid);

	/**
	 * @return the ids of those items whose test case holds the tag in its tag field of this label
	 */
	@Query(nativeQuery = true, value = "select item.TEST_PLAN_ITEM_ID from TEST_PLAN_ITEM item"
		+ " join CUSTOM_FIELD_VALUE cfv on cfv.BOUND_ENTITY_ID = item.TCLN_ID and cfv.BOUND_ENTITY_TYPE = 'TEST_CASE'"
		+ " join CUSTOM_FIELD_BINDING cfb on cfb.CFB_ID = cfv.CFB_ID join CUSTOM_FIELD cf on cf.CF_ID = cfb.CF_ID"
		+ " join CUSTOM_FIELD_VALUE_OPTION tag on tag.CFV_ID = cfv.CFV_ID"
		+ " where item.TEST_PLAN_ITEM_ID in (?1) and cf.LABEL = ?2 and tag.LABEL = ?3")
	List<Long> getITPIIdsWithTag(Collection<Long> itemIds, String tagLabel, String tagValue);
}

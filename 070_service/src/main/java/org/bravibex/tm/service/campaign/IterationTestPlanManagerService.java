package org.bravibex.tm.service.campaign;

import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanList.ITEM_TEST_PLAN_LIST;

import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.service.internal.campaign.TestPlanItemWriter;

/**
 * Plans test cases in iterations: each item is also listed in the iteration's ITEM_TEST_PLAN_LIST.
 */
@Service
@Transactional
public class IterationTestPlanManagerService {

	@PersistenceContext
	private EntityManager entityManager;

	private final DSLContext dsl;

	private final TestPlanItemWriter itemWriter;

	public IterationTestPlanManagerService(DSLContext dsl, TestPlanItemWriter itemWriter) {
		this.dsl = dsl;
		this.itemWriter = itemWriter;
	}

	/**
	 * @return the ids of the items added last to the iteration's test plan, one per test case
	 */
	public List<Long> addTestCasesToIteration(List<Long> testCaseIds, Long iterationId) {
		// Flush first: the jOOQ reads and writes below bypass the entity manager and must see the
		// pending iterations and items.
		entityManager.flush();
		Long testPlanId = dsl.select(ITERATION.TEST_PLAN_ID).from(ITERATION).where(ITERATION.ITERATION_ID.eq(iterationId))
			.fetchSingle(ITERATION.TEST_PLAN_ID);
		List<Long> itemIds = itemWriter.addTestCases(testPlanId, testCaseIds);
		// The new items take orders from the current count on. With 3 items listed, they get 3, 4
		// and so on, which stays dense only while the existing orders run from 0 to count - 1.
		int order = dsl.fetchCount(ITEM_TEST_PLAN_LIST, ITEM_TEST_PLAN_LIST.ITERATION_ID.eq(iterationId));
		for (Long itemId : itemIds) {
			dsl.insertInto(ITEM_TEST_PLAN_LIST).set(ITEM_TEST_PLAN_LIST.ITERATION_ID, iterationId)
				.set(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID, itemId).set(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ORDER, order++).execute();
		}
		return itemIds;
	}

	/**
	 * @return the items of those ids, in the order of their test plans
	 */
	public List<IterationTestPlanItem> findTestPlanItems(List<Long> itemIds) {
		// Ordered by test plan, then by position within it, not in the order of itemIds.
		return entityManager.createQuery(
				"select item from IterationTestPlanItem item where item.id in :ids order by item.testPlanId, item.itemOrder",
				IterationTestPlanItem.class)
			.setParameter("ids", itemIds)
			.getResultList();
	}
}

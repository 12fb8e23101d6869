package org.bravibex.tm.service.campaign;

import java.util.List;

import org.bravibex.tm.domain.campaign.IterationTestPlanItem;

/**
 * The items of the iterations' test plans.
 */
public interface IterationTestPlanManagerService {

	/**
	 * @return the items of those ids, in the order of their test plans
	 */
	List<IterationTestPlanItem> findTestPlanItems(List<Long> itemIds);
}

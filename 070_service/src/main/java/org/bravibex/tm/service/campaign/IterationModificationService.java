package org.bravibex.tm.service.campaign;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.customfield.RawValue;

/**
 * The iterations of the campaigns, read and changed.
 */
public interface IterationModificationService {

	/**
	 * The iteration of that id. The methods below add suites and iterations at the end of their
	 * parent's order.
	 */
	Iteration findById(long iterationId);

	/**
	 * @return the test suites of the iteration, in their order, by id and name
	 */
	List<NamedReference> findAllTestSuitesAsNamedReferences(long iterationId);

	/**
	 * Adds the new test suite at the end of the iteration's suites.
	 */
	void addTestSuite(long iterationId, TestSuite suite);

	/**
	 * Adds the iteration last in the campaign, with its custom field values by custom field id (the campaign's test
	 * cases planned in it where copyTestPlan).
	 */
	void addIterationToCampaign(Iteration iteration, long campaignId, boolean copyTestPlan, Map<Long, RawValue> customFieldValues);
}

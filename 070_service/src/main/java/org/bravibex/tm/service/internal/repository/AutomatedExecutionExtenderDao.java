package org.bravibex.tm.service.internal.repository;

import java.util.Collection;

/**
 * Only executions of the given suite are marked; those of other suites are left as they are.
 */
public interface AutomatedExecutionExtenderDao {

	/**
	 * Marks the lifecycle of the suite's automated executions of the given test plan items as completed.
	 *
	 * @return how many executions were marked
	 */
	int batchMarkLifecycleCompleted(Long suiteId, Collection<Long> itpiIds);
}

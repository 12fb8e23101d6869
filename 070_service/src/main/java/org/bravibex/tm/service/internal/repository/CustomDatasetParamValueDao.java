package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.List;

/**
 * A plain interface, not a Spring Data repository; an implementation must supply the query.
 */
public interface CustomDatasetParamValueDao {
	/**
	 * Values in the datasets of the callers for parameters that neither the caller declares nor a
	 * test case that it calls with delegated parameters.
	 */
	List<Long> findOrphanDatasetParamValuesByTestCaseCallerIds(Collection<Long> callerIds);
}

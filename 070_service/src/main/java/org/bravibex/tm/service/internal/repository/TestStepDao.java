package org.bravibex.tm.service.internal.repository;

import org.bravibex.tm.domain.testcase.TestStep;

public interface TestStepDao {
	/**
	 * Nothing is returned; callers keep working with the instance they passed.
	 */
	void persist(TestStep step);
}

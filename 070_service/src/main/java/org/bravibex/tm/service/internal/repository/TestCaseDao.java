package org.bravibex.tm.service.internal.repository;

import org.springframework.data.repository.Repository;
import org.bravibex.tm.domain.testcase.TestCase;

/**
 * findById takes a primitive id, so callers cannot pass null.
 */
public interface TestCaseDao extends Repository<TestCase, Long> {

	/** The test case, or null. */
	TestCase findById(long id);
}

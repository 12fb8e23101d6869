package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.bravibex.tm.domain.testcase.TestCase;

/** Test case queries that Spring Data does not derive. */
public interface CustomTestCaseDao {

	/** The test cases that the test case library nodes are or hold (in folders, at any depth), outside the bin. */
	List<Long> findAllTestCaseIdsByNodeIds(List<Long> nodeIds);

	/** The test cases, with what the AI context reads of them (steps, datasets, nature, type) loaded. */
	List<TestCase> findAllForAiContext(List<Long> testCaseIds);

	/** The test case, null for none. */
	TestCase findById(Long testCaseId);
}

package org.bravibex.tm.service.internal.repository;

/**
 * A plain interface, not a Spring Data repository; an implementation must supply the query.
 */
public interface AiTestCaseGenerationDao {

	/** The id of the test case library of the project, where generated test cases go. */
	Long findTargetTestCaseLibraryId(Long projectId);
}

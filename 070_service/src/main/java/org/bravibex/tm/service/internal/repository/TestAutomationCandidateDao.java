package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.testcase.TestAutomationCandidate;

/**
 * The automation candidates, and the test cases eligible to become one: those of the projects that are not in the bin
 * and not yet linked to an automated test.
 */
public interface TestAutomationCandidateDao extends JpaRepository<TestAutomationCandidate, Long> {

	/**
	 * Shared from-and-where clause, so the count and the per-project pick judge eligibility alike.
	 * It starts with a space so it can follow a select list.
	 */
	String ELIGIBLE_TEST_CASES = " from TEST_CASE tc join TEST_CASE_LIBRARY_NODE n on n.TCLN_ID = tc.TCLN_ID"
		+ " where n.PROJECT_ID in (:projectIds) and n.DELETED_ON is null and tc.TA_TEST is null and tc.AUTOMATED_TEST_REFERENCE is null";

	/**
	 * count(*) is read into an int.
	 */
	@Query(value = "select count(*)" + ELIGIBLE_TEST_CASES, nativeQuery = true)
	int countEligibleTestCasesByProjectIds(@Param("projectIds") Collection<Long> projectIds);

	@Query("select c from TestAutomationCandidate c where c.testCase.id in :testCaseIds"
		+ " and c.suggestionStatus = org.bravibex.tm.domain.testcase.SuggestionStatus.SUGGESTED")
	List<TestAutomationCandidate> findSuggestedCandidatesByTestCaseIds(@Param("testCaseIds") Collection<Long> testCaseIds);

	/**
	 * min picks the lowest eligible id, so the same test case comes back while it stays eligible.
	 */
	@Query(value = "select n.PROJECT_ID, min(tc.TCLN_ID)" + ELIGIBLE_TEST_CASES + " group by n.PROJECT_ID", nativeQuery = true)
	List<Object[]> findOneTestCaseIdPerProjectRows(@Param("projectIds") Collection<Long> projectIds);

	/** One eligible test case id by project id; projects without any are absent. */
	default Map<Long, Long> findOneTestCaseIdPerProject(Collection<Long> projectIds) {
		// The group by gives one row per project, so toMap sees no duplicate key.
		return findOneTestCaseIdPerProjectRows(projectIds).stream()
			.collect(Collectors.toMap(row -> ((Number) row[0]).longValue(), row -> ((Number) row[1]).longValue()));
	}
}

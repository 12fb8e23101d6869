package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.testautomation.AutomatedTest;

/**
 * Test cases without an automated test are filtered out by the query, so the list can be shorter
 * than the ids given.
 */
public interface AutomatedTestDao extends JpaRepository<AutomatedTest, Long> {

	/**
	 * @return the automated tests that run the test cases
	 */
	@Query("select tc.automatedTest from TestCase tc where tc.id in :testCaseIds and tc.automatedTest is not null")
	List<AutomatedTest> findByTestCases(@Param("testCaseIds") List<Long> testCaseIds);
}

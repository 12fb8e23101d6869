package org.bravibex.tm.service.internal.repository;

import org.springframework.data.repository.query.Param;
import org.springframework.data.jpa.repository.Query;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Collection;
import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.testcase.RequirementVersionCoverage;

public interface RequirementVersionCoverageDao extends JpaRepository<RequirementVersionCoverage, Long> {

	/** Pairs (test case id, id of its project's test case library) of the test cases that verify the versions. */
	@Query(value = "select distinct c.VERIFYING_TEST_CASE_ID, p.TCL_ID from REQUIREMENT_VERSION_COVERAGE c "
		+ "join TEST_CASE_LIBRARY_NODE n on n.TCLN_ID = c.VERIFYING_TEST_CASE_ID join PROJECT p on p.PROJECT_ID = n.PROJECT_ID "
		+ "where c.VERIFIED_REQ_VERSION_ID in (:reqVersionIds) and n.DELETED_ON is null", nativeQuery = true)
	List<Object[]> findVerifyingTestCaseIdsAndLibraryIds(@Param("reqVersionIds") Collection<Long> reqVersionIds);

	/** The ids of the test cases that verify the versions, by the id of their test case library. */
	default Map<Long, List<Long>> findVerifyingTestCaseIdsGroupedByLibraryIdForReqVersionIds(List<Long> reqVersionIds) {
		// LinkedHashMap keeps the libraries in the order their rows come.
		Map<Long, List<Long>> testCaseIdsByLibraryId = new LinkedHashMap<>();
		// Returns without querying; the native query would otherwise bind an empty in list.
		if (reqVersionIds.isEmpty()) {
			return testCaseIdsByLibraryId;
		}
		for (Object[] row : findVerifyingTestCaseIdsAndLibraryIds(reqVersionIds)) {
			// Native rows come back as whatever numeric type the driver maps, hence the cast
			// through Number. row[1] is the library id and row[0] the test case id.
			testCaseIdsByLibraryId.computeIfAbsent(((Number) row[1]).longValue(), id -> new ArrayList<>())
				.add(((Number) row[0]).longValue());
		}
		return testCaseIdsByLibraryId;
	}
}

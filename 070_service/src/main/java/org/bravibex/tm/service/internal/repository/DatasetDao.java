package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.testcase.Dataset;

public interface DatasetDao extends JpaRepository<Dataset, Long> {

	@Query("select d from Dataset d where d.testCase.id in :ids order by d.testCase.id, d.id")
	List<Dataset> findAllByTestCaseIds(@Param("ids") Collection<Long> testCaseIds);

	/** The datasets that belong to each of the test cases, by test case id. */
	default Map<Long, List<Dataset>> findOwnDatasetsByTestCaseIds(Collection<Long> testCaseIds) {
		// The LinkedHashMap keeps the query's order by test case id. A test case without datasets
		// gets no key, not an empty list. Example: datasets 5 and 6 of case 2 give {2=[5, 6]}.
		return findAllByTestCaseIds(testCaseIds).stream()
			.collect(Collectors.groupingBy(d -> d.getTestCase().getId(), LinkedHashMap::new, Collectors.toList()));
	}
}

package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.testcase.Parameter;

public interface ParameterDao extends JpaRepository<Parameter, Long> {

	@Query("select p from Parameter p where p.testCase.id in :ids order by p.testCase.id, p.order")
	List<Parameter> findAllByTestCaseIds(@Param("ids") Collection<Long> testCaseIds);

	/** The parameters declared by each of the test cases, by test case id. */
	default Map<Long, List<Parameter>> findParametersByTestCaseIds(Collection<Long> testCaseIds) {
		// Keeps the query's order: by test case id, then each case's parameters by their order
		// field. A test case without parameters gets no key.
		return findAllByTestCaseIds(testCaseIds).stream()
			.collect(Collectors.groupingBy(p -> p.getTestCase().getId(), LinkedHashMap::new, Collectors.toList()));
	}

	/** The parameters that each of the test cases declares itself, by test case id. */
	default Map<Long, List<Parameter>> findOwnParametersByTestCaseIds(Collection<Long> testCaseIds) {
		// Gives the same result as findParametersByTestCaseIds, whose query reads only the
		// parameters held by the given test cases.
		return findParametersByTestCaseIds(testCaseIds);
	}
}

package org.bravibex.tm.rest.test.plan.retriever.library.jackson.model;

import java.util.Map;

/**
 * An automated test to run: the test plan item's id and the test's parameters.
 */
public class TestCaseDTO {

	/**
	 * The id of the test plan item, not of its test case.
	 */
	private final Long id;

	private final Map<String, Object> paramMap;

	public TestCaseDTO(Long id, Map<String, Object> paramMap) {
		this.id = id;
		this.paramMap = paramMap;
	}

	public Long getId() {
		return id;
	}

	public Map<String, Object> getParamMap() {
		return paramMap;
	}
}

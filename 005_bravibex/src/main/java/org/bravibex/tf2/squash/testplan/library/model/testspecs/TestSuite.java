/*
 * Deserialization holder for the test list read from the JSON property "tests".
 */
package org.bravibex.tf2.squash.testplan.library.model.testspecs;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TestSuite {

	private List<Test> test;

	public TestSuite(@JsonProperty("tests") List<Test> tests) {
		test = tests;
	}

	public List<Test> getTest() {
		return test;
	}

}

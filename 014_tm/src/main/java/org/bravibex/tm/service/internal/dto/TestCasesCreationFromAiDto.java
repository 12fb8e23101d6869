package org.bravibex.tm.service.internal.dto;

import java.util.ArrayList;
import java.util.List;

/** The AI-generated test cases that the user keeps, and the tree node ("TestCaseFolder-3", "TestCaseLibrary-1") that receives them. */
public class TestCasesCreationFromAiDto {

	private String destinationFolderId;
	/**
	 * Starts empty, so a request without test cases gives an empty list rather than null, unless
	 * the setter is given null.
	 */
	private List<TestCaseFromAiDto> testCasesFromAi = new ArrayList<>();

	public String getDestinationFolderId() {
		return destinationFolderId;
	}

	public void setDestinationFolderId(String destinationFolderId) {
		this.destinationFolderId = destinationFolderId;
	}

	public List<TestCaseFromAiDto> getTestCasesFromAi() {
		return testCasesFromAi;
	}

	public void setTestCasesFromAi(List<TestCaseFromAiDto> testCasesFromAi) {
		this.testCasesFromAi = testCasesFromAi;
	}
}

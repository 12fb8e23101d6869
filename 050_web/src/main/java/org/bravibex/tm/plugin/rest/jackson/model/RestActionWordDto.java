package org.bravibex.tm.plugin.rest.jackson.model;

import java.util.List;

/**
 * The body of a request that creates or changes an action word: its word (texts, and parameters between double
 * quotes) and its project. Its id, parameters and test cases are the program's to set.
 */
public class RestActionWordDto {

	private Long id;

	/**
	 * Texts and parameters in one string, parameters between double quotes.
	 */
	private String word;

	/**
	 * Only an id is read from the body here, since ProjectDto carries nothing else.
	 */
	private ProjectDto project;

	/**
	 * Plain objects: this type fixes no shape for the elements.
	 */
	private List<Object> parameters;

	private List<Object> testCases;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public ProjectDto getProject() {
		return project;
	}

	public void setProject(ProjectDto project) {
		this.project = project;
	}

	public List<Object> getParameters() {
		return parameters;
	}

	public void setParameters(List<Object> parameters) {
		this.parameters = parameters;
	}

	public List<Object> getTestCases() {
		return testCases;
	}

	public void setTestCases(List<Object> testCases) {
		this.testCases = testCases;
	}
}

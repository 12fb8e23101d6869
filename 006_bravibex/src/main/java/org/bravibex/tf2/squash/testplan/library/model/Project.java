/*
 * Describes one group of tests run from a single source repository with one tool category, plus
 * optional credentials and the environment tags and variables applied to the whole group.
 */
package org.bravibex.tf2.squash.testplan.library.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Project {
	public final SourceVersion testRepository;
	public final Credentials testRepositoryCredentials;
	public final String toolCategory;
	private List<TestExecution> tests;
	private Collection<String> environmentTags;
	private Map<String, Object> environmentVariables;

	/**
	 * Requires the repository, test list and tool category but accepts null credentials. Tags
	 * start as an empty list while variables stay null, so getEnvironmentVariables returns null
	 * for a project built only through this constructor.
	 */
	public Project(
		SourceVersion testRepository,
		List<TestExecution> tests,
		String toolCategory,
		Credentials testRepositoryCredentials) {
		this.environmentTags = new ArrayList<>();
		this.testRepository = Objects.requireNonNull(testRepository, "The test repository is mandatory.");
		this.tests = Objects.requireNonNull(tests, "Test list is mandatory");
		this.toolCategory = Objects.requireNonNull(toolCategory, "Tool category is mandatory");
		this.testRepositoryCredentials = testRepositoryCredentials;
	}

	/**
     * Complete constructor with environment configuration
     * @param testRepository test repository
     * @param environmentTags environment tags
     * @param environmentVariables environment variables
     */
	public Project(
		SourceVersion testRepository,
		Credentials testRepositoryCredentials,
		String toolCategory,
		List<TestExecution> tests,
		Collection<String> environmentTags,
		Map<String, Object> environmentVariables) {
		// The parameters arrive in a different order than the shorter constructor takes them, so
		// they are reordered here before its non-null checks run.
		this(testRepository, tests, toolCategory, testRepositoryCredentials);
		this.environmentTags = Objects.requireNonNull(environmentTags);
		this.environmentVariables = Objects.requireNonNull(environmentVariables);
	}

	public List<TestExecution> getTests() {
		// Returns a read-only view, so callers cannot add or remove tests, though changes to the
		// list passed at construction still show through.
		return Collections.unmodifiableList(tests);
	}

	public Collection<String> getEnvironmentTags() {
		return Collections.unmodifiableCollection(environmentTags);
	}

	public Map<String, Object> getEnvironmentVariables() {
		return environmentVariables;
	}

}

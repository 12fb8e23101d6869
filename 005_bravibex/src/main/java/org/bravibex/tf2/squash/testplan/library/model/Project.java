/*
 * Groups a test repository version, optional checkout credentials, a tool category and the tests
 * to run in it, with optional environment tags and variables. The short constructor leaves the
 * tags as an empty list and the variables null. The full constructor sets both and requires them
 * to be non-null.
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

    /**
     * May be null, since neither constructor checks it; TestCodeCheckoutStep then builds the URL
     * without credentials.
     */
    public final Credentials testRepositoryCredentials;

    public final String toolCategory;

    private List<TestExecution> tests;

    private Collection<String> environmentTags = new ArrayList<>();

    /**
     * Stays null when the four-argument constructor is used.
     */
    private Map<String, String> environmentVariables;

    public Project(
    		SourceVersion testRepository,
    		List<TestExecution> tests,
    		String toolCategory,
    		Credentials testRepositoryCredentials){

    	this.testRepository = Objects.requireNonNull(testRepository, "The test repository is mandatory.");
        this.tests = Objects.requireNonNull(tests, "Test list is mandatory");
		this.toolCategory = Objects.requireNonNull(toolCategory, "Tool category is mandatory");
		this.testRepositoryCredentials = testRepositoryCredentials;
    }

    /**
     * Calls the short constructor first for its checks, then replaces the default tags and sets
     * the variables.
     */
    public Project(SourceVersion testRepository,
      		Credentials testRepositoryCredentials,
      		String toolCategory,
      		List<TestExecution> tests,
      		Collection<String> environmentTags,
      		Map<String, String> environmentVariables) {

    		this(testRepository, tests, toolCategory, testRepositoryCredentials);
			this.environmentTags = Objects.requireNonNull(environmentTags);
			this.environmentVariables = Objects.requireNonNull(environmentVariables);
    }

    /**
     * Read-only view: changes to the underlying list still show through, but callers cannot modify
     * it.
     */
    public List<TestExecution> getTests() {
        return Collections.unmodifiableList(tests);
    }

	public Collection<String> getEnvironmentTags() {
		return Collections.unmodifiableCollection(environmentTags);
	}

	/**
	 * Returns the stored map itself, or null if the short constructor was used.
	 */
	public Map<String, String> getEnvironmentVariables() {
		return environmentVariables;
	}

}

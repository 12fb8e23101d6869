/*
 * Holds the environment tags and variables set for one test-management project, keyed by its
 * project id; ProjectBuilder matches on that id when assembling projects.
 */
package org.bravibex.tf2.squash.testplan.library.model;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExecutionConfiguration {
	private final Long tmProjectId;
    private final List<String> environmentTags;
    private final Map<String, Object> environmentVariables;

	public ExecutionConfiguration(Long tmProjectId, List<String> environmentTags, Map<String, Object> environmentVariables) {
		// Any null argument fails construction with a NullPointerException, so readers can use all
		// three getters without null checks.
		this.tmProjectId = Objects.requireNonNull(tmProjectId);
		this.environmentTags = Objects.requireNonNull(environmentTags);
        this.environmentVariables = Objects.requireNonNull(environmentVariables);
    }

    public Long getTmProjectId() {
		return tmProjectId;
	}

	public List<String> getEnvironmentTags() {
		return environmentTags;
	}

	public Map<String, Object> getEnvironmentVariables() {
		return environmentVariables;
	}
}

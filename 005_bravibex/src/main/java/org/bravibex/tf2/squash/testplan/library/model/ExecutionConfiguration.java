/*
 * Bundles a Squash TM project id with environment tags and variables; all three must be non-null,
 * and the getters hand back the stored objects unchanged.
 */
package org.bravibex.tf2.squash.testplan.library.model;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExecutionConfiguration {

	private final Long tmProjectId;

	private final List<String> environmentTags;

	private final Map<String, String> environmentVariables;

	public ExecutionConfiguration(Long tmProjectId, List<String> environmentTags, Map<String, String> environmentVariables){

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

	public Map<String, String> getEnvironmentVariables() {
		return environmentVariables;
	}

}

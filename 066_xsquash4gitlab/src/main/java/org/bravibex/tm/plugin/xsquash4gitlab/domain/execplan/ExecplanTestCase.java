package org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A test case that the execution plan may hold, with the synchronised requirements it covers and the GitLab issues
 * reported on its executions.
 */
public class ExecplanTestCase {

	private final Long id;

	private final String name;

	private final String reference;

	/**
	 * Mutable, and the getter returns this very list, so callers that add to it change this test
	 * case. mergeWith appends here too.
	 */
	private List<ExecplanRequirement> requirements = new ArrayList<>();

	private List<ExecplanGitLabIssue> issues = new ArrayList<>();

	public ExecplanTestCase(Long id, String name, String reference) {
		this.id = id;
		this.name = name;
		this.reference = reference;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getReference() {
		return reference;
	}

	public List<ExecplanRequirement> getRequirements() {
		return requirements;
	}

	public List<ExecplanGitLabIssue> getIssues() {
		return issues;
	}

	/**
	 * Adds the requirements and issues of another occurrence of the same test case to these.
	 */
	public void mergeWith(ExecplanTestCase other) {
		// These are plain appends with no de-duplication. A requirement or issue present in both
		// ends up twice, and merging an instance with itself doubles both lists.
		requirements.addAll(other.requirements);
		issues.addAll(other.issues);
	}

	/**
	 * Equality rests on the id alone, so name, reference and both lists are ignored. Two instances
	 * whose ids are both null are equal. hashCode uses the same id, so the two stay consistent in
	 * hash sets and maps.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof ExecplanTestCase other && Objects.equals(id, other.id);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id);
	}
}

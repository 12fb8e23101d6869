package org.bravibex.tm.plugin.zalmetec.domain.execplan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A test case that an execution plan may hold: the synchronised requirements it verifies and the issues its
 * executions reported, among the Jira issues that the plan is made from. Two of them are the same test case when
 * their ids are equal.
 */
public class ExecplanTestCase {

	private final Long id;

	private final String name;

	private final String reference;

	private List<ExecplanRequirement> requirements = new ArrayList<>();

	private List<ExecplanIssue> issues = new ArrayList<>();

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

	public void setRequirements(List<ExecplanRequirement> requirements) {
		this.requirements = requirements;
	}

	public List<ExecplanIssue> getIssues() {
		return issues;
	}

	public void setIssues(List<ExecplanIssue> issues) {
		this.issues = issues;
	}

	/**
	 * Adds the requirements and issues of another occurrence of the same test case to these.
	 */
	public void mergeWith(ExecplanTestCase other) {
		// Duplicates are kept, so an entry already present in both lists appears twice. The other
		// test case is left unchanged, and a null one throws.
		requirements.addAll(other.requirements);
		issues.addAll(other.issues);
	}

	@Override
	public boolean equals(Object o) {
		// Only the id counts; name, reference and the lists are ignored, and two test cases with
		// null ids are equal. The hash also uses only the id, so changing the lists does not move
		// an entry within a hash set.
		return o instanceof ExecplanTestCase other && Objects.equals(id, other.id);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id);
	}
}

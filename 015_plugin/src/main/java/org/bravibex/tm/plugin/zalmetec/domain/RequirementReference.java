/*
 * Mutable pair of a requirement id and a path string, set by the constructor and changeable
 * through setters; without equals or hashCode, two instances holding the same values are not
 * equal.
 */
package org.bravibex.tm.plugin.zalmetec.domain;

public class RequirementReference {
	Long requirementId;
	String requirementPath;

	public RequirementReference(Long requirementId, String requirementPath) {
		this.requirementId = requirementId;
		this.requirementPath = requirementPath;
	}

	public Long getRequirementId() {
		return requirementId;
	}

	public void setRequirementId(Long requirementId) {
		this.requirementId = requirementId;
	}

	public String getRequirementPath() {
		return requirementPath;
	}

	public void setRequirementPath(String requirementPath) {
		this.requirementPath = requirementPath;
	}
}

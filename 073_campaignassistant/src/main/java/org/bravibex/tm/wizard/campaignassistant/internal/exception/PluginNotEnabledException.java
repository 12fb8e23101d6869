/*
 * An IllegalArgumentException whose message names the project id; the id, possibly null since it
 * is boxed, stays readable through getProjectId.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.exception;

public class PluginNotEnabledException extends IllegalArgumentException {
	private static final long serialVersionUID = -2997720338949930062L;

	private final Long projectId;

	public PluginNotEnabledException(Long projectId) {
		super("The campaign assistant is not enabled on target project " + projectId);
		this.projectId = projectId;
	}

	public Long getProjectId() {
		return projectId;
	}
}

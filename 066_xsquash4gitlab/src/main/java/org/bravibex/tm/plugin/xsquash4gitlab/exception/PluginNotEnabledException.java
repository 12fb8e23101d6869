/*
 * An unchecked IllegalArgumentException raised when the plugin is off for a project; it keeps the
 * project id, which may be null, and exposes it through getProjectId.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

public class PluginNotEnabledException extends IllegalArgumentException {
	private static final long serialVersionUID = -3058970414587948625L;


	private final Long projectId;

	public PluginNotEnabledException(Long projectId) {
		super("The plugin Xsquash4GitLab is not enabled on target project " + projectId);
		this.projectId = projectId;
	}

	public Long getProjectId() {
		return projectId;
	}
}

package org.bravibex.tm.plugin.zalmetec.exception;

/**
 * Raised when trying to call the api on a project where the plugin is not
 * enabled.
 * 
 *
 */
public class PluginNotEnabledException extends IllegalArgumentException {

	private static final long serialVersionUID = -2997120338949530062L;

	private final Long projectId;

	public PluginNotEnabledException(Long projectId) {
		// The message embeds the id as given; a null projectId yields "...target project null"
		// rather than failing.
		super(new StringBuilder("The plugin Xsquash4Jira is not enabled on target project ").append(projectId)
				.toString());
		this.projectId = projectId;
	}

	/**
	 * Project Id of the project (where the plugin is not enabled)
	 * 
	 * @return the project id
	 */
	public Long getProjectId() {
		return projectId;
	}
}

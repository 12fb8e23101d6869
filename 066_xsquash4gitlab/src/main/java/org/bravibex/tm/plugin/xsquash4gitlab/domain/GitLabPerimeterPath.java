package org.bravibex.tm.plugin.xsquash4gitlab.domain;

/**
 * Compares full paths of GitLab namespaces and projects.
 */
public final class GitLabPerimeterPath {

	private GitLabPerimeterPath() {
	}

	/**
	 * Whether a project of that full path may be in the perimeter: the perimeter is the project itself, or a group
	 * above it. Paths are compared without regard to case, as GitLab resolves them.
	 */
	public static boolean mayContainProject(String perimeter, String projectPathWithNamespace) {
		if (perimeter == null || projectPathWithNamespace == null) {
			return false;
		}
		// Both sides are trimmed and lower-cased, so " Group " matches group/x.
		String perimeterPath = perimeter.trim().toLowerCase();
		String projectPath = projectPathWithNamespace.trim().toLowerCase();
		// The added slash keeps group/app from matching group/application, which gives false.
		return projectPath.equals(perimeterPath) || projectPath.startsWith(perimeterPath + "/");
	}
}

package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Builds the paths of the Azure DevOps REST calls, relative to the bug tracker's URL (https://dev.azure.com or a
 * server's collection URL). Organization, project, team, process and type names are encoded here; the extra segments
 * given to {@link #buildWorkItemTypesBasePath} and the query values are taken as they are.
 */
public final class PathBuilder {

	private final StringBuilder path;

	private char querySeparator;

	private PathBuilder(String path) {
		this.path = new StringBuilder(path);
		// Only the raw extra segments of buildWorkItemTypesBasePath can bring a '?', since
		// encodeValue turns it into %3F.
		this.querySeparator = path.contains("?") ? '&' : '?';
	}

	private static PathBuilder of(String... segments) {
		// of("org", "_apis", "projects") gives "/org/_apis/projects". The leading slash joins onto
		// the bug tracker URL.
		return new PathBuilder("/" + String.join("/", segments));
	}

	public PathBuilder withQueryParam(String name, String value) {
		// Name and value are appended as given, so a value holding '&', '=' or '#' must be encoded
		// by the caller.
		path.append(querySeparator).append(name).append('=').append(value);
		querySeparator = '&';
		return this;
	}

	public String build() {
		return path.toString();
	}

	/**
	 * @return the value encoded for a path segment: "My project" gives "My%20project"
	 */
	public static String encodeValue(String value) {
		// URLEncoder encodes for forms, where a space becomes '+', which a path segment reads
		// literally. A real '+' is already %2B, so only spaces are affected.
		return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
	}

	public static PathBuilder buildConnectionDataPath(String organizationName) {
		return of(encodeValue(organizationName), "_apis", "connectionData");
	}

	public static PathBuilder buildProjectsPath(String organizationName) {
		return of(encodeValue(organizationName), "_apis", "projects");
	}

	public static PathBuilder buildProjectPath(String organizationName, String projectName) {
		return of(encodeValue(organizationName), "_apis", "projects", encodeValue(projectName));
	}

	public static PathBuilder buildProjectPropertiesPath(String organizationName, String projectId) {
		return of(encodeValue(organizationName), "_apis", "projects", encodeValue(projectId), "properties");
	}

	public static PathBuilder buildProcessPath(String organizationName, String processId) {
		return of(encodeValue(organizationName), "_apis", "work", "processes", encodeValue(processId));
	}

	public static PathBuilder buildProcessWorkItemTypesPath(String organizationName, String processId) {
		return of(encodeValue(organizationName), "_apis", "work", "processes", encodeValue(processId), "workitemtypes");
	}

	/**
	 * @return the path of the work item tracking resources of a project, {@code <org>/<project>/_apis/wit/<segments>}
	 */
	public static PathBuilder buildWorkItemTypesBasePath(String organizationName, String projectName, String... segments) {
		// The extra segments are joined with '/' and not encoded. With none, the path ends in a
		// slash: "/org/proj/_apis/wit/".
		return of(encodeValue(organizationName), encodeValue(projectName), "_apis", "wit",
			Arrays.stream(segments).collect(Collectors.joining("/")));
	}

	/**
	 * @return the path of a work item type of a project, which lists its fields
	 */
	public static PathBuilder buildWorkItemTypesFields(String organizationName, String projectName, String workItemType) {
		// The type name is encoded here because the base path takes its extra segments raw.
		return buildWorkItemTypesBasePath(organizationName, projectName, "workitemtypes", encodeValue(workItemType));
	}

	public static PathBuilder buildExpandedWorkItemFieldPath(String organizationName, String processId, String witRefName,
		String fieldRefName) {
		return of(encodeValue(organizationName), "_apis", "work", "processes", encodeValue(processId), "workItemTypes",
			encodeValue(witRefName), "fields", encodeValue(fieldRefName));
	}

	public static PathBuilder buildAllFieldsPath(String organizationName, String projectName) {
		return buildWorkItemTypesBasePath(organizationName, projectName, "fields");
	}

	public static PathBuilder buildLayoutPath(String organizationName, String processId, String witRefName) {
		return of(encodeValue(organizationName), "_apis", "work", "processes", encodeValue(processId), "workItemTypes",
			encodeValue(witRefName), "layout");
	}

	public static PathBuilder buildTeamsPath(String organizationName, String projectName) {
		return of(encodeValue(organizationName), "_apis", "projects", encodeValue(projectName), "teams");
	}

	public static PathBuilder buildTeamMembersPath(String organizationName, String projectName, String teamId) {
		return of(encodeValue(organizationName), "_apis", "projects", encodeValue(projectName), "teams",
			encodeValue(teamId), "members");
	}

	public static PathBuilder buildTemplatesPath(String organizationName, String projectId, String teamIdOrName) {
		// Templates belong to a team, so the team segment sits between the project and _apis.
		return of(encodeValue(organizationName), encodeValue(projectId), encodeValue(teamIdOrName), "_apis", "wit",
			"templates");
	}

	public static PathBuilder buildTemplatePath(String organizationName, String projectId, String teamIdOrName,
		String templateId) {
		return of(encodeValue(organizationName), encodeValue(projectId), encodeValue(teamIdOrName), "_apis", "wit",
			"templates", encodeValue(templateId));
	}
}

package org.bravibex.tm.plugin.xsquash4gitlab.service;

import jakarta.validation.constraints.NotNull;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.IterationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabMilestone;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy;

public class SyncedRequirementPathHelper {

	/**
	 * Retrieve the web path of an issue formated as the following:
	 * - /group-1/project-1/-/issues/1
	 * - /g1/p1/-/issues/2
	 * - /group-2/subgroupa/.../subgroupb/project-2/-/issues/2
	 * Or something similar with milestones.
	 * This method will retrieve the group path.
	 * - group-1/project-1
	 * - g1/p1
	 * - group-2/subgroupa/.../subgroupb/project-2
	 *
	 * @param webPath The GitLab's web path of an issue.
	 * @return the group path for the issue.
	 */
	public static String getRelativePathFromWebPath(String webPath) {
		// Parsing failures are rethrown as InvalidWebPathException so callers see one exception
		// type for any malformed web path.
		try {
			return getRelativePathFromWebPathUnsafe(webPath);
		} catch (IllegalArgumentException | StringIndexOutOfBoundsException ex) {
			throw new InvalidWebPathException("Cannot convert webPath into relative target folder path", ex);
		}
	}

	private static String getRelativePathFromWebPathUnsafe(String webPath) {

		// This String is a URL path part. Even if GitLab implicitly supports Windows (back)slashes too,
		// we should assume the separator to be an internet slash.
		String beforeResourceType = "/-/";

		int indexOfDiscriminator = webPath.indexOf(beforeResourceType);
		if (indexOfDiscriminator < 0) {
			throw new IllegalArgumentException("Received malformed webPath '%s'.".formatted(webPath));
		}
		// Index 1 skips the leading slash, and the cut stops at the first "/-/":
		// "/g1/p1/-/issues/2" gives "g1/p1". A path starting with "/-/" gives index 0 and
		// substring(1, 0) throws, which the caller wraps.
		return webPath.substring(1, indexOfDiscriminator).trim();
	}

	/**
	 * Retrieve paths from GitLab issues for folder creation.
	 * Depending on synchonisation settings, group names, milestones...
	 */
	public static Set<String> getTargetPaths(GitLabRemoteSynchronisation synchronisation, List<GitLabIssue> gitLabIssues) {
		// Only the three hierarchy values are handled; any other value returns the empty set.
		Set<String> foldersToCreate = new HashSet<>();
		switch (synchronisation.getSyncedRequirementHierarchy()) {
			// Issues with no iteration, or an iteration without a folder path, add no folder.
			case ITERATION ->
				// Let's fetch iterations title
				foldersToCreate = gitLabIssues.stream()
					.map(GitLabIssue::getIteration)
					.filter(Objects::nonNull)
					.map(IterationDto::getIterationFolderPath)
					.filter(Objects::nonNull)
					.collect(Collectors.toSet());
			case MILESTONE ->
				// Let's fetch projects version title => create corresponding directories for each
				foldersToCreate = gitLabIssues.stream()
					.map(GitLabIssue::getMilestone)
					.filter(Objects::nonNull)
					.map(GitLabMilestone::getTitleForPath)
					.filter(Objects::nonNull)
					.collect(Collectors.toSet());
			// Every issue yields a folder here; one malformed web path throws
			// InvalidWebPathException for the whole batch.
			case TREE ->
				// Let's fetch the group path of each issue => create corresponding directories for each
				foldersToCreate = gitLabIssues.stream()
					.map(GitLabIssue::getWebPath)
					.map(SyncedRequirementPathHelper::getRelativePathFromWebPath)
					.collect(Collectors.toSet());
		}
		return foldersToCreate;
	}

	/**
	 * Build the path of the requirement. First part is based on SyncedRequirementHierarchy setting and GitLab
	 * object then add rootFolderPath and requirement name.
	 *
	 * @param synchronisation Synchronisation object with hierarchy setting
	 * @param gitLabIssue     GitLab Issue
	 * @param requirementName Requirement name
	 * @param rootFolderPath  path to root folder
	 * @return the group folder path followed by the requirement name
	 */
	public static String buildRequirementPath(GitLabRemoteSynchronisation synchronisation, GitLabIssue gitLabIssue, String requirementName, String rootFolderPath) {
		// Example: root "Root", group path "g1/p1" and name "Req" give "Root/g1/p1/Req".
		return String.join("/", buildGroupFolderPath(synchronisation, gitLabIssue, rootFolderPath), requirementName);
	}

	/**
	 * Build the parent path of the Synced Requirement. As path depends on synchronisation setting,
	 * we have to build it.
	 */
	public static String buildGroupFolderPath(
		@NotNull GitLabRemoteSynchronisation synchronisation,
		@NotNull GitLabIssue gitLabIssue,
		@NotNull String rootFolderPath) {
		// Without an iteration or milestone, the requirement goes directly under the root folder.
		switch (synchronisation.getSyncedRequirementHierarchy()) {
			case ITERATION:
				IterationDto iteration = gitLabIssue.getIteration();
				if (iteration != null && iteration.getIterationFolderPath() != null) {
					return String.join("/", rootFolderPath, iteration.getIterationFolderPath());
				} else {
					return rootFolderPath;
				}
			case MILESTONE:
				GitLabMilestone milestone = gitLabIssue.getMilestone();
				if (milestone != null) {
					return String.join("/", rootFolderPath, milestone.getTitleForPath());
				} else {
					return rootFolderPath;
				}
			case TREE:
				// Example: root "Root" and web path "/g1/p1/-/issues/2" give "Root/g1/p1".
				return String.join("/", rootFolderPath, getRelativePathFromWebPath(gitLabIssue.getWebPath()));
			default: {
				return rootFolderPath;
			}
		}
	}

	/**
	 * Indicates that the URL contained an unexpected value. Whether it is expected to be an invalid path,
	 * or whether there is a bug in the project needs more info.
	 */
	static class InvalidWebPathException extends RuntimeException {
		public InvalidWebPathException(String message, RuntimeException cause) {
			super(message, cause);
		}
	}

	private SyncedRequirementPathHelper() {
		// Static helper only; a constructor call fails even through reflection.
		throw new IllegalStateException("This class is not meant to be instantiated.");
	}
}

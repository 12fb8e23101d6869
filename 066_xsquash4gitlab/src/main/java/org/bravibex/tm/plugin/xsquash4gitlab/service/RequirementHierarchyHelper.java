package org.bravibex.tm.plugin.xsquash4gitlab.service;

import static java.util.Objects.isNull;
import static org.bravibex.tm.core.foundation.lang.PathUtils.splitPath;
import static org.bravibex.tm.core.foundation.lang.PathUtils.unescapePathPartSlashes;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSelectType.ISSUE;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy.ITERATION;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy.MILESTONE;
import static org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy.TREE;
import static org.bravibex.tm.plugin.xsquash4gitlab.service.SyncedRequirementPathHelper.buildGroupFolderPath;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSelectType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;

import xsquash4gitlab.org.jetbrains.annotations.NotNull;

/**
 * Stateless helper that decides whether a synced requirement should be relocated after a
 * synchronisation.
 */
public final class RequirementHierarchyHelper {

	/**
	 * Raw wildcard values whose matching milestones change over time rather than naming a fixed
	 * milestone.
	 */
	private static final List<String> MILESTONE_TIMESTAMP_RAW_VALUES = Arrays.asList(
		MilestoneWildcardId.STARTED.rawValue(),
		MilestoneWildcardId.UPCOMING.rawValue()
	);

	private RequirementHierarchyHelper() {
		// Throws even when called by reflection, so the class is only ever used through its static
		// methods.
		throw new IllegalStateException("This class is not meant to be instantiated");
	}

	/**
	 * Should move the currentRequirementPath iff
	 * <ul>
	 * <li>the issue has remote modifications</li>
	 * <li>hierarchy is organised by iteration, milestone or tree</li>
	 * <li>issue is still in the perimeter, or the perimeter is restricted to a timestamp-based milestone</li>
	 * <li>current path is a descendant of the synchronisation root folder</li>
	 * <li>TM-path has changed for this group hierarchy</li>
	 * </ul>
	 */
	public static boolean shouldMoveSyncedRequirement(
		@NotNull GitLabRemoteSynchronisation synchronisation,
		@NotNull String rootFolderPath,
		@NotNull String currentRequirementPath,
		boolean isGitLabIssueStillInPerimeter,
		@NotNull GitLabIssue gitLabIssue,
		boolean hasRemoteModifications
	) {
		// 1 - Issue has remote modifications
		if (!hasRemoteModifications) {
			return false;
		}

		// Only Iteration, Milestone and Tree hierarchies are handled
		if (!isOrganisedByIterationMilestoneOrTree(synchronisation)) {
			return false;
		}

		/*
		 * 2 - Requirement is still in the perimeter, OR
		 * is in perimeter defined only by a MILESTONE with timestamped wildcard
		 */
		if (!isGitLabIssueStillInPerimeter && !isRestrictedToTimestampedMilestone(synchronisation)) {
			return false;
		}

		// 3 - TM-path is a descendant of the synchronisation root folder
		List<String> currentPathSegments = toSegments(currentRequirementPath);
		List<String> rootFolderSegments = toSegments(rootFolderPath);
		boolean isRequirementDescendantOfRootFolder = startsWith(currentPathSegments, rootFolderSegments);
		if (!isRequirementDescendantOfRootFolder) {
			return false;
		}

		// Built only after the descendant check, because the expected group folders are computed
		// under the same root folder.
		List<String> groupFolderSegments = toSegments(buildGroupFolderPath(synchronisation, gitLabIssue, rootFolderPath));
		// 4 - Requirement has no Iteration nor Milestone and is not in the root folder
		if (isOrganisedByIteration(synchronisation) && issueHasNoIterationAndCurrentGroupFolderPathIsNotRootFolder(gitLabIssue, currentPathSegments, rootFolderSegments)) {
			return true;
		}

		// Same rule as for iterations, applied to milestone hierarchies.
		if (isOrganisedByMilestone(synchronisation) && issueHasNoMilestoneAndCurrentGroupFolderPathIsNotRootFolder(gitLabIssue, currentPathSegments, rootFolderSegments)) {
			return true;
		}

		// 5 - (Iteration or Milestone) current path contains the group folders: already at the right place
		if (isOrganisedByIterationOrMilestone(synchronisation) && currentRequirementPathContainsGroupFolderPath(currentPathSegments, groupFolderSegments)) {
			return false;
		}

		// 6 - Move only if the current path is not under the expected group folder path
		return !startsWith(currentPathSegments, groupFolderSegments);
	}

	private static List<String> toSegments(String escapedPath) {
		// Splits first and unescapes afterwards, so an escaped slash inside a folder name stays
		// within one segment instead of creating a new level.
		return unescapePathPartSlashes(Arrays.asList(splitPath(escapedPath)));
	}

	private static boolean startsWith(List<String> segments, List<String> prefix) {
		// An empty prefix matches any path. Equal lists also match, so a path counts as a
		// descendant of itself.
		if (segments.size() >= prefix.size() && segments.subList(0, prefix.size()).equals(prefix)) {
			return true;
		}
		return false;
	}

	private static boolean isOrganisedByIterationMilestoneOrTree(@NotNull GitLabRemoteSynchronisation synchronisation) {
		return Arrays.asList(ITERATION, MILESTONE, TREE).contains(synchronisation.getSyncedRequirementHierarchy());
	}

	private static boolean isOrganisedByIterationOrMilestone(@NotNull GitLabRemoteSynchronisation synchronisation) {
		return Arrays.asList(ITERATION, MILESTONE).contains(synchronisation.getSyncedRequirementHierarchy());
	}

	private static boolean isOrganisedByIteration(@NotNull GitLabRemoteSynchronisation synchronisation) {
		return ITERATION.equals(synchronisation.getSyncedRequirementHierarchy());
	}

	private static boolean isOrganisedByMilestone(@NotNull GitLabRemoteSynchronisation synchronisation) {
		return MILESTONE.equals(synchronisation.getSyncedRequirementHierarchy());
	}

	private static boolean issueHasNoMilestoneAndCurrentGroupFolderPathIsNotRootFolder(
		GitLabIssue issue, List<String> currentPathSegments, List<String> rootFolderSegments
	) {
		if (isNull(issue.getMilestone()) && currentGroupFolderPathIsNotRootFolder(currentPathSegments, rootFolderSegments)) {
			return true;
		}
		return false;
	}

	private static boolean issueHasNoIterationAndCurrentGroupFolderPathIsNotRootFolder(
		GitLabIssue issue, List<String> currentPathSegments, List<String> rootFolderSegments
	) {
		if (isNull(issue.getIteration()) && currentGroupFolderPathIsNotRootFolder(currentPathSegments, rootFolderSegments)) {
			return true;
		}
		return false;
	}

	private static boolean currentGroupFolderPathIsNotRootFolder(List<String> currentPathSegments, List<String> rootFolderSegments) {
		// Drops the last segment, the requirement's own name, so the result is the folder holding
		// it. Math.max keeps an empty path from giving a negative index. Example: ["root","Sprint
		// 1","Req"] gives ["root","Sprint 1"].
		List<String> currentGroupFolderSegments = currentPathSegments.subList(0, Math.max(0, currentPathSegments.size() - 1));
		return !rootFolderSegments.equals(currentGroupFolderSegments);
	}

	private static boolean currentRequirementPathContainsGroupFolderPath(List<String> currentPathSegments, List<String> groupFolderSegments) {
		// This is a membership test, not a prefix test: every group folder segment must appear
		// somewhere in the current path, in any order and at any depth. Duplicate segment names
		// collapse in the set.
		return new HashSet<>(currentPathSegments).containsAll(groupFolderSegments);
	}

	/**
	 * <p>Checks if <code>synchronisation</code> perimeter is defined as
	 * ({@link GitLabRemoteSelectType#ISSUE} + {@link SyncedRequirementHierarchy#MILESTONE}) with a timestamp-based milestone {@link MilestoneWildcardId};
	 * <p> In that case, filtered {@link GitLabIssue}s may drift in-and-out of perimeter over time,
	 * so their automated relocation might be requested.
	 *
	 * @return true if  ({@link GitLabRemoteSelectType#ISSUE} + {@link SyncedRequirementHierarchy#MILESTONE}) with a timestamp-based milestone {@link MilestoneWildcardId} ( could be {@link MilestoneWildcardId#STARTED} or {@link MilestoneWildcardId#UPCOMING} )
	 */
	static boolean isRestrictedToTimestampedMilestone(GitLabRemoteSynchronisation synchronisation) {
		// All three conditions are required: an ISSUE select type, a MILESTONE hierarchy, and at
		// least one MILESTONE filter value containing STARTED or UPCOMING. Any other filter ids
		// are ignored.
		if (ISSUE.name().equals(synchronisation.getRemoteSynchronisation().getSelectType())
			&& SyncedRequirementHierarchy.MILESTONE.equals(synchronisation.getSyncedRequirementHierarchy())
			&& synchronisation.getFilterValues().stream()
			.filter(fv -> SynchronisationFilterValueId.MILESTONE.name().equals(fv.getId()))
			.anyMatch(fv -> fv.getStringValues().stream().anyMatch(MILESTONE_TIMESTAMP_RAW_VALUES::contains))
		) {
			return true;
		}
		return false;
	}
}

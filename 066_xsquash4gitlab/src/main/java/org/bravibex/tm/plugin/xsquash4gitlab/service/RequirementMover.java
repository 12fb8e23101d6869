/*
 * Moves synchronised requirements whose GitLab issue changed remotely into the folder that issue
 * now maps to. This only happens when the synchronisation is restricted to a timestamped
 * milestone. moveMisplacedRequirements keeps only issues still present remotely, loads their sync
 * extenders by remote key and sync id, and keeps those with remote modifications. It then checks
 * each requirement's current path against the root target folder to decide which are misplaced.
 * The misplaced ones are grouped by target folder path, those folders are ensured to exist, and
 * each group is moved with one navigation-service call.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.finder.RemoteRequirementFinder;
import org.bravibex.tm.service.clipboard.model.ClipboardPayload;
import org.bravibex.tm.service.internal.library.HibernatePathService;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.requirement.RequirementLibraryNavigationService;

/**
 * Service in charge of moving main requirements from their current folder to the appropriate folder.
 */
@Service("squash.tm.plugin.xsquash4gitlab.RequirementMover")
@Transactional
public class RequirementMover {

	private final RequirementSyncExtenderDao requirementSyncExtenderDao;
	private final HibernatePathService hibernatePathService;
	private final RequirementLibraryNavigationService requirementLibraryNavigationService;
	private final SynchronizedFolderService synchronizedFolderService;

	public RequirementMover(
		RequirementSyncExtenderDao requirementSyncExtenderDao,
		HibernatePathService hibernatePathService,
		RequirementLibraryNavigationService requirementLibraryNavigationService,
		SynchronizedFolderService synchronizedFolderService) {
		this.requirementSyncExtenderDao = requirementSyncExtenderDao;
		this.hibernatePathService = hibernatePathService;
		this.requirementLibraryNavigationService = requirementLibraryNavigationService;
		this.synchronizedFolderService = synchronizedFolderService;
	}

	public void moveMisplacedRequirements(
		GitLabRemoteSynchronisation synchronisation,
		Map<String, Optional<GitLabIssue>> unprocessedGitLabIssues) {

		// With any other setting nothing is moved, so neither the DAO nor the path services are
		// queried.
		if (!RequirementHierarchyHelper.isRestrictedToTimestampedMilestone(synchronisation)) {
			return;
		}

		final List<MoveCandidate> candidates = findRemotelyModifiedRequirements(synchronisation, unprocessedGitLabIssues);
		if (candidates.isEmpty()) {
			return;
		}

		// The root folder path is resolved once and reused both for the misplacement check and for
		// building each group's target folder path.
		final Long rootFolderId = synchronizedFolderService.getRootTargetFolderId(synchronisation.getRemoteSynchronisation());
		final String rootFolderPath = getFolderPath(rootFolderId);
		// The loop below pairs currentPaths.get(i) with candidates.get(i), so this list must have
		// the same size and order as the requirement ids passed in.
		final List<String> currentPaths = hibernatePathService.buildRequirementsPaths(
			candidates.stream().map(MoveCandidate::requirementId).toList());

		final List<MoveCandidate> requirementsToMove = new ArrayList<>();
		for (int i = 0; i < candidates.size(); i++) {
			MoveCandidate candidate = candidates.get(i);
			if (RequirementHierarchyHelper.shouldMoveSyncedRequirement(
				synchronisation,
				rootFolderPath,
				currentPaths.get(i),
				false, // All fetched issue is present on remote
				candidate.issue(),
				true)) {
				requirementsToMove.add(candidate);
			}
		}

		moveRequirements(synchronisation, rootFolderPath, requirementsToMove);
	}

	private List<MoveCandidate> findRemotelyModifiedRequirements(
		GitLabRemoteSynchronisation synchronisation,
		Map<String, Optional<GitLabIssue>> unprocessedGitLabIssues) {

		// Empty Optionals are issues no longer found remotely and are dropped here. LinkedHashMap
		// keeps the caller's key order, so the candidate order follows it too.
		final Map<String, GitLabIssue> stillExistingIssues = new LinkedHashMap<>();
		unprocessedGitLabIssues.forEach((key, issue) -> issue.ifPresent(present -> stillExistingIssues.put(key, present)));

		// Returning early avoids a DAO query with an empty key set.
		if (stillExistingIssues.isEmpty()) {
			return List.of();
		}
		final Map<String, RequirementSyncExtender> extenders = requirementSyncExtenderDao.findByRemoteKeysAndSyncId(
			stillExistingIssues.keySet(), synchronisation.getRemoteSynchronisation().getId());

		final List<MoveCandidate> candidates = new ArrayList<>();
		stillExistingIssues.forEach((key, issue) -> {
			// A key with no extender for this synchronisation has no synced requirement and is
			// skipped.
			final RequirementSyncExtender extender = extenders.get(key);
			if (extender != null && RemoteRequirementFinder.hasRemoteModifications(issue, extender)) {
				candidates.add(new MoveCandidate(extender.getRequirement().getId(), issue));
			}
		});
		return candidates;
	}

	/**
	 * Moves the given requirements into the folders matching their group path, creating these folders if needed.
	 */
	public void moveRequirements(
		GitLabRemoteSynchronisation synchronisation,
		String rootFolderPath,
		List<MoveCandidate> requirementsToMove
	) {
		if (requirementsToMove.isEmpty()) {
			return;
		}

		// Requirements are grouped by target folder path so each folder gets a single move. For
		// example, with MILESTONE hierarchy and root "P/Reqs", two issues whose milestone path
		// title is "v1" both land under key "P/Reqs/v1". LinkedHashMap keeps the first-seen order
		// of folders for the moves.
		Map<String, List<Long>> requirementIdsByFolderPath = requirementsToMove.stream()
			.collect(Collectors.groupingBy(candidate ->
					SyncedRequirementPathHelper.buildGroupFolderPath(synchronisation, candidate.issue(), rootFolderPath),
				LinkedHashMap::new,
				Collectors.mapping(MoveCandidate::requirementId, Collectors.toList())
			));
		// Every grouped folder path is created if absent before any move, and the returned map
		// supplies the folder id for each path.
		Map<String, Long> folderIdByPath = synchronizedFolderService.ensureFoldersExist(requirementIdsByFolderPath.keySet());

		requirementIdsByFolderPath.forEach((folderPath, requirementIds) ->
			// Move all requirements that are in the wrong folders to their proper location
			moveRequirementsToFolder(folderIdByPath.get(folderPath), requirementIds)
		);
	}

	private void moveRequirementsToFolder(Long folderId, List<Long> requirementIds) {
		// The clipboard payload and the id array are built from the same list, so they always
		// describe the same requirements.
		ClipboardPayload clipboardPayload = ClipboardPayload.fromEntityReferences(
			requirementIds.stream()
				.map(id -> new EntityReference(EntityType.REQUIREMENT, id))
				.toList());
		requirementLibraryNavigationService.moveNodesToFolder(
			folderId,
			requirementIds.toArray(Long[]::new),
			null,
			clipboardPayload);
	}

	/**
	 * For a given GitLab issue and version name, build the full path of the requirement in the project.
	 * If root folder is restricted, path must start from it or else it will have an invalid path with root included
	 */
	public String buildRequirementPath(
		GitLabRemoteSynchronisation synchronisation,
		GitLabIssue gitLabIssue,
		String rootFolderPath) {
		// The issue title becomes the requirement name. It is escaped with
		// PathUtils.escapePathPart before being joined into the '/'-separated path.
		String escapedVersionName = PathUtils.escapePathPart(gitLabIssue.getTitle());
		return SyncedRequirementPathHelper.buildRequirementPath(synchronisation, gitLabIssue, escapedVersionName, rootFolderPath);
	}

	public String getFolderPath(Long folderId) {
		// The same path form is used as rootFolderPath when comparing and building requirement
		// paths.
		return requirementLibraryNavigationService.getPathAsString(folderId);
	}
}

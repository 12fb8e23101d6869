package org.bravibex.tm.plugin.xsquash4gitlab.service;

import jakarta.inject.Named;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtenderType;
import org.bravibex.tm.domain.requirement.RequirementLibrary;
import org.bravibex.tm.domain.requirement.RequirementLibraryNode;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.IterationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabMilestone;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy;
import org.bravibex.tm.service.internal.repository.RequirementFolderDao;
import org.bravibex.tm.service.internal.repository.RequirementFolderSyncExtenderDao;
import org.bravibex.tm.service.internal.repository.RequirementLibraryDao;
import org.bravibex.tm.service.internal.requirement.dto.RequirementFolderSyncExtenderDto;
import org.bravibex.tm.service.library.FolderModificationService;
import org.bravibex.tm.service.requirement.RequirementFolderPathResolver;

/**
 * This service handles the folder synchronization.
 *
 */
@Service("squash.tm.plugin.xsquash4gitlab.SynchronizedFolderService")
@Transactional
public class SynchronizedFolderService {
	private static final Logger LOGGER = LoggerFactory.getLogger(SynchronizedFolderService.class);
	private final RequirementFolderSyncExtenderDao gitLabFolderSyncExtenderDao;
	private final RequirementFolderPathResolver requirementFolderPathResolver;
	private final RequirementFolderDao requirementFolderDao;
	private final RequirementLibraryDao requirementLibraryDao;
	private final FolderModificationService<RequirementFolder> folderModificationService;

	@PersistenceContext
	private EntityManager entityManager;

	public SynchronizedFolderService(RequirementFolderSyncExtenderDao gitLabFolderSyncExtenderDao,
		RequirementFolderPathResolver requirementFolderPathResolver,
		RequirementFolderDao requirementFolderDao,
		RequirementLibraryDao requirementLibraryDao,
		@Named("bravibex.tm.service.RequirementFolderModificationService") FolderModificationService<RequirementFolder> folderModificationService) {
		this.gitLabFolderSyncExtenderDao = gitLabFolderSyncExtenderDao;
		this.requirementFolderPathResolver = requirementFolderPathResolver;
		this.requirementFolderDao = requirementFolderDao;
		this.requirementLibraryDao = requirementLibraryDao;
		this.folderModificationService = folderModificationService;
	}

	/**
	 * <p>
	 * Prepares (creates and binds to synchronisation extender if missing) the requirement folder that will be used
	 * as target folder for the synchronised requirements when the synchronisation gets launched.
	 * </p>
	 *
	 * @param remoteSynchronisation the {@link RemoteSynchronisation}
	 * @return the requirement folder that will be used as target folder
	 */
	public Long prepareRootTargetFolder(RemoteSynchronisation remoteSynchronisation) {
		// An existing TARGET extender short-circuits the method, so the synchronisation path is
		// not re-read once the root folder is bound. Moving that path later does not move the
		// bound folder.
		RequirementFolderSyncExtenderDto extender = gitLabFolderSyncExtenderDao
			.findRootReqFolderByRemoteSynchronisationId(remoteSynchronisation.getId());
		if (extender != null) {
			return extender.requirementFolderId();
		}

		String synchronisationPath = GitLabRemoteSynchronisation.getSynchronisationPath(remoteSynchronisation);
		// This creates the folder and any missing parents, then binds it with a null remote folder
		// ID, which marks it as the root target rather than a sprint folder.
		Long newFolderId = ensureFolderExist(synchronisationPath);
		RequirementFolder folder = requirementFolderDao.findById(newFolderId);
		createSyncExtender(folder, null, remoteSynchronisation, RequirementFolderSyncExtenderType.TARGET);

		return newFolderId;
	}

	/**
	 * Find the folder that owns all subfolders, i.e. the root of the requirement in Squash.
	 *
	 * @param remoteSynchronisation The actual remote sync instance (with ID)
	 * @return the ID of the folder that acts as the root folder, e.g. the one containing {@code root/milestones/some
	 * 		milestone}
	 */
	public Long getRootTargetFolderId(RemoteSynchronisation remoteSynchronisation) {
		// Unlike prepareRootTargetFolder, this never creates anything. It fails when no root
		// extender exists, so prepareRootTargetFolder must have run first.
		if (remoteSynchronisation == null) {
			throw new IllegalArgumentException("Expected a non-null remote synchronisation");
		}
		RequirementFolderSyncExtenderDto extender = gitLabFolderSyncExtenderDao
			.findRootReqFolderByRemoteSynchronisationId(remoteSynchronisation.getId());
		if (extender == null) {
			throw new IllegalStateException("Expected a synchronised folder to exist for remote sync with ID "
				+ remoteSynchronisation.getId());
		}
		return extender.requirementFolderId();
	}

	/**
	 * <p>
	 * Creates requirement folders to serve as target folder for the synchronised requirements when the
	 * synchronisation gets launched or as grouping folder in the case of sprint -> requirement mapping.
	 * </p>
	 *
	 * @param gitLabRemoteSynchronisation the squash TM {@link GitLabRemoteSynchronisation}
	 * @param gitLabIssues                the gitlab issues
	 */
	public void prepareSubFolders(GitLabRemoteSynchronisation gitLabRemoteSynchronisation, List<GitLabIssue> gitLabIssues) {
		Set<String> foldersToCreate = SyncedRequirementPathHelper.getTargetPaths(gitLabRemoteSynchronisation, gitLabIssues);

		// ITERATION and MILESTONE folders are bound to their remote entity through SPRINT
		// extenders. TREE only creates the folders and binds nothing. Any other hierarchy creates
		// no sub folder.
		switch (gitLabRemoteSynchronisation.getSyncedRequirementHierarchy()) {
			case ITERATION -> createSubFolders(foldersToCreate, gitLabRemoteSynchronisation, gitLabIssues,
				GitLabIssue::getIteration,
				IterationDto::getIterationFolderPath,
				IterationDto::getId);
			case MILESTONE -> createSubFolders(foldersToCreate, gitLabRemoteSynchronisation, gitLabIssues,
				GitLabIssue::getMilestone,
				GitLabMilestone::getTitleForPath,
				GitLabMilestone::getId);
			case TREE -> createSubFoldersForTree(gitLabRemoteSynchronisation, foldersToCreate);
			default -> {
				// flat hierarchy: no sub folder
			}
		}
	}

	private <T> void createSubFolders(Set<String> foldersToCreate,
		GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
		List<GitLabIssue> gitLabIssues,
		Function<GitLabIssue, T> entityExtractor,
		Function<T, String> folderPathExtractor,
		Function<T, String> idExtractor) {
		Map<String, String> folderNameByRemoteId = mapRemoteIdsToFolderNames(
			foldersToCreate, gitLabIssues, entityExtractor, folderPathExtractor, idExtractor);
		// If no issue maps to a folder path, the method returns before querying extenders, so
		// there is no lookup with an empty ID set.
		if (folderNameByRemoteId.isEmpty()) {
			return;
		}

		// A remote entity is identified by its remote ID. Given a remote entity, we must step 1/ create a folder if
		// none are bound to the entity; 2/ rename the existing folder if the entity name has changed.
		Map<String, RequirementFolderSyncExtenderDto> existingFolders = gitLabFolderSyncExtenderDao
			.findSprintReqFolderByRemoteSyncIdAndRemoteSprintId(gitLabRemoteSynchronisation.getRemoteSynchronisation()
				.getId(), folderNameByRemoteId.keySet());

		// Renaming runs before creation, and only on extenders that already exist. Folders created
		// in this same call are therefore never renamed.
		renameFoldersWhoseRemoteNameChanged(existingFolders.values(), folderNameByRemoteId);

		// Only remote IDs with no extender bound yet get a new folder. This makes repeated runs
		// idempotent for entities seen before.
		Set<String> remoteIdsToCreate = folderNameByRemoteId.keySet().stream()
			.filter(remoteId -> !existingFolders.containsKey(remoteId))
			.collect(Collectors.toSet());

		if (remoteIdsToCreate.isEmpty()) {
			return;
		}

		createFoldersWithExtenders(gitLabRemoteSynchronisation, folderNameByRemoteId, remoteIdsToCreate);
	}

	/**
	 * When the name of a linked entity changes, its related folder name must be updated.
	 * <p>The detection compares the current folder names with the last part of their expected path.
	 * A folder keeps its name when a sibling node already holds the expected one.</p>
	 *
	 * @param existingExtenders    the {@link RequirementFolderSyncExtender} to process
	 * @param folderPathByRemoteId map of target folder paths, indexed by remote ID
	 */
	private void renameFoldersWhoseRemoteNameChanged(Collection<RequirementFolderSyncExtenderDto> existingExtenders,
													 Map<String, String> folderPathByRemoteId) {
		if (existingExtenders.isEmpty()) {
			return;
		}

		// Index by folder ID so that they can be fetched in one go and matched with the extender.
		Map<Long, String> remoteIdByFolderId = existingExtenders.stream()
			.collect(Collectors.toMap(
				RequirementFolderSyncExtenderDto::requirementFolderId,
				RequirementFolderSyncExtenderDto::remoteFolderId)
			);

		// The folders are loaded in one query. Each loaded folder ID maps back to the remote ID of
		// its extender, so the expected path can be looked up by that remote ID.
		for (RequirementFolder folder : requirementFolderDao.findAllByIds(remoteIdByFolderId.keySet())) {
			String remoteId = remoteIdByFolderId.get(folder.getId());
			// The folder name is compared with the unescaped last segment of its path. For
			// example, a path of "root/a~/b" gives the expected name "a/b".
			String expectedName = leafFolderName(folderPathByRemoteId.get(remoteId));

			if (!expectedName.equals(folder.getName())) {
				renameFolder(folder, expectedName, remoteId);
			}
		}
	}

	private void renameFolder(RequirementFolder folder, String expectedName, String remoteId) {
		// Renaming onto a name already used by a sibling is not attempted. The folder keeps its
		// old name and a warning is logged, and the run carries on.
		if (!isNameAvailableAmongSiblings(folder, expectedName)) {
			LOGGER.warn("Synchronised folder {} bound to remote entity {} keeps its name '{}': a sibling node is already named '{}'.",
				folder.getId(), remoteId, folder.getName(), expectedName);
			return;
		}

		folderModificationService.renameFolder(folder.getId(), expectedName);
	}

	private boolean isNameAvailableAmongSiblings(RequirementFolder folder, String name) {
		RequirementFolder parentFolder = requirementFolderDao.findByContent(folder);
		if (parentFolder != null) {
			return parentFolder.isContentNameAvailable(name);
		} else {
			// A folder with no parent folder is looked up as a root node of a library. If it is in
			// neither place, the name counts as available.
			RequirementLibrary library = requirementLibraryDao.findByRootContent(folder);
			if (library == null) {
				return true;
			}
			return library.isContentNameAvailable(name);
		}
	}

	/**
	 * Given an escaped folder path, returns last part of the path unescaped, i.e. the milestone/iteration name.
	 *
	 * @param escapedFolderPath a Squash folder path where milestones/iterations names are escaped,
	 *                          e.g. {@code targetRoot/my~/mil~~estone}
	 * @return the milestone/iteration name unescaped, e.g. {@code my/mil~estone}
	 */
	private static String leafFolderName(String escapedFolderPath) {
		String[] segments = PathUtils.splitPath(escapedFolderPath);
		// The path is split on unescaped slashes, so an escaped slash inside a name stays part of
		// the last segment until it is unescaped here.
		return PathUtils.unescapePathPartSlashes(segments[segments.length - 1]);
	}

	private static <T> Map<String, String> mapRemoteIdsToFolderNames(Set<String> foldersToCreate,
																	  List<GitLabIssue> gitLabIssues,
																	  Function<GitLabIssue, T> entityExtractor,
																	  Function<T, String> folderPathExtractor,
																	  Function<T, String> idExtractor) {
		// First map GitLab entity path to remote id
		Map<String, String> folderPathToRemoteId = gitLabIssues.stream()
			.map(entityExtractor)
			.filter(Objects::nonNull)
			.collect(Collectors.toMap(
				folderPathExtractor,
				entity -> extractIdAsStringFromGitLabId(idExtractor.apply(entity)),
				(existing, s) -> existing)
			);

		// Map path as computed by SyncedRequirementPathHelper to remote id and filter path that we don't want to create
		// folderNameByRemoteId is a map of folder path indexed by remote id.
		return foldersToCreate.stream()
			.map(folder -> Map.entry(folderPathToRemoteId.get(folder), folder))
			.filter(entry -> entry.getKey() != null)
			.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
	}

	private void createFoldersWithExtenders(GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
											 Map<String, String> folderNameByRemoteId,
											 Set<String> remoteIdsToCreate) {
		String syncPath = gitLabRemoteSynchronisation.getSynchronisationPath();

		// First create an index by folder path.
		// Two distinct remote sprints might result in the same folder path due to invalid sprint names
		// Keep first sprint and emit a warning
		Map<String, String> remoteIdByFullPath = remoteIdsToCreate.stream()
			.collect(Collectors.toMap(
					remoteId -> buildFullPath(syncPath, folderNameByRemoteId.get(remoteId)),
					Function.identity(),
					(firstRemoteId, ignoredRemoteId) -> {
						LOGGER.warn("Remote entities {} and {} target the same synchronised folder. Only {} is bound to it.",
							firstRemoteId, ignoredRemoteId, firstRemoteId);
						return firstRemoteId; // only keep first sprint
					}
				));
		// All target paths are resolved in one call, and missing folders are created. Lookups
		// below use the returned map, so every key of remoteIdByFullPath is expected to have an ID
		// in it.
		Map<String, Long> folderIdByPath = requirementFolderPathResolver.ensureFoldersExist(remoteIdByFullPath.keySet());
		Map<Long, RequirementFolder> folders = requirementFolderDao.findAllByIds(folderIdByPath.values()).stream()
			.collect(Collectors.toMap(RequirementLibraryNode::getId, Function.identity()));

		RemoteSynchronisation remoteSynchronisation = gitLabRemoteSynchronisation.getRemoteSynchronisation();
		remoteIdByFullPath.forEach((fullPath, remoteId) -> {
			Long folderId = folderIdByPath.get(fullPath);
			RequirementFolder folder = folders.get(folderId);
			createSyncExtender(folder, remoteId, remoteSynchronisation, RequirementFolderSyncExtenderType.SPRINT);
		});
	}

	private void createSubFoldersForTree(GitLabRemoteSynchronisation gitLabRemoteSynchronisation, Set<String> foldersToCreate) {
		String synchroPath = gitLabRemoteSynchronisation.getSynchronisationPath();
		Set<String> paths = foldersToCreate.stream()
			.map(folder -> buildFullPath(synchroPath, folder))
			.collect(Collectors.toSet());

		// No extenders are created, so tree folders are never renamed by a later synchronisation.
		requirementFolderPathResolver.ensureFoldersExist(paths);
	}

	private String buildFullPath(String synchronisationPath, String folder) {
		// The folder argument is appended as it is, so it must already be escaped. For example,
		// "root" and "my~/ms" give "root/my~/ms".
		return "%s/%s".formatted(synchronisationPath, folder);
	}

	/**
	 * Returns the id of the folder of the given path and creates folders as needed.
	 */
	public Long ensureFolderExist(String path) {
		return requirementFolderPathResolver.ensureFolderExist(path);
	}

	/**
	 * Returns the id of the folder of the given paths and creates folders as needed.
	 */
	public Map<String, Long> ensureFoldersExist(Set<String> paths) {
		return requirementFolderPathResolver.ensureFoldersExist(paths);
	}

	private void createSyncExtender(RequirementFolder requirementFolder,
									 String remoteFolderId,
									 RemoteSynchronisation remoteSynchronisation,
									 RequirementFolderSyncExtenderType type) {
		RequirementFolderSyncExtender syncExtender = new RequirementFolderSyncExtender();
		syncExtender.setRequirementFolder(requirementFolder);
		syncExtender.setType(type);
		syncExtender.setRemoteFolderId(remoteFolderId);
		syncExtender.setRemoteSynchronisation(remoteSynchronisation);
		// The extender is persisted with this service's transaction. It stays unwritten, and
		// unseen by DAO queries that skip a flush, until that transaction flushes or commits.
		entityManager.persist(syncExtender);
	}

	private static String extractIdAsStringFromGitLabId(String gitLabId) {
		String[] parts = gitLabId.split("/");
		return parts[parts.length - 1];
	}
}

/*
 * Manages the current user's saved search views within a workspace. It creates, lists, counts,
 * looks up by name, redefines, renames, deletes and reorders them, and turns tree node references
 * into search scope entities. Methods that take a workspace code resolve it first and answer 404
 * when it is unknown. Every public method then checks that the user can read at least one project.
 * Queries are keyed by the current user's id. Renames and definition updates change the entity
 * returned by the DAO inside the class-wide transaction, with no explicit save call, and ordering
 * after a delete or move is left to the separate position DAO.
 */
package org.bravibex.tm.service.internal.search;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.springframework.http.HttpStatus;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.NodeReference;
import org.bravibex.tm.domain.search.SavedView;
import org.bravibex.tm.domain.search.SavedViewWorkspace;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.exception.RequiredFieldException;
import org.bravibex.tm.exception.search.SavedViewLimitReachedException;
import org.bravibex.tm.exception.search.SavedViewNameAlreadyInUseException;
import org.bravibex.tm.exception.search.SavedViewNameTooLongException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.display.workspace.tree.MultipleHierarchyTreeBrowser;
import org.bravibex.tm.service.internal.display.grid.DataRow;
import org.bravibex.tm.service.internal.repository.SavedViewDao;
import org.bravibex.tm.service.project.ProjectFinder;
import org.bravibex.tm.service.search.SavedViewService;
import org.bravibex.tm.service.search.SearchDefinition;
import org.bravibex.tm.service.search.SearchScopeEntity;
import org.bravibex.tm.service.user.UserAccountService;

/**
 * Implementation of {@link SavedViewService}.
 *
 * <p>A user only ever manages his/her own saved views: a view belonging to someone else is
 * treated as missing.
 *
 * <p>Every use-case, read-only ones included, is backed by the {@link ExperimentalFeatureEnabled}
 * annotation, so nothing of this experimental feature is reachable while it is disabled.
 */
@Service
@Transactional
public class SavedViewServiceImpl implements SavedViewService {

	private static final Logger LOGGER = LoggerFactory.getLogger(SavedViewServiceImpl.class);

	/** Key under which the label of an entity lives in a {@link DataRow}'s data map. */
	private static final String NAME_DATA_KEY = "NAME";

	private final SavedViewDao savedViewDao;
	private final UserAccountService userAccountService;
	private final ProjectFinder projectFinder;
	private final MultipleHierarchyTreeBrowser treeBrowser;
	/**
	 * Separate DAO for ordering: it renumbers an owner's views in one workspace and moves a single
	 * view to a new position.
	 */
	private final SavedViewPositionDao savedViewPositionDao;

	public SavedViewServiceImpl(
			SavedViewDao savedViewDao,
			UserAccountService userAccountService,
			ProjectFinder projectFinder,
			MultipleHierarchyTreeBrowser treeBrowser,
			SavedViewPositionDao savedViewPositionDao) {
		this.savedViewDao = savedViewDao;
		this.userAccountService = userAccountService;
		this.projectFinder = projectFinder;
		this.treeBrowser = treeBrowser;
		this.savedViewPositionDao = savedViewPositionDao;
	}

	@Override
	@ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
	public SavedView createSavedView(String workspaceCode, String name, SearchDefinition searchDefinition) {
		// The workspace is resolved before the permission check, so an unknown code yields 404
		// even for a user who cannot search.
		SavedViewWorkspace workspace = resolveWorkspace(workspaceCode);
		assertCurrentUserCanSearch();
		String trimmedName = requireName(name);

		User user = userAccountService.findCurrentUser();
		// Limit of 20 views per user and workspace: with 19 existing the check passes and the 20th
		// is created; with 20 existing it throws.
		if (savedViewDao.countByPartyIdAndWorkspace(user.getId(), workspace) >= 20L) {
			throw new SavedViewLimitReachedException(20);
		}
		// Uniqueness is checked on the trimmed name, so '  Bugs ' collides with an existing
		// 'Bugs'.
		if (savedViewDao.findIdByPartyIdAndWorkspaceAndName(user.getId(), workspace, trimmedName).isPresent()) {
			throw new SavedViewNameAlreadyInUseException(trimmedName);
		}

		// The position is whatever findNextPosition returns for this user and workspace; the
		// search definition is stored in its JSON form.
		SavedView savedView = new SavedView(
			user, workspace, trimmedName,
			savedViewDao.findNextPosition(user.getId(), workspace),
			searchDefinition.toJson()
		);
		return savedViewDao.save(savedView);
	}

	@Override
	@Transactional(readOnly = true)
	@ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
	public List<SavedView> findSavedViews(String workspaceCode) {
		SavedViewWorkspace workspace = resolveWorkspace(workspaceCode);
		assertCurrentUserCanSearch();
		User user = userAccountService.findCurrentUser();
		// Only the current user's views in this workspace are returned, in their stored position
		// order.
		return savedViewDao.findAllByPartyIdAndWorkspaceOrderByPosition(user.getId(), workspace);
	}

	@Override
	@Transactional(readOnly = true)
	@ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
	public long countSavedViews(String workspaceCode) {
		SavedViewWorkspace workspace = resolveWorkspace(workspaceCode);
		assertCurrentUserCanSearch();
		User user = userAccountService.findCurrentUser();
		// This is the same count that the creation limit is checked against.
		return savedViewDao.countByPartyIdAndWorkspace(user.getId(), workspace);
	}

	@Override
	@Transactional(readOnly = true)
	@ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
	public Optional<Long> findSavedViewId(String workspaceCode, String name) {
		SavedViewWorkspace workspace = resolveWorkspace(workspaceCode);
		assertCurrentUserCanSearch();
		// The name is trimmed and validated as on creation, so a blank name throws instead of
		// returning an empty result.
		String trimmedName = requireName(name);
		User user = userAccountService.findCurrentUser();
		return savedViewDao.findIdByPartyIdAndWorkspaceAndName(user.getId(), workspace, trimmedName);
	}

	@Override
	@ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
	public SavedView updateSavedViewDefinition(long savedViewId, SearchDefinition searchDefinition) {
		assertCurrentUserCanSearch();
		// The ownership lookup throws 404 for another user's view; the stored definition is then
		// replaced wholesale by the new JSON.
		SavedView savedView = findOwnSavedView(savedViewId);
		savedView.setSearchDefinition(searchDefinition.toJson());
		return savedView;
	}

	@Override
	@ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
	public SavedView renameSavedView(long savedViewId, String name) {
		assertCurrentUserCanSearch();
		// The name is validated before the view is loaded, so a blank or over-long name fails even
		// for an unknown id.
		String trimmedName = requireName(name);
		SavedView savedView = findOwnSavedView(savedViewId);

		// The renamed view itself is excluded from the check: saving an unchanged name is a valid no-op.
		if (savedViewDao.existsByPartyIdAndWorkspaceAndNameAndIdNot(
			savedView.getUser().getId(), savedView.getWorkspace(), trimmedName, savedViewId)) {
			throw new SavedViewNameAlreadyInUseException(trimmedName);
		}
		savedView.setName(trimmedName);
		return savedView;
	}

	@Override
	@ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
	public void deleteSavedView(long savedViewId) {
		assertCurrentUserCanSearch();
		SavedView savedView = findOwnSavedView(savedViewId);

		// Captured before the delete, for logging and renumbering.
		Long ownerId = savedView.getUser().getId();
		SavedViewWorkspace workspace = savedView.getWorkspace();
		String name = savedView.getName();

		LOGGER.info("Deleting saved view #{} named '{}' of user #{} in workspace {}",
			savedViewId, name, ownerId, workspace);
		savedViewDao.delete(savedView);
		// Runs after the delete in the same transaction, so the remaining views of that owner and
		// workspace are renumbered without the deleted one.
		savedViewPositionDao.renumberPositions(ownerId, workspace);
	}

	@Override
	@ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
	public void moveSavedView(long savedViewId, int position) {
		assertCurrentUserCanSearch();
		SavedView savedView = findOwnSavedView(savedViewId);
		// Handling of the target position and shifting of the other views is left to the position
		// DAO; this method only ensures that the view exists and belongs to the current user.
		savedViewPositionDao.moveSavedView(savedView.getUser().getId(), savedView.getWorkspace(), savedViewId, position);
	}

	@Override
	@Transactional(readOnly = true)
	@ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
	public List<SearchScopeEntity> resolveScopeEntities(List<String> nodeReferences) {
		assertCurrentUserCanSearch();
		// Node ids are parsed into references; findSubHierarchy gets an empty second set, and each
		// returned row becomes one scope entity, in row order.
		Set<NodeReference> references = NodeReference.fromNodeIds(nodeReferences);
		return treeBrowser.findSubHierarchy(references, Set.of()).getDataRows().stream()
			.map(SavedViewServiceImpl::toSearchScopeEntity)
			.toList();
	}

	/**
	 * A row with no NAME entry gets an empty label rather than null, because Objects.toString
	 * returns the given default for null.
	 */
	private static SearchScopeEntity toSearchScopeEntity(DataRow dataRow) {
		return new SearchScopeEntity(
			dataRow.getId(),
			Objects.toString(dataRow.getData().get(NAME_DATA_KEY), ""),
			dataRow.getProjectId()
		);
	}

	/**
	 * Finds a saved view that belongs to the current user. A view that exists but belongs to someone
	 * else is treated exactly like a view that does not exist.
	 */
	private SavedView findOwnSavedView(long savedViewId) {
		Long currentUserId = userAccountService.findCurrentUser().getId();
		return savedViewDao.findByIdAndPartyId(savedViewId, currentUserId)
			.orElseThrow(() -> new ResponseStatusException(
				HttpStatus.NOT_FOUND, "The current user has no saved view with id " + savedViewId));
	}

	/**
	 * Maps a workspace code to its workspace; an unknown code is answered with a 404.
	 */
	private SavedViewWorkspace resolveWorkspace(String workspaceCode) {
		return SavedViewWorkspace.fromCode(workspaceCode)
			.orElseThrow(() -> new ResponseStatusException(
				HttpStatus.NOT_FOUND, "Unknown saved-view workspace '" + workspaceCode + "'"));
	}

	/**
	 * Only a user who can read at least one project may use saved views.
	 */
	private void assertCurrentUserCanSearch() {
		if (!projectFinder.canReadAtLeastOneProject()) {
			throw new AccessDeniedException("No permissions to search");
		}
	}

	/** Trims the name and rejects anything blank or longer than 255 characters. */
	private static String requireName(String name) {
		// Null is treated as empty so it reaches the same RequiredFieldException as blank input.
		// The 255 limit applies after trimming, so 255 characters plus a trailing space still
		// pass.
		String trimmedName = name == null ? "" : name.trim();
		if (trimmedName.isEmpty()) {
			throw new RequiredFieldException("name");
		}
		if (trimmedName.length() > 255) {
			throw new SavedViewNameTooLongException();
		}
		return trimmedName;
	}
}

/*
 * Runs saved-search operations for the current user, and every public method carries the
 * SAVING_SEARCH experimental-feature annotation and first checks that the user can read at least
 * one project. Workspace codes are resolved first, and only the requirement workspace is accepted.
 * Creation trims and requires a label, then enforces the per-workspace limit and label uniqueness
 * through SavedSearchDao. It appends the search at the next position and stores the payload as a
 * JSON envelope. Updates load a search only if the current user owns it, and they rely on the
 * class-level transaction to persist the changed payload.
 */
package org.bravibex.tm.service.internal.search;

import java.util.Optional;

import org.springframework.http.HttpStatus;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.domain.search.SavedSearch;
import org.bravibex.tm.domain.search.SavedSearchWorkspace;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.exception.RequiredFieldException;
import org.bravibex.tm.exception.search.SavedSearchLimitReachedException;
import org.bravibex.tm.exception.search.SavedSearchNameAlreadyInUseException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.internal.repository.SavedSearchDao;
import org.bravibex.tm.service.project.ProjectFinder;
import org.bravibex.tm.service.search.SavedSearchPayload;
import org.bravibex.tm.service.search.SavedSearchService;
import org.bravibex.tm.service.user.UserAccountService;

import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.ObjectNode;

@Service
@Transactional
public class SavedSearchServiceImpl implements SavedSearchService {

    /**
     * Built once and shared by all calls; it only builds and writes the scope/criteria/extras
     * envelope.
     */
    private static final JsonMapper JSON_MAPPER = JsonMapper.builder().build();

    private final SavedSearchDao savedSearchDao;
    private final UserAccountService userAccountService;
    private final ProjectFinder projectFinder;

    public SavedSearchServiceImpl(SavedSearchDao savedSearchDao, UserAccountService userAccountService, ProjectFinder projectFinder) {
        this.savedSearchDao = savedSearchDao;
        this.userAccountService = userAccountService;
        this.projectFinder = projectFinder;
    }

    @Override
    @ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
    public SavedSearch createSavedSearch(String workspaceCode, String label, SavedSearchPayload payload) {
        // The workspace is resolved before the permission check, so an unknown code yields 404
        // even for a user with no readable project.
        SavedSearchWorkspace workspace = resolveWorkspace(workspaceCode);
        assertCurrentUserCanSearch();
        String trimmedLabel = requireLabel(label);
        User user = userAccountService.findCurrentUser();
        // at most 20 saved searches per user and workspace
        if (savedSearchDao.countByPartyIdAndWorkspace(user.getId(), workspace) >= SavedSearch.MAX_PER_USER_AND_WORKSPACE) {
            throw new SavedSearchLimitReachedException(SavedSearch.MAX_PER_USER_AND_WORKSPACE);
        }
        // The duplicate check uses the trimmed label, so " Reports " and "Reports" count as the
        // same name.
        if (savedSearchDao.findIdByPartyIdAndWorkspaceAndLabel(user.getId(), workspace, trimmedLabel).isPresent()) {
            throw new SavedSearchNameAlreadyInUseException(trimmedLabel);
        }
        // The position comes from findNextPosition, so a new search lands after the user's
        // existing ones in this workspace.
        SavedSearch savedSearch = new SavedSearch(
                user,
                workspace,
                trimmedLabel,
                savedSearchDao.findNextPosition(user.getId(), workspace),
                serializePayload(payload)
        );
        return savedSearchDao.save(savedSearch);
    }

    @Override
    @Transactional(readOnly = true)
    @ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
    public long countSavedSearches(String workspaceCode) {
        SavedSearchWorkspace workspace = resolveWorkspace(workspaceCode);
        assertCurrentUserCanSearch();
        User user = userAccountService.findCurrentUser();
        // This is the same count that createSavedSearch compares against the limit.
        return savedSearchDao.countByPartyIdAndWorkspace(user.getId(), workspace);
    }

    @Override
    @Transactional(readOnly = true)
    @ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
    public Optional<Long> findSavedSearchId(String workspaceCode, String label) {
        SavedSearchWorkspace workspace = resolveWorkspace(workspaceCode);
        assertCurrentUserCanSearch();
        String trimmedLabel = requireLabel(label);
        User user = userAccountService.findCurrentUser();
        return savedSearchDao.findIdByPartyIdAndWorkspaceAndLabel(user.getId(), workspace, trimmedLabel);
    }

    @Override
    @ExperimentalFeatureEnabled(ExperimentalFeature.SAVING_SEARCH)
    public SavedSearch updateSavedSearchPayload(long savedSearchId, SavedSearchPayload payload) {
        assertCurrentUserCanSearch();
        SavedSearch savedSearch = findOwnSavedSearch(savedSearchId);
        // There is no explicit save, because the entity loaded through findById stays managed in
        // the class-level read-write transaction and the new payload is flushed at commit.
        savedSearch.setPayload(serializePayload(payload));
        return savedSearch;
    }

    private SavedSearch findOwnSavedSearch(long savedSearchId) {
        Long currentUserId = userAccountService.findCurrentUser().getId();
        // A search owned by another user is filtered out and reported as NOT_FOUND, the same as a
        // missing id, so callers cannot tell the two cases apart.
        return savedSearchDao.findById(savedSearchId)
                .filter(ss -> ss.getUser().getId().equals(currentUserId))
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND,
                        "The current user has no saved search with id " + savedSearchId));
    }

    private SavedSearchWorkspace resolveWorkspace(String workspaceCode) {
        SavedSearchWorkspace workspace = SavedSearchWorkspace.fromCode(workspaceCode)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND,
                        "Unknown saved-search workspace '" + workspaceCode + "'"));
        // A code that parses but names another workspace raises IllegalStateException rather than
        // a 404 status.
        if (workspace != SavedSearchWorkspace.REQUIREMENT) {
            throw new IllegalStateException("Saved searches are not yet available for workspace '" + workspaceCode + "'");
        }
        return workspace;
    }

    private void assertCurrentUserCanSearch() {
        if (!projectFinder.canReadAtLeastOneProject()) {
            throw new AccessDeniedException("No permissions to search");
        }
    }

    private static String requireLabel(String label) {
        // Null and whitespace-only labels both become empty and are rejected, with "name" as the
        // reported field.
        String trimmedLabel = label == null ? "" : label.trim();
        if (trimmedLabel.isEmpty()) {
            throw new RequiredFieldException("name");
        }
        return trimmedLabel;
    }

    private String serializePayload(SavedSearchPayload payload) {
        // The envelope always holds the three keys scope, criteria and extras, each set from the
        // matching payload component.
        ObjectNode envelope = JSON_MAPPER.createObjectNode();
        envelope.set("scope", payload.scope());
        envelope.set("criteria", payload.criteria());
        envelope.set("extras", payload.extras());
        return JSON_MAPPER.writeValueAsString(envelope);
    }

}

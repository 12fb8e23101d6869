package org.bravibex.tm.service.search;

import java.util.Optional;

import org.bravibex.tm.domain.search.SavedSearch;

public interface SavedSearchService {

    /**
     * Fails when the label is blank, already used by the current user in that workspace, or the
     * user already has 20 searches there.
     */
    SavedSearch createSavedSearch(String workspaceCode, String label, SavedSearchPayload payload);

    /** Number of saved searches of the current user for a given workspace code. */
    long countSavedSearches(String workspaceCode);

    /** Note that the label searched by this method is trimmed first. */
    Optional<Long> findSavedSearchId(String workspaceCode, String label);

    /** Update the payload of the pointed saved-search, belonging to the current-user. */
    SavedSearch updateSavedSearchPayload(long savedSearchId, SavedSearchPayload payload);
}

/*
 * Spring Data JPA repository for SavedSearch entities whose JPQL queries all filter by the owning
 * user's id and workspace. They supply the lookups behind label uniqueness, the per-workspace
 * count limit and append-order positions.
 */
package org.bravibex.tm.service.internal.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.search.SavedSearch;
import org.bravibex.tm.domain.search.SavedSearchWorkspace;

public interface SavedSearchDao extends JpaRepository<SavedSearch, Long> {

    /**
     * Selects only the id rather than the entity, so callers can test whether a label exists
     * without loading the row.
     */
    @Query("select ss.id from SavedSearch ss "
            + "where ss.user.id = :partyId and ss.workspace = :workspace and ss.label = :label")
    Optional<Long> findIdByPartyIdAndWorkspaceAndLabel(
            @Param("partyId") Long partyId,
            @Param("workspace") SavedSearchWorkspace workspace,
            @Param("label") String label
    );

    @Query("select count(ss) from SavedSearch ss "
            + "where ss.user.id = :partyId and ss.workspace = :workspace")
    long countByPartyIdAndWorkspace(@Param("partyId") Long partyId, @Param("workspace") SavedSearchWorkspace workspace);

    /**
     * Yields one past the highest position, or 0 when the user has none in the workspace, because
     * max over no rows is null; for example, positions 0, 1 and 4 give 5.
     */
    @Query("select coalesce(max(ss.position) + 1, 0) from SavedSearch ss "
            + "where ss.user.id = :partyId and ss.workspace = :workspace")
    int findNextPosition(@Param("partyId") Long partyId, @Param("workspace") SavedSearchWorkspace workspace);

}

package org.bravibex.tm.service.internal.repository;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.search.SavedView;
import org.bravibex.tm.domain.search.SavedViewWorkspace;

public interface SavedViewDao extends JpaRepository<SavedView, Long> {

	/**
	 * Names are matched exactly. More than one view with that name makes the call fail rather than
	 * return an empty Optional.
	 */
	@Query("select sv.id from SavedView sv where sv.user.id = :partyId and sv.workspace = :workspace and sv.name = :name")
	Optional<Long> findIdByPartyIdAndWorkspaceAndName(@Param("partyId") Long partyId,
		@Param("workspace") SavedViewWorkspace workspace, @Param("name") String name);

	@Query("select count(sv) from SavedView sv where sv.user.id = :partyId and sv.workspace = :workspace")
	long countByPartyIdAndWorkspace(@Param("partyId") Long partyId, @Param("workspace") SavedViewWorkspace workspace);

	/**
	 * One past the highest position. For example, positions 0, 1 and 4 give 5; with no view, max
	 * is null and coalesce gives 0.
	 */
	@Query("select coalesce(max(sv.position) + 1, 0) from SavedView sv where sv.user.id = :partyId and sv.workspace = :workspace")
	int findNextPosition(@Param("partyId") Long partyId, @Param("workspace") SavedViewWorkspace workspace);

	@Query("select sv from SavedView sv where sv.user.id = :partyId and sv.workspace = :workspace order by sv.position")
	List<SavedView> findAllByPartyIdAndWorkspaceOrderByPosition(@Param("partyId") Long partyId,
		@Param("workspace") SavedViewWorkspace workspace);

	/**
	 * Leaves out the view with that id, so a view never clashes with its own name.
	 */
	@Query("select count(sv) > 0 from SavedView sv where sv.user.id = :partyId and sv.workspace = :workspace "
		+ "and sv.name = :name and sv.id <> :id")
	boolean existsByPartyIdAndWorkspaceAndNameAndIdNot(@Param("partyId") Long partyId,
		@Param("workspace") SavedViewWorkspace workspace, @Param("name") String name, @Param("id") Long id);

	/**
	 * Empty also when the view exists but belongs to another user.
	 */
	@Query("select sv from SavedView sv where sv.id = :id and sv.user.id = :partyId")
	Optional<SavedView> findByIdAndPartyId(@Param("id") Long id, @Param("partyId") Long partyId);
}

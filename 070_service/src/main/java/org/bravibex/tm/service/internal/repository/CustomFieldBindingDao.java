package org.bravibex.tm.service.internal.repository;

import java.util.List;
import java.util.Set;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;

public interface CustomFieldBindingDao extends JpaRepository<CustomFieldBinding, Long> {

	/**
	 * The bindings of one entity type in one project, in position order.
	 */
	@Query("select b from CustomFieldBinding b where b.boundProject.id = :projectId and b.boundEntity = :entity order by b.position")
	List<CustomFieldBinding> findAllForProjectAndEntity(@Param("projectId") Long projectId, @Param("entity") BindableEntity entity);

	/**
	 * Zero, not null, when the project has no binding for that entity type.
	 */
	@Query("select count(b) from CustomFieldBinding b where b.boundProject.id = :projectId and b.boundEntity = :entity")
	Long countAllForProjectAndEntity(@Param("projectId") Long projectId, @Param("entity") BindableEntity entity);

	/**
	 * True as soon as one binding matches; how many match beyond one does not matter.
	 */
	@Query("select case when count(b) > 0 then true else false end from CustomFieldBinding b "
		+ "where b.boundProject.id = :projectId and b.boundEntity = :entity and b.customField.id = :cufId")
	boolean cufBindingAlreadyExists(@Param("projectId") Long projectId, @Param("entity") BindableEntity entity,
		@Param("cufId") Long cufId);

	/**
	 * The bindings of the same field to the same entity type in the projects bound to the template that holds each
	 * of the given bindings.
	 */
	@Query(value = "select b2.CFB_ID from CUSTOM_FIELD_BINDING b1 "
		+ "join PROJECT p on p.TEMPLATE_ID = b1.BOUND_PROJECT_ID "
		+ "join CUSTOM_FIELD_BINDING b2 on b2.BOUND_PROJECT_ID = p.PROJECT_ID and b2.CF_ID = b1.CF_ID and b2.BOUND_ENTITY = b1.BOUND_ENTITY "
		+ "where b1.CFB_ID in (:bindingIds)", nativeQuery = true)
	List<Long> findEquivalentBindingsForBoundProjects(@Param("bindingIds") List<Long> bindingIds);

	/**
	 * Goes through the inherited deleteAllById, which removes the bindings one at a time rather
	 * than in one bulk statement.
	 */
	default void removeCustomFieldBindings(List<Long> bindingIds) {
		deleteAllById(bindingIds);
	}

	/** The bindings of the project (or template), by entity and position. */
	@Query("select b from CustomFieldBinding b where b.boundProject.id = :projectId order by b.boundEntity, b.position")
	List<CustomFieldBinding> findAllForGenericProject(@Param("projectId") Long projectId);

	/**
	 * Sorted by field first, then by position, so the bindings of each field come together.
	 */
	List<CustomFieldBinding> findAllByCustomFieldIdInOrderByCustomFieldIdAscPositionAsc(Set<Long> customFieldIds);
}

package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.project.GenericProject;

public interface GenericProjectDao extends JpaRepository<GenericProject, Long> {

	/**
	 * Counts the project's row only when TEMPLATE_ID is set, so an unknown id counts 0.
	 */
	@Query(value = "select count(*) from PROJECT where PROJECT_ID = :projectId and TEMPLATE_ID is not null", nativeQuery = true)
	long countBoundToATemplate(@Param("projectId") Long projectId);

	/**
	 * False for an unknown project as well as for a project with no template.
	 */
	default boolean isBoundToATemplate(Long projectId) {
		return countBoundToATemplate(projectId) > 0;
	}

	/**
	 * A PROJECT_TYPE of 'T' marks a template; an unknown id counts 0.
	 */
	@Query(value = "select count(*) from PROJECT where PROJECT_ID = :projectId and PROJECT_TYPE = 'T'", nativeQuery = true)
	long countProjectTemplate(@Param("projectId") Long projectId);

	/**
	 * False for an unknown id as well as for an ordinary project.
	 */
	default boolean isProjectTemplate(Long projectId) {
		return countProjectTemplate(projectId) > 0;
	}

	/** Whether one of the custom field bindings belongs to a project bound to a template. */
	@Query(value = "select count(*) from CUSTOM_FIELD_BINDING b join PROJECT p on p.PROJECT_ID = b.BOUND_PROJECT_ID "
		+ "where b.CFB_ID in (:bindingIds) and p.TEMPLATE_ID is not null", nativeQuery = true)
	long countBindingsOfBoundProjects(@Param("bindingIds") List<Long> bindingIds);

	/**
	 * True when at least one binding is counted; an empty or unknown set of ids gives false.
	 */
	default boolean oneIsBoundToABoundProject(List<Long> bindingIds) {
		return countBindingsOfBoundProjects(bindingIds) > 0;
	}
	/**
	 * The left join fetch loads the bug tracker projects in the same query, and still returns a
	 * project that has none.
	 */
	@Query("select p from GenericProject p left join fetch p.bugtrackerProjects where p.id = :id")
	GenericProject getProjectWithBugtrackerProjects(@Param("id") Long projectId);

	/** The name of the project's AI prompt language (a SupportedLanguage). */
	@Query(value = "select AI_PROMPT_LANGUAGE from PROJECT where PROJECT_ID = :projectId", nativeQuery = true)
	String findAiPromptLanguageByProjectId(@Param("projectId") Long projectId);
}

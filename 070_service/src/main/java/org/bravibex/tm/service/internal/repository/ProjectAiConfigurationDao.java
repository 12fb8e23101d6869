package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.artificialintelligence.ProjectAiConfiguration;

public interface ProjectAiConfigurationDao extends JpaRepository<ProjectAiConfiguration, Long> {

	/**
	 * Null when the project has no configuration for that AI use.
	 */
	ProjectAiConfiguration findByProjectIdAndAiUseId(Long projectId, Long aiUseId);

	/**
	 * Flushes pending changes before the bulk update and clears the persistence context after it,
	 * so loaded configurations do not keep the removed prompt set.
	 */
	@Modifying(flushAutomatically = true, clearAutomatically = true)
	@Query("update ProjectAiConfiguration c set c.promptSet = null where c.promptSet.id in :promptSetIds")
	void removePromptSetsFromProjectAiConfigurations(@Param("promptSetIds") List<Long> promptSetIds);

	Page<ProjectAiConfiguration> findAllByProjectId(Long projectId, Pageable pageable);
}

package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.project.Project;

public interface ProjectDao extends JpaRepository<Project, Long> {

	@Query(value = "select PROJECT_ID from PROJECT where TEMPLATE_ID = :templateId", nativeQuery = true)
	List<Long> findAllIdsBoundToTemplate(@Param("templateId") Long templateId);

	/** The project with what an automated execution's creation reads of it (named query of Project). */
	Project fetchForAutomatedExecutionCreation(@Param("projectId") Long projectId);
}

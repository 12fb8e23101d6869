package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.project.GenericProject;

public interface GenericProjectDao extends JpaRepository<GenericProject, Long> {

	@Query("select p from GenericProject p left join fetch p.bugtrackerProjects where p.id = :id")
	GenericProject getProjectWithBugtrackerProjects(@Param("id") Long projectId);
}

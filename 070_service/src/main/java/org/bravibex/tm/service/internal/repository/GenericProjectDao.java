package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.project.GenericProject;

public interface GenericProjectDao extends JpaRepository<GenericProject, Long> {
}

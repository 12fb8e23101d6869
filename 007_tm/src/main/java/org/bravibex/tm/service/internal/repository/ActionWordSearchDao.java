/*
 * Spring Data JPA repository giving ActionWord entities standard CRUD plus a lookup across several
 * projects.
 */
package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.bdd.ActionWord;

public interface ActionWordSearchDao extends JpaRepository<ActionWord, Long> {

	/**
	 * Spring Data derives the query from the method name: project id within the given list,
	 * results ordered by project.
	 */
	Collection<ActionWord> findByProjectIdInOrderByProject(List<Long> projectIds);

}

package org.bravibex.tm.plugin.rest.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.bdd.ActionWord;

public interface RestActionWordRepository extends Repository<ActionWord, Long> {

	/**
	 * Matches on the project's id alone, so a project with no action words gives an empty page,
	 * not an error.
	 */
	@Query("select aw from ActionWord aw where aw.project.id = :projectId")
	Page<ActionWord> findAllInProject(@Param("projectId") long projectId, Pageable pageable);
}

package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.bdd.ActionWord;
import org.bravibex.tm.service.internal.display.dto.testcase.ActionWordNameDto;

public interface ActionWordDao extends Repository<ActionWord, Long> {

	/**
	 * Ordered by project id, which keeps the default method's results grouped by project.
	 */
	@Query("select aw from ActionWord aw where aw.project.id in :projectIds order by aw.project.id")
	List<ActionWord> findAllByProjectIds(@Param("projectIds") List<Long> projectIds);

	/**
	 * The action words of the projects, as steps write them, by project.
	 */
	default List<ActionWordNameDto> findByProjectIdOrderByProjectId(List<Long> projectIds) {
		// Keeps the query's order, so the names come grouped by project id.
		return findAllByProjectIds(projectIds).stream()
			.map(actionWord -> new ActionWordNameDto(actionWord.createWord(), actionWord.getProject().getId()))
			.toList();
	}

	/**
	 * Exact, case-sensitive match on the token.
	 */
	@Query("select aw from ActionWord aw where aw.token = :token and aw.project.id in :projectIds")
	List<ActionWord> findByTokenInProjects(@Param("token") String token, @Param("projectIds") List<Long> projectIds);

	/**
	 * Both sides are lowered, so tokens that differ only in case match.
	 */
	@Query("select aw from ActionWord aw where lower(aw.token) = lower(:token) and aw.project.id in :projectIds")
	List<ActionWord> findByTokenInProjectsIgnoreCase(@Param("token") String token, @Param("projectIds") List<Long> projectIds);

	/**
	 * The project's action word of the token, null if it holds none.
	 */
	@Query("select aw from ActionWord aw where aw.token = :token and aw.project.id = :projectId")
	ActionWord findByTokenInCurrentProject(@Param("token") String token, @Param("projectId") Long projectId);
}

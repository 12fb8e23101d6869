package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.promptset.PromptSet;

public interface PromptSetDao extends JpaRepository<PromptSet, Long> {

	PromptSet findByName(String name);

	@Query("select ps.name from PromptSet ps")
	List<String> findAllPromptSetNames();

	/**
	 * With distinct, several prompts of one set give that set only once.
	 */
	@Query("select distinct p.promptSet from Prompt p where p.id in :promptIds")
	List<PromptSet> findDistinctPromptSetsByPromptIds(@Param("promptIds") List<Long> promptIds);

	/**
	 * Only sets with a systemRefId are returned, so the list can be shorter than the ids given.
	 */
	@Query("select ps.name from PromptSet ps where ps.id in :promptSetIds and ps.systemRefId is not null")
	List<String> findSystemPromptSetNamesByIds(@Param("promptSetIds") List<Long> promptSetIds);

	/**
	 * Loads the prompts in the same query and still finds a set that has none. Null for an unknown
	 * id.
	 */
	@Query("select ps from PromptSet ps left join fetch ps.prompts where ps.id = :promptSetId")
	PromptSet findByIdWithPrompts(@Param("promptSetId") long promptSetId);
}

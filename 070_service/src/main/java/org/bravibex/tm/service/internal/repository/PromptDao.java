package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.promptset.Prompt;

public interface PromptDao extends JpaRepository<Prompt, Long> {

	/**
	 * Names are looked up within one prompt set. Null when that set has no prompt of this name.
	 */
	Prompt findByNameAndPromptSetId(String name, Long promptSetId);

	/**
	 * The names of every prompt in the set; empty for an unknown set.
	 */
	@Query("select p.name from Prompt p where p.promptSet.id = :promptSetId")
	List<String> findPromptNamesByPromptSetId(@Param("promptSetId") Long promptSetId);

	/**
	 * The names of those of the prompts that belong to a system prompt set.
	 */
	@Query("select p.name from Prompt p where p.id in :promptIds and p.promptSet.systemRefId is not null")
	List<String> findSystemPromptNamesByIds(@Param("promptIds") List<Long> promptIds);
}

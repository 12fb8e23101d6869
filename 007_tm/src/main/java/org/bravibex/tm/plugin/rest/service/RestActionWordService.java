package org.bravibex.tm.plugin.rest.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.bdd.ActionWord;
import org.bravibex.tm.plugin.rest.jackson.model.RestActionWordDto;

/**
 * Action word operations behind the REST endpoints: lookup, paged listing, patch, creation and
 * batch deletion by id.
 */
public interface RestActionWordService {

    /**
     * Takes a boxed Long id, unlike the primitive long taken by patchActionWord.
     */
    ActionWord getOne(Long id);

    /**
     * Returns all {@link ActionWord} with readable permission
     */
    Page<ActionWord> findAllReadableActionWords(Pageable pageable);
    
    /**
	 * Update a single action word
	 * 
	 * @param actionWordId the id of the action word to update
	 * @param patch the attributes to update
	 * @return the updated action word
	 */
    ActionWord patchActionWord(long actionWordId, RestActionWordDto patch);
    
    /**
	 * Create a new {@link ActionWord}
	 * 
	 * @param action the action word to create
	 * @return the created action word
	 */
    ActionWord createActionWord(RestActionWordDto action);
    
    List<Long> deleteActionWordsByIds (List<Long> actionWordsToDeleteIds);
    
}

package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.bravibex.tm.domain.promptset.Prompt;
import org.bravibex.tm.plugin.rest.admin.jackson.model.PromptDto;

/**
 * The prompts of the prompt sets, in the administration API.
 */
public interface RestPromptService {

	Prompt findPromptById(Long promptId);

	/**
	 * Takes a list of ids, so one call can delete several prompts.
	 */
	void deletePrompts(List<Long> promptIds);

	Prompt addPrompt(PromptDto promptDto);

	Prompt updatePrompt(Long promptId, PromptDto promptDto);
}

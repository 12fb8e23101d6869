package org.bravibex.tm.service.promptset;

import java.util.List;

import org.bravibex.tm.domain.promptset.Prompt;

/**
 * The prompts of the prompt sets.
 */
public interface PromptManagerService {

	Prompt findById(long promptId);

	void changeName(long promptId, String newName);

	void changeSystemPromptTemplate(long promptId, String systemPromptTemplate);

	void changeUserPromptTemplate(long promptId, String userPromptTemplate);

	void changeContextWrapperTemplate(long promptId, String contextWrapperTemplate);

	/**
	 * Returns the prompt as added to the prompt set.
	 */
	Prompt addPrompt(long promptSetId, Prompt prompt);

	/**
	 * Returns the new prompt, not the one copied.
	 */
	Prompt duplicatePrompt(long promptId);

	void deletePrompts(List<Long> promptIds);
}

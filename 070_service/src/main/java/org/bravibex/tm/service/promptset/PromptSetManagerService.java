package org.bravibex.tm.service.promptset;

import java.util.Collection;
import java.util.List;

import org.bravibex.tm.domain.promptset.PromptSet;

/**
 * The prompt sets: global ones, and those that a project owns.
 */
public interface PromptSetManagerService {

	PromptSet findById(long promptSetId);

	void changeName(long promptSetId, String newName);

	void changeDescription(long promptSetId, String newDescription);

	void delete(List<Long> promptSetIds);

	PromptSet createPromptSet(String name, String description, String aiUseName);

	/**
	 * The overload without legacy leaves that flag to the implementation.
	 */
	PromptSet createPromptSet(String name, String description, String aiUseName, boolean legacy);

	/**
	 * A set that the project owns, where createPromptSet makes a global one.
	 */
	PromptSet createProjectPromptSet(String name, String description, String aiUseName, Long projectId);

	PromptSet createProjectPromptSet(String name, String description, String aiUseName, Long projectId, boolean legacy);

	/**
	 * Returns the id of the copy.
	 */
	Long duplicatePromptSet(long promptSetId);

	Long duplicatePromptSetForProject(long promptSetId, long projectId);

	/**
	 * The check covers every set of the collection; an administrator passes regardless.
	 */
	void checkIfCanReadPromptSetsOrAdmin(Collection<Long> promptSetIds);

	void checkIfCanManagePromptSetsOrAdmin(Collection<Long> promptSetIds);
}

package org.bravibex.tm.service.actionword;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The action words as keyword steps use them; told by the licensed plug-in that offers action words.
 */
public interface ActionWordService {

	/**
	 * The action words, among those of the given projects that the user may read (all of them when none is given),
	 * that hold each word of the search input: those of the project first.
	 */
	Collection<String> findAllMatchingActionWords(long projectId, String searchInput, List<Long> selectedProjectsIds);

	/**
	 * The other projects (name to action word id) that hold an action word of the same token as the given step text,
	 * unless the project holds one.
	 */
	Map<String, Long> findAllDuplicatedActionWithProject(long projectId, String word);

	String changeDescription(long actionWordId, String newDescription);
}

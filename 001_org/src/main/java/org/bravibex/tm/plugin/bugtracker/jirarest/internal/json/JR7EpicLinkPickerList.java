package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The epics that Jira 7's epic picker proposes, in lists (epics of the project, of other projects, done ones…):
 * {@code {"epicLists": [{"listDescriptor", "epicNames": [{"key", "name", "isDone"}…]}…], "total"}}.
 */
public class JR7EpicLinkPickerList {

	private final List<List<BasicEntity>> epicLists;

	public JR7EpicLinkPickerList(List<List<BasicEntity>> epicLists) {
		this.epicLists = epicLists;
	}

	/**
	 * @return the epics of all the lists, in their order
	 */
	public Iterable<BasicEntity> tallyEpics() {
		List<BasicEntity> epics = new ArrayList<>();
		// No de-duplication: lists [[A, B], [C, A]] give A, B, C, A.
		epicLists.forEach(epics::addAll);
		return epics;
	}
}

package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The epics that the agile epic picker proposes, in lists (epics of the project, of other projects, done ones…).
 */
public class EpicLinkWithGreenHopperPickerList {

	private final List<List<BasicEntity>> epicLists;

	/**
	 * The lists are kept as given, so later changes to them show here. They must not be null.
	 */
	public EpicLinkWithGreenHopperPickerList(List<List<BasicEntity>> epicLists) {
		this.epicLists = epicLists;
	}

	/**
	 * @return the epics of all the lists, in their order
	 */
	public Iterable<BasicEntity> tallyEpics() {
		// Epics are joined list by list with no deduplication, so an epic proposed in two lists
		// comes out twice.
		List<BasicEntity> epics = new ArrayList<>();
		epicLists.forEach(epics::addAll);
		return epics;
	}
}

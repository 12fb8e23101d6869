package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the sprint picker answers: the sprints it suggests, and all those that match.
 */
public class SimpleSprintPickerList {

	private final List<SimpleSprint> suggestions;

	private final List<SimpleSprint> allMatches;

	public SimpleSprintPickerList(List<SimpleSprint> suggestions, List<SimpleSprint> allMatches) {
		this.suggestions = suggestions;
		this.allMatches = allMatches;
	}

	/**
	 * @return the suggested sprints, then the other matches, each sprint once
	 */
	public Iterable<SimpleSprint> tallySprints() {
		// Keyed by id so a sprint that is both suggested and matched comes once, at its first
		// place: suggestions [1, 2] with matches [2, 3] give 1, 2, 3.
		Map<Long, SimpleSprint> sprints = new LinkedHashMap<>();
		suggestions.forEach(sprint -> sprints.putIfAbsent(sprint.getId(), sprint));
		allMatches.forEach(sprint -> sprints.putIfAbsent(sprint.getId(), sprint));
		return new ArrayList<>(sprints.values());
	}
}

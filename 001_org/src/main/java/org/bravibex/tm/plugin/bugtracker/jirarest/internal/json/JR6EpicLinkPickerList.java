package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

import java.util.List;

/**
 * The epics that Jira 6's epic picker proposes: {@code {"epicNames": [{"key", "name"}…], "total"}}.
 */
public class JR6EpicLinkPickerList {

	private final List<BasicEntity> epicNames;

	public JR6EpicLinkPickerList(List<BasicEntity> epicNames) {
		this.epicNames = epicNames;
	}

	/**
	 * The list as parsed, in Jira's order; the parser gives an empty list, never null.
	 */
	public Iterable<BasicEntity> getEpicNames() {
		return epicNames;
	}
}

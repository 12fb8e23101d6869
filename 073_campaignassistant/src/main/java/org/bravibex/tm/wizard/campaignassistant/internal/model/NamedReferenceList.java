package org.bravibex.tm.wizard.campaignassistant.internal.model;

import java.util.List;

import org.bravibex.tm.domain.NamedReference;

/**
 * The options of one list (an info list of a project): its id, its label and its items.
 */
public class NamedReferenceList {

	private final String id;

	private final String label;

	private final List<NamedReference> items;

	/**
	 * The list is kept as given, not copied, so later changes to it show through getItems.
	 */
	public NamedReferenceList(String id, String label, List<NamedReference> items) {
		this.id = id;
		this.label = label;
		this.items = items;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public List<NamedReference> getItems() {
		return items;
	}
}

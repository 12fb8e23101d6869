package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A classification node of a project (an area or an iteration), with its children.
 */
public class Nodes {

	private String id;

	private String name;

	private List<Nodes> children = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Nodes> getChildren() {
		return children;
	}

	public void setChildren(List<Nodes> children) {
		this.children = children;
	}

	public boolean hasChildren() {
		// Deserialization can set children to null, so both null and empty count as no children.
		return children != null && !children.isEmpty();
	}

	/**
	 * Orders the children of this node and of all its descendants by name.
	 */
	public void sortTreeByName() {
		if (hasChildren()) {
			// Sorting before recursing orders every level. A child with a null name throws
			// NullPointerException.
			children.sort(Comparator.comparing(Nodes::getName));
			children.forEach(Nodes::sortTreeByName);
		}
	}
}

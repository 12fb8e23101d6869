package org.bravibex.tm.service.internal.dto.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a workspace's tree, as the tree widget reads it: its title, its state, its attributes (id, name, kind,
 * permissions...) and the children shown under it.
 */
public class JsTreeNode {

	public enum State {
		open, closed, leaf
	}

	private String title;

	/**
	 * A node is a leaf until set otherwise, even after children are added.
	 */
	private State state = State.leaf;

	private Map<String, Object> attr = new HashMap<>();

	private final List<JsTreeNode> children = new ArrayList<>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public Map<String, Object> getAttr() {
		return attr;
	}

	/**
	 * This replaces the map. addAttr then writes into the one given here, so it must accept puts.
	 */
	public void setAttr(Map<String, Object> attr) {
		this.attr = attr;
	}

	/**
	 * It only takes string values, though the map holds any object.
	 */
	public void addAttr(String name, String value) {
		attr.put(name, value);
	}

	public List<JsTreeNode> getChildren() {
		return children;
	}

	public void addChild(JsTreeNode child) {
		children.add(child);
	}
}

package org.bravibex.tm.api.report.form.composite;

import org.bravibex.tm.api.report.form.NodeType;

/**
 * Selection of nodes of a workspace tree: submits {@code TREE_PICKER}.
 */
public class TreePickerOption extends CompositeOptionInput {

	/**
	 * The node kind that this option's tree offers; null until set.
	 */
	private NodeType pickedNodeType;

	public TreePickerOption() {
		super("TREE_PICKER");
	}

	public void setPickedNodeType(NodeType pickedNodeType) {
		this.pickedNodeType = pickedNodeType;
	}
}

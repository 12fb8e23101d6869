package org.bravibex.tm.api.report.form;

import java.util.Map;

import org.bravibex.tm.api.report.criteria.Criteria;

/**
 * Nodes picked in a workspace tree: the submitted ids, refused when the picker is required and none is picked.
 */
public class TreePicker extends BasicInput {

	private NodeType pickedNodeType;

	private boolean strict;

	/**
	 * Free text set beside pickedNodeType; nothing here checks that the two agree.
	 */
	private String jsTreeNodeType;

	public void setPickedNodeType(NodeType pickedNodeType) {
		this.pickedNodeType = pickedNodeType;
	}

	/**
	 * Whether only nodes of the picked type may be chosen (not the folders above them).
	 */
	public void setStrict(boolean strict) {
		this.strict = strict;
	}

	/**
	 * The tree's own name of the nodes offered, e.g. {@code iteration}, where it narrows the picked node type.
	 */
	public void setJsTreeNodeType(String jsTreeNodeType) {
		this.jsTreeNodeType = jsTreeNodeType;
	}

	@Override
	public void addCriteria(Map<String, ?> formValues, Map<String, Criteria> criteria) {
		// Unlike the option groups there is no default: an absent picker also goes to valueOf,
		// which refuses it when required.
		criteria.put(getName(), new Criteria(valueOf(formValues, getName(), isRequired())));
	}
}

package org.bravibex.tm.domain.actionword;

/**
 * The kinds of node of the action word tree, as ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE names them.
 */
public enum ActionWordTreeDefinition {
	/**
	 * Only the library holds children. Action words are leaves.
	 */
	LIBRARY(true),
	ACTION_WORD(false);

	private final boolean container;

	ActionWordTreeDefinition(boolean container) {
		this.container = container;
	}

	public boolean isContainer() {
		return container;
	}
}

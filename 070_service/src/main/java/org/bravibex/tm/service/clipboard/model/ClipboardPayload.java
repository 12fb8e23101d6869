package org.bravibex.tm.service.clipboard.model;

import java.util.List;

import org.bravibex.tm.domain.EntityReference;

/**
 * The nodes that a copy or a move takes, as the tree's clipboard holds them.
 */
public class ClipboardPayload {

	private final List<EntityReference> references;

	private ClipboardPayload(List<EntityReference> references) {
		this.references = references;
	}

	public static ClipboardPayload fromEntityReferences(List<EntityReference> references) {
		// List.copyOf makes an unmodifiable copy, so later changes to the caller's list do not
		// reach the payload. It throws on a null list or element.
		return new ClipboardPayload(List.copyOf(references));
	}

	/**
	 * The list returned cannot be modified.
	 */
	public List<EntityReference> getReferences() {
		return references;
	}
}

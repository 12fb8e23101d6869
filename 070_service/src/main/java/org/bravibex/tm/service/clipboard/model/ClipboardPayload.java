package org.bravibex.tm.service.clipboard.model;

import java.util.List;

import org.bravibex.tm.domain.EntityReference;

/** The nodes that a copy or a move of a workspace tree carries. */
public record ClipboardPayload(List<EntityReference> references) {

	public static ClipboardPayload fromEntityReferences(List<EntityReference> references) {
		return new ClipboardPayload(List.copyOf(references));
	}
}

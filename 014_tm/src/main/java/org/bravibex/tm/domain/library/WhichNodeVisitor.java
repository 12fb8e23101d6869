package org.bravibex.tm.domain.library;

import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementFolder;

/**
 * Tells which kind of entity a node of a library is.
 */
public class WhichNodeVisitor {

	/**
	 * @throws IllegalArgumentException for a node of a kind that it doesn't know
	 */
	public EntityType getTypeOf(LibraryNode node) {
		// A null node throws NullPointerException from the switch itself, since there is no case
		// null; it never reaches default.
		return switch (node) {
			case RequirementFolder folder -> EntityType.REQUIREMENT_FOLDER;
			case Requirement requirement -> EntityType.REQUIREMENT;
			// Unknown kinds fail fast rather than being given a fallback type.
			default -> throw new IllegalArgumentException("unknown kind of library node " + node.getClass().getName());
		};
	}
}

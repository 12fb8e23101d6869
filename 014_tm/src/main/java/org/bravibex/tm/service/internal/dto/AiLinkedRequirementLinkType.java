package org.bravibex.tm.service.internal.dto;

/**
 * How a linked requirement stands to the requirement that test cases are generated from; CUSTOM links are told by
 * their role.
 */
public enum AiLinkedRequirementLinkType {
	RELATED,
	PARENT,
	CHILD,
	DUPLICATE,
	/**
	 * Any link that the four above do not name; its role then gives the meaning.
	 */
	CUSTOM
}

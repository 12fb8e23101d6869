package org.bravibex.tm.service.internal.actionword;

/**
 * Whether a project whose action words are used elsewhere may be deleted; plug-ins may give their
 * own rule as the primary bean.
 */
public interface ProjectLinkedToActionWordDeletionValidator {

	/**
	 * Receives how many of the project's action words are used elsewhere.
	 */
	boolean isDeletable(long actionWordsCount);
}

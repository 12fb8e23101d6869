package org.bravibex.tm.domain.artificialintelligence;

/**
 * What an AI server is used for; the name is what AI_USAGE.USAGE holds.
 */
public enum AiUseName {
	/**
	 * Renaming this breaks the AI_USAGE rows that hold the name.
	 */
	CLASSIC_TEST_CASE_GENERATION
}

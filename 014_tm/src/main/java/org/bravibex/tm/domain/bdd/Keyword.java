package org.bravibex.tm.domain.bdd;

/** The keywords that start a keyword test step (KEYWORD_TEST_STEP.KEYWORD). */
public enum Keyword {
	GIVEN,
	WHEN,
	THEN,
	AND,
	BUT
}

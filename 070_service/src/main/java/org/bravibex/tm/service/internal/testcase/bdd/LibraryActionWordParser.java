package org.bravibex.tm.service.internal.testcase.bdd;

import org.bravibex.tm.domain.bdd.ActionWord;
import org.bravibex.tm.domain.bdd.KeywordTestStepActionWordParser;

/**
 * Reads an action word as a user writes it in an action word library. Its parameters are the values that a keyword step
 * would give there, so that it has the token of the steps that use it.
 */
public class LibraryActionWordParser {

	/**
	 * A fresh parser is built for each word. The result is what a keyword step with the same text
	 * would give.
	 */
	public ActionWord createActionWordInLibrary(String word) {
		return new KeywordTestStepActionWordParser().createActionWordFromKeywordTestStep(word);
	}
}

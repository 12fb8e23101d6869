package org.bravibex.tm.domain.bdd;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bravibex.tm.domain.bdd.util.ActionWordUtil;

/**
 * Reads the text of a keyword step (without its keyword) into the action word that it uses: the values that it gives
 * ({@code "free text"}, a dataset parameter {@code <name>}, a number standing alone) are its parameters, with the
 * value as default value; the rest is its texts.
 */
public class KeywordTestStepActionWordParser {

	/**
	 * Quoted text, then <name>, then a number with whitespace or a text end on both sides. So
	 * "5th" and "a-1" give no parameter.
	 */
	private static final Pattern VALUE = Pattern.compile("\"[^\"]*\"|<[^>]*>|(?<!\\S)" + ActionWordUtil.NUMBER + "(?!\\S)");

	public ActionWord createActionWordFromKeywordTestStep(String step) {
		List<ActionWordFragment> fragments = new ArrayList<>();
		Matcher value = VALUE.matcher(step);
		int textStart = 0;
		int parameters = 0;
		while (value.find()) {
			// No empty text fragment is made at the start or between two adjacent values.
			if (value.start() > textStart) {
				fragments.add(new ActionWordText(step.substring(textStart, value.start())));
			}
			String given = value.group();
			// Quotes are stripped. A <name> keeps its brackets, and a number stays as written.
			String defaultValue = given.startsWith("\"") ? given.substring(1, given.length() - 1) : given;
			fragments.add(new ActionWordParameter("param" + ++parameters, defaultValue));
			textStart = value.end();
		}
		if (textStart < step.length()) {
			fragments.add(new ActionWordText(step.substring(textStart)));
		}
		return new ActionWord(fragments);
	}
}

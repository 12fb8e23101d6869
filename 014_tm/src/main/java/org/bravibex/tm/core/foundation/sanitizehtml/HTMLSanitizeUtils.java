package org.bravibex.tm.core.foundation.sanitizehtml;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.ParseError;
import org.jsoup.parser.Parser;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;

/** Checks rich text against what the program keeps (well-formed HTML of a relaxed safelist) and cleans it. */
public final class HTMLSanitizeUtils {

	/**
	 * Relative links are kept. Without preserveRelativeLinks, jsoup drops href and src values that
	 * do not resolve against the empty base URI used here.
	 */
	private static final Safelist SAFELIST = Safelist.relaxed().preserveRelativeLinks(true);

	private HTMLSanitizeUtils() {
	}

	/** What is wrong with the HTML: its parse errors, and a note if it holds what the safelist drops; empty when it passes. */
	public static List<String> checkHtml(String html) {
		List<String> errors = new ArrayList<>();
		// Null and empty text pass with no errors and are never parsed.
		if (Objects.isNull(html) || html.isEmpty()) {
			return errors;
		}
		// At most 100 parse errors are kept and reported. Any after that are dropped.
		Parser parser = Parser.htmlParser().setTrackErrors(100);
		Document document = Jsoup.parse(html, "", parser);
		for (ParseError error : parser.getErrors()) {
			errors.add(error.toString());
		}
		// The same parsed document is checked, so one text can report both parse errors and this
		// note.
		if (!new Cleaner(SAFELIST).isValid(document)) {
			errors.add("unsafe elements or attributes");
		}
		return errors;
	}

	/** The HTML with only the safelist's elements and attributes; null stays null. */
	public static String cleanHtml(String html) {
		if (Objects.isNull(html)) {
			return null;
		}
		// Pretty printing is off, so the cleaned HTML keeps its whitespace and line breaks as
		// written.
		Document.OutputSettings settings = new Document.OutputSettings().prettyPrint(false);
		return Jsoup.clean(html, "", SAFELIST, settings);
	}
}

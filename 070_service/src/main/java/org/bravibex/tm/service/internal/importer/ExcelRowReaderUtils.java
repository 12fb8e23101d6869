package org.bravibex.tm.service.internal.importer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.web.util.HtmlUtils;

/** Helpers for the texts read from spreadsheet cells. */
public final class ExcelRowReaderUtils {

	/**
	 * A '<' with no later '>' is not matched as a tag, so it is escaped with the surrounding text.
	 */
	private static final Pattern TAG = Pattern.compile("<[^>]*>");

	private ExcelRowReaderUtils() {
	}

	/**
	 * Escapes the HTML special characters of the text between tags, leaving the tags themselves as
	 * they are (a cell may hold rich text).
	 */
	public static String escapeHTMLInsideTags(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder out = new StringBuilder();
		Matcher matcher = TAG.matcher(text);
		int last = 0;
		while (matcher.find()) {
			// Only the text between tags is escaped and each matched tag is appended unchanged.
			// For example, "a<b>&" gives "a<b>&amp;".
			out.append(HtmlUtils.htmlEscape(text.substring(last, matcher.start()))).append(matcher.group());
			last = matcher.end();
		}
		return out.append(HtmlUtils.htmlEscape(text.substring(last))).toString();
	}
}

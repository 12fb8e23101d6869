package org.bravibex.tm.service.internal.utils;

import java.util.regex.Pattern;

import org.springframework.web.util.HtmlUtils;

/**
 * Turns rich text into plain text for the exports.
 */
public final class HTMLCleanupUtils {

	private static final Pattern TAG = Pattern.compile("<[^>]*>");

	private HTMLCleanupUtils() {
	}

	/**
	 * [html] without its tags and with its entities decoded; null gives "".
	 */
	public static String cleanHtml(String html) {
		if (html == null) {
			return "";
		}
		// Tags are stripped before unescaping, so "&lt;b&gt;" survives as the text "<b>".
		// Surrounding whitespace is trimmed.
		return HtmlUtils.htmlUnescape(TAG.matcher(html).replaceAll("")).trim();
	}
}

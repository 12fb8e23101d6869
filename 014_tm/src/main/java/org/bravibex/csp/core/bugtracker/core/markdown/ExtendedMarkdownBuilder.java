package org.bravibex.csp.core.bugtracker.core.markdown;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a Markdown text paragraph by paragraph, with links and images.
 */
public class ExtendedMarkdownBuilder {

	private static final String LINE_SEPARATOR = "\n";

	private final List<String> paragraphs = new ArrayList<>();

	public String link(String text, String url) {
		// Neither part is escaped: Markdown ends the text at its first ] and the URL at its first
		// ).
		return "[%s](%s)".formatted(text, url);
	}

	public String image(String alternativeText, String url) {
		return "!" + link(alternativeText, url);
	}

	public ExtendedMarkdownBuilder appendParagraph(String text) {
		paragraphs.add(text);
		return this;
	}

	public String getLineSeparator() {
		return LINE_SEPARATOR;
	}

	/**
	 * @return the paragraphs, separated by blank lines
	 */
	public String build() {
		// Paragraphs "a" and "b" give "a\n\nb"; with no paragraph the result is the empty string.
		return String.join(LINE_SEPARATOR + LINE_SEPARATOR, paragraphs);
	}
}

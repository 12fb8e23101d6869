/*
 * Converts a Redmine description written in Textile or Markdown into a restricted HTML fragment.
 * toHtml escapes the whole text, splits it into lines and passes each one to appendLine.
 * appendLine routes the line to code-block, table, list, title, quote or plain-text handling, and
 * these handlers share one ParseState holding the open-list stack, the table flag and the
 * code-block buffer. Block handlers run applyInlineFormatting on their text. Open blocks are
 * closed before a different kind starts and again at the end, and the result is cleaned by jsoup
 * against a tag-only safelist.
 */
package org.bravibex.tm.plugin.redminereq.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("squash.tm.plugin.redminereq.redmineDescriptionFormatter")
@Scope("prototype")
public class RedmineDescriptionFormatter {

	private enum ListContext {
		UNORDERED,
		ORDERED
	}

	private static final String HTML_BREAK = "<br/>";
	/**
	 * No attributes are allowed, so the cleaner strips every attribute; elements not named here
	 * are removed and their text is kept.
	 */
	private static final Safelist ALLOWED_HTML_TAGS = Safelist.none().addTags(
		"h1",
		"h2",
		"h3",
		"ul",
		"ol",
		"li",
		"strong",
		"em",
		"u",
		"s",
		"br",
		"blockquote",
		"code",
		"pre",
		"table",
		"thead",
		"tbody",
		"tr",
		"th",
		"td"
	);

	/**
	 * Title and quote patterns are matched against trimmed lines. Markdown titles need two to six
	 * hashes, so a single "# text" line is taken as an ordered list item.
	 */
	private static final Pattern TEXTILE_TITLE_PATTERN = Pattern.compile("^h([1-6])\\.\\s+(.+)$");
	private static final Pattern MARKDOWN_TITLE_PATTERN = Pattern.compile("^(#{2,6})\\s+(.+)$");
	private static final Pattern TEXTILE_QUOTE_PATTERN = Pattern.compile("^bq\\.\\s+(.+)$");
	private static final Pattern MARKDOWN_QUOTE_PATTERN = Pattern.compile("^&gt;\\s+(.+)$");
	/**
	 * List patterns run on the untrimmed line, with group 1 holding the leading whitespace used
	 * for nesting and group 3 the item text. "**bold**" at line start is no list item, because the
	 * marker must be followed by whitespace.
	 */
	private static final Pattern UNORDERED_LIST_PATTERN = Pattern.compile("^(\\s*)(\\*|-)\\s+(.+)$");
	private static final Pattern ORDERED_LIST_PATTERN = Pattern.compile("^(\\s*)(#|\\d+\\.)\\s+(.+)$");
	private static final Pattern TABLE_ROW_PATTERN = Pattern.compile("^\\|.*\\|$");
	private static final Pattern MARKDOWN_BOLD_PATTERN = Pattern.compile("\\*\\*(.+?)\\*\\*");
	private static final Pattern TEXTILE_BOLD_PATTERN = Pattern.compile("\\*(\\S(?:.*?\\S)?)\\*");
	private static final Pattern TEXTILE_ITALIC_PATTERN = Pattern.compile("(?<!\\w)_(\\S(?:.*?\\S)?)_(?!\\w)");
	private static final Pattern MARKDOWN_ITALIC_PATTERN = Pattern.compile("(?<!\\*)\\*(?!\\*)(\\S(?:.*?\\S)?)\\*(?!\\*)");
	private static final Pattern TEXTILE_UNDERLINE_PATTERN = Pattern.compile("\\+(\\S(?:.*?\\S)?)\\+");
	private static final Pattern MARKDOWN_STRIKE_PATTERN = Pattern.compile("~~(.+?)~~");
	/**
	 * Group 1 captures the character before the dash, or the line start, so it can be put back;
	 * "a-b-c" is not struck because its dashes follow word characters.
	 */
	private static final Pattern TEXTILE_STRIKE_PATTERN = Pattern.compile("(^|\\W)-(\\S(?:.*?\\S)?)-(?=\\W|$)");
	private static final Pattern MARKDOWN_INLINE_CODE_PATTERN = Pattern.compile("`([^`]+)`");
	private static final Pattern TEXTILE_INLINE_CODE_PATTERN = Pattern.compile("@([^@]+)@");

	/**
	 * Returns null for null input and returns a blank input unchanged, without escaping or
	 * sanitizing it.
	 */
	public String toHtml(String rawDescription) {
		if (rawDescription == null) {
			return null;
		}
		if (StringUtils.isBlank(rawDescription)) {
			return rawDescription;
		}

		// Escaping comes first, so user text can never form tags and only markup produced by the
		// converter survives. Patterns that look for "<" or ">" therefore see "&lt;" or "&gt;".
		String escaped = escapeHtml(rawDescription);
		// CRLF and lone CR become "\n" before splitting. Limit -1 keeps trailing empty strings, so
		// "a\n" yields "a" plus an empty line that adds a break.
		String normalized = escaped.replace("\r\n", "\n").replace('\r', '\n');
		String[] lines = normalized.split("\n", -1);

		StringBuilder html = new StringBuilder();
		ParseState state = new ParseState();

		for (String line : lines) {
			appendLine(html, state, line);
		}

		closeCodeBlockIfNeeded(html, state);
		closeTableIfNeeded(html, state);
		closeAllLists(html, state.listStack);
		String sanitized = sanitizeGeneratedHtml(html.toString());
		return trimTrailingBreak(sanitized);
	}

	/**
	 * The order of checks matters. Inside a code block every line is kept verbatim and no other
	 * handler sees it, and rows are tested before blank lines, so a table ends at the first
	 * non-row line, blank ones included.
	 */
	private void appendLine(StringBuilder html, ParseState state, String line) {
		String trimmed = line.trim();

		if (state.inCodeBlock) {
			if (isCodeBlockTerminator(trimmed)) {
				closeCodeBlockIfNeeded(html, state);
			} else {
				state.codeBlockContent.append(line).append('\n');
			}
			return;
		}

		// Opening a code block closes any open table and lists; the fence line itself produces no
		// output.
		if (isCodeBlockStarter(trimmed)) {
			closeTableIfNeeded(html, state);
			closeAllLists(html, state.listStack);
			state.inCodeBlock = true;
			return;
		}

		if (handleTableRow(html, state, trimmed)) {
			return;
		}

		closeTableIfNeeded(html, state);

		if (trimmed.isEmpty()) {
			handleEmptyLine(html, state.listStack, line);
			return;
		}

		if (handleListItem(html, state.listStack, line)) {
			return;
		}

		appendNonListLine(html, state.listStack, line, trimmed);
	}

	private boolean handleTableRow(StringBuilder html, ParseState state, String trimmedLine) {
		if (!TABLE_ROW_PATTERN.matcher(trimmedLine).matches()) {
			return false;
		}

		closeAllLists(html, state.listStack);

		if (!state.inTable) {
			html.append("<table><tbody>");
			state.inTable = true;
		}

		html.append(buildTableRow(trimmedLine));
		return true;
	}

	/**
	 * Splitting "|_. Name | b|" with limit -1 gives "", "_. Name ", " b", "". The loop skips the
	 * empty outer pieces and yields a th for Name and a td for b.
	 */
	private String buildTableRow(String line) {
		String[] split = line.split("\\|", -1);
		StringBuilder row = new StringBuilder("<tr>");

		for (int i = 1; i < split.length - 1; i++) {
			String rawCell = split[i].trim();
			String tag = "td";

			if (rawCell.startsWith("_.")) {
				tag = "th";
				rawCell = rawCell.substring(2).trim();
			}

			row.append("<").append(tag).append(">")
				.append(applyInlineFormatting(rawCell))
				.append("</").append(tag).append(">");
		}

		row.append("</tr>");
		return row.toString();
	}

	private void closeTableIfNeeded(StringBuilder html, ParseState state) {
		if (state.inTable) {
			html.append("</tbody></table>");
			state.inTable = false;
		}
	}

	/**
	 * Any line starting with three backticks opens a block, so "```java" is accepted, and the same
	 * test ends a block, so either fence style can close either kind.
	 */
	private boolean isCodeBlockStarter(String trimmedLine) {
		return "{{{".equals(trimmedLine) || trimmedLine.startsWith("```");
	}

	private boolean isCodeBlockTerminator(String trimmedLine) {
		return "}}}".equals(trimmedLine) || trimmedLine.startsWith("```");
	}

	private void closeCodeBlockIfNeeded(StringBuilder html, ParseState state) {
		if (!state.inCodeBlock) {
			return;
		}

		String codeContent = state.codeBlockContent.toString();
		if (codeContent.endsWith("\n")) {
			codeContent = codeContent.substring(0, codeContent.length() - 1);
		}

		html.append("<pre><code>").append(codeContent).append("</code></pre>");
		state.codeBlockContent.setLength(0);
		state.inCodeBlock = false;
	}

	/**
	 * A blank line normally closes every open list and adds a break. When the innermost list has
	 * an open item and the line is indented at least as far, the break goes inside the item
	 * instead, so a lone indent-0 list stays open.
	 */
	private void handleEmptyLine(StringBuilder html, List<ListLevel> listStack, String line) {
		if (isEmptyIndentedLineInsideList(line, listStack)) {
			html.append(HTML_BREAK);
			return;
		}

		closeAllLists(html, listStack);
		html.append(HTML_BREAK);
	}

	private boolean isEmptyIndentedLineInsideList(String line, List<ListLevel> listStack) {
		return !listStack.isEmpty()
			&& countIndent(line) >= listStack.get(listStack.size() - 1).indent
			&& listStack.get(listStack.size() - 1).hasOpenItem;
	}

	/**
	 * Unordered markers are tried before ordered ones, and a line starting "- " becomes a list
	 * item rather than a strike.
	 */
	private boolean handleListItem(StringBuilder html, List<ListLevel> listStack, String line) {
		Matcher unorderedMatcher = UNORDERED_LIST_PATTERN.matcher(line);
		if (unorderedMatcher.matches()) {
			int indent = countIndent(unorderedMatcher.group(1));
			processListItem(html, listStack, ListContext.UNORDERED, indent, unorderedMatcher.group(3));
			return true;
		}

		Matcher orderedMatcher = ORDERED_LIST_PATTERN.matcher(line);
		if (orderedMatcher.matches()) {
			int indent = countIndent(orderedMatcher.group(1));
			processListItem(html, listStack, ListContext.ORDERED, indent, orderedMatcher.group(3));
			return true;
		}

		return false;
	}

	/**
	 * Text indented strictly deeper than the innermost marker continues the open item after a
	 * break. Otherwise titles and quotes are tried, and anything else closes all lists and ends
	 * with a break.
	 */
	private void appendNonListLine(StringBuilder html, List<ListLevel> listStack, String line, String trimmedLine) {
		if (isIndentedTextInsideOpenListItem(line, listStack)) {
			html.append(HTML_BREAK).append(applyInlineFormatting(trimmedLine));
			return;
		}

		if (handleTitle(html, listStack, trimmedLine)) {
			return;
		}

		closeAllLists(html, listStack);
		html.append(applyInlineFormatting(trimmedLine)).append(HTML_BREAK);
	}

	private boolean isIndentedTextInsideOpenListItem(String line, List<ListLevel> listStack) {
		return !listStack.isEmpty()
			&& countIndent(line) > listStack.get(listStack.size() - 1).indent
			&& listStack.get(listStack.size() - 1).hasOpenItem;
	}

	private boolean handleTitle(StringBuilder html, List<ListLevel> listStack, String trimmedLine) {
		Matcher textileTitleMatcher = TEXTILE_TITLE_PATTERN.matcher(trimmedLine);
		if (textileTitleMatcher.matches()) {
			closeAllLists(html, listStack);
			String level = textileTitleMatcher.group(1);
			String content = applyInlineFormatting(textileTitleMatcher.group(2));
			html.append("<h").append(level).append(">").append(content).append("</h").append(level).append(">");
			return true;
		}

		Matcher markdownTitleMatcher = MARKDOWN_TITLE_PATTERN.matcher(trimmedLine);
		if (markdownTitleMatcher.matches()) {
			closeAllLists(html, listStack);
			int level = markdownTitleMatcher.group(1).length();
			String content = applyInlineFormatting(markdownTitleMatcher.group(2));
			html.append("<h").append(level).append(">").append(content).append("</h").append(level).append(">");
			return true;
		}

		Matcher textileQuoteMatcher = TEXTILE_QUOTE_PATTERN.matcher(trimmedLine);
		if (textileQuoteMatcher.matches()) {
			closeAllLists(html, listStack);
			String content = applyInlineFormatting(textileQuoteMatcher.group(1));
			html.append("<blockquote>").append(content).append("</blockquote>");
			return true;
		}

		Matcher markdownQuoteMatcher = MARKDOWN_QUOTE_PATTERN.matcher(trimmedLine);
		if (markdownQuoteMatcher.matches()) {
			closeAllLists(html, listStack);
			String content = applyInlineFormatting(markdownQuoteMatcher.group(1));
			html.append("<blockquote>").append(content).append("</blockquote>");
			return true;
		}

		return false;
	}

	private String trimTrailingBreak(String html) {
		if (html.endsWith(HTML_BREAK)) {
			return html.substring(0, html.length() - HTML_BREAK.length());
		}
		return html;
	}

	/**
	 * jsoup parses the fragment as body content and rebuilds it from allowed tags only; pretty
	 * printing is off so no newlines or indentation are added.
	 */
	private String sanitizeGeneratedHtml(String html) {
		Cleaner cleaner = new Cleaner(ALLOWED_HTML_TAGS);
		Document dirtyDocument = Jsoup.parseBodyFragment(html);
		Document cleanDocument = cleaner.clean(dirtyDocument);
		cleanDocument.outputSettings().prettyPrint(false);
		return cleanDocument.body().html();
	}

	/**
	 * One open list level: indent is the marker's column from countIndent, and hasOpenItem marks
	 * an li that still needs closing.
	 */
	private static final class ListLevel {
		private final ListContext type;
		private final int indent;
		private boolean hasOpenItem;

		private ListLevel(ListContext type, int indent) {
			this.type = type;
			this.indent = indent;
			this.hasOpenItem = false;
		}
	}

	private static final class ParseState {
		private final List<ListLevel> listStack = new ArrayList<>();
		private boolean inTable;
		private boolean inCodeBlock;
		private final StringBuilder codeBlockContent = new StringBuilder();
	}

	/**
	 * Example: "* a" opens a ul at indent 0; "  * b" has indent 2, so a nested ul opens inside the
	 * still-open li a; "* c" closes level 2 with its li, closes li a and opens li c.
	 */
	private void processListItem(
		StringBuilder html,
		List<ListLevel> listStack,
		ListContext type,
		int indent,
		String rawContent
	) {
		while (!listStack.isEmpty() && indent < listStack.get(listStack.size() - 1).indent) {
			closeCurrentLevel(html, listStack);
		}

		if (!listStack.isEmpty() && indent == listStack.get(listStack.size() - 1).indent
			&& type != listStack.get(listStack.size() - 1).type) {
			closeCurrentLevel(html, listStack);
		}

		// An indent between two levels, e.g. 2 with levels 0 and 4 open, pops 4 and then opens a
		// new level at 2.
		if (listStack.isEmpty() || indent > listStack.get(listStack.size() - 1).indent) {
			openList(html, listStack, type, indent);
		}

		ListLevel current = listStack.get(listStack.size() - 1);

		if (current.hasOpenItem) {
			html.append("</li>");
			current.hasOpenItem = false;
		}

		html.append("<li>").append(applyInlineFormatting(rawContent));
		current.hasOpenItem = true;
	}

	private void openList(StringBuilder html, List<ListLevel> listStack, ListContext type, int indent) {
		if (type == ListContext.UNORDERED) {
			html.append("<ul>");
		} else {
			html.append("<ol>");
		}
		listStack.add(new ListLevel(type, indent));
	}

	private void closeCurrentLevel(StringBuilder html, List<ListLevel> listStack) {
		ListLevel current = listStack.remove(listStack.size() - 1);
		if (current.hasOpenItem) {
			html.append("</li>");
		}
		if (current.type == ListContext.UNORDERED) {
			html.append("</ul>");
		} else {
			html.append("</ol>");
		}
	}

	private void closeAllLists(StringBuilder html, List<ListLevel> listStack) {
		while (!listStack.isEmpty()) {
			closeCurrentLevel(html, listStack);
		}
	}

	/**
	 * A space counts 1 and a tab 4, stopping at the first other character; "\t  x" gives 6.
	 */
	private int countIndent(String value) {
		int indent = 0;
		for (int i = 0; i < value.length(); i++) {
			char current = value.charAt(i);
			if (current == ' ') {
				indent++;
			} else if (current == '\t') {
				indent += 4;
			} else {
				break;
			}
		}
		return indent;
	}

	/**
	 * Order matters: code spans are converted first, and Markdown bold runs before Textile bold,
	 * so "**x**" becomes one strong element instead of being caught by the single-asterisk
	 * pattern.
	 */
	private String applyInlineFormatting(String line) {
		String formatted = line;

		formatted = MARKDOWN_INLINE_CODE_PATTERN.matcher(formatted).replaceAll("<code>$1</code>");
		formatted = TEXTILE_INLINE_CODE_PATTERN.matcher(formatted).replaceAll("<code>$1</code>");
		formatted = MARKDOWN_BOLD_PATTERN.matcher(formatted).replaceAll("<strong>$1</strong>");
		formatted = TEXTILE_BOLD_PATTERN.matcher(formatted).replaceAll("<strong>$1</strong>");
		formatted = MARKDOWN_ITALIC_PATTERN.matcher(formatted).replaceAll("<em>$1</em>");
		formatted = TEXTILE_ITALIC_PATTERN.matcher(formatted).replaceAll("<em>$1</em>");
		formatted = TEXTILE_UNDERLINE_PATTERN.matcher(formatted).replaceAll("<u>$1</u>");
		formatted = MARKDOWN_STRIKE_PATTERN.matcher(formatted).replaceAll("<s>$1</s>");
		formatted = TEXTILE_STRIKE_PATTERN.matcher(formatted).replaceAll("$1<s>$2</s>");

		return formatted;
	}

	/**
	 * Ampersands are escaped first; doing it later would turn the entities made by the other
	 * replacements into "&amp;lt;" and similar.
	 */
	private String escapeHtml(String value) {
		return value
			.replace("&", "&amp;")
			.replace("<", "&lt;")
			.replace(">", "&gt;")
			.replace("\"", "&quot;")
			.replace("'", "&#39;");
	}
}

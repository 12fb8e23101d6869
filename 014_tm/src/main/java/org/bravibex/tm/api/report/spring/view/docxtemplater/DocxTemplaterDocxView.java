package org.bravibex.tm.api.report.spring.view.docxtemplater;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import com.github.jknack.handlebars.Context;
import com.github.jknack.handlebars.Handlebars;
import com.github.jknack.handlebars.context.JavaBeanValueResolver;
import com.github.jknack.handlebars.context.MapValueResolver;
import com.github.jknack.handlebars.context.MethodValueResolver;
import org.springframework.core.io.Resource;

/**
 * Writes a report's model into its docx template. The template's tags are those of docxtemplater, on Handlebars'
 * mustache sections: {@code {name}} (escaped), {@code {#list}…{/list}} (once per element, or once when true),
 * {@code {^list}…{/list}} (when empty or false). A paragraph that holds only section tags stands for those tags, so a
 * section may span paragraphs; a table row whose text opens and closes one section repeats as a whole. A tag must lie
 * in one run of text.
 */
public class DocxTemplaterDocxView {

	public static final String CONTENT_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

	/**
	 * Only the document, headers and footers are templated: word/header2.xml matches, while
	 * word/styles.xml is copied as it is.
	 */
	private static final Pattern TEMPLATED_PART = Pattern.compile("word/(document|header\\d*|footer\\d*)\\.xml");

	/**
	 * Non-greedy with DOTALL, so each match ends at the nearest closing tag, even across lines;
	 * the space or > keeps <w:pPr> and <w:proofErr> from matching.
	 */
	private static final Pattern PARAGRAPH = Pattern.compile("<w:p[ >].*?</w:p>", Pattern.DOTALL);

	/**
	 * The space or > keeps <w:trPr> from matching.
	 */
	private static final Pattern ROW = Pattern.compile("<w:tr[ >].*?</w:tr>", Pattern.DOTALL);

	/**
	 * The text of one run; its attributes, such as xml:space, are skipped.
	 */
	private static final Pattern TEXT = Pattern.compile("<w:t(?: [^>]*)?>([^<]*)</w:t>");

	/**
	 * One or more section tags back to back, e.g. {#items}{/items}, with nothing between them.
	 */
	private static final Pattern SECTION_TAGS = Pattern.compile("(\\{[#^/][^{}]+})+");

	/**
	 * A row whose whole text is one section, e.g. {#rows}…{/rows}; \2 makes the closing tag name
	 * the opening one.
	 */
	private static final Pattern ROW_SECTION = Pattern.compile("(\\{[#^]([^{}]+)})(.*)(\\{/\\2})", Pattern.DOTALL);

	/**
	 * Single braces as delimiters, as docxtemplater uses; Handlebars escapes {name} output for
	 * HTML, which also escapes the XML special characters.
	 */
	private final Handlebars handlebars = new Handlebars().startDelimiter("{").endDelimiter("}");

	/**
	 * Writes the docx: the template's parts, its document, headers and footers filled with the model.
	 */
	public void render(Map<String, ?> model, Resource template, OutputStream out) throws IOException {
		// Map keys, bean getters and plain methods of the model may all be named in tags.
		Context context = Context.newBuilder(model)
			.resolver(MapValueResolver.INSTANCE, JavaBeanValueResolver.INSTANCE, MethodValueResolver.INSTANCE)
			.build();
		// Closing the zip also closes out, so the caller cannot write to it after render.
		try (InputStream in = template.getInputStream(); ZipInputStream docx = new ZipInputStream(in);
			 ZipOutputStream written = new ZipOutputStream(out)) {
			for (ZipEntry entry = docx.getNextEntry(); entry != null; entry = docx.getNextEntry()) {
				// A new entry rather than the one read, so its stored sizes and CRC are not kept
				// for content whose length changes.
				written.putNextEntry(new ZipEntry(entry.getName()));
				if (TEMPLATED_PART.matcher(entry.getName()).matches()) {
					// Read whole, since the row and paragraph patterns work on the entire part.
					String xml = new String(docx.readAllBytes(), StandardCharsets.UTF_8);
					written.write(handlebars.compileInline(sectionsOverElements(xml)).apply(context)
						.getBytes(StandardCharsets.UTF_8));
				} else {
					// Reads only to the end of the current entry.
					docx.transferTo(written);
				}
				written.closeEntry();
			}
		}
	}

	/**
	 * Moves the section tags out of the paragraphs that hold nothing else, and out of the rows that they open and
	 * close, so that a section repeats whole paragraphs and rows.
	 */
	private static String sectionsOverElements(String xml) {
		// Rows go first: the paragraph pass would turn a cell's lone {#rows} into bare text, which
		// text() no longer sees, and the row would not repeat.
		String rows = replace(ROW, xml, row -> {
			// The runs' text joined and trimmed; the row qualifies only when it starts with the
			// opening tag and ends with its closing one.
			Matcher section = ROW_SECTION.matcher(text(row).trim());
			if (!section.matches()) {
				return row;
			}
			String opening = section.group(1);
			String closing = section.group(4);
			// The first opening and the last closing occurrence in the raw XML are moved, so each
			// must lie whole in one run.
			int open = row.indexOf(opening);
			int close = row.lastIndexOf(closing);
			// E.g. X{#r}Y{/r}Z becomes {#r}XYZ{/r}: the tags leave the row, and its markup stays
			// whole inside the section.
			return opening + row.substring(0, open) + row.substring(open + opening.length(), close)
				+ row.substring(close + closing.length()) + closing;
		});
		return replace(PARAGRAPH, rows, paragraph -> {
			String text = text(paragraph).trim();
			// A paragraph of only section tags becomes just the tags, so each repetition adds no
			// empty paragraph; other paragraphs are unchanged.
			return SECTION_TAGS.matcher(text).matches() ? text : paragraph;
		});
	}

	/**
	 * The runs' text in order, without markup; entities such as &amp; stay escaped.
	 */
	private static String text(String element) {
		StringBuilder text = new StringBuilder();
		Matcher runs = TEXT.matcher(element);
		while (runs.find()) {
			text.append(runs.group(1));
		}
		return text.toString();
	}

	private static String replace(Pattern pattern, String xml, java.util.function.UnaryOperator<String> replacement) {
		// quoteReplacement keeps any $ or \ in the XML from being read as a group reference.
		return pattern.matcher(xml).replaceAll(match -> Matcher.quoteReplacement(replacement.apply(match.group())));
	}
}

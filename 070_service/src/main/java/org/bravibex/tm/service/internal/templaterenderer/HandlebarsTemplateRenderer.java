package org.bravibex.tm.service.internal.templaterenderer;

import java.io.IOException;
import java.util.Map;

import com.github.jknack.handlebars.EscapingStrategy;
import com.github.jknack.handlebars.Handlebars;
import com.github.jknack.handlebars.HandlebarsException;

/**
 * Renders the Handlebars templates of the prompts. A prompt is plain text, so values are not HTML-escaped.
 */
public final class HandlebarsTemplateRenderer {

	/**
	 * One shared instance for all calls. NOOP leaves values such as "<" or "&" unchanged in the
	 * output.
	 */
	private static final Handlebars HANDLEBARS = new Handlebars().with(EscapingStrategy.NOOP);

	private HandlebarsTemplateRenderer() {
	}

	/**
	 * The template filled with the context; a template that does not parse is refused with the name of the field
	 * that holds it.
	 */
	public static String renderTemplate(String template, Map<String, ?> context, String fieldName) {
		try {
			// Compiled anew at each call. A variable missing from the context renders as empty
			// text.
			return HANDLEBARS.compileInline(template).apply(context);
		} catch (IOException | HandlebarsException e) {
			// Both compile and render failures end up here.
			throw new IllegalArgumentException("The template of " + fieldName + " is not valid: " + e.getMessage(), e);
		}
	}
}

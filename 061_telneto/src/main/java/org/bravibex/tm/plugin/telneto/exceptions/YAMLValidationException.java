package org.bravibex.tm.plugin.telneto.exceptions;

import org.bravibex.tm.api.plugin.PluginValidationException;

/**
 * A YAML document of value mappings refused: its message is the one in the user's language, followed by what is
 * wrong in the document.
 */
public class YAMLValidationException extends PluginValidationException {

	private static final long serialVersionUID = 1L;

	public YAMLValidationException(String message, String[] details, Exception cause) {
		// With details ["Expected a dictionary at 'status'."] the message ends " : Expected a
		// dictionary at 'status'."; null details throws.
		super(message + " : " + String.join(", ", details), cause);
	}
}

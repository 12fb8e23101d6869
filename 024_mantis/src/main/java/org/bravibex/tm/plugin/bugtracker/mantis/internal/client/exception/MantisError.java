package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.exception;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The body of a Mantis error answer: {@code {"message": …}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MantisError {

	/**
	 * This is null when the body has no "message" field. Unknown fields are ignored.
	 */
	@JsonProperty private String message;

	public String getMessage() {
		return message;
	}
}

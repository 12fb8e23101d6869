package org.bravibex.tm.plugin.redminereq.exceptions;

import org.bravibex.tm.exception.DomainException;

/**
 * The plug-in's configuration can't be used, or can't be changed that way.
 */
public class ConfigurationException extends DomainException {

	private static final long serialVersionUID = 1L;

	public ConfigurationException(String message) {
		// Every instance passes "configuration" to DomainException as the second argument.
		super(message, "configuration");
	}
}

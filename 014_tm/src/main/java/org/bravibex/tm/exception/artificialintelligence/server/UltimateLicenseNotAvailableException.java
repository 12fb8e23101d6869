package org.bravibex.tm.exception.artificialintelligence.server;

import org.springframework.security.access.AccessDeniedException;

/**
 * A feature that needs an ultimate licence was used without one.
 */
public class UltimateLicenseNotAvailableException extends AccessDeniedException {

	private static final long serialVersionUID = 1L;

	/**
	 * Extends AccessDeniedException so Spring Security handles it like any other refused access.
	 */
	public UltimateLicenseNotAvailableException() {
		super("This feature needs a valid ultimate licence");
	}
}

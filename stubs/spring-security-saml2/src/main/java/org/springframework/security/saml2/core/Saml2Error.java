package org.springframework.security.saml2.core;

import java.io.Serializable;

/**
 * Why a SAML message was refused: a code (such as {@code invalid_signature}, {@code invalid_assertion}) and a
 * description.
 */
public class Saml2Error implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String errorCode;

	private final String description;

	public Saml2Error(String errorCode, String description) {
		// Spring Security throws on an empty error code; this stub keeps any value.
		this.errorCode = errorCode;
		this.description = description;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return "[" + errorCode + "] " + description;
	}
}

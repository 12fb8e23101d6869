package org.opensaml.saml.common.assertion;

/**
 * The outcome of a check of part of an assertion.
 */
public enum ValidationResult {
	VALID,
	INVALID,
	INDETERMINATE
}

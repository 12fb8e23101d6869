package org.bravibex.tm.domain.cicdtrigger;

/**
 * The HTTP method of the request that a CI/CD trigger sends.
 */
public enum CicdTriggerHttpMethod {
	/**
	 * Stored by name in a 10-character column, and every constant fits.
	 */
	GET, POST, PUT, PATCH, DELETE
}

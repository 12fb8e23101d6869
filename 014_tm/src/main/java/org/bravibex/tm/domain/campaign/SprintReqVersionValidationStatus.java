package org.bravibex.tm.domain.campaign;

/**
 * How far the tests of a requirement version in a sprint have validated it.
 */
public enum SprintReqVersionValidationStatus {
	TO_BE_TESTED, IN_PROGRESS, VALIDATED, TO_BE_CORRECTED
}

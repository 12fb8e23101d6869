package org.bravibex.tm.domain.cicdtrigger;

/**
 * How the CI/CD platform answered a launch: a 2xx status, another status, or no answer at all.
 */
public enum CicdTriggerExecutionStatus {
	/**
	 * Stored by name in CICD_TRIGGER_EXECUTION.STATUS, so renaming a constant breaks stored rows.
	 */
	ACCEPTED, REJECTED, NO_ANSWER
}

package org.bravibex.tm.domain.cicdtrigger;

/**
 * PUBLIC variables are entered at launch, PRIVATE ones keep their default, MASKED ones keep their default and are hidden from traces.
 */
public enum CicdTriggerVariableVisibility {
	/**
	 * Stored by name in CICD_TRIGGER_VARIABLE.VISIBILITY, so renaming a constant breaks stored
	 * rows.
	 */
	PUBLIC, PRIVATE, MASKED
}

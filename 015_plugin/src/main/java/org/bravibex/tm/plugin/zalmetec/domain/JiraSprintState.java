/*
 * Enumerates the closed, active and future states a sprint can take.
 */
package org.bravibex.tm.plugin.zalmetec.domain;

public enum JiraSprintState {
	CLOSED, ACTIVE, FUTURE
}

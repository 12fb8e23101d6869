package org.bravibex.tm.plugin.xsquash4gitlab.domain;

/**
 * The edition of a GitLab instance, as its metadata tells: a Premium (Enterprise) instance answers the queries that
 * select epics, iterations and weights, a Community one does not.
 */
public enum GitLabInstanceType {
	PREMIUM,
	/**
	 * Issues of this edition carry no iteration, weight nor epic.
	 */
	COMMUNITY
}

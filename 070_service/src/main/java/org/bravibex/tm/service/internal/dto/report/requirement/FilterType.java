package org.bravibex.tm.service.internal.dto.report.requirement;

/**
 * How a requirement report picks its scope: whole projects, selected library nodes, milestones or tags.
 */
public enum FilterType {
	BY_PROJECT,
	BY_SELECTION,
	BY_MILESTONE,
	BY_TAGS
}

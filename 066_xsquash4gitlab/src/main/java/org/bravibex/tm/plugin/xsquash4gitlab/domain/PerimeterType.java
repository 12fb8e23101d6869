package org.bravibex.tm.plugin.xsquash4gitlab.domain;

/**
 * What the full path of a synchronisation's perimeter names: a GitLab project or a group.
 */
public enum PerimeterType {
	PROJECT,
	GROUP
}

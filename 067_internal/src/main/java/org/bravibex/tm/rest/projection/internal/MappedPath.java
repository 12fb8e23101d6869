package org.bravibex.tm.rest.projection.internal;

import java.util.List;

/**
 * A field path of a DTO with, for each of its segments, the entity segments it maps to.
 */
public record MappedPath(List<Fragment> fragments) {

	/**
	 * One DTO path segment and the entity segments it stands for, possibly more than one.
	 */
	public record Fragment(String dtoPart, List<String> entityParts) {
	}
}

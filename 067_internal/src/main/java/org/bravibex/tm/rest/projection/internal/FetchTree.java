package org.bravibex.tm.rest.projection.internal;

import java.util.List;

/**
 * The attributes to select from an entity and the associations to join from it.
 */
public record FetchTree(Class<?> domainClass, String domainFieldName, List<AttributeLeaf> attributes, List<FetchTree> children) {

	/**
	 * Pairs an entity field with the DTO path that it fills.
	 */
	public record AttributeLeaf(String domainFieldName, String dtoPath) {
	}
}

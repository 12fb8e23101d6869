package org.bravibex.tm.service.internal.display.search.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jooq.tools.StringUtils;
import org.bravibex.tm.domain.EntityType;

/**
 * Reads the scope of an execution grid: node ids "TypeName-id" (for example "CampaignFolder-3", "TestSuite-8"),
 * the type name being the entity type in camel case.
 */
public final class ItpiExecutionScopeFilterHandler {

	private ItpiExecutionScopeFilterHandler() {
	}

	/**
	 * Adds the ids of the scope's nodes of {@code entityType} to its list in {@code scopableEntitiesMap}; a type that
	 * the scope doesn't name gets no entry.
	 */
	public static void extractEntityIdsFromScope(List<String> scope, Map<EntityType, List<Long>> scopableEntitiesMap,
			EntityType entityType) {
		// TEST_SUITE gives "TestSuite", the form of the node ids' type part.
		String typeName = StringUtils.toCamelCase(entityType.name());
		for (String nodeId : scope) {
			// The last '-' splits the type from the id. A node id with no '-', or with nothing
			// before it, is skipped. For "TestSuite-8" and TEST_SUITE, 8 is added; a non-numeric
			// id throws NumberFormatException.
			int separator = nodeId.lastIndexOf('-');
			if (separator > 0 && nodeId.substring(0, separator).equals(typeName)) {
				scopableEntitiesMap.computeIfAbsent(entityType, type -> new ArrayList<>())
					.add(Long.valueOf(nodeId.substring(separator + 1)));
			}
		}
	}
}

package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Renames staged items whose names clash within one parent: the first of each group keeps its name,
 * the next ones get " (2)", " (3)"...
 */
final class DuplicateNames {

	private DuplicateNames() {
	}

	/** An item's staging id, its name (summary key) and the value that groups it (its folder or link target). */
	record StagedName(Long id, String summaryKey, String parentKey) {
	}

	/** The new name of each renamed item by its id; the names come grouped and in id order. */
	static Map<Long, String> renamings(List<StagedName> duplicates) {
		Map<Long, String> renamings = new LinkedHashMap<>();
		Map<List<String>, Integer> seen = new HashMap<>();
		for (StagedName staged : duplicates) {
			// Arrays.asList accepts nulls, so a null name or parent still forms a group. Ranks
			// follow the list order.
			int rank = seen.merge(java.util.Arrays.asList(staged.summaryKey(), staged.parentKey()), 1, Integer::sum);
			if (rank > 1) {
				// Example: three "Login" in one folder leave the first as is, then "Login (2)" and
				// "Login (3)". A null name gives " (2)".
				renamings.put(staged.id(), Objects.toString(staged.summaryKey(), "") + " (" + rank + ")");
			}
		}
		return renamings;
	}
}

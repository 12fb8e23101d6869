package org.bravibex.tm.service.internal.dto.projectimporterxray.model;

import java.util.EnumMap;
import java.util.Map;

/** The result of an Xray import into the pivot format: how many entities of each kind were written. */
public class XrayImportModel {

	/** The kinds of pivot entity counted in the result. */
	public enum EntityType {
		TEST_CASE
	}

	private final Map<EntityType, Integer> counts = new EnumMap<>(EntityType.class);

	public void count(EntityType entityType) {
		// The first count of a kind stores 1, and each later one adds 1.
		counts.merge(entityType, 1, Integer::sum);
	}

	public int getCount(EntityType entityType) {
		// A kind never counted reads 0, not null.
		return counts.getOrDefault(entityType, 0);
	}
}

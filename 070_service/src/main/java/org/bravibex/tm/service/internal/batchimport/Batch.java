package org.bravibex.tm.service.internal.batchimport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Entities to import into one target (a library, a folder, a test case) given by id. */
public class Batch<T> {

	private final Long targetId;
	private final List<T> entities = new ArrayList<>();

	public Batch(Long targetId) {
		this.targetId = targetId;
	}

	public Long getTargetId() {
		return targetId;
	}

	/**
	 * This returns the live list, so changes made through it change the batch.
	 */
	public List<T> getEntities() {
		return entities;
	}

	public void addEntity(T entity) {
		entities.add(entity);
	}

	/**
	 * Entities of batches that share a target are merged into one list. Targets keep the order in
	 * which they first appear.
	 */
	public static <T> Map<Long, List<T>> groupEntitiesByTargetId(List<Batch<T>> batches) {
		Map<Long, List<T>> grouped = new LinkedHashMap<>();
		for (Batch<T> batch : batches) {
			grouped.computeIfAbsent(batch.getTargetId(), id -> new ArrayList<>()).addAll(batch.getEntities());
		}
		return grouped;
	}
}

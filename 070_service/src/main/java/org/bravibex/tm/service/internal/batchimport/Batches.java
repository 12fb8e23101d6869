package org.bravibex.tm.service.internal.batchimport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One batch per target id. */
public class Batches<T> {

	private final Map<Long, Batch<T>> batchesByTargetId = new LinkedHashMap<>();

	public void addBatch(Long targetId, T entity) {
		// The first entity for a target creates its batch. Later entities are appended to that
		// batch in order.
		batchesByTargetId.computeIfAbsent(targetId, Batch::new).addEntity(entity);
	}

	public List<Batch<T>> getBatches() {
		// The list is a copy, but the batches in it are the same objects.
		return new ArrayList<>(batchesByTargetId.values());
	}

	public boolean isEmpty() {
		return batchesByTargetId.isEmpty();
	}

	/** The batches in groups of at most {@code size}. */
	public List<List<Batch<T>>> partition(int size) {
		List<Batch<T>> all = getBatches();
		List<List<Batch<T>>> parts = new ArrayList<>();
		// Example: 5 batches with size 2 give groups of 2, 2 and 1. Each group is a subList view
		// of the copied list.
		for (int start = 0; start < all.size(); start += size) {
			parts.add(all.subList(start, Math.min(start + size, all.size())));
		}
		return parts;
	}
}

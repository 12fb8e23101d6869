package org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** The fetched child values of one stream for the current slice, handed out per owner (and step). */
public class Spill<T> {

	/**
	 * The key is a list of owner and step: Arrays.asList compares by content and allows a null
	 * step, which List.of rejects.
	 */
	private final Map<List<Long>, List<T>> valuesByOwner = new HashMap<>();

	public void add(SpillRow<T> row) {
		// Each row goes both to the map and to the deque, so draining one way does not consume the
		// other.
		valuesByOwner.computeIfAbsent(key(row.ownerId(), row.stepId()), k -> new ArrayList<>()).add(row.value());
		rows.add(row);
	}

	/** The owner's own values (rows with no step), in the order fetched; each is handed out once. */
	public List<T> drainFor(Long ownerId) {
		return drainFor(ownerId, null);
	}

	public List<T> drainFor(Long ownerId, Long stepId) {
		// Removed on read, so a second call for the same owner and step returns a new empty list.
		List<T> values = valuesByOwner.remove(key(ownerId, stepId));
		return values == null ? new ArrayList<>() : values;
	}

	private static List<Long> key(Long ownerId, Long stepId) {
		// A null owner throws NullPointerException.
		return java.util.Arrays.asList(Objects.requireNonNull(ownerId), stepId);
	}

	/** Every row, in the order fetched, for the streams read row by row (see readRow). */
	private final Deque<SpillRow<T>> rows = new ArrayDeque<>();

	/** True when the next unread row (in the order fetched) belongs to the owner. */
	public boolean hasRowFor(Long ownerId) {
		SpillRow<T> next = rows.peek();
		return next != null && next.ownerId().equals(ownerId);
	}

	/** The next unread row, in the order fetched: the streams read this way name their rows by key2. */
	public SpillRow<T> readRow() {
		return rows.poll();
	}
}

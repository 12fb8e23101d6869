package org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill;

import java.util.HashMap;
import java.util.Map;

/** The spills of one export slice, by key. */
public class SpillBundle {

	private final Map<SpillKey<?>, Spill<?>> spills = new HashMap<>();

	public <T> void put(SpillKey<T> key, Spill<T> spill) {
		spills.put(key, spill);
	}

	@SuppressWarnings("unchecked")
	public <T> Spill<T> get(SpillKey<T> key) {
		// An unknown key yields a new empty spill rather than null. Keys match by name alone, so
		// two keys with one name but different value types share a spill.
		return (Spill<T>) spills.computeIfAbsent(key, k -> new Spill<>());
	}
}

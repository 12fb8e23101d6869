package org.bravibex.tm.service.concurrent;

import java.io.Serializable;
import java.util.Comparator;

/**
 * The lock of one entity: its type and its id. Ordered by type name, then by id, so that every transaction takes
 * its locks in the same order.
 */
public record EntityLockRef(Class<?> type, Serializable id) implements Comparable<EntityLockRef> {

	/**
	 * Orders by type name, then by id, so two refs of one type and id compare as equal.
	 */
	private static final Comparator<EntityLockRef> ORDER = Comparator
		.comparing((EntityLockRef ref) -> ref.type().getName())
		.thenComparing(EntityLockRef::compareIds);

	@Override
	public int compareTo(EntityLockRef other) {
		return ORDER.compare(this, other);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static int compareIds(EntityLockRef a, EntityLockRef b) {
		// Ids of the same Comparable class compare naturally: Long 9 comes before 10. A null id
		// makes this throw.
		if (a.id().getClass() == b.id().getClass() && a.id() instanceof Comparable comparable) {
			return comparable.compareTo(b.id());
		}
		// Otherwise the ids compare by class name, then by toString, where "10" comes before "9"
		// as text.
		int byClass = a.id().getClass().getName().compareTo(b.id().getClass().getName());
		return byClass != 0 ? byClass : a.id().toString().compareTo(b.id().toString());
	}
}

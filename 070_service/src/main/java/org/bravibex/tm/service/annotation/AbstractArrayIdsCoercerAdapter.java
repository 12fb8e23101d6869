package org.bravibex.tm.service.annotation;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;

/**
 * A coercer of an array of ids, by its extender.
 */
public abstract class AbstractArrayIdsCoercerAdapter implements IdsCoercer {

	public abstract IdsCoercerExtender getExtender();

	@Override
	public Collection<? extends Serializable> coerce(Object ids) {
		// Accepts long[] or Long[]; any other type fails the cast with ClassCastException.
		Collection<Long> idList = ids instanceof long[] primitives
			? Arrays.stream(primitives).boxed().toList()
			: Arrays.asList((Long[]) ids);
		return getExtender().doCoerce(idList);
	}
}

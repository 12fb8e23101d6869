package org.bravibex.tm.service.annotation;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * A coercer of a list of ids, by its extender.
 */
public abstract class AbstractListIdsCoercerAdapter implements IdsCoercer {

	public abstract IdsCoercerExtender getExtender();

	@Override
	@SuppressWarnings("unchecked")
	public Collection<? extends Serializable> coerce(Object ids) {
		// The cast is unchecked: a non-List fails here, but the elements are not checked as Long.
		return getExtender().doCoerce((List<Long>) ids);
	}
}

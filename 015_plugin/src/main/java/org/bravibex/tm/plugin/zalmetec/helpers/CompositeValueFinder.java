package org.bravibex.tm.plugin.zalmetec.helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * This value finder will iterate over a collection of source objects and transform each one of them using a given
 * value finder. The results are then combined into a single JiraValue.
 * 
 *
 */
class CompositeValueFinder extends AbstractValueFinder implements JiraValueFinder {

	private JiraValueFinder delegate;

	public CompositeValueFinder(JiraValueFinder delegate) {
		super();
		this.delegate = delegate;
	}

	@Override
	public String toString() {
		// This gives "CompositeValueFinder(ChangelogItemValueFinder)"; the fixed class name
		// appears even for subclasses such as ChangelogGroupValueFinder.
		return new StringBuilder(String.valueOf(CompositeValueFinder.class.getSimpleName())).append("(")
				.append(delegate.toString()).append(")").toString();
	}

	@Override
	public JiraValue getValue(Object object) {
		List<JiraValue> values = new ArrayList<>();
		// Input must be Iterable. Item order is kept, and an empty iterable yields a value built
		// from an empty list.
		for (Object value : ((Iterable<?>) object)) {
			values.add(delegate.getValue(value));
		}
		return JiraValue.fromOtherValues(values);
	}
}

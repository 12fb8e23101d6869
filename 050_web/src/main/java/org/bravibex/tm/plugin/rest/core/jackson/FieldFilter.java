package org.bravibex.tm.plugin.rest.core.jackson;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A parsed {@link DynamicFilterExpression}: which fields of an object are shown, and the filters
 * of the fields shown with an inner expression.
 */
public final class FieldFilter {

	private boolean all;

	private final Set<String> included = new HashSet<>();

	private final Set<String> excluded = new HashSet<>();

	private final Map<String, FieldFilter> inner = new HashMap<>();

	private FieldFilter() {
	}

	/**
	 * A null or blank expression shows every field at this level, with no inner filters.
	 */
	public static FieldFilter parse(String expression) {
		FieldFilter filter = new FieldFilter();
		if (expression == null || expression.isBlank()) {
			filter.all = true;
			return filter;
		}
		for (String term : splitTopLevel(expression)) {
			filter.add(term.trim());
		}
		return filter;
	}

	private void add(String term) {
		int bracket = term.indexOf('[');
		if (term.equals("*")) {
			all = true;
		} else if (term.startsWith("-")) {
			excluded.add(term.substring(1).trim());
		} else if (bracket > 0 && term.endsWith("]")) {
			inner.put(term.substring(0, bracket).trim(), parse(term.substring(bracket + 1, term.length() - 1)));
		} else if (!term.isEmpty()) {
			included.add(term);
		}
	}

	public boolean shows(String field) {
		// An exclusion wins over "*", a plain name and an inner expression: "*, -a" shows
		// everything but a.
		return !excluded.contains(field) && (all || included.contains(field) || inner.containsKey(field));
	}

	/**
	 * The filter of the object found under the given path of fields from this one; {@code null}
	 * when a field on the way was shown whole.
	 */
	public FieldFilter at(List<String> path) {
		FieldFilter filter = this;
		for (String field : path) {
			filter = filter.inner.get(field);
			if (filter == null) {
				return null;
			}
		}
		return filter;
	}

	private static List<String> splitTopLevel(String expression) {
		List<String> terms = new java.util.ArrayList<>();
		int depth = 0;
		int start = 0;
		// Commas inside brackets stay in their term: "a, b[c, d]" gives "a" and " b[c, d]". Terms
		// are trimmed later.
		for (int i = 0; i < expression.length(); i++) {
			char c = expression.charAt(i);
			if (c == '[') {
				depth++;
			} else if (c == ']') {
				depth--;
			} else if (c == ',' && depth == 0) {
				terms.add(expression.substring(start, i));
				start = i + 1;
			}
		}
		terms.add(expression.substring(start));
		return terms;
	}
}

/*
 * A hash map from a string key to an inner string-to-string map, usable as a named type.
 */
package org.bravibex.tm.plugin.zalmetec.service;

import java.util.HashMap;
import java.util.Map;

public class ValueMappings extends HashMap<String, Map<String, String>> {

	private static final long serialVersionUID = -4844225972787792108L;

	public ValueMappings() {
		super();
	}

	/**
	 * The copy is shallow, so the inner maps stay shared with the source.
	 */
	public ValueMappings(Map<? extends String, ? extends Map<String, String>> m) {
		super(m);
	}
}

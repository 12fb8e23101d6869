/*
 * A map from a string key to a string-to-string map, built empty or as a copy of another map.
 */
package org.bravibex.tm.plugin.telneto.service;

import java.util.HashMap;
import java.util.Map;

/**
 * HashMap of string-keyed maps of strings.
 * 
 */
public class ValueMappings extends HashMap<String, Map<String, String>> {

	public ValueMappings() {
	}

	public ValueMappings(Map<? extends String, ? extends Map<String, String>> m) {
		super(m);
	}
}

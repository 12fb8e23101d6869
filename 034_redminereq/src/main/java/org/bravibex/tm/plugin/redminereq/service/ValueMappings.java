/*
 * A HashMap from a String key to a String-to-String map, whose two constructors delegate to
 * HashMap's.
 */
package org.bravibex.tm.plugin.redminereq.service;

import java.util.HashMap;
import java.util.Map;

public class ValueMappings extends HashMap<String, Map<String, String>> {
  private static final long serialVersionUID = 5765217665304644460L;

  public ValueMappings() {
    super();
  }

  public ValueMappings(Map<? extends String, ? extends Map<String, String>> m) {
    super(m);
  }
}

/*
 * Iteration wildcards whose raw strings equal their constant names; rawValue() gives the value to
 * send.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

/**
 * Filter iteration by built-in iteration.
 */
public enum IterationWildcardId {
    NONE("NONE"),
    ANY("ANY"),
    CURRENT("CURRENT"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    IterationWildcardId(String rawValue) {
      this.rawValue = rawValue;
    }

    public String rawValue() {
      return rawValue;
    }

    /**
     * Compares raw strings exactly across values(), so a null, a lowercase "none" or any value not
     * listed here returns $UNKNOWN instead of throwing.
     */
    public static IterationWildcardId safeValueOf(String rawValue) {
      for (IterationWildcardId enumValue : values()) {
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
      }
      return $UNKNOWN;
    }
  }

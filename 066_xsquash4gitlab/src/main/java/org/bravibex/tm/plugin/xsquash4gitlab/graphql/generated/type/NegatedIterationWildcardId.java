package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

/**
 * Negated Iteration ID wildcard values.
 */
public enum NegatedIterationWildcardId {
    CURRENT("CURRENT"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    NegatedIterationWildcardId(String rawValue) {
      this.rawValue = rawValue;
    }

    public String rawValue() {
      return rawValue;
    }

    /**
     * Lookup is a linear scan over values(); an unmatched or null string yields $UNKNOWN, so new
     * server values do not break parsing.
     */
    public static NegatedIterationWildcardId safeValueOf(String rawValue) {
      for (NegatedIterationWildcardId enumValue : values()) {
        // equals is called on the constant's rawValue, not on the argument, so a null argument
        // falls through to $UNKNOWN instead of throwing.
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
      }
      return $UNKNOWN;
    }
  }

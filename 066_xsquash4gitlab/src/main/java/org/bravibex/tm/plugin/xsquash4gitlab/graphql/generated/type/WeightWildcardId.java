package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

/**
 * Weight ID wildcard values.
 */
public enum WeightWildcardId {
    NONE("NONE"),
    ANY("ANY"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    WeightWildcardId(String rawValue) {
      this.rawValue = rawValue;
    }

    public String rawValue() {
      return rawValue;
    }

    /**
     * Lookup is a linear scan over values(); an unmatched or null string yields $UNKNOWN, so new
     * server values do not break parsing.
     */
    public static WeightWildcardId safeValueOf(String rawValue) {
      for (WeightWildcardId enumValue : values()) {
        // Calling equals on the constant's rawValue lets null pass without a NullPointerException;
        // an exact, case-sensitive match is required, so "none" gives $UNKNOWN.
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
      }
      return $UNKNOWN;
    }
  }

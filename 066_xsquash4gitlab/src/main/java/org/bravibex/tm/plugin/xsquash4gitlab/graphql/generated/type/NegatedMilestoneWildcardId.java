package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

/**
 * Negated Milestone ID wildcard values.
 */
public enum NegatedMilestoneWildcardId {
    STARTED("STARTED"),
    UPCOMING("UPCOMING"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    NegatedMilestoneWildcardId(String rawValue) {
      this.rawValue = rawValue;
    }

    public String rawValue() {
      return rawValue;
    }

    /**
     * Lookup is a linear scan over values(); an unmatched or null string yields $UNKNOWN, so new
     * server values do not break parsing.
     */
    public static NegatedMilestoneWildcardId safeValueOf(String rawValue) {
      for (NegatedMilestoneWildcardId enumValue : values()) {
        // The comparison runs on the constant's own rawValue, so null or any new server string
        // such as an unlisted wildcard yields $UNKNOWN without an exception.
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
      }
      return $UNKNOWN;
    }
  }

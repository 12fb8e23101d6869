/*
 * Milestone wildcards, each carrying its raw string; NegatedBoardIssueInput uses them for its
 * milestoneWildcardId filter and writes rawValue().
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

/**
 * Filter milestone by built-in milestone.
 */
public enum MilestoneWildcardId {
    NONE("NONE"),
    ANY("ANY"),
    STARTED("STARTED"),
    UPCOMING("UPCOMING"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    MilestoneWildcardId(String rawValue) {
      this.rawValue = rawValue;
    }

    public String rawValue() {
      return rawValue;
    }

    /**
     * Unlike valueOf, this never throws: input that matches no raw value, including null because
     * equals(null) is false, returns $UNKNOWN.
     */
    public static MilestoneWildcardId safeValueOf(String rawValue) {
      for (MilestoneWildcardId enumValue : values()) {
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
      }
      return $UNKNOWN;
    }
  }

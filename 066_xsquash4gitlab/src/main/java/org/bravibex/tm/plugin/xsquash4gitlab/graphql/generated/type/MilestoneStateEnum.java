package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

/**
 * Gitlab milestone state enum
 */
public enum MilestoneStateEnum {
  /**
   * Milestone is open
   */
  ACTIVE("active"),
  /**
   * Milestone is closed
   */
  CLOSED("closed"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MilestoneStateEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive; any other state, including null, maps to $UNKNOWN.
   */
  public static MilestoneStateEnum safeValueOf(String rawValue) {
    for (MilestoneStateEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

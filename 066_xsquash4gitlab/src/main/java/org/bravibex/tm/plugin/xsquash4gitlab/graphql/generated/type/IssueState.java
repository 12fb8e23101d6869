package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

/**
 * State of an Issue
 */
public enum IssueState {
  OPENED("opened"),
  CLOSED("closed"),
  LOCKED("locked"),
  /**
   * All available.
   */
  ALL("all"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  IssueState(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact match on the lowercase raw value; anything else, including null, gives $UNKNOWN.
   */
  public static IssueState safeValueOf(String rawValue) {
    for (IssueState enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

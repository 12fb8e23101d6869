/*
 * Lists the issue types as Java constants, each holding its exact string form, and maps strings
 * back to constants without throwing.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

/**
 * Issue type
 */
public enum IssueType {
  ISSUE("ISSUE"),
  INCIDENT("INCIDENT"),
  TEST_CASE("TEST_CASE"),
  REQUIREMENT("REQUIREMENT"),
  TASK("TASK"),
  @Deprecated OBJECTIVE("OBJECTIVE"),
  @Deprecated KEY_RESULT("KEY_RESULT"),
  @Deprecated EPIC("EPIC"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  IssueType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans the constants in order and compares case-sensitively: "TASK" gives TASK, while "task",
   * null or any unlisted string gives $UNKNOWN.
   */
  public static IssueType safeValueOf(String rawValue) {
    for (IssueType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

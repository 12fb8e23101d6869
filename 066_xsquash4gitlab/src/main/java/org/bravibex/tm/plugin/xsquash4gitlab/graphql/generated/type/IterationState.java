package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

/**
 * State of a GitLab iteration
 */
public enum IterationState {
  UPCOMING("upcoming"),
  CURRENT("current"),
  OPENED("opened"),
  CLOSED("closed"),
  /**
   * All available.
   */
  ALL("all"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  IterationState(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unmatched or null raw values return $UNKNOWN instead of throwing as valueOf would.
   */
  public static IterationState safeValueOf(String rawValue) {
    for (IterationState enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

/**
 * Health status of the gitlab issue resource
 */
public enum HealthStatus {
  /**
   * Issue is in "OnTrack" status
   */
  ONTRACK("onTrack"),
  /**
   * Issue is in "NeedsAttention" status
   */
  NEEDSATTENTION("needsAttention"),
  /**
   * Issue is in "AtRisk" status
   */
  ATRISK("atRisk"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  HealthStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matches the exact, case-sensitive raw value, so "ontrack" falls to $UNKNOWN rather than
   * ONTRACK; a null input also yields $UNKNOWN.
   */
  public static HealthStatus safeValueOf(String rawValue) {
    for (HealthStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // Values the schema adds later map here instead of throwing.
    return $UNKNOWN;
  }
}

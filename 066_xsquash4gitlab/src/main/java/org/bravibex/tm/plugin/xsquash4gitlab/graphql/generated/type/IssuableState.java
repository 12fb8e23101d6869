/*
 * Issue states paired with the lowercase strings the API uses: rawValue() gives the string to
 * send, and safeValueOf maps a string back.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

public enum IssuableState {
    OPENED("opened"),
    CLOSED("closed"),
    LOCKED("locked"),
    ALL("all"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    IssuableState(String rawValue) {
      this.rawValue = rawValue;
    }

    public String rawValue() {
      return rawValue;
    }

    /**
     * The scan is case-sensitive, so "OPENED" matches nothing because the raw value is "opened";
     * like null or an unlisted state, it falls back to $UNKNOWN.
     */
    public static IssuableState safeValueOf(String rawValue) {
      for (IssuableState enumValue : values()) {
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
      }
      return $UNKNOWN;
    }
  }

/*
 * Maps each RemoteTestingStatus constant to a fixed English display label through an exhaustive
 * switch expression; the private constructor leaves only the static lookup, and TO_EXECUTE shows
 * as "Ready".
 */
package org.bravibex.tm.plugin.xsquash4gitlab.helpers;

import org.bravibex.tm.service.statistics.testingstatus.RemoteTestingStatus;

public final class RemoteTestingStatusLabelHelper {
  private RemoteTestingStatusLabelHelper() {}

  public static String findStatusLabel(RemoteTestingStatus status) {
    return switch (status) {
      case NOT_INITIALIZED -> "Not initialized";
      case CONCEPTION -> "Conception in progress";
      case TO_EXECUTE -> "Ready";
      case VALIDATION_IN_PROGRESS -> "Validation in progress";
      case VALID -> "Valid";
      case INVALID -> "Invalid";
    };
  }
}

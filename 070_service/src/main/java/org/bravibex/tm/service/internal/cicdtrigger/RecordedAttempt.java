package org.bravibex.tm.service.internal.cicdtrigger;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Inputs to a single firing of a CI/CD trigger: the trigger, its project, the user who fired it
 * and the public variable values submitted.
 */
record RecordedAttempt(
    long cicdTriggerId,
    String cicdTriggerName,
    long projectId,
    String projectName,
    long userId,
    String userLogin,
    Map<String, String> publicVariableValues) {

  // Defensive copy: the attempt stays immutable whatever mutable map the caller handed in.
  RecordedAttempt {
    // The LinkedHashMap copy keeps the caller's iteration order. A null map throws
    // NullPointerException here.
    publicVariableValues = Collections.unmodifiableMap(new LinkedHashMap<>(publicVariableValues));
  }
}

package org.bravibex.tm.service.internal.display.dto;

/**
 * A variable shown without its id and without its visibility.
 */
public record CicdTriggerPublicVariableDto(String name, String defaultValue, String helpText) {
}

package org.bravibex.tm.service.internal.display.dto;

/**
 * A variable with its default, help text and visibility.
 */
public record CicdTriggerVariableDto(Long id, String name, String defaultValue, String helpText, String visibility) {
}

package org.bravibex.tm.service.internal.display.dto;

/**
 * One header of a trigger's request, by name and value.
 */
public record CicdTriggerHeaderDto(Long id, String name, String value) {
}

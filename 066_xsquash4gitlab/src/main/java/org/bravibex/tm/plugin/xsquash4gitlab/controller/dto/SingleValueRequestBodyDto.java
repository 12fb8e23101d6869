package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

/**
 * A request body that carries one value: {"value": ...}.
 */
public record SingleValueRequestBodyDto<T>(T value) {
}

package org.bravibex.tm.service.internal.display.dto;

/**
 * One crumb of a breadcrumb: the project, a library node, an iteration.
 */
public record PathNodeDto(Long id, String name) {
}

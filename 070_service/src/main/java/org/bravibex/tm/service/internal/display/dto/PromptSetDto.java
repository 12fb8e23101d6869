package org.bravibex.tm.service.internal.display.dto;

/** The prompt set that a project uses for the AI generation. */
public record PromptSetDto(Long id, String name, int version) {
}

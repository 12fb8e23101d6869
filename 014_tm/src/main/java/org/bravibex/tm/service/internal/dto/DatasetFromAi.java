package org.bravibex.tm.service.internal.dto;

import java.util.Map;

/** A dataset proposed by the AI server: its name and its value for each parameter name. */
public record DatasetFromAi(String name, Map<String, Object> parameters) {
}

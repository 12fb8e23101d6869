package org.bravibex.tm.service.internal.display.dto.aiserver;

import java.util.List;

/** What an AI server takes as documents: the most megabytes of all files together, and the file extensions. */
public record DocumentContextLimitsDto(Integer maxCombinedFilesSizeMb, List<String> supportedFormats) {
}

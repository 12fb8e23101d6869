package org.bravibex.tm.service.internal.dto;

/** Where a requirement version's page is: its requirement, whether it is the current version, whether high level. */
public record RequirementRedirectionDataDto(Long requirementId, boolean isCurrentVersion, boolean isHighLevel) {
}

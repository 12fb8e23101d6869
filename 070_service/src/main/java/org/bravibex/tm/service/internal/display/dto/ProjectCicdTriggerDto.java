package org.bravibex.tm.service.internal.display.dto;

import java.util.List;

/**
 * A project's trigger, with only its public variables and no request details.
 */
public record ProjectCicdTriggerDto(Long id, String name, String description,
								   List<CicdTriggerPublicVariableDto> publicVariables) {
}

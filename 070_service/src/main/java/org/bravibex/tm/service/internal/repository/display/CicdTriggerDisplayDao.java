package org.bravibex.tm.service.internal.repository.display;

import java.util.List;

import org.bravibex.tm.service.internal.display.dto.CicdTriggerDto;
import org.bravibex.tm.service.internal.display.dto.CicdTriggerHeaderDto;
import org.bravibex.tm.service.internal.display.dto.CicdTriggerVariableDto;
import org.bravibex.tm.service.internal.display.dto.ProjectCicdTriggerDto;

/**
 * Read-only views of the CI/CD triggers, their variables and headers, and their links to projects.
 */
public interface CicdTriggerDisplayDao {

	CicdTriggerDto getCicdTriggerById(long cicdTriggerId);

	List<CicdTriggerVariableDto> findVariablesByTriggerId(long cicdTriggerId);

	List<CicdTriggerHeaderDto> findHeadersByTriggerId(long cicdTriggerId);

	List<ProjectCicdTriggerDto> findTriggersAssociatedToProject(long projectId);

	List<ProjectCicdTriggerDto> findTriggersAvailableForProject(long projectId);

	List<String> findProjectNamesAssociatedToTriggers(List<Long> cicdTriggerIds);
}

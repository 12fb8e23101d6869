/*
 * Contract for managing Jira remote synchronisations: paged listing per project, lookup by id,
 * creation and update of the requirement and sprint parts, deletion, a full synchronisation
 * command and a state change driven by an action string. Write methods take the REST DTO as input,
 * and every method except the two deletes returns JiraRemoteSynchronisationModel.
 */
package org.bravibex.tm.plugin.rest.admin.service;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModel;
import org.bravibex.tm.plugin.rest.admin.jackson.model.JiraRemoteSynchronisationModelDto;

public interface RestRemoteSynchronisationService {

	/**
	 * Uses Spring Data paging, so the Pageable sets the page number, size and sort, and the
	 * returned Page also reports the total count.
	 */
	Page<JiraRemoteSynchronisationModel> findAllSynchronisationByProjectId(Long projectId, Pageable pageable);

	JiraRemoteSynchronisationModel getSynchronisationById(long synchronisationId);

	JiraRemoteSynchronisationModel addJiraRemoteSynchronisation(long firstPathVariableId, JiraRemoteSynchronisationModelDto remoteSynchronisationDto);

	JiraRemoteSynchronisationModel updateRequirementSynchronisation(long firstPathVariableId, JiraRemoteSynchronisationModelDto remoteSynchronisationDto);

	JiraRemoteSynchronisationModel createSprintSynchronisation(long firstPathVariableId, JiraRemoteSynchronisationModelDto remoteSynchronisationDto);

	JiraRemoteSynchronisationModel updateSprintSynchronisation(long firstPathVariableId, JiraRemoteSynchronisationModelDto remoteSynchronisationDto);

	void deleteSynchronisation(long firstPathVariableId);

	void deleteSprintSynchronisation(long firstPathVariableId);

	JiraRemoteSynchronisationModel commandFullSynchronisation(long firstPathVariableId);

	JiraRemoteSynchronisationModel changeSync(long firstPathVariableId, String action);
}

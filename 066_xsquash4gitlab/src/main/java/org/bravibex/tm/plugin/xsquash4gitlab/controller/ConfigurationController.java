/*
 * Serves the plugin's GitLab synchronisation settings as REST endpoints under the backend
 * configuration path. Each handler reads path variables and the JSON body, then hands them to one
 * of four injected services: page display data, synchronisation simulation, configuration changes
 * or perimeter lookups. The controller keeps no state of its own beyond those services. The
 * handlers that create or update a synchronisation call validate() on the model before reaching
 * the service, while the simulate and delete handlers pass input straight through.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.controller;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.ConfigurationPageDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabPerimeterInfoDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.SingleValueRequestBodyDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.SynchronisationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.CreateSynchronisationModel;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.FieldMapping;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SprintToCreate;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.service.ConfigurationDisplayService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.ConfigurationService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.GitLabPerimeterService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.SynchronisationService;

@RestController(value = "squash.tm.plugin.xsquash4gitlab.configurationController")
@RequestMapping(value = "backend/plugin/xsquash4gitlab/configuration")
public class ConfigurationController {


	/**
	 * Key read from the small {"isEnabled": ...} bodies of toggleSync, setTestReportingEnabled and
	 * setStatusLabelEnabled. If the body lacks it, Map.get returns null and that null is what
	 * reaches the service.
	 */
	public static final String IS_ENABLED = "isEnabled";

	/**
	 * Body of update-reporting; its two components go to the service in declaration order, the
	 * flag first and then the prefix.
	 */
	public record UpdateReportingModel(boolean statusLabelEnabled, String statusLabelPrefix) {}

	private final ConfigurationService configurationService;
	private final SynchronisationService synchronisationService;
	private final ConfigurationDisplayService configurationDisplayService;
	private final GitLabPerimeterService gitLabPerimeterService;


	/**
	 * Spring fills all four final services once here through constructor injection.
	 */
	public ConfigurationController(ConfigurationService configurationService, SynchronisationService synchronisationService, ConfigurationDisplayService configurationDisplayService, GitLabPerimeterService gitLabPerimeterService) {
		this.configurationService = configurationService;
		this.synchronisationService = synchronisationService;
		this.configurationDisplayService = configurationDisplayService;
		this.gitLabPerimeterService = gitLabPerimeterService;
	}

	//Retrieve Configuration Page Data
	@GetMapping(value = "/project/{projectId}")
	ConfigurationPageDto getConfigurationPage(@PathVariable("projectId") long projectId){
		return configurationDisplayService.getConfigurationPage(projectId);
	}

	@PostMapping(value = "/project/{projectId}/simulate-new-sync")
	public List<GitLabIssue> simulateNewSync(@PathVariable("projectId") long projectId,
											 @RequestBody final CreateSynchronisationModel model) {
		// This dry run returns the issues the service reports for the proposed model; validate()
		// is not called on this route.
		return this.synchronisationService.simulateNewSynchronisation(projectId, model);
	}

	@PostMapping(value = "/project/{projectId}/simulate-new-sprint-sync")
	public List<SprintToCreate> simulateNewSprintSync(@PathVariable("projectId") long projectId,
													  @RequestBody CreateSynchronisationModel model) {
		return synchronisationService.simulateNewSprintSynchronisation(projectId, model);
	}

	@PostMapping(value = "/project/{projectId}/sync")
	public SynchronisationDto createNewSynchronisation(@PathVariable("projectId") long projectId,
													   @RequestBody CreateSynchronisationModel model) {
		// Validation runs before the service, so a model that validate() rejects by throwing never
		// reaches the service.
		model.validate();
		return configurationService.createNewSynchronisation(projectId, model);
	}

	/**
	 * These routes are keyed by an existing synchronisation id, not by a project id.
	 */
	@PostMapping(value = "/sync/{syncId}/create-sprint-sync")
	public SynchronisationDto createNewSprintSynchronisation(@PathVariable("syncId") long syncId,
																  @RequestBody final CreateSynchronisationModel model) {
		model.validate();
		return configurationService.createNewSprintSynchronisation(syncId, model);
	}

	@PostMapping(value = "/sync/{syncId}/delete-sprint-sync")
	public SynchronisationDto deleteSprintSynchronisation(@PathVariable("syncId") long syncId) {
		// This is a POST with no body, and the sync id alone selects what the service removes.
		return configurationService.deleteSprintSynchronisation(syncId);
	}

	@PostMapping(value = "/sync/{syncId}/update-sprint-sync")
	public SynchronisationDto updateSynchronisation(@PathVariable("syncId") long syncId,
													@RequestBody CreateSynchronisationModel model) {
		model.validate();
		return configurationService.updateSprintSynchronisation(syncId, model);
	}

	@PostMapping(value = "/sync/{syncId}/update-reporting")
	public SynchronisationDto updateSynchronisationReporting(@PathVariable("syncId") long syncId,
														   @RequestBody UpdateReportingModel model) {
		// The record's accessors are unpacked into plain arguments, so the service never sees the
		// request type.
		return configurationService.updateSynchronisationReporting(syncId, model.statusLabelEnabled(), model.statusLabelPrefix());
	}

	// Stage 1 : Global synchronisation configuration
	@PostMapping(value = "/project/{projectId}/validate-form-step-one")
	public void validateFormStepOne(@PathVariable long projectId, @RequestBody CreateSynchronisationModel model) {
		// The return type is void, so the response has no body; the caller can tell the outcome
		// only from the call finishing or from an exception.
		configurationService.validateFormStepOne(projectId, model);
	}

	@PostMapping("/sync/{syncId}/toggle-sync")
	public void toggleSync(@PathVariable Long syncId, @RequestBody Map<String, Boolean> body) {
		configurationService.toggleSync(syncId, body.get(IS_ENABLED));
	}

	@PostMapping("/sync/filters/info")
	public GitLabPerimeterInfoDto getPerimeterInfo(@RequestBody PerimeterInfoRequestBody requestBody) {
		// The nested body's fields are read directly. Any field missing from the JSON stays null
		// and is passed on as null.
		return gitLabPerimeterService.getPerimeterReferentialData(requestBody.projectId, requestBody.bugTrackerId, requestBody.perimeter);
	}

	/**
	 * Filled by JSON binding through its setters; it has no getters because only this controller
	 * reads the fields.
	 */
	private static final class PerimeterInfoRequestBody {
		private String perimeter;
		private Long bugTrackerId;
		private Long projectId;

		public void setPerimeter(String perimeter) {
			this.perimeter = perimeter;
		}

		public void setBugTrackerId(Long bugTrackerId) {
			this.bugTrackerId = bugTrackerId;
		}

		public void setProjectId(Long projectId) {
			this.projectId = projectId;
		}
	}

	@DeleteMapping(value = "/project/{projectId}/sync/{syncIds}")
	public void deleteSynchronisations(@PathVariable("projectId") long projectId, @PathVariable("syncIds") List<Long> syncIds) {
		// Spring splits a comma-separated path segment into the list, so /project/7/sync/3,5 gives
		// syncIds [3, 5].
		configurationService.deleteRemoteSynchronisations(projectId, syncIds);
	}

	@PostMapping("/sync/{syncIds}/force-sync")
	public void forceFullSynchronisation(
		@PathVariable("syncIds") List<Long> syncIds
	) {
		// Commands one full synchronisation per id, in path order; /sync/4,9/force-sync handles 4,
		// then 9. If one call throws, the ids after it are not commanded.
		for(Long syncId : syncIds) {
			configurationService.commandFullSynchronisation(syncId);
		}
	}

	@PostMapping("/sync/{syncId}/update-board")
	public void updateBoard(@PathVariable("syncId") long syncId, @RequestBody Map<String, String> requestBody) {
		// The board id comes from {"boardId": ...} and is null if the key is absent.
		configurationService.updateBoard(syncId, requestBody.get("boardId"));
	}

	@PostMapping("/sync/{syncId}/name")
	public void updateSynchronisationName(@PathVariable("syncId") long syncId, @RequestBody Map<String, String> requestBody) {
		// The name is taken as sent, with no trimming or checks here; it is null when the key is
		// missing.
		String newName = requestBody.get("name");
		configurationService.updateName(syncId, newName);
	}

	@PostMapping("/sync/{syncId}/filters")
	public void updateFilterValues(@PathVariable("syncId") long syncId, @RequestBody Map<String, List<SynchronisationFilterValue>> requestBody) {
		// Expects {"filterValues": [...]}; the declared generic type lets the list elements bind
		// as SynchronisationFilterValue.
		List<SynchronisationFilterValue> filterValues = requestBody.get("filterValues");
		configurationService.updateFilterValues(syncId, filterValues);
	}

	@PostMapping("/project/{projectId}/mappings")
	public Map<String, String> addFieldMapping(@PathVariable("projectId") Long projectId, @RequestBody FieldMapping newMapping) {
		configurationService.addFieldMapping(projectId, newMapping);
		// After the service call, the response echoes the GitLab field of the mapping as posted,
		// wrapped as {"gitLabValue": ...}.
		return Collections.singletonMap("gitLabValue", newMapping.getGitLabField());
	}

	@PostMapping("/project/{projectId}/mappings/{id}/squashField")
	public Map<String, String> changeMappingSquashField(@PathVariable("projectId") Long projectId, @PathVariable("id") String mappingId, @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// Here the echoed GitLab field comes from the mapping the service returns after the
		// update, not from the request.
		FieldMapping mapping = configurationService.updateFieldMappingSquashField(projectId, mappingId, requestBody.value());
		return Collections.singletonMap("gitLabValue", mapping.getGitLabField());
	}

	@PostMapping("/project/{projectId}/mappings/{id}/gitLabField")
	public void changeMappingGitLabField(@PathVariable("projectId") Long projectId, @PathVariable("id") String mappingId, @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// Mapping ids are String path variables, unlike the numeric project and sync ids.
		configurationService.updateFieldMappingGitLabField(projectId, mappingId, requestBody.value());
	}

	@GetMapping("/project/{projectId}/value-mappings")
	public Map<String,String> retrieveValueMappings(@PathVariable("projectId") Long projectId) {
		// The service's value mappings are wrapped under the single key "mappings".
		return Collections.singletonMap("mappings", configurationService.getValueMappings(projectId));
	}

	@PostMapping("/project/{projectId}/value-mappings")
	public void changeValueMappings(@PathVariable("projectId") Long projectId, @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// The whole value-mappings content arrives as the one value of the request DTO and is
		// handed over as a single string.
		configurationService.updateValueMappings(projectId, requestBody.value());
	}

	@DeleteMapping("/project/{projectId}/mappings/{ids}")
	public void removeFieldMappings(@PathVariable("projectId") Long projectId, @PathVariable("ids") List<String> mappingIds) {
		// Same comma splitting as deleteSynchronisations, but into String ids, so /mappings/a,b
		// removes the ids a and b.
		configurationService.removeFieldMappingsByIds(projectId, mappingIds);
	}

	@PostMapping("/project/{projectId}/test-reporting/enabled")
	public void setTestReportingEnabled(@PathVariable("projectId") Long projectId, @RequestBody Map<String, Boolean> body) {
		configurationService.setTestReportingEnabled(projectId, body.get(IS_ENABLED));
	}

	@PostMapping("/project/{projectId}/test-reporting/status-label-enabled")
	public void setStatusLabelEnabled(@PathVariable("projectId") Long projectId, @RequestBody Map<String, Boolean> body) {
		configurationService.setStatusLabelEnabled(projectId, body.get(IS_ENABLED));
	}

	@PostMapping("/project/{projectId}/test-reporting/default-label-prefix")
	public void setTestReportingDefaultLabelPrefix(@PathVariable("projectId") Long projectId, @RequestBody Map<String, String> body) {
		// The prefix is read from {"defaultLabelPrefix": ...} and is null when that key is absent.
		configurationService.setTestReportingDefaultLabelPrefix(projectId, body.get("defaultLabelPrefix"));
	}
}

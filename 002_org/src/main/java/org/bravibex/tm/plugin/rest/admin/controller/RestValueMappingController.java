/*
 * Serves value-mapping data for a project: the target values available for each mappable field,
 * and reading or replacing the project's value mapping script kept in the plugin Configuration.
 * The available-values endpoint builds a map from three field names to value lists. Only the
 * category list is read from the project, while criticality and status are fixed. The script
 * endpoints read the script through ConfigurationService and write it back through
 * updateValueMappings. Unlike the other admin controllers, these responses are plain bodies with
 * no hypermedia links.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationService;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ValueMappingDto;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.project.GenericProjectFinder;

@RestApiController
@UseDefaultRestApiConfiguration
@ConditionalOnClass(name = "org.bravibex.tm.plugin.rest.admin.SquashAdminApiConditionalInterface")
public class RestValueMappingController extends BaseRestController {

	@Inject
	private ConfigurationService pluginService;

	@Inject
	private GenericProjectFinder genericProjectFinder;

	@GetMapping(value = "/projects/{id}/available-value-mappings")
	public ResponseEntity<Map<String, List<String>>> getListAvailableValueMappingByProject(
		@PathVariable("id") Long projectId) {
		Map<String, List<String>> valueMappings = makeValueMappingsList(projectId);
		return ResponseEntity.ok(valueMappings);
	}

	@GetMapping(value = "/projects/{id}/value-mappings-script")
	public ResponseEntity<ValueMappingDto> getValueMappingScriptByProject(
		@PathVariable("id") Long projectId) {
		// The stored configuration is read for the project and only its YAML field value mapping
		// string is returned, wrapped in a DTO.
		Configuration conf = pluginService.getConfigurationForProject(projectId);
		ValueMappingDto res = new ValueMappingDto(conf.getYamlFieldvalueMapping());
		return ResponseEntity.ok(res);
	}

	@PostMapping(value = "/projects/{id}/value-mappings-script")
	public ResponseEntity<ValueMappingDto> editValueMappingByProject(
		@PathVariable("id") Long projectId,
		@RequestBody ValueMappingDto valueMappingScript) {
		 // After the service stores the script, the request body is echoed back unchanged. The
		 // response therefore shows what was sent, not a fresh read of the configuration.
		 pluginService.updateValueMappings(projectId, valueMappingScript.getScript());
		return ResponseEntity.ok(valueMappingScript);
	}

	private Map<String, List<String>> makeValueMappingsList(Long projectId ) {
		// LinkedHashMap keeps insertion order, so the JSON keys come out as criticality, category,
		// status in that order.
		Map<String, List<String>> valueMappings = new LinkedHashMap<>();
		GenericProject project = genericProjectFinder.findById(projectId);

		InfoList categories = project.getRequirementCategories();
		// Criticality and status values are the same fixed lowercase lists for every project.
		// Category is the only list that depends on the project.
		List<String> strCrits = Arrays.asList("critical", "major", "minor", "undefined");
		List<String> strStats = Arrays.asList("work_in_progress", "under_review", "approved", "obsolete");
		List<String> strCats = new ArrayList<>(categories.getItems().size());
		// codes of the default category list are exposed in lower case
		boolean canLowercase = categories.getCode().equals("DEF_REQ_CAT");
		// Category codes keep the order of the list's items.
		for (InfoListItem item : categories.getItems()){
			String code = (canLowercase ? item.getCode().toLowerCase() : item.getCode());
			strCats.add(code);
		}

		valueMappings.put("criticality", strCrits);
		valueMappings.put("category", strCats);
		valueMappings.put("status", strStats);
		return valueMappings;
	}
}

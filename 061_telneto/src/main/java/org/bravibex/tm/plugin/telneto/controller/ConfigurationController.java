/*
 * Serves the per-project configuration page. One GET builds the whole page from the server list,
 * field labels, allowed value codes and the stored configuration. Each other endpoint forwards a
 * single edit to the configuration service, keyed by the path's project id: the server choice,
 * filters, field mappings or the value-mapping text. The controller keeps no state of its own, and
 * reads go back through getConfigurationForProject. The server list starts with a placeholder
 * entry of id 0, which is also the id that the server lookup treats as "no server chosen".
 */
package org.bravibex.tm.plugin.telneto.controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jakarta.inject.Inject;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.servers.AuthenticationStatus;
import org.bravibex.tm.plugin.telneto.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.telneto.domain.Configuration;
import org.bravibex.tm.plugin.telneto.domain.FieldMapping;
import org.bravibex.tm.plugin.telneto.domain.RestThirdPartyServer;
import org.bravibex.tm.plugin.telneto.dto.FilterBindingDto;
import org.bravibex.tm.plugin.telneto.service.ConfigurationService;
import org.bravibex.tm.service.bugtracker.BugTrackerManagerService;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;
import org.bravibex.tm.service.project.GenericProjectFinder;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

/**
 * handles backoffice controller for the jira requirement sync plugin configuration page.
 *
 */
@Controller("squash.tm.plugin.telneto.configurationController")
@RequestMapping("backend/plugin/telneto/configuration/project/{projectId}")
public class ConfigurationController {

	/**
	 * Message key prefix for field labels; a field code CODE is looked up as
	 * henix.telneto.fields.CODE.
	 */
	private static final String LANG_FIELD_PREFIX = "henix.telneto.fields.";
	/**
	 * Bug-tracker kind passed to findByKind; only trackers of this kind are offered in the server
	 * list.
	 */
	private static final String JIRA_REST_KIND = "jira.rest";
	
	@Inject
	private BugTrackerManagerService btService;

	@Inject
	private BugTrackersLocalService bugTrackersLocalService;
	
	@Inject
	private ConfigurationService pluginService;

	@Inject
	private InternationalizationHelper i18nhelper;
	
	@Inject
	private CustomFieldBindingFinderService cufService;

	@Inject
	private GenericProjectFinder genericProjectFinder;

	/**
	 * Builds the page from independent lookups. The server list begins with the id 0 placeholder.
	 * The field list and value lists come from the project's built-in fields, its
	 * requirement-version custom fields and its requirement category list.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public @ResponseBody
	ConfigPageConfiguration getConfigurationPanel(@PathVariable("projectId") Long projectId) {

		ConfigPageConfiguration pageconf = new ConfigPageConfiguration();
		pageconf.setProjectId(projectId);

		List<BugTracker> bugtrackers = btService.findByKind(JIRA_REST_KIND);
		pageconf.setServers(toRestServers(bugtrackers));

		Map<String, String> fieldList = makeFieldList(projectId);
		pageconf.setAvailableFields(fieldList);

		Map<String, List<String>> valueMappings = makeValueMappingsList(projectId);
		pageconf.setValueMappingsHelper(valueMappings);

		Configuration conf = pluginService.getConfigurationForProject(projectId);
		pageconf.setConfiguration(conf);

		return pageconf;
	}

	/**
	 * Matched only when a value parameter is present; the id goes to the service unchanged,
	 * including 0 from the placeholder entry.
	 */
	@RequestMapping(value = "/server", method = RequestMethod.POST, params = "value")
	public @ResponseBody
	void setServer(@PathVariable("projectId") Long projectId, @RequestParam("value") Long serverId) {
		pluginService.setServerId(projectId, serverId);
	}

	/**
	 * Reads the chosen id from the stored configuration, loads that tracker for its protocol, and
	 * asks the local service for the current authentication status of the same id.
	 */
	@RequestMapping(value = "/server", method = RequestMethod.GET)
	public @ResponseBody
	ResponseEntity<AuthenticationBugTracker> getServer(@PathVariable("projectId") Long projectId) {
		Configuration conf = pluginService.getConfigurationForProject(projectId);
		Long serverId = conf.getServerId();
		// With no server selected (id 0) there is nothing to look up, so NOT_FOUND is returned
		// before the lookup and the status check.
		if (serverId == 0) {
			return new ResponseEntity<>(HttpStatus.NOT_FOUND);
		}
		BugTracker bt = btService.findById(serverId);
		AuthenticationStatus status = bugTrackersLocalService.checkAuthenticationStatus(serverId);
		
		AuthenticationBugTracker authBugTracker = new AuthenticationBugTracker(serverId, bt.getAuthenticationProtocol(), status);
		
		// A server id of 0 is the "None" choice, reported as NOT_FOUND.
		if (serverId == 0) {
			return new ResponseEntity<>(authBugTracker, HttpStatus.NOT_FOUND);
		} else {
			return new ResponseEntity<>(authBugTracker, HttpStatus.OK);
	   }	
	}

	/**
	 * The JSON body is turned by the DTO into the filter binding the service stores.
	 */
	@RequestMapping(value = "/filters", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody
	void addFilter(@PathVariable("projectId") Long projectId, @RequestBody FilterBindingDto filter) {
		pluginService.addFilter(projectId, filter.toFilterBinding());
	}

	/**
	 * The JSON body carries an ids list; each id names one filter of this project's configuration
	 * to drop.
	 */
	@PostMapping(value = "/filters/remove")
	public @ResponseBody
	void removeFilters(@PathVariable("projectId") Long projectId, @RequestBody RemoveFiltersRequestBody requestBody) {
		pluginService.removeFiltersById(projectId, requestBody.ids);
	}

	/**
	 * Body of the filter removal request, holding only the list of filter ids as strings.
	 */
	public static class RemoveFiltersRequestBody {
		List<String> ids;

		public List<String> getIds() {
			return ids;
		}
	}

	/**
	 * The key, filter and path endpoints share one body shape: id picks the filter, and value is
	 * the new text for the single property that endpoint changes.
	 */
	@PostMapping(value = "/filters/key")
	public @ResponseBody
	void changeFilterKey(@PathVariable("projectId") Long projectId, @RequestBody ModificationRequestBody patch) {
		pluginService.updateFilterKey(projectId, patch.getId(), patch.getValue());
	}

	@PostMapping(value = "/filters/filter")
	public @ResponseBody
	void changeFilterFilter(@PathVariable("projectId") Long projectId, @RequestBody ModificationRequestBody patch) {
		pluginService.updateFilterFilter(projectId, patch.getId(), patch.getValue());
	}

	@PostMapping(value = "/filters/path")
	public @ResponseBody
	void changeFilterPath(@PathVariable("projectId") Long projectId, @RequestBody ModificationRequestBody patch) {
		pluginService.updateFilterPath(projectId, patch.getId(), patch.getValue());
	}

	/**
	 * The whole new mapping arrives as JSON and is handed to the service as received.
	 */
	@RequestMapping(value = "/mappings", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody
	void addFieldMapping(@PathVariable("projectId") Long projectId, @RequestBody FieldMapping newMapping) {
		pluginService.addFieldMapping(projectId, newMapping);
	}

	/**
	 * This endpoint and the next each change one field of a mapping located by mappingId, through
	 * separate service calls with the same body type.
	 */
	@PostMapping(value = "/mappings/squashfield")
	public @ResponseBody
	void changeMappingSquashField(@PathVariable("projectId") Long projectId, @RequestBody MappingChangeRequestBody requestBody) {
		pluginService.updateFieldMappingSquashField(projectId, requestBody.getMappingId(), requestBody.getValue());
	}

	@PostMapping(value = "/mappings/jirafield")
	public @ResponseBody
	void changeMappingJiraField(@PathVariable("projectId") Long projectId, @RequestBody MappingChangeRequestBody requestBody) {
		pluginService.updateFieldMappingJiraField(projectId, requestBody.getMappingId(), requestBody.getValue());
	}

	/**
	 * Body of the mapping edits: mappingId names the mapping and value is the new field code for
	 * the side that the endpoint changes.
	 */
	public static class MappingChangeRequestBody{
		String mappingId;
		String value;

		public String getMappingId() {
			return mappingId;
		}

		public void setMappingId(String mappingId) {
			this.mappingId = mappingId;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/**
	 * Spring splits a comma-separated path segment into the list, so /mappings/a,b removes the
	 * mappings a and b in one call.
	 */
	@RequestMapping(value = "/mappings/{ids}", method = RequestMethod.DELETE)
	public @ResponseBody
	void removeFieldMappings(@PathVariable("projectId") Long projectId, @PathVariable("ids") List<String> mappingIds) {
		pluginService.removeFieldMappingsByIds(projectId, mappingIds);
	}

	/**
	 * Only the value entry of the JSON object is used as the new value-mapping text. Other keys
	 * are ignored, and a missing value entry passes null to the service.
	 */
	@PostMapping(value = "/valuemappings")
	public @ResponseBody
	void changeValueMappings(@PathVariable("projectId") Long projectId, @RequestBody Map<String, String> requestBody) {
		pluginService.updateValueMappings(projectId, requestBody.get("value"));
	}

	/**
	 * Returns the project's stored value-mapping text unchanged as a plain string body.
	 */
	@RequestMapping(value = "/valuemappings", method = RequestMethod.GET)
	public @ResponseBody
	String retrieveValueMappings(@PathVariable("projectId") Long projectId) {
		Configuration conf = pluginService.getConfigurationForProject(projectId);
		return conf.getYamlFieldvalueMapping();
	}

	/**
	 * Prepends a placeholder with id 0, the localized None label and a null URL, then adds one
	 * entry per tracker in the given order. The result is never empty; for example, two trackers
	 * give three entries.
	 */
	private Collection<RestThirdPartyServer> toRestServers(Collection<BugTracker> btrackers) {
		Collection<RestThirdPartyServer> servers = new ArrayList<>();
		String nullServerName = i18nhelper.internationalize("label.None", LocaleContextHolder.getLocale());
		RestThirdPartyServer nullServer = new RestThirdPartyServer(0, nullServerName, null);
		servers.add(nullServer);
		for (BugTracker bt : btrackers) {
			RestThirdPartyServer server = new RestThirdPartyServer(bt.getId(), bt.getName(), bt.getUrl());
			servers.add(server);
		}
		return servers;
	}

	/**
	 * Labels built-in fields from messages, falling back to "translation of CODE" when a key is
	 * missing, then adds the project's requirement-version custom fields by code and name. A
	 * custom field whose code equals a built-in code replaces that built-in label, since the later
	 * put overwrites the earlier one.
	 */
	private Map<String, String> makeFieldList(Long projectId) {
		Locale locale = LocaleContextHolder.getLocale();
		Map<String, String> fields = new HashMap<>();

		for(BuiltinSquashField f : BuiltinSquashField.values()){
			String code = f.toString();
			String label = i18nhelper.getMessage(LANG_FIELD_PREFIX + code, null, "translation of " + code, locale);
			fields.put(code, label);
		}

		Collection<CustomFieldBinding> cufs = cufService.findCustomFieldsForProjectAndEntity(projectId, BindableEntity.REQUIREMENT_VERSION);
		for (CustomFieldBinding cufB : cufs) {
			CustomField cf = cufB.getCustomField();
			String code = cf.getCode();
			String name = cf.getName();
			fields.put(code, name);
		}
		return fields;
	}

	/**
	 * Criticality and status use fixed code lists, while category comes from the project's own
	 * requirement category list. The LinkedHashMap keeps the key order criticality, category,
	 * status.
	 */
	private Map<String, List<String>> makeValueMappingsList(Long projectId) {
		Map<String, List<String>> valueMappings = new LinkedHashMap<>();

		GenericProject p = genericProjectFinder.findById(projectId);
		InfoList categories = p.getRequirementCategories();

		List<String> strCrits = Arrays.asList("critical", "major", "minor", "undefined");
		List<String> strStats = Arrays.asList("work_in_progress", "under_review", "approved", "obsolete");

		// Sized to the item count, so adding every code needs no growth.
		List<String> strCats = new ArrayList<>(categories.getItems().size());

		// item codes are lowercased only for the default requirement category list
		boolean canLowercase = categories.getCode().equals("DEF_REQ_CAT");
		for (InfoListItem item : categories.getItems()) {
			// For example, an item code ABC_DEF in the default list is offered as abc_def; in any
			// other list it stays ABC_DEF.
			String code = canLowercase ? item.getCode().toLowerCase() : item.getCode();
			strCats.add(code);
		}

		valueMappings.put("criticality", strCrits);
		valueMappings.put("category", strCats);
		valueMappings.put("status", strStats);
		return valueMappings;
	}

	/**
	 * Body of the filter edits: id names the filter, and value carries the new key, filter text or
	 * path.
	 */
	static class ModificationRequestBody {
		String id;
		String value;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}

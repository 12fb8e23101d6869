/*
 * Serves the plugin's per-project configuration panel and the small edits made on it. The GET
 * handler builds a ConfigPageConfiguration step by step (Jira servers, select types, field list,
 * link types, value-mapping helper, stored synchronisations and the project's Configuration) and
 * returns the "zalmetec/configuration.html" view with it. Every other handler forwards one change,
 * identified by project id, synchronisation id or mapping id, to ConfigurationService. Most of
 * those handlers then echo the submitted value back as the response body. The private helpers at
 * the end turn bug trackers, enum constants, custom fields and info lists into the maps and lists
 * the page needs.
 */
package org.bravibex.tm.plugin.zalmetec.controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.http.MediaType;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModel;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModelBuilder;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraSelectTypeModel;
import org.bravibex.tm.plugin.zalmetec.controller.model.RestThirdPartyServer;
import org.bravibex.tm.plugin.zalmetec.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSelectType;
import org.bravibex.tm.plugin.zalmetec.helpers.SquashRequirementVersionLinkTypeHelper;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationService;
import org.bravibex.tm.service.bugtracker.BugTrackerManagerService;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;
import org.bravibex.tm.service.project.GenericProjectFinder;
import org.bravibex.tm.service.servers.CredentialsProvider;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

/**
 * Controller that refresh the configuration panel
 *
 */
@Deprecated
public class DeprecatedConfigurationController {

	/**
	 * Joined to each BuiltinSquashField's toString() in makeFieldList to form its message key.
	 */
	private static final String LANG_FIELD_PREFIX = "henix.zalmetec.fields.";

	/**
	 * Joined to the lower-cased JiraSelectType name in getSelectTypes to form its label key.
	 */
	private static final String LANG_SELECT_TYPE_PREFIX = "henix.zalmetec.configuration.sync.type.";

	private static final Logger LOGGER = LoggerFactory.getLogger(DeprecatedConfigurationController.class);

	/**
	 * Queried once per Jira kind in getConfigurationPanel.
	 */
	@Inject
	private BugTrackerManagerService btService;

	@Inject
	private ConfigurationService pluginService;

	@Inject
	private InternationalizationHelper i18nhelper;

	@Inject
	private CustomFieldBindingFinderService cufService;

	@Inject
	private GenericProjectFinder genericProjectFinder;

	/**
	 * A builder is fetched from the provider for every single build rather than kept in a field.
	 */
	@Inject
	private Provider<JiraRemoteSynchronisationModelBuilder> syncModelBuilderProvider;

	/**
	 * Decides which bug trackers are offered as servers: only those with app-level credentials.
	 */
	@Inject
	private CredentialsProvider credentialsProvider;

	@Inject
	private SquashRequirementVersionLinkTypeHelper linkTypeHelper;

	/**
	 * Returns the view name. The model gets "pageconf" with all page data and "project" with the
	 * project entity.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public String getConfigurationPanel(@PathVariable("projectId") Long projectId, Model model) {

		ConfigPageConfiguration pageconf = new ConfigPageConfiguration();

		pageconf.setProjectId(projectId);

		// The three kinds are appended into the list returned for "jira.rest", so servers are
		// ordered rest, then cloud, then xsquash, before filtering.
		List<BugTracker> bugtrackers = btService.findByKind("jira.rest");
		List<BugTracker> cloudBugtrackers = btService.findByKind("jira.cloud");
		bugtrackers.addAll(cloudBugtrackers);
		bugtrackers.addAll(btService.findByKind("jira.xsquash"));
		// Also prepends the "none" placeholder server; see toRestServers.
		pageconf.setServers(toRestServers(bugtrackers));

		pageconf.setSelectTypes(getSelectTypes());

		Map<String, String> fieldList = makeFieldList(projectId);
		pageconf.setAvailableFields(fieldList);

		Map<Long, String> types = linkTypeHelper.createLinkTypeMap();
		pageconf.setLinkTypes(types);

		Map<String, List<String>> valueMappings = makeValueMappingsList(projectId);
		pageconf.setValueMappingsHelper(valueMappings);
		// Only synchronisations stored under this plugin key for the project are shown.
		List<JiraRemoteSynchronisation> jiraRemoteSynchronisations = pluginService.findRemoteSyncForProject(projectId, "squash.tm.plugin.zalmetec");
		// Each stored synchronisation becomes a page model through a fresh builder from the
		// provider.
		List<JiraRemoteSynchronisationModel> synchronisationModels = jiraRemoteSynchronisations.stream()
			.map(jiraRemoteSynchronisation -> syncModelBuilderProvider.get().build(jiraRemoteSynchronisation))
			.collect(Collectors.toList());
		pageconf.setSynchronisations(synchronisationModels);

		// The project's stored configuration replaces the empty default held by pageconf.
		Configuration conf = pluginService.getConfigurationForProject(projectId);
		pageconf.setConfiguration(conf);

		model.addAttribute("pageconf", pageconf);
		// The project is looked up again here; makeValueMappingsList performs its own lookup too.
		model.addAttribute("project", genericProjectFinder.findById(projectId));
		return "zalmetec/configuration.html";
	}

	/**
	 * Builds one entry per JiraSelectType constant, in enum order, with its i18n key; for example
	 * a constant named ABC gives the key "henix.zalmetec.configuration.sync.type.abc".
	 */
	private List<JiraSelectTypeModel> getSelectTypes() {
		EnumSet<JiraSelectType> selectTypes = EnumSet.allOf(JiraSelectType.class);
		return selectTypes.stream().map(selectType -> {
			String key = new StringBuilder(LANG_SELECT_TYPE_PREFIX).append(selectType.name().toLowerCase()).toString();
			// The model keeps the raw constant name as its value and the derived key for its
			// label.
			return new JiraSelectTypeModel(selectType.name(), key);
		}).collect(Collectors.toList());
	}
	
	/*********
	 * Jira Remote synchronizations
	 */
	
	@RequestMapping(value = "/sync", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public JiraRemoteSynchronisationModel createNewSync(@PathVariable("projectId") Long projectId, @RequestBody JiraRemoteSynchronisationModel newSyncModel) {
		
		// The message is built with StringBuilder before the logger checks whether debug is
		// enabled.
		LOGGER.debug(new StringBuilder("Try to create sync : ").append(newSyncModel).append(" in project ").append(projectId).toString());

		// The service creates and stores the synchronisation from the posted model. The response
		// is rebuilt from the returned entity, so the client sees the stored state rather than its
		// own input.
		JiraRemoteSynchronisation jiraRemoteSynchronisation = pluginService.addJiraRemoteSynchronisation(projectId, newSyncModel);
		return syncModelBuilderProvider.get().build(jiraRemoteSynchronisation);
	}
	/**
	 * The single path segment is bound to a list, so Spring splits comma-separated ids; for
	 * example "/sync/3,7" gives ["3", "7"].
	 */
	@RequestMapping(value = "/sync/{syncId}", method = RequestMethod.DELETE)
	@ResponseBody
	public void deleteSync(@PathVariable("syncId") List<String> syncIds) {
		for (String id : syncIds) {
			// A non-numeric id throws NumberFormatException here, ending the loop after the
			// earlier ids have already been deleted.
			long syncId = Long.parseLong(id);
			LOGGER.debug(new StringBuilder("Try to delete sync : ").append(syncId).toString());	
			pluginService.deleteJiraRemoteSynchronisation(syncId);
		}
	}

	/**
	 * Only matched when the synchronisationEnable request parameter is present; its raw string
	 * value is passed to the service unparsed.
	 */
	@RequestMapping(value = "/sync/{syncId}/changeSynchronisationId", method = RequestMethod.POST, params = "synchronisationEnable")
	@ResponseBody
	public void changeSync(@PathVariable("syncId") String syncId, @RequestParam String synchronisationEnable) {
		pluginService.changeSync(syncId, synchronisationEnable);
	}

	@RequestMapping(value = "/sync/{syncId}/name", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public String updateSyncName(@PathVariable("syncId") String syncId, @RequestParam("value") String newName) {
		// The id stays a String here and goes to the service as is; the submitted name is returned
		// unchanged as the response body.
		pluginService.changeSyncName(syncId, newName);
		return newName;
	}

	@RequestMapping(value = "/sync/{syncId}/selectValue", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public String updateSyncSelectValue(@PathVariable("syncId") String syncId, @RequestParam("value") String newSelectValue) {
		// Stores the new select value for this synchronisation and echoes it back.
		pluginService.changeSyncSelectValue(syncId, newSelectValue);
		return newSelectValue;
	}

	@RequestMapping(value = "/sync/{syncId}/additionalJQL", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public String updateSyncAdditionalJQL(@PathVariable("syncId") String syncId, @RequestParam("value") String additionalJQL) {
		// The extra JQL text is stored as given and returned unchanged.
		pluginService.changeSyncAdditionalJQL(syncId, additionalJQL);
		return additionalJQL;
	}

	@RequestMapping(value = "/sync/{syncId}/full", method = RequestMethod.PUT)
	@ResponseBody
	public void forceFullSynchronisation(@PathVariable("syncId") Long syncId) {
		// Unlike the other synchronisation handlers, the id is bound as a Long, so a non-numeric
		// segment fails binding before this call.
		pluginService.commandFullSynchronisation(syncId);
	}
	
	/**************
	 * Jira Fields / Monitored fields
	 */
	
	@RequestMapping(value = "jira-field-test-status", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public String updateJiraFieldStatus(@PathVariable("projectId") Long projectId, @RequestParam("value") String jiraStatusField) {
		// Each jira-field handler in this block stores one Jira field name on the project's
		// configuration through its own service method, then echoes that name.
		pluginService.changeJiraStatusField(projectId, jiraStatusField);
		return jiraStatusField;
	}

	@RequestMapping(value = "jira-field-progress-redaction", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public String updateJiraFieldRedaction(@PathVariable("projectId") Long projectId, @RequestParam("value") String jiraRedactionField) {
		pluginService.changeJiraRedactionField(projectId, jiraRedactionField);
		return jiraRedactionField;
	}

	@RequestMapping(value = "jira-field-redaction-ratio", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public String updateJiraFieldRedactionRatio(@PathVariable("projectId") Long projectId, @RequestParam("value") String jiraRedactionRatioField) {
		// The ratio variants follow the same pattern with their own service setters.
		pluginService.changeJiraRedactionRatioField(projectId, jiraRedactionRatioField);
		return jiraRedactionRatioField;
	}

	@RequestMapping(value = "jira-field-progress-verification", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public String updateJiraFieldVerification(@PathVariable("projectId") Long projectId, @RequestParam("value") String jiraVerificationField) {
		pluginService.changeJiraVerificationField(projectId, jiraVerificationField);
		return jiraVerificationField;
	}

	@RequestMapping(value = "jira-field-verification-ratio", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public String updateJiraFieldVerificationRatio(@PathVariable("projectId") Long projectId, @RequestParam("value") String jiraVerificationRatioField) {
		pluginService.changeJiraVerificationRatioField(projectId, jiraVerificationRatioField);
		return jiraVerificationRatioField;
	}

	@RequestMapping(value = "jira-field-progress-validation", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public String updateJiraFieldValidation(@PathVariable("projectId") Long projectId, @RequestParam("value") String jiraValidationField) {
		pluginService.changeJiraValidationField(projectId, jiraValidationField);
		return jiraValidationField;
	}

	@RequestMapping(value = "jira-field-validation-ratio", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public String updateJiraFieldValidationRatio(@PathVariable("projectId") Long projectId, @RequestParam("value") String jiraValidationRatioField) {
		pluginService.changeJiraValidationRatioField(projectId, jiraValidationRatioField);
		return jiraValidationRatioField;
	}

	/************
	 * Mappings
	 */

	@RequestMapping(value = "/mappings", method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody 
	public void addFieldMapping(@PathVariable("projectId") Long projectId, @RequestBody FieldMapping newMapping) {
		// The JSON body is bound straight to the domain FieldMapping and added to the project's
		// configuration.
		pluginService.addFieldMapping(projectId, newMapping);
	}

	@RequestMapping(value = "/mappings/{id}/squashfield", method = RequestMethod.POST, params = "value")
	@ResponseBody 
	public String changeMappingSquashField(@PathVariable("projectId") Long projectId, @PathVariable("id") String mappingId, @RequestParam("value") String squashField) {
		// A mapping is addressed by its String id within the project; only its local-field side
		// changes here.
		pluginService.updateFieldMappingSquashField(projectId, mappingId, squashField);
		return squashField;
	}

	@RequestMapping(value = "/mappings/{id}/jirafield", method = RequestMethod.POST, params = "value")
	@ResponseBody 
	public String changeMappingJiraField(@PathVariable("projectId") Long projectId, @PathVariable("id") String mappingId, @RequestParam("value") String jiraField) {
		// Same as above, but only the Jira side of the mapping changes.
		pluginService.updateFieldMappingJiraField(projectId, mappingId, jiraField);
		return jiraField;
	}

	@RequestMapping(value = "/mappings/{ids}", method = RequestMethod.DELETE)
	@ResponseBody 
	public void removeFieldMappings(@PathVariable("projectId") Long projectId, @PathVariable("ids") List<String> mappingIds) {
		// Comma-separated ids arrive as one list and go to the service in a single call, unlike
		// deleteSync, which loops.
		pluginService.removeFieldMappingsByIds(projectId, mappingIds);
	}

	@RequestMapping(value = "/valuemappings", method = RequestMethod.POST, params = "value")
	@ResponseBody
	public void changeValueMappings(@PathVariable("projectId") Long projectId, @RequestParam("value") String newValue) {
		// The raw text is passed to the service as a whole; the GET handler below reads it back.
		pluginService.updateValueMappings(projectId, newValue);
	}

	@RequestMapping(value = "/valuemappings", method = RequestMethod.GET)
	@ResponseBody
	public String retrieveValueMappings(@PathVariable("projectId") Long projectId) {
		Configuration conf = pluginService.getConfigurationForProject(projectId);
		// Returns the stored YAML value-mapping text of the project's configuration unchanged as
		// the response body.
		return conf.getYamlFieldvalueMapping();		
		
	}


	/*********
	 * Links
	 */

	@RequestMapping(value = "/links/{id}/jirafield", method = RequestMethod.POST, params = "value")
	@ResponseBody 
	public String changeLinkJiraField(@PathVariable("projectId") Long projectId, @PathVariable("id") String linkId, @RequestParam("value") String jiraField) {
		// Changes the Jira field of one requirement link entry, identified by its String id, and
		// echoes the value.
		pluginService.updateRequirementLinkJiraField(projectId, linkId, jiraField);
		return jiraField;
	}



	/**********************
	 * Internal helper methods
	 */


	private Collection<RestThirdPartyServer> toRestServers(List<BugTracker> btrackers) {
		// Keeps only trackers with app-level credentials and maps each to its id, name and URL,
		// preserving input order.
		List<RestThirdPartyServer> servers =
			btrackers.stream()
			.filter(bt -> credentialsProvider.hasAppLevelCredentials(bt))
			.map(bt -> new RestThirdPartyServer(bt.getId(), bt.getName(), bt.getUrl()))
			.collect(Collectors.toList());

		// The placeholder label is resolved in the locale of the current request.
		String nullServerName = i18nhelper.internationalize("label.None", LocaleContextHolder.getLocale());

		RestThirdPartyServer nullServer = new RestThirdPartyServer(0L, nullServerName, null);
		// Inserted at index 0, so the list always starts with the id-0 placeholder, even when no
		// tracker passes the filter. Two credentialed trackers give three entries.
		servers.add(0, nullServer);

		return servers;
	}



	/**
	 * Returns a HashMap, so entries have no guaranteed order. Custom fields are put after the
	 * built-ins, so a custom field whose code equals a built-in code overwrites that built-in's
	 * label.
	 */
	private Map<String, String> makeFieldList(Long projectId) {
		Locale locale = LocaleContextHolder.getLocale();
		Map<String, String> fields = new HashMap<>();

		for (BuiltinSquashField f : BuiltinSquashField.values()) {
			String code = f.toString();
			// If the key is missing, the label falls back to "translation of " plus the code. No
			// message arguments are passed.
			String label = i18nhelper.getMessage(LANG_FIELD_PREFIX + code, null, "translation of " + code, locale);
			fields.put(code, label);
		}

		// Only custom fields bound to requirement versions in this project are offered.
		Collection<CustomFieldBinding> cufs = cufService.findCustomFieldsForProjectAndEntity(projectId, BindableEntity.REQUIREMENT_VERSION);

		for (CustomFieldBinding cufB : cufs) {
			CustomField cf = cufB.getCustomField();
			String code = cf.getCode();
			String label = cf.getLabel();
			fields.put(code, label);
		}

		return fields;
	}

	/*
	 * The values of the map are corresponding to the Squash values. 
	 * Each line in the textarea will be correspond to,
	 * in order, :
	 *  -- a criticality value
	 *  -- a category value
	 *  -- a status value
	 *
	 */
	/* The status field is hardcoded to match Squash default values */

	private Map<String, List<String>> makeValueMappingsList(Long projectId) {

		// LinkedHashMap keeps the insertion order criticality, category, status, which is the line
		// order the comment above describes.
		Map<String, List<String>> valueMappings = new LinkedHashMap<>();

		GenericProject p = genericProjectFinder.findById(projectId);

		InfoList categories = p.getRequirementCategories();

		List<String> strCrits = Arrays.asList("critical", "major", "minor", "undefined");
		List<String> strStats = Arrays.asList("work_in_progress", "under_review", "approved", "obsolete");

		// Sized up front to the number of category items.
		List<String> strCats = new ArrayList<>(categories.getItems().size());

		// Codes are lower-cased only when the project's category list has the code "DEF_REQ_CAT".
		// For example, an item "ABC" becomes "abc" there, but keeps "ABC" in any other list.
		boolean canLowercase = categories.getCode().equals("DEF_REQ_CAT");

		// Category codes keep the item order of the info list.
		for (InfoListItem item : categories.getItems()) {
			String code = (canLowercase) ? item.getCode().toLowerCase() : item.getCode();
			strCats.add(code);
		}

		valueMappings.put("criticality", strCrits);
		valueMappings.put("category", strCats);
		valueMappings.put("status", strStats);

		return valueMappings;
	}

}

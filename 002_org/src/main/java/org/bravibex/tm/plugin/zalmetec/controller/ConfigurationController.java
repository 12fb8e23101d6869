/*
 * Serves a per-project REST API for configuring Jira requirement synchronisations, field mappings,
 * value mappings and Jira progress fields. Most endpoints unwrap a path variable or a single-value
 * JSON body and pass it straight to ConfigurationService. Endpoints that return a synchronisation
 * convert the resulting entity into a model through a builder taken from the provider. The GET
 * endpoint builds the whole configuration page from bug trackers, select types, available fields,
 * link types, value candidates, existing synchronisations, the stored configuration and the
 * template-binding flag. The simulation endpoints build a synchronisation from the submitted model
 * and ask the synchronisation service for a preview of the issues or sprints it would fetch.
 */
package org.bravibex.tm.plugin.zalmetec.controller;

import jakarta.inject.Provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.zalmetec.controller.dto.ConfigPageConfiguration;
import org.bravibex.tm.plugin.zalmetec.controller.dto.ConfigurationPage;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModel;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModelBuilder;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraSelectTypeModel;
import org.bravibex.tm.plugin.zalmetec.controller.model.RestThirdPartyServer;
import org.bravibex.tm.plugin.zalmetec.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.CredentialStatusDto;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSelectType;
import org.bravibex.tm.plugin.zalmetec.domain.RemoteJiraIssueDto;
import org.bravibex.tm.plugin.zalmetec.helpers.SquashRequirementVersionLinkTypeHelper;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprint;
import org.bravibex.tm.plugin.zalmetec.service.ClientCredentialsGrantServerResolver;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationService;
import org.bravibex.tm.plugin.zalmetec.service.RequirementSynchronizationService;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;
import org.bravibex.tm.service.project.GenericProjectFinder;
import org.bravibex.tm.service.templateplugin.TemplateConfigurablePluginBindingService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

/**
 * Every handler mapping below is relative to the project-scoped path, so the projectId path
 * variable is present on each request even where a handler does not read it.
 */
@RestController(value="squash.tm.plugin.zalmetec.configurationController")
@RequestMapping(value="backend/plugin/zalmetec/configuration/project/{projectId}")
public class ConfigurationController {

	/**
	 * Prefix of the message keys used to label builtin fields in makeFieldList; the key is this
	 * prefix followed by the enum constant's toString().
	 */
	private static final String LANG_FIELD_PREFIX = "henix.zalmetec.fields.";
	/**
	 * Prefix of the message keys for synchronisation select types; getSelectTypes appends the
	 * lower-cased constant name.
	 */
	private static final String LANG_SELECT_TYPE_PREFIX = "henix.zalmetec.configuration.sync.type.";
	
	/**
	 * Wraps a JSON body of the form {"value": ...}, which is the single-value update endpoints'
	 * body format; a body without "value" yields null, and that null is passed on unchanged.
	 */
	public record SingleValueRequestBodyDto<T>(T value){
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationController.class);
	/**
	 * Kinds queried one by one in getConfigurationPanel; the trackers of every kind are merged
	 * into one list of selectable servers.
	 */
	private static final List<String> BUGTRACKER_KINDS = Arrays.asList("jira.rest", "jira.cloud", "jira.xsquash");

	private final BugTrackerFinderService btService;
	private final ConfigurationService pluginService;
	private final RequirementSynchronizationService requirementSynchronizationService;
	private final InternationalizationHelper i18nhelper;
	private final CustomFieldBindingFinderService cufService;
	private final GenericProjectFinder genericProjectFinder;
	/**
	 * get() is called for each conversion instead of keeping one builder in a field, so the
	 * container decides which builder instance each conversion gets.
	 */
	private final Provider<JiraRemoteSynchronisationModelBuilder> syncModelBuilderProvider;
	private final SquashRequirementVersionLinkTypeHelper linkTypeHelper;
	private final TemplateConfigurablePluginBindingService templateConfigurablePluginBindingService;
	/**
	 * Tells toRestServers which of the listed trackers use a client-credentials grant, so each
	 * server entry can carry that flag.
	 */
	private final ClientCredentialsGrantServerResolver clientCredentialsGrantServerResolver;

	public ConfigurationController(final BugTrackerFinderService btService, final ConfigurationService pluginService,
			final RequirementSynchronizationService requirementSynchronizationService,
			final InternationalizationHelper i18nhelper,
			final CustomFieldBindingFinderService cufService,
			final GenericProjectFinder genericProjectFinder,
			final Provider<JiraRemoteSynchronisationModelBuilder> syncModelBuilderProvider,
			final SquashRequirementVersionLinkTypeHelper linkTypeHelper,
			final TemplateConfigurablePluginBindingService templateConfigurablePluginBindingService,
			final ClientCredentialsGrantServerResolver clientCredentialsGrantServerResolver) {
		this.btService = btService;
		this.pluginService = pluginService;
		this.requirementSynchronizationService = requirementSynchronizationService;
		this.i18nhelper = i18nhelper;
		this.cufService = cufService;
		this.genericProjectFinder = genericProjectFinder;
		this.syncModelBuilderProvider = syncModelBuilderProvider;
		this.linkTypeHelper = linkTypeHelper;
		this.templateConfigurablePluginBindingService = templateConfigurablePluginBindingService;
		this.clientCredentialsGrantServerResolver = clientCredentialsGrantServerResolver;
	}

	// ******************************** Synchronisations **

	@PostMapping(value="/sync/{syncId}/full")
	@ResponseBody
	public void forceFullSynchronisation(@PathVariable("syncId") List<Long> syncIds) {
		// Spring converts a comma-separated path segment into the list, so "/sync/3,7/full"
		// commands full synchronisation of 3 and then 7. An exception on one id ends the loop, but
		// ids already commanded stay commanded.
		for(Long syncId : syncIds) {
			pluginService.commandFullSynchronisation(syncId);
		}
	}

	@DeleteMapping(value = "/sync/{syncId}")
	@ResponseBody
	public void deleteSync(@PathVariable("syncId") List<Long> syncIds) {
		// Same comma-separated binding as above, but the whole list goes to the service in a
		// single call.
		pluginService.deleteJiraRemoteSynchronisations(syncIds);
	}

	/**
	 * The params condition makes this mapping match only when a synchronisationEnable request
	 * parameter is present; its raw string value is passed to the service as is.
	 */
	@PostMapping(value = "/sync/{syncId}/changeSynchronisationId", params = "synchronisationEnable")
	@ResponseBody
	public void changeSync(@PathVariable("syncId") long syncId, @RequestParam String synchronisationEnable) {
		pluginService.changeSync(syncId, synchronisationEnable);
	}

	@PostMapping(value = "/sync/{syncId}/name")
	@ResponseBody
	public void updateSyncName(@PathVariable("syncId") long syncId,
							   @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// The new name comes from the body's "value" field; the controller does no validation of
		// its own.
		pluginService.changeSyncName(syncId, requestBody.value());
	}

	@PostMapping(value = "/sync/{syncId}/selectValue")
	@ResponseBody
	public void updateSyncSelectValue(@PathVariable("syncId") long syncId,
							   @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		pluginService.changeSyncSelectValue(syncId, requestBody.value());
	}

	@PostMapping(value = "/sync/{syncId}/owner/{ownerId}")
	@ResponseBody
	public void updateSyncOwner(@PathVariable("syncId") long syncId, @PathVariable("ownerId") Long ownerId) {
		// The literal "/owner/app-level" mapping below is more specific than this pattern, so
		// Spring routes "app-level" there instead of trying to parse it as an ownerId.
		pluginService.changeSyncOwner(syncId, ownerId);
	}

	@PostMapping(value = "/sync/{syncId}/owner/app-level")
	@ResponseBody
	public void removeOwner(@PathVariable("syncId") long syncId) {
		// Removes the owner of the synchronisation instead of setting a new one.
		pluginService.removeOwner(syncId);
	}

	@PostMapping(value = "/sync/{syncId}/additionalJQL")
	@ResponseBody
	public void updateSyncAdditionalJQL(@PathVariable("syncId") long syncId,
										@RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// The extra JQL text is passed as received; checking it is left to the service.
		pluginService.changeSyncAdditionalJQL(syncId, requestBody.value());
	}

	@PostMapping(value = "/sync/{syncId}/sprintAdditionalJQL")
	@ResponseBody
	public void updateSyncSprintAdditionalJQL(@PathVariable("syncId") long syncId,
										@RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// Same as the additional JQL above, but for the sprint part of the synchronisation.
		pluginService.changeSyncSprintAdditionalJQL(syncId, requestBody.value());
	}


	@PostMapping(value = "/sync")
	@ResponseBody
	public JiraRemoteSynchronisationModel createNewSync(@PathVariable("projectId") long projectId, @RequestBody JiraRemoteSynchronisationModel newSyncModel){
		// The guard skips formatting the model into a string when debug logging is off.
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("Try to create synchronisation in project %d : %s".formatted(projectId, newSyncModel));
		}
		// The service creates the synchronisation from the submitted model; the created entity,
		// not the submitted model, is converted and returned, so the client sees the stored
		// values.
		JiraRemoteSynchronisation jiraRemoteSynchronisation = pluginService.addJiraRemoteSynchronisation(projectId, newSyncModel);

		return syncModelBuilderProvider.get().build(jiraRemoteSynchronisation);
	}

	@PostMapping(value = "/update-sync")
	@ResponseBody
	public JiraRemoteSynchronisationModel updateSync(@RequestBody JiraRemoteSynchronisationModel syncUpdateModel){
		// The project path variable is not read here; the service works out which synchronisation
		// to update from the model itself.
		JiraRemoteSynchronisation updatedSync = pluginService.updateSynchronizationFromModel(syncUpdateModel);

		return syncModelBuilderProvider.get().build(updatedSync);
	}

	@PostMapping(value = "/create-sprint-sync")
	@ResponseBody
	public JiraRemoteSynchronisationModel createSprintSynchronisation(@RequestBody JiraRemoteSynchronisationModel syncUpdateModel){
		// Returns the entity the service produces, converted the same way as createNewSync.
		JiraRemoteSynchronisation updatedSync = pluginService.createSprintSynchronisation(syncUpdateModel);

		return syncModelBuilderProvider.get().build(updatedSync);
	}

	@PostMapping(value = "/sync/{syncId}/delete-sprint-sync")
	@ResponseBody
	public void deleteSprintSync(@PathVariable("syncId")long syncId){
		// A POST rather than a DELETE mapping, scoped to one synchronisation id.
		pluginService.deleteSprintSync(syncId);
	}

	@PostMapping(value = "/validate-form-step-one")
	@ResponseBody
	public void validateFormStepOne(@PathVariable("projectId") long projectId, @RequestBody JiraRemoteSynchronisationModel newSyncModel) {
		// No response body; any rejection of the first form step has to come from this service
		// call.
		pluginService.validateFormStepOne(projectId, newSyncModel);
	}

	@PostMapping(value = "/simulate-new-sync")
	@ResponseBody
	public List<RemoteJiraIssueDto> simulateNewSync(@PathVariable("projectId") long projectId,
			@RequestBody JiraRemoteSynchronisationModel newSyncModel) {
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("Simulate new sync in project %d : %s".formatted(projectId, newSyncModel));
		}

		// When sprint synchronisation is on but the active-sprint restriction was not sent (null),
		// it is set to false, so the simulation always gets a definite value.
		if(newSyncModel.isSprintSynchronisationEnable() && Objects.isNull(newSyncModel.isSprintRestrictedToActiveSprint())){
			newSyncModel.setSprintRestrictedToActiveSprint(false);
		}

		// The synchronisation is built from the model for preview only; the max-items check flag
		// from the same model is passed on with it.
		JiraRemoteSynchronisation sync = pluginService.simulateJiraRemoteSynchronisationFromModel(projectId,
				newSyncModel);

		return requirementSynchronizationService.simulateNewSynchronisation(sync, newSyncModel.isCheckMaxItems());
	}

	@PostMapping(value = "/simulate-new-sprint-sync")
	@ResponseBody
	public List<JiraSprint> simulateNewSprintSync(@PathVariable("projectId") Long projectId,
									 @RequestBody JiraRemoteSynchronisationModel newSyncModel) {
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("Simulate new sync in project %d : %s".formatted(projectId, newSyncModel));
		}

		// Unlike simulateNewSync, no default is filled in for the active-sprint restriction here.
		JiraRemoteSynchronisation sync = pluginService.simulateJiraRemoteSynchronisationFromModel(projectId,
				newSyncModel);

		return requirementSynchronizationService.simulateNewSprintSynchronisation(sync, newSyncModel.isCheckMaxItems());
	}

	@PostMapping(value = "/identify-credentials-status/{serverId}")
	@ResponseBody
	public CredentialStatusDto identifyCredentialStatus(@PathVariable("projectId") long projectId,
			@PathVariable("serverId") Long serverId){

		// The %d placeholders take serverId first and projectId second, in the order of the
		// message text.
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("Try to identify used credentials for server with id %d in project %d".formatted(serverId, projectId));
		}

		return pluginService.getCredentialsStatus(projectId, serverId);
	}

		// ******************************** configuration **
	
	@GetMapping
	public ConfigurationPage getConfigurationPanel(@PathVariable("projectId") long projectId) {
		
		// Collects every part of the page on this object; each setter below fills one section
		// before the page is wrapped at the end.
		ConfigPageConfiguration pageconf = new ConfigPageConfiguration();

		pageconf.setProjectId(projectId);

		// A mutable list, since it is filled kind by kind and then sorted in place.
		List<BugTracker> bugtrackers = new ArrayList<>(Collections.emptyList());
		BUGTRACKER_KINDS.forEach(kind -> bugtrackers.addAll(btService.findByKind(kind)));
		// Case-insensitive name order, so "alpha" comes before "Beta"; toRestServers sorts the
		// same way again after mapping.
		bugtrackers.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));

		pageconf.setServers(toRestServers(bugtrackers));

		pageconf.setSelectTypes(getSelectTypes());

		// Field code to display label for builtin fields and for requirement-version custom fields
		// of this project.
		Map<String, String> fieldList = makeFieldList(projectId);
		pageconf.setAvailableFields(fieldList);

		// Link type id to label, as made by the helper, for the link mapping section.
		Map<Long, String> types = linkTypeHelper.createLinkTypeMap();
		pageconf.setLinkTypes(types);


		// Candidate values per Squash field (criticality, category, status) that Jira values can
		// be mapped to.
		Map<String, List<String>> valueMappings = makeValueMappingsList(projectId);
		pageconf.setValueMappingsHelper(valueMappings);

		// Only synchronisations of this project that belong to the plugin id given as the second
		// argument are listed; each one is converted with a builder from the provider.
		List<JiraRemoteSynchronisation> jiraRemoteSynchronisations = pluginService.findRemoteSyncForProject(projectId, "squash.tm.plugin.zalmetec");
		List<JiraRemoteSynchronisationModel> synchronisationModels = jiraRemoteSynchronisations.stream().map(jiraRemoteSynchronisation -> syncModelBuilderProvider.get().build(jiraRemoteSynchronisation)).collect(Collectors.toList());
		pageconf.setSynchronisations(synchronisationModels);

		Configuration conf = pluginService.getConfigurationForProject(Long.valueOf(projectId));
		pageconf.setConfiguration(conf);

		// Tells the page whether this project's plugin configuration is bound to a template.
		boolean isConfigurationBound = templateConfigurablePluginBindingService.isProjectConfigurationBoundToTemplate(projectId, "squash.tm.plugin.zalmetec");

		// assemble them
		return new ConfigurationPage(pageconf, projectId, isConfigurationBound);
	}

	/**
	 * One entry per JiraSelectType constant, in enum order; the label key is the prefix plus the
	 * lower-cased constant name, so a constant named SPRINT maps to
	 * "henix.zalmetec.configuration.sync.type.sprint".
	 */
	private List<JiraSelectTypeModel> getSelectTypes() {
		EnumSet<JiraSelectType> selectTypes = EnumSet.allOf(JiraSelectType.class);

		return selectTypes.stream().map(selectType -> {
			String key = LANG_SELECT_TYPE_PREFIX + selectType.name().toLowerCase();
			return new JiraSelectTypeModel(selectType.name(), key);
		}).collect(Collectors.toList());
	}

	private Collection<RestThirdPartyServer> toRestServers(List<BugTracker> btrackers) {

		// Looked up once for the whole list, then checked per tracker by id while mapping.
		Set<Long> clientCredentialsGrantServerIds = clientCredentialsGrantServerResolver.findClientCredentialsGrantServerIds(btrackers);

		List<RestThirdPartyServer> servers = btrackers.stream()
				.map(bt -> new RestThirdPartyServer(
						bt.getId(),
						bt.getName(),
						bt.getUrl(),
						clientCredentialsGrantServerIds.contains(bt.getId())
				))
				.sorted((a,b) -> a.getName().compareToIgnoreCase(b.getName()) )
				.collect(Collectors.toList());

		//Added a none server
		String nullServerName = i18nhelper.internationalize("label.None", LocaleContextHolder.getLocale());
		// Id 0 with a null URL and no client-credentials flag is the "no server" choice, labelled
		// with the localized "label.None" message.
		RestThirdPartyServer nullServer = new RestThirdPartyServer(0L, nullServerName, null, false);

		// Inserted after sorting, so the "none" entry always comes first whatever its localized
		// name.
		servers.addFirst(nullServer);

		return servers;
	}

	private Map<String, String> makeFieldList(Long projectId) {
		Locale locale = LocaleContextHolder.getLocale();
		// A HashMap, so the order of entries in the response is not defined.
		Map<String, String> fields = new HashMap<>();


		for (BuiltinSquashField f : BuiltinSquashField.values()) {
			String code = f.toString();
			// Looks up the localized label for the builtin field; if no message is found, the
			// default "translation of " plus the code is used, for example "translation of TITLE"
			// for a code TITLE.
			String label = i18nhelper.getMessage(LANG_FIELD_PREFIX + code, null, "translation of "+code, locale);
			fields.put(code, label);
		}

		Collection<CustomFieldBinding> cufs = cufService.findCustomFieldsForProjectAndEntity(projectId, BindableEntity.REQUIREMENT_VERSION);
		// Custom fields are added after the builtins and keyed by code, so a custom field whose
		// code equals a builtin field's code replaces that builtin's label in the map.
		for (CustomFieldBinding cufB : cufs) {
			CustomField cf = cufB.getCustomField();
			String code = cf.getCode();
			String name = cf.getName();
			fields.put(code, name);
		}

		return fields;
	}

	private Map<String, List<String>> makeValueMappingsList(long projectId) {
		// A LinkedHashMap keeps the order of the put calls below, so the client gets criticality,
		// category and status in that order.
		Map<String, List<String>> valueMappings = new LinkedHashMap<>();
		GenericProject p = genericProjectFinder.findById(projectId);

		// - value lists

		// ** criticalities **
		List<String> strCrits = Arrays.asList("critical", "major", "minor", "undefined");

		// ** status **
		List<String> strStats = Arrays.asList("work_in_progress", "under_review", "approved", "obsolete");

		// ** requirement categories **
		InfoList categories = p.getRequirementCategories();
		// Sized to the item count, since every category item adds exactly one code.
		List<String> strCats = new ArrayList<>(categories.getItems().size());
		// special case : DEF_REQ_CAT => lowercase item codes,
		// items of any other list keep their codes as they are
		boolean canLowercase = "DEF_REQ_CAT".equals(categories.getCode());
		for (InfoListItem item : categories.getItems()) {
			// For the default category list, an item code such as "CAT_X" becomes "cat_x"; for any
			// other list, "CAT_X" stays "CAT_X".
			String code = canLowercase?item.getCode().toLowerCase() : item.getCode();
			strCats.add(code);
		}

		valueMappings.put("criticality", strCrits);
		valueMappings.put("category", strCats);
		valueMappings.put("status", strStats);

		return valueMappings;
	}

	// ****************** remote sync mappings **********

	@PostMapping(value = "/mappings")
	@ResponseBody
	public void addFieldMapping(@PathVariable("projectId") long projectId, @RequestBody FieldMapping newMapping) {
		// The whole mapping is taken from the request body and added to the project's
		// configuration by the service.
		pluginService.addFieldMapping(projectId, newMapping);
	}

	@PostMapping(value = "/mappings/{id}/squashfield")
	@ResponseBody
	public void changeMappingSquashField(@PathVariable("projectId") Long projectId, @PathVariable("id") String mappingId, @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// The mapping is identified by its string id; only its Squash-side field is changed, to
		// the body's value.
		pluginService.updateFieldMappingSquashField(projectId, mappingId, requestBody.value());
	}
	
	@PostMapping(value = "/mappings/{id}/jirafield")
	@ResponseBody
	public void changeMappingJiraField(@PathVariable("projectId") Long projectId, @PathVariable("id") String mappingId, @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// The counterpart of the Squash-field update: only the Jira-side field of the mapping
		// changes.
		pluginService.updateFieldMappingJiraField(projectId, mappingId, requestBody.value());
	}

	@DeleteMapping(value = "/mappings/{ids}")
	@ResponseBody
	public void removeFieldMappings(@PathVariable("projectId") Long projectId, @PathVariable("ids") List<String> mappingIds) {
		// Comma-separated ids in the path become the list, for example "/mappings/a,b" removes
		// mappings "a" and "b".
		pluginService.removeFieldMappingsByIds(projectId, mappingIds);
	}

	// ************** value mappings **********************

	@PostMapping(value = "/valuemappings")
	@ResponseBody
	public void changeValueMappings(@PathVariable("projectId") Long projectId, @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// The body's "value" text replaces the project's value mappings through the service; the
		// GET on the same path reads back the configuration's getYamlFieldvalueMapping.
		pluginService.updateValueMappings(projectId, requestBody.value());
	}

	@GetMapping(value = "/valuemappings")
	@ResponseBody
	public Map<String, String> retrieveValueMappings(@PathVariable("projectId") Long projectId) {
		Configuration conf = pluginService.getConfigurationForProject(projectId);
		// Wrapped as {"mappings": text} so the client receives a JSON object rather than a bare
		// string.
		return Collections.singletonMap("mappings", conf.getYamlFieldvalueMapping());
	}

	// **************** jira fields *********************

	@PostMapping(value = "jira-field-test-status")
	@ResponseBody
	public void updateJiraFieldStatus(@PathVariable("projectId") long projectId,
										@RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// These jira-field paths have no leading slash; Spring joins them to the class-level path
		// with one, so this resolves to ".../{projectId}/jira-field-test-status".
		pluginService.changeJiraStatusField(projectId, requestBody.value());
	}

	@PostMapping(value = "jira-field-progress-redaction")
	@ResponseBody
	public void updateJiraFieldRedaction(@PathVariable("projectId") long projectId,
										@RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// Each progress endpoint from here on sets one Jira field name in the project's
		// configuration through its own service setter.
		pluginService.changeJiraRedactionField(projectId, requestBody.value());
	}
	@PostMapping(value = "jira-field-redaction-ratio")
	@ResponseBody
	public void updateJiraFieldRedactionRatio(@PathVariable("projectId") long projectId,
											  @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// Sets the Jira field for the redaction ratio, separate from the redaction progress field
		// above.
		pluginService.changeJiraRedactionRatioField(projectId, requestBody.value());
	}

	@PostMapping(value = "jira-field-progress-verification")
	@ResponseBody
	public void updateJiraFieldVerification(@PathVariable("projectId") long projectId,
										@RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// Sets the Jira field for verification progress.
		pluginService.changeJiraVerificationField(projectId, requestBody.value());
	}
	@PostMapping(value = "jira-field-verification-ratio")
	@ResponseBody
	public void updateJiraFieldVerificationRatio(@PathVariable("projectId") long projectId,
											  @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// Sets the Jira field for the verification ratio.
		pluginService.changeJiraVerificationRatioField(projectId, requestBody.value());
	}
	@PostMapping(value = "jira-field-progress-validation")
	@ResponseBody
	public void updateJiraFieldValidation(@PathVariable("projectId") long projectId,
										@RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// Sets the Jira field for validation progress.
		pluginService.changeJiraValidationField(projectId, requestBody.value());
	}
	@PostMapping(value = "jira-field-validation-ratio")
	@ResponseBody
	public void updateJiraFieldValidationRatio(@PathVariable("projectId") long projectId,
											  @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// Sets the Jira field for the validation ratio, the last of the progress and ratio pairs.
		pluginService.changeJiraValidationRatioField(projectId, requestBody.value());
	}


	@PostMapping(value = "/links/jirafield")
	@ResponseBody
	public void changeLinkJiraField(@PathVariable("projectId") Long projectId, @RequestParam("linkId") String linkId, @RequestBody SingleValueRequestBodyDto<String> requestBody) {
		// The link is named by a linkId request parameter rather than a path segment, and its Jira
		// field is set to the body's value.
		pluginService.updateRequirementLinkJiraField(projectId, linkId, requestBody.value());
	}

}

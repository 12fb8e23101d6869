/*
 * Serves the REST endpoints behind a project's requirement plugin settings panel, all under a path
 * that carries the project id. Most handlers unpack a request parameter, path segment or JSON body
 * and pass it straight to ConfigurationService, which holds the stored per-project configuration.
 * The GET on the base path builds the whole panel model in one pass. That model holds the stored
 * configuration, the bug trackers offered as servers, the field lists, the requirement link types
 * and the suggested value codes. Private helpers fill it, localising labels with the current
 * request locale.
 */
package org.bravibex.tm.plugin.redminereq.controller;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.AntPathMatcher;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.HandlerMapping;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.domain.servers.AuthenticationStatus;
import org.bravibex.tm.plugin.redminereq.domain.BuiltinRedmineLinkField;
import org.bravibex.tm.plugin.redminereq.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.redminereq.domain.Configuration;
import org.bravibex.tm.plugin.redminereq.domain.FieldMapping;
import org.bravibex.tm.plugin.redminereq.domain.RestThirdPartyServer;
import org.bravibex.tm.plugin.redminereq.dto.FilterBindingDto;
import org.bravibex.tm.plugin.redminereq.service.ConfigurationService;
import org.bravibex.tm.service.bugtracker.BugTrackerManagerService;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;
import org.bravibex.tm.service.project.GenericProjectFinder;
import org.bravibex.tm.service.project.ProjectFinder;
import org.bravibex.tm.service.requirement.LinkedRequirementVersionManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@RestController("squash.tm.plugin.redminereq.configurationController")
@RequestMapping("backend/plugin/redminereq/project/{projectId}/configuration")
public class ConfigurationController {

	/**
	 * Bug tracker kind used to pick which trackers are offered as servers in the panel.
	 */
	private static final String REDMINE3_REST_KIND = "redmine3.rest";
	/**
	 * Prefix of the message keys for built-in field labels; a field whose code is X is looked up
	 * under this prefix followed by X.
	 */
	private static final String LANG_FIELD_PREFIX ="henix.redminereq.fields.";

	/**
	 * Common string to all requirement-version.link.type.* selectors
	 */
	private static final String REQUIREMENT_VERSION_LINK_TYPE_LABEL = "requirement-version.link.type";
	/**
	 * Display format of the regular linkType label
	 */
	private static final String REGULAR_LINK_TYPE_VALUE_FORMAT = "%1s - %2s (%3s - %4s)";

	/**
	 * Internal constants also used by the valueMappingHelper
	 */
	private static final String CRITICALITY_MINOR="minor";
	private static final String CRITICALITY_MAJOR="major";
	private static final String CRITICALITY_CRITICAL="critical";
	private static final String CRITICALITY_UNDEFINED="undefined";

	private static final String STATUS_WORK_IN_PROGRESS="work_in_progress";
	private static final String STATUS_UNDER_REVIEW="under_review";
	private static final String STATUS_APPROVED="approved";
	private static final String STATUS_OBSOLETE="obsolete";

	/**
	 * Code of the category info list whose item codes are lowercased when offered as value mapping
	 * suggestions; any other list keeps its codes as stored.
	 */
	private static final String DEF_REQ_CAT = "DEF_REQ_CAT";
	/**
	 * Keys of the suggestion map built by makeValueMappingsList, one per mappable field.
	 */
	private static final String CONF_YAML_CATEGORY ="category";
	private static final String CONF_YAML_CRITICALITY ="criticality";
	private static final String CONF_YAML_STATUS ="status";

	/**
	 * Serves both as the request parameter name that setServer requires and as the JSON key read
	 * from the small map bodies of the update endpoints.
	 */
	private static final String REQUEST_BODY_LABEL_VALUE = "value";

	/**
	 * Services injected through the constructor; the controller keeps no state of its own between
	 * requests.
	 */
	private final BugTrackerManagerService btService;
	private final BugTrackersLocalService bugTrackersLocalService;
	private final InternationalizationHelper i18nhelper;
	private final ConfigurationService pluginService;
	private final CustomFieldBindingFinderService cufService;
	private final GenericProjectFinder genericProjectFinder;
	private final ProjectFinder projectFinder;
	private final LinkedRequirementVersionManagerService linkedRequirementVersionManagerService;

	public ConfigurationController(BugTrackerManagerService btService, BugTrackersLocalService bugTrackersLocalService,
			InternationalizationHelper i18nhelper, ConfigurationService pluginService,
			CustomFieldBindingFinderService cufService, GenericProjectFinder genericProjectFinder,
			ProjectFinder projectFinder,  LinkedRequirementVersionManagerService linkedRequirementVersionManagerService) {
		super();
		this.btService = btService;
		this.bugTrackersLocalService = bugTrackersLocalService;
		this.i18nhelper = i18nhelper;
		this.pluginService = pluginService;
		this.cufService = cufService;
		this.genericProjectFinder = genericProjectFinder;
		this.projectFinder = projectFinder;
		this.linkedRequirementVersionManagerService = linkedRequirementVersionManagerService;
	}

	/** Controller to create the view model containing all the data required by the client
	 * to render the configuration panel. The request post processor will transform it
	 * into a json response. It will contain the current configuration, the available servers,
	 * fields, link types and value mappings. **/
	@GetMapping
	@ResponseBody
	public ConfigPageConfiguration getConfigurationPanel(@PathVariable Long projectId) {
		Configuration conf = pluginService.getConfigurationForProject(projectId);
		ConfigPageConfiguration pageconf = new ConfigPageConfiguration();
		pageconf.setProjectId(projectId);

		// Only trackers of the redmine3.rest kind are listed; toRestServers sorts them and puts
		// the id 0 None entry in front.
		List<BugTracker> bugtrackers = btService.findByKind(REDMINE3_REST_KIND);
		pageconf.setServers(toRestServers(bugtrackers));

		Map<String, String> fieldList = makeFieldList(projectId);
		pageconf.setAvailableFields(fieldList);

		Map<String, String> redmineLinksFieldList = makeRedmineLinksFieldList();
		pageconf.setAvailableRedmineLinksFields(redmineLinksFieldList);

		Map<Long, String> types = makeLinkTypesList();
		pageconf.setLinkTypes(types);

		Map<String, List<String>> valueMappings = makeValueMappingsList(projectId);
		pageconf.setValueMappingsHelper(valueMappings);
		pageconf.setConfiguration(conf);

		return pageconf;
	}

	/** Sets the current server id for this project.
	 * @param serverId : the serverId
	 **/
	@PostMapping(value = "/server",params = REQUEST_BODY_LABEL_VALUE)
	@ResponseBody
	public void setServer(@PathVariable("projectId") Long projectId,	@RequestParam(REQUEST_BODY_LABEL_VALUE) Long serverId) {
		// The params attribute on the mapping means a POST without a value parameter never reaches
		// this method; the id is stored as given, and 0 is later read by getServer as no server.
		pluginService.setServerId(projectId, serverId);
	}

	/**
	 * Return bugtracker configuration and authentication status
	 * @param requirementLibraryId requirementLibraryId
	 * @return current bugtracker configuration and authentication status
	 */
	@GetMapping("/server")
	@ResponseBody
	public ResponseEntity<AuthenticationBugTracker> getServer(@PathVariable("projectId") long requirementLibraryId) {
		// The path variable is named projectId by the mapping but is read as a requirement library
		// id here, so it is mapped to the owning project before the configuration lookup, unlike
		// the other endpoints, which use it directly.
		Long projectId = projectFinder.findByRequirementLibraryId(requirementLibraryId);
		Configuration conf = pluginService.getConfigurationForProject(projectId);
		Long serverId = conf.getServerId();

		// Id 0 is the placeholder "None" server that toRestServers puts first in the list, so a
		// project with no server chosen gets 404 here. The check runs before the lookups, as
		// there is no bug tracker to look up for id 0.
		if (serverId == null || serverId == 0L) {
			return new ResponseEntity<>(HttpStatus.NOT_FOUND);
		}
		BugTracker bt = btService.findById(serverId);
		// Both the tracker's authentication protocol and the current authentication status for
		// that id are packed into the response body.
		AuthenticationStatus status = bugTrackersLocalService.checkAuthenticationStatus(serverId);
		AuthenticationBugTracker authBugTracker = new AuthenticationBugTracker(serverId, bt.getAuthenticationProtocol(), status);
		return new ResponseEntity(authBugTracker, HttpStatus.OK);
	}

	/** Return the system configuration for the provided project **/
	@GetMapping(value = "/systemconf", produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public Configuration getSystemConfiguration(@PathVariable("projectId") Long projectId) {
		// Same stored configuration as in the panel model, returned alone as JSON.
		return pluginService.getConfigurationForProject(projectId);
	}

	/** Saves the configuration for this project.
	 * @param config : the configuration to be stored
	 **/
	@PostMapping(value = "/conf")
	@ResponseBody
	public void saveConfig(@PathVariable("projectId") Long projectId,
						   @RequestBody Configuration config) {
		pluginService.storeConfigurationForProject(projectId,config);
	}

	@PostMapping(value = "/options")
	@ResponseBody
	public void changeOptions(@PathVariable("projectId") Long projectId, @RequestBody ChangeOptionsRequestBody requestBody) {
		pluginService.changeOptions(projectId, requestBody.isAllowToDeleteReq());
	}

	/**
	 * JSON body of POST /options, holding the one flag forwarded to changeOptions.
	 */
	public static class ChangeOptionsRequestBody {
		/**
		 * An absent allowToDeleteReq in the JSON leaves this primitive at false, which is then
		 * passed on to the service.
		 */
		boolean allowToDeleteReq;

		public boolean isAllowToDeleteReq() {
			return allowToDeleteReq;
		}

		public void setAllowToDeleteReq(boolean allowToDeleteReq) {
			this.allowToDeleteReq = allowToDeleteReq;
		}
	}




	// ******************** filter edition area *************************



	@PostMapping(value="/filters", consumes = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public void addFilter(@PathVariable("projectId") Long projectId,
						  @RequestBody FilterBindingDto filter) {

		// The DTO is converted to the service's filter binding before being added.
		pluginService.addFilter(projectId, filter.toFilterBinding());
	}


	@DeleteMapping(value = "/filters/**")
	@ResponseBody
	public void removeFilters(@PathVariable("projectId") Long projectId,
							  HttpServletRequest request) {
		String path = (String) request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);
		String bestMatchPattern = (String) request.getAttribute(HandlerMapping.BEST_MATCHING_PATTERN_ATTRIBUTE);

		AntPathMatcher apm = new AntPathMatcher();
		// For a path ending /filters/3,7 the part within the pattern is 3,7, giving ids [3, 7]; an
		// empty remainder splits into a single empty string. Arrays.asList gives a fixed-size
		// list.
		List<String> filterIds = Arrays.asList(apm.extractPathWithinPattern(bestMatchPattern, path).split(","));

		pluginService.removeFiltersById(projectId, filterIds);
	}


	@PostMapping("/filters/key")
	@ResponseBody
	public void changeFilterKey(@PathVariable Long projectId,
								@RequestBody ModificationRequestBody patch) {
		// The three filter endpoints share this body type and differ only in which service update
		// they call; here the value is the new key.
		pluginService.updateFilterKey(projectId, patch.getId(), patch.getValue());
	}

	@PostMapping("/filters/filter")
	@ResponseBody
	public void changeFilterFilter(@PathVariable Long projectId,
								   @RequestBody ModificationRequestBody patch) {
		pluginService.updateFilterFilter(projectId, patch.getId(), patch.getValue());
	}

	@PostMapping("/filters/path")
	@ResponseBody
	public void changeFilterPath(@PathVariable Long projectId,
								 @RequestBody ModificationRequestBody patch) {
		pluginService.updateFilterPath(projectId, patch.getId(), patch.getValue());
	}

	/**
	 * JSON body shared by the filter update endpoints: id picks the filter, value is the
	 * replacement; either is null when omitted from the JSON.
	 */
	public static class ModificationRequestBody {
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

	// ************************* Fields links edition area ****************


	@PostMapping("/links/{id}/squashfield")
	@ResponseBody
	public void changeLinkSquashField(@PathVariable("projectId") Long projectId,
									  @PathVariable("id") String linkId,
									  @RequestBody Map<String, String> requestBody) {
		// The new squash field comes from the value key of the JSON map; a body without that key
		// passes null on to the service.
		pluginService.updateFieldLinkSquashField(projectId, linkId, requestBody.get(REQUEST_BODY_LABEL_VALUE));
	}

	@PostMapping("/links/{ids}")
	@ResponseBody
	public void resetFieldLinks(@PathVariable("projectId") Long projectId,
								@PathVariable("ids") List<String> linkIds) {
		// Spring converts a comma-separated path segment into the list, so /links/a,b resets links
		// a and b.
		pluginService.resetFieldLinksByIds(projectId, linkIds);
	}

	// ************************* Note : New mappings area ***********************************

	@PostMapping("/mappings")
	@ResponseBody
	public void addFieldMapping(@PathVariable("projectId") Long projectId,
								@RequestBody FieldMapping newMapping) {
		// The mapping is bound from JSON directly to the domain FieldMapping and handed over as
		// sent.
		pluginService.addFieldMapping(projectId, newMapping);
	}


	@PostMapping("/mappings/squashfield")
	@ResponseBody
	public void changeMappingSquashField(@PathVariable("projectId") Long projectId,
										 @RequestParam("id") String mappingId,
										 @RequestBody Map<String, String> requestBody) {
		// Here the mapping id travels as a query parameter rather than in the path, and the new
		// field in the value key of the body.
		pluginService.updateFieldMappingSquashField(projectId, mappingId, requestBody.get(REQUEST_BODY_LABEL_VALUE));
	}

	@PostMapping("/mappings/redminefield")
	@ResponseBody
	public void changeMappingRedmineField(@PathVariable("projectId") Long projectId,
										  @RequestParam("id") String mappingId,
										  @RequestBody Map<String, String> requestBody) {
		pluginService.updateFieldMappingRedmineField(projectId, mappingId, requestBody.get(REQUEST_BODY_LABEL_VALUE));
	}

	@DeleteMapping("/mappings/{ids}")
	@ResponseBody
	public void removeFieldMappings(@PathVariable("projectId") Long projectId,
									@PathVariable("ids") List<String> mappingIds) {
		// As with resetFieldLinks, /mappings/a,b removes the mappings with ids a and b.
		pluginService.removeFieldMappingsByIds(projectId, mappingIds);
	}

	@PostMapping("/valuemappings")
	@ResponseBody
	public void changeValueMappings(@PathVariable("projectId") Long projectId,
									@RequestBody Map<String, String> requestBody) {

		// The value key holds the value mapping text that the service stores for the project.
		pluginService.updateValueMappings(projectId, requestBody.get(REQUEST_BODY_LABEL_VALUE));
	}


	@GetMapping("/valuemappings")
	@ResponseBody
	public String retrieveValueMappings(@PathVariable("projectId") Long projectId) {
		Configuration conf = pluginService.getConfigurationForProject(projectId);
		// Returned as the raw stored string, without parsing.
		return conf.getYamlFieldvalueMapping();
	}

	// *********************************** additional methods ***************************


	private List<RestThirdPartyServer> toRestServers(List<BugTracker> bugtrackers){
		List<RestThirdPartyServer> servers = new ArrayList<>();


		for (BugTracker bt : bugtrackers) {
			RestThirdPartyServer server = new RestThirdPartyServer(bt.getId(), bt.getName(), bt.getUrl());
			servers.add(server);
		}

		// Sorting is case-insensitive by name and happens before the None entry is added, so None
		// stays first whatever its translated label.
		servers.sort((a,b) -> a.getName().compareToIgnoreCase(b.getName()));

		String nullServerName = i18nhelper.internationalize("label.None", LocaleContextHolder.getLocale());
		// Id 0 and a null URL mark the placeholder for no server; getServer treats id 0 as unset.
		RestThirdPartyServer nullServer = new RestThirdPartyServer(0L, nullServerName, null);
		servers.addFirst(nullServer);

		return servers;
	}


	private Map<String, String> makeFieldList(Long projectId){
		Locale locale = LocaleContextHolder.getLocale();
		// A HashMap, so the client gets the fields in no set order.
		Map<String, String> fields = new HashMap<>();
		// built in + standard fields
		for (BuiltinSquashField f : BuiltinSquashField.values()) {
			String code = f.toString();
			// A missing translation falls back to the text translation of followed by the code
			// instead of failing.
			String label = i18nhelper.getMessage(LANG_FIELD_PREFIX+code, null, "translation of "+ code, locale);
			fields.put(code, label);
		}

		// requirement version custom fields
		Collection<CustomFieldBinding> cufs = cufService.findCustomFieldsForProjectAndEntity(projectId, BindableEntity.REQUIREMENT_VERSION);
		for (CustomFieldBinding cufB : cufs){
			CustomField cf = cufB.getCustomField();
			String code = cf.getCode();
			String name = cf.getName();
			// Custom fields share the key space with built-in codes, so a custom field whose code
			// equals a built-in one replaces its label.
			fields.put(code, name);
		}

		return fields;
	}

	private Map<String, String> makeRedmineLinksFieldList(){
		Locale locale = LocaleContextHolder.getLocale();
		Map<String, String> fields = new HashMap<>();
		// built in + standard fields
		for (BuiltinRedmineLinkField f : BuiltinRedmineLinkField.values()) {
			String code = f.toString();
			// Same label lookup and fallback as makeFieldList, for the fields offered for Redmine
			// links.
			String label = i18nhelper.getMessage(LANG_FIELD_PREFIX+code, null, "translation of "+ code, locale);
			fields.put(code, label);
		}

		return fields;
	}

	private Map<Long,String> makeLinkTypesList(){
		List<RequirementVersionLinkType> requirementVersionLinkTypes = linkedRequirementVersionManagerService.getAllReqVersionLinkTypes();
		Map<Long, String> types = new HashMap<>();
		for (RequirementVersionLinkType req : requirementVersionLinkTypes){
			String role1 = tryRoleInternationalization(req.getRole1());
			String role2 = tryRoleInternationalization(req.getRole2());
			// The %1s to %4s markers set a minimum width of one, not argument positions, so the
			// four values fill in order; roles parent and child with codes P and C give parent -
			// child (P - C).
			String typeValue = REGULAR_LINK_TYPE_VALUE_FORMAT.formatted(role1, role2, req.getRole1Code(), req.getRole2Code());
			types.put(req.getId(), typeValue);
		}
		return types;
	}

	private String tryRoleInternationalization(String role){
		// Tests if we need to internationalize this role (label sent by squash)
		if(role.contains(REQUIREMENT_VERSION_LINK_TYPE_LABEL)){
			// Reached only when the role contains the link type marker, meaning it is a message
			// key rather than display text; any other role is returned unchanged.
			role = i18nhelper.internationalize(role, LocaleContextHolder.getLocale());
		}
		return role;
	}

	private Map<String, List<String>> makeValueMappingsList(Long projectId){
		// A LinkedHashMap keeps the groups in insertion order: criticality, category, status.
		Map<String, List<String>> valueMappings = new LinkedHashMap<>();
		// The project is loaded only for its requirement category list.
		GenericProject p = genericProjectFinder.findById(projectId);

		// make suggestions once fetched from project
		InfoList categories = p.getRequirementCategories();
		// Criticality and status suggestions are fixed lists, not read from the project.
		List<String> strCrits = Arrays.asList(CRITICALITY_CRITICAL, CRITICALITY_MAJOR, CRITICALITY_MINOR, CRITICALITY_UNDEFINED);
		List<String> strStats = Arrays.asList(STATUS_WORK_IN_PROGRESS, STATUS_UNDER_REVIEW, STATUS_APPROVED, STATUS_OBSOLETE);
		// Sized to the item count, as every category item contributes one code.
		List<String> strCats = new ArrayList<>(categories.getItems().size());

		// Item codes of the default category list are lowercased
		boolean canLowercase = categories.getCode().equals(DEF_REQ_CAT);
		for(InfoListItem item : categories.getItems()){
			// Only the default list's codes are lowercased, so an item code CAT_X becomes cat_x
			// there but stays CAT_X in a project's own list.
			String code = canLowercase ? item.getCode().toLowerCase() : item.getCode();
			strCats.add(code);
		}

		valueMappings.put(CONF_YAML_CRITICALITY, strCrits);
		valueMappings.put(CONF_YAML_CATEGORY, strCats);
		valueMappings.put(CONF_YAML_STATUS, strStats);

		return valueMappings;
	}


}

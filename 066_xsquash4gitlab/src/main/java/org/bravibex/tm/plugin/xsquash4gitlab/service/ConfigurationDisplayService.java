/*
 * Assembles the data for a project's plugin configuration page into one ConfigurationPageDto,
 * guarded by a manage-project or admin permission check. It gathers the selectable GitLab bug
 * trackers, the project's synchronisations, the field and value lists, and plugin settings. The
 * synchronisations are fetched once and reused to look up boards for each distinct bug tracker and
 * perimeter pair, which PerimeterAndBugTracker identifies by value equality. The callback URL and
 * webhook token are added only when configured or flagged as shown; otherwise null is passed.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service;

import com.google.common.base.Objects;

import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.BoardsByPerimeterByBugTrackerDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.ConfigurationPageDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabNamedReferenceDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.SynchronisationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabField;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.UserConfiguration;
import org.bravibex.tm.plugin.xsquash4gitlab.helpers.RemoteTestingStatusLabelHelper;
import org.bravibex.tm.plugin.xsquash4gitlab.service.webhook.WebhookSecretTokenProvider;
import org.bravibex.tm.service.bugtracker.BugTrackerManagerService;
import org.bravibex.tm.service.customfield.CustomFieldBindingFinderService;
import org.bravibex.tm.service.internal.configuration.CallbackUrlProvider;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;
import org.bravibex.tm.service.project.GenericProjectFinder;
import org.bravibex.tm.service.statistics.testingstatus.RemoteTestingStatus;
import org.bravibex.tm.service.templateplugin.TemplateConfigurablePluginBindingService;
import org.bravibex.tm.service.testautomation.spi.BadConfiguration;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Service("squash.tm.plugin.xsquash4gitlab.configurationDisplayService")
@Transactional
public class ConfigurationDisplayService {

	/**
	 * Only bug trackers registered with this kind are offered on the page.
	 */
	private static final String BUGTRACKER_KIND = "gitlab.bugtracker";
	/**
	 * Prefix of the message keys for built-in field labels; the field code is appended to it.
	 */
	private static final String LANG_FIELD_PREFIX = "henix.xsquash4gitlab.fields.";
	private static final Logger LOGGER = LoggerFactory.getLogger(CallbackUrlProvider.class);

	private final BugTrackerManagerService bugTrackerManagerService;
	private final ConfigurationService configurationService;
	private final InternationalizationHelper i18nhelper;
	private final CustomFieldBindingFinderService cufService;
	private final UserConfigurationService userConfigurationService;
	private final GenericProjectFinder genericProjectFinder;
	private final FieldMappingService fieldMappingService;
	private final GitLabPerimeterService gitLabPerimeterService;
	private final CallbackUrlProvider callbackUrlProvider;
	private final WebhookSecretTokenProvider webhookSecretTokenProvider;
	private final GenericProjectDao genericProjectDao;
	private final TemplateConfigurablePluginBindingService templateConfigurablePluginBindingService;

	public ConfigurationDisplayService(
		BugTrackerManagerService bugTrackerManagerService,
		ConfigurationService configurationService,
		InternationalizationHelper i18nhelper,
		CustomFieldBindingFinderService cufService,
		UserConfigurationService userConfigurationService,
		GenericProjectFinder genericProjectFinder,
		FieldMappingService fieldMappingService,
		GitLabPerimeterService gitLabPerimeterService,
		CallbackUrlProvider callbackUrlProvider,
		WebhookSecretTokenProvider webhookSecretTokenProvider,
		GenericProjectDao genericProjectDao,
		TemplateConfigurablePluginBindingService templateConfigurablePluginBindingService
	) {
		this.bugTrackerManagerService = bugTrackerManagerService;
		this.configurationService = configurationService;
		this.i18nhelper = i18nhelper;
		this.cufService = cufService;
		this.userConfigurationService = userConfigurationService;
		this.genericProjectFinder = genericProjectFinder;
		this.fieldMappingService = fieldMappingService;
		this.gitLabPerimeterService = gitLabPerimeterService;
		this.callbackUrlProvider = callbackUrlProvider;
		this.webhookSecretTokenProvider = webhookSecretTokenProvider;
		this.genericProjectDao = genericProjectDao;
		this.templateConfigurablePluginBindingService = templateConfigurablePluginBindingService;
	}

	/**
	 * Callers need MANAGE_PROJECT on the given project or the admin role. The one synchronisation
	 * list fetched here feeds both the DTO and the board lookup, so it is not loaded twice.
	 */
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
	public ConfigurationPageDto getConfigurationPage(Long projectId) {
		// Bug trackers are sorted by name ignoring case, so "alpha" comes before "Beta".
		List<NamedReference> availableBugtrackers = bugTrackerManagerService
			.findByKind(BUGTRACKER_KIND).stream()
			.map(bt -> new NamedReference(bt.getId(), bt.getName()))
			.sorted((a,b) -> a.getName().compareToIgnoreCase(b.getName())).collect(Collectors.toList());

		// A localized "none" entry with id 0 lets the page offer no bug tracker. It is inserted
		// after sorting, so it stays first whatever its label.
		String nullServerName = i18nhelper.internationalize("label.None", LocaleContextHolder.getLocale());
		NamedReference nullServer = new NamedReference(0l, nullServerName);
		availableBugtrackers.addFirst(nullServer);

		List<SynchronisationDto> synchronisations = configurationService.getRemoteSynchronisationsByProject(projectId);

		UserConfiguration userConfiguration = userConfigurationService.getUserConfiguration(projectId);

		// These two flags are passed through unchanged into the DTO.
		boolean isProjectTemplate = genericProjectDao.isProjectTemplate(projectId);
		boolean isProjectConfigurationBoundToTemplate = templateConfigurablePluginBindingService.isProjectConfigurationBoundToTemplate(projectId, "squash.tm.plugin.xsquash4gitlab");

		// The arguments must follow the ConfigurationPageDto constructor order. getCallbackUrl
		// runs only after isCallbackUrlSet has confirmed a non-null URL without error.
		return new ConfigurationPageDto(
			projectId,
			isProjectTemplate,
			isProjectConfigurationBoundToTemplate,
			availableBugtrackers,
			synchronisations,
			makeSquashFieldList(projectId),
			makeGitLabFieldList(),
			userConfiguration,
			makeValueMappingsList(projectId),
			fetchBoardsByPerimeter(synchronisations),
			isCallbackUrlSet() ? getCallbackUrl() : null,
			getWebhookSecretTokenIfShown(),
			getLabelSuffixes()
		);

	}


	/**
	 * List both built-in fields and Custom Fields
	 */
	private Map<String, String> makeSquashFieldList(Long projectId) {

		// Built-in fields are labelled from messages in the request locale. When a key is missing,
		// the fallback is the text "translation of " followed by the code.
		Locale locale = LocaleContextHolder.getLocale();
		Map<String, String> fields = new HashMap<>();

		for (BuiltinSquashField f : BuiltinSquashField.values()) {
			String code = f.toString();
			String label = i18nhelper.getMessage(LANG_FIELD_PREFIX+code, null, "translation of "+code, locale);
			fields.put(code, label);
		}

		// load custom fields bound to requirement versions
		Collection<CustomFieldBinding> cufs =
			cufService.findCustomFieldsForProjectAndEntity(projectId, BindableEntity.REQUIREMENT_VERSION);
		// Custom fields bound to requirement versions are keyed by code and labelled by name.
		// Because they are put after the built-ins, a custom field whose code equals a built-in
		// code replaces that entry.
		for (CustomFieldBinding cufBinding : cufs) {
			CustomField cf = cufBinding.getCustomField();
			String code = cf.getCode();
			String name = cf.getName();
			fields.put(code, name);
		}
		// The result is a HashMap, so callers get code-to-label pairs in no set order.
		return fields;
	}

	/** Lists the specific Gitlab fields */
	private Map<String, String> makeGitLabFieldList(){

		Map<String, String> fields = new HashMap<>();

		// Each GitLab field maps its raw value to itself, so keys and labels are identical.
		for (GitLabField field : GitLabField.values()){
			fields.put(field.rawValue, field.rawValue);
		}

		return fields;
	}

	private Map<String, List<String>> makeValueMappingsList(Long projectId){
		// The LinkedHashMap keeps the order criticality, category, status for the caller.
		Map<String, List<String>> valueMappings = new LinkedHashMap<>();
		GenericProject project = genericProjectFinder.findById(projectId);


		// Criticality and status offer fixed value lists; only the categories depend on the
		// project.
		List<String> requirementCriticalities = Arrays.asList(
			"critical",
			"major",
			"minor",
			"undefined"
		);

		List<String> requirementStatuses = Arrays.asList(
			"work_in_progress",
			"under_review",
			"approved",
			"obsolete"
		);

		// The source of entries, for requirement categories, is dependant on the mapping
		List<String> requirementCategories = fieldMappingService.getAvailableCategoryValues(project);

		valueMappings.put("criticality", requirementCriticalities);
		valueMappings.put("category", requirementCategories);
		valueMappings.put("status", requirementStatuses);

		return valueMappings;
	}

	/**
	 * Calls getBoards once per distinct (bug tracker id, perimeter) pair found in the
	 * synchronisations. For example, three synchronisations where two share server 5 and perimeter
	 * "p" lead to two calls. An empty list gives an empty DTO.
	 */
	private BoardsByPerimeterByBugTrackerDto fetchBoardsByPerimeter(List<SynchronisationDto> synchronisations) {
		BoardsByPerimeterByBugTrackerDto dto = new BoardsByPerimeterByBugTrackerDto();

		// We want a list of all the things for which we will need to collect boards,
		// ie all the different couples (bugTrackerId, perimeter)
		// which can be duplicates
		synchronisations.stream()
			.map(PerimeterAndBugTracker::from)
			.distinct() // deduplicate
			.forEach(perimeterAndBugTracker -> {
				Long bugTrackerId = perimeterAndBugTracker.bugTrackerId;
				String perimeter = perimeterAndBugTracker.perimeter;
				List<GitLabNamedReferenceDto> boards = gitLabPerimeterService.getBoards(bugTrackerId, perimeter);
				dto.setBoards(bugTrackerId, perimeter, boards);
			});

		return dto;
	}


	/**
	 * Is the callback URL setup ?
	 */
	public boolean isCallbackUrlSet() {
		// Returns true only when the provider gives a non-null URL. A BadConfiguration from the
		// provider is logged at debug level and treated as not set, so the page still builds.
		try{
			if (callbackUrlProvider.getCallbackUrl() != null) {
				return true;
			} else {
				return false;
			}

		} catch (BadConfiguration badConfiguration) {
			LOGGER.debug("Bad configuration for callback URL", badConfiguration);
			return false;
		}
	}


	private String getCallbackUrl() {
		// Turns the provider's URL into its external string form.
		return Optional.of(callbackUrlProvider.getCallbackUrl()).map(URL::toExternalForm).orElse(null);
	}


	private String getWebhookSecretTokenIfShown() {
		// The secret token is exposed only when the provider reports it as shown; otherwise the
		// page gets null.
		if (webhookSecretTokenProvider.isSecretTokenShown()) {
			return webhookSecretTokenProvider.getSecretToken();
		}
		return null;
	}

	private List<String> getLabelSuffixes() {
		// Gives one label per RemoteTestingStatus value, in enum declaration order, as produced by
		// the helper.
		return Arrays.stream(RemoteTestingStatus.values())
			.map(RemoteTestingStatusLabelHelper::findStatusLabel)
			.toList();
	}

	/**
	 * Key used to deduplicate board lookups. Two instances are equal when both bug tracker id and
	 * perimeter match, compared null-safely through Guava's Objects. hashCode uses the same two
	 * fields, which is what lets distinct() collapse duplicates.
	 */
	static class PerimeterAndBugTracker {
		final Long bugTrackerId;
		final String perimeter;

		public PerimeterAndBugTracker(Long bugTrackerId, String perimeter) {
			this.bugTrackerId = bugTrackerId;
			this.perimeter = perimeter;
		}

		public static PerimeterAndBugTracker from(SynchronisationDto dto) {
			// The synchronisation's server id serves as the bug tracker id.
			return new PerimeterAndBugTracker(dto.getServerId(), dto.getPerimeter());
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			PerimeterAndBugTracker that = (PerimeterAndBugTracker) o;
			return Objects.equal(bugTrackerId, that.bugTrackerId) && Objects.equal(perimeter, that.perimeter);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(bugTrackerId, perimeter);
		}
	}
}

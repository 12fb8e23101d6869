/*
 * Connects the test-management side's advanced issue model to a Redmine server through the
 * injected client, converting between the two models with the injected converter. Each instance is
 * prototype-scoped and holds one BugTracker, which must be set before authenticate initialises the
 * client. Building a report template loads the project from the reporting cache when it is enabled
 * and usable, or else from the client, in which case it also stores the project in the session
 * cache. It then narrows trackers by the reporter's role, applies workflow rules for required
 * fields and seeds default values. createIssue looks the project up again in the same order and
 * removes any session cache entry it uses, so that entry serves one creation.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3;

import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Role;
import com.taskadapter.redmineapi.bean.Tracker;
import com.taskadapter.redmineapi.bean.User;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerCacheInfo;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.redmine3.caching.IssueFormSessionCache;
import org.bravibex.tm.plugin.bugtracker.redmine3.caching.RedmineCachedValues;
import org.bravibex.tm.plugin.bugtracker.redmine3.caching.RedmineCompositeCacheKey;
import org.bravibex.tm.plugin.bugtracker.redmine3.caching.RedmineValueCacheManager;
import org.bravibex.tm.plugin.bugtracker.redmine3.command.DelegateCommands;
import org.bravibex.tm.plugin.bugtracker.redmine3.converter.EntityConverter;
import org.bravibex.tm.plugin.bugtracker.redmine3.converter.EntityType;
import org.bravibex.tm.plugin.bugtracker.redmine3.exception.ExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedProject;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedWorkflows;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.PermissionRule;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.WorkFlowGroup;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.converter.FieldNameTranslator;
import org.bravibex.tm.plugin.bugtracker.redmine3.utils.BaseCommunicatorFactory;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;

/**
 * Prototype scope gives every injection or provider lookup a new instance, so the bugTracker field
 * below is never shared between connectors.
 */
@Component
@Scope("prototype")
public class Redmine3Connector implements AdvancedBugTrackerConnector {

	private static final String ISSUE_URL_SUFFIX = "/issues/";

	/**
	 * Id of the dropdown possible value that is selected when a field's default is null or empty.
	 */
	private static final String EMPTY_VALUE_ID = "-1";

	/**
	 * Prefix of scheme map keys; a tracker named Anomalie has the key "Tracker:Anomalie".
	 */
	private static final String TRACKER = "Tracker:";

	/**
	 * Id of the field whose possible values the role restriction filters by tracker id.
	 */
	private static final String TRACKER_FIELD_ID = "Tracker";

	/**
	 * Scheme chosen for a new template when the project has it; otherwise the first scheme key is
	 * used.
	 */
	private static final String DEFAULT_TRACKER = "Anomalie";

	/**
	 * Workflow rule value that marks a field required; any other rule string sets required to
	 * false.
	 */
	private static final String IS_REQUIRED = "required";

	/**
	 * Float defaults have this replaced by DOT, so "3,5" becomes "3.5".
	 */
	private static final String COMMA = ",";

	private static final String DOT = ".";

	@Inject
	private Redmine3Client client;

	/**
	 * Set by setBugTracker; its id, name and URL are read by authenticate, the cache lookups and
	 * URL building, so it must be set before any of them.
	 */
	private BugTracker bugTracker;

	@Inject
	private ExceptionHandler exceptionHandler;

	@Named("redmine3BugTrackerInterfaceDescriptor")
	@Inject
	private BugTrackerInterfaceDescriptor descriptor;

	@Inject
	private EntityConverter converter;

	@Inject
	private BaseCommunicatorFactory baseCommunicatorFactory;

	@Inject
	private RedmineValueCacheManager redmineValueCacheManager;

	@Inject
	private IssueFormSessionCache issueFormSessionCache;

	@Inject
	private FieldNameTranslator translator;

	@Override
	public void setBugTracker(final BugTracker bugTracker) {
		this.bugTracker = bugTracker;
	}

	@Override
	public void authenticate(final Credentials credentials) {
		if (credentials == null) {
			throw new NullPointerException("credentials");
		}
		client.init(bugTracker, credentials, baseCommunicatorFactory);
	}

	/**
	 * Authenticates, then makes one lightweight request so that bad credentials surface as an
	 * exception from the client.
	 */
	public void checkCredentials(final Credentials credentials) {
		authenticate(credentials);
		checkCredentials();
	}

	private void checkCredentials() {
		client.getMinimalUserId();
	}

	@Override
	public AdvancedIssue createIssue(final RemoteIssue remoteIssue) {

		AdvancedIssue issue = (AdvancedIssue) remoteIssue;

		Project projectForCreate = getProjectForCreate(issue);

		String issueTypeName = issue.getCurrentScheme().split(":")[1];
		Issue input = converter.squash2redmineIssue(issue, getIssueType(projectForCreate.getTrackers(), issueTypeName),
				projectForCreate, null);

		// These three client calls take the project as an ExtendedProject and run before the issue
		// is sent; the project therefore has to be one of the extended beans that the lookup below
		// returns.
		client.verifyAssigneeAssignable(input, (ExtendedProject) projectForCreate);
		client.insertIdForCustomFields(input, (ExtendedProject) projectForCreate);
		client.insertIdForAssignee(input, (ExtendedProject) projectForCreate);

		Issue addedIssue = client.createIssue(input);
		Issue createdIssue = client.getIssue(addedIssue.getId().toString());
		return converter.redmine2squashIssue(createdIssue);
	}

	/**
	 * Tries three sources in order: a usable reporting cache entry, rehydrated with its trackers;
	 * the project the template step put in the session cache, which is removed on read; and a
	 * fresh fetch by the issue's project id. Both cache keys combine the bug tracker id with the
	 * project name.
	 */
	private Project getProjectForCreate(final AdvancedIssue issue) {
		String projectName = issue.getProject().getName();
		RedmineCompositeCacheKey key = new RedmineCompositeCacheKey(bugTracker.getId(), projectName);

		if(redmineValueCacheManager.isCacheEnabled(bugTracker.getId())) {
			RedmineCachedValues cached = redmineValueCacheManager.getCachedValues().get(key);
			// An entry counts as usable unless it has a cache error and has never been updated
			// successfully; this is the same test that useCache applies.
			if (cached != null && (!cached.hasCacheError() || cached.lastSuccessfulUpdated() != null)) {
				return rehydrateReportingCacheProject((ExtendedProject) cached.project());
			}
		}

		Project sessionProject = issueFormSessionCache.get(key);
		if (sessionProject != null) {
			issueFormSessionCache.invalidate(key);
			return sessionProject;
		}

		String projectKey = issue.getProject().getId();
		return client.findProjectForCreateByKey(projectKey);
	}

	@Override
	public RemoteIssue createReportIssueTemplate(String projectName, AbstractRemoteIssueContext context) {
		return createReportIssueTemplate(projectName);
	}

	@Override
	public AuthenticationProtocol[] getSupportedAuthProtocols() {
		return new AuthenticationProtocol[] { AuthenticationProtocol.BASIC_AUTH, AuthenticationProtocol.TOKEN_AUTH };
	}

	/**
	 * Searches the project's possible reporters using the current user's minimal id as the search
	 * term. It returns the first user found, or null when the search returns nothing.
	 */
	private User retrieveUserRoleForProject(final String projectKey) {
		Iterable<User> users = client.searchPossibleReporter(projectKey,
				String.valueOf(client.getMinimalUserId()));

		if (!users.iterator().hasNext()) {
			return null;
		}
		return users.iterator().next();
	}

	@Override
	public RemoteIssue createReportIssueTemplate(final String projectName) {
		// The template is built from the project, the reporter's role and that role's workflows;
		// the cache status flags come from the reporting cache manager.
		Project project = fetchRedmineProjectForCreate(projectName);

		AdvancedProject advancedProject = converter.redmine2SquashProject(project);

		String projectKey = advancedProject.getId();
		User currentReporter = retrieveUserRoleForProject(projectKey);

		// Takes the first role of the reporter's first membership; with no reporter, neither the
		// tracker restriction nor the workflow override is applied. An empty membership or role
		// list makes getFirst throw.
		Role reporterRole =
				currentReporter != null
						? currentReporter.getMemberships().getFirst().getRoles().getFirst()
						: null;

		if (reporterRole != null) {
			applyRoleTrackerRestriction(advancedProject, project, reporterRole);
		}


		// If the scheme map is empty, for example because the role restriction removed every
		// tracker, orElseThrow throws NoSuchElementException.
		String key = advancedProject.getSchemeMap().containsKey(TRACKER + DEFAULT_TRACKER)
				? TRACKER + DEFAULT_TRACKER
				: advancedProject.getSchemeMap().keySet().stream().findFirst().orElseThrow();

		// Fields from every remaining scheme are gathered into one list with no de-duplication, so
		// a field present in several schemes is processed once per scheme.
		Collection<Field> fields = advancedProject.getSchemeMap().values().stream()
				.flatMap(Collection::stream)
				.toList();

		RedmineAdvancedIssue advancedIssue = new RedmineAdvancedIssue();

		advancedIssue.setProject(advancedProject);
		advancedIssue.setBugtracker(bugTracker.getName());
		advancedIssue.setCurrentScheme(key);

		for (Field field : fields) {
			advancedIssue.setFieldValue(field.getId(), null); // start every field with an empty value
		}

		// Workflow rules are loaded only when a reporter role was found; they change only the
		// required flag on the project's field renderings.
		if (reporterRole != null) {
			ExtendedWorkflows workflows = client.getWorkflowForRole(reporterRole.getId().toString());

			advancedIssue.setWorkflows(workflows);
			overrideFieldsRequirementsWithWorkflows(advancedIssue);
		}

		// Defaults are applied after the null seeding above, so fields whose default finds no
		// match keep their null value.
		setFieldValues(advancedIssue, fields);

		// These two flags let the caller tell whether the project data may be stale or missing
		// because of the reporting cache.
		advancedIssue.setHasLastCacheUpdateFailed(
				redmineValueCacheManager.hasLastCacheUpdateFailed(bugTracker.getId(), projectName)
		);
		advancedIssue.setHasCacheError(
				redmineValueCacheManager.hasCacheError(bugTracker.getId(), projectName)
		);

		return advancedIssue;
	}

	/**
	 * For each workflow group, maps field name to rule and applies it to the fields of the scheme
	 * "Tracker:" plus the group's tracker name. When a field name appears twice, the first rule is
	 * kept. Fields with no rule keep their current required flag.
	 */
	private void overrideFieldsRequirementsWithWorkflows(RedmineAdvancedIssue issue) {
		for (WorkFlowGroup wfg : issue.getWorkflows().getWorkFlowGroups()) {
			Collection<Field> fields = issue.getProject().getFieldScheme(TRACKER + wfg.getTrackerName());

			Map<String, String> ruleMap = wfg.getPermissions().stream()
					.collect(Collectors.toMap(
							PermissionRule::getFieldName,
							PermissionRule::getRule,
							(existingValue, s) -> existingValue
					));


				for (Field field : fields) {

					String rule = ruleMap.get(field.getId());

					if (rule != null) {
						field.getRendering().setRequired(rule.equals(IS_REQUIRED));
					}
				}
		}
	}

	/**
	 * Chooses how to store each field's default value in this order: multi-select, dropdown
	 * (boolean custom fields are first mapped from "1"/"0" to translated labels), float (comma
	 * turned into a dot in the second part), and plain text. The float check reads the input
	 * type's original type; the first two read its name.
	 */
	private void setFieldValues(final RedmineAdvancedIssue issue, final Collection<Field> fields) {
		for (Field field : fields) {
			String defaultValueName = field.getDefaultValue();
			InputType inputType = field.getRendering().getInputType();
			String inputTypeName = inputType.getName();
			String inputTypeDataType = inputType.getDataType();

			if (InputType.TypeName.MULTI_SELECT.value.equals(inputTypeName)) {
				setMultiSelectValue(issue, field, defaultValueName);
				continue;
			}
			if (InputType.TypeName.DROPDOWN_LIST.value.equals(inputTypeName)) {
				if (EntityType.CUSTOM_BOOL.getText().equals(inputTypeDataType)) {
					defaultValueName = mapRedmineBoolean(defaultValueName);
				}
				setDropdownValue(issue, field, defaultValueName);
				continue;
			}
			if (EntityType.CUSTOM_FLOAT.getText().equals(inputType.getOriginal())) {
				issue.setFieldValue(field.getId(), new FieldValue(defaultValueName,
						defaultValueName == null ? null : defaultValueName.replace(COMMA, DOT)));
				continue;
			}
			// Null defaults on the float and plain-text paths are stored as-is; the float branch
			// calls replace only on a non-null value.
			issue.setFieldValue(field.getId(), new FieldValue(defaultValueName, defaultValueName));
		}
	}

	/**
	 * A null default leaves the field as seeded. Otherwise the first possible value whose name
	 * equals the default gets a one-element composite holding the default and becomes the field
	 * value; when none matches, nothing changes.
	 */
	private void setMultiSelectValue(RedmineAdvancedIssue issue, Field field, String defaultValueName) {
		if (defaultValueName == null) {
			return;
		}
		Arrays.stream(field.getPossibleValues())
				.filter(v -> defaultValueName.equals(v.getName()))
				.findFirst()
				.ifPresent(v -> {
					FieldValue composite = new FieldValue(defaultValueName, defaultValueName);
					v.setComposite(new FieldValue[]{composite});
					issue.setFieldValue(field.getId(), v);
				});
	}

	/**
	 * A null or empty default selects the possible value whose id is "-1"; any other default
	 * selects the first possible value with an equal name. When nothing matches, the seeded null
	 * value stays.
	 */
	private void setDropdownValue(RedmineAdvancedIssue issue, Field field, String defaultValueName) {
		final boolean defaultValueIsEmpty = (defaultValueName == null || defaultValueName.isEmpty());
		Arrays.stream(field.getPossibleValues())
				.filter(v -> defaultValueIsEmpty ? EMPTY_VALUE_ID.equals(v.getId()) : defaultValueName.equals(v.getName()))
				.findFirst()
				.ifPresent(v -> issue.setFieldValue(field.getId(), v));
	}

	/**
	 * "1" maps to the translation of "true" and "0" to the translation of "false"; any other key,
	 * null included, is returned unchanged. The dropdown then matches that text against possible
	 * value names.
	 */
	private String mapRedmineBoolean(String key) {
		return ("1".equals(key)
				? translator.translate("true")
				: ("0".equals(key)
					? translator.translate("false")
					: key)
		);
	}


	@Override
	public Object executeDelegateCommand(final DelegateCommand command) {

		FieldValue composite = null;

		if (DelegateCommands.isSearchAssignableCommand(command)) {
			String projectKey = DelegateCommands.getProjectFromCommand(command);
			Iterable<User> users = client.searchAssignableUsers(projectKey, (String) command.getArgument());
			composite = converter.convertToUserCompositeFieldValue(users);

		} else if (DelegateCommands.isSearchReporterCommand(command)) {
			String projectKey = DelegateCommands.getProjectFromCommand(command);
			Iterable<User> users = client.searchPossibleReporter(projectKey, (String) command.getArgument());
			composite = converter.convertToUserCompositeFieldValue(users);

		} else {
			composite = new FieldValue();
		}

		return composite;
	}

	@Override
	public void linkIssues(String remoteIssueKey, List<String> remoteReqIds) {
		// no-op
	}

	@Override
	public AdvancedIssue findIssue(final String remoteIssueKey) {
		Issue issue = client.getIssue(remoteIssueKey);
		AdvancedIssue advIssue = converter.redmine2squashIssue(issue);

		String schemeName = advIssue.getCurrentScheme();
		AdvancedProject project = converter.createReadOnlyProjectStub(schemeName, descriptor);

		project.setId(issue.getProject().getId().toString());
		project.setName(issue.getProject().getName());
		advIssue.setProject(project);

		return advIssue;
	}

	@Override
	public List<AdvancedIssue> findIssues(final List<String> remoteIssueKeys) {
		Iterable<Issue> issueList = client.getIssues(remoteIssueKeys);
		return converter.redmine2SquashIssues(issueList);
	}

	@Override
	public AdvancedProject findProject(final String projectKey) {
		Project redmineProject = client.findProjectForCreateByKey(projectKey);
		return converter.redmine2SquashProject(redmineProject);
	}

	@Override
	public AdvancedProject findProjectById(final String projectId) {
		// Integer.valueOf throws NumberFormatException for an id that is not numeric.
		Integer projectIdAsInt = Integer.valueOf(projectId);
		Project redmineProject = client.findProjectForCreateById(projectIdAsInt);
		return converter.redmine2SquashProject(redmineProject);
	}

	@Override
	public void forwardAttachments(final String remoteIssueKey, final List<Attachment> attachments) {
		Collection<com.taskadapter.redmineapi.bean.Attachment> rattachments = converter.convertToRedmineAttachments(attachments, client);
		client.forwardAttachments(remoteIssueKey, rattachments);
	}

	@Override
	public BugTrackerInterfaceDescriptor getInterfaceDescriptor() {
		return descriptor;
	}

	@Override
	public URL makeViewIssueUrl(final String remoteIssueKey) {
		String strUrl = buildBaseIssueUrl() + remoteIssueKey;
		return toIssueUrl(strUrl);
	}

	@Override
	public Map<String, URL> makeViewIssueUrls(List<String> ids) {
		String baseUrl = buildBaseIssueUrl();

		return ids.stream().collect(Collectors.toMap(Function.identity(), id -> {
			String strUrl = baseUrl + id;

			return toIssueUrl(strUrl);
		}));
	}

	private String buildBaseIssueUrl() {
		// Removes one trailing slash before the suffix, so "base/" and "base" both give
		// "base/issues/".
		return bugTracker.getUrl().replaceAll("\\/$", "") + ISSUE_URL_SUFFIX;
	}

	private URL toIssueUrl(final String url) {
		// A malformed URL is first passed to the exception handler and then rethrown as
		// IllegalArgumentException carrying the URL.
		try {
			return new URI(url).toURL();
		} catch (URISyntaxException | MalformedURLException e) {
			exceptionHandler.genericError(e);
			throw new IllegalArgumentException("URL invalide: " + url, e);
		}
	}

	/**
	 * Compares tracker names exactly; if several trackers match, the last one wins, and null is
	 * returned when none matches.
	 */
	private Tracker getIssueType(final List<Tracker> projectTrackers, final String issueTypeName) {
		Tracker result = null;
		for (Tracker current : projectTrackers) {
			if (current.getName().equals(issueTypeName)) {
				result = current;
			}
		}
		return result;
	}

	/**
	 * Only projects fetched from the client go into the session cache, so createIssue can reuse
	 * them without a second request; a project from the reporting cache is found there again
	 * instead.
	 */
	private Project fetchRedmineProjectForCreate(final String projectName) {
		RedmineCompositeCacheKey key = new RedmineCompositeCacheKey(bugTracker.getId(), projectName);
		Map<RedmineCompositeCacheKey, RedmineCachedValues> cache = redmineValueCacheManager.getCachedValues();
		boolean fromReportingCache = useCache(key, cache);

		Project redmineProject = fromReportingCache
				? rehydrateReportingCacheProject((ExtendedProject) cache.get(key).project())
				: fetchProjectFromClient(projectName);

		if (!fromReportingCache) {
			issueFormSessionCache.put(key, redmineProject);
		}
		return redmineProject;
	}

	/**
	 * Swaps the stored project's trackers for extended trackers: first from the tracker cache,
	 * then from the client for ids that cache lacks. For ids [1, 2, 3] with 2 uncached, 2 is
	 * fetched, and the result keeps the order 1, 2, 3. Ids found in neither source are dropped,
	 * and a project with no trackers gets an empty list.
	 */
	private Project rehydrateReportingCacheProject(final ExtendedProject storedProject) {
		List<Tracker> baseTrackers = storedProject.getTrackers();
		if (baseTrackers == null || baseTrackers.isEmpty()) {
			return storedProject.withExtendedTrackers(List.of());
		}

		List<Integer> trackerIds = baseTrackers.stream().map(Tracker::getId).toList();

		Map<Integer, ExtendedTracker> byId = new HashMap<>();
		redmineValueCacheManager.getCachedTrackers(bugTracker.getId(), trackerIds)
				.forEach(t -> byId.put(t.getId(), t));

		List<Integer> missing = trackerIds.stream().filter(id -> !byId.containsKey(id)).toList();
		if (!missing.isEmpty()) {
			client.getExtendedTrackers(missing).forEach(t -> byId.put(t.getId(), t));
		}

		List<ExtendedTracker> trackers = trackerIds.stream()
				.map(byId::get)
				.filter(Objects::nonNull)
				.toList();

		return storedProject.withExtendedTrackers(trackers);
	}

	/**
	 * Returns true only when caching is enabled for this bug tracker and the entry exists. An
	 * entry with a cache error is still used if it has a last successful update, so stale data is
	 * preferred to a live fetch.
	 */
	private boolean useCache(RedmineCompositeCacheKey key, Map<RedmineCompositeCacheKey, RedmineCachedValues> cache) {
		if(!redmineValueCacheManager.isCacheEnabled(bugTracker.getId())) {
			return false;
		}
		RedmineCachedValues values = cache.get(key);
		if(values == null) {
			return false;
		}
		if(values.hasCacheError() && values.lastSuccessfulUpdated() == null) {
			return false;
		}
		return true;
	}

	/**
	 * Resolves the project name to its key, then loads the project by that key.
	 */
	private Project fetchProjectFromClient(String projectName) {
		String pKey = client.findProjectKeyByName(projectName);
		return client.findProjectForCreateByKey(pKey);
	}

	/**
	 * A null or empty list of allowed tracker ids means no restriction. Otherwise scheme keys
	 * whose tracker is not allowed are removed: with allowed ids [1] and trackers 1 "Bug" and 2
	 * "Feature", only "Tracker:Bug" stays. The first remaining Tracker field then keeps only
	 * possible values whose id string is in the allowed set.
	 */
	private void applyRoleTrackerRestriction(final AdvancedProject advancedProject,
											 final Project redmineProject,
											 final Role role) {
		List<Integer> allowedTrackerIds = client.getRolePermissions(role).getAddIssuesTrackerIds();

		if (allowedTrackerIds == null || allowedTrackerIds.isEmpty()) {
			return;
		}

		Set<String> allowedKeys = redmineProject.getTrackers().stream()
				.filter(t -> allowedTrackerIds.contains(t.getId()))
				.map(t -> TRACKER + t.getName())
				.collect(Collectors.toSet());

		advancedProject.getSchemeMap().keySet().removeIf(k -> !allowedKeys.contains(k));

		Set<String> allowedTrackerIdStrings = allowedTrackerIds.stream()
				.map(String::valueOf)
				.collect(Collectors.toSet());

		advancedProject.getSchemeMap().values().stream()
				.flatMap(Collection::stream)
				.filter(f -> TRACKER_FIELD_ID.equals(f.getId()))
				.findFirst()
				.ifPresent(trackerField -> trackerField.setPossibleValues(
						Arrays.stream(trackerField.getPossibleValues())
								.filter(fv -> allowedTrackerIdStrings.contains(fv.getId()))
								.toArray(FieldValue[]::new))
				);
	}

	@Override
	public boolean allowsReportingCache() {
		return true;
	}

	/**
	 * The cache operations below all delegate to the reporting cache manager, which owns the
	 * cached project and tracker data.
	 */
	@Override
	public void refreshCache(BugTracker bugTracker, long projectId) {
		redmineValueCacheManager.refreshCache(bugTracker, projectId);
	}

	@Override
	public void refreshCache(BugTracker bugTracker) {
		redmineValueCacheManager.refreshCache(bugTracker);
	}

	@Override
	public BugTrackerCacheInfo getCacheInfo() {
		return redmineValueCacheManager.getCacheInfo();
	}
}

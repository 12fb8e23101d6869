/*
 * Connects the bug-tracker contract to a GitLab server: each remote operation opens a short-lived
 * GitLabApiWrapper, built from the bound BugTracker and the credentials in credentialHolder, runs
 * GitLab calls and maps the results to AdvancedProject and AdvancedIssue objects. setBugTracker
 * and authenticate (or checkCredentials) must be called before any remote operation, because
 * creating a wrapper reads both. Issue ids stored locally are resolved through GitLabIssueKeyDao
 * into project-path plus internal-id keys, grouped per project, fetched with one iid filter per
 * project and matched back to their references. Known-issue reads also stub issues that cannot be
 * reached and, on a best-effort basis, re-read issues that have moved.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab;

import selsavan.org.gitlab4j.api.GitLabApiException;
import selsavan.org.gitlab4j.api.models.AbstractIssue;
import selsavan.org.gitlab4j.api.models.AbstractUser;
import selsavan.org.gitlab4j.api.models.FileUpload;
import selsavan.org.gitlab4j.api.models.Issue;
import selsavan.org.gitlab4j.api.models.IssueFilter;
import selsavan.org.gitlab4j.api.models.MovableIssue;
import selsavan.org.gitlab4j.api.models.Project;
import selsavan.org.gitlab4j.models.Constants;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.csp.core.bugtracker.core.markdown.ExtendedMarkdownBuilder;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerCacheInfo;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssueReportForm;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.CommonConfigurationKey;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldGroup;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueFindContext;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchForm;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchRequest;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.bugtracker.advanceddomain.SelectorField;
import org.bravibex.tm.bugtracker.advanceddomain.exception.InvalidRemoteIssueSearchRequestException;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.bugtracker.definition.context.BugTrackerBindingInfo;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.gitlab.caching.ValueCacheManager;
import org.bravibex.tm.plugin.bugtracker.gitlab.client.CredentialHolder;
import org.bravibex.tm.plugin.bugtracker.gitlab.client.GitLabApiWrapper;
import org.bravibex.tm.plugin.bugtracker.gitlab.client.ScopedLabelHelper;
import org.bravibex.tm.plugin.bugtracker.gitlab.service.ConfigurationDao.PersistedConfiguration;
import org.bravibex.tm.plugin.bugtracker.gitlab.conversion.RemoteIssueContextFormatter;
import org.bravibex.tm.plugin.bugtracker.gitlab.conversion.SquashToGitLabIssueConverter;
import org.bravibex.tm.plugin.bugtracker.gitlab.service.ConfigurationDao;
import org.bravibex.tm.plugin.bugtracker.gitlab.dao.GitLabIssueKeyDao;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.DeepSchemeBuilder;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabAdvancedIssue;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueCreationParameters;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueKey;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueReference;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.ShallowSchemeBuilder;
import org.bravibex.tm.plugin.bugtracker.gitlab.dto.IssueMappingsDto;
import org.bravibex.tm.plugin.bugtracker.gitlab.extension.DelegateCommands;
import org.bravibex.tm.plugin.bugtracker.gitlab.service.ConfigurationService;
import org.bravibex.tm.plugin.bugtracker.gitlab.service.GitLabIssueLinkService;
import org.bravibex.tm.plugin.bugtracker.gitlab.utils.GitLabCheckedConsumer;
import org.bravibex.tm.plugin.bugtracker.gitlab.utils.GitLabCheckedFunction;
import org.bravibex.tm.service.bugtracker.knownissues.remote.RemoteKnownIssue;
import org.bravibex.tm.service.bugtracker.knownissues.remote.RemoteKnownIssueFinder;
import org.bravibex.tm.service.feature.experimental.ExperimentalFeatureManager;
import org.bravibex.tm.service.internal.bugtracker.RemoteRequirementAndProjectId;
import org.bravibex.tm.service.internal.bugtracker.knownissues.remote.model.IssueHolderEntityType;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;

/**
 * Prototype scope makes Spring create a new instance for each lookup, so the bugtracker and
 * credentials set on one connector are not seen by another.
 */
@Component
@Scope("prototype")
public class GitLabBugtrackerConnector implements AdvancedBugTrackerConnector {

	private static final Logger LOGGER = LoggerFactory.getLogger(GitLabBugtrackerConnector.class);

	/**
	 * Display value, and stub project name, used wherever a status, priority or project cannot be
	 * shown; it is package-visible, not private.
	 */
	static final String PLACEHOLDER_DASH = "-";

	/**
	 * Null until setBugTracker is called; every method that reads its id, name or URL needs it set
	 * first.
	 */
	private BugTracker bugtracker;

	/**
	 * Filled by authenticate and checkCredentials, and read again each time createGitLabApiWrapper
	 * builds a wrapper, so a later authenticate affects only wrappers created after it.
	 */
	private final CredentialHolder credentialHolder = new CredentialHolder();

	@Inject
	@Named("squash.tm.plugin.bugtracker.gitlab.ShallowSchemeBuilder")
	private ShallowSchemeBuilder shallowSchemeBuilder;

	@Inject
	@Named("squash.tm.plugin.bugtracker.gitlab.DeepSchemeBuilder")
	private DeepSchemeBuilder deepSchemeBuilder;

	@Inject
	private GitLabBugtrackerConnectorInterfaceDescriptor bugTrackerInterfaceDescriptor;

	@Inject
	private GitLabIssueKeyDao gitLabIssueKeyDao;

	@Inject
	@Named("bravibex.bugtracker.gitlab.RemoteIssueContextFormatter")
	private RemoteIssueContextFormatter remoteIssueContextFormatter;

	@Inject
	@Named("gitlabConnectorMessageSource")
	private MessageSource messageSource;

	@Inject
	@Named("squash.tm.plugin.bugtracker.gitlab.ConfigurationService")
	private ConfigurationService configurationService;

	@Inject
	private ValueCacheManager valueCacheManager;

	@Inject
	private RemoteKnownIssueFinder remoteKnownIssueFinder;

	@Inject
	private GitLabBugtrackerConnectorProperties connectorProperties;

	@Inject
	private ConfigurationDao configurationDao;

	@Inject
	private GitLabIssueLinkService gitLabIssueLinkService;

	@Inject
	private ExperimentalFeatureManager experimentalFeatureManager;


	@Override
	public void setBugTracker(BugTracker bugtracker) {
		this.bugtracker = bugtracker;
	}

	@Override
	public AuthenticationProtocol[] getSupportedAuthProtocols() {
		// Only token authentication is offered.
		return new AuthenticationProtocol[]{AuthenticationProtocol.TOKEN_AUTH};
	}

	@Override
	public URL makeViewIssueUrl(String issueId) {
		// Resolves the stored key for this bugtracker and remote issue id, then builds the URL
		// from it.
		GitLabIssueKey gitLabIssueKey = gitLabIssueKeyDao.fetchGitLabIssueKey(bugtracker.getId(), issueId);
		return buildUrl(gitLabIssueKey);
	}

	@Override
	public Map<String, URL> makeViewIssueUrls(List<String> issueIds) {
		// Builds a map keyed by remote issue id; if the DAO returns two references with the same
		// id the first one wins, and an id for which the DAO returns no reference gets no entry.
		return gitLabIssueKeyDao.fetchGitLabIssueReferences(bugtracker.getId(), issueIds).stream()
			.collect(Collectors.toMap(
				GitLabIssueReference::remoteIssueId,
				reference -> buildUrl(reference.key()),
				(a, b) -> a));
	}

	/**
	 *
	 * @param projectPath the gitlab path, such as "gitlab-org/gitlab"
	 * @return an AdvancedProject built with the shallow scheme
	 */
	@Override
	public AdvancedProject findProject(String projectPath) throws BugTrackerRemoteException {
		// The wrapper is closed once the lookup ends, and a GitLabApiException thrown by the
		// lookup reaches the caller as a BugTrackerRemoteException.
		return executeWithGitlabApi(gitLabApi -> doFetchShallowProject(projectPath, gitLabApi));

	}

	private URL buildUrl(GitLabIssueKey key) {
		try {
			// Joins the bugtracker base URL, the project path and the internal id: base B, path
			// "group/app" and iid 12 give "B/group/app/issues/12".
			String url = "%s/%s/issues/%s".formatted(bugtracker.getUrl(), key.getProjectPath(), key.getIid());
			return new URI(url).toURL();
		} catch (URISyntaxException | MalformedURLException e) {
			// Malformed results are rethrown unchecked, so callers of the view-URL methods see a
			// BugTrackerRemoteException.
			throw new BugTrackerRemoteException(e);
		}
	}

	/**
	 * Lets GitLabApiException escape so each caller chooses the handling: findProject turns it
	 * into a remote exception, while fetchShallowRemoteProjectsByPath logs it and skips the path.
	 */
	private AdvancedProject doFetchShallowProject(String projectPath, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		Project project = gitLabApi.getProject(projectPath);
		return convertShallowGitLabProject(project, gitLabApi);
	}

	/**
	 * Converts a GitLab {@link Project} into a {@link AdvancedProject}.
	 */
	private AdvancedProject convertShallowGitLabProject(Project project, GitLabApiWrapper gitLabApi) {
		// The project id is its full path with namespace and the label adds the name: name "App"
		// with path "group/app" gives "App (group/app)".
		Map<String, List<Field>> defaultScheme = shallowSchemeBuilder.buildSchemes(project, gitLabApi);
		return AdvancedProject.create(project.getPathWithNamespace(), "%s (%s)".formatted(project.getName(), project.getPathWithNamespace()), defaultScheme);
	}

	@Override
	public AdvancedProject findDeepProject(String projectPath) throws BugTrackerRemoteException {
		// Same as findProject, but the project carries the deep schemes and a failed fetch
		// surfaces as ProjectNotFoundException.
		return executeWithGitlabApi(gitLabApi -> doFetchDeepProject(projectPath, gitLabApi));
	}

	private AdvancedProject doFetchDeepProject(String projectPath, GitLabApiWrapper gitLabApi) throws ProjectNotFoundException {
		Project project;
		try {
			// Any GitLabApiException here, whatever its HTTP status, is reported as
			// ProjectNotFoundException; createReportIssueTemplate relies on that to give a
			// localized message.
			project = gitLabApi.getProject(projectPath);
		} catch (GitLabApiException ex) {
			throw new ProjectNotFoundException(ex);
		}
		return convertDeepGitLabProject(project, gitLabApi);
	}

	/**
	 * Converts a GitLab {@link Project} into a {@link AdvancedProject}.
	 */
	private AdvancedProject convertDeepGitLabProject(Project project, GitLabApiWrapper gitLabApi) {
		// The deep schemes are built while the same wrapper is still open.
		return AdvancedProject.create(
			project.getPathWithNamespace(),
			"%s (%s)".formatted(project.getName(), project.getPathWithNamespace()),
			deepSchemeBuilder.buildSchemes(project, gitLabApi));
	}

	/**
	 * try-with-resources closes the wrapper even when the body fails; GitLabApiException from
	 * creating the wrapper or from the body becomes BugTrackerRemoteException, and other
	 * exceptions pass through unchanged.
	 */
	private void executeWithGitlabApiConsumer(GitLabCheckedConsumer consumer) {
		try (GitLabApiWrapper gitLabApi = createGitLabApiWrapper()) {
			consumer.accept(gitLabApi);
		} catch (GitLabApiException e) {
			throw new BugTrackerRemoteException(e);
		}
	}

	/**
	 * Value-returning form of executeWithGitlabApiConsumer, with the same closing and exception
	 * rules.
	 */
	private <T> T executeWithGitlabApi(GitLabCheckedFunction<T> function) {
		try (GitLabApiWrapper gitLabApi = createGitLabApiWrapper()) {
			return function.run(gitLabApi);
		} catch (GitLabApiException e) {
			throw new BugTrackerRemoteException(e);
		}
	}

	/**
	 * A new wrapper is made on each call from the current bugtracker and credentials; being
	 * protected, it can be overridden to supply another wrapper.
	 */
	protected GitLabApiWrapper createGitLabApiWrapper() throws GitLabApiException {
		return new GitLabApiWrapper(bugtracker, credentialHolder.get());
	}

	@Override
	public AdvancedProject findProjectById(String projectPath) throws ProjectNotFoundException, BugTrackerRemoteException {
		// The id is taken as a project path, so this returns the same shallow project as
		// findProject.
		return findProject(projectPath);
	}

	@Override
	public AdvancedIssue createIssue(RemoteIssue remoteIssue) throws BugTrackerRemoteException {
		// The incoming issue must be an AdvancedIssue; any other RemoteIssue fails this cast with
		// ClassCastException.
		AdvancedIssue advancedIssue = (AdvancedIssue) remoteIssue;
		executeWithGitlabApiConsumer(gitLabApi -> {
			// The project id of an AdvancedProject here is its GitLab path, as set in
			// convertShallowGitLabProject.
			String projectPath = advancedIssue.getProject().getId();
			GitLabIssueCreationParameters parameters = SquashToGitLabIssueConverter.convert(advancedIssue);
			Issue issue = gitLabApi.createIssue(parameters);
			advancedIssue.setId(String.valueOf(issue.getId())); // squash uses "RemoteIssue.id" instead of GitLab's "iid", so we have to load the internal id to put it in there.
			// Stores the project path and internal id as JSON; forwardAttachments reads this back
			// to know where to upload and which issue to edit.
			advancedIssue.setAdditionalData(GitLabIssueKey.create(issue, projectPath).toJsonString());
		});
		// Returns the same object it received, now carrying the remote id and the key.
		return advancedIssue;
	}

	@Override
	public RemoteIssueSearchForm createIssueSearchForm(BugTrackerBindingInfo bugTrackerBindingInfo) {
		// Labels are resolved in the locale of the current request.
		Locale locale = LocaleContextHolder.getLocale();
		Field projectPathField = buildProjectPathField(bugTrackerBindingInfo, locale);
		SelectorField iidOrTitleField = buildIidOrTitleSelectorField(locale);
		// Names of the fields whose values are listed as retained with the form.
		List<String> fieldsToRetain = List.of("projectPath", "iidOrTitle", "issueTitleCheckClosedIssues");
		return new RemoteIssueSearchForm(Arrays.asList(projectPathField, iidOrTitleField), "iidOrTitle",
			fieldsToRetain);
	}

	/**
	 * Builds the "search by" selector with two alternatives: a group holding the title text field
	 * and the closed-issues checkbox, and a required text field named "key" for the issue id.
	 */
	private SelectorField buildIidOrTitleSelectorField(Locale locale) {
		String issueIdLabel = messageSource.getMessage("interface.attach.issue-id.label", null, locale);
		String issueTitleLabel = messageSource.getMessage("interface.attach.issue-title.label", null, locale);
		String issueTitleShowClosedIssuesLabel = messageSource.getMessage("interface.attach.issue-title-show-closed-issues.label", null, locale);
		String searchByLabel = messageSource.getMessage("interface.attach.search-by.label", null, locale);
		String issueTitleTooltipLabel = messageSource.getMessage("interface.attach.issue-title.tooltip.label", null, locale);
		SelectorField iidOrTitleField = new SelectorField("iidOrTitle", searchByLabel);
		// The help message is attached to the selector and its link entry names "issueTitle", the
		// id given to the title group below.
		iidOrTitleField.getRendering().getInputType().addConfiguration(CommonConfigurationKey.HELP_MESSAGE.value, issueTitleTooltipLabel);
		iidOrTitleField.getRendering().getInputType().addConfiguration(CommonConfigurationKey.FIELD_LINKED_TO_HELP_MESSAGE.value, "issueTitle");
		Field issueIidField = RemoteIssueSearchForm.textField("key", issueIdLabel);
		// The id field is required, while the title field built below is optional.
		issueIidField.getRendering().setRequired(true);
		Field issueTitleField = buildIssueTitleField(issueTitleLabel);
		Field issueTitleShowClosedIssuesField = buildShowClosedIssuesField(issueTitleShowClosedIssuesLabel);
		FieldGroup issueTitleFieldGroup = new FieldGroup(List.of(issueTitleField, issueTitleShowClosedIssuesField));
		issueTitleFieldGroup.setId("issueTitle");
		issueTitleFieldGroup.setLabel(issueTitleLabel);
		// The title group is listed before the id field.
		iidOrTitleField.setFields(List.of(issueTitleFieldGroup, issueIidField));
		return iidOrTitleField;
	}

	private Field buildProjectPathField(BugTrackerBindingInfo bugTrackerBindingInfo, Locale locale) {
		// Builds a combo box whose choices are the remote project names bound to the
		// test-management project, each choice using the name as both value and label.
		String projectPathLabel = messageSource.getMessage("interface.attach.project-path.label", null, locale);
		Field projectPathField = new Field("projectPath", projectPathLabel);
		InputType inputType = new InputType();
		inputType.setName(InputType.TypeName.COMBO_BOX.value);
		Rendering rendering = new Rendering(new String[0], inputType, true);
		projectPathField.setRendering(rendering);
		projectPathField.setPossibleValues(
			bugTrackerBindingInfo.getRemoteProjectNames().stream()
				.map(projectName -> new FieldValue(projectName, projectName))
				.toArray(FieldValue[]::new));
		return projectPathField;
	}

	private Field buildIssueTitleField(String issueTitleLabel) {
		// Optional title field whose configuration names the change action "set-issue-title" and
		// the direct-search field key "key", the name of the id field.
		Field issueTitleField = RemoteIssueSearchForm.textField("issueTitle", issueTitleLabel);
		issueTitleField.getRendering().setRequired(false);
		issueTitleField.getRendering().getInputType().addConfiguration(CommonConfigurationKey.ONCHANGE.value, "set-issue-title");
		issueTitleField.getRendering().getInputType().addConfiguration(CommonConfigurationKey.DIRECT_SEARCH_FIELD_KEY.value, "key");
		return issueTitleField;
	}

	private Field buildShowClosedIssuesField(String issueTitleShowClosedIssuesLabel) {
		// Created as a text field, then its rendering is replaced by a new one with a checkbox
		// input type.
		Field issueTitleShowClosedIssuesField = RemoteIssueSearchForm.textField("issueTitleCheckClosedIssues", issueTitleShowClosedIssuesLabel);
		InputType inputType = new InputType();
		inputType.setName(InputType.TypeName.CHECKBOX.value);
		Rendering rendering = new Rendering();
		rendering.setInputType(inputType);
		issueTitleShowClosedIssuesField.setRendering(rendering);
		// Set after the rendering is replaced, so the flag lands on the checkbox rendering rather
		// than the discarded one.
		issueTitleShowClosedIssuesField.getRendering().setRequired(false);
		return issueTitleShowClosedIssuesField;
	}

	@Override
	public Optional<AdvancedIssue> searchIssue(RemoteIssueSearchRequest remoteIssueSearchRequest) {
		// Only searches by id are served here: both "projectPath" and "key" must be present and
		// the key value non-null, otherwise an InvalidRemoteIssueSearchRequestException is thrown.
		boolean isIssueIdSearch = remoteIssueSearchRequest.hasSearchTerm("projectPath")
			&& remoteIssueSearchRequest.hasSearchTerm("key")
			&& remoteIssueSearchRequest.getSearchTermStringValue("key") != null;

		if (isIssueIdSearch) {
			String projectPath = remoteIssueSearchRequest.getSearchTermStringValue("projectPath");
			String issueId = remoteIssueSearchRequest.getSearchTermStringValue("key");
			return doSearchIssueWithId(projectPath, issueId);
		} else {
			throw new InvalidRemoteIssueSearchRequestException("The search terms should contain '%s' and '%s'".formatted("projectPath", "key"), null);
		}
	}

	/**
	 * Reads the issues for the given path and id and keeps the first one; an empty result gives
	 * Optional.empty rather than an error.
	 */
	private Optional<AdvancedIssue> doSearchIssueWithId(String projectPath, String issueId) {
		try (GitLabApiWrapper gitLabApi = createGitLabApiWrapper()) {
			List<Issue> gitLabIssues = gitLabApi.getIssues(projectPath, issueId);
			if (gitLabIssues.isEmpty()) {
				return Optional.empty();
			} else {
				Issue gitLabIssue = gitLabIssues.getFirst();
				// findProject opens a second wrapper while this one is still open; a failure there
				// arrives as BugTrackerRemoteException and is not caught by the block below.
				AdvancedProject advancedProject = findProject(projectPath);
				// the GitLab global id of the issue is used as remote issue id
				AdvancedIssue advancedIssue = convertGitLabIssue(advancedProject, gitLabIssue, String.valueOf(gitLabIssue.getId()));
				return Optional.of(advancedIssue);
			}
		} catch (GitLabApiException ex) {
			// Any GitLabApiException from reading the issue becomes a localized "issue not found"
			// message with the project path as its argument.
			String i18nKey = "interface.attach.issue-not-found";
			String translation = messageSource.getMessage(i18nKey, new Object[]{projectPath}, LocaleContextHolder.getLocale());
			throw new BugTrackerRemoteException(translation, ex);
		}
	}

	@Override
	public RemoteIssue createReportIssueTemplate(String projectPath, AbstractRemoteIssueContext context) {
		try {
			// The deep project is needed because the report form shows the full field schemes.
			AdvancedProject project = findDeepProject(projectPath);
			return createReportForm(projectPath, project, context);
		} catch (ProjectNotFoundException ex) {
			throw getProjectNotFoundException(projectPath, ex);
		}
	}

	private BugTrackerRemoteException getProjectNotFoundException(String projectPath, Throwable cause) {
		// A path with a "/" after its first character is taken as well formed, so the error says
		// the project was not found; "group/app" gives index 5 and "not found", while "app" gives
		// -1 and "/app" gives 0, both giving the wrong-format message.
		String i18nKey = projectPath.indexOf("/") > 0 ? "exception.project-not-found" : "exception.wrong-project-path-format";
		String translation = messageSource.getMessage(i18nKey, new Object[]{projectPath}, LocaleContextHolder.getLocale());
		return new BugTrackerRemoteException(translation, cause);
	}

	/**
	 * Shared starting point for report forms and converted issues: the bugtracker name, the
	 * project and the scheme "default".
	 */
	private AdvancedIssueReportForm createAdvancedIssue(AdvancedProject project) {
		AdvancedIssueReportForm advancedIssue = new AdvancedIssueReportForm();
		advancedIssue.setBugtracker(bugtracker.getName());
		advancedIssue.setProject(project);
		advancedIssue.setCurrentScheme("default");
		return advancedIssue;
	}

	private AdvancedIssue createReportForm(String remoteProjectId, AdvancedProject project, AbstractRemoteIssueContext context) {
		AdvancedIssueReportForm advancedIssue = createAdvancedIssue(project);
		// The description template field is always filled from the deep scheme builder, with or
		// without a context.
		advancedIssue.setFieldValue("descriptionTemplate", deepSchemeBuilder.buildDefaultDescriptionTemplateValue());

		// Without a context the form has no context and no default description.
		if (context != null) {
			advancedIssue.setRemoteIssueContext(context);
			// The custom template is looked up by the test-management project id of the context
			// and the remote project path.
			String additionalContent = configurationService.getCustomDescriptionTemplate(context.getProjectId(), remoteProjectId);
			advancedIssue.setDescription(remoteIssueContextFormatter.buildDefaultDescription(context, additionalContent));
		}
		// Both cache flags are read for this bugtracker and the remote project path, so the form
		// can show cache problems.
		advancedIssue.setHasCacheError(valueCacheManager.hasCacheError(bugtracker.getId(), remoteProjectId));
		advancedIssue.setHasLastCacheUpdateFailed(valueCacheManager.hasLastCacheUpdateFailed(bugtracker.getId(), remoteProjectId));
		return advancedIssue;
	}

	@Override
	public AdvancedIssue findIssue(String issueKey) {
		// Succeeds only when exactly one issue comes back; zero or several, for example when the
		// project is no longer reachable, give IllegalStateException.
		List<AdvancedIssue> issues = findIssues(Collections.singletonList(issueKey));
		if (issues.size() == 1) {
			return issues.getFirst();
		} else {
			throw new IllegalStateException("None or more than one issues found with key " + issueKey);
		}
	}

	@Override
	public List<AdvancedIssue> findIssues(List<String> remoteIssueKeys) {
		// The stored references are read before any wrapper is opened, then grouped by project
		// path.
		Map<String, List<GitLabIssueReference>> referencesByProjectPath = fetchIssueReferencesByProjectPath(remoteIssueKeys);

		return executeWithGitlabApi(gitLabApi -> {
			List<AdvancedIssue> issues = new ArrayList<>();
			// One shallow project fetch per distinct path; paths that fail are absent from the
			// map.
			Map<String, AdvancedProject> projectByPath = fetchShallowRemoteProjectsByPath(referencesByProjectPath.keySet(), gitLabApi);
			for (Map.Entry<String, List<GitLabIssueReference>> entry : referencesByProjectPath.entrySet()) {
				String projectPath = entry.getKey();
				List<GitLabIssueReference> references = entry.getValue();

				AdvancedProject project = projectByPath.get(projectPath);
				// Issues of an unreachable project are skipped with a warning, so the result can
				// hold fewer issues than keys were given.
				if (project == null) {
					LOGGER.warn("Could not fetch issues because project with path {} is no longer accessible.", projectPath);
					continue;
				}

				// One request per project, filtered by the internal ids of its references.
				IssueFilter issueFilter = buildIssueInternalIdFilter(references);
				List<Issue> gitLabIssues = gitLabApi.getIssues(projectPath, issueFilter);
				// Issues that match no reference are dropped, and each result takes the stored
				// remote issue id of its reference instead of GitLab's id.
				issues.addAll(matchIssuesToReferences(references, gitLabIssues).stream()
					.map(matched -> convertGitLabIssue(project, matched.gitLabIssue(), matched.reference().remoteIssueId()))
					.toList());
			}
			return issues;
		});
	}

	@Override
	public List<AdvancedIssue> findKnownIssues(List<String> remoteIssueKeys, RemoteIssueFindContext context) {
		List<GitLabIssueReference> references = fetchGitLabIssueReferences(remoteIssueKeys);
		// The mapping configuration of the test-management project, or the default one, drives how
		// status and priority are shown.
		PersistedConfiguration persistedConfiguration = configurationDao.loadOrGetDefaultConfiguration(context.getTmProjectId());
		Map<String, IssueMappingsDto> configuredMappings = configurationService.getConfiguredMappings(persistedConfiguration);

		return executeWithGitlabApi(gitLabApi -> {
			// First pass: issues read at their recorded place, including stubs for unreachable
			// projects and missing issues.
			FetchedKnownIssues fetched = fetchKnownIssues(references, persistedConfiguration, configuredMappings, gitLabApi);
			// Indexed by remote issue id, keeping the first issue for a duplicated id.
			Map<String, AdvancedIssue> issuesByRemoteId = indexByRemoteIssueId(fetched.issues());
			// best-effort pass: issues that moved are re-read at their new place and replace the ones read at the old place.
			followMovedIssues(fetched.movedToIdByReference(), persistedConfiguration, configuredMappings, gitLabApi)
				.forEach(issuesByRemoteId::put);
			// A LinkedHashMap keeps a key's first position when put replaces its value, so
			// replaced moved issues stay where the originals were and only new ids go to the end.
			return new ArrayList<>(issuesByRemoteId.values());
		});
	}

	/**
	 * Result of reading a batch of GitLab known issues: the converted issues, plus the {@code movedToId} of each reference
	 * that points to an issue that has moved elsewhere.
	 */
	private record FetchedKnownIssues(List<AdvancedIssue> issues, Map<GitLabIssueReference, Long> movedToIdByReference) {
	}

	/**
	 * Reads a batch of known issues project by project, converts them, and collects the issues that moved.
	 */
	private FetchedKnownIssues fetchKnownIssues(List<GitLabIssueReference> references,
												PersistedConfiguration persistedConfiguration,
												Map<String, IssueMappingsDto> configuredMappings,
												GitLabApiWrapper gitLabApi) throws GitLabApiException {
		// groupingBy yields a HashMap, so the order in which projects are visited is not defined.
		Map<String, List<GitLabIssueReference>> referencesByProjectPath = groupByProjectPath(references);
		// Projects that cannot be fetched are absent from this map and handled by the stub branch
		// below.
		Map<String, AdvancedProject> projectByPath = fetchShallowRemoteProjectsByPath(referencesByProjectPath.keySet(), gitLabApi);
		List<AdvancedIssue> issues = new ArrayList<>();
		// Insertion order is kept so the move targets are later requested in the order they were
		// met.
		Map<GitLabIssueReference, Long> movedToIdByReference = new LinkedHashMap<>();
		for (Map.Entry<String, List<GitLabIssueReference>> entry : referencesByProjectPath.entrySet()) {
			String projectPath = entry.getKey();
			List<GitLabIssueReference> pathReferences = entry.getValue();

			AdvancedProject project = projectByPath.get(projectPath);
			if (project == null) {
				// All references of an unreachable project become stubs, so the UI still shows one
				// line for each.
				issues.addAll(stubProjectNotFoundIssues(pathReferences));
				continue;
			}

			// Unlike findIssues, this read also returns the moved-to id of each issue.
			List<MovableIssue> gitLabIssues = gitLabApi.getIssuesWithMoveInfo(projectPath, buildIssueInternalIdFilter(pathReferences));
			List<MatchedIssue<MovableIssue>> matchedIssues = matchIssuesToReferences(pathReferences, gitLabIssues);
			issues.addAll(convertGitLabIssuesWithMappings(persistedConfiguration, project, matchedIssues));
			// Stubs for missing issues are added only when fewer issues came back than references
			// were asked for and mappings are configured: references with iids 4, 5 and 9 and
			// issues 4 and 9 give 2 < 3, so iid 5 is stubbed.
			if (gitLabIssues.size() < pathReferences.size() && configuredMappings != null) {
				issues.addAll(stubMissingIssues(pathReferences, gitLabIssues, project));
			}
			// Every matched issue with a moved-to id is recorded against its own reference for the
			// second pass.
			matchedIssues.stream()
				.filter(matched -> matched.gitLabIssue().getMovedToId() != null)
				.forEach(matched -> movedToIdByReference.put(matched.reference(), matched.gitLabIssue().getMovedToId()));
		}
		return new FetchedKnownIssues(issues, movedToIdByReference);
	}

	/**
	 * Best-effort "follow the move": for every issue that moved, locates its new place and reads it again. If that
	 * fails, no moved issue is returned and the issues read at their old place are kept.
	 */
	private Map<String, AdvancedIssue> followMovedIssues(Map<GitLabIssueReference, Long> movedToIdByReference,
														 PersistedConfiguration persistedConfiguration,
														 Map<String, IssueMappingsDto> configuredMappings,
														 GitLabApiWrapper gitLabApi) {
		// With nothing moved no remote call is made.
		if (movedToIdByReference.isEmpty()) {
			return Map.of();
		}
		Map<Long, GitLabIssueKey> keysByMovedToId;
		try {
			// Distinct moved-to ids are resolved in one call; if that call fails, the issues read
			// at their old place are kept.
			keysByMovedToId = gitLabApi.resolveMoveTargets(new LinkedHashSet<>(movedToIdByReference.values()));
		} catch (GitLabApiException ex) {
			LOGGER.warn("Could not locate the new place of moved GitLab issues.", ex);
			return Map.of();
		}

		// References whose target could not be resolved are dropped here, so their old-place issue
		// stays in the result.
		List<GitLabIssueReference> retargetedReferences = movedToIdByReference.entrySet().stream()
			.filter(entry -> keysByMovedToId.containsKey(entry.getValue()))
			.map(entry -> entry.getKey().retargetedTo(keysByMovedToId.get(entry.getValue())))
			.toList();
		if (retargetedReferences.isEmpty()) {
			return Map.of();
		}

		List<AdvancedIssue> movedIssues;
		try {
			// The retargeted references go through the same reading path; the moved-issue map of
			// this second pass is discarded, so only one step of a chain of moves is followed, and
			// a replacement takes an old entry's place only if the retargeted reference keeps its
			// remote issue id.
			movedIssues = fetchKnownIssues(retargetedReferences, persistedConfiguration, configuredMappings, gitLabApi).issues();
		} catch (GitLabApiException ex) {
			LOGGER.warn("Could not read the moved GitLab issues at their new location.", ex);
			return Map.of();
		}

		// Both kinds of stub, unreachable project and missing issue, are
		// ProjectNotFoundDummyIssue, so this filter drops both and the old-place issue is kept for
		// those ids.
		return indexByRemoteIssueId(movedIssues.stream()
			// a project that is no longer accessible at the new place is of no use here.
			.filter(issue -> !(issue instanceof ProjectNotFoundDummyIssue))
			.toList());
	}

	private static Map<String, AdvancedIssue> indexByRemoteIssueId(List<AdvancedIssue> issues) {
		Map<String, AdvancedIssue> issuesByRemoteIssueId = new LinkedHashMap<>();
		// putIfAbsent keeps the first issue for each id and the LinkedHashMap keeps the order of
		// the list.
		issues.forEach(issue -> issuesByRemoteIssueId.putIfAbsent(issue.getId(), issue));
		return issuesByRemoteIssueId;
	}

	/**
	 * A single GitLab issue already matched to the reference it was loaded for.
	 */
	private record MatchedIssue<T extends Issue>(GitLabIssueReference reference, T gitLabIssue) {
	}

	/**
	 * Matches GitLab issues to the references they were requested for, by internal id. When several references share
	 * the same internal id, only the first one is kept. Issues without a matching reference are dropped.
	 */
	private static <T extends Issue> List<MatchedIssue<T>> matchIssuesToReferences(List<GitLabIssueReference> references,
																					List<T> gitLabIssues) {
		// The merge function keeps the first reference for a repeated iid: references A and B with
		// iid 7 and C with iid 8, matched against issues 7 and 8, give A-7 and C-8, and B gets
		// nothing; in fetchKnownIssues, B is then not stubbed either, since iid 7 was found.
		Map<Long, GitLabIssueReference> referenceByIid = references.stream()
			.collect(Collectors.toMap(
				reference -> reference.key().getIid(),
				reference -> reference,
				(a, b) -> a));
		List<MatchedIssue<T>> matchedIssues = new ArrayList<>();
		// The result follows the order in which GitLab returned the issues.
		for (T gitLabIssue : gitLabIssues) {
			GitLabIssueReference reference = referenceByIid.get(gitLabIssue.getIid());
			if (reference != null) {
				matchedIssues.add(new MatchedIssue<>(reference, gitLabIssue));
			}
		}
		return matchedIssues;
	}

	private List<ProjectNotFoundDummyIssue> stubProjectNotFoundIssues(List<GitLabIssueReference> references) {
		// One stub project named with the dash is shared by all stubs of this batch.
		AdvancedProject notFoundProject = new AdvancedProject();
		notFoundProject.setName(PLACEHOLDER_DASH);
		String summary = messageSource.getMessage("interface.known-issues.project-not-found", null, LocaleContextHolder.getLocale());
		// One stub per reference, each with the localized "project not found" summary; peek is
		// used here to set fields on every element.
		return references.stream()
			.map(ProjectNotFoundDummyIssue::new)
			.peek(issue -> issue.setSummary(summary))
			.peek(issue -> issue.setProject(notFoundProject))
			.toList();
	}

	/**
	 * When a project is found but some issue keys are invalid (either they do not look like keys, or they do not exist on remote)
	 * we still need to stub them as unfound to display something in the UI
	 *
	 * @return the stubbed issues for the references whose issue was not found
	 */
	private List<AdvancedIssue> stubMissingIssues(List<GitLabIssueReference> references, List<? extends Issue> gitLabIssues, AdvancedProject project) {
		// Internal ids that GitLab returned; a reference whose iid is absent is stubbed with the
		// localized "issue not found" summary and the real project.
		List<Long> foundIids = gitLabIssues.stream()
			.map(AbstractIssue::getIid)
			.toList();
		String summary = messageSource.getMessage("interface.known-issues.issue-not-found", null, LocaleContextHolder.getLocale());

		return references.stream()
			.filter(reference -> !foundIids.contains(reference.key().getIid()))
			.map(ProjectNotFoundDummyIssue::new)
			.peek(issue -> issue.setSummary(summary))
			.peek(issue -> issue.setProject(project))
			.collect(Collectors.toList());
	}

	/**
	 * A stubbed issue standing for a known issue whose project or issue could not be fetched.
	 */
	private static class ProjectNotFoundDummyIssue extends AdvancedIssue {
		/**
		 * Kept only to build the displayed remote key.
		 */
		private final GitLabIssueKey gitLabIssueKey;

		ProjectNotFoundDummyIssue(GitLabIssueReference reference) {
			this.gitLabIssueKey = reference.key();
			// The stored remote issue id is used so the stub lines up with real issues in
			// indexByRemoteIssueId.
			this.setId(reference.remoteIssueId());
		}

		@Override
		public String getRemoteKey() {
			// Shows the internal id with a hash sign: iid 42 gives "#42".
			return "#" + gitLabIssueKey.getIid();
		}

	}


	/**
	 * Wraps the base form from createAdvancedIssue; the id comes from the caller (GitLab's global
	 * id in searchIssue, the stored remote id elsewhere), and the JSON key is rebuilt from the
	 * issue and the project path.
	 */
	private GitLabAdvancedIssue convertGitLabIssue(AdvancedProject advancedProject, Issue gitLabIssue, String remoteIssueId) {
		GitLabAdvancedIssue advancedIssue = GitLabAdvancedIssue.from(createAdvancedIssue(advancedProject));
		String projectPath = advancedIssue.getProject().getId();
		advancedIssue.setId(remoteIssueId);
		advancedIssue.setSummary(gitLabIssue.getTitle());
		advancedIssue.setDescription(gitLabIssue.getDescription());
		appendAssignees(advancedIssue, gitLabIssue);
		advancedIssue.setAdditionalData(GitLabIssueKey.create(gitLabIssue, projectPath).toJsonString());
		return advancedIssue;
	}

	private List<GitLabAdvancedIssue> convertGitLabIssuesWithMappings(PersistedConfiguration persistedConfiguration,
																	  AdvancedProject advancedProject,
																	  List<MatchedIssue<MovableIssue>> matchedIssues) {
		return matchedIssues.stream()
			.map(matchedIssue -> {
				Issue gitLabIssue = matchedIssue.gitLabIssue();
				GitLabAdvancedIssue advancedIssue = convertGitLabIssue(advancedProject, gitLabIssue, matchedIssue.reference().remoteIssueId());
				String projectPath = advancedIssue.getProject().getId();

				// Mappings are looked up per project path, and the configured mappings are
				// recomputed for every issue.
				IssueMappingsDto mappingsConfiguration = configurationService.getConfiguredMappings(persistedConfiguration).get(projectPath);
				boolean mustDisplayState = persistedConfiguration.isDisplayState();
				if (mappingsConfiguration != null) {
					appendMappedStatusesAndPriorities(advancedIssue, mappingsConfiguration, gitLabIssue, mustDisplayState);
				} else {
					// Without mappings, status is the issue state when display is on and otherwise
					// the dash with value "PluginNotConfigured"; priority is always that
					// placeholder.
					if (mustDisplayState) {
						advancedIssue.setFieldValue("status", new FieldValue(gitLabIssue.getState().toValue(), gitLabIssue.getState().toValue()));
					} else {
						advancedIssue.setFieldValue("status", new FieldValue("PluginNotConfigured", PLACEHOLDER_DASH));
					}
					advancedIssue.setFieldValue("priority", new FieldValue("PluginNotConfigured", PLACEHOLDER_DASH));
				}
				return advancedIssue;
			})
			.toList();
	}

	private void appendMappedStatusesAndPriorities(AdvancedIssue advancedIssue, IssueMappingsDto mappingsConfiguration,
												   Issue gitLabIssue, boolean mustDisplayState) {
		List<String> issueLabels = gitLabIssue.getLabels();

		// Status is the mapped labels, with the issue state appended when display is on; the dash
		// appears only when no label mapped and display is off. With mapped labels A and B and
		// display on the shown value is "A, B, " followed by the state.
		List<String> statusValue = new ArrayList<>(extractMappedStatusLabels(mappingsConfiguration, issueLabels));
		if (mustDisplayState) {
			statusValue.add(gitLabIssue.getState().toValue());
		} else if (statusValue.isEmpty()) {
			statusValue.add(PLACEHOLDER_DASH);
		}

		List<String> priorityValue = new ArrayList<>(extractMappedPriorityLabels(mappingsConfiguration, issueLabels));
		// Priority falls back to the dash when no label mapped.
		if (priorityValue.isEmpty()) {
			priorityValue.add(PLACEHOLDER_DASH);
		}

		String joinedStatusLabels = String.join(", ", statusValue);
		String joinedPriorityLabels = String.join(", ", priorityValue);
		// The joined text is used as both value and display label.
		advancedIssue.setFieldValue("status", new FieldValue(joinedStatusLabels, joinedStatusLabels));
		advancedIssue.setFieldValue("priority", new FieldValue(joinedPriorityLabels, joinedPriorityLabels));
	}

	private List<String> extractMappedStatusLabels(IssueMappingsDto mappingsConfiguration, List<String> labels) {
		// Plain labels match when listed in statusLabels; scoped labels match when their scope is
		// listed in statusScopes and are kept without that scope, and plain matches come before
		// scoped ones.
		Stream<String> statusLabels = labels.stream()
			.filter(l -> mappingsConfiguration.statusLabels().contains(l));
		Stream<String> statusScopedLabels = labels.stream()
			.filter(ScopedLabelHelper::isScopedLabel)
			.filter(l -> mappingsConfiguration.statusScopes().contains(ScopedLabelHelper.extractLabelScope(l)))
			.map(ScopedLabelHelper::removeLabelScope);

		return Stream.concat(statusLabels, statusScopedLabels).toList();
	}

	private List<String> extractMappedPriorityLabels(IssueMappingsDto mappingsConfiguration, List<String> labels) {
		// Same rules as for status, using the priority labels and scopes.
		Stream<String> priorityLabels = labels.stream()
			.filter(l -> mappingsConfiguration.priorityLabels().contains(l));
		Stream<String> priorityScopedLabels = labels.stream()
			.filter(ScopedLabelHelper::isScopedLabel)
			.filter(l -> mappingsConfiguration.priorityScopes().contains(ScopedLabelHelper.extractLabelScope(l)))
			.map(ScopedLabelHelper::removeLabelScope);

		return Stream.concat(priorityLabels, priorityScopedLabels).toList();
	}

	private void appendAssignees(AdvancedIssue advancedIssueToAppendTo, Issue gitLabIssue) {
		// Display names go through DeepSchemeBuilder.formatUserName and are joined with ", ",
		// while ids are joined with "," only: assignees with ids 3 and 8 give "3,8"; no assignees
		// give two empty strings.
		List<String> assigneeUsernames = gitLabIssue.getAssignees().stream()
			.map(DeepSchemeBuilder::formatUserName)
			.toList();
		String displayValue = String.join(", ", assigneeUsernames);

		List<String> assigneeIds = gitLabIssue.getAssignees().stream()
			.map(AbstractUser::getId)
			.map(Object::toString)
			.toList();
		String joinedIds = String.join(",", assigneeIds);
		advancedIssueToAppendTo.setFieldValue("assignee", new FieldValue(joinedIds, displayValue));
	}

	private IssueFilter buildIssueInternalIdFilter(List<GitLabIssueReference> references) {
		IssueFilter issueFilter = new IssueFilter();
		// Duplicate iids are requested once, and the ALL scope keeps GitLab from limiting results
		// to issues created by or assigned to the caller.
		issueFilter.setIids(references.stream().map(reference -> reference.key().getIid()).distinct().toList());
		issueFilter.setScope(Constants.IssueScope.ALL);
		return issueFilter;
	}

	private Map<String, AdvancedProject> fetchShallowRemoteProjectsByPath(Set<String> projectPaths, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		Map<String, AdvancedProject> projectsByRequestedPath = new HashMap<>();
		// One remote call per path; each failure is logged and the path left out, so one bad path
		// does not stop the others.
		for (String projectPath : projectPaths) {
			try {
				projectsByRequestedPath.put(projectPath, doFetchShallowProject(projectPath, gitLabApi));
			} catch (GitLabApiException e) {
				LOGGER.warn("Could not find project with path %s.".formatted(projectPath));
			}
		}
		return projectsByRequestedPath;
	}

	private Map<String, List<GitLabIssueReference>> fetchIssueReferencesByProjectPath(List<String> remoteIssueKeys) {
		return groupByProjectPath(fetchGitLabIssueReferences(remoteIssueKeys));
	}

	private static Map<String, List<GitLabIssueReference>> groupByProjectPath(List<GitLabIssueReference> references) {
		// Groups by the project path held in each stored key.
		return references.stream().collect(Collectors.groupingBy(reference -> reference.key().getProjectPath()));
	}

	private List<GitLabIssueReference> fetchGitLabIssueReferences(List<String> remoteIssueKeys) {
		// References are read only for the current bugtracker id.
		return gitLabIssueKeyDao.fetchGitLabIssueReferences(bugtracker.getId(), remoteIssueKeys);
	}

	@Override
	public void forwardAttachments(String issueKey, List<Attachment> attachments) {
		// findIssue already throws when not exactly one issue is found.
		AdvancedIssue advancedIssue = findIssue(issueKey);
		if (advancedIssue == null) {
			throw new BugTrackerLocalException("Cannot find issue with ID " + issueKey + " to attach to.", null);
		}
		// The JSON key stored in additional data gives the project to upload to and the issue to
		// edit.
		GitLabIssueKey gitLabIssueKey = GitLabIssueKey.fromJsonString(advancedIssue.getAdditionalData());

		executeWithGitlabApiConsumer(gitLabApiWrapper -> {
			// Uploads every attachment to the issue's project and returns the upload for each
			// attachment.
			Map<Attachment, FileUpload> uploadByAttachment = gitLabApiWrapper.addProjectUploads(gitLabIssueKey.getProjectPath(), attachments);

			ExtendedMarkdownBuilder markdownBuilder = new ExtendedMarkdownBuilder();
			// Images become inline images and other files links, one paragraph each, in the
			// iteration order of the returned map.
			uploadByAttachment.forEach((attachment, fileUpload) -> {
				boolean isImageFile = hasImageFileExtension(attachment.getName());
				String linkOrImage = isImageFile
					? markdownBuilder.image(attachment.getName(), fileUpload.getUrl())
					: markdownBuilder.link(attachment.getName(), fileUpload.getUrl());
				markdownBuilder.appendParagraph(linkOrImage);
			});

			// The new text is the description read by findIssue, a line separator and the links;
			// it replaces the remote description as a whole, so changes made on GitLab between the
			// read and this write are overwritten.
			String newDescription = advancedIssue.getDescription() + markdownBuilder.getLineSeparator() + markdownBuilder.build();
			gitLabApiWrapper.setIssueDescription(gitLabIssueKey.getProjectPath(), gitLabIssueKey.getIid(), newDescription);
		});
	}

	private static boolean hasImageFileExtension(String name) {
		// Case-insensitive check on the extension: "Shot.PNG" counts as an image, "notes.svg" does
		// not.
		name = name.toLowerCase();
		return Stream.of(".jpg", ".jpeg", ".png", ".webp", ".bmp", ".tiff", ".tif", ".gif").anyMatch(name::endsWith);
	}

	@Override
	public Object executeDelegateCommand(DelegateCommand delegateCommand) {
		LOGGER.debug("BEGIN : execute delegate command");
		// Commands are tried in order and the first match handles the command; an unmatched
		// command gives null.
		if (DelegateCommands.isSetLabelsCommand(delegateCommand)) {
			return DelegateCommands.executeSetLabelsCommand(delegateCommand);
		}
		if (DelegateCommands.isSetIssueTitleCommand(delegateCommand)) {
			try {
				// Issues already linked to the bound entity, their remote ids parsed as Long; a
				// non-numeric id throws NumberFormatException.
				List<Long> alreadyLinkedIssueIds = fetchAlreadyLinkedIssues(delegateCommand.getContext().getBoundEntityInfo()).stream()
					.map(issue -> Long.valueOf(issue.remoteIssue.getId()))
					.toList();

				// The search result size is capped by the configured maximum results per search.
				return DelegateCommands.executeSetIssueTitleCommand(delegateCommand, createGitLabApiWrapper(), alreadyLinkedIssueIds, connectorProperties.getMaxResultsPerSearch());
			} catch (GitLabApiException e) {
				throw new BugTrackerRemoteException(e);
			}
		}
		if (DelegateCommands.isSetDescriptionTemplateCommand(delegateCommand)) {
			try {
				return DelegateCommands.executeSetDescriptionTemplateCommand(delegateCommand, createGitLabApiWrapper(), remoteIssueContextFormatter);
			} catch (GitLabApiException e) {
				throw new BugTrackerRemoteException(e);
			}
		}
		LOGGER.debug("END : no suitable delegate command found");
		return null;
	}

	private List<RemoteKnownIssue> fetchAlreadyLinkedIssues(Map<String, Object> boundEntityInfo) {
		// Turns the entity type into the form fromValue expects: "TEST_CASE_TYPE" becomes
		// "TEST_CASE", then "TEST-CASE", then "test-case".
		String bindableEntitySnakeCase = boundEntityInfo.get("bindableEntity").toString().replace("_TYPE", "").replace("_", "-").toLowerCase();
		IssueHolderEntityType issueHolder = IssueHolderEntityType.fromValue(bindableEntitySnakeCase);
		// The id is parsed from its string form, so a number or a numeric string both work.
		long boundEntityId = Long.parseLong(boundEntityInfo.get("boundEntityId").toString());

		return remoteKnownIssueFinder.findAllByEntityType(issueHolder.getValue(), boundEntityId);
	}

	@Override
	public void linkIssues(Long bugtrackerId, String remoteIssueKey, List<RemoteRequirementAndProjectId> remoteRequirementAndProjectIds) {
		// Does nothing at all unless the automatic GitLab issue links feature is enabled.
		if (!experimentalFeatureManager.isEnabled(ExperimentalFeature.AUTOMATIC_GITLAB_ISSUE_LINKS)) {
			return;
		}
		executeWithGitlabApiConsumer(gitLabApiWrapper ->
			gitLabIssueLinkService.linkIssues(gitLabApiWrapper, remoteIssueKey, remoteRequirementAndProjectIds));
	}

	@Override
	public BugTrackerInterfaceDescriptor getInterfaceDescriptor() {
		return bugTrackerInterfaceDescriptor;
	}

	@Override
	public void authenticate(Credentials credentials) throws UnsupportedAuthenticationModeException {
		// Only stores the credentials; nothing is checked against the server here.
		credentialHolder.set(credentials);
	}

	private void checkCommunicationWithGitLab() {
		try (GitLabApiWrapper gitLabApi = createGitLabApiWrapper()) {
			// Reading the server version is the round trip used to prove the credentials work.
			gitLabApi.getVersion();
		} catch (GitLabApiException e) {
			throw toCheckCredentialsException(e);
		}
	}

	private BugTrackerRemoteException toCheckCredentialsException(GitLabApiException e) {
		// HTTP 401 and 403 mean the credentials were refused; any other status is reported as a
		// plain remote error.
		if (e.getHttpStatus() == 401 || e.getHttpStatus() == 403) {
			return new BugTrackerNoCredentialsException(null, e);
		} else {
			return new BugTrackerRemoteException(e);
		}
	}

	@Override
	public void checkCredentials(Credentials credentials) throws BugTrackerNoCredentialsException, BugTrackerRemoteException {
		// Credentials are stored before the check, so they stay set even when the check fails.
		authenticate(credentials);
		checkCommunicationWithGitLab();
	}

	@Override
	public boolean allowsReportingCache() {
		// Report forms may be served from the value cache kept by ValueCacheManager.
		return true;
	}

	@Override
	public void refreshCache(BugTracker bugTracker, long projectId) {
		// Refreshes the cached values for one test-management project.
		valueCacheManager.refreshCache(bugTracker, projectId);
	}

	@Override
	public void refreshCache(BugTracker bugTracker) {
		// Refreshes the cached values for the whole bugtracker.
		valueCacheManager.refreshCache(bugTracker);
	}

	@Override
	public BugTrackerCacheInfo getCacheInfo() {
		return valueCacheManager.getCacheInfo();
	}

}

/*
 * Builds the issue-report form fields for a GitLab project, overriding the shallow builder's field
 * factories with richer ones that offer possible values, help and confirm messages, and change
 * commands. buildSchemes first decides, per bugtracker, whether possible values come from the
 * value cache or from live GitLab calls, and stores that choice in cachedValues. The find helpers
 * read that field, so a build must go through buildSchemes before they run. Several dropdowns get
 * an empty-id "none" entry, which SquashToGitLabIssueConverter turns into null or an empty list.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.domain;

import selsavan.org.gitlab4j.api.GitLabApiException;
import selsavan.org.gitlab4j.api.models.AbstractUser;
import selsavan.org.gitlab4j.api.models.Epic;
import selsavan.org.gitlab4j.api.models.Label;
import selsavan.org.gitlab4j.api.models.Milestone;
import selsavan.org.gitlab4j.api.models.Project;
import selsavan.org.gitlab4j.api.models.ProjectUser;

import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.CommonConfigurationKey;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.gitlab.caching.CachedValues;
import org.bravibex.tm.plugin.bugtracker.gitlab.caching.ValueCacheManager;
import org.bravibex.tm.plugin.bugtracker.gitlab.client.GitLabApiWrapper;
import org.bravibex.tm.plugin.bugtracker.gitlab.extension.DelegateCommands;

/**
 * Scheme builder providing a more elaborate set of fields than the {@link ShallowSchemeBuilder}.
 * <p>
 * It adds labels with possible values, assignees, milestones, epics, description templates, linked issues
 * and the confidential flag. When the value cache is enabled for the bugtracker, the possible values are
 * taken from the cache instead of GitLab.
 * </p>
 */
@Component("squash.tm.plugin.bugtracker.gitlab.DeepSchemeBuilder")
public class DeepSchemeBuilder extends ShallowSchemeBuilder {
	private static final Logger LOGGER = LoggerFactory.getLogger(DeepSchemeBuilder.class);
	/**
	 * The id of the default description template entry, placed first in the template dropdown.
	 */
	public static String SQUASH_DESCRIPTION_TEMPLATE_ID = "_squash_";
	private final ValueCacheManager valueCacheManager;
	/**
	 * Holds the cache choice for the build in progress; it stays null until buildSchemes first
	 * assigns it.
	 */
	private Optional<CachedValues> cachedValues;

	public DeepSchemeBuilder(@Named("gitlabConnectorMessageSource") MessageSource messageSource, ValueCacheManager valueCacheManager) {
		super(messageSource);
		this.valueCacheManager = valueCacheManager;

	}

	/**
	 * Synchronized because cachedValues is per-instance state; without it, two concurrent builds
	 * could swap each other's cache choice mid-build.
	 */
	@Override
	public synchronized Map<String, List<org.bravibex.tm.bugtracker.advanceddomain.Field>> buildSchemes(Project project,
																															 GitLabApiWrapper gitLabApi) {
		if (valueCacheManager.isCacheEnabled(gitLabApi.getBugTracker().getId())) {
			// Cached values are looked up by the bugtracker and the project's path with namespace.
			cachedValues = valueCacheManager.findCachedValues(gitLabApi.getBugTracker(), project
				.getPathWithNamespace());
		}
		else {
			// An empty Optional sends every find helper to the live GitLab API.
			cachedValues = Optional.empty();
		}
		return super.buildSchemes(project, gitLabApi);
	}

	@Override
	protected Field buildLabelsField(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		Field field = buildBasicField(FieldIds.LABELS_FIELD_ID, InputType.TypeName.TAG_LIST.value);
		List<Label> labels = findLabels(project, gitLabApi);
		// Each label's name serves as both id and scalar, and the converter later joins those
		// scalars.
		field.setPossibleValues(labels
			.stream()
			.map(k -> new FieldValue(k.getName(), k.getName()))
			.toArray(FieldValue[]::new)
		);

		// On premium projects, changing the labels triggers a delegate command built from the
		// project path.
		if (GitLabApiWrapper.isPremiumProjectOrHigher(project)) {
			DelegateCommand command = DelegateCommands.buildSetLabelsCommand(project.getPath());
			field.getRendering().getInputType().addConfiguration(
				CommonConfigurationKey.ONCHANGE.value,
				command.getCommand()
			);
		}

		return field;
	}

	private List<Label> findLabels(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		if (cachedValues.isPresent()) {
			return cachedValues.get().labels();
		}
		else {
			return gitLabApi.getProjectLabels(project);
		}
	}

	@Override
	protected Field buildAssigneesField(Project project, GitLabApiWrapper gitLabApi)
		throws GitLabApiException {
		// If the project contains the premium version, we create a multi-select input,
		// otherwise we create a dropdown list input which can select a single user at a time.
		boolean hasMultiSelect = GitLabApiWrapper.isPremiumProjectOrHigher(project);
		String inputType =
			hasMultiSelect
				? InputType.TypeName.MULTI_SELECT.value
				: InputType.TypeName.DROPDOWN_LIST.value;
		Field field = buildBasicField(FieldIds.ASSIGNEES_FIELD_ID, inputType);
		List<FieldValue> fieldValues =
			findProjectUsers(project, gitLabApi).stream()
				.map(k -> new FieldValue(k.getId().toString(), formatUserName(k)))
				.collect(Collectors.toCollection(ArrayList::new));
		// Only the single-user dropdown gets a leading "none" entry; its empty id reaches the
		// converter as an empty assignee list.
		if (!hasMultiSelect) {
			fieldValues.addFirst(createEmptyFieldValue());
		}
		field.setPossibleValues(fieldValues.toArray(new FieldValue[0]));

		return field;
	}

	public static String formatUserName(AbstractUser<?> user) {
		return "%s (@%s)".formatted(user.getName(), user.getUsername());
	}

	private List<ProjectUser> findProjectUsers(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		if (cachedValues.isPresent()) {
			return cachedValues.get().assignableUsers();
		}
		else {
			return gitLabApi.getProjectUsers(project.getId());
		}
	}

	private FieldValue createEmptyFieldValue() {
		return createEmptyFieldValue("interface.label.none");
	}

	/**
	 * Builds an entry with an empty id whose scalar is the localized text for the given key,
	 * resolved in the current request locale.
	 */
	private FieldValue createEmptyFieldValue(String i18nKey) {
		FieldValue fieldValue = new FieldValue("", "");
		String label = messageSource.getMessage(
			i18nKey,
			null,
			LocaleContextHolder.getLocale()
		);
		fieldValue.setScalar(label);
		return fieldValue;
	}

	@Override
	protected Field buildMilestoneField(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		Field field = buildBasicField(FieldIds.MILESTONE_FIELD_ID, InputType.TypeName.DROPDOWN_LIST.value);
		List<Milestone> possibleMilestones = findMilestones(project, gitLabApi);
		List<FieldValue> fieldValues =
			possibleMilestones.stream()
				.map(k -> new FieldValue(k.getId().toString(), k.getTitle()))
				.collect(Collectors.toCollection(ArrayList::new));

		// The leading "none" entry has a blank id, which the converter maps to no milestone.
		fieldValues.addFirst(createEmptyFieldValue());

		field.setPossibleValues(fieldValues.toArray(new FieldValue[0]));

		return field;
	}

	private List<Milestone> findMilestones(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		if (cachedValues.isPresent()) {
			return cachedValues.get().milestones();
		}
		else {
			return gitLabApi.getProjectMilestones(project);
		}
	}

	@Override
	protected Field buildDescriptionField() {
		Field field = buildBasicField(FieldIds.DESCRIPTION_FIELD_ID, InputType.TypeName.TEXT_AREA.value);
		String i18nKey = "interface.report.description.help-message";
		String helpMessage = messageSource.getMessage(
			i18nKey,
			null,
			LocaleContextHolder.getLocale()
		);

		field.getRendering().getInputType().addConfiguration(CommonConfigurationKey.HELP_MESSAGE.value, helpMessage);
		return field;
	}

	@Override
	protected Field buildConfidentialField() {
		// The converter treats this checkbox as set only when its value is exactly "true".
		Field field = buildBasicField(FieldIds.CONFIDENTIAL_FIELD_ID, InputType.TypeName.CHECKBOX.value);
		String i18nKey = "interface.report.confidential.help-message";
		String helpMessage = messageSource.getMessage(
			i18nKey,
			null,
			LocaleContextHolder.getLocale()
		);

		field.getRendering().getInputType().addConfiguration(CommonConfigurationKey.HELP_MESSAGE.value, helpMessage);
		return field;
	}

	/**
	 * Returning null leaves this one field out, since buildLinkedIssuesField produces it.
	 */
	@Override
	protected Field buildLinkedIssueFieldIfSupported(Project project) {
		// The linked issues field is built by buildLinkedIssuesField instead.
		return null;
	}

	@Override
	protected Field buildEpicField(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		try {
			Field field = buildBasicField(FieldIds.EPIC_FIELD_ID, InputType.TypeName.DROPDOWN_LIST.value);
			List<FieldValue> fieldValues = findEpics(project, gitLabApi).stream()
				.map(k -> new FieldValue(k.getId().toString(), k.getTitle())).collect(Collectors.toList());

			fieldValues.addFirst(createEmptyFieldValue());
			field.setPossibleValues(fieldValues.toArray(new FieldValue[0]));
			// Adds the filter configuration key with an empty value.
			field.getRendering().getInputType()
				.addConfiguration(CommonConfigurationKey.FILTER_POSSIBLE_VALUES.value, "");

			return field;
		} catch (GitLabApiException ex) {
			// A 403 or 404 response makes this return null instead of a field; any other status is
			// rethrown.
			if (ex.getHttpStatus() == 403 || ex.getHttpStatus() == 404) {
				LOGGER.info("Could not fetch epics.", ex);
				// Epics are not available: the field is not built.
				return null;
			} else {
				throw ex;
			}
		}
	}

	private List<Epic> findEpics(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		if (cachedValues.isPresent()) {
			return cachedValues.get().epics();
		}
		else {
			return gitLabApi.getEpics(project);
		}
	}

	@Override
	protected Field buildLinkedIssuesField(Project project) {
		// A free tag list lets users type references, and the converter turns each typed tag into
		// a linked issue. The help message is added only on premium projects.
		Field field = buildBasicField(
			FieldIds.LINKED_ISSUES_FIELD_ID,
			InputType.TypeName.FREE_TAG_LIST.value,
			"linked-issues"
		);
		if (GitLabApiWrapper.isPremiumProjectOrHigher(project)) {
			String i18nKey = "interface.report.linked-issues.help-message";
			String helpMessage = messageSource.getMessage(
				i18nKey,
				null,
				LocaleContextHolder.getLocale()
			);
			field.getRendering().getInputType().addConfiguration(CommonConfigurationKey.HELP_MESSAGE.value, helpMessage);
		}
		return field;
	}

	@Override
	protected Field buildDescriptionTemplateField(Project project, GitLabApiWrapper gitLabApi)
		throws GitLabApiException {
		final String localeKeyPart = "description-template";
		Field field = buildBasicField(
			FieldIds.DESCRIPTION_TEMPLATE_FIELD_ID,
			InputType.TypeName.DROPDOWN_LIST.value,
			localeKeyPart
		);
		List<FieldValue> possibleTemplates =
			gitLabApi.getDescriptionTemplates(project).stream()
				.map(k -> new FieldValue(k, k))
				.collect(Collectors.toList());
		// The final order is the default template, then GitLab's templates (name as both id and
		// scalar), then the empty-id "no template" entry.
		possibleTemplates.addFirst(buildDefaultDescriptionTemplateValue());
		possibleTemplates.add(createEmptyFieldValue("interface.report.description-template.no-template"));
		field.setPossibleValues(possibleTemplates.toArray(new FieldValue[0]));
		InputType inputType = field.getRendering().getInputType();
		// Choosing a template triggers the "set-description-template" action, guarded by the
		// localized confirm message added below.
		inputType.addConfiguration(
			CommonConfigurationKey.ONCHANGE.value,
			"set-description-template"
		);

		String i18nKey = "interface.report.%s.confirm-message".formatted(localeKeyPart);
		String confirmMessage = messageSource.getMessage(
			i18nKey,
			null,
			LocaleContextHolder.getLocale()
		);
		inputType.addConfiguration(
			CommonConfigurationKey.CONFIRM_MESSAGE.value,
			confirmMessage
		);
		return field;
	}

	/**
	 * Gives the default entry the fixed SQUASH_DESCRIPTION_TEMPLATE_ID and a label localized for
	 * the current request.
	 */
	public FieldValue buildDefaultDescriptionTemplateValue() {
		String i18nKey = "interface.label.default";
		String label = messageSource.getMessage(
			i18nKey,
			null,
			LocaleContextHolder.getLocale()
		);
		return new FieldValue(SQUASH_DESCRIPTION_TEMPLATE_ID, label);
	}


}

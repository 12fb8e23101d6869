package org.bravibex.tm.plugin.bugtracker.gitlab.domain;

import selsavan.org.gitlab4j.api.GitLabApiException;
import selsavan.org.gitlab4j.api.models.Project;

import jakarta.inject.Named;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.plugin.bugtracker.gitlab.client.GitLabApiWrapper;

/**
 * Builds the field scheme of a GitLab project with no call to GitLab: the title, the description, free labels and the
 * due date, and the linked issues where the project supports them. One scheme, {@code default}.
 * {@link DeepSchemeBuilder} adds the fields whose values it reads from GitLab.
 */
@Component("squash.tm.plugin.bugtracker.gitlab.ShallowSchemeBuilder")
public class ShallowSchemeBuilder {

	public static final String DEFAULT_SCHEME = "default";

	protected final MessageSource messageSource;

	public ShallowSchemeBuilder(@Named("gitlabConnectorMessageSource") MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public Map<String, List<Field>> buildSchemes(Project project, GitLabApiWrapper gitLabApi) {
		try {
			// The order here is the order of the fields on the form. Builders that answer null are
			// dropped, so an override adds a field by returning one.
			List<Field> fields = Stream.of(
					buildTitleField(),
					buildDescriptionTemplateField(project, gitLabApi),
					buildDescriptionField(),
					buildLabelsField(project, gitLabApi),
					buildAssigneesField(project, gitLabApi),
					buildMilestoneField(project, gitLabApi),
					buildEpicField(project, gitLabApi),
					buildBasicField(FieldIds.DUE_DATE_FIELD_ID, InputType.TypeName.DATE_PICKER.value),
					buildConfidentialField(),
					buildLinkedIssueFieldIfSupported(project),
					buildLinkedIssuesField(project))
				.filter(Objects::nonNull)
				.toList();
			// Map.of gives an unmodifiable map with the single key default.
			return Map.of(DEFAULT_SCHEME, fields);
		} catch (GitLabApiException e) {
			// Overrides that read from GitLab throw GitLabApiException; it reaches the caller as
			// BugTrackerRemoteException.
			throw new BugTrackerRemoteException(e);
		}
	}

	private Field buildTitleField() {
		Field field = buildBasicField(FieldIds.TITLE_FIELD_ID, InputType.TypeName.TEXT_FIELD.value);
		// The title is the only field that is always required.
		field.getRendering().setRequired(true);
		return field;
	}

	protected Field buildDescriptionField() {
		return buildBasicField(FieldIds.DESCRIPTION_FIELD_ID, InputType.TypeName.TEXT_AREA.value);
	}

	/**
	 * Labels typed freely: the possible labels are not read here.
	 */
	protected Field buildLabelsField(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		// The project and the client go unused here; overrides take them.
		return buildBasicField(FieldIds.LABELS_FIELD_ID, InputType.TypeName.FREE_TAG_LIST.value);
	}

	protected Field buildAssigneesField(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		// Null leaves the field off the form.
		return null;
	}

	protected Field buildMilestoneField(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		return null;
	}

	protected Field buildEpicField(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		return null;
	}

	protected Field buildDescriptionTemplateField(Project project, GitLabApiWrapper gitLabApi) throws GitLabApiException {
		return null;
	}

	protected Field buildConfidentialField() {
		return null;
	}

	/**
	 * Issues are linked on Premium projects and higher.
	 */
	protected Field buildLinkedIssueFieldIfSupported(Project project) {
		// The label is read from interface.report.linked-issues.label, not from a key built on the
		// field id.
		return GitLabApiWrapper.isPremiumProjectOrHigher(project)
			? buildBasicField(FieldIds.LINKED_ISSUES_FIELD_ID, InputType.TypeName.FREE_TAG_LIST.value, "linked-issues")
			: null;
	}

	protected Field buildLinkedIssuesField(Project project) {
		return null;
	}

	protected Field buildBasicField(String fieldId, String inputType) {
		// The field id names the label key: id x reads interface.report.x.label.
		return buildBasicField(fieldId, inputType, fieldId);
	}

	/**
	 * @param localeKeyPart the part of the field's message keys that names it: its label is
	 *                      {@code interface.report.<localeKeyPart>.label}
	 */
	protected Field buildBasicField(String fieldId, String inputType, String localeKeyPart) {
		// A missing key throws NoSuchMessageException, since no default message is given.
		String label = messageSource.getMessage("interface.report.%s.label".formatted(localeKeyPart), null,
			LocaleContextHolder.getLocale());
		Field field = new Field(fieldId, label);
		// No possible values and not required; the input type's name and id are the same.
		field.setRendering(new Rendering(new String[0], new InputType(inputType, inputType), false));
		return field;
	}
}

/*
 * Carries out the set_template delegate command on an issue report form by producing a ChangeSet
 * of field replacements for the form's current scheme. The argument is normally teamId:templateId,
 * built by buildTemplateOptionId. For that form, the template is fetched through the client and
 * its string fields are copied in, with tags handled separately. The special argument
 * ~defaultSquashTemplate instead blanks the editable fields and fills the description from the
 * remote issue context. Callers check isSetTemplateCommand before executing.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.extension;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssueReportForm;
import org.bravibex.tm.bugtracker.advanceddomain.ChangeSet;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClient;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Project;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Template;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion.RemoteIssueContextFormatter;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.CommonReferenceNames;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.SchemeBuilder;

public final class DelegateCommands {

	private static final Logger LOGGER = LoggerFactory.getLogger(DelegateCommands.class);

	public static final String SET_TEMPLATE_COMMAND_ID = "set_template";
	private static final String TEMPLATE_OPTION_SEPARATOR = ":";
	// Team and template identifiers: alphanumeric chars and hyphens, up to 64 chars.
	private static final Pattern SAFE_IDENTIFIER = Pattern.compile("[A-Za-z0-9-]{1,64}");

	private DelegateCommands() {
		super();
	}

	public static String buildTemplateOptionId(String teamId, String templateId) {
		return teamId + TEMPLATE_OPTION_SEPARATOR + templateId;
	}

	public static boolean isSetTemplateCommand(DelegateCommand command) {
		return command.getCommand().equals(SET_TEMPLATE_COMMAND_ID);
	}

	/**
	 * Returns null instead of a change set when the argument is malformed or the template cannot
	 * be fetched, so callers must handle a null result.
	 */
	public static ChangeSet executeSetTemplateCommand(
		DelegateCommand command, AzureDevOpsClient client,
		RemoteIssueContextFormatter remoteIssueContextFormatter
	) {
		// Argument is a pair {teamId:templateId}
		var templateOptionId = (String) command.getArgument();

		if ("~defaultSquashTemplate".equals(templateOptionId)) {
			return applyDefaultTemplate(command, remoteIssueContextFormatter);
		}

		// The -1 limit keeps trailing empty parts, so team: splits into team and an empty id,
		// which then fails the pattern. A null argument yields no parts, and a:b:c yields three,
		// so both are rejected.
		var ids = templateOptionId == null ? new String[0] : templateOptionId.split(TEMPLATE_OPTION_SEPARATOR, -1);
		if (ids.length != 2 || !isSafeIdentifier(ids[0]) || !isSafeIdentifier(ids[1])) {
			LOGGER.warn("Rejected malformed template identifier");
			return null;
		}
		try {
			var projectPath = command.getContext().getReportForm().getProject().getId();
			var template = client
				.getTemplate(
					Project.extractOrganizationName(projectPath),
					Project.extractProjectName(projectPath),
					ids[0],
					ids[1]
				);
			var changeSet = new ChangeSet();
			// Hard coded list of bugtracker field reference names not to modify
			// mainly fields managed by the remote side.
			// TODO better ignore list by merging with a SQUASH tm system field list
			List<String> unaffectedFieldIds = Arrays
				.asList(CommonReferenceNames.WorkItemType.value, "template", "attachments");
			AdvancedIssueReportForm reportForm = command.getContext().getReportForm();
			reportForm
				.getProject()
				.getFieldScheme(reportForm.getCurrentScheme())
				.forEach(field -> {
					// Scheme field ids carry a prefix while template keys are bare reference
					// names, so the lookup uses the unprefixed form and the change targets the
					// original prefixed id.
					var prefixedFieldId = field.getId();
					var unPrefixedCandidate = SchemeBuilder.tryToRemovePrefix(prefixedFieldId);

					var newValue = template.getFields().get(unPrefixedCandidate);
					var isStringValue = newValue instanceof String;
					// Protected fields are checked first; any other field the template does not
					// set is blanked, so applying a template clears whatever it leaves out.
					if (unaffectedFieldIds.contains(unPrefixedCandidate)) {
						return;
					} else if (newValue == null) {
						changeSet.getChanges().add(emptyValueChange(field.getId()));
						return;
					}
					// Only string template values become changes; a non-null value of another type
					// leaves the field untouched.
					if (isStringValue) {
						var valueAsString = (String) newValue;
						if (InputType.TypeName.DATE_TIME.value.equals(field.getRendering().getInputType().getName())) {
							valueAsString = patchDateTimeValues(valueAsString);
						}
						var newFieldValue = new FieldValue(null, valueAsString);
						var change = new ChangeSet.Change(
							ChangeSet.ChangeKind.REPLACE_VALUE,
							prefixedFieldId,
							newFieldValue,
							null
						);
						changeSet.getChanges().add(change);
					}
				});

			// Added after the loop, so in the change list the tags replacement comes after any
			// blanking change the loop made for the tags field.
			handleSystemTags(template, changeSet, reportForm);
			return changeSet;
		} catch (BugTrackerRemoteException e) {
			LOGGER.error("Could not fetch template " + templateOptionId);
		}
		return null;
	}

	private static boolean isSafeIdentifier(String value) {
		return SAFE_IDENTIFIER.matcher(value).matches();
	}

	/**
	 * Splits the template's System.Tags-Add string on semicolons and trims each part, so "ui; bug"
	 * becomes tags ui and bug, each used as both id and scalar. It then replaces the current
	 * scheme's tags field with that composite. Nothing is added when the entry is missing or is
	 * not a string.
	 */
	private static void handleSystemTags(Template template, ChangeSet changeSet, AdvancedIssueReportForm reportForm) {
		var tagsCandidate = template.getFields().get("System.Tags-Add");
		if (tagsCandidate instanceof String) {
			FieldValue[] trimmedTags = Arrays
				.stream(((String) tagsCandidate).split(";"))
				.map(String::trim)
				.map(tag -> new FieldValue(tag, tag))
				.toArray(FieldValue[]::new);
			var composite = new FieldValue();
			composite.setComposite(trimmedTags);
			// The current scheme name starts with the work-item-type reference name and a colon;
			// this is stripped before the prefixed tags id is built.
			var unqualifiedSchemeName = reportForm
				.getCurrentScheme()
				.replace(CommonReferenceNames.WorkItemType.value + ":", "");
			var change = new ChangeSet.Change(
				ChangeSet.ChangeKind.REPLACE_VALUE,
				SchemeBuilder.buildPrefixedId(unqualifiedSchemeName, CommonReferenceNames.Tags.value),
				composite,
				null
			);
			changeSet.getChanges().add(change);
		}
	}

	/**
	 * Handles the default template choice: every scheme field outside the protected list is
	 * blanked, then the description is set to text built from the form's remote issue context.
	 */
	private static ChangeSet applyDefaultTemplate(
		DelegateCommand command, RemoteIssueContextFormatter remoteIssueContextFormatter
	) {
		// Hard coded list of bugtracker field reference names not to modify
		// mainly fields managed by the remote side.
		// TODO better ignore list by merging with a SQUASH tm system field list
		List<String> unaffectedFieldIds = Arrays
			.asList(
				CommonReferenceNames.WorkItemType.value,
				CommonReferenceNames.Description.value,
				"template",
				"attachments"
			);
		var changeSet = new ChangeSet();
		AdvancedIssueReportForm reportForm = command.getContext().getReportForm();
		reportForm
			.getProject()
			.getFieldScheme(reportForm.getCurrentScheme())
			.forEach(field -> {
				var fieldId = SchemeBuilder.tryToRemovePrefix(field.getId());
				//Skips all the ones we shouldn't alter.
				//Note that the description is also excluded in the loop
				if (!unaffectedFieldIds.contains(fieldId)) {
					changeSet.getChanges().add(emptyValueChange(field.getId()));
				}
			});
		var context = command.getContext().getReportForm().getRemoteIssueContext();
		var newFieldValue = new FieldValue(null, remoteIssueContextFormatter.buildDescription(context));
		changeSet
			.getChanges()
			.add(
				new ChangeSet.Change(
					ChangeSet.ChangeKind.REPLACE_VALUE,
					CommonReferenceNames.Description.value,
					newFieldValue,
					null
				)
			);
		return changeSet;
	}

	/**
	 * A value with no colon is treated as date-only and gets " 00:00" appended; a value that
	 * already holds a time is returned unchanged.
	 */
	private static String patchDateTimeValues(String valueAsString) {
		// When the time part is missing from a date time value, it is set to 00:00.
		if (!valueAsString.contains(":")) {
			valueAsString = valueAsString + " 00:00";
		}
		return valueAsString;
	}

	/**
	 * A replacement whose value has neither id nor scalar, which clears the field.
	 */
	private static ChangeSet.Change emptyValueChange(String fieldId) {
		FieldValue newFieldValue = new FieldValue(null, null);
		return new ChangeSet.Change(ChangeSet.ChangeKind.REPLACE_VALUE, fieldId, newFieldValue, null);
	}
}

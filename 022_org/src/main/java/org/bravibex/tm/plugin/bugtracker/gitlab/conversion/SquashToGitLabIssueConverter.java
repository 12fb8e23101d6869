/*
 * Turns a filled-in Squash AdvancedIssue into the GitLabIssueCreationParameters used to create a
 * GitLab issue, reading each form field by its FieldIds key. The public convert method calls one
 * extractor per parameter, and tryParseInteger is shared by the id-based extractors. Id-based
 * fields are lenient: a missing, blank or non-numeric id becomes null or an empty list rather than
 * an error. The field layout read here is produced by DeepSchemeBuilder, so the two must agree on
 * ids and on the value shapes.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.conversion;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.FieldIds;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueCreationParameters;

/**
 * Converter between Squash advanced domain and GitLab API domain.
 */
public final class SquashToGitLabIssueConverter {

	public static GitLabIssueCreationParameters convert(AdvancedIssue advancedIssue) {
		Date createdAt = null; // not supported
		Integer mergeRequestToResolveId = null; // not supported
		Integer discussionToResolveId = null; // not supported

		return new GitLabIssueCreationParameters(
			extractProjectPath(advancedIssue),
			extractTitle(advancedIssue),
			extractDescription(advancedIssue),
			extractConfidential(advancedIssue),
			extractAssigneeIds(advancedIssue),
			extractMilestoneId(advancedIssue),
			extractLabels(advancedIssue),
			createdAt,
			extractDueDate(advancedIssue),
			mergeRequestToResolveId,
			discussionToResolveId,
			extractLinkedIssues(advancedIssue),
			extractEpicId(advancedIssue)
		);
	}

	/**
	 * Only the exact text "true" counts as confidential, so null, "TRUE" or "yes" all give false.
	 */
	private static Boolean extractConfidential(AdvancedIssue advancedIssue) {
		String scalar = advancedIssue.getFieldValue(FieldIds.CONFIDENTIAL_FIELD_ID).getScalar();
		return scalar != null && scalar.equals("true");
	}

	public static String extractProjectPath(AdvancedIssue advancedIssue) {
		// The project's id string is what gets passed on as the project path.
		return advancedIssue.getProject().getId();
	}

	private static String extractTitle(AdvancedIssue advancedIssue) {
		return advancedIssue.getFieldValue(FieldIds.TITLE_FIELD_ID).getScalar();
	}

	private static String extractDescription(AdvancedIssue advancedIssue) {
		return advancedIssue.getFieldValue(FieldIds.DESCRIPTION_FIELD_ID).getScalar();
	}

	/**
	 * Each selected label's scalar is joined with commas, so labels "bug" and "ui" become
	 * "bug,ui", and no selection gives an empty string.
	 */
	private static String extractLabels(AdvancedIssue advancedIssue) {
		List<String> labelNames =
			Arrays.stream(advancedIssue.getFieldValue(FieldIds.LABELS_FIELD_ID).getComposite())
				.map(FieldValue::getScalar)
				.collect(Collectors.toList());
		return String.join(",", labelNames);
	}

	private static List<Integer> extractAssigneeIds(AdvancedIssue advancedIssue) {
		// See org.bravibex.tm.plugin.bugtracker.gitlab.domain.DeepSchemeBuilder.buildAssigneesField()
		FieldValue fieldValue = advancedIssue.getFieldValue(FieldIds.ASSIGNEES_FIELD_ID);
		// A non-empty composite means several users were picked; ids that do not parse as integers
		// are silently dropped from the list.
		if (fieldValue.getComposite().length > 0) {
			// It is a multi-select input.
			return Arrays.stream(fieldValue.getComposite())
				.map(FieldValue::getId)
				.map(SquashToGitLabIssueConverter::tryParseInteger)
				.filter(Objects::nonNull)
				.collect(Collectors.toList());
		} else {
			// It is a dropdown list input, so we need to return a singleton list.
			Integer numericId = tryParseInteger(fieldValue.getId());
			// The "none" entry of the dropdown has an empty id, which does not parse, so it ends
			// up here as an empty list.
			if (numericId == null) {
				return Collections.emptyList();
			} else {
				return Collections.singletonList(numericId);
			}
		}
	}

	private static Integer extractMilestoneId(AdvancedIssue advancedIssue) {
		String idAsString = advancedIssue.getFieldValue(FieldIds.MILESTONE_FIELD_ID).getId();
		// A blank id, such as the empty "none" milestone entry, gives no milestone; a non-blank
		// non-numeric id also gives null through tryParseInteger.
		if (idAsString == null || StringUtils.isBlank(idAsString)) {
			return null;
		} else {
			return tryParseInteger(idAsString);
		}
	}

	private static Date extractDueDate(AdvancedIssue advancedIssue) {
		try {
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			// Locale-specific timezones will mess up things.
			// We thus force UTC.
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			// A null scalar gives a null due date, and so does an unparsable text, which throws
			// ParseException.
			String scalar = advancedIssue.getFieldValue(FieldIds.DUE_DATE_FIELD_ID).getScalar();
			if (scalar == null) {
				return null;
			}
			// A text such as yyyy-MM-dd parses to midnight UTC of that day.
			return dateFormat.parse(scalar);
		} catch (IllegalArgumentException | ParseException e) {
			return null;
		}
	}

	/**
	 * The link type defaults to RELATES when no type field is present; otherwise its id must
	 * exactly match a LinkedIssueType constant name for valueOf to accept it.
	 */
	private static List<GitLabIssueCreationParameters.LinkedIssue> extractLinkedIssues(AdvancedIssue advancedIssue) {
		GitLabIssueCreationParameters.LinkedIssueType linkType = GitLabIssueCreationParameters.LinkedIssueType.RELATES;
		FieldValue linkTypeValue = advancedIssue.getFieldValue(FieldIds.LINKED_ISSUE_TYPE_FIELD_ID);
		if (linkTypeValue != null) {
			linkType = GitLabIssueCreationParameters.LinkedIssueType.valueOf(linkTypeValue.getId());
		}
		FieldValue linkIssuesValue = advancedIssue.getFieldValue(FieldIds.LINKED_ISSUES_FIELD_ID);
		if (linkIssuesValue != null) {
			// An effectively final copy is needed because linkType is reassigned above and the
			// lambda below captures it; every linked issue gets this same type.
			GitLabIssueCreationParameters.LinkedIssueType type = linkType;
			FieldValue[] values = linkIssuesValue.getComposite();
			if (values != null) {
				return Arrays.stream(values)
					.map(fieldValue -> new GitLabIssueCreationParameters.LinkedIssue(type, fieldValue.getScalar()))
					.collect(Collectors.toList());
			}
		}

		// Reached when the linked-issues field or its composite array is null.
		return Collections.emptyList();
	}

    private static Integer extractEpicId(AdvancedIssue advancedIssue) {
		FieldValue fieldValue = advancedIssue.getFieldValue(FieldIds.EPIC_FIELD_ID);

		if (fieldValue == null) {
			return null;
		}

		return tryParseInteger(fieldValue.getId());
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for empty or non-numeric
     * text, so all of these return null here.
     */
    private static Integer tryParseInteger(String candidate) {
		try {
			return Integer.parseInt(candidate);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}

/*
 * Converts an issue described as a map of named field values into a Redmine issue bean, and
 * uploads attachments to Redmine. squash2RedmineIssue walks the field names, classifies each with
 * Redmine3FieldType.fromString, turns its value into a Redmine bean or primitive through the
 * private helpers, and passes it to a Redmine3IssueBuilder that already holds project, author and
 * tracker. Number and date parse failures are turned into the exceptions produced by the injected
 * ExceptionHandler. Attachments are not part of that loop; convertToRedmineAttachments uploads
 * them separately through the client.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

import com.taskadapter.redmineapi.bean.CustomField;
import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Tracker;
import com.taskadapter.redmineapi.bean.User;
import com.taskadapter.redmineapi.bean.Version;

import jakarta.inject.Inject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.NotImplementedException;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.plugin.bugtracker.redmine3.Redmine3Client;
import org.bravibex.tm.plugin.bugtracker.redmine3.exception.ExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.redmine3.utils.CustomFieldsUtils;

@Component
public class SquashToRedmine3EntityConverter {

	@Inject
	private ExceptionHandler exceptionHandler;

	/**
	 * Scalar fields are set on the builder as they are met; custom fields are added one by one, so
	 * their order follows the key iteration order of the field map.
	 */
	public Issue squash2RedmineIssue(final AdvancedIssue advancedIssue, final Tracker tracker,
			final Project project, final User author) {


		// ok we'll build those beans
		final Redmine3IssueBuilder builder = new Redmine3IssueBuilder(project, author, tracker);

		// parse the new issue
		for (final String fieldName : advancedIssue.getFieldValues().keySet()) {
			final FieldValue fieldValue = advancedIssue.getFieldValue(fieldName);
			final Redmine3FieldType fieldType = Redmine3FieldType.fromString(fieldName);

			switch (fieldType) {
				// Attachment fields are skipped; their content goes through
				// convertToRedmineAttachments instead.
				case ATTACHMENT:
					break;
				case ASSIGNEE:
					builder.setAssignee(createAssignee(fieldValue));
					break;
				case CATEGORY:
					builder.setCategory(createCategory(fieldValue));
					break;
				case CUSTOM:
					builder.addCustomField(createCustomField(fieldName, fieldValue));
					break;
				case DESCRIPTION:
					builder.setDescription(fieldValue.getScalar().toString());
					break;
				case DONE_RATIO:
					builder.setDoneRatio(parseInt(fieldValue.getScalar()));
					break;
				case DUE_DATE:
					builder.setDueDate(createDate(fieldValue));
					break;
				case ESTIMATED_HOURS:
					builder.setEstimatedTime(parseFloat(fieldValue));
					break;
				case PARENT_ISSUE:
					builder.setParentId(parseInt(fieldValue.getScalar()));
					break;
				case PRIORITY:
					// Priority is taken from the value's id, not from its displayed scalar.
					builder.setPriorityId(parseInt(fieldValue.getId()));
					break;
				case START_DATE:
					builder.setStartDate(createDate(fieldValue));
					break;
				case SUBJECT:
					builder.setSubject(fieldValue.getScalar().toString());
					break;
				// The tracker is already given to the builder as a method argument, so the field
				// value is ignored.
				case TRACKER:
					break;
				case VERSION:
					builder.setVersion(createVersion(fieldValue));
					break;

				// Reached only for a field type constant not handled by any case above.
				default:
					throw new NotImplementedException("Default case should not exist");
			}
		}

		return builder.build();
	}


	/* ***************** access to the snake pit ****************** */

	private Integer parseInt(final String string) {
		Integer result = null;
		try {
			if (!string.isEmpty()) {
				result = Integer.parseInt(string);
			}

			return result;
		} catch (final NumberFormatException exception) {
			throw exceptionHandler.numberConversionFailure(exception);
		}
	}

	private Float parseFloat(final FieldValue value) {
		Float result = null;
		try {
			// Same rule as parseInt: empty scalar gives null, "1.5" gives 1.5f, and unparseable
			// text is rethrown as a number conversion failure.
			if (!value.getScalar().isEmpty()) {
				result = Float.parseFloat(value.getScalar());
			}

			return result;
		} catch (final NumberFormatException exception) {
			throw exceptionHandler.numberConversionFailure(exception);
		}
	}

	private Version createVersion(final FieldValue value) {
		final Version version = new Version();
		// id -1 means no version selected
		if ("-1".equals(value.getId())) {
			return null;
		} else {
			version.setName(value.getScalar());
			version.setId(Integer.valueOf(value.getId()));
			return version;
		}
	}

	private Date createDate(final FieldValue value) {
		Date result = null;
		String scalar = value.getScalar();
		// A null or empty scalar yields a null date, so the field stays unset.
		if (!("".equals(scalar)) && null != scalar) {
			// strict parse (to forbid 2016-30-01 for instance)
			try {
				// A new formatter per call keeps this shared component from reusing one
				// SimpleDateFormat, which is not thread safe; non-lenient mode rejects
				// "2016-02-30", and that ParseException becomes a generic error.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				format.setLenient(false);
				result = format.parse(scalar);
			} catch (final ParseException e) {
				throw exceptionHandler.genericError(e);
			}
		}
		return result;
	}

	private CustomField createCustomField(final String key, final FieldValue value) {

		final CustomField customField = new CustomField();

		customField.setName(key);

		// The typename picks how the value is written; any type without its own case stores the
		// raw scalar.
		EntityType type = EntityType.fromString(value.getTypename());
		// the value is set according to the type given on the squash side
		switch (type) {
			case CUSTOM_BOOL:
				CustomFieldsUtils.setValueForCustomBool(value, customField);
				break;
			case CUSTOM_LIST:
				CustomFieldsUtils.setValueForCustomList(value, customField);
				break;
			case CUSTOM_USER:
				CustomFieldsUtils.setValueForCustomUser(value, customField);
				break;
			case CUSTOM_VERSION:
				CustomFieldsUtils.setValueForCustomVersion(value, customField);
				break;
			default:
				customField.setValue(value.getScalar());
		}
		return customField;
	}

	private IssueCategory createCategory(final FieldValue value) {
		final IssueCategory category = new IssueCategory();

		// id -1 means no category selected
		if ("-1".equals(value.getId())) {
			return null;
		} else {
			category.setName(value.getScalar());
			category.setId(Integer.valueOf(value.getId()));
			return category;
		}
	}

	private User createAssignee(final FieldValue value) {
		// Only the full name is set on the user; no id is filled in.
		final User user = new User();
		user.setFullName(value.getScalar());
		return user;
	}

	/**
	 * Attachments are uploaded one at a time in list order and the returned beans keep that order;
	 * an empty list makes no client calls.
	 */
	public Collection<com.taskadapter.redmineapi.bean.Attachment> convertToRedmineAttachments(final List<Attachment> attachments, final Redmine3Client client) {
		Collection<com.taskadapter.redmineapi.bean.Attachment> redmineAttachments = new ArrayList<>(attachments.size());
		for (Attachment attach : attachments) {
			com.taskadapter.redmineapi.bean.Attachment input = client.uploadAttachment(attach.getName(), attach.getStreamContent());
			redmineAttachments.add(input);
		}
		return redmineAttachments;
	}

}

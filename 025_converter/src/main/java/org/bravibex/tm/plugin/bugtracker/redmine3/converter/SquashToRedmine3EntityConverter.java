/*
 * Builds a Redmine Issue from an AdvancedIssue by walking its field map, mapping each key to a
 * Redmine3FieldType and passing the converted value to a Redmine3IssueBuilder seeded with the
 * given project, author and tracker. Private helpers turn FieldValue ids and scalars into
 * integers, floats, dates, versions, categories, an assignee and custom fields. Number and date
 * parse failures are rethrown as exceptions built by the injected ExceptionHandler. Attachments
 * are skipped in the field loop; convertToRedmineAttachments uploads them through the client in a
 * separate call.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

import com.taskadapter.redmineapi.bean.CustomField;
import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Tracker;
import com.taskadapter.redmineapi.bean.User;
import com.taskadapter.redmineapi.bean.Version;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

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

	public Issue squash2RedmineIssue(AdvancedIssue advancedIssue, Tracker tracker, Project project, User author) {
		Redmine3IssueBuilder builder = new Redmine3IssueBuilder(project, author, tracker);
		// Fields are applied in key-set order, one builder call per key. A key whose type reaches
		// the default branch aborts the whole conversion with NotImplementedException.
		for (String key : advancedIssue.getFieldValues().keySet()) {
			FieldValue value = advancedIssue.getFieldValue(key);
			Redmine3FieldType redmine3FieldType = Redmine3FieldType.fromString(key);
			switch (redmine3FieldType) {
				case CUSTOM:
					builder.addCustomField(createCustomField(key, value));
					break;
				case SUBJECT:
					builder.setSubject(value.getScalar().toString());
					break;
				case PRIORITY:
					// Priority is read from the FieldValue id, while done ratio and parent issue
					// are read from the scalar.
					builder.setPriorityId(parseInt(value.getId()));
					break;
				case DESCRIPTION:
					builder.setDescription(value.getScalar().toString());
					break;
				case VERSION:
					builder.setVersion(createVersion(value));
					break;
				case TRACKER:
				// The tracker is already passed to the builder constructor, and attachments go
				// through convertToRedmineAttachments, so both are ignored here.
				case ATTACHMENT:
					//do nothing
					break;
				case DONE_RATIO:
					builder.setDoneRatio(parseInt(value.getScalar()));
					break;
				case CATEGORY:
					builder.setCategory(createCategory(value));
					break;
				case ESTIMATED_HOURS:
					builder.setEstimatedTime(parseFloat(value));
					break;
				case PARENT_ISSUE:
					builder.setParentId(parseInt(value.getScalar()));
					break;
				case DUE_DATE:
					builder.setDueDate(createDate(value));
					break;
				case START_DATE:
					builder.setStartDate(createDate(value));
					break;
				case ASSIGNEE:
					builder.setAssignee(createAssignee(value));
					break;
				default:
					throw new NotImplementedException("Default case should not exist");
			}
		}
		Issue issue = builder.build();
		return issue;
	}

	/*
	 * Attempts to parse the string to an int; an empty string gives null.
	 */
	private Integer parseInt(String string) {
		Integer result = null;
		try {
			// A null string throws NullPointerException. "42" gives 42, while "12a" raises
			// NumberFormatException, which is rethrown through
			// exceptionHandler.numberConversionFailure.
			if (!string.isEmpty()) {
				result = Integer.parseInt(string);
			}
		} catch (NumberFormatException exception) {
			throw exceptionHandler.numberConversionFailure(exception);
		}
		return result;
	}

	private Float parseFloat(FieldValue value) {
		Float result = null;
		try {
			// The same rule applies to the scalar: empty gives null, "2.5" gives 2.5f, and
			// malformed text is rethrown through the handler.
			if (!value.getScalar().isEmpty()) {
				result = Float.parseFloat(value.getScalar());
			}
		} catch (NumberFormatException exception) {
			throw exceptionHandler.numberConversionFailure(exception);
		}
		return result;
	}

	private Version createVersion(FieldValue value) {
		Version v = new Version();
		v.setName(value.getScalar());
		// The id must be integer text such as "7". Integer.valueOf throws NumberFormatException
		// otherwise, and this path does not go through the handler.
		v.setId(Integer.valueOf(value.getId()));
		return v;
	}

	private Date createDate(FieldValue value){

		Date result = null;
		String scalar = value.getScalar();
		// Both an empty and a null scalar leave the date null. The non-lenient yyyy-MM-dd format
		// rejects a day that does not exist in its month instead of rolling it over, and the
		// failure is rethrown through genericError.
		if (!"".equals(scalar) && scalar != null) {
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				format.setLenient(false);
				result = format.parse(scalar);
			} catch (ParseException e) {
				throw exceptionHandler.genericError(e);
			}
		}
		return result;
	}

	private CustomField createCustomField(String key, FieldValue value) {
		CustomField c = new CustomField();
		c.setName(key);
		// The typename comes from FieldValueCreator.createFieldValue. List, user, version and
		// boolean values are decoded by CustomFieldsUtils, and any other type stores the raw
		// scalar as the value.
		EntityType type = EntityType.fromString(value.getTypename());
		switch (type){
			case CUSTOM_LIST:
				CustomFieldsUtils.setValueForCustomList(value, c);
				break;
			case CUSTOM_USER:
				CustomFieldsUtils.setValueForCustomUser(value, c);
				break;
			case CUSTOM_VERSION:
				CustomFieldsUtils.setValueForCustomVersion(value, c);
				break;
			case CUSTOM_BOOL:
				CustomFieldsUtils.setValueForCustomBool(value, c);
				break;
			default:
				c.setValue(value.getScalar());
				break;
		}
		return c;
	}

	private IssueCategory createCategory(FieldValue value) {
		IssueCategory category = new IssueCategory();
		category.setName(value.getScalar());
		category.setId(Integer.valueOf(value.getId()));
		return category;
	}

	private User createAssignee(FieldValue value) {
		User user = new User();
		// Only the full name is set. The user carries no id.
		user.setFullName(value.getScalar());
		return user;
	}

	public Collection<com.taskadapter.redmineapi.bean.Attachment> convertToRedmineAttachments(List<Attachment> attachments, Redmine3Client client) {
		// Each attachment is uploaded in list order, and the beans the client returns are
		// collected in the same order.
		Collection<com.taskadapter.redmineapi.bean.Attachment> redmineAttachments = new ArrayList<>(attachments.size());
		for (Attachment attach : attachments) {
			com.taskadapter.redmineapi.bean.Attachment input = client.uploadAttachment(attach.getName(), attach.getStreamContent());
			redmineAttachments.add(input);
		}
		return redmineAttachments;

	}
}

/*
 * Turns Redmine API beans and raw values into FieldValue objects, choosing the conversion by an
 * entity type name. createFieldValue is the entry point: it parses the name with
 * EntityType.fromString, hands the value to a private cast helper that casts it and picks an id
 * and a display name, then stamps the type name on the result. JSON objects and attachments become
 * composite FieldValues whose parts are built by the same helpers, and JSON members re-enter
 * createFieldValue. The injected translator is used only to give boolean values a display name.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

import com.taskadapter.redmineapi.bean.Attachment;
import com.taskadapter.redmineapi.bean.CustomField;
import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.IssuePriority;
import com.taskadapter.redmineapi.bean.IssueStatus;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Role;
import com.taskadapter.redmineapi.bean.Tracker;
import com.taskadapter.redmineapi.bean.User;
import com.taskadapter.redmineapi.bean.Version;
import com.taskadapter.redmineapi.bean.Watcher;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.apache.commons.lang3.NotImplementedException;
import org.json.JSONObject;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.converter.FieldNameTranslator;

@Component("redmine3FieldValueCreator")
@Scope("singleton")
public final class FieldValueCreator {

	@Inject
	private FieldNameTranslator translator;

	/*
	 * Should be used by the methods wishing to return FieldValues
	 */

	public FieldValue createFieldValue(String itemType, Object aValue) {
		// A null itemType skips all conversion: aValue is ignored and an empty FieldValue with no
		// typename is returned.
		FieldValue newValue = new FieldValue();
		if (itemType != null) {
			// Some type names share a helper, such as PRIORITY and PRIORITY_ID, or USER and
			// CUSTOM_USER. Any type that reaches the default branch throws
			// NotImplementedException.
			EntityType type = EntityType.fromString(itemType);
			FieldValue value;
			switch (type) {
				case PRIORITY:
				case PRIORITY_ID:
					value = castAsBasicPriority(aValue);
					break;
				case PROJECT:
					value = castAsBasicProject(aValue);
					break;
				case VERSION:
				case CUSTOM_VERSION:
					value = castAsBasicVersion(aValue);
					break;
				case USER:
				case CUSTOM_USER:
					value = castAsBasicUser(aValue);
					break;
				case PROJECTROLE:
					value = castAsBasicProjectRole(aValue);
					break;
				case STATUS:
					value = castAsBasicStatus(aValue);
					break;
				case WATCHERS:
					value = castAsBasicWatchers(aValue);
					break;
				case ATTACHMENT:
					value = castAsAttachment(aValue);
					break;
				case ISSUETYPE:
					value = castAsBasicIssueType(aValue);
					break;
				case JSONOBJECT:
					value = castAsJSONObject(aValue);
					break;
				case CUSTOM_FIELD:
					value = castAsCustomFieldOption(aValue);
					break;
				case DONE_RATIO:
					value = castAsDoneRatio(aValue);
					break;
				case CATEGORY:
					value = castAsBasicCategory(aValue);
					break;
				case CUSTOM_LIST:
					value = castAsListItem(aValue);
					break;
				case CUSTOM_BOOL:
					value = castAsBool(aValue);
					break;
				default:
					throw new NotImplementedException("Default case should not exist");
			}
			newValue = value;
			// The typename is stored so that readers can tell how to decode the value again, as
			// SquashToRedmine3EntityConverter.createCustomField does.
			newValue.setTypename(itemType);
		}
		return newValue;
	}

	private FieldValue castAsBool(Object aValue) {
		// The raw string, for example "true", becomes the id, and its translation through the
		// translator becomes the display name.
		return new FieldValue(aValue.toString(), translator.translate(aValue.toString()));
	}

	private FieldValue castAsListItem(Object aValue) {
		// List items and done ratios keep the same string as both id and name, so "30" gives id
		// "30" and name "30".
		return new FieldValue(aValue.toString(), aValue.toString());
	}

	private FieldValue castAsDoneRatio(Object aValue) {
		return new FieldValue(aValue.toString(), aValue.toString());
	}

	private FieldValue castAsJSONObject(Object aValue) {
		FieldValue value = new FieldValue();
		JSONObject jsonObject = (JSONObject) aValue;
		// Only the member values are kept; the keys are dropped, and parts follow the order of the
		// JSONObject key iterator.
		Iterator<String> keys = jsonObject.keys();
		ArrayList<FieldValue> composite = new ArrayList<>();
		while (keys.hasNext()) {
			String key = keys.next();
			// Each member is converted with an empty type name rather than a type derived from its
			// key.
			composite.add(createFieldValue("", jsonObject.opt(key)));
		}
		// The fixed id "jsonObject" marks the composite; it has no scalar of its own.
		value.setId("jsonObject");
		value.setComposite(composite.toArray(new FieldValue[composite.size()]));
		return value;
	}

	private FieldValue castAsBasicCategory(Object category) {
		IssueCategory basicCategory = (IssueCategory) category;
		String id = basicCategory.getId().toString();
		String name = basicCategory.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicPriority(Object priority) {
		IssuePriority basicPriority = (IssuePriority) priority;
		String id = basicPriority.getId().toString();
		String name = basicPriority.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicProject(Object project) {
		Project basicProject = (Project) project;
		// Projects use their string identifier as the id rather than a numeric id, unlike
		// categories, priorities, versions and users.
		String id = basicProject.getIdentifier();
		String name = basicProject.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicVersion(Object version) {
		Version basicVersion = (Version) version;
		String id = basicVersion.getId().toString();
		String name = basicVersion.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicUser(Object user) {
		User basicUser = (User) user;
		String id = basicUser.getId().toString();
		String name = basicUser.getFullName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicProjectRole(Object projectRole) {
		Role basicProjectRole = (Role) projectRole;
		// Roles, statuses and watchers use their name as both id and display name, so two of them
		// with the same name cannot be told apart.
		String id = basicProjectRole.getName();
		String name = basicProjectRole.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicStatus(Object status) {
		IssueStatus basicStatus = (IssueStatus) status;
		String id = basicStatus.getName();
		String name = basicStatus.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicWatchers(Object watchers) {
		Watcher basicWatchers = (Watcher) watchers;
		String id = basicWatchers.getName();
		String name = basicWatchers.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsAttachment(Object aValue) {
		FieldValue value = new FieldValue();
		Attachment attachment = (Attachment) aValue;
		// Fixed five-slot layout. Slot 0 is the author as a user (id and full name). Slots 1 to 4
		// carry a label as id and the value as name. Each getter must return non-null, or toString
		// throws NullPointerException.
		FieldValue[] composite = new FieldValue[5];

		composite[0] = castAsBasicUser(attachment.getAuthor());
		composite[1] = new FieldValue("contenturl", attachment.getContentURL().toString());
		composite[2] = new FieldValue("creationdate", attachment.getCreatedOn().toString());
		composite[3] = new FieldValue("filename", attachment.getFileName().toString());
		composite[4] = new FieldValue("contenttype", attachment.getContentType().toString());
		value.setId("attachment");
		value.setComposite(composite);
		return value;
	}

	private FieldValue castAsBasicIssueType(Object aValue) {

		FieldValue value = new FieldValue();
		Tracker issueType = (Tracker) aValue;
		// Trackers get the fixed id "issuetype", and their name goes in the scalar.
		value.setId("issuetype");
		value.setScalar(issueType.getName());
		return value;
	}

	private FieldValue castAsCustomFieldOption(Object aValue) {
		FieldValue value = new FieldValue();
		CustomField option = (CustomField) aValue;
		// The numeric custom field id is stored as text, for example 5 becomes "5", with the field
		// value as the scalar.
		value.setId(Integer.toString(option.getId()));
		value.setScalar(option.getValue());
		return value;
	}
}

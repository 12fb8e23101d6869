/*
 * Converts Redmine API beans and plain values into FieldValue objects, choosing the conversion
 * from a type string. createFieldValue resolves the string to an EntityType, hands the value to
 * one private converter, and then stamps the caller's string as the type name. Simple beans become
 * an id/name pair. Attachments and JSON objects become composite values whose parts are built the
 * same way, and JSON members recurse through createFieldValue. The only state is the injected
 * translator, which is used for boolean text.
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

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang3.NotImplementedException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.redmine3.json.JSONObject;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.converter.FieldNameTranslator;

/**
 * This class handle the creation of the field values that are listed into the enum EntityType
 *
 */
@Component("redmine3FieldValueCreator")
@Scope(value = ConfigurableListableBeanFactory.SCOPE_SINGLETON )
public final class FieldValueCreator {

	/**
	 * Supplies the display name for boolean values; the bean is a singleton, so this one
	 * translator serves every call.
	 */
	@Inject
	private FieldNameTranslator translator;

	/**
	 * aValue must be the Java type that the converter for itemType casts to, or the cast throws
	 * ClassCastException. Several type strings share one converter: PRIORITY and PRIORITY_ID both
	 * go to castAsBasicPriority, and USER and CUSTOM_USER both go to castAsBasicUser.
	 */
	public FieldValue createFieldValue( final String itemType,
			final Object aValue) {

		FieldValue newValue = new FieldValue();

		// A null type skips conversion entirely and returns an empty FieldValue with no type name,
		// whatever aValue holds.
		if (itemType != null){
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
				case CUSTOM_BOOL :
					value = castAsBool(aValue);
					break;
				// An EntityType with no case here throws instead of quietly yielding an empty
				// value.
				default:
					throw new NotImplementedException("Default case should not exist");
			}
			newValue = value;
			// The type name is the caller's string exactly as passed, not the enum's own text.
			newValue.setTypename(itemType);
		}
		return newValue;
	}

	/**
	 * The raw text stays as the id and only the name is translated, so the stored id still matches
	 * the input while the display text can differ.
	 */
	private FieldValue castAsBool(final Object aValue){
		return new FieldValue(aValue.toString(),translator.translate(aValue.toString()));
	}

	/**
	 * Plain text serves as both id and name; JSON object members are converted through this path
	 * as well.
	 */
	private FieldValue castAsListItem(final Object aValue){
		return new FieldValue(aValue.toString(),aValue.toString());
	}


	/**
	 * The ratio passes through as text, so 40 gives id "40" and name "40".
	 */
	private FieldValue castAsDoneRatio(Object aValue) {

		return new FieldValue(aValue.toString(),aValue.toString());
	}

	/**
	 * The result has the fixed id "jsonObject". An object with no keys yields an empty composite
	 * array, not null.
	 */
	private FieldValue castAsJSONObject(Object aValue) {
		FieldValue value = new FieldValue();

		JSONObject jsonObject = (JSONObject) aValue;
		Iterator<String> keys = jsonObject.keys();
		ArrayList<FieldValue> composite = new ArrayList<FieldValue>();

		while(keys.hasNext()){

			String key = keys.next();
			// Members recurse as list items, so each keeps its value's text (a nested object its
			// JSON text) as id and name. Keys are dropped, and only values are kept, in iterator
			// order.
			composite.add(createFieldValue(EntityType.CUSTOM_LIST.getText(), jsonObject.opt(key)));
		}

		value.setId("jsonObject");

		value.setComposite(composite.toArray(new FieldValue[composite.size()]));
		return value;

	}

	/**
	 * Category, priority, version and user all use the numeric id as text, so the bean must carry
	 * an id; calling toString on a null id throws NullPointerException.
	 */
	private FieldValue castAsBasicCategory(final Object category) {
		IssueCategory basicCategory = (IssueCategory) category;
		String id = basicCategory.getId().toString();
		String name = basicCategory.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicPriority(final Object priority) {
		IssuePriority basicPriority = (IssuePriority) priority;
		String id = basicPriority.getId().toString();
		String name = basicPriority.getName();
		return new FieldValue(id, name);
	}

	/**
	 * Projects use their text identifier, not the numeric id, as the FieldValue id.
	 */
	private FieldValue castAsBasicProject(final Object project) {
		Project basicProject = (Project) project;
		String id = basicProject.getIdentifier();
		String name = basicProject.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicVersion(final Object version) {
		Version basicVersion = (Version) version;
		String id = basicVersion.getId().toString();
		String name = basicVersion.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicUser(final Object user) {
		User basicUser = (User) user;
		String id = basicUser.getId().toString();
		String name = basicUser.getFullName();
		return new FieldValue(id, name);
	}

	/**
	 * Roles put their name in both id and name, so two roles with the same name cannot be told
	 * apart.
	 */
	private FieldValue castAsBasicProjectRole(final Object projectRole) {
		Role basicProjectRole = (Role) projectRole;
		String id = basicProjectRole.getName();
		String name = basicProjectRole.getName();
		return new FieldValue(id, name);
	}

	/**
	 * Statuses are keyed by name in the same way as roles, not by numeric id.
	 */
	private FieldValue castAsBasicStatus(final Object status) {
		IssueStatus basicStatus = (IssueStatus) status;
		String id = basicStatus.getName();
		String name = basicStatus.getName();
		return new FieldValue(id, name);
	}

	private FieldValue castAsBasicWatchers(final Object watchers) {
		Watcher basicWatchers = (Watcher) watchers;
		// watchers are identified by their name
		String id = basicWatchers.getName();
		String name = basicWatchers.getName();
		return new FieldValue(id, name);
	}

	/**
	 * Builds a composite with id "attachment" and five fixed slots. Slot 0 is the author as id and
	 * full name. Slots 1 to 4 are label/value pairs for content URL, creation date, file name and
	 * content type. All five properties are dereferenced, so each must be set.
	 */
	private FieldValue castAsAttachment(final Object object) {
		FieldValue value = new FieldValue();
		Attachment attachment = (Attachment)object;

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

	/**
	 * A tracker becomes a scalar under the fixed id "issuetype" rather than an id/name pair, so
	 * its numeric id is not kept.
	 */
	private FieldValue castAsBasicIssueType(final Object object) {
		FieldValue value = new FieldValue();
		Tracker issueType = (Tracker)object;

		value.setId("issuetype");
		value.setScalar(issueType.getName());
		return value;
	}

	/**
	 * The id is the custom field's own id, so the value can be matched back to its field; the
	 * scalar is the field's current value.
	 */
	private FieldValue castAsCustomFieldOption(final Object object) {
		FieldValue value = new FieldValue();
		CustomField option = (CustomField)object;

		value.setId(Integer.toString(option.getId()));
		value.setScalar(option.getValue());
		return value;
	}

}

/*
 * Converts raw Redmine custom field values into the string a Squash custom field expects, picking
 * a conversion from the Squash field's input type as recorded in the injected dictionary.
 * initForProject must run first so the dictionary holds the project's mappings.
 * getCustomfieldValue then dispatches to one private converter per input type. The plain text,
 * rich text and tag converters ask the RedmineClient for the Redmine field's type, turn user and
 * version ids into names, and join values with ";", HTML breaks or "|". Most converters fall back
 * to the Squash field's default value when their result is empty.
 */
package org.bravibex.tm.plugin.redminereq.helpers;

import com.taskadapter.redmineapi.bean.User;
import com.taskadapter.redmineapi.bean.Version;

import jakarta.inject.Inject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.Strings;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.InputType;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedCustomField;
import org.bravibex.tm.plugin.redminereq.client.RedmineClient;
import org.bravibex.tm.plugin.redminereq.domain.FilterBinding;
import org.bravibex.tm.plugin.redminereq.service.ValueMappings;

/**
 * Prototype scope gives each injection point its own instance, so the dictionary state and the
 * SimpleDateFormat, which keeps mutable parse state, are not shared between users of this bean.
 */
@Component("squash.tm.plugin.redminereq.squashHelper")
@Scope("prototype")
public class SquashHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(SquashHelper.class);
	private static final String VERSION = "version";
	private static final String HTML_BREAK = "</br>";
	/**
	 * Date values are both parsed and written in this year-month-day pattern, so the default date
	 * is emitted in the same shape as accepted input.
	 */
	private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

	@Inject
	private TechnicalDataDictionary dictionary;

	/**
	 * Call this before getCustomfieldValue, since every lookup reads the mappings loaded here; the
	 * trace check avoids building the dictionary's string when tracing is off.
	 */
	public void initForProject(Project p, ValueMappings valueMappings) {
		dictionary.initForProject(p, valueMappings);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(dictionary.toString());
		}
	}

	public String getCustomfieldValue(String squashCuf, String value, List<String> values,CustomField customField, RedmineClient client, com.taskadapter.redmineapi.bean.CustomField redmineCuf, BugTracker server, FilterBinding filter, List<ExtendedCustomField> allRedmineCufs) {
		String res;
		InputType type = dictionary.lookupCufType(squashCuf);
		String defaultValue = customField.getDefaultValue();
		// An empty list is filled with the single value, or "" when it is null, so every converter
		// can call getFirst without failing; this mutates the caller's list, which must therefore
		// be modifiable.
		if(values.isEmpty()){
			values.add(value != null ? value : "");
		}
		switch (type) {
			case PLAIN_TEXT:
				res = getCustomFieldValueForPlainText(values, defaultValue,redmineCuf, client, filter, allRedmineCufs);
				break;
			case CHECKBOX:
				res = getCustomFieldValueForCheckBox(values, defaultValue);
				break;
			case DROPDOWN_LIST:
				res = getCustomFieldValueForDropdownList(customField,values,defaultValue);   // differ, because also need to take customField
				break;
			case RICH_TEXT:
				res = getCustomFieldValueForRichtext(values, defaultValue, redmineCuf, client, filter, server, allRedmineCufs);
				break;
			case DATE_PICKER:
				res = getCustomFieldValueForDatePicker(values, customField); // differ, because also need to take customField
				break;
			case TAG:
				res = getCustomFieldValueForTag(values, defaultValue, redmineCuf, client, filter, allRedmineCufs);
				break;
			case NUMERIC:
				// Numeric uses the single value, not the list.
				res = getCustomFieldValueForNumeric(value, defaultValue);
				break;
			default:
				throw new IllegalArgumentException("custom field of type '" + type.toString() + "' are not implemented here");
		}
			return res;
	}

	/**
	 * The first value is mapped through the dictionary's boolean table; an unmapped or empty
	 * result falls back to the default.
	 */
	private String getCustomFieldValueForCheckBox(List<String> values, String defaultValue) {
		String result = asBoolean(values.getFirst());
		if(result != null && !result.isEmpty()){
			return result;
		}
		else {
			return defaultValue;
		}
	}
	/**
	 * The raw string is returned unchanged, not reformatted, only when it parses; a parse failure
	 * is logged and treated as absent, and the fallback formats the field's default date or yields
	 * null when there is none.
	 */
	private String getCustomFieldValueForDatePicker(List<String> values, CustomField customField) {
		String result = values.getFirst();
		Date date = null;
		if(result != null && !result.isEmpty()){
			try {
				date = formatter.parse(result);
			} catch (ParseException e) {
				if (LOGGER.isErrorEnabled()) {
					LOGGER.error("could not parse : " + result + " into Date format", e);
				}
			}
		}
		if(date != null && !result.isEmpty()){
			return result;
		}
		else {
			return customField.getDefaultValueAsDate() != null ? formatter.format(customField.getDefaultValueAsDate()) : null;
		}
	}

	private String getCustomFieldValueForDropdownList(CustomField cuf, List<String> values, String defaultValue) {
		String result = values.getFirst();
		// The dictionary lookup runs before the null check, so it may receive a null value; only
		// values with a known item code under the field's code are kept.
		if(dictionary.lookupItemCode(cuf.getCode(),result) == null || result == null || result.isEmpty()){
			return defaultValue;
		}
		else {
			return result;
		}
	}

	/**
	 * For "user" fields each value is parsed as an integer user id, so a non-numeric value throws
	 * NumberFormatException; users not found or lacking a name are skipped. Version names come
	 * from the Redmine project whose key is the filter key, in the order of that project's version
	 * list. Example: values ["x","y"] in the plain branch give "x;y;", then "x;y".
	 */
	private String getCustomFieldValueForPlainText(List<String> values, String defaultValue, com.taskadapter.redmineapi.bean.CustomField redmineCuf, RedmineClient client, FilterBinding filter, List<ExtendedCustomField> allRedmineCufs){
		String redmineType = client.getRedmineCufType(redmineCuf.getId(), allRedmineCufs);
		String result = "";
		if("user".equals(redmineType) && !values.getFirst().isEmpty()){
			for(String val : values){
				Integer nb = Integer.parseInt(val);
				User user = client.getUserById(nb);
				if(user != null && user.getFirstName() != null && user.getLastName() != null) {
					result += user.getFirstName() + " " + user.getLastName() + ";";
				}
			}
			result = result.replaceAll(";$","");
		}
		else if(VERSION.equals(redmineType) && !values.getFirst().isEmpty()){
			List<Version> versions = client.getVersionsByProjectId(client.getProjectByProjectKey(filter.getKey()).getId());
			for (Version version : versions) {
				for (String valueStr : values) {
					if (version.getId().equals(Integer.parseInt(valueStr))) {
						result += version.getName() + ";";
					}
				}
			}
			result = result.replaceAll(";$","");
		}
		else {
			for (String val : values) {
				result += val + ";";
			}
			// A lone empty value gives ";", which becomes "" here and so selects the default.
			result = result.replaceAll(";$","");
		}

		if(result != null && !result.isEmpty()){
			return result;
		}
		else {
			return defaultValue;
		}
	}

	private String getCustomFieldValueForNumeric(String value, String defaultValue) {
		// && binds tighter than ||, so the value is returned when it is non-empty or when the
		// default is empty, in which case it may be null or "".
		if(value != null && !value.isEmpty() || defaultValue.isEmpty()){
			return value;
		}
		else {
			return defaultValue;
		}
	}

	/**
	 * Produces HTML. Text from Redmine is escaped before insertion so it is not read as markup,
	 * and each user or version entry ends with a break. appendIfMissing adds "/" to the server URL
	 * only when it lacks one.
	 */
	private String getCustomFieldValueForRichtext(List<String> values, String defaultValue, com.taskadapter.redmineapi.bean.CustomField redmineCuf, RedmineClient client, FilterBinding filter, BugTracker server, List<ExtendedCustomField> allRedmineCufs) {
		String redmineType = client.getRedmineCufType(redmineCuf.getId(), allRedmineCufs);
		String result = "";
		if("user".equals(redmineType) && !values.getFirst().isEmpty()){
			String url = Strings.CS.appendIfMissing(server.getUrl(), "/") + "users/";
			for (String val : values) {
				Integer nb  = Integer.parseInt(val);
				User user = client.getUserById(nb);
				if(user != null && user.getFirstName() != null && user.getLastName() != null) {
					String userUrl = escapeHtml(url + val);
					result += escapeHtml(user.getFirstName() + " " + user.getLastName()) + " (<a href=\"" + userUrl + "\" target='user'>" + userUrl + "</a>)" + HTML_BREAK;
				}
			}
			result = result.replaceAll("\n", HTML_BREAK);
		}
		else if("attachment".equals(redmineType) && !values.getFirst().isEmpty()){
			String url=escapeHtml(Strings.CS.appendIfMissing(server.getUrl(), "/")+"attachments/"+ values.getFirst());
			result ="fichier : <a href=\""+ url+ "\" target='fichier'>"+ url+ "</a>";
		}
		else if("link".equals(redmineType) && !values.getFirst().isEmpty()){
			String link = escapeHtml(values.getFirst());
			if (Strings.CI.startsWithAny(values.getFirst().trim(), "http://", "https://")) {
				result ="lien : <a href=\""+ link+ "\" target='lien'>"+ link+ "</a>";
			} else {
				result ="lien : "+ link;
			}

		}
		else if(VERSION.equals(redmineType) && !values.getFirst().isEmpty()){
			List<Version> versions = client.getVersionsByProjectId(client.getProjectByProjectKey(filter.getKey()).getId());
			for (Version version : versions) {
				for (String valueStr : values) {
					if (version.getId().equals(Integer.parseInt(valueStr))) {
						result += escapeHtml(version.getName()) + HTML_BREAK;
					}
				}
			}
			result = result.replaceAll("\n", HTML_BREAK);
		}
		else {
			for (String val : values) {
				result += escapeHtml(val) + HTML_BREAK;
			}
			// HTML escaping keeps newlines, so multi-line values keep their line structure as
			// breaks.
			result = result.replaceAll("\n", HTML_BREAK);
		}

		// A lone empty value in the last branch yields exactly one break, which is treated as
		// empty.
		if(result != null && !result.isEmpty() && !HTML_BREAK.equals(result)){
			return result;
		}
		else {
			return defaultValue;
		}
	}

	private String getCustomFieldValueForTag(List<String> values, String defaultValue, com.taskadapter.redmineapi.bean.CustomField redmineCuf, RedmineClient client, FilterBinding filter, List<ExtendedCustomField> allRedmineCufs) {
		String redmineType = client.getRedmineCufType(redmineCuf.getId(), allRedmineCufs);
		String result = "";
		if("user".equals(redmineType) && !values.getFirst().isEmpty()){
			for(String val : values){
				Integer nb = Integer.parseInt(val);
				User user = client.getUserById(nb);
				if(user != null && user.getFirstName() != null && user.getLastName() != null) {
					result += user.getFirstName() + " " + user.getLastName() + "|";
				}
			}
			// The pipe is escaped because an unescaped | in a regex means alternation.
			result = result.replaceAll("\\|$","");
		}
		else if(VERSION.equals(redmineType) && !values.getFirst().isEmpty()){
			List<Version> versions = client.getVersionsByProjectId(client.getProjectByProjectKey(filter.getKey()).getId());
			for (Version version : versions) {
				for (String valueStr : values) {
					if (version.getId().equals(Integer.parseInt(valueStr))) {
						result += version.getName() + "|";
					}
				}
			}
			result = result.replaceAll("\\|$","");
		}
		else {
			for (String val : values) {
				result += val + "|";
			}
			result = result.replaceAll("\\|$", "");
		}

		// Two empty values give "||", trimmed to "|", which is treated as empty here.
		if(result != null && !result.isEmpty() && !"|".equals(result)) {
			return result;
		}
		else {
			return defaultValue;
		}
	}

	/**
	 * Null passes through rather than being escaped.
	 */
	private static String escapeHtml(String text) {
		return text == null ? null : StringEscapeUtils.escapeHtml4(text);
	}

	/**
	 * Returns the dictionary's mapping, or null when the value has none.
	 */
	private String asBoolean(String val) {
		String value = dictionary.lookupBoolean(val);
		if (value!= null){
			return value;
		} else {
			return null ;
		}
	}

}

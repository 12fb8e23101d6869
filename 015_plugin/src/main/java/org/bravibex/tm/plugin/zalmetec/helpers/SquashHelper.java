/*
 * Converts raw Jira values, each read through getFirst or joined with getValues, into requirement
 * version properties or custom field strings. initForProject passes the project and value mappings
 * to the injected TechnicalDataDictionary, and the conversions then resolve criticality, status,
 * category, booleans, list item codes and custom field types through that dictionary. A lookup
 * that finds nothing becomes an IllegalArgumentException that names the value. The bean has
 * prototype scope, so each instance Spring hands out is a new helper.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import java.text.ParseException;
import java.util.Date;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.lang.DateUtils;
import org.bravibex.tm.domain.customfield.InputType;
import org.bravibex.tm.domain.infolist.ListItemReference;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.RequirementCriticality;
import org.bravibex.tm.domain.requirement.RequirementStatus;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.plugin.zalmetec.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.zalmetec.service.ValueMappings;
import org.bravibex.tm.service.internal.importer.ExcelRowReaderUtils;

/**
 * This helper is responsible for transforming a raw {@link JiraValue} and bind it to a target object.
 *
 */
@Component("squash.tm.plugin.zalmetec.squashHelper")
@Scope("prototype")
public class SquashHelper {

	/**
	 * Ten characters, the length of the date-only prefix that asStringDate keeps from a longer
	 * timestamp string.
	 */
	private static final int DATE_CHAR_LEN = "yyyy-MM-dd".length();

	private static final Logger LOGGER = LoggerFactory.getLogger(SquashHelper.class);

	@Inject
	private TechnicalDataDictionary dictionary;

	public void initForProject(Project project, ValueMappings valueMappings) {
		dictionary.initForProject(project, valueMappings);
		// The check means the dictionary's toString is only built when trace logging is on.
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(dictionary.toString());
		}
	}

	/**
	 *
	 * @param version
	 *            the version to be modified
	 * @param builtinSquashField
	 *            the SquashId of the field to update
	 * @param value
	 *            a value produced by the {@link JiraValueFinder}
	 */
	public void setBuiltinProperty(RequirementVersion version, BuiltinSquashField builtinSquashField, JiraValue value) {

		// One property is written per call, chosen by the field; a field with no case reaches
		// default and leaves the version unchanged.
		RequirementVersion.PropertiesSetter setter = version.getPropertySetter();

		switch (builtinSquashField) {
		case REFERENCE:
			setter.setReference(value.getFirst());
			break;
		case LABEL:
			// Unlike the reference, which keeps only the first value, the name joins every value
			// with ";".
			setter.setName(value.getValues(";"));
			break;
		case CRITICALITY:
			RequirementCriticality crit = asCriticality(value);
			setter.setCriticality(crit);
			break;
		case DESCRIPTION:
			// Values are joined with "</br>" and newlines inside them become "</br>" too, so
			// "a\nb" and "c" give "a</br>b</br>c" before the importer's HTML escaping runs.
			setter.setDescription(ExcelRowReaderUtils.escapeHTMLInsideTags(value.getValues("</br>").replace("\n", "</br>")));
			break;
		case CREATED_BY:
			setter.setCreatedBy(value.getFirst());
			break;
		case CREATED_ON:
			// asDate needs ISO 8601 text; anything else ends in IllegalArgumentException.
			setter.setCreatedOn(asDate(value));
			break;
		case MODIFIED_BY:
			setter.setLastModifiedBy(value.getFirst());
			break;
		case MODIFIED_ON:
			setter.setLastModifiedOn(asDate(value));
			break;
		case STATUS:
			setter.setStatus(asStatus(value));
			break;
		case CATEGORY:
			setter.setCategory(asCategory(value));
			break;
		default:
			break;
		}

	}

	/**
	 *
	 * @param squashCuf
	 *            name as it appears as a key in the mapping.
	 * @param jiraValue
	 *            raw jira value.
	 */
	public String getCustomfieldValue(String squashCuf, JiraValue jiraValue) {

		// first get the correct expected type
		InputType type = dictionary.lookupCufType(squashCuf);

		// Each supported type sets res exactly once; any other type throws before res is returned.
		String res = null;
		// then resolve the value accordingly
		switch (type) {
		case PLAIN_TEXT:
			res = jiraValue.getValues(";");
			break;
		case CHECKBOX:
			res = asBoolean(jiraValue);
			break;
		case DROPDOWN_LIST:
			// A missing first value becomes an empty label before the item code lookup.
			String label = jiraValue.getFirst() != null ? jiraValue.getFirst() : "";
			res = dictionary.lookupItemCode(label);
			break;
		case RICH_TEXT:
			res = jiraValue.getValues("</br>").replace("\n", "</br>");
			break;
		case DATE_PICKER:
			// A date picker keeps only the first ten characters of the first value.
			res = asStringDate(jiraValue);
			break;
		case TAG:
			// Tags are joined with "|" where plain text uses ";".
			res = jiraValue.getValues("|");
			break;
		case NUMERIC:
			res = jiraValue.getFirst();
			break;
		default:
			throw new IllegalArgumentException("custom field of type '" + type.toString() + "' are not implemented here");
		}
		return res;
	}

	private ListItemReference asCategory(JiraValue jvalue) {
		String value = jvalue.getFirst();
		ListItemReference cat = dictionary.lookupCategory(value);
		// Category, criticality, status and boolean all follow this pattern: look up the first
		// value and throw IllegalArgumentException on a null result.
		if (cat != null){
			return cat;
		}
		throw new IllegalArgumentException("cannot find an category that match value '" + value + "' by label or code");
	}

	private Date asDate(JiraValue jvalue) {
		String value = jvalue.getFirst();
		try {
			return DateUtils.parseIso8601DateTime(value);
		} catch (ParseException e) {
			// The ParseException becomes an IllegalArgumentException that carries the value that
			// failed.
			throw new IllegalArgumentException("cannot parse '" + value + "' as a date");
		}
	}
	private String asStringDate(JiraValue jvalue) {
		String value = jvalue.getFirst();
		if (value == null) {
			// A missing value gives null, but a non-null value under ten characters makes
			// substring throw StringIndexOutOfBoundsException.
			return null;
		}
		return value.substring(0, DATE_CHAR_LEN);
	}

	private RequirementCriticality asCriticality(JiraValue jvalue) {
		String value = jvalue.getFirst();
		RequirementCriticality crit = dictionary.lookupCriticity(value);
		if (crit != null){
			return crit;
		}
		throw new IllegalArgumentException("cannot find a criticality that match value '" + value + "' by label or code");
	}

	private RequirementStatus asStatus(JiraValue jvalue) {
		String value = jvalue.getFirst();
		RequirementStatus status = dictionary.lookupStatus(value);
		if (status != null){
			return status;
		}
		throw new IllegalArgumentException("cannot find a status that match value '" + value + "' by label or code");

	}

	private String asBoolean(JiraValue jvalue) {
		String val = jvalue.getFirst();
		// The dictionary returns the boolean as the string stored for the checkbox, not as a Java
		// boolean.
		String value = dictionary.lookupBoolean(val);
		if (value != null){
			return value;
		}
		throw new IllegalArgumentException("cannot find a boolean that match value '" + val + "'");
	}
}

/*
 * Converts Jira client objects into the plugin's FieldValue model, and builds Jira issue-input
 * payloads from comma-separated text. createFieldValue dispatches on a type name to private
 * converters, while the string converters split the text and wrap the pieces in single-key maps or
 * ComplexIssueInputFieldValue objects. The localized 'none' label, read for the current thread's
 * locale, ties the empty child option made here to the filter used when building option
 * hierarchies.
 */
package org.bravibex.tm.plugin.workflow.automjira.helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jakarta.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicComponent;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicPriority;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Version;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.ComplexIssueInputFieldValue;
import workflowautomjira.org.codehaus.jettison.json.JSONArray;
import workflowautomjira.org.codehaus.jettison.json.JSONException;
import workflowautomjira.org.codehaus.jettison.json.JSONObject;

@Service
public class ConvertValue {

	/**
	 * Injected by the container and used only to resolve the 'none' label.
	 */
	@Inject
	private InternationalizationHelper i18nhelper;

	/**
	 * A null itemType is tested first because switching on a null String throws
	 * NullPointerException. Known types replace the initial object, so the typename set before the
	 * switch survives only in the default and null paths, which store aValue unchanged as custom.
	 * For example, createFieldValue("string", "abc") gives typename "string" and custom "abc".
	 */
	public FieldValue createFieldValue(String itemType, Object aValue) throws JSONException {
		FieldValue newValue = new FieldValue();

		newValue.setTypename(itemType);

		if(itemType != null) {
			switch(itemType) {
				case "version" : newValue = castAsBasicVersion(aValue); break;
				case "multiversion" : newValue = castAsBasicVersion(aValue); break;
				case "project" : newValue = castAsBasicProject(aValue); break;
				case "priority" : newValue = castAsBasicPriority(aValue); break;
				case "component" : newValue = castAsComponent(aValue); break;
				case "option" : newValue = createOptionValue(aValue); break;
				case "option-with-child" : newValue = createOptionWithChild(aValue); break;
				case "JSONObject" : newValue = castAsJSONObject(aValue); break;

				default: newValue.setCustom(aValue); break;
			}
		}
		else {
			newValue.setCustom(aValue);
		}

		return newValue;
	}

	/**
	 * Parses "dd/MM/yyyy HH:mm:ss" in the default time zone and prints with milliseconds and an
	 * offset. It then removes the last colon, which lies in the trailing offset, so +02:00 becomes
	 * +0200. Input that does not match the pattern makes Joda throw IllegalArgumentException.
	 */
	public String convertDatetimeToISOFormat(String value) {

		DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss");
		final DateTime dt = formatter.parseDateTime(value);
		final DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
		String date = fmt.print(dt);
		String first = date.substring( 0, date.lastIndexOf(":") );
		String second = date.substring( date.lastIndexOf(":") + 1 );
		return first + second;
	}

	/**
	 * Same conversion for a date with no time part: the parsed value is midnight in the default
	 * zone, and the offset colon is removed the same way.
	 */
	public String convertDateToISOFormat(String value) {

		DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
		final DateTime dt = formatter.parseDateTime(value);
		final DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
		String date = fmt.print(dt);
		String first = date.substring( 0, date.lastIndexOf(":") );
		String second = date.substring( date.lastIndexOf(":") + 1 );
		return first + second;
	}

	/**
	 *
	 * Expected format is : a simple string (representing a value-only add value list)
	 *
	 * @param value
	 * @return
	 */
	public List<ComplexIssueInputFieldValue> convertValueToValueAttributeList(String value){
		// Each comma-separated piece is trimmed and empty pieces are skipped, so "a, ,b" gives two
		// entries, {value=a} and {value=b}; a null value throws on split.
		List<ComplexIssueInputFieldValue> valueList = new ArrayList<>();
		final String[] values = value.split(",");

		for (int i = 0; i < values.length; i++) {
			final String val = values[i];
			String valueName = val.trim(); //with the trim I also filter with "" value.
			if (!valueName.equals("")) {
				Map<String, Object> map = new HashMap<>();
				map.put("value", valueName);
				valueList.add(new ComplexIssueInputFieldValue(map));
			}

		}

		return valueList;
	}


	/**
	 * Splits on single spaces without trimming, so "a  b" yields [a, , b]; String.split drops
	 * trailing empty pieces.
	 */
	public List<String> extractStringListFromFieldValue(String value){
		String[] values = value.split(" ");
		List<String> stringList = new ArrayList<>();
		for (int i = 0; i < values.length; i++) {
			stringList.add(values[i]);
		}
		return stringList;

	}


	/**
	 *
	 * Expected format : a simple string
	 *
	 * @param value
	 * @return
	 */
	public Map<String, Object> convertValueToKeyAttribute(String value){
		Map<String, Object> map = new HashMap<>();
		map.put("key", value);
		return map;
	}

	/**
	 *
	 * Expected format : a simple string
	 *
	 * @param value
	 * @return
	 */
	public Map<String, Object> convertValueToIdAttribute(String value){
		Map<String, Object> map = new HashMap<>();
		map.put("id", value);
		return map;
	}

	/**
	 *
	 * Expected format : a string containing ids separated by ",". Ex : "1,2,3"
	 *
	 * @param value
	 * @return
	 */
	public List<ComplexIssueInputFieldValue> convertValueToIdList(String value){
		// Unlike the value and name-in-a-list converters, this one neither trims nor filters the
		// pieces, so "1, 2" yields the ids "1" and " 2".
		List<ComplexIssueInputFieldValue> valueList = new ArrayList<>();
		final String[] values = value.split(",");

		for (int i = 0; i < values.length; i++) {
			final String v = values[i];
			Map<String, Object> map = new HashMap<>();
			map.put("id", v);
			valueList.add(new ComplexIssueInputFieldValue(map));

		}

		return valueList;
	}

	/**
	 * Recursively nests each element as the child of the previous one and stops at the last index,
	 * so [A, B, C] becomes {value=A, child={value=B, child={value=C}}}. The list must be
	 * non-empty: for an empty list the last index is -1, the else branch runs and get(0) throws
	 * IndexOutOfBoundsException.
	 */
	private ComplexIssueInputFieldValue buildHierarchy(List<String> valueList, int currentIndex) {
		Map<String, Object> element = new HashMap<>();
		if (currentIndex == valueList.size() - 1) {
			element.put("value", valueList.get(currentIndex));
		} else {
			element.put("value", valueList.get(currentIndex));
			element.put("child", buildHierarchy(valueList, currentIndex + 1));
		}
		return new ComplexIssueInputFieldValue(element);
	}


	public ComplexIssueInputFieldValue convertValueToAttributeHierarchy(String value) {

		// the localized 'none' label is a placeholder and is left out of the hierarchy
		final String nonValue = i18nhelper.internationalize("label.none", getLocale());

		// Pieces are trimmed, and empty or 'none' pieces are dropped before nesting, so "Parent,
		// Child" gives Parent with child Child; if every piece is dropped, buildHierarchy receives
		// an empty list and throws.
		final String[] values = value.split(",");
		List<String> valueList =new ArrayList<>();

		for (int i = 0; i < values.length; i++) {
			final String val = values[i];
			String valueName = val.trim();
			if (!valueName.equals("") && !valueName.equals(nonValue)) {
				valueList.add(valueName);
			}

		}
		return buildHierarchy(valueList, 0);
	}

	public List<ComplexIssueInputFieldValue> convertValueToNameAttributeInAList(String value){
		List<ComplexIssueInputFieldValue> valueList = new ArrayList<>();
		final String[] values = value.split(",");

		for (int i = 0; i < values.length; i++) {
			final String val = values[i];
			String valueName = val.trim(); //with the trim I also filter with "" value.
			if (!valueName.equals("")) {
				Map<String, Object> map = new HashMap<>();
				map.put("name", valueName);
				valueList.add(new ComplexIssueInputFieldValue(map));
			}

		}

		return valueList;
	}

	/**
	 * Expected format : a string
	 *
	 * @param value
	 * @return
	 */
	public Map<String, Object> convertValueToNameAttribute(String value){
		Map<String, Object> map = new HashMap<>();
		map.put("name", value);
		return map;
	}

	/**
	 * Expected format : a string containing names separated by ",".
	 *
	 * @param value
	 * @return
	 */
	public List<ComplexIssueInputFieldValue> convertValueToNameList(String value) {
		List<ComplexIssueInputFieldValue> valueList = new ArrayList<>();
		final String[] values = value.split(",");

		for (int i = 0; i < values.length; i++) {
			final String v = values[i];
			Map<String, Object> map = new HashMap<>();
			map.put("name", v);
			valueList.add(new ComplexIssueInputFieldValue(map));

		}

		return valueList;
	}


	/**
	 * A JSON object being serialized as a Map<String, String>
	 *
	 * @param aValue
	 * @return
	 * @throws JSONException
	 */

	private FieldValue castAsJSONObject(Object aValue) throws JSONException {

		FieldValue value = new FieldValue();

		JSONObject jsonObject = (JSONObject) aValue;
		// Each property value goes through createFieldValue with an empty type name, which falls
		// to the default branch, so every value becomes a custom entry in the composite, in the
		// iterator's key order. Nested JSONObject values are stored as custom and are not recursed
		// into, and the key names are not kept.
		Iterator<String> keys = jsonObject.keys();

		ArrayList<FieldValue> composite = new ArrayList<>();

		while (keys.hasNext()) {
			String key = keys.next();
			composite.add(createFieldValue("", jsonObject.opt(key)));
		}

		value.setId("jsonObject");
		value.setComposite(composite.toArray(new FieldValue[composite.size()]));

		return value;
	}

	/**
	 * Reads "id" and "value" with optString, so a missing key gives a default string instead of an
	 * exception; a non-JSONObject argument throws ClassCastException.
	 */
	private FieldValue createOptionValue(Object optValue) {
		JSONObject json = (JSONObject) optValue;

		String id = json.optString("id");
		String strVal = json.optString("value");

		FieldValue value = new FieldValue();
		value.setId(id);
		value.setTypename("option");
		value.setScalar(strVal);

		return value;
	}


	/**
	 * Placeholder option with id "0" and the localized 'none' label, the same label that
	 * convertValueToAttributeHierarchy drops when it builds a hierarchy.
	 */
	private FieldValue createOptionValueEmpty() {

		String id = String.valueOf(0);
		String strVal = i18nhelper.internationalize("label.none", getLocale());
		FieldValue value = new FieldValue();
		value.setId(id);
		value.setTypename("option");
		value.setScalar(strVal);
		return value;
	}


	/**
	 * The composite holds the single "child" option if present, otherwise the 'none' placeholder
	 * when "children" is absent or empty, followed by every object in "children". For example,
	 * {id:1, value:A, children:[{id:2, value:B}]} gives scalar A with composite [B], while {id:1,
	 * value:A} gives [none]. A non-null "children" that is not an array makes getJSONArray throw
	 * JSONException.
	 */
	private FieldValue createOptionWithChild(Object optValue) throws JSONException {
		JSONObject json = (JSONObject) optValue;
		JSONArray listChild = new JSONArray();
		if (!json.isNull("children")) {
			listChild = json.getJSONArray("children");
		}

		String id = json.optString("id");
		String strVal = json.optString("value");

		List<FieldValue> values = new ArrayList<>();

		final JSONObject childOpt = json.optJSONObject("child");
		if (childOpt != null) {
			FieldValue childVal = createOptionValue(childOpt);
			values.add(childVal);

		}
		else if (listChild.length() == 0){
			FieldValue childVal = createOptionValueEmpty();

			values.add(childVal);
		}


		final JSONArray childrenOpts = json.optJSONArray("children");
		if (childrenOpts != null) {
			for (int i = 0; i < childrenOpts.length(); i++) {

				final JSONObject chopt = childrenOpts.optJSONObject(i);
				if (chopt != null) {
					FieldValue chval = createOptionValue(chopt);
					values.add(chval);
				}
			}
		}

		FieldValue fieldvalue = new FieldValue();
		fieldvalue.setId(id);
		fieldvalue.setTypename("option-with-child");
		fieldvalue.setScalar(strVal);
		fieldvalue.setComposite(values.toArray(new FieldValue[values.size()]));

		return fieldvalue;
	}


	/**
	 * Uses the project key, not a numeric id, as the FieldValue id, paired with the project name.
	 */
	private FieldValue castAsBasicProject(Object project) {
		BasicProject basicProject = (BasicProject) project;
		String id = basicProject.getKey();
		String name = basicProject.getName();
		return new FieldValue(id, name);
	}

	/**
	 * The version, component and priority converters each turn the numeric id into a string and
	 * pair it with the name; an argument of the wrong type throws ClassCastException.
	 */
	private FieldValue castAsBasicVersion(Object version) {
		Version basicVersion = (Version) version;
		String id = basicVersion.getId().toString();
		String name = basicVersion.getName();
		return new FieldValue(id, name);
	}

	FieldValue castAsComponent(Object comp) {
		BasicComponent component = (BasicComponent) comp;
		String id = component.getId().toString();
		String name = component.getName();
		return new FieldValue(id, name);
	}

	FieldValue castAsBasicPriority(Object priority) {
		BasicPriority basicPriority = (BasicPriority) priority;
		String id = basicPriority.getId().toString();
		String name = basicPriority.getName();
		return new FieldValue(id, name);
	}


	/**
	 * Reads the locale that Spring's LocaleContextHolder binds to the current thread, used for
	 * both 'none' label lookups.
	 */
	private Locale getLocale() {
		return LocaleContextHolder.getLocaleContext().getLocale();
	}



}

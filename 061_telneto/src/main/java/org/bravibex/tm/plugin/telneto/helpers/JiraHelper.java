package org.bravibex.tm.plugin.telneto.helpers;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import telneto.com.atlassian.jira.rest.client.api.NamedEntity;
import telneto.com.atlassian.jira.rest.client.api.domain.Issue;
import telneto.com.atlassian.jira.rest.client.api.domain.IssueField;
import telneto.com.atlassian.jira.rest.client.api.domain.TimeTracking;
import telneto.com.atlassian.jira.rest.client.api.domain.User;
import telneto.com.atlassian.jira.rest.client.api.domain.Worklog;
import telneto.com.atlassian.jira.rest.client.internal.json.JsonParser;
import telneto.org.codehaus.jettison.json.JSONArray;
import telneto.org.codehaus.jettison.json.JSONException;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;
import org.bravibex.tm.plugin.telneto.jsonext.AsIsPrimitiveParser;
import org.bravibex.tm.plugin.telneto.jsonext.GenericString;
import org.bravibex.tm.plugin.telneto.jsonext.GenericStringJsonParser;
import org.bravibex.tm.plugin.telneto.jsonext.JiraDateParser;
import org.bravibex.tm.plugin.telneto.jsonext.JiraDateTimeParser;
import org.bravibex.tm.plugin.telneto.jsonext.MultipurposeStringJsonParser;
import org.bravibex.tm.plugin.telneto.service.EffectiveConfiguration.EffectiveMapping;

/**
 * Reads the value of a Jira field in an issue, as text. A field of Jira's own is read by the getter of the issue
 * that bears its name (the key by {@code getKey}), else as a field of the issue; a custom field is read as Jira sent
 * it and parsed after the type of its values (its schema: string, option, number, date, datetime, any, or an array of
 * these). The text of a value is found after its class: time tracking, URI, user and worklog by their finders, what
 * Jira names by its name, a list value by value, anything else as it writes itself. One helper serves one
 * synchronisation: it keeps the getters and parsers that it found.
 */
@Component("squash.tm.plugin.telneto.jiraHelper")
@Scope("prototype")
public class JiraHelper {

	/**
	 * A LinkedHashMap because findValue tries finders in insertion order; a value of several
	 * listed classes gets the first finder.
	 */
	private static final Map<Class<?>, JiraValueFinder> VALUE_FINDERS = new LinkedHashMap<>();

	/**
	 * Suppliers, so each helper builds its own parser instances instead of sharing them across
	 * synchronisations.
	 */
	private static final Map<String, Supplier<JsonParser<?, ?>>> PARSERS = new HashMap<>();

	static {
		VALUE_FINDERS.put(TimeTracking.class, new TimeTrackingValueFinder());
		VALUE_FINDERS.put(URI.class, new URIValueFinder());
		VALUE_FINDERS.put(User.class, new UserValueFinder());
		VALUE_FINDERS.put(Worklog.class, new WorklogValueFinder());
		// Keys are the REST types read from mapping.getType(), or getItems() for arrays; any other
		// type is refused in parseCustomValue.
		PARSERS.put("string", MultipurposeStringJsonParser::new);
		PARSERS.put("option", GenericStringJsonParser::new);
		PARSERS.put("date", JiraDateParser::new);
		PARSERS.put("datetime", JiraDateTimeParser::new);
		PARSERS.put("number", AsIsPrimitiveParser::new);
		PARSERS.put("any", AsIsPrimitiveParser::new);
	}

	/** field id → the getter of the issue that reads it, null where it has none */
	private final Map<String, Method> getters = new HashMap<>();

	/** custom field id → the parser of its values */
	private final Map<String, JsonParser<?, ?>> parsers = new HashMap<>();

	/**
	 * @return the key of the epic that the issue's epic link field names, null for none
	 */
	public String getRelatedEpic(Issue issue, String epicLinkId) {
		IssueField field = issue.getField(epicLinkId);
		// The cast expects the epic link value as a string; another type raises
		// ClassCastException.
		return field == null ? null : (String) field.getValue();
	}

	/**
	 * @throws IllegalArgumentException where the value of a custom field can't be read
	 */
	public JiraValue getFieldValue(Issue issue, EffectiveMapping mapping) {
		String fieldId = mapping.getJiraField();
		if (mapping.isCustom()) {
			IssueField field = issue.getField(fieldId);
			// A missing field and a null value both give an empty value, without calling a parser.
			return field == null || field.getValue() == null ? JiraValue.fromStrings() : parseCustomValue(mapping, field.getValue());
		}
		// A getter, once found, is reused for the field id for this helper's life.
		Method getter = getters.computeIfAbsent(fieldId, JiraHelper::findGetter);
		if (getter != null) {
			return findValue(ReflectionUtils.invokeMethod(getter, issue));
		}
		IssueField field = issue.getField(fieldId);
		return findValue(field == null ? null : field.getValue());
	}

	private static Method findGetter(String fieldId) {
		// Matching ignores case, so "summary" finds getSummary, and takes only zero-argument
		// methods; getMethods() has no fixed order, so the first match wins.
		String getterName = "issuekey".equals(fieldId) ? "getKey" : "get" + fieldId;
		for (Method method : Issue.class.getMethods()) {
			if (method.getName().equalsIgnoreCase(getterName) && method.getParameterCount() == 0) {
				return method;
			}
		}
		return null;
	}

	private JiraValue parseCustomValue(EffectiveMapping mapping, Object value) {
		// For an array the parser follows the items' type: type "array" with items "option" parses
		// each element as an option.
		boolean isArray = "array".equals(mapping.getType());
		String restType = isArray ? mapping.getItems() : mapping.getType();
		@SuppressWarnings("unchecked")
		JsonParser<Object, ?> parser = (JsonParser<Object, ?>) parsers.computeIfAbsent(mapping.getJiraField(), id -> {
			Supplier<JsonParser<?, ?>> supplier = PARSERS.get(restType);
			if (supplier == null) {
				throw new IllegalArgumentException("could not create custom field '" + id + "' because its values are of the unknown REST type '"
					+ restType + "'");
			}
			return supplier.get();
		});
		try {
			if (!isArray) {
				return findValue(parser.parse(value));
			}
			// An array field must arrive as a JSONArray; anything else raises ClassCastException,
			// rethrown below as IllegalArgumentException.
			JSONArray array = (JSONArray) value;
			List<Object> items = new ArrayList<>(array.length());
			for (int i = 0; i < array.length(); i++) {
				items.add(parser.parse(array.get(i)));
			}
			return findValue(items);
		} catch (JSONException | ClassCastException e) {
			throw new IllegalArgumentException("could not read the value of custom field '" + mapping.getJiraField() + "' : " + e.getMessage(), e);
		}
	}

	private JiraValue findValue(Object value) {
		if (value == null) {
			return JiraValue.fromStrings();
		}
		// Checked before the finders so a list is read item by item; nested lists flatten too, as
		// fromOtherValues concatenates.
		if (value instanceof Iterable<?> items) {
			List<JiraValue> values = new ArrayList<>();
			for (Object item : items) {
				values.add(findValue(item));
			}
			return JiraValue.fromOtherValues(values);
		}
		// Finders come before the NamedEntity check, so a finder's class keeps its own text even
		// if it also names something.
		for (Map.Entry<Class<?>, JiraValueFinder> finder : VALUE_FINDERS.entrySet()) {
			if (finder.getKey().isInstance(value)) {
				return finder.getValue().getValue(value);
			}
		}
		if (value instanceof NamedEntity entity) {
			return JiraValue.fromStrings(entity.getName());
		}
		if (value instanceof GenericString string) {
			return JiraValue.fromStrings(string.getValue());
		}
		// Last resort: the value as it writes itself, such as a number or a date.
		return JiraValue.fromStrings(value.toString());
	}
}

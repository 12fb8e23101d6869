package org.bravibex.tm.plugin.zalmetec.helpers;

import java.util.ArrayList;
import java.util.Collection;

import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueField;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.zalmetec.jsonext.JsonPrimitiveParser;

/**
 * This class receives raw {@link IssueField} objects. It is in charge of extracting the payload, parsing it (as a
 * single value or as an array of values), and finally delegating to some other JiraValueFinder the task of turning
 * the parsed result into a JiraValue.
 * 
 * We use a factory here because the value extraction won't be the same depending on the actual format of a field. For
 * primitive values, the parser will be a JsonPrimitiveParser ; for anything else, the parser will be a
 * JsonObjectParser.
 * 
 *
 */
abstract class IssueFieldValueFinder extends AbstractValueFinder implements JiraValueFinder {

	private static final Logger LOGGER = LoggerFactory.getLogger(IssueFieldValueFinder.class);

	/**
	 * When true, the payload must be a JSONArray and each element is parsed separately; otherwise
	 * the whole payload is parsed once.
	 */
	protected final boolean isArray;
	protected final JiraValueFinder delegate;

	IssueFieldValueFinder(boolean isArray, JiraValueFinder delegate) {
		super();
		this.isArray = isArray;
		this.delegate = delegate;
	}

	/**
	 * The variant is chosen by the parser's runtime type; a parser that is not a
	 * JsonPrimitiveParser must be a JsonObjectParser, or the cast throws ClassCastException.
	 */
	static IssueFieldValueFinder create(boolean isArray, JsonParser<?, ?> parser, JiraValueFinder delegate) {
		if (JsonPrimitiveParser.class.isAssignableFrom(parser.getClass())) {
			return new FieldPrimitiveValueFinder(isArray, (JsonPrimitiveParser<?>) parser, delegate);
		} else {
			return new FieldObjectValueFinder(isArray, (JsonObjectParser<?>) parser, delegate);
		}
	}

	@Override
	public JiraValue getValue(Object object) {
		IssueField field = (IssueField) object;

		Object parsed;
		if (isArray) {
			parsed = parseAsArray(field);
		} else {
			parsed = parseSingleValue(field);
		}

		// A missing payload, or a single-value parser returning null, gives an empty value and the
		// delegate is never called.
		if (parsed != null) {
			return delegate.getValue(parsed);
		} else {
			return JiraValue.fromStrings();
		}
	}

	private Object parseAsArray(IssueField field) {
		JSONArray payload = null;

		try {
			payload = (JSONArray) field.getValue();
			if (payload == null) {
				return null;
			} else {
				// Elements keep their array order, and each parsed element, null included, is
				// passed on inside the collection.
				Collection<Object> array = new ArrayList<>(payload.length());

				for (int i = 0; i < payload.length(); i++) {
					Object rawval = payload.get(i);
					Object value = parseValue(rawval);
					array.add(value);
				}
				return array;
			}

		} catch (ClassCastException ex) {
			// Both failure paths log the cause but rethrow IllegalArgumentException without it, so
			// the stack trace is only in the log.
			String warning = new StringBuilder(
					"could not process a jira custom field because we expected a payload of type JSONArray, but got instead '")
							.append(field.getValue().getClass()).append("'")
					.toString();
			LOGGER.warn(warning, ex);
			throw new IllegalArgumentException(warning);
		} catch (JSONException ex) {
			String warning = new StringBuilder(
					"could not process a jira custom field because invalid json was supplied : '")
							.append(payload).append("'")
					.toString();
			LOGGER.warn(warning, ex);
			throw new IllegalArgumentException(warning);
		}

	}

	private Object parseSingleValue(IssueField field) {
		// It is declared outside the try so the JSONException message can include the raw payload.
		Object payload = null;

		try {
			payload = field.getValue();
			if (payload == null) {
				return null;
			} else {
				Object singleValue = parseValue(payload);
				return singleValue;
			}

		} catch (ClassCastException ex) {
			// Here the cast usually comes from parseValue, for instance when an object parser
			// receives a primitive payload.
			String warning = new StringBuilder(
					"could not process a jira custom field because we expected a payload of type JSONObject, but got instead '")
							.append(field.getValue().getClass()).append("'")
					.toString();
			LOGGER.warn(warning, ex);
			throw new IllegalArgumentException(warning);
		} catch (JSONException ex) {
			String warning = new StringBuilder(
					"could not process a jira custom field because invalid json was supplied : '")
							.append(payload).append("'")
					.toString();
			LOGGER.warn(warning, ex);
			throw new IllegalArgumentException(warning);
		}
	}

	@Override
	public String toString() {
		// This shows the chain, such as "IssueFieldValueFinder -> DateTimeValueFinder"; which
		// subclass is used is not shown.
		return new StringBuilder("IssueFieldValueFinder -> ").append(delegate.toString()).toString();
	}

	/**
	 * Converts one raw JSON element; a JSONException thrown here is turned into
	 * IllegalArgumentException by the callers.
	 */
	protected abstract Object parseValue(Object rawval) throws JSONException;

	/**
	 * Used with custom fields whose payload is an array of JSONObject or a single JSONObject.
	 *
	 */
	static final class FieldObjectValueFinder extends IssueFieldValueFinder {

		private final JsonObjectParser<?> parser;

		FieldObjectValueFinder(boolean isArray, JsonObjectParser<?> parser, JiraValueFinder delegate) {
			super(isArray, delegate);
			this.parser = parser;
		}

		@Override
		protected Object parseValue(Object rawval) throws JSONException {
			// Elements must be JSONObject; a primitive element throws ClassCastException, which is
			// reported as a type mismatch.
			return parser.parse((JSONObject) rawval);
		}
	}

	/**
	 * Used with custom fields whose payload is an array of primitives or a single primitive.
	 *
	 */
	static final class FieldPrimitiveValueFinder extends IssueFieldValueFinder {

		private final JsonPrimitiveParser<?> parser;

		FieldPrimitiveValueFinder(boolean isArray, JsonPrimitiveParser<?> parser, JiraValueFinder delegate) {
			super(isArray, delegate);
			this.parser = parser;
		}

		@Override
		protected Object parseValue(Object rawval) throws JSONException {
			// The raw element is passed unchanged, so the primitive parser decides which JSON
			// types it accepts.
			return parser.parse(rawval);
		}

	}

}

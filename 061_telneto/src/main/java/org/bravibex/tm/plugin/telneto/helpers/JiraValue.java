package org.bravibex.tm.plugin.telneto.helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The value of a Jira field as text: one text, or several for a field of many values, or none.
 */
public class JiraValue {

	private final List<String> values;

	private JiraValue(List<String> values) {
		this.values = values;
	}

	public static JiraValue fromStrings(String... values) {
		// A fixed-size list over the arguments; fromStrings() holds no text, and a null argument
		// joins as "null".
		return new JiraValue(Arrays.asList(values));
	}

	static JiraValue fromOtherValues(List<JiraValue> jiraValues) {
		List<String> values = new ArrayList<>();
		for (JiraValue value : jiraValues) {
			// Concatenates in order: [a] and [b, c] give [a, b, c].
			values.addAll(value.values);
		}
		return new JiraValue(values);
	}

	/**
	 * @return the first text, null for none
	 */
	public String getFirst() {
		return values.isEmpty() ? null : values.get(0);
	}

	/**
	 * @return the texts joined by the separator, empty for none
	 */
	public String getValues(String separator) {
		return String.join(separator, values);
	}

	@Override
	public String toString() {
		// Texts a and b print as [a, b]; no text prints as [].
		return "[" + getValues(", ") + "]";
	}
}

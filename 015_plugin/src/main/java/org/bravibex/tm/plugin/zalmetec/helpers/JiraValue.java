package org.bravibex.tm.plugin.zalmetec.helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Wrapper for the value of any jira field. As a jira field may hold many values, we'll select one by default (typically 'getFirst()' but with many values we choose any of them. To access a more 
 * representative value use getValues(separator), which will merge all the values as a single entry
 */
public class JiraValue {

	/**
	 * Kept as given. fromStrings(String...) wraps a fixed-size Arrays.asList, and getValues()
	 * hands out this same list.
	 */
	private List<String> values;

	private JiraValue(List<String> values) {
		this.values = values;
	}

	private JiraValue(String v) {
		this.values = new ArrayList<>(1);
		this.values.add(v);
	}

	/**
	 * Return the first value
	 */
	public String getFirst() {
		// An empty value, such as from NullValueFinder, gives null.
		if (this.values.isEmpty()) {
			return null;
		} else {
			return this.values.get(0);
		}
	}

	public List<String> getValues() {
		return this.values;
	}

	public String getValues(String separator) {
		StringBuilder builder = new StringBuilder();
		for (String s : this.values) {
			builder.append(s + separator);
		}
		// Drops one trailing separator, taken literally thanks to Pattern.quote. For example,
		// ["a","b"] with ", " gives "a, b, " and then "a, b". Empty values give "".
		return builder.toString().replaceAll(Pattern.quote(separator) + "$", "");
	}

	@Override
	public String toString() {
		return new StringBuilder("[").append(getValues(", ")).append("]").toString();
	}

	public static JiraValue fromStrings(String... values) {
		List<String> myvalues = Arrays.asList(values);
		return new JiraValue(myvalues);
	}

	public static JiraValue fromStrings(List<String> values) {
		return new JiraValue(values);
	}

	/**
	 * Flattens in argument order and keeps duplicates.
	 */
	public static JiraValue fromOtherValues(JiraValue... jiraValues) {
		List<String> values = new ArrayList<>();
		for (JiraValue v : jiraValues) {
			values.addAll(v.getValues());
		}
		return new JiraValue(values);
	}

	public static JiraValue fromOtherValues(List<JiraValue> jiraValues) {
		List<String> values = new ArrayList<>();
		for (JiraValue v : jiraValues) {
			values.addAll(v.getValues());
		}
		return new JiraValue(values); 
	}

}

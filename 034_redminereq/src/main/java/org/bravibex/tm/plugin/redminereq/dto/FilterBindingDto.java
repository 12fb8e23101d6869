package org.bravibex.tm.plugin.redminereq.dto;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.plugin.redminereq.domain.FilterBinding;
import org.bravibex.tm.plugin.redminereq.exceptions.EmptyFilterBindingFilterException;
import org.bravibex.tm.plugin.redminereq.exceptions.EmptyFilterBindingKeyException;
import org.bravibex.tm.plugin.redminereq.exceptions.InvalidFilterBindingKeyException;
import org.bravibex.tm.plugin.redminereq.exceptions.NonIntegerFilterBindingFilterException;
import org.bravibex.tm.plugin.redminereq.exceptions.PathValidationDomainException;

/**
 * A new filter binding as the configuration page sends it: the Redmine project key (an identifier or an id), the id
 * of its saved query, and the folder path (folders separated by '/', empty for the project's root).
 */
public class FilterBindingDto {

	/**
	 * Lower-case letters, digits, underscores and hyphens only: "my-project" passes, "MyProject"
	 * fails.
	 */
	private static final String REDMINE_PROJECT_KEY = "[a-z0-9_-]+";

	private String key;

	private String filter;

	private String path;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public FilterBinding toFilterBinding() {
		// trimToEmpty turns null into "", so a missing field gets the empty-field error and
		// nothing below sees null.
		String trimmedKey = StringUtils.trimToEmpty(key);
		String trimmedFilter = StringUtils.trimToEmpty(filter);
		String trimmedPath = StringUtils.trimToEmpty(path);
		// Emptiness is checked first; otherwise an empty key would get the invalid-key error
		// instead.
		if (trimmedKey.isEmpty()) {
			throw new EmptyFilterBindingKeyException();
		}
		if (!trimmedKey.matches(REDMINE_PROJECT_KEY)) {
			throw new InvalidFilterBindingKeyException();
		}
		if (trimmedFilter.isEmpty()) {
			throw new EmptyFilterBindingFilterException();
		}
		// At most nine digits, so the id always fits an int: 999999999 is below 2147483647.
		if (!trimmedFilter.matches("\\d{1,9}")) {
			throw new NonIntegerFilterBindingFilterException();
		}
		// Empty is the root folder. "a/b" passes, while "/a", "a/" and "a//b" are refused.
		if (trimmedPath.startsWith("/") || trimmedPath.endsWith("/") || trimmedPath.contains("//")) {
			throw new PathValidationDomainException();
		}
		return new FilterBinding(trimmedKey, trimmedFilter, trimmedPath);
	}
}

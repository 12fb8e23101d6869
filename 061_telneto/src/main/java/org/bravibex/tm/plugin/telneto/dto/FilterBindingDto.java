package org.bravibex.tm.plugin.telneto.dto;

import org.apache.commons.lang.StringUtils;
import org.bravibex.tm.plugin.telneto.domain.FilterBinding;

/**
 * A new filter binding as the configuration page sends it: the Jira project key, the name of a Jira filter (blank
 * for the whole project), and the folder path (folders separated by '/', empty for the project's root).
 */
public class FilterBindingDto {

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

	/**
	 * @return a binding of a new id, its values trimmed, an absent path empty
	 */
	public FilterBinding toFilterBinding() {
		// trim keeps a null key or filter null, while trimToEmpty turns a null path into "", the
		// project's root; " Jira/Bugs " becomes "Jira/Bugs".
		return new FilterBinding(StringUtils.trim(key), StringUtils.trim(filter), StringUtils.trimToEmpty(path));
	}
}

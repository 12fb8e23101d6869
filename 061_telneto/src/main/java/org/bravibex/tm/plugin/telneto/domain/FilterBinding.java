package org.bravibex.tm.plugin.telneto.domain;

import java.util.Objects;
import java.util.UUID;

/**
 * A Jira filter to import from: the key of the Jira project, the name of the filter (blank for the whole project)
 * and the path of the requirement folder that receives its issues, below the project. Two bindings are the same when
 * they have the same id, or when they import the same filter of the same project.
 */
public class FilterBinding {

	private String id;

	private String key;

	private String filter;

	/**
	 * Empty by default, not null.
	 */
	private String path = "";

	/**
	 * Leaves the id null: such a binding equals others only by project and filter.
	 */
	public FilterBinding() {
	}

	public FilterBinding(String key, String filter, String path) {
		// A new id for each binding, so two bindings made this way match each other only by
		// project and filter.
		this.id = UUID.randomUUID().toString();
		this.key = key;
		this.filter = filter;
		this.path = path;
	}

	/**
	 * A probe that equals the binding of that id.
	 */
	public static FilterBinding byId(String id) {
		FilterBinding binding = new FilterBinding();
		binding.id = id;
		return binding;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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

	@Override
	public String toString() {
		return "(" + key + "," + filter + "," + path + ")";
	}

	/**
	 * Constant: a binding equals others through two different pairs of fields, and its fields change while it sits
	 * in a set.
	 */
	@Override
	public int hashCode() {
		// Every binding falls into the same bucket.
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FilterBinding other)) {
			return false;
		}
		if (id != null && id.equals(other.id)) {
			return true;
		}
		// A null key never matches by content. Null filters match each other: ("PRJ", null) equals
		// ("PRJ", null) whatever the ids.
		return key != null && key.equals(other.key) && Objects.equals(filter, other.filter);
	}
}

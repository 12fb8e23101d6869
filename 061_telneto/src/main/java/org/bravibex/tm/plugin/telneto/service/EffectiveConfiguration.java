/*
 * Holds a resolved configuration: server id, epic link id, filter bindings, field mappings keyed
 * by squash field name, and value mappings. By default the server id is 0 and the collections are
 * empty. A mapping whose target field is null counts as invalid: it is left out of getQueryFields
 * and reported by hasSomeJirafieldsNotfound. getSortedFilterBindings gives a stable ordering
 * without touching the stored collection.
 */
package org.bravibex.tm.plugin.telneto.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.bravibex.tm.plugin.telneto.domain.FilterBinding;

public class EffectiveConfiguration {

	public static final String EFFECTIVE_EPIC_LINK_KEY = "(internal - Epic link)";

	public static final String EPIC_LINK_SCHEMA_NAME = "com.pyxis.greenhopper.jira:gh-epic-link";

	/**
	 * Defaults to 0 rather than null.
	 */
	private Long serverId = 0L;

	private String epicLinkId = null;

	/**
	 * The getters return these live collections, and the setters replace them by reference without
	 * copying.
	 */
	private Collection<FilterBinding> filterBindings = new HashSet<>();

	/**
	 * Keyed by squash field name, so there is at most one mapping per squash field.
	 */
	private Map<String, EffectiveMapping> fieldMappings = new HashMap<>();

	private ValueMappings valueMappings = new ValueMappings();

	public EffectiveConfiguration() {
		super();
	}

	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public String getEpicLinkId() {
		return epicLinkId;
	}

	public void setEpicLinkId(String epicLinkId) {
		this.epicLinkId = epicLinkId;
	}

	public Collection<FilterBinding> getFilterBindings() {
		return filterBindings;
	}

	public List<FilterBinding> getSortedFilterBindings() {
		// Sorts a copy and leaves filterBindings in its own order.
		List<FilterBinding> sorted = new ArrayList<>(filterBindings);
		Collections.sort(sorted, new Comparator<FilterBinding>() {

			@Override
			public int compare(FilterBinding fb1, FilterBinding fb2) {

				// Orders by filter text first and uses the key only to break ties. For example,
				// filters "b", "a" and blank sort as "a", "b", blank.
				int result = compareByFilter(fb1, fb2);
				if (result == 0) {
					result = compareByProject(fb1, fb2);
				}
				return result;
			}

			private int compareByFilter(FilterBinding fb1, FilterBinding fb2) {

				String filter1 = fb1.getFilter();
				String filter2 = fb2.getFilter();

				int result = 0;

				// A blank filter (null, empty or whitespace) sorts after any non-blank one, and
				// two blanks compare equal.
				if (blank(filter1) && !blank(filter2)) {
					result = 1;
				} else if (!blank(filter1) && blank(filter2)) {
					result = -1;
				} else if (blank(filter1) && blank(filter2)) {
					result = 0;
				} else {
					// Plain String.compareTo is case-sensitive, so "Z" sorts before "a".
					result = filter1.compareTo(filter2);
				}

				return result;
			}

			private int compareByProject(FilterBinding fb1, FilterBinding fb2) {

				String key1 = fb1.getKey();
				String key2 = fb2.getKey();

				int result = 0;

				// Keys follow the same rule as filters: blank keys sort last.
				if (blank(key1) && !blank(key2)) {
					result = 1;
				} else if (!blank(key1) && blank(key2)) {
					result = -1;
				} else if (blank(key1) && blank(key2)) {
					result = 0;
				} else {
					result = key1.compareTo(key2);
				}

				return result;
			}

			private boolean blank(String totest) {
				return StringUtils.isBlank(totest);
			}

		});
		return sorted;
	}

	public void setFilterBindings(Collection<FilterBinding> filterBindings) {
		this.filterBindings = filterBindings;
	}

	public Map<String, EffectiveMapping> getFieldMappings() {
		return fieldMappings;
	}

	public void setFieldMappings(Map<String, EffectiveMapping> fieldMappings) {
		this.fieldMappings = fieldMappings;
	}


	public void addEffectiveMapping(String squashField, String jiraField, boolean isCustom) {
		// Replaces any existing entry for the same squash field.
		fieldMappings.put(squashField, new EffectiveMapping(squashField, jiraField, isCustom));
	}

	public void setValueMappings(ValueMappings valueMappings){
		this.valueMappings = valueMappings;
	}

	public ValueMappings getValueMappings(){
		return valueMappings;

	}

	public boolean hasCustomFields() {
		for (EffectiveMapping e : fieldMappings.values()) {
			// Null map values are skipped here.
			if (e != null && e.isCustom()) {
				return true;
			}
		}

		return false;
	}

	public Set<String> getQueryFields() {
		Set<String> fields = new HashSet<>();
		for (EffectiveMapping m : fieldMappings.values()) {
			// Returns a set, so two squash fields mapped to the same target field add that field
			// once.
			if (!m.invalid()) {
				fields.add(m.getJiraField());
			}
		}
		return fields;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		// Builds a multi-line, tab-indented text listing the server, the epic link id, each filter
		// binding and each field mapping.
		builder.append("{ \n");
		builder.append("\tserver : ").append(serverId).append(",\n");
		builder.append("\tepic link id : ").append(epicLinkId).append(",\n");
		builder.append("\tfilters : [\n");
		for (FilterBinding b : filterBindings) {
			builder.append("\t\t").append(b.toString()).append(",\n");
		}
		builder.append("\t]\n");
		builder.append("\tfields : [\n");
		for (EffectiveMapping m : fieldMappings.values()) {
			builder.append("\t\t").append(m.toString()).append(",\n");
		}
		builder.append("\t]");
		builder.append("\n}");
		return builder.toString();
	}


	public boolean hasSomeJirafieldsNotfound(){
		for (EffectiveMapping m : fieldMappings.values()) {
			// Returns true at the first mapping with a null target field.
			if (m.invalid()){
				return true;
			}
		}

		return false;
	}

	/**
	 * type and items are set only through addCustomInfos or their setters, and stay null
	 * otherwise.
	 */
	public static final class EffectiveMapping {
		private String squashField;
		private String jiraField;
		private boolean isCustom;
		private String type;
		private String items;

		public EffectiveMapping() {
			super();
		}

		public EffectiveMapping(String squashField, String jiraField, boolean isCustom) {
			super();
			this.squashField = squashField;
			this.jiraField = jiraField;
			this.isCustom = isCustom;
		}

		public String getSquashField() {
			return squashField;
		}

		public void setSquashField(String squashField) {
			this.squashField = squashField;
		}

		public String getJiraField() {
			return jiraField;
		}

		public void setJiraField(String jiraField) {
			this.jiraField = jiraField;
		}

		public boolean isCustom() {
			return isCustom;
		}

		public boolean isNative() {
			return !isCustom;
		}

		public void setCustom(boolean isCustom) {
			this.isCustom = isCustom;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getItems() {
			return items;
		}

		public void setItems(String items) {
			this.items = items;
		}

		/*
		 * A field mapping is deemed 'invalid' when its jira field is absent.
		 */
		public boolean invalid() {
			// Only null counts as invalid; an empty string is still valid.
			if (jiraField == null) {
				return true;
			} else {
				return false;
			}
		}

		public void addCustomInfos(String type, String items) {
			this.type = type;
			this.items = items;
		}

		@Override
		public String toString() {
			String tostr;

			// An invalid mapping renders as "{ x : (not found - invalid) }". A native one renders
			// as "{ x : y (native) }", and a custom one also lists its type and items.
			if (invalid()) {
				tostr = new StringBuilder("{ ").append(squashField).append(" : (not found - invalid) }").toString();
			} else {
				String detail = isCustom ? new StringBuilder("custom, type : '")
						.append(type)
						.append("', items : '")
						.append(items)
						.append("'").toString() : "native";
						tostr = new StringBuilder("{ ")
								.append(squashField)
								.append(" : ")
								.append(jiraField)
								.append(" (")
								.append(detail)
								.append(") }").toString();

			}
			return tostr;
		}

	}



}

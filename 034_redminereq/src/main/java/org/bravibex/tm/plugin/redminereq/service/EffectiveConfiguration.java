/*
 * Holds a project's resolved setup: server id, filter bindings, field mappings keyed by squash
 * field, and value mappings. addEffectiveMapping fills the map, and the query helpers then read
 * it. A mapping whose Redmine field is null counts as not found: it is left out of getQueryFields
 * and makes hasSomeRedminefieldsNotfound return true.
 */
package org.bravibex.tm.plugin.redminereq.service;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bravibex.tm.plugin.redminereq.domain.FilterBinding;

/**
 * <p>Effective configuration of a project: server, filter bindings, field mappings and value mappings.</p>
 *
 */
public class EffectiveConfiguration {

	/**
	 * Defaults give an empty configuration with server id 0 instead of nulls.
	 */
	private Long serverId = 0L;
	private Collection<FilterBinding> filterBindings = new HashSet<>();
	private Map<String, EffectiveMapping> fieldMappings = new HashMap<>();
	private ValueMappings valueMappings = new ValueMappings();


	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	/**
	 * Returns the held collection itself, so changes made by the caller show up in this object.
	 */
	public Collection<FilterBinding> getFilterBindings() {
		return filterBindings;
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

	/**
	 * The map is keyed by squashField, so a second mapping for the same squash field replaces the
	 * first.
	 */
	public void addEffectiveMapping(String squashField, String redmineField, boolean isCustom) {
		fieldMappings.put(squashField, new EffectiveMapping(squashField, redmineField, isCustom));
	}

	public void setValueMappings(ValueMappings valueMappings) {
		this.valueMappings = valueMappings;
	}

	public ValueMappings getValueMappings() {
		return valueMappings;
	}

	/**
	 * True as soon as one non-null mapping is custom; null entries are skipped.
	 */
	public boolean hasCustomFields(){
		for (EffectiveMapping e : fieldMappings.values()){
			if (e != null && e.isCustom()){
				return true;
			}
		}
		return false;
	}

	/**
	 * Redmine field names of found mappings only, collected in a set: two squash fields mapped to
	 * the same Redmine field give one entry.
	 */
	public Set<String> getQueryFields() {
		Set<String> fields = new HashSet<>();
		for (EffectiveMapping m : fieldMappings.values()) {
			if(!m.invalid()) {
				fields.add(m.getRedmineField());
			}
		}
		return fields;
	}

	@Override
	public String toString() {
		// A fresh instance prints "{ \n\tserver : 0,\n\tfilters : [\n\t]\n\tfields : [\n\t]\n}";
		// value mappings are not printed.
		StringBuilder builder = new StringBuilder();
		builder.append("{ \n");
		builder.append("\tserver : ").append(serverId).append(",\n");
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

	public boolean hasSomeRedminefieldsNotfound() {
		for (EffectiveMapping m : fieldMappings.values()) {
			if (m.invalid()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One resolved field pair; type and items are set only through their setters or addCustomInfos
	 * and appear in toString only for custom mappings.
	 */
	public static final class EffectiveMapping {
		private String squashField;
		private String redmineField;
		private boolean isCustom;
		private String type;
		private String items;

		public EffectiveMapping() {
		}

		public EffectiveMapping(String squashField, String redmineField, boolean isCustom) {
			this.squashField = squashField;
			this.redmineField = redmineField;
			this.isCustom = isCustom;
		}

		public String getSquashField() {
			return squashField;
		}

		public void setSquashField(String squashField) {
			this.squashField = squashField;
		}

		public String getRedmineField() {
			return redmineField;
		}

		public void setRedmineField(String redmineField) {
			this.redmineField = redmineField;
		}

		public boolean isCustom() {
			return isCustom;
		}

		public boolean isNative() {
			return !isCustom;
		}

		public void setCustom(boolean custom) {
			isCustom = custom;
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

		public boolean invalid() {
			if (redmineField == null) {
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
			// Example: squash field "ref" with a null redmineField prints "{ ref : (not found -
			// invalid) }"; with redmineField "subject" and not custom it prints "{ ref : subject
			// (native) }".
			if (invalid()) {
				tostr = "{ " + this.squashField + " : (not found - invalid) }";
			} else {
				String detail = !this.isCustom ? "native"
						: "custom, type : '" + this.type + "', items : '" + this.items + "'";
				tostr = "{ " + this.squashField + " : " + this.redmineField + " (" + detail + ") }";
			}
			return tostr;
		}
	}
}

package org.bravibex.tm.plugin.telneto.domain;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * The configuration of the plug-in for a project: the Jira server (0 for none), the filters to import, the field
 * mappings (the builtin ones at least) and the YAML document that maps Jira values to Squash values.
 */
public class Configuration {

	/**
	 * 0 means no Jira server.
	 */
	private Long serverId = 0L;

	/**
	 * FilterBinding's hash is constant, so every set lookup compares with each binding in turn.
	 */
	private Collection<FilterBinding> filterBindings = new HashSet<>();

	/**
	 * A new configuration starts with the builtin mappings.
	 */
	private List<FieldMapping> fieldMappings = FieldMapping.getBuiltinMapping();

	private String yamlFieldvalueMapping = "";

	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public Collection<FilterBinding> getFilterBindings() {
		return filterBindings;
	}

	/**
	 * Copies the bindings into a set of its own: bindings equal to each other collapse to one.
	 */
	public void setFilterBindings(Collection<FilterBinding> filterBindings) {
		// A later change to the caller's collection does not reach this set. Of bindings equal to
		// each other, the first in the caller's order is kept.
		this.filterBindings = new HashSet<>(filterBindings);
	}

	public void addFilterBinding(FilterBinding binding) {
		// Ignored when an equal binding is already held.
		filterBindings.add(binding);
	}

	/**
	 * @return whether a binding equals this one: the same id, or the same project and filter
	 */
	public boolean hasFilterBinding(FilterBinding binding) {
		return findFilter(binding) != null;
	}

	/**
	 * Removes the binding equal to this one (which may be a probe that holds only an id).
	 *
	 * @return the binding removed, null for none
	 */
	public FilterBinding removeFilterBinding(FilterBinding binding) {
		FilterBinding found = findFilter(binding);
		if (found != null) {
			// Removes the stored binding found, not the probe passed in.
			filterBindings.remove(found);
		}
		return found;
	}

	public FilterBinding removeFilterBinding(String id) {
		return removeFilterBinding(FilterBinding.byId(id));
	}

	private FilterBinding findFilter(FilterBinding key) {
		// The first binding equal to the key wins, by id or by project and filter.
		for (FilterBinding binding : filterBindings) {
			if (binding.equals(key)) {
				return binding;
			}
		}
		return null;
	}

	public List<FieldMapping> getFieldMappings() {
		return fieldMappings;
	}

	public void setFieldMappings(List<FieldMapping> fieldMappings) {
		this.fieldMappings = fieldMappings;
	}

	public void addFieldMapping(FieldMapping mapping) {
		fieldMappings.add(mapping);
	}

	public void removeFieldMapping(FieldMapping mapping) {
		fieldMappings.remove(mapping);
	}

	/**
	 * @return the mapping of that Squash field, null for none
	 */
	public FieldMapping getFieldMapping(String id) {
		for (FieldMapping mapping : fieldMappings) {
			// Every mapping must have an id here.
			if (mapping.getId().equals(id)) {
				return mapping;
			}
		}
		return null;
	}

	public boolean hasFieldMapping(String id) {
		return fieldMappings.contains(FieldMapping.byId(id));
	}

	public boolean hasFieldMapping(FieldMapping mapping) {
		return fieldMappings.contains(mapping);
	}

	/**
	 * @return the YAML document of the value mappings, empty (never null) for none
	 */
	public String getYamlFieldvalueMapping() {
		// The setter may store null.
		return yamlFieldvalueMapping != null ? yamlFieldvalueMapping : "";
	}

	public void setYamlFieldvalueMapping(String yamlFieldvalueMapping) {
		this.yamlFieldvalueMapping = yamlFieldvalueMapping;
	}
}

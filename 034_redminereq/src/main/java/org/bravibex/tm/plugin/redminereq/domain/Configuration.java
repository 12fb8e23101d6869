package org.bravibex.tm.plugin.redminereq.domain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class represents the configuration of the plugin for a specified
 * project.
 * 
 *
 */
public class Configuration {

	/**
	 * 0 means no server is bound. hasServer unboxes this value, so it must never be null.
	 */
	private Long serverId = 0L;

	private Set<FilterBinding> filterBindings = new HashSet<>();
	/**
	 * Each configuration gets its own copy of the list, so adding or removing mappings leaves the
	 * builtin list untouched.
	 */
	private List<FieldMapping> fieldMappings = FieldMapping.getBuiltinMapping();
	/**
	 * Each configuration gets its own copies of the builtin links, so linking one here leaves the
	 * other configurations and the builtin links untouched.
	 */
	private List<FieldLink> fieldLinks = FieldLink.getBuiltinLink();

	private String yamlFieldvalueMapping = "";

	private Boolean allowToDeleteReq = false;

	/**
	 * Default constructor, do nothing.
	 */
	public Configuration() {
	}

	/**
	 * In addition to the default constructor, initialize the FilterBinding set and
	 * the binded server id.
	 * 
	 * @param serverId
	 * @param filterBindings
	 */
	public Configuration(Long serverId, Set<FilterBinding> filterBindings) {
		this.serverId = serverId;
		// The set is kept by reference, not copied, so later changes by the caller show up here.
		this.filterBindings = filterBindings;
	}

	/**
	 * Binded server
	 * 
	 * @return
	 */
	public Long getServerId() {
		return serverId;
	}

	/**
	 * Set the server as binded to this configuration
	 * 
	 * @param serverId
	 */
	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	/**
	 * Returns true if the configuration has a server attached to it
	 *
	 * @return whether the configuration has a server attached to it
	 */
	public boolean hasServer() {
		if (serverId != 0L) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns configured filter on the source server.
	 * 
	 * @return
	 */
	public Collection<FilterBinding> getFilterBindings() {
		return filterBindings;
	}

	/**
	 * Change the configured filters
	 * 
	 * @param filterBindings
	 */
	public void setFilterBindings(Set<FilterBinding> filterBindings) {
		this.filterBindings = filterBindings;
	}

	/**
	 * Change the configured filters
	 *
	 * @param filterBindings
	 */
	public void setFilterBindings(Collection<FilterBinding> filterBindings) {
		// Copies into a new HashSet, so the caller's collection stays independent. Entries equal
		// to each other collapse to one.
		this.filterBindings = new HashSet<>(filterBindings);
	}

	/**
	 * Add a filter to the configuration.
	 * 
	 * @param binding
	 */
	public void addFilterBinding(FilterBinding binding) {
		filterBindings.add(binding);
	}

	/**
	 * Remove the binding from the list of known bindings, returns the removed
	 * binding.
	 * 
	 * @param binding
	 * @return
	 */
	public FilterBinding removeFilterBinding(FilterBinding binding) {
		// Removes the stored instance rather than the key, because the key may be a dummy that
		// only carries an id.
		FilterBinding found = findFilter(binding);
		if (found != null) {
			filterBindings.remove(found);
			return found;
		} else {
			return null;
		}
	}

	/**
	 * Remove the binding described by {@link FilterBinding} dummy object
	 * containing only the id of the filter (hence exposing the {@link FilterBinding#byId}
	 * api). Return a reference to the removed binding.
	 * 
	 * @param id
	 * @return
	 */
	public FilterBinding removeFilterBinding(String id) {
		return removeFilterBinding(FilterBinding.byId(id));
	}

	/**
	 * Find a filter with respect to it's id, that is, retreive the filter from the
	 * internal collection.
	 * 
	 * @param key
	 * @return the {@link FilterBinding} identified with this key
	 */
	public FilterBinding findFilter(FilterBinding key) {
		Iterator<FilterBinding> iter = filterBindings.iterator();

		FilterBinding fb;

		// Returns the first stored element equal to the key, not the key itself.
		while (iter.hasNext()) {
			fb = iter.next();
			// calls a custom equality
			if (fb.equals(key)) {
				return fb;
			}
		}

		// if we're still here, no luck
		return null;
	}

	/**
	 * overload of {@link #findFilter(FilterBinding)}, more convenient
	 * 
	 * @param id
	 * @return
	 */
	public FilterBinding findFilterById(String id) {
		return findFilter(FilterBinding.byId(id));
	}

	/**
	 * return true if this configuration holds a reference to a binding identified
	 * with that id.
	 * 
	 * @param id
	 * @return
	 */
	public boolean hasFilterBinding(String id) {
		if (findFilterById(id) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * return true if this configuration holds a reference to a binding identified
	 * with that id.
	 * 
	 * @param filter
	 * @return
	 */
	public boolean hasFilterBinding(FilterBinding filter) {
		if (findFilter(filter) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * returns the configured mappings
	 * 
	 * @return
	 */
	public List<FieldMapping> getFieldMappings() {
		return fieldMappings;
	}

	/**
	 * returns the configured links
	 * 
	 * @return
	 */
	public List<FieldLink> getFieldLinks() {
		return fieldLinks;
	}

	public void setFieldMappings(List<FieldMapping> fieldMappings) {
		this.fieldMappings = fieldMappings;
	}

	public void setFieldLinks(List<FieldLink> fieldLinks) {
		this.fieldLinks = fieldLinks;
	}

	/**
	 * adds a field mapping in the configuration.
	 * 
	 * @param mapping
	 */
	public void addFieldMapping(FieldMapping mapping) {
		fieldMappings.add(mapping);
	}

	/**
	 * remove the given mapping in the configuration
	 * 
	 * @param mapping
	 */
	public void removeFieldMapping(FieldMapping mapping) {
		fieldMappings.remove(mapping);
	}

	/**
	 * set linked field to null
	 *
	 * @param link
	 */
	public void resetFieldLink(FieldLink link) {
		// Matches on the Redmine field id. Every matching link keeps its place in the list and
		// only has its Squash field cleared.
		for (FieldLink key : fieldLinks) {
			if (key.getId().equals(link.getId())) {
				key.setSquashField(null);
			}
		}
	}

	/**
	 * Removes a mapping entry with the given mappingId.
	 *
	 * @param mappingId
	 */
	public void removeFieldMapping(String mappingId) {
		// create the dummy mapping
		FieldMapping key = FieldMapping.byId(mappingId);
		// List.remove drops only the first mapping equal to the key. Equality looks at the Squash
		// field only.
		fieldMappings.remove(key);

	}

	/**
	 * Retrieve a mapping with the given id (ie the Squash field id)
	 * 
	 * @param id
	 * @return null if not found, the mapping otherwise.
	 */
	public FieldMapping getFieldMapping(String id) {
		for (FieldMapping m : fieldMappings) {
			// Every stored mapping must have a non-null Squash field, or this call throws.
			if (m.getId().equals(id)) {
				return m;
			}
		}
		// else
		return null;
	}

	/**
	 * Retrieve a link with the given id (ie the Redmine field id)
	 * 
	 * @param id
	 * @return null if not found, the link otherwise.
	 */
	public FieldLink getFieldLink(String id) {
		for (FieldLink l : fieldLinks) {
			if (l.getId().equals(id)) {
				return l;
			}
		}
		// else
		return null;
	}

	/**
	 * overloads of {@link #getFieldMapping(String)}
	 * 
	 * @param key
	 * @return
	 */
	public FieldMapping getFieldMapping(FieldMapping key) {
		// The key must not be null. Only its id is used.
		return getFieldMapping(key.getId());
	}

	/**
	 * returns true if the configuration holds a field mapping identified with this
	 * id.
	 * 
	 * @param id
	 * @return
	 */
	public boolean hasFieldMapping(String id) {
		// contains relies on equals, so only the Squash field counts. The Redmine field and locked
		// flag are ignored.
		FieldMapping key = FieldMapping.byId(id);
		return fieldMappings.contains(key);
	}

	/**
	 * returns true if the configuration holds a field mapping with that id.
	 * 
	 * @param mapping
	 * @return
	 */
	public boolean hasFieldMapping(FieldMapping mapping) {
		return fieldMappings.contains(mapping);
	}

	/**
	 * Returns the set of names of the mapped redmine fields.
	 * 
	 * @return
	 */
	public Set<String> getMappedRedmineFields() {
		// build an empty set
		Set<String> fields = new HashSet<>(fieldMappings.size());
		// fill it with the mapping elements
		for (FieldMapping mapping : fieldMappings) {
			// Mappings sharing a Redmine field give one entry.
			fields.add(mapping.getRedmineField());
		}
		return fields;
	}

	/**
	 * Returns the set of the Squash field names held by the links.
	 *
	 * @return
	 */
	public Set<String> getLinkedRedmineFields() {
		// build an empty set
		Set<String> fields = new HashSet<>(fieldLinks.size());
		// fill it with the link elements
		for (FieldLink link : fieldLinks) {
			// Links whose Squash field is unset add a single null entry to the set.
			fields.add(link.getSquashField());
		}
		return fields;
	}

	/**
	 * Return the yaml document from which the configuration of the mapping between
	 * squash values and redmine values was built (field mapping table). Returns an
	 * empty string if that field is null.
	 * 
	 * @return
	 */
	public String getYamlFieldvalueMapping() {
		// Callers never get null here, even after setYamlFieldvalueMapping(null).
		return (yamlFieldvalueMapping != null) ? yamlFieldvalueMapping : "";
	}

	/**
	 * Associate the given document as the yaml document which configures the
	 * mapping between redmine and squash values (field mapping table).
	 * 
	 * @param yamlFieldvalueMapping
	 */
	public void setYamlFieldvalueMapping(String yamlFieldvalueMapping) {
		this.yamlFieldvalueMapping = yamlFieldvalueMapping;
	}

	/**
	 * May return null if null was set.
	 */
	public Boolean getAllowToDeleteReq() {
		return allowToDeleteReq;
	}

	public void setAllowToDeleteReq(Boolean allowToDeleteReq) {
		this.allowToDeleteReq = allowToDeleteReq;
	}
}

/*
 * Reads, edits and writes back the plugin configuration of one project. Almost every edit follows
 * one cycle: load the project's Configuration from the DAO, check or change it, then hand the
 * whole object back to the DAO to store. A rejected edit throws a LocaleConfigurationException
 * before the store call is reached. Filter bindings and field mappings are kept unique, locked
 * field mappings refuse changes, and value-mapping YAML is parsed before it is stored. Every
 * public method runs in a Spring transaction and is guarded by the same permission expression.
 */
package org.bravibex.tm.plugin.redminereq.service;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.redminereq.domain.Configuration;
import org.bravibex.tm.plugin.redminereq.domain.FieldLink;
import org.bravibex.tm.plugin.redminereq.domain.FieldMapping;
import org.bravibex.tm.plugin.redminereq.domain.FilterBinding;
import org.bravibex.tm.plugin.redminereq.exceptions.LocaleConfigurationException;
import org.bravibex.tm.plugin.redminereq.helpers.ValueMappingsYamlDeserializer;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Service("squash.tm.plugin.redminereq.configurationService")
@Transactional
public class ConfigurationService {

	/**
	 * Spring Security expression: #projectId binds to the method parameter of that name, so the
	 * caller needs MANAGE_PROJECT on that project or ROLE_ADMIN.
	 */
	private static final String IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID = "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')";

	@Inject
	private PluginDao dao;

	@Inject
	ValueMappingsYamlDeserializer valueMappingsYamlDeserializer;

	@Inject
	private InternationalizationHelper inHelper;

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public Configuration getConfigurationForProject(long projectId) {
		return dao.getConfigurationForProject(projectId);
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void storeConfigurationForProject(Long projectId, Configuration config) {
		dao.storeConfigurationForProject(projectId, config);
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void setServerId(Long projectId, Long serverId) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setServerId(serverId);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void changeOptions(Long projectId, Boolean allowToDeleteReq) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setAllowToDeleteReq(allowToDeleteReq);
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void addFilter(Long projectId, FilterBinding filter) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		// Duplicates are refused with a message resolved in the current request locale.
		if (conf.hasFilterBinding(filter)) {
			throw new LocaleConfigurationException(
					inHelper.internationalize("henix.redminereq.filters.dialog.add.nonunique",
							LocaleContextHolder.getLocale()));
		}
		conf.addFilterBinding(filter);
		dao.storeConfigurationForProject(projectId, conf);
	}

	/**
	 * Private and without its own permission check; it is reached through removeFiltersById, which
	 * carries one. All removals are written in a single store call.
	 */
	private void removeFilters(Long projectId, Collection<FilterBinding> toremove) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		for (FilterBinding f : toremove) {
			conf.removeFilterBinding(f);
		}
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void removeFiltersById(Long projectId, Collection<String> filterIds) {
		// Only ids arrive here, so FilterBinding.byId builds the binding objects that are then
		// handed to Configuration for removal.
		Collection<FilterBinding> toremove = new HashSet<>();
		for (String id : filterIds) {
			FilterBinding filter = FilterBinding.byId(id);
			toremove.add(filter);
		}
		removeFilters(projectId, toremove);

	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public String updateFilterKey(Long projectId, String filterId, String newKey) {
		// Surrounding whitespace is dropped before storing, and the trimmed value is returned so
		// the caller sees what was saved; for example "  REQ " is stored and returned as "REQ".
		newKey = StringUtils.trim(newKey);
		modifyFilterAttribute(projectId, filterId, newKey, FilterBinding::setKey);
		return newKey;
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public String updateFilterFilter(Long projectId, String filterId, String newFilter) {
		newFilter = StringUtils.trim(newFilter);
		modifyFilterAttribute(projectId, filterId, newFilter, FilterBinding::setFilter);
		return newFilter;
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public String updateFilterPath(Long projectId, String filterId, String newPath) {
		newPath = StringUtils.trim(newPath);
		modifyFilterAttribute(projectId, filterId, newPath, FilterBinding::setPath);
		return newPath;
	}

	/**
	 * Shared by the three filter updaters; the setter reference passed as action decides which
	 * attribute of the binding changes.
	 */
	private void modifyFilterAttribute(Long projectId, String filterId, String newValue, AttributeModifier action) {

		Configuration conf = dao.getConfigurationForProject(projectId);

		// The binding is taken out before it changes, so the uniqueness check below compares the
		// edited binding only with the other bindings and not with itself; null means no binding
		// has this id.
		FilterBinding filter = conf.removeFilterBinding(filterId);
		if (filter == null) {
			throw new LocaleConfigurationException(
					inHelper.internationalize("henix.redminereq.filters.dialog.add.pathinvalid",
							LocaleContextHolder.getLocale()));
		} else {
			action.modify(filter, newValue);
			// If the edited binding now matches another one, the method throws before adding it
			// back, so the store call is never reached.
			if (conf.hasFilterBinding(filter)) {
				throw new LocaleConfigurationException(
						inHelper.internationalize("henix.redminereq.filters.dialog.add.nonunique",
								LocaleContextHolder.getLocale()));
			}

			conf.addFilterBinding(filter);


			dao.storeConfigurationForProject(projectId, conf);
		}

	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void addFieldMapping(Long projectId, FieldMapping mapping) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		// The error message takes the mapping's squash field as its argument.
		if (conf.hasFieldMapping(mapping)) {
			throw new LocaleConfigurationException(
					inHelper.getMessage("henix.redminereq.mappings.add.invalid", new Object[] { mapping.getSquashField() },
							"field mapping invalid",
							LocaleContextHolder.getLocale()));
		}
		conf.addFieldMapping(mapping);

		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void removeFieldMappings(Long projectId, Collection<FieldMapping> mappings) {
		Configuration conf = dao.getConfigurationForProject(projectId);

		for (FieldMapping map : mappings) {
			// Incoming mappings serve only to carry ids; the stored item is looked up by id, and
			// ids that match nothing or point to a locked mapping are skipped without error.
			FieldMapping realItem = conf.getFieldMapping(map.getId());
			if (realItem != null && !realItem.isLocked()) {
				conf.removeFieldMapping(realItem);
			}
		}
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void resetFieldLinksByIds(Long projectId, Collection<String> ids) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		for (String id : ids) {
			// Each id is resolved to its stored link and reset through the configuration; all
			// resets are written in one store call.
			FieldLink key = conf.getFieldLink(id);
			conf.resetFieldLink(key);
		}
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void removeFieldMappingsByIds(Long projectId, Collection<String> ids) {
		// Same id-to-key approach as removeFiltersById; the keys then go through
		// removeFieldMappings, which skips locked and unknown mappings.
		Collection<FieldMapping> keys = new ArrayList<>(ids.size());
		for (String id : ids) {
			FieldMapping key = FieldMapping.byId(id);
			keys.add(key);
		}
		removeFieldMappings(projectId, keys);
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void updateFieldLinkSquashField(Long projectId, String linkId, String newValue) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		FieldLink link = conf.getFieldLink(linkId);

		// An unchanged squash field returns early, so no store happens.
		if (link != null && newValue.equals(link.getSquashField())) {
			return;
		} else if (link != null) {
			link.setSquashField(newValue);
		}
		dao.storeConfigurationForProject(projectId, conf);
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void updateFieldMappingSquashField(Long projectId, String mappingId, String newValue) {

		Configuration conf = dao.getConfigurationForProject(projectId);
		FieldMapping mapping = conf.getFieldMapping(mappingId);

		// Checks run in order. An unknown id and an unchanged value end the method without
		// storing. Because the unchanged test comes before the duplicate test, keeping a mapping's
		// own name is not reported as a clash. Another mapping already using newValue, then a
		// locked mapping, each throw.
		if (mapping == null) {
			return;
		} else if (mapping.getSquashField().equals(newValue)) {
			return;
		} else if (conf.hasFieldMapping(newValue)) {
			throw new LocaleConfigurationException(
					inHelper.getMessage("henix.redminereq.mappings.add.invalid", new Object[] { newValue },
							"field mapping invalid",
							LocaleContextHolder.getLocale()));
		} else if (mapping.isLocked()) {
			throw new LocaleConfigurationException(
					"atempted to modify a locked field mapping '" + mappingId + "' !");
		} else {
			mapping.setSquashField(newValue);
			dao.storeConfigurationForProject(projectId, conf);
		}
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void updateFieldMappingRedmineField(Long projectId, String mappingId, String newValue) {
		Configuration conf = dao.getConfigurationForProject(projectId);
		FieldMapping mapping = conf.getFieldMapping(mappingId);

		// Unlike the squash-field update, there is no duplicate or unchanged check here; only a
		// locked mapping is refused.
		if (mapping.isLocked())
			throw new LocaleConfigurationException(
					"atempted to modify a locked field mapping '" + mappingId + "' !");
		else {
			mapping.setRedmineField(newValue);
			dao.storeConfigurationForProject(projectId, conf);
		}
	}

	@PreAuthorize(IS_ROLE_ADMIN_OR_HAS_PERMISSION_ON_PROJECT_ID)
	public void updateValueMappings(Long projectId, String newValueMapping) {
		// assert valid before storing
		valueMappingsYamlDeserializer.deserialize(newValueMapping);

		Configuration conf = dao.getConfigurationForProject(projectId);
		conf.setYamlFieldvalueMapping(newValueMapping);
		dao.storeConfigurationForProject(projectId, conf);
	}

	/**
	 * Setter-shaped callback: FilterBinding::setKey, ::setFilter and ::setPath fit it, so one
	 * modifyFilterAttribute serves all three updaters.
	 */
	@FunctionalInterface
	private interface AttributeModifier {
		void modify(FilterBinding filter, String value);
	}

}

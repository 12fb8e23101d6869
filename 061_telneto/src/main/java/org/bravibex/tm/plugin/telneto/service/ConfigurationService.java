/*
 * Stores and edits each project's plugin configuration. Every public operation loads the project's
 * Configuration from the DAO, changes it, and writes the whole object back with
 * storeConfigurationForProject. Callers need MANAGE_PROJECT on that project or the admin role.
 * Filter bindings must have a non-blank key and be unique, and their error messages are localized
 * to the current request locale. Field mappings marked locked are skipped on removal and refused
 * on update. Value-mapping YAML is parsed before it is stored, so text that fails to parse is
 * never saved.
 */
package org.bravibex.tm.plugin.telneto.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import jakarta.inject.Inject;

import org.apache.commons.lang.StringUtils;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.plugin.telneto.domain.Configuration;
import org.bravibex.tm.plugin.telneto.domain.FieldMapping;
import org.bravibex.tm.plugin.telneto.domain.FilterBinding;
import org.bravibex.tm.plugin.telneto.exceptions.LocalePluginValidationException;
import org.bravibex.tm.plugin.telneto.helpers.ValueMappingsYamlDeserializer;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Service("squash.tm.plugin.telneto.configurationService")
@Transactional
public class ConfigurationService {

    /**
     * Loads and stores the whole Configuration for a project id; every method here goes through
     * it.
     */
    @Inject
    private PluginDao dao;
    
    /**
     * Used only to check that value-mapping text parses; the parsed result is never kept.
     */
    @Inject 
    private ValueMappingsYamlDeserializer valueMappingsYamlDeserializer;
    
    /**
     * Turns message keys into localized text for validation errors.
     */
    @Inject
    private InternationalizationHelper inHelper;

    /*
     * ====================================================== changing basic
     * stuffs
     * ======================================================
     */

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public Configuration getConfigurationForProject(Long projectId) {

        // The DAO result is returned as is, with no copy and no null check.
        Configuration conf = dao.getConfigurationForProject(projectId);

        return conf;

    }

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void setServerId(Long projectId, Long serverId) {

        // Loads, changes and stores: the new server id is written back only through the explicit
        // storeConfigurationForProject call.
        Configuration conf = dao.getConfigurationForProject(projectId);
        conf.setServerId(serverId);
        dao.storeConfigurationForProject(projectId, conf);

    }

    /*
     * ================================================= About filters
     * ================================================
     */

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void addFilter(Long projectId, FilterBinding filter) {
        Configuration conf = dao.getConfigurationForProject(projectId);
        
        
        // Rejects a key that is null, empty or whitespace only, and does so before the duplicate
        // check.
        if (StringUtils.isBlank(filter.getKey())) {
            throw new PluginValidationException(inHelper.internationalize("henix.telneto.filters.dialog.add.projectempty",//NOSONAR
                    LocaleContextHolder.getLocale()));
        }
        
        // Duplicates are detected by Configuration's own matching rule for bindings.
        if (conf.hasFilterBinding(filter)) {
            throw new PluginValidationException(inHelper.internationalize("henix.telneto.filters.dialog.add.nonunique",//NOSONAR
                    LocaleContextHolder.getLocale()));
        }
        
        conf.addFilterBinding(filter);
        dao.storeConfigurationForProject(projectId, conf);

    }

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void removeFilters(Long projectId, Collection<FilterBinding> toremove) {

        Configuration conf = dao.getConfigurationForProject(projectId);
        // Each given binding is handed to removeFilterBinding, then a single store saves all the
        // removals together.
        for (FilterBinding f : toremove) {
            conf.removeFilterBinding(f);
        }

        dao.storeConfigurationForProject(projectId, conf);

    }

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void removeFiltersById(Long projectId, Collection<String> filterIds) {

        // FilterBinding.byId builds a lookup key from the id alone; the HashSet merges keys that
        // compare equal.
        Collection<FilterBinding> toremove = new HashSet<>();
        for (String id : filterIds) {
            FilterBinding filter = FilterBinding.byId(id);
            toremove.add(filter);
        }

        removeFilters(projectId, toremove);

    }

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public String updateFilterKey(Long projectId, String filterId, String newKey) {
        // The trimmed value is both stored and returned, so "  ABC " is saved and echoed back as
        // "ABC".
        newKey = StringUtils.trim(newKey);
        modifyFilterAttribute(projectId, filterId, newKey, FilterBinding::setKey);
        return newKey;
    }

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public String updateFilterFilter(Long projectId, String filterId, String newFilter) {

        newFilter = StringUtils.trim(newFilter);
        modifyFilterAttribute(projectId, filterId, newFilter, FilterBinding::setFilter);
        
        return newFilter;
        
    }
    
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public String updateFilterPath(Long projectId, String filterId, String newPath) {
    	
    	newPath = StringUtils.trim(newPath);
    	modifyFilterAttribute(projectId, filterId, newPath, FilterBinding::setPath);
    	
    	return newPath;
    	
    }
    
    
    private void modifyFilterAttribute(Long projectId, String filterId, String newValue, AttributeModifier action) {
    	
    	Configuration conf = dao.getConfigurationForProject(projectId);
        // The binding is taken out first so that the uniqueness check further down cannot match it
        // against itself. An unknown id gives null and raises the pathinvalid error. If any check
        // fails, the store is skipped, so the saved configuration still holds the original
        // binding.
        FilterBinding filter = conf.removeFilterBinding(filterId);
        
        if (filter==null){
        	throw new LocalePluginValidationException(inHelper.internationalize("henix.telneto.filters.dialog.add.pathinvalid", LocaleContextHolder.getLocale()));
        }
        else{
	        // The action is a setter reference such as FilterBinding::setKey, so one routine
	        // serves key, filter and path edits.
	        action.modify(filter, newValue);
	
	        // The key is checked after the change, so updateFilterKey with a blank value fails,
	        // and so does any edit to a binding whose key is already blank.
	        if (StringUtils.isBlank(filter.getKey())) {
	            throw new LocalePluginValidationException(inHelper.internationalize("henix.telneto.filters.dialog.add.projectempty", //NOSONAR
	                    LocaleContextHolder.getLocale()));
	        }
	        
	        if (conf.hasFilterBinding(filter)) {
	            throw new LocalePluginValidationException(inHelper.internationalize("henix.telneto.filters.dialog.add.nonunique", //NOSONAR
	                    LocaleContextHolder.getLocale()));
	        }
	        
	        conf.addFilterBinding(filter);
	        dao.storeConfigurationForProject(projectId, conf);
        }
    }
    
    
    
    /**
     * Lets the three filter update methods pass their setter into the shared validate-and-store
     * routine.
     */
    @FunctionalInterface
    private interface AttributeModifier{
    	
    	public void modify(FilterBinding filter, String value);
    }

    /*
     * ================================================= About field mappings
     * ================================================
     */

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void addFieldMapping(Long projectId, FieldMapping mapping) {
        Configuration conf = dao.getConfigurationForProject(projectId);
        // The error message gets the squash field as its argument and falls back to "field mapping
        // invalid" if the key has no translation.
        if (conf.hasFieldMapping(mapping)) {
            throw new PluginValidationException(inHelper.getMessage("henix.telneto.mappings.add.invalid", new Object[]{
            		mapping.getSquashField()
            }, "field mapping invalid", LocaleContextHolder.getLocale()));
        }
        conf.addFieldMapping(mapping);
        dao.storeConfigurationForProject(projectId, conf);
    }

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void removeFieldMappings(Long projectId, Collection<FieldMapping> mappings) {

        Configuration conf = dao.getConfigurationForProject(projectId);
        FieldMapping realItem;
        for (FieldMapping map : mappings) {
            // Only the id of each passed mapping matters, because the stored instance is looked
            // up. Unknown ids and locked mappings are silently left in place.
            realItem = conf.getFieldMapping(map.getId());
            if (realItem != null && ! realItem.isLocked()) {
                conf.removeFieldMapping(realItem);
            }
        }

        dao.storeConfigurationForProject(projectId, conf);

    }

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void removeFieldMappingsByIds(Long projectId, Collection<String> ids) {
        // The list is sized to the ids. Duplicate ids are kept, and each one is looked up again
        // against the current configuration.
        Collection<FieldMapping> keys = new ArrayList<>(ids.size());
        for (String id : ids) {
            FieldMapping key = FieldMapping.byId(id);
            keys.add(key);
        }
        removeFieldMappings(projectId, keys);
    }

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void updateFieldMappingSquashField(Long projectId, String mappingId, String newValue) {
        Configuration conf = dao.getConfigurationForProject(projectId);
        FieldMapping mapping = conf.getFieldMapping(mappingId);

        // Setting the current value returns early. Otherwise the uniqueness check below would find
        // this mapping's own name and reject it.
        if (mapping != null && mapping.getSquashField().equals(newValue)) {
            return;
        }

        // The uniqueness test is by squash field name: renaming onto a name another mapping
        // already uses fails.
        if (conf.hasFieldMapping(newValue)) {
            throw new PluginValidationException(inHelper.getMessage("henix.telneto.mappings.add.invalid", new Object[]{ //NOSONAR
                    newValue
            }, "field mapping invalid", LocaleContextHolder.getLocale()));
        }
        
        // The lock is checked after the uniqueness test, and its error is a plain, non-localized
        // RuntimeException.
        if (mapping.isLocked()){
        	throw new RuntimeException("atempted to modify a locked field mapping '"+mappingId+"' !");
        }

        // Changes the stored instance in place, then saves the whole configuration.
        mapping.setSquashField(newValue);
        dao.storeConfigurationForProject(projectId, conf);

    }

    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void updateFieldMappingJiraField(Long projectId, String mappingId, String newValue) {
        Configuration conf = dao.getConfigurationForProject(projectId);
        FieldMapping mapping = conf.getFieldMapping(mappingId);

        // Only the lock is checked here; no uniqueness test applies to the target field.
        if (mapping.isLocked()){
        	throw new RuntimeException("atempted to modify a locked field mapping '"+mappingId+"' !");
        }
        
        mapping.setJiraField(newValue);
        dao.storeConfigurationForProject(projectId, conf);
    }


    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void updateValueMappings(Long projectId, String newValueMapping){

        // simple check
        valueMappingsYamlDeserializer.deserialize(newValueMapping);

        // If deserialize throws, the method stops before the configuration is loaded, so nothing
        // is stored.
        Configuration conf = dao.getConfigurationForProject(projectId);

        // The raw YAML text is stored, not its parsed form.
        conf.setYamlFieldvalueMapping(newValueMapping);
        
		dao.storeConfigurationForProject(projectId, conf);

    }

}

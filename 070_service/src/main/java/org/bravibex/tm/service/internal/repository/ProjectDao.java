package org.bravibex.tm.service.internal.repository;

import org.bravibex.tm.domain.project.LibraryPluginBinding;

import org.bravibex.tm.api.plugin.PluginType;

import org.springframework.data.jpa.repository.Modifying;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.project.Project;

/**
 * findPluginForProject matches PLUGIN_TYPE with the enum's name() and reads only bindings of the
 * test case library ('T'). removeLibraryPluginBindingProperty is a native bulk delete, so entities
 * already loaded do not see it.
 */
public interface ProjectDao extends JpaRepository<Project, Long> {

	/**
	 * Ids only; an empty list when no project is bound to the template.
	 */
	@Query(value = "select PROJECT_ID from PROJECT where TEMPLATE_ID = :templateId", nativeQuery = true)
	List<Long> findAllIdsBoundToTemplate(@Param("templateId") Long templateId);

	/**
	 * @return the binding of the plug-in of this type to the project's test case library, null for none
	 */
	@Query(value = "select lpb.* from LIBRARY_PLUGIN_BINDING lpb join PROJECT p on p.TCL_ID = lpb.LIBRARY_ID "
		+ "where p.PROJECT_ID = :projectId and lpb.LIBRARY_TYPE = 'T' and lpb.PLUGIN_TYPE = :#{#pluginType.name()}",
		nativeQuery = true)
	LibraryPluginBinding findPluginForProject(@Param("projectId") Long projectId, @Param("pluginType") PluginType pluginType);

	/**
	 * Removes the settings of a plug-in binding.
	 */
	@Modifying
	@Query(value = "delete from LIBRARY_PLUGIN_BINDING_PROPERTY where PLUGIN_BINDING_ID = :bindingId", nativeQuery = true)
	void removeLibraryPluginBindingProperty(@Param("bindingId") Long bindingId);

	/** The project with what an automated execution's creation reads of it (named query of Project). */
	Project fetchForAutomatedExecutionCreation(@Param("projectId") Long projectId);
}

/*
 * Backend REST endpoints used by the configuration page of one project. The page model combines
 * the project's stored configuration, the plugin configuration page data and the project itself.
 * Nested routes query a Jira server for its projects, request types, mandatory custom fields and
 * remote issues. POST stores a configuration and DELETE removes it, both through
 * ConfigurationService.
 */
package org.bravibex.tm.plugin.workflow.automjira.controller;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.workflow.automjira.domain.Configuration;
import org.bravibex.tm.plugin.workflow.automjira.domain.ConfigurationForProject;
import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;
import org.bravibex.tm.plugin.workflow.automjira.service.ConfigurationService;
import org.bravibex.tm.service.project.GenericProjectFinder;

import workflowautomjira.com.atlassian.jira.rest.client.api.RestClientException;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.IssueType;

/**
 * Every handler inherits the {projectId} segment. Only the GET, POST and DELETE handlers on the
 * base path read it; the nested server routes match it without using it.
 */
@Controller("squash.tm.plugin.automjira.configurationController")
@RequestMapping("backend/plugin/waj/configuration/project/{projectId}")
public class ConfigurationController {

	private final ConfigurationService pluginService;

	private final GenericProjectFinder genericProjectFinder;

	public ConfigurationController(ConfigurationService pluginService, GenericProjectFinder genericProjectFinder) {
		this.pluginService = pluginService;
		this.genericProjectFinder = genericProjectFinder;
	}


	/**
	 * Builds the page model from three separate lookups; an exception thrown by any of them
	 * reaches the caller and no partial model is returned.
	 */
	@RequestMapping(method = RequestMethod.GET)
	@ResponseBody
	public ConfigPageModel getConfigForProject(@PathVariable("projectId") Long projectId) throws IOException {

		ConfigPageModel configPageModel = new ConfigPageModel();

		configPageModel.setConfigurationForProject(pluginService.getConfigurationForProject(projectId));
		configPageModel.setPluginConfiguration(pluginService.getConfigurationPage(projectId));
		configPageModel.setProject(genericProjectFinder.findById(projectId));

		return configPageModel;
	}

	@GetMapping("/server/{serverId}/projects")
	@ResponseBody
	public Iterable<BasicProject> getProjectByIdServer(@PathVariable("serverId") Long serverId) throws IOException {

		Iterable<BasicProject> listProjects = null;

		// A serverId of 0 means no server is chosen, so an empty project list is built without
		// calling the service with that id. For example, /server/0/projects gets the empty list,
		// while /server/3/projects queries server 3.
		if(serverId != 0){
			listProjects = pluginService.getProjectByIdServer(serverId);
		}
		else{
			listProjects= pluginService.initEmptyListProjectsJira();
		}

		return listProjects;
	}

	@GetMapping("/server/{serverId}/projects/{projectKey}/request-types")
	@ResponseBody
	public List<IssueType> getRequestTypeByIdServer(@PathVariable("projectKey") String projectKey,
											  @PathVariable("serverId") Long serverId) throws IOException {
		List<IssueType> listRequestType;

		// With a null key an empty request type list is built instead of querying the server.
		if(projectKey != null){
		listRequestType = pluginService.getRequestTypesByProject(projectKey,serverId);
		}
		else{
			listRequestType = pluginService.initEmptyListRequestType();
		}

		return listRequestType;
	}

	@GetMapping("/server/{serverId}/projects/{projectKey}/issueType/{issueTypeId}/mandatoryCufs")
	@ResponseBody
	public List<CustomFieldInfo> getMandatoryCufsForIssueType(@PathVariable("projectKey") String projectKey,
															  @PathVariable("serverId") Long serverId,
															  @PathVariable("issueTypeId") Long issueTypeId) {

		// Mandatory custom fields for one issue type of one Jira project on the given server,
		// returned as the service gives them.
		List<CustomFieldInfo> mapIssueTypeWithMandatoryCuf = pluginService.getMandatoryCustomFieldsByIssueTypeId(projectKey,issueTypeId,serverId);

		return mapIssueTypeWithMandatoryCuf;
	}

	@GetMapping("/server/{serverId}/remoteIssue/{remoteIssueKey}")
	@ResponseBody
	public boolean remoteIssueExist(@PathVariable("remoteIssueKey") String remoteIssueKey,
																@PathVariable("serverId") Long serverId) throws RestClientException {
		// An issue counts as existing when the service returns a non-null key; a
		// RestClientException from the lookup reaches the caller.
		if (pluginService.getRemoteIssueKey(remoteIssueKey, serverId)!=null){
			return true;
		}

		return false;
	}

	@RequestMapping(method = RequestMethod.POST)
	@ResponseBody
	public void configurePlugin(@PathVariable("projectId") Long projectId, @RequestBody ConfigurationForProject configForProject) throws JsonProcessingException {
		pluginService.configurePlugin(projectId, configForProject);
	}

	@RequestMapping(method = RequestMethod.DELETE)
	@ResponseBody
	public void removeConfigurationPlugin(@PathVariable("projectId") Long projectId) {
		pluginService.removeConfigurationPlugin(projectId);

	}



	/**
	 * JSON body of the GET endpoint. Jackson writes one property per getter, so a field without a
	 * getter would not appear in the response.
	 */
	static class ConfigPageModel {

		private GenericProject project;

		private Configuration pluginConfiguration;

		private ConfigurationForProject configurationForProject;

		public GenericProject getProject() {
			return project;
		}

		public void setProject(GenericProject project) {
			this.project = project;
		}

		public Configuration getPluginConfiguration() {
			return pluginConfiguration;
		}

		public void setPluginConfiguration(Configuration pluginConfiguration) {
			this.pluginConfiguration = pluginConfiguration;
		}

		public ConfigurationForProject getConfigurationForProject() {
			return configurationForProject;
		}

		public void setConfigurationForProject(ConfigurationForProject configurationForProject) {
			this.configurationForProject = configurationForProject;
		}
	}
}

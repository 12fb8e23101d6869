/*
 * Declares the service contract for configuring the automation workflow plugin on a project. It
 * covers reading and storing its ConfigurationForProject and turning bug trackers into
 * RestThirdPartyServer values. It also lists Jira projects, issue types and mandatory custom
 * fields from a server, fetches an issue, and adds or removes the project's synchronisation and
 * configuration.
 */
package org.bravibex.tm.plugin.workflow.automjira.service;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.workflow.automjira.domain.Configuration;
import org.bravibex.tm.plugin.workflow.automjira.domain.ConfigurationForProject;
import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;
import org.bravibex.tm.plugin.workflow.automjira.domain.RestThirdPartyServer;

import workflowautomjira.com.atlassian.jira.rest.client.api.RestClientException;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.IssueType;

public interface ConfigurationService {

	Configuration getConfigurationPage(Long projectId) throws IOException;
	
	ConfigurationForProject getConfigurationForProject(Long projectId) throws IOException;
	
	void configurePlugin(Long projectId, ConfigurationForProject confForProject) throws JsonProcessingException ;
	
	Collection<RestThirdPartyServer> toRestServers(List<BugTracker> bugTrackers);
	
	/**
	 * Builds a list from a raw string map of settings and may throw IOException.
	 */
	List<IssueType> initListRequestType(Map<String, String> conf) throws IOException ;
	
	List<BasicProject> initListProjects(Map<String, String> conf) throws IOException ;
	
	List<BasicProject> initEmptyListProjectsJira ();
	
	List<IssueType>  initEmptyListRequestType ();
	
	/**
	 * Failures of the Jira REST client reach the caller as RestClientException.
	 */
	List<BasicProject> getProjectByIdServer(Long serverId) throws RestClientException;
	
	List<IssueType>getRequestTypesByProject(String projectKey, Long serverId) throws IOException;
	
	void removeConfigurationPlugin (Long projectId);
	
	/**
	 * Returns the whole Issue for the given key on the given server, not just its key.
	 */
	Issue getRemoteIssueKey(String remoteIssueKey, Long serverId) throws RestClientException;
	
	void addRemoteSynchronisation (Long projectId, Map<String, String> confAutomation);
	
	List<CustomFieldInfo> getMandatoryCustomFieldsByIssueTypeId(String issueTypeId, Long projectId, Long serverId);
	
}

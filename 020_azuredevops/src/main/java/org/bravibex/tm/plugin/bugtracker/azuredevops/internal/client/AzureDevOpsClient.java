package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.AzureField;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.ConnectionData;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.FieldDetails;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.FileUploadResponse;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.GenericListResponse;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Layout;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Nodes;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Process;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Project;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Tag;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Team;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.TeamMember;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Template;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItem;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItemPath;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItemType;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.WorkItemDefinition;

/**
 * The Azure DevOps REST calls of the connector. A project is named by its path, {@code <organization>/<project>};
 * {@link #init} comes before any call.
 */
public interface AzureDevOpsClient {

	void init(BugTracker bugTracker, Credentials credentials);

	/**
	 * Takes an organization name alone, not a project path.
	 */
	ConnectionData getConnectionData(String organizationName);

	GenericListResponse<Project> findAllProjects(String organizationName);

	/**
	 * projectPath is <organization>/<project>, as for every other projectPath parameter.
	 */
	Project findProject(String projectPath);

	/**
	 * processTemplateTypeId is what getProjectProcessTemplateTypeId returns for a project.
	 */
	GenericListResponse<WorkItemType> getWorkItemTypes(String organizationName, String processTemplateTypeId);

	/**
	 * @return the id of the process that the project follows
	 */
	String getProjectProcessTemplateTypeId(String projectPath, String projectId);

	Process getProcess(String organizationName, String processId);

	WorkItem createWorkItem(WorkItemDefinition definition);

	/**
	 * @return the work items of the project with these ids, leaving out those that cannot be read
	 */
	GenericListResponse<WorkItem> findWorkItems(String projectPath, List<String> ids);

	/**
	 * teams is as returned by getTeams. A person in several teams appears once, since TeamMember
	 * equality is by unique name.
	 */
	Set<TeamMember> findTeamMembers(String projectPath, GenericListResponse<Team> teams);

	GenericListResponse<Team> getTeams(String projectPath);

	/**
	 * @return the tags of all the projects of the project's organization, once each by name
	 */
	List<Tag> findAllTags(String projectPath);

	/**
	 * Takes organization and project separately, unlike the methods that take a project path.
	 */
	GenericListResponse<Tag> findProjectTags(String organizationName, String projectName);

	Nodes getProjectAreas(String projectPath);

	Nodes getProjectIterations(String projectPath);

	/**
	 * @return the details of the given fields, in their order
	 */
	List<FieldDetails> getFieldDetails(String organizationName, String projectName, List<AzureField> witFields);

	List<AzureField> getWorkItemTypeFields(String organizationName, String projectName, String workItemType);

	/**
	 * Reads the values allowed by a pick list field of a work item type within a process, each
	 * named by its reference name.
	 */
	List<String> findPickListValues(String organizationName, String processTemplateTypeId, String witRefName, String fieldRefName);

	/**
	 * The url of the result is what linkAttachmentToWorkItem takes in its list.
	 */
	FileUploadResponse uploadFile(WorkItemPath workItemPath, File tempFile) throws IOException;

	/**
	 * urls come from uploadFile results. Several attachments can be linked in one call.
	 */
	void linkAttachmentToWorkItem(List<String> urls, WorkItemPath workItemPath);

	Layout getLayout(String organizationName, String processId, String witRefName);

	GenericListResponse<Template> getTemplates(String organizationName, String projectId, String teamIdOrName);

	/**
	 * The list from getTemplates carries no field values, so this fetches one template with its
	 * fields.
	 */
	Template getTemplate(String organizationName, String projectId, String teamIdOrName, String templateId);
}

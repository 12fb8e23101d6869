package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.CustomizationType;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Process;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Project;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItemType;

/**
 * What the report form of a project is built from: the project, its process (and the system process that it derives
 * from) and its work item types, each with its fields.
 */
public class ProjectReferentialData {

	public final String organizationName;

	public final Project project;

	public final String processTemplateTypeId;

	public final List<WorkItemType> workItemTypes;

	/** whether the project follows a process of Azure DevOps itself, whose forms have no layout to read */
	public final boolean isSystemProcess;

	public final String rootProcessName;

	public ProjectReferentialData(String organizationName, Project project, String processTemplateTypeId,
		List<WorkItemType> workItemTypes, Process process, Process rootProcess) {
		this.organizationName = organizationName;
		this.project = project;
		this.processTemplateTypeId = processTemplateTypeId;
		this.workItemTypes = workItemTypes;
		// Tested on the project's own process, not the root one: an inherited process is not a
		// system process even though it derives from one.
		this.isSystemProcess = CustomizationType.SYSTEM.value.equals(process.getCustomizationType());
		// Both process and rootProcess are dereferenced here, so neither may be null.
		this.rootProcessName = rootProcess.getName();
	}

	/**
	 * @return the path of the project, {@code <organization>/<project>}
	 */
	public String getProjectPath() {
		// Same form as WorkItemPath.getProjectPath, built from the project's name.
		return organizationName + "/" + project.getName();
	}
}

package org.bravibex.tm.service.pivot.projectimporter.pivotimporter;

import java.util.Set;

import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.infolist.InfoListProjectBindingType;

/** What an import needs to know of its target project. */
public interface ProjectPivotImporterService {

	/** The libraries (requirement, test case, campaign) of the project that hold something. */
	Set<EntityType> nonEmptyWorkspaces(Long projectId);

	/** The roles whose info list may change: those whose items nothing of the given workspaces uses. */
	Set<InfoListProjectBindingType> rebindableInfoListTypes(Set<EntityType> nonEmptyWorkspaces);
}

package org.bravibex.tm.service.remotesynchronisation;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_GROUP;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtenderType;
import org.bravibex.tm.exception.RequiredFieldException;
import org.bravibex.tm.exception.sync.PathAlreadyInUseException;
import org.bravibex.tm.exception.sync.PathContainsASprintGroupException;
import org.bravibex.tm.exception.sync.PathValidationDomainException;
import org.bravibex.tm.service.internal.campaign.CampaignLibraryTree;
import org.bravibex.tm.service.internal.repository.hibernate.HibernateRequirementLibraryNodeDao;

/**
 * Checks where a new synchronisation of a project puts its requirements, and its sprints: a path of folder names
 * below the project (none of them empty), which no other synchronisation uses, and where the sprint group is not
 * below another sprint group.
 */
@Service
@Transactional(readOnly = true)
public class RemoteSynchronisationService {

	public static final String SYNCHRONISATION_PATH = "synchronisationPath";

	public static final String SPRINT_SYNCHRONISATION_PATH = "sprintSynchronisationPath";

	private final DSLContext dsl;

	private final HibernateRequirementLibraryNodeDao requirementNodeDao;

	private final CampaignLibraryTree campaignTree;

	public RemoteSynchronisationService(DSLContext dsl, HibernateRequirementLibraryNodeDao requirementNodeDao,
		CampaignLibraryTree campaignTree) {
		this.dsl = dsl;
		this.requirementNodeDao = requirementNodeDao;
		this.campaignTree = campaignTree;
	}

	/**
	 * Fails where the path is missing, is no path, or is the target folder of another synchronisation.
	 */
	public void validatePathForRequirementSync(String projectName, String path) {
		// Only the path's form is checked here; the names themselves are not used.
		names(path, SYNCHRONISATION_PATH);
		// A path whose folder does not exist yet passes.
		Long folderId = requirementNodeDao.findNodeIdByPath(PathUtils.appendPathToProjectName(projectName, path));
		// Only a folder that is the TARGET of another synchronisation blocks; extenders of other
		// types on it do not.
		if (folderId != null && dsl.fetchExists(REQUIREMENT_FOLDER_SYNC_EXTENDER, REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID.eq(folderId),
			REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE.eq(RequirementFolderSyncExtenderType.TARGET.name()))) {
			throw new PathAlreadyInUseException(SYNCHRONISATION_PATH);
		}
	}

	/**
	 * Fails where the path is missing, is no path, passes through a sprint group, or ends at the sprint group of
	 * another synchronisation.
	 */
	public void validatePathForSprintSync(String projectName, String path) {
		List<String> names = names(path, SPRINT_SYNCHRONISATION_PATH);
		Long projectId = dsl.select(PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.NAME.eq(projectName)).fetchAny(PROJECT.PROJECT_ID);
		// Starts null, so the first name is looked up at the top level of the project's campaign
		// library.
		Long parentId = null;
		// Every name but the last must be a campaign folder and none a sprint group, since a
		// sprint group may not sit below another. For a/b/c, a and b are walked as folders and c
		// is looked up as the group. A single name skips the loop.
		for (String name : names.subList(0, names.size() - 1)) {
			if (campaignTree.findChild(projectId, parentId, name, SPRINT_GROUP, SPRINT_GROUP.CLN_ID) != null) {
				throw new PathContainsASprintGroupException(SPRINT_SYNCHRONISATION_PATH);
			}
			parentId = campaignTree.findChild(projectId, parentId, name, CAMPAIGN_FOLDER, CAMPAIGN_FOLDER.CLN_ID);
			// Once a folder is missing, nothing deeper in the path exists, so nothing can clash.
			if (parentId == null) {
				return;
			}
		}
		// An existing group at the end is refused only when a synchronisation already owns it.
		Long groupId = campaignTree.findChild(projectId, parentId, names.getLast(), SPRINT_GROUP, SPRINT_GROUP.CLN_ID);
		if (groupId != null && dsl.fetchExists(SPRINT_GROUP, SPRINT_GROUP.CLN_ID.eq(groupId), SPRINT_GROUP.REMOTE_SYNCHRONISATION_ID.isNotNull())) {
			throw new PathAlreadyInUseException(SPRINT_SYNCHRONISATION_PATH);
		}
	}

	/**
	 * A blank path fails as missing, and a blank name within it fails as an invalid path.
	 */
	private static List<String> names(String path, String field) {
		if (StringUtils.isBlank(path)) {
			throw new RequiredFieldException(field);
		}
		// Splits on '/' not preceded by a backslash, so a\/b/c gives a\/b and c before unescaping.
		// The limit of -1 keeps trailing empty names, so "a/" and "a//b" both fail below.
		List<String> names = Arrays.stream(path.split("(?<!\\\\)/", -1)).map(PathUtils::unescapePathPartSlashes).toList();
		if (names.stream().anyMatch(StringUtils::isBlank)) {
			throw new PathValidationDomainException(field);
		}
		return names;
	}
}

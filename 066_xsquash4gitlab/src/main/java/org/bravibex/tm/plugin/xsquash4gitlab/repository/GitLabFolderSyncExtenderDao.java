/*
 * Reads requirement-folder sync-extender rows with jOOQ and maps one matching row into a
 * RequirementFolderSyncExtenderDto. Both lookups filter by remote synchronisation id and by the
 * TYPE column, which holds the extender type's enum name.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.repository;

import jakarta.inject.Inject;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtenderType;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.RequirementFolderSyncExtenderDto;

@Repository
public class GitLabFolderSyncExtenderDao {
	/**
	 * Field-injected jOOQ context shared by both queries.
	 */
	@Inject
	private DSLContext dsl;

	/**
	 * Finds the TARGET-type row for the synchronisation.
	 */
	public RequirementFolderSyncExtenderDto findRootReqFolderByRemoteSynchronisationId(Long remoteSynchronisationId) {
		// The key column is aliased to ID so it maps onto the DTO's id. fetchOneInto gives null
		// when nothing matches and throws when more than one row matches.
		return dsl
			.select(
				Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID.as("ID"),
				Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID,
				Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID)
			.from(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER)
			.where(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
			.and(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE.eq(RequirementFolderSyncExtenderType.TARGET.name()))
			.fetchOneInto(RequirementFolderSyncExtenderDto.class);
	}

	/**
	 * Finds the SPRINT-type row whose remote folder id equals the given sprint id.
	 */
	public RequirementFolderSyncExtenderDto findSprintReqFolderByRemoteSyncIdAndRemoteSprintId(Long remoteSynchronisationId, String remoteSprintId) {
		return dsl
			.select(
				Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID.as("ID"),
				Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID,
				Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID)
			.from(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER)
			.where(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
			.and(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE.eq(RequirementFolderSyncExtenderType.SPRINT.name())
				.and(Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID.eq(remoteSprintId)))
			.fetchOneInto(RequirementFolderSyncExtenderDto.class);
	}
}

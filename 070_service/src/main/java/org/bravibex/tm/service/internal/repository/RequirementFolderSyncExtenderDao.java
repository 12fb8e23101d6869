package org.bravibex.tm.service.internal.repository;

import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.jooq.Record4;
import org.jooq.SelectConditionStep;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtenderType;
import org.bravibex.tm.service.internal.requirement.dto.RequirementFolderSyncExtenderDto;

/** The folders that synchronisations bind to remote items (REQUIREMENT_FOLDER_SYNC_EXTENDER). */
@Repository
public class RequirementFolderSyncExtenderDao {

	private final DSLContext dsl;

	public RequirementFolderSyncExtenderDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	/** The root folder of a synchronisation (its TARGET row), or null. */
	public RequirementFolderSyncExtenderDto findRootReqFolderByRemoteSynchronisationId(Long remoteSynchronisationId) {
		// fetchOne gives null when there is no TARGET row, and fails when the synchronisation has
		// more than one.
		return select(remoteSynchronisationId, RequirementFolderSyncExtenderType.TARGET)
			.fetchOne(row -> new RequirementFolderSyncExtenderDto(row.value1(), row.value2(), row.value3(), row.value4()));
	}

	/** The folders of the synchronisation's sprints among the remote ids, by remote id. */
	public Map<String, RequirementFolderSyncExtenderDto> findSprintReqFolderByRemoteSyncIdAndRemoteSprintId(
		Long remoteSynchronisationId, Collection<String> remoteSprintIds) {
		// Collectors.toMap throws if two SPRINT rows of the synchronisation share a remote folder
		// id; unknown remote ids are absent from the map.
		return select(remoteSynchronisationId, RequirementFolderSyncExtenderType.SPRINT)
			.and(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID.in(remoteSprintIds))
			.fetch(row -> new RequirementFolderSyncExtenderDto(row.value1(), row.value2(), row.value3(), row.value4()))
			.stream()
			.collect(Collectors.toMap(RequirementFolderSyncExtenderDto::remoteFolderId, Function.identity()));
	}

	/**
	 * Both lookups share this filter. The type is stored by its enum name. The columns come in the
	 * order the Dto constructor takes them: extender id, synchronisation id, folder id, remote
	 * folder id.
	 */
	private SelectConditionStep<Record4<Long, Long, Long, String>> select(Long remoteSynchronisationId,
		RequirementFolderSyncExtenderType type) {
		return dsl.select(REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID,
				REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID,
				REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID, REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID)
			.from(REQUIREMENT_FOLDER_SYNC_EXTENDER)
			.where(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId))
			.and(REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE.eq(type.name()));
	}
}

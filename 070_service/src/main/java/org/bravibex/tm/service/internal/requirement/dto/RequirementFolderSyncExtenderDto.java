package org.bravibex.tm.service.internal.requirement.dto;

/** A row of REQUIREMENT_FOLDER_SYNC_EXTENDER: the folder that stands for a remote item of a synchronisation. */
public record RequirementFolderSyncExtenderDto(Long id, Long remoteSynchronisationId, Long requirementFolderId,
	String remoteFolderId) {
}

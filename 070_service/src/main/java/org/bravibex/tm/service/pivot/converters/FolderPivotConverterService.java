/*
 * Declares conversions between FolderPivot and folder domain objects, and from jOOQ folder records
 * to FolderPivot. The generic pivotToFolder returns whatever type E the caller needs, as long as
 * it is a tree node, bound entity, attachment holder and auditable.
 */
package org.bravibex.tm.service.pivot.converters;

import org.jooq.Record;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.attachment.AttachmentHolder;
import org.bravibex.tm.domain.audit.AuditableMixin;
import org.bravibex.tm.domain.campaign.SprintGroup;
import org.bravibex.tm.domain.customfield.BoundEntity;
import org.bravibex.tm.domain.library.TreeNode;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtender;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.service.internal.dto.pivotdefinition.FolderPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.requirementworkspace.RequirementFolderSyncExtenderPivot;

public interface FolderPivotConverterService {

	<E extends TreeNode & BoundEntity & AttachmentHolder & AuditableMixin> E pivotToFolder(FolderPivot pivot);
	/**
	 * SprintGroup has its own conversion instead of going through pivotToFolder.
	 */
	SprintGroup pivotToSprintGroup(FolderPivot pivot);

	/**
	 * Builds a FolderPivot from only an entity type and an id, with no record.
	 */
	FolderPivot generateMainFolderNonProjectEntity(EntityType entityType, Long id);

	FolderPivot generatedFolderRecordToFolderPivot(Record record, EntityType entityType);

	FolderPivot folderRecordToFolderPivot(Record folderRecord, EntityType entityType);

	RequirementFolderSyncExtender pivotToSyncExtender(String archiveVersionPrefix, RequirementFolderSyncExtenderPivot pivot, RemoteSynchronisation remoteSynchronisation);
}

/*
 * Declares conversions between the pivot DTOs of project import and export and the
 * administration-level domain objects. These cover custom fields and their values, info lists,
 * milestones, requirement link types, projects, attachments, servers, remote synchronisations and
 * library plugin bindings. Methods named pivotTo build domain entities from parsed pivots, several
 * of them also reading PivotImportMetadata. The recordTo methods turn jOOQ records into pivots.
 * The append methods take one record and an existing pivot and return nothing, so a single
 * ProjectPivot can be filled from several rows.
 */
package org.bravibex.tm.service.pivot.converters;

import java.util.Map;
import java.util.Optional;

import org.jooq.Field;
import org.jooq.Record;
import org.bravibex.tm.domain.attachment.Attachment;
import org.bravibex.tm.domain.customfield.BoundEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AttachmentPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldValuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.DenormalizedValuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.InfoListItemPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.InfoListPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.LibraryPluginBindingPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.MilestonePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.PivotBoundEntity;
import org.bravibex.tm.service.internal.dto.pivotdefinition.ProjectPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.RemoteSynchronisationPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.RequirementLinkTypePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.ServersPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;

public interface AdminPivotConverterService {
	CustomField pivotToCustomField(CustomFieldPivot customFieldPivot);

	<E extends BoundEntity, P extends PivotBoundEntity> Map<Long, RawValue> pivotToCustomFieldValues(P pivot, E target, Map<Long, Long> customFieldIdMapping, PivotImportMetadata metadata);

	InfoList pivotToInfoList(InfoListPivot pivot);

	Milestone pivotToMilestone(MilestonePivot milestonePivot, PivotImportMetadata metadata);

	/**
	 * Returns an Optional, so a custom field value record may yield no pivot at all; the
	 * ExportCufDto is supplied alongside the record.
	 */
	Optional<CustomFieldValuePivot> recordToCustomFieldValuePivot(Record cufvRecord, ExportCufDto cuf);

	InfoListPivot recordToInfoListPivot(Record infoListRecord);

	InfoListItemPivot recordToInfoListItemPivot(Record itemRecord);

	/**
	 * The caller names which jOOQ fields hold the id and the content. The one-argument overload
	 * further down takes no such fields.
	 */
	AttachmentPivot recordToAttachmentPivot(Record attachmentRecord, Field<Long> idField, Field<String> contentField);

	RequirementVersionLinkType pivotToRequirementVersionLinkType(RequirementLinkTypePivot requirementLinkTypePivot);

	/**
	 * archiveVersionPrefix is passed apart from the pivot, as in the folder sync extender
	 * conversion.
	 */
	Project pivotToProject(ProjectPivot pivot, String archiveVersionPrefix);

	/**
	 * The content id and attachment id are passed separately from the Attachment entity itself.
	 */
	AttachmentPivot attachmentToPivotAttachment(Attachment attachment, Long contentId, Long idAttachment);

	AttachmentPivot recordToAttachmentPivot(Record attachmentRecord);

	ProjectPivot recordToProjectPivot(Record projectRecord);

	/**
	 * Returns nothing, so its only effect is on the projectPivot passed in; the bug tracker and
	 * custom field binding variants follow the same pattern.
	 */
	void appendMilestoneBinding(Record milestoneRecord, ProjectPivot projectPivot);

	void appendBugtrackerBinding(Record bugTrackerRecord, ProjectPivot projectPivot);

	MilestonePivot recordToMilestonePivot(Record milestoneRecord);

	void appendCustomFieldBinding(Record cufBindingRecord, ProjectPivot projectPivot);

	RequirementLinkTypePivot recordToRequirementLinkTypePivot(Record linkTypeRecord);

	ServersPivot recordToServerPivot(Record serversRecord);

	RemoteSynchronisationPivot recordToRemoteSynchronisationPivot(Record remoteSynchronisationRecord);

	LibraryPluginBindingPivot recordToLibraryPluginBindingPivot(Record record);

	/**
	 * Like the project append methods, this receives an existing binding pivot to update from a
	 * further record instead of returning a new one.
	 */
	void appendLibraryPluginBindingProperty(Record record, LibraryPluginBindingPivot testCaseLibraryPluginBinding);

	/**
	 * The caller passes the jOOQ field from which the value is read.
	 */
	DenormalizedValuePivot toDenormalizedValuePivot(Record cufRecord, Field<String> value);
}

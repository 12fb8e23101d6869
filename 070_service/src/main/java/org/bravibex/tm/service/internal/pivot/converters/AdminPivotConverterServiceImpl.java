package org.bravibex.tm.service.internal.pivot.converters;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;
import static org.bravibex.tm.jooq.domain.Tables.DENORMALIZED_FIELD_VALUE;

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
import org.bravibex.tm.service.pivot.converters.AdminPivotConverterService;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.customfield.InputType;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;

/**
 * Builds the administration parts of pivot objects from export rows: attachments, custom
 * field values and their denormalized copies. The other conversions have no caller in the build yet and refuse.
 */
@Service
public class AdminPivotConverterServiceImpl implements AdminPivotConverterService {

	private static final String CUSTOM_FIELD_BASE_PIVOT_ID = "CF";

	/** Reads the columns of AbstractSlicedPivotDao#getAttachmentFields; the content is stored under the attachment's id. */
	@Override
	public AttachmentPivot recordToAttachmentPivot(Record attachmentRecord) {
		return recordToAttachmentPivot(attachmentRecord, ATTACHMENT.ATTACHMENT_ID, ATTACHMENT.NAME);
	}

	/** Here the content field is the attachment's name. */
	@Override
	public AttachmentPivot recordToAttachmentPivot(Record attachmentRecord, Field<Long> idField, Field<String> contentField) {
		AttachmentPivot pivot = new AttachmentPivot();
		pivot.setName(attachmentRecord.get(contentField));
		pivot.setZipImportFileName(String.valueOf(attachmentRecord.get(idField)));
		return pivot;
	}

	@Override
	public Optional<CustomFieldValuePivot> recordToCustomFieldValuePivot(Record cufvRecord, ExportCufDto cuf) {
		Field<?> column = cufvRecord.field(cuf.columnName());
		if (column == null) {
			return Optional.empty();
		}
		String value = cufvRecord.get(column, String.class);
		if (value == null) {
			return Optional.empty();
		}
		CustomFieldValuePivot pivot = new CustomFieldValuePivot();
		pivot.setCufId(AbstractPivotObject.getPivotId(CUSTOM_FIELD_BASE_PIVOT_ID, cuf.cufId()));
		pivot.setValue(value);
		return Optional.of(pivot);
	}

	@Override
	public CustomField pivotToCustomField(CustomFieldPivot customFieldPivot) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public <E extends BoundEntity, P extends PivotBoundEntity> Map<Long, RawValue> pivotToCustomFieldValues(P pivot, E target, Map<Long, Long> customFieldIdMapping, PivotImportMetadata metadata) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public InfoList pivotToInfoList(InfoListPivot pivot) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public Milestone pivotToMilestone(MilestonePivot milestonePivot, PivotImportMetadata metadata) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public InfoListPivot recordToInfoListPivot(Record infoListRecord) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public InfoListItemPivot recordToInfoListItemPivot(Record itemRecord) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public RequirementVersionLinkType pivotToRequirementVersionLinkType(RequirementLinkTypePivot requirementLinkTypePivot) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public Project pivotToProject(ProjectPivot pivot, String archiveVersionPrefix) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public AttachmentPivot attachmentToPivotAttachment(Attachment attachment, Long contentId, Long idAttachment) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public ProjectPivot recordToProjectPivot(Record projectRecord) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public void appendMilestoneBinding(Record milestoneRecord, ProjectPivot projectPivot) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public void appendBugtrackerBinding(Record bugTrackerRecord, ProjectPivot projectPivot) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public MilestonePivot recordToMilestonePivot(Record milestoneRecord) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public void appendCustomFieldBinding(Record cufBindingRecord, ProjectPivot projectPivot) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public RequirementLinkTypePivot recordToRequirementLinkTypePivot(Record linkTypeRecord) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public ServersPivot recordToServerPivot(Record serversRecord) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public RemoteSynchronisationPivot recordToRemoteSynchronisationPivot(Record remoteSynchronisationRecord) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public LibraryPluginBindingPivot recordToLibraryPluginBindingPivot(Record record) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public void appendLibraryPluginBindingProperty(Record record, LibraryPluginBindingPivot testCaseLibraryPluginBinding) {
		throw new UnsupportedOperationException("not built yet: no caller in the build");
	}

	@Override
	public DenormalizedValuePivot toDenormalizedValuePivot(Record cufRecord, Field<String> value) {
		DenormalizedValuePivot pivot = new DenormalizedValuePivot();
		InputType inputType = InputType.valueOf(cufRecord.get(DENORMALIZED_FIELD_VALUE.INPUT_TYPE));
		pivot.setCode(cufRecord.get(DENORMALIZED_FIELD_VALUE.CODE));
		pivot.setLabel(cufRecord.get(DENORMALIZED_FIELD_VALUE.LABEL));
		pivot.setInputType(inputType);
		pivot.setPosition(cufRecord.get(DENORMALIZED_FIELD_VALUE.POSITION));
		// a tag field keeps its labels as options, which the given aggregated field joins
		String largeValue = cufRecord.get(DENORMALIZED_FIELD_VALUE.LARGE_VALUE);
		pivot.setValue(inputType == InputType.TAG ? cufRecord.get(value)
			: largeValue != null ? largeValue : cufRecord.get(DENORMALIZED_FIELD_VALUE.VALUE));
		return pivot;
	}
}

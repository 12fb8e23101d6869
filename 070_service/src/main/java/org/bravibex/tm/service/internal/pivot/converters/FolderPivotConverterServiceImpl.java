/*
 * Converts folder data between export/import pivot objects and domain folders, and builds folder
 * pivots from jOOQ records. On import, pivotToFolder picks the entity from the pivot kind and
 * copies the name and creation audit. It passes the description through CleanHtmlAspect by
 * wrapping a call to getPivotDescription or getSprintGroupPivotDescription in a closure. On
 * export, folderRecordToFolderPivot sends each record to a reader for its workspace, and a folder
 * with no ancestor is attached to its project. The generated root folder and the generated pseudo
 * folders share the id from AbstractPivotObject.getGeneratedRootFolderPivotId(hostProjectId),
 * which links the pseudo folders under that root.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jooq.Record;
import org.springframework.stereotype.Service;
import org.bravibex.tm.aspect.validation.CleanHtmlAspect;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.attachment.AttachmentHolder;
import org.bravibex.tm.domain.audit.AuditableMixin;
import org.bravibex.tm.domain.campaign.CampaignFolder;
import org.bravibex.tm.domain.campaign.SprintGroup;
import org.bravibex.tm.domain.customfield.BoundEntity;
import org.bravibex.tm.domain.library.Folder;
import org.bravibex.tm.domain.library.LibraryNode;
import org.bravibex.tm.domain.library.TreeNode;
import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtenderType;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.testcase.TestCaseFolder;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.pivotdefinition.FolderPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.requirementworkspace.RequirementFolderSyncExtenderPivot;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot;
import org.bravibex.tm.service.pivot.converters.FolderPivotConverterService;

@Service
@SuppressWarnings("unchecked")
public class FolderPivotConverterServiceImpl implements FolderPivotConverterService {
	/**
	 * Used only by pivotToSyncExtender, to report extender types it cannot map.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(FolderPivotConverterServiceImpl.class);

	// join points of the description reads that go through the clean-html aspect
	private static final JoinPoint.StaticPart FOLDER_DESCRIPTION_CALL;
	/**
	 * Both parts describe the same getDescription signature on FolderPivot, and Factory.makeJP
	 * pairs them with a new JoinPoint on every conversion.
	 */
	private static final JoinPoint.StaticPart SPRINT_GROUP_DESCRIPTION_CALL;

	static {
		// Runs once at class load, so every conversion reuses these static parts.
		Factory factory = new Factory("FolderPivotConverterServiceImpl.java", FolderPivotConverterServiceImpl.class);
		FOLDER_DESCRIPTION_CALL = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "getDescription",
				"org.bravibex.tm.service.internal.dto.pivotdefinition.FolderPivot", "", "", "", "java.lang.String"),
				85);
		SPRINT_GROUP_DESCRIPTION_CALL = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "getDescription",
				"org.bravibex.tm.service.internal.dto.pivotdefinition.FolderPivot", "", "", "", "java.lang.String"),
				95);
	}

	@Override
	public <E extends TreeNode & BoundEntity & AttachmentHolder & AuditableMixin> E pivotToFolder(FolderPivot folderPivot) {
		E folder;
		switch (folderPivot.getKind()) {
			case SPRINT_GROUP -> folder =(E) pivotToSprintGroup(folderPivot);
			case TEST_CASE_FOLDER -> folder =(E) pivotToFolder(new TestCaseFolder(), folderPivot);
			case CAMPAIGN_FOLDER -> folder =(E) pivotToFolder(new CampaignFolder(), folderPivot);
			case REQUIREMENT_FOLDER -> folder =(E) pivotToFolder(new RequirementFolder(), folderPivot);
			default -> throw new IllegalArgumentException("%s is not a valid folder type".formatted(folderPivot.getKind()));
		}
		return folder;
	}

	/**
	 * Fills a newly created folder and returns it as Folder<?>, which the public method then casts
	 * to E. Only the name, description, creator and creation date are copied; the last-modified
	 * fields on the pivot are not set here.
	 */
	private <N extends LibraryNode, F extends Folder<N> & AuditableMixin> Folder<?> pivotToFolder(F folder, FolderPivot folderPivot) {
		// library nodes
		folder.setName(folderPivot.getName());
		// the description is sanitized by the clean-html aspect
		JoinPoint joinPoint = Factory.makeJP(FOLDER_DESCRIPTION_CALL, this, folderPivot);
		// The order this, pivot, joinPoint must match the indexes 0, 1 and 2 that
		// PivotDescriptionClosure.run casts back; reordering them gives a ClassCastException.
		Object[] closureState = new Object[] {this, folderPivot, joinPoint};
		// Whatever the aspect's around advice returns is cast to String and stored, so the folder
		// holds the advice's result rather than the pivot text read directly.
		folder.setDescription((String) CleanHtmlAspect.aspectOf().aroundCleanHtmlMethodExecution(
				new PivotDescriptionClosure(closureState).linkClosureAndJoinPoint(4112)));
		// The creator and creation date come from the pivot, so imported folders keep the audit
		// values that were exported.
		folder.setCreatedBy(folderPivot.getCreatedBy());
		folder.setCreatedOn(folderPivot.getCreatedOn());
		return folder;
	}

	@Override
	public SprintGroup pivotToSprintGroup(FolderPivot folderPivot){
		SprintGroup folder = new SprintGroup();
		folder.setName(folderPivot.getName());
		// the description is sanitized by the clean-html aspect
		JoinPoint joinPoint = Factory.makeJP(SPRINT_GROUP_DESCRIPTION_CALL, this, folderPivot);
		// Same index contract as above, here read back by SprintGroupDescriptionClosure.run.
		Object[] closureState = new Object[] {this, folderPivot, joinPoint};
		folder.setDescription((String) CleanHtmlAspect.aspectOf().aroundCleanHtmlMethodExecution(
				new SprintGroupDescriptionClosure(closureState).linkClosureAndJoinPoint(4112)));
		folder.setCreatedBy(folderPivot.getCreatedBy());
		folder.setCreatedOn(folderPivot.getCreatedOn());
		return folder;
	}

	@Override
	public FolderPivot generateMainFolderNonProjectEntity(EntityType kind, Long hostProjectId) {
		FolderPivot result = new FolderPivot();

		result.setPivotId(AbstractPivotObject.getGeneratedRootFolderPivotId(hostProjectId));
		result.setName(".EXTERNAL_IMPORTED");
		result.setKind(kind);
		attachRootToProject(result, hostProjectId);

		return result;
	}

	/**
	 * Project parents use the setParentId overload with the "P" prefix, while folder parents use
	 * the plain overload.
	 */
	private void attachRootToProject(FolderPivot folderPivot, Long projectId) {
		folderPivot.setParentType(EntityType.PROJECT);
		folderPivot.setParentId(projectId, "P");
	}


	@Override
	public FolderPivot generatedFolderRecordToFolderPivot(Record record, EntityType kind) {
		final Long hostProjectId = record.get(AliasFieldPivot.HOST_PROJECT_ID);

		FolderPivot result = new FolderPivot();

		result.setPivotIdGenerated(record.get(Tables.PROJECT.PROJECT_ID), hostProjectId);
		result.setName(record.get(Tables.PROJECT.NAME));

		// the pseudo folder takes the kind of the nodes it holds, and that kind as parent type
		result.setKind(kind);
		result.setParentType(kind);
		result.setParentId(AbstractPivotObject.getGeneratedRootFolderPivotId(hostProjectId));

		return result;
	}

	@Override
	public FolderPivot folderRecordToFolderPivot(Record folderRecord, EntityType type) {
		return switch (type) {
			case TEST_CASE_FOLDER -> testCaseRecordToFolderPivot(folderRecord);
			case REQUIREMENT_FOLDER -> requirementRecordToFolderPivot(folderRecord);
			case CAMPAIGN_FOLDER -> campaignRecordToFolderPivot(folderRecord);
			default -> throw new IllegalArgumentException("Unsupported entity type: " + type);
		};
	}

	/**
	 * Name, description and audit fields come from the joined RESOURCE columns, not the node
	 * table, so the record must carry RESOURCE, RLN_RELATIONSHIP and the sync-extender columns.
	 */
	private FolderPivot requirementRecordToFolderPivot(Record requirementRecord) {
		FolderPivot pivot = new FolderPivot();

		pivot.setPivotId(requirementRecord.get(REQUIREMENT_LIBRARY_NODE.RLN_ID));
		pivot.setName(requirementRecord.get(RESOURCE.NAME));
		pivot.setKind(EntityType.REQUIREMENT_FOLDER);
		pivot.setDescription(requirementRecord.get(RESOURCE.DESCRIPTION));
		pivot.setCreatedBy(requirementRecord.get(RESOURCE.CREATED_BY));
		pivot.setCreatedOn(requirementRecord.get(RESOURCE.CREATED_ON));

		pivot.setLastModifiedBy(requirementRecord.get(RESOURCE.LAST_MODIFIED_BY));
		pivot.setLastModifiedOn(requirementRecord.get(RESOURCE.LAST_MODIFIED_ON));

		// A null ancestor means a top-level folder, whose parent becomes the project; otherwise
		// the parent is the requirement folder with that ancestor id.
		Long parentId = requirementRecord.get(RLN_RELATIONSHIP.ANCESTOR_ID);
		if (Objects.isNull(parentId)) {
			attachRootToProject(pivot, requirementRecord.get(REQUIREMENT_LIBRARY_NODE.PROJECT_ID));
		} else {
			pivot.setParentType(EntityType.REQUIREMENT_FOLDER);
			pivot.setParentId(parentId);
		}
		fillRequirementFolderSyncExtender(pivot, requirementRecord);

		return pivot;
	}

	private void fillRequirementFolderSyncExtender(FolderPivot pivot, Record requirementRecord) {
		// A null extender id means no extender row was joined, so the pivot keeps no extender and
		// the other extender columns are never read.
		if(requirementRecord.get(REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID) == null) {
			return;
		}
		RequirementFolderSyncExtenderPivot extenderPivot = new RequirementFolderSyncExtenderPivot();

		extenderPivot.setRemoteFolderId(requirementRecord.get(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID));
		extenderPivot.setRemoteFolderStatus(requirementRecord.get(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_STATUS));
		extenderPivot.setType(requirementRecord.get(REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE));
		extenderPivot.setRemoteSynchronisationId(requirementRecord.get(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID));

		pivot.setExtender(extenderPivot);
	}

	/**
	 * Same shape as the requirement reader, but every field comes from TEST_CASE_LIBRARY_NODE and
	 * there is no extender.
	 */
	private FolderPivot testCaseRecordToFolderPivot(Record testCaseRecord) {
		FolderPivot pivot = new FolderPivot();

		pivot.setPivotId(testCaseRecord.get(TEST_CASE_LIBRARY_NODE.TCLN_ID));
		pivot.setName(testCaseRecord.get(TEST_CASE_LIBRARY_NODE.NAME));
		pivot.setKind(EntityType.TEST_CASE_FOLDER);
		pivot.setDescription(testCaseRecord.get(TEST_CASE_LIBRARY_NODE.DESCRIPTION));
		pivot.setCreatedBy(testCaseRecord.get(TEST_CASE_LIBRARY_NODE.CREATED_BY));
		pivot.setCreatedOn(testCaseRecord.get(TEST_CASE_LIBRARY_NODE.CREATED_ON));

		pivot.setLastModifiedBy(testCaseRecord.get(TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_BY));
		pivot.setLastModifiedOn(testCaseRecord.get(TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_ON));

		Long parentId = testCaseRecord.get(TCLN_RELATIONSHIP.ANCESTOR_ID);
		if (Objects.isNull(parentId)) {
			attachRootToProject(pivot, testCaseRecord.get(TEST_CASE_LIBRARY_NODE.PROJECT_ID));
		} else {
			pivot.setParentType(EntityType.TEST_CASE_FOLDER);
			pivot.setParentId(parentId);
		}

		return pivot;
	}

	/**
	 * Kind and parent type come from alias columns through EntityType.valueOf, so each value must
	 * exactly match a constant name. A null value throws NullPointerException and an unknown name
	 * throws IllegalArgumentException.
	 */
	private FolderPivot campaignRecordToFolderPivot(Record campaignRecord) {
		FolderPivot pivot = new FolderPivot();

		pivot.setPivotId(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.CLN_ID));
		pivot.setName(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.NAME));
		pivot.setDescription(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.DESCRIPTION));
		pivot.setKind(EntityType.valueOf(campaignRecord.get(AliasFieldPivot.CAMPAIGN_KIND)));
		pivot.setCreatedBy(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.CREATED_BY));
		pivot.setCreatedOn(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.CREATED_ON));

		pivot.setLastModifiedBy(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_BY));
		pivot.setLastModifiedOn(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_ON));

		pivot.setParentType(EntityType.valueOf(campaignRecord.get(AliasFieldPivot.PARENT_TYPE)));

		Long parentId = campaignRecord.get(CLN_RELATIONSHIP.ANCESTOR_ID);
		// Without an ancestor the parent id is the project id with "P", but the parent type still
		// comes from the PARENT_TYPE column rather than being set to PROJECT here.
		if (parentId != null) {
			pivot.setParentId(parentId);
		} else {
			pivot.setParentId(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.PROJECT_ID), "P");
		}

		return pivot;
	}

	@Override
	public RequirementFolderSyncExtender pivotToSyncExtender(String folderPivotId, RequirementFolderSyncExtenderPivot extenderPivot, RemoteSynchronisation remoteSynchronisation) {
		RequirementFolderSyncExtender extender = new RequirementFolderSyncExtender();
		extender.setRemoteFolderId(extenderPivot.getRemoteFolderId());
		extender.setRemoteFolderStatus(extenderPivot.getRemoteFolderStatus());
		extender.setRemoteSynchronisation(remoteSynchronisation);
		try {
			RequirementFolderSyncExtenderType type = RequirementFolderSyncExtenderType.valueOf(extenderPivot.getType());
			extender.setType(type);
		} catch (IllegalArgumentException | NullPointerException e) {
			LOGGER.warn("Invalid type '{}' for requirement folder extender (folder: {}).", extenderPivot.getType(), folderPivotId);
			return null;
		}
		return extender;
	}

	/**
	 * Called by PivotDescriptionClosure.run; it ignores the converter and join point and returns
	 * the pivot description as it stands.
	 */
	static final String getPivotDescription(FolderPivotConverterServiceImpl converter, FolderPivot pivot, JoinPoint joinPoint) {
		return pivot.getDescription();
	}

	/**
	 * Called by SprintGroupDescriptionClosure.run, and works the same as getPivotDescription.
	 */
	static final String getSprintGroupPivotDescription(FolderPivotConverterServiceImpl converter, FolderPivot pivot, JoinPoint joinPoint) {
		return pivot.getDescription();
	}
}

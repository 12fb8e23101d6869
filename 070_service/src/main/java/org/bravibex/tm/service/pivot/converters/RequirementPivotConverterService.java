/*
 * Declares conversions for requirements in the pivot format. Pivots become Requirement,
 * RequirementVersion and RequirementSyncExtender, and jOOQ records become the matching pivots.
 */
package org.bravibex.tm.service.pivot.converters;

import org.jooq.Record;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.service.internal.dto.pivotdefinition.requirementworkspace.RequirementPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.requirementworkspace.RequirementSyncExtenderPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.requirementworkspace.RequirementVersionPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;

public interface RequirementPivotConverterService {
	/**
	 * A Requirement is built from its own pivot together with one version pivot, with the category
	 * InfoList resolved by the caller.
	 */
	Requirement pivotToRequirement(RequirementPivot requirementPivot,
								   RequirementVersionPivot requirementVersionPivot,
								   InfoList infoListCategory, PivotImportMetadata metadata);

	/**
	 * Converts a version on its own, for versions beyond the one passed to pivotToRequirement.
	 */
	RequirementVersion pivotToRequirementVersion(RequirementVersionPivot requirementVersionPivot,
												 InfoList infoListCategory, PivotImportMetadata metadata);

	/**
	 * Needs the remote synchronisation and bug tracker already resolved, plus a reference string
	 * passed separately from the pivot.
	 */
	RequirementSyncExtender pivotToSyncExtender(RequirementSyncExtenderPivot syncExtenderPivot,
																RemoteSynchronisation remoteSynchronisation,
																BugTracker bugTracker, PivotImportMetadata metadata, String reference);

	RequirementPivot requirementRecordToRequirementPivot(Record requirementRecord);

	RequirementVersionPivot requirementVersionRecordToRequirementVersionPivot(Record requirementVersionRecord);

	RequirementSyncExtenderPivot recordToRequirementSyncExtenderPivot(Record requirementExtenderRecord);
}

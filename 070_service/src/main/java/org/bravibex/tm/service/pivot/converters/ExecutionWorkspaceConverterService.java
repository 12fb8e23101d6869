/*
 * Declares conversions for the execution workspace of the pivot format. These cover campaigns,
 * iterations, test suites, sprints and their requirement versions, test plan items, executions and
 * their steps, exploratory sessions with events and notes, issues and denormalized field values.
 * Methods named pivotTo turn imported pivots into domain objects, some of them also reading
 * PivotImportMetadata, while the record-named methods turn jOOQ records into pivots. Several
 * conversions need objects resolved beforehand: pivotToSprintReqVersion takes the parent Sprint,
 * pivotToIssue the BugTracker, and pivotToDenormalizedFieldValue the holder id, holder type and
 * source CustomFieldValue.
 */
package org.bravibex.tm.service.pivot.converters;

import org.jooq.Record;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.bugtracker.Issue;
import org.bravibex.tm.domain.campaign.Campaign;
import org.bravibex.tm.domain.campaign.ExploratorySessionOverview;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.Sprint;
import org.bravibex.tm.domain.campaign.SprintReqVersion;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.customfield.CustomFieldValue;
import org.bravibex.tm.domain.denormalizedfield.DenormalizedFieldHolderType;
import org.bravibex.tm.domain.denormalizedfield.DenormalizedFieldValue;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.execution.ExecutionStep;
import org.bravibex.tm.domain.execution.ExploratoryExecutionEvent;
import org.bravibex.tm.domain.execution.SessionNote;
import org.bravibex.tm.service.internal.dto.pivotdefinition.DenormalizedValuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.CampaignPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.ExecutionPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.ExecutionStepPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.IssuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.IterationPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.SessionEventPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.SessionNotePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.SessionOverviewPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.SprintPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.SprintReqVersionPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.TestPlanItemPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.TestSuitePivot;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;

public interface ExecutionWorkspaceConverterService {
	Campaign pivotToCampaign(CampaignPivot campaignPivot);

	Iteration pivotToIteration(IterationPivot iterationPivot);

	TestSuite pivotToTestSuite(TestSuitePivot testSuitePivot, PivotImportMetadata metadata);

	Execution pivotToExecution(ExecutionPivot executionPivot, PivotImportMetadata metadata);

	/**
	 * Needs the id and DenormalizedFieldHolderType of the holder the value attaches to, plus the
	 * CustomFieldValue it stands for. The holder's id must therefore be known before this call.
	 */
	DenormalizedFieldValue pivotToDenormalizedFieldValue(DenormalizedValuePivot denormalizedValuePivot,
													   Long targetId, DenormalizedFieldHolderType type, CustomFieldValue fieldValue);

	ExecutionStep pivotToExecutionStep(ExecutionStepPivot executionStepPivot, PivotImportMetadata metadata);

	Issue pivotToIssue(IssuePivot executionIssuesPivot, BugTracker bugTracker);

	Sprint pivotToSprint(SprintPivot sprintPivot);

	ExploratorySessionOverview pivotToExploratorySessionOverview(SessionOverviewPivot pivot);

	/**
	 * Takes the domain Sprint rather than a SprintPivot, so the sprint has to be converted with
	 * pivotToSprint first.
	 */
	SprintReqVersion pivotToSprintReqVersion(Sprint sprint, SprintReqVersionPivot pivot);

	/**
	 * Derives the ExecutionStatus to use from the given status and the import metadata.
	 */
	ExecutionStatus getAvailableStatus(ExecutionStatus executionStatus, PivotImportMetadata metadata);

	CampaignPivot campaignRecordToCampaignPivot(Record campaignRecord);

	IterationPivot iterationRecordToIterationPivot(Record iterationRecord);

	TestSuitePivot testSuiteRecordToTestSuitePivot(Record testSuiteRecord);

	/**
	 * Session events and notes each have their own conversion, apart from
	 * pivotToExploratorySessionOverview.
	 */
	ExploratoryExecutionEvent pivotToExploratoryExecutionEvent(SessionEventPivot sessionEvent);

	SessionNote pivotToSessionNote(SessionNotePivot sessionNotePivot);

	SprintPivot sprintRecordToSprintPivot(Record sprintRecord);

	/**
	 * Reads a record but returns a SprintReqVersionPivot, unlike sprintRecordToSprintPivot just
	 * above, which reads the same kind of parameter.
	 */
	SprintReqVersionPivot sprintRecordToSprintReqVersionPivot(Record sprintRecord);

	/**
	 * This method and tpiRecordToTpiPivot below both produce TestPlanItemPivot from a jOOQ record;
	 * this one is the campaign variant.
	 */
	TestPlanItemPivot campaignTpiRecordToTpiPivot(Record iterationTpiRecord);

    TestPlanItemPivot tpiRecordToTpiPivot(Record tpiRecord);

	ExecutionPivot executionRecordToExecutionPivot(Record executionRecord);

	ExecutionStepPivot executionStepRecordToExecutionStepPivot(Record executionStepRecord);

	SessionNotePivot sessionNoteRecordToSessionNotePivot(Record sessionNoteRecord);

	SessionEventPivot exploratoryEventRecordToSessionEventPivot(Record eventRecord);

	/**
	 * Produces the pivot that pivotToIssue later turns back into an Issue once a BugTracker is
	 * available.
	 */
	IssuePivot issueRecordToIssuePivot(Record executionIssueRecord);
}

/*
 * Converts execution-workspace data in two directions. Rows read with jOOQ become pivot DTOs, and
 * pivot DTOs become new, unattached domain entities. The record-to-pivot methods read typed table
 * columns plus a few aliased string columns (parent type, parent id, test case kind, milestone and
 * suite id lists), and turn stored enum names back into enums with valueOf. The pivot-to-entity
 * methods copy fields onto fresh objects and skip null optional values, so the new object keeps
 * its starting value. The execution statuses of test suites, executions and steps pass through
 * getAvailableStatus so the import options' conversion map applies. No state is kept between
 * calls, and the only link built between entities is the Sprint handed to pivotToSprintReqVersion.
 */
package org.bravibex.tm.service.internal.pivot.converters;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_STEP;
import static org.bravibex.tm.jooq.domain.Tables.EXPLORATORY_EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXPLORATORY_EXECUTION_EVENT;
import static org.bravibex.tm.jooq.domain.Tables.EXPLORATORY_SESSION_OVERVIEW;
import static org.bravibex.tm.jooq.domain.Tables.ISSUE;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION_TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.SESSION_NOTE;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_REQ_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE;
import static org.bravibex.tm.service.internal.pivot.converters.PivotConverterHelper.convertToMilestoneIds;
import static org.bravibex.tm.service.internal.pivot.converters.PivotConverterHelper.convertToTestSuiteIds;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.BINDING_SUITE_IDS;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.MILESTONE_IDS;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.PARENT_ID;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.PARENT_TYPE;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.TC_KIND;

import java.util.Objects;
import java.util.Optional;

import org.jooq.Field;
import org.jooq.Record;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.bugtracker.Issue;
import org.bravibex.tm.domain.campaign.Campaign;
import org.bravibex.tm.domain.campaign.CampaignStatus;
import org.bravibex.tm.domain.campaign.ExploratorySessionOverview;
import org.bravibex.tm.domain.campaign.ExploratorySessionOverviewStatus;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.IterationStatus;
import org.bravibex.tm.domain.campaign.Sprint;
import org.bravibex.tm.domain.campaign.SprintReqVersion;
import org.bravibex.tm.domain.campaign.SprintReqVersionValidationStatus;
import org.bravibex.tm.domain.campaign.SprintStatus;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.customfield.CustomFieldValue;
import org.bravibex.tm.domain.denormalizedfield.DenormalizedFieldHolderType;
import org.bravibex.tm.domain.denormalizedfield.DenormalizedFieldValue;
import org.bravibex.tm.domain.denormalizedfield.DenormalizedFieldValueDto;
import org.bravibex.tm.domain.denormalizedfield.DenormalizedNumericValue;
import org.bravibex.tm.domain.denormalizedfield.DenormalizedRichValue;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.execution.ExecutionStep;
import org.bravibex.tm.domain.execution.ExploratoryExecution;
import org.bravibex.tm.domain.execution.ExploratoryExecutionEvent;
import org.bravibex.tm.domain.execution.ExploratoryExecutionEventType;
import org.bravibex.tm.domain.execution.KeywordExecution;
import org.bravibex.tm.domain.execution.ScriptedExecution;
import org.bravibex.tm.domain.execution.SessionNote;
import org.bravibex.tm.domain.execution.SessionNoteKind;
import org.bravibex.tm.domain.infolist.DenormalizedNature;
import org.bravibex.tm.domain.infolist.DenormalizedType;
import org.bravibex.tm.domain.requirement.ManagementMode;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.domain.testcase.TestCaseStatus;
import org.bravibex.tm.service.internal.dto.pivotdefinition.DenormalizedValuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.InfoListItemPivot;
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
import org.bravibex.tm.service.pivot.converters.ExecutionWorkspaceConverterService;

/**
 * Registered under an explicit bean name. The class declares no fields, so each call depends only
 * on its arguments and the one instance can serve any number of conversions.
 */
@Service(value = "ExecutionWorkspaceConverterService")
public class ExecutionWorkspaceConverterServiceImpl implements ExecutionWorkspaceConverterService {

    @Override
    public Campaign pivotToCampaign(CampaignPivot campaignPivot) {
        // Only name, description, reference, status, dates and creation audit are copied. The
        // pivot id and last-modified values are not carried onto the new Campaign.
        Campaign campaign = new Campaign();
        campaign.setName(campaignPivot.getName());

        CampaignPivot pivot = campaignPivot;
        campaign.setDescription(pivot.getDescription());

        // Reference and status are applied only when the pivot holds them, so a null in the pivot
        // leaves whatever value a new Campaign starts with instead of overwriting it with null.
        Optional.ofNullable(campaignPivot.getReference()).ifPresent(campaign::setReference);
        Optional.ofNullable(campaignPivot.getStatus()).ifPresent(campaign::setStatus);
        // Scheduled dates are copied unconditionally, so a null in the pivot becomes a null on the
        // entity.
        campaign.setScheduledEndDate(campaignPivot.getScheduledEndDate());
        campaign.setScheduledStartDate(campaignPivot.getScheduledStartDate());

        // The two auto flags and the two actual dates go through a single call rather than
        // separate setters, so the entity receives the whole actual period at once.
        campaign.setUnsafeActualPeriod(
                campaignPivot.isActualStartDateAuto(),
                campaignPivot.isActualEndDateAuto(),
                campaignPivot.getActualStartDate(),
                campaignPivot.getActualEndDate()
        );

        // Creation audit comes from the pivot, keeping the exported author and timestamp on the
        // rebuilt entity.
        campaign.setCreatedBy(campaignPivot.getCreatedBy());
        campaign.setCreatedOn(campaignPivot.getCreatedOn());
        return campaign;
    }

    @Override
    public Iteration pivotToIteration(IterationPivot iterationPivot) {
        // Same field-by-field copy as pivotToCampaign, applied to an Iteration: optional reference
        // and status, unconditional scheduled dates, one combined actual-period call and creation
        // audit.
        Iteration iteration = new Iteration();
        iteration.setName(iterationPivot.getName());

        IterationPivot pivot = iterationPivot;
        iteration.setDescription(pivot.getDescription());

        Optional.ofNullable(iterationPivot.getReference()).ifPresent(iteration::setReference);
        Optional.ofNullable(iterationPivot.getStatus()).ifPresent(iteration::setStatus);
        iteration.setScheduledEndDate(iterationPivot.getScheduledEndDate());
        iteration.setScheduledStartDate(iterationPivot.getScheduledStartDate());

        iteration.setUnsafeActualPeriod(
                iterationPivot.isActualStartDateAuto(),
                iterationPivot.isActualEndDateAuto(),
                iterationPivot.getActualStartDate(),
                iterationPivot.getActualEndDate()
        );

        iteration.setCreatedBy(iterationPivot.getCreatedBy());
        iteration.setCreatedOn(iterationPivot.getCreatedOn());
        return iteration;
    }

    @Override
    public TestSuite pivotToTestSuite(
            TestSuitePivot testSuitePivot,
            PivotImportMetadata pivotImportMetadata
    ) {
        // Status is the only field that goes through the import conversion map here. Name,
        // description and creation audit are copied as is.
        TestSuite testSuite = new TestSuite();
        testSuite.setName(testSuitePivot.getName());

        TestSuitePivot pivot = testSuitePivot;
        testSuite.setDescription(pivot.getDescription());

        // getAvailableStatus returns null only for a null status, and the Optional then skips the
        // setter. Example: if the map sends status X to Y, the suite gets Y; a status absent from
        // the map is set unchanged.
        Optional.ofNullable(getAvailableStatus(testSuitePivot.getStatus(), pivotImportMetadata))
                .ifPresent(testSuite::setExecutionStatus);

        testSuite.setCreatedBy(testSuitePivot.getCreatedBy());
        testSuite.setCreatedOn(testSuitePivot.getCreatedOn());
        return testSuite;
    }

    @Override
    public ExploratorySessionOverview pivotToExploratorySessionOverview(SessionOverviewPivot sessionOverviewPivot) {
        // The pivot status must be non-null because name() is called on it. The status is handed
        // over as its enum name string rather than as an enum value.
        ExploratorySessionOverview sessionOverview = new ExploratorySessionOverview();
        sessionOverview.setName(sessionOverviewPivot.getName());
        sessionOverview.setCharter(sessionOverviewPivot.getCharter());
        sessionOverview.setUnsafeSessionStatus(sessionOverviewPivot.getStatus().name());
        // Duration, due date and comment go through the entity's unsafe setters and are copied
        // even when null. Only the reference is guarded against null below.
        sessionOverview.setUnsafeSessionDuration(sessionOverviewPivot.getSessionDuration());
        sessionOverview.setUnsafeDueDate(sessionOverviewPivot.getDueDate());
        sessionOverview.setUnsafeComments(sessionOverviewPivot.getComment());

        Optional.ofNullable(sessionOverviewPivot.getReference()).ifPresent(sessionOverview::setReference);

        return sessionOverview;
    }

    @Override
    public ExploratoryExecutionEvent pivotToExploratoryExecutionEvent(SessionEventPivot sessionEventPivot) {
        // Author, date and event type are copied directly; the pivot id is not carried over.
        ExploratoryExecutionEvent sessionEvent = new ExploratoryExecutionEvent();
        sessionEvent.setAuthor(sessionEventPivot.getAuthor());
        sessionEvent.setDate(sessionEventPivot.getEventDate());
        sessionEvent.setEventType(sessionEventPivot.getEventType());
        return sessionEvent;
    }

    @Override
    public SessionNote pivotToSessionNote(SessionNotePivot sessionNotePivot) {
        // Content, kind, order and creation audit are copied as is, including nulls.
        SessionNote sessionNote = new SessionNote();
        sessionNote.setContent(sessionNotePivot.getContent());
        sessionNote.setKind(sessionNotePivot.getSessionNoteKind());
        sessionNote.setNoteOrder(sessionNotePivot.getNoteOrder());
        sessionNote.setCreatedBy(sessionNotePivot.getCreatedBy());
        sessionNote.setCreatedOn(sessionNotePivot.getCreatedOn());
        return sessionNote;
    }

    @Override
    public Execution pivotToExecution(ExecutionPivot executionPivot, PivotImportMetadata pivotImportMetadata) {
        // The concrete Execution subtype has to be built first, because the common fields set next
        // are written onto that instance. The test case kind inside executionPivot.getTestCase()
        // therefore has to be present.
        Execution execution = getExecution(executionPivot);
        execution.setOrder(executionPivot.getExecutionOrder());
        // The pivot's comment is stored as the execution description, the reverse of
        // executionRecordToExecutionPivot, which reads EXECUTION.DESCRIPTION into the comment.
        execution.setDescription(executionPivot.getComment());
        execution.setCreatedBy(executionPivot.getCreatedBy());
        execution.setCreatedOn(executionPivot.getCreatedOn());
        // Status is set through the unsafe setter only when getAvailableStatus returns non-null,
        // that is, when the pivot had a status.
        Optional.ofNullable(getAvailableStatus(executionPivot.getStatus(), pivotImportMetadata))
                .ifPresent(execution::setUnsafeExecutionStatus);
        // Runs last, so the test case snapshot name overwrites any name set earlier on the
        // execution.
        appendTestCaseDenormalized(execution, executionPivot.getTestCase());
        return execution;
    }

    /**
     * Copies the denormalized test case snapshot onto the execution. Name and description are
     * always written; every other field is written only when non-null.
     */
    private void appendTestCaseDenormalized(Execution execution, ExecutionPivot.TestCasePivotDenormalize testCasePivotDenormalize) {
        execution.setName(testCasePivotDenormalize.getName());

        ExecutionPivot.TestCasePivotDenormalize descriptionPivot = testCasePivotDenormalize;
        execution.setTcdescription(descriptionPivot.getDescription());

        // Dataset label and reference are optional. An execution without a dataset keeps the
        // entity's starting label.
        Optional.ofNullable(testCasePivotDenormalize.getDatasetLabel()).ifPresent(execution::setUnsafeDatasetLabel);
        Optional.ofNullable(testCasePivotDenormalize.getReference()).ifPresent(execution::setReference);

        ExecutionPivot.TestCasePivotDenormalize prerequisitePivot = testCasePivotDenormalize;
        Optional.ofNullable(prerequisitePivot.getPrerequisite()).ifPresent(execution::setPrerequisite);

        Optional.ofNullable(testCasePivotDenormalize.getStatus()).ifPresent(execution::setStatus);
        Optional.ofNullable(testCasePivotDenormalize.getImportance()).ifPresent(execution::setImportance);
        // Nature and type are rebuilt as new denormalized objects from label, code and icon name.
        // Pivots made by executionRecordToTestCasePivotDenormalize always carry these objects,
        // even when all three fields are null, so the null check only skips an object that is
        // missing entirely.
        Optional.ofNullable(testCasePivotDenormalize.getNature()).ifPresent(nature -> execution.setNature(new DenormalizedNature(
                nature.getLabel(),
                nature.getCode(),
                nature.getIconName())));
        Optional.ofNullable(testCasePivotDenormalize.getType()).ifPresent(type -> execution.setType(new DenormalizedType(
                type.getLabel(),
                type.getCode(),
                type.getIconName())));
    }

    private Execution getExecution(ExecutionPivot executionPivot) {
        // Picks the Execution subtype from the test case kind. As an enum switch expression with
        // no default, it must name every TestCaseKind constant to compile, so a new kind requires
        // a new branch here. A null kind throws before any branch is taken.
        return switch (executionPivot.getTestCase().getTestCaseKind()) {
            case STANDARD -> new Execution();
            case GHERKIN -> pivotToScriptedExecution(executionPivot);
            case KEYWORD -> new KeywordExecution();
            case EXPLORATORY -> pivotToExploratoryExecution(executionPivot);
        };
    }

    private Execution pivotToScriptedExecution(ExecutionPivot executionPivot) {
        ScriptedExecution scriptedExecution = new ScriptedExecution();
        // The script name is the test case name, the same value appendTestCaseDenormalized later
        // writes as the execution name.
        scriptedExecution.setScriptName(executionPivot.getTestCase().getName());
        return scriptedExecution;
    }

    private Execution pivotToExploratoryExecution(ExecutionPivot executionPivot) {
        ExploratoryExecution exploratoryExecution = new ExploratoryExecution();
        // Reviewed is applied only when non-null, so an exploratory row without a reviewed value
        // keeps the entity's starting state. Task division is copied even when null.
        Optional.ofNullable(executionPivot.isReviewed()).ifPresent(exploratoryExecution::setReviewed);
        exploratoryExecution.setTaskDivision(executionPivot.getTaskDivision());
        return exploratoryExecution;
    }

    @Override
    public DenormalizedFieldValue pivotToDenormalizedFieldValue(DenormalizedValuePivot denormalizedValuePivot, Long holderId, DenormalizedFieldHolderType holderType, CustomFieldValue customFieldValue) {
        // Collects the pivot's code, label, position, value and input type together with the
        // holder id, holder type and custom field value supplied by the caller. The result goes
        // into one DTO that every value class below is built from.
        DenormalizedFieldValueDto denormalizedFieldValueDto = DenormalizedFieldValueDto.builder()
                .withCustomFieldValue(customFieldValue)
                .withCode(denormalizedValuePivot.getCode())
                .withDenormalizedFieldHolderId(holderId)
                .withDenormalizedFieldHolderType(holderType)
                .withInputType(denormalizedValuePivot.getInputType())
                .withLabel(denormalizedValuePivot.getLabel())
                .withPosition(denormalizedValuePivot.getPosition())
                .withValue(denormalizedValuePivot.getValue())
                .build();

        return getDenormalizedFieldValue(denormalizedFieldValueDto);
    }

    private DenormalizedFieldValue getDenormalizedFieldValue(DenormalizedFieldValueDto denormalizedFieldValueDto) {
        // Chooses the value class from the input type. Five plain input types share the base
        // class, while rich text and numeric values get their own subclasses. Like getExecution,
        // this switch must name every input type constant to compile.
        return switch (denormalizedFieldValueDto.inputType()) {
            case PLAIN_TEXT, DROPDOWN_LIST, CHECKBOX, TAG, DATE_PICKER ->
                new DenormalizedFieldValue(denormalizedFieldValueDto);
            case RICH_TEXT -> new DenormalizedRichValue(denormalizedFieldValueDto);
            case NUMERIC -> new DenormalizedNumericValue(denormalizedFieldValueDto);
        };
    }

    @Override
    public ExecutionStep pivotToExecutionStep(
            ExecutionStepPivot executionStepPivot,
            PivotImportMetadata pivotImportMetadata
    ) {
        // Only a status present in the pivot is converted and set; otherwise the step keeps its
        // starting status.
        ExecutionStep executionStep = new ExecutionStep();
        Optional.ofNullable(getAvailableStatus(executionStepPivot.getStatus(), pivotImportMetadata))
                .ifPresent(executionStep::setExecutionStatus);

        // The denormalized step part must be non-null, since it is dereferenced here.
        // executionStepRecordToExecutionStepPivot always provides one.
        ExecutionStepPivot.StepPivotDenormalized stepPivotDenormalized = executionStepPivot.getStepPivotDenormalized();
        Optional.ofNullable(stepPivotDenormalized.getAction()).ifPresent(executionStep::setAction);

        ExecutionStepPivot.StepPivotDenormalized expectedResultPivot = executionStepPivot.getStepPivotDenormalized();
        // Expected result, like action, is written only when non-null.
        Optional.ofNullable(expectedResultPivot.getExpectedResult()).ifPresent(executionStep::setExpectedResult);

        // The comment and creation audit are copied as is. The last-executed values held by the
        // pivot are not copied onto the step.
        executionStep.setComment(executionStepPivot.getComment());
        executionStep.setCreatedBy(executionStepPivot.getCreatedBy());
        executionStep.setCreatedOn(executionStepPivot.getCreatedOn());

        return executionStep;
    }

    @Override
    public Issue pivotToIssue(IssuePivot issuePivotExport, BugTracker bugTracker) {
        // The bug tracker arrives as an already resolved object. The pivot's bugtracker pivot id
        // is not read here, so the caller must supply the matching tracker.
        Issue issue = new Issue();
        issue.setBugtracker(bugTracker);
        issue.setRemoteIssueId(issuePivotExport.getRemoteIssueId());
        issue.setAdditionalData(issuePivotExport.getAdditionalData());
        return issue;
    }

    @Override
    public Sprint pivotToSprint(SprintPivot sprintPivot) {
        // Unlike campaigns and iterations, the reference is set even when null, and the status
        // goes through getSprintStatus first.
        Sprint sprint = new Sprint();
        sprint.setName(sprintPivot.getName());
        SprintPivot pivot = sprintPivot;
        sprint.setDescription(pivot.getDescription());
        sprint.setReference(sprintPivot.getReference());
        sprint.setStatus(getSprintStatus(sprintPivot));
        sprint.setStartDate(sprintPivot.getStartDate());
        sprint.setEndDate(sprintPivot.getEndDate());
        sprint.setCreatedBy(sprintPivot.getCreatedBy());
        sprint.setCreatedOn(sprintPivot.getCreatedOn());
        return sprint;
    }

    /**
     * Renames two sprint statuses and keeps the rest. Example: FUTURE becomes UPCOMING, ACTIVE
     * becomes OPEN, and any other value is returned unchanged. A null status throws in the switch.
     */
    private SprintStatus getSprintStatus(SprintPivot sprintPivot) {
        return switch (sprintPivot.getStatus()) {
            case FUTURE -> SprintStatus.UPCOMING;
            case ACTIVE -> SprintStatus.OPEN;
            default -> sprintPivot.getStatus();
        };
    }

    @Override
    public SprintReqVersion pivotToSprintReqVersion(Sprint sprint, SprintReqVersionPivot sprintReqVersionPivot) {
        // The requirement version is constructed around the given Sprint, which is the only place
        // in this class where a parent entity is linked.
        SprintReqVersion sprintReqVersion = new SprintReqVersion(sprint);
        sprintReqVersion.setName(sprintReqVersionPivot.getName());
        sprintReqVersion.setDescription(sprintReqVersionPivot.getDescription());
        sprintReqVersion.setReference(sprintReqVersionPivot.getReference());
        sprintReqVersion.setStatus(sprintReqVersionPivot.getStatus());
        sprintReqVersion.setCriticality(sprintReqVersionPivot.getCriticality());
        sprintReqVersion.setCategory(sprintReqVersionPivot.getCategory());
        // Validation status is the only optional field and is applied only when present. The
        // pivot's mode and requirement version id are not copied here.
        Optional.ofNullable(sprintReqVersionPivot.getValidationStatus()).ifPresent(sprintReqVersion::setValidationStatus);
        sprintReqVersion.setCreatedBy(sprintReqVersionPivot.getCreatedBy());
        sprintReqVersion.setCreatedOn(sprintReqVersionPivot.getCreatedOn());
        return sprintReqVersion;
    }

    /**
     * Converts the given status with the conversion map of the import options. A status with no conversion is kept as is.
     */
    @Override
    public ExecutionStatus getAvailableStatus(
            ExecutionStatus status,
            PivotImportMetadata pivotImportMetadata
    ) {
        // A null status yields null, which every caller in this class turns into "leave the status
        // unset".
        if (status == null) return null;

        // The status is its own default, so only mapped statuses change. Example: a map of {X→Y}
        // turns X into Y and leaves Z as Z. Both the pivot options and their conversion map must
        // be non-null.
        return pivotImportMetadata.getPivotOptions().getExecutionStatusConversion().getOrDefault(
                status,
                status
        );
    }

    @Override
    public CampaignPivot campaignRecordToCampaignPivot(Record campaignRecord) {
        // The record combines the campaign library node columns, the campaign columns, the closure
        // relationship ancestor and the aliased milestone id list.
        CampaignPivot campaignPivot = new CampaignPivot();
        campaignPivot.setPivotId(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.CLN_ID));
        campaignPivot.setName(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.NAME));
        campaignPivot.setDescription(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.DESCRIPTION));
        campaignPivot.setReference(campaignRecord.get(CAMPAIGN.REFERENCE));
        // The stored status string is turned back into the enum by name. An unknown name throws
        // IllegalArgumentException and a null throws NullPointerException.
        campaignPivot.setStatus(CampaignStatus.valueOf(campaignRecord.get(CAMPAIGN.CAMPAIGN_STATUS)));
        campaignPivot.setActualStartDateAuto(campaignRecord.get(CAMPAIGN.ACTUAL_START_AUTO));
        campaignPivot.setActualEndDateAuto(campaignRecord.get(CAMPAIGN.ACTUAL_END_AUTO));
        campaignPivot.setActualStartDate(campaignRecord.get(CAMPAIGN.ACTUAL_START_DATE));
        campaignPivot.setActualEndDate(campaignRecord.get(CAMPAIGN.ACTUAL_END_DATE));
        campaignPivot.setScheduledStartDate(campaignRecord.get(CAMPAIGN.SCHEDULED_START_DATE));
        campaignPivot.setScheduledEndDate(campaignRecord.get(CAMPAIGN.SCHEDULED_END_DATE));

        // A non-null ancestor id means the campaign sits in a folder. A null ancestor is treated
        // as a node at the library root, so the project id becomes the parent and a different tag
        // string is passed with it.
        Long parentId = campaignRecord.get(CLN_RELATIONSHIP.ANCESTOR_ID);
        if (parentId != null) {
            campaignPivot.setParentType(EntityType.CAMPAIGN_FOLDER);
            campaignPivot.setParentId(parentId, "F");
        } else {
            campaignPivot.setParentType(EntityType.PROJECT);
            campaignPivot.setParentId(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.PROJECT_ID), "P");
        }

        campaignPivot.setCreatedBy(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.CREATED_BY));
        campaignPivot.setCreatedOn(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.CREATED_ON));
        campaignPivot.setLastModifiedBy(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_BY));
        campaignPivot.setLastModifiedOn(campaignRecord.get(CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_ON));

        // Milestones come as one aliased string column, and the helper turns it into the id
        // collection stored on the pivot.
        String milestoneIds = campaignRecord.get(MILESTONE_IDS);
        campaignPivot.setMilestones(convertToMilestoneIds(milestoneIds));

        return campaignPivot;
    }

    @Override
    public IterationPivot iterationRecordToIterationPivot(Record iterationRecord) {
        // The parent is always a campaign, whose id is read from the campaign library node columns
        // joined into the same record.
        IterationPivot iterationPivot = new IterationPivot();
        iterationPivot.setPivotId(iterationRecord.get(ITERATION.ITERATION_ID));
        iterationPivot.setName(iterationRecord.get(ITERATION.NAME));
        iterationPivot.setDescription(iterationRecord.get(ITERATION.DESCRIPTION));
        iterationPivot.setReference(iterationRecord.get(ITERATION.REFERENCE));
        // Same valueOf conversion and failure cases as the campaign status.
        iterationPivot.setStatus(IterationStatus.valueOf(iterationRecord.get(ITERATION.ITERATION_STATUS)));
        iterationPivot.setActualStartDateAuto(iterationRecord.get(ITERATION.ACTUAL_START_AUTO));
        iterationPivot.setActualEndDateAuto(iterationRecord.get(ITERATION.ACTUAL_END_AUTO));
        iterationPivot.setActualStartDate(iterationRecord.get(ITERATION.ACTUAL_START_DATE));
        iterationPivot.setActualEndDate(iterationRecord.get(ITERATION.ACTUAL_END_DATE));
        iterationPivot.setScheduledStartDate(iterationRecord.get(ITERATION.SCHEDULED_START_DATE));
        iterationPivot.setScheduledEndDate(iterationRecord.get(ITERATION.SCHEDULED_END_DATE));
        iterationPivot.setParentType(EntityType.CAMPAIGN);
        iterationPivot.setParentId(iterationRecord.get(CAMPAIGN_LIBRARY_NODE.CLN_ID), "CP");
        iterationPivot.setCreatedBy(iterationRecord.get(ITERATION.CREATED_BY));
        iterationPivot.setCreatedOn(iterationRecord.get(ITERATION.CREATED_ON));
        iterationPivot.setLastModifiedBy(iterationRecord.get(ITERATION.LAST_MODIFIED_BY));
        iterationPivot.setLastModifiedOn(iterationRecord.get(ITERATION.LAST_MODIFIED_ON));
        return iterationPivot;
    }

    @Override
    public TestSuitePivot testSuiteRecordToTestSuitePivot(Record testSuiteRecord) {
        // The parent is always an iteration, taken from the iteration-test-suite link column in
        // the same record.
        TestSuitePivot testSuitePivot = new TestSuitePivot();
        testSuitePivot.setPivotId(testSuiteRecord.get(TEST_SUITE.ID));
        testSuitePivot.setName(testSuiteRecord.get(TEST_SUITE.NAME));
        testSuitePivot.setDescription(testSuiteRecord.get(TEST_SUITE.DESCRIPTION));
        // The stored execution status name becomes the enum; this status is later run through the
        // import conversion map in pivotToTestSuite.
        testSuitePivot.setStatus(ExecutionStatus.valueOf(testSuiteRecord.get(TEST_SUITE.EXECUTION_STATUS)));
        testSuitePivot.setParentType(EntityType.ITERATION);
        testSuitePivot.setParentId(testSuiteRecord.get(ITERATION_TEST_SUITE.ITERATION_ID), "IT");
        testSuitePivot.setCreatedBy(testSuiteRecord.get(TEST_SUITE.CREATED_BY));
        testSuitePivot.setCreatedOn(testSuiteRecord.get(TEST_SUITE.CREATED_ON));
        testSuitePivot.setLastModifiedBy(testSuiteRecord.get(TEST_SUITE.LAST_MODIFIED_BY));
        testSuitePivot.setLastModifiedOn(testSuiteRecord.get(TEST_SUITE.LAST_MODIFIED_ON));
        return testSuitePivot;
    }

    @Override
    public SprintPivot sprintRecordToSprintPivot(Record sprintRecord) {
        // Identity, name and description come from the campaign library node columns; reference,
        // status and dates come from the sprint table.
        SprintPivot sprintPivot = new SprintPivot();
        sprintPivot.setPivotId(sprintRecord.get(CAMPAIGN_LIBRARY_NODE.CLN_ID));
        sprintPivot.setName(sprintRecord.get(CAMPAIGN_LIBRARY_NODE.NAME));
        sprintPivot.setDescription(sprintRecord.get(CAMPAIGN_LIBRARY_NODE.DESCRIPTION));
        sprintPivot.setReference(sprintRecord.get(SPRINT.REFERENCE));
        sprintPivot.setStatus(SprintStatus.valueOf(sprintRecord.get(SPRINT.STATUS)));
        sprintPivot.setStartDate(sprintRecord.get(SPRINT.START_DATE));
        sprintPivot.setEndDate(sprintRecord.get(SPRINT.END_DATE));
        // The parent type comes from an aliased string column and must name an EntityType
        // constant.
        EntityType parentType = EntityType.valueOf(sprintRecord.get(PARENT_TYPE));

        // A project parent takes the node's project id. Any other parent type is kept as given and
        // takes the closure ancestor id with a fixed tag string.
        if (EntityType.PROJECT.equals(parentType)) {
            sprintPivot.setParentType(EntityType.PROJECT);
            sprintPivot.setParentId(sprintRecord.get(CAMPAIGN_LIBRARY_NODE.PROJECT_ID), "P");
        } else {
            sprintPivot.setParentType(parentType);
            sprintPivot.setParentId(sprintRecord.get(CLN_RELATIONSHIP.ANCESTOR_ID), "F");
        }

        sprintPivot.setCreatedBy(sprintRecord.get(CAMPAIGN_LIBRARY_NODE.CREATED_BY));
        sprintPivot.setCreatedOn(sprintRecord.get(CAMPAIGN_LIBRARY_NODE.CREATED_ON));
        sprintPivot.setLastModifiedBy(sprintRecord.get(CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_BY));
        sprintPivot.setLastModifiedOn(sprintRecord.get(CAMPAIGN_LIBRARY_NODE.LAST_MODIFIED_ON));
        return sprintPivot;
    }

    @Override
    public SprintReqVersionPivot sprintRecordToSprintReqVersionPivot(Record sprintReqVersionRecord) {
        // Status, criticality and category are copied without conversion. Only mode and validation
        // status are stored as names, and they are converted below.
        SprintReqVersionPivot sprintReqVersionPivot = new SprintReqVersionPivot();
        sprintReqVersionPivot.setPivotId(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.SPRINT_REQ_VERSION_ID));
        sprintReqVersionPivot.setReference(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.REFERENCE));
        sprintReqVersionPivot.setName(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.NAME));
        sprintReqVersionPivot.setDescription(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.DESCRIPTION));
        sprintReqVersionPivot.setStatus(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.STATUS));
        sprintReqVersionPivot.setCriticality(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.CRITICALITY));
        sprintReqVersionPivot.setCategory(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.CATEGORY));
        sprintReqVersionPivot.setRequirementVersionId(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.REQ_VERSION_ID));
        // Mode and validation status may be null in the record. They are converted with valueOf
        // only when present, so a null leaves the pivot field unset instead of throwing.
        Optional.ofNullable(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.MODE))
                .ifPresent(m -> sprintReqVersionPivot.setMode(ManagementMode.valueOf(m)));
        Optional.ofNullable(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.VALIDATION_STATUS))
                .ifPresent(s -> sprintReqVersionPivot.setValidationStatus(SprintReqVersionValidationStatus.valueOf(s)));
        sprintReqVersionPivot.setCreatedBy(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.CREATED_BY));
        sprintReqVersionPivot.setCreatedOn(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.CREATED_ON));
        sprintReqVersionPivot.setLastModifiedBy(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.LAST_MODIFIED_BY));
        sprintReqVersionPivot.setLastModifiedOn(sprintReqVersionRecord.get(SPRINT_REQ_VERSION.LAST_MODIFIED_ON));
        return sprintReqVersionPivot;
    }

    @Override
    public TestPlanItemPivot campaignTpiRecordToTpiPivot(Record tpiRecord) {
        // Delegates to the shared builder with campaign test plan item columns. Unlike
        // tpiRecordToTpiPivot, no label, status, audit, suite ids or session overview are read.
        return getTestPlanItemPivot(
                tpiRecord,
                CAMPAIGN_TEST_PLAN_ITEM.CTPI_ID,
                CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID,
                CAMPAIGN_TEST_PLAN_ITEM.DATASET_ID
        );
    }

    @Override
    public TestPlanItemPivot tpiRecordToTpiPivot(Record tpiRecord) {
        TestPlanItemPivot testPlanItemPivot = getTpiPivotFromTpiRecord(tpiRecord);

        // A session overview is attached only when the record's overview id is non-null. Its
        // columns are read from this same record.
        if (tpiRecord.get(EXPLORATORY_SESSION_OVERVIEW.OVERVIEW_ID) != null) {
            testPlanItemPivot.setSessionOverview(testPlanItemRecordToSessionOverviewPivot(tpiRecord));
        }
        return testPlanItemPivot;
    }

    /**
     * Extends the shared builder with label, optional execution status, creation, modification and
     * last-execution audit, and the suite id list.
     */
    private TestPlanItemPivot getTpiPivotFromTpiRecord(Record tpiRecord) {
        TestPlanItemPivot testPlanItemPivot = getTestPlanItemPivot(
                tpiRecord,
                TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID,
                TEST_PLAN_ITEM.TCLN_ID,
                TEST_PLAN_ITEM.DATASET_ID
        );
        testPlanItemPivot.setTestCaseLabel(tpiRecord.get(TEST_PLAN_ITEM.LABEL));
        // A null status leaves the pivot without one rather than failing in valueOf.
        Optional.ofNullable(tpiRecord.get(TEST_PLAN_ITEM.EXECUTION_STATUS))
                .ifPresent(s -> testPlanItemPivot.setExecutionStatus(ExecutionStatus.valueOf(s)));
        testPlanItemPivot.setCreatedBy(tpiRecord.get(TEST_PLAN_ITEM.CREATED_BY));
        testPlanItemPivot.setCreatedOn(tpiRecord.get(TEST_PLAN_ITEM.CREATED_ON));
        testPlanItemPivot.setLastModifiedBy(tpiRecord.get(TEST_PLAN_ITEM.LAST_MODIFIED_BY));
        testPlanItemPivot.setLastModifiedOn(tpiRecord.get(TEST_PLAN_ITEM.LAST_MODIFIED_ON));
        testPlanItemPivot.setLastExecutedBy(tpiRecord.get(TEST_PLAN_ITEM.LAST_EXECUTED_BY));
        testPlanItemPivot.setLastExecutedOn(tpiRecord.get(TEST_PLAN_ITEM.LAST_EXECUTED_ON));

        // Suite bindings arrive as one aliased string column and are converted by the helper, in
        // the same way as the campaign milestone ids.
        String testSuiteIds = tpiRecord.get(BINDING_SUITE_IDS);
        testPlanItemPivot.setTestSuites(convertToTestSuiteIds(testSuiteIds));
        return testPlanItemPivot;
    }

    /**
     * Builds the fields common to both kinds of test plan item, with the id, test case and dataset
     * columns passed in by the caller. Parent type and parent id always come from the aliased
     * columns.
     */
    private TestPlanItemPivot getTestPlanItemPivot(Record tpiRecord, Field<Long> ctpiTpiId, Field<Long> tclnTestCaseId, Field<Long> datasetDatasetId) {
        TestPlanItemPivot testPlanItemPivot = new TestPlanItemPivot();
        testPlanItemPivot.setPivotId(tpiRecord.get(ctpiTpiId));
        EntityType parentType = EntityType.valueOf(tpiRecord.get(PARENT_TYPE));
        testPlanItemPivot.setParentType(parentType);
        // Unlike the other record methods, the parent id is tagged with the EntityType itself
        // rather than a literal string.
        testPlanItemPivot.setParentId(tpiRecord.get(PARENT_ID), parentType);

        // The dataset is read only when a test case id is present, so a dataset id on a row
        // without a test case is ignored.
        Long tclnId = tpiRecord.get(tclnTestCaseId);
        if (Objects.nonNull(tclnId)) {
            testPlanItemPivot.setTestCaseId(tclnId);
            Long datasetId = tpiRecord.get(datasetDatasetId);
            if (Objects.nonNull(datasetId)) {
                testPlanItemPivot.setDatasetId(datasetId);
            }
        }

        return testPlanItemPivot;
    }

    /**
     * Reads the exploratory session overview columns from the test plan item record. The status
     * name must match an ExploratorySessionOverviewStatus constant.
     */
    private SessionOverviewPivot testPlanItemRecordToSessionOverviewPivot(Record sessionOverviewRecord) {
        SessionOverviewPivot sessionOverviewPivot = new SessionOverviewPivot();
        sessionOverviewPivot.setPivotId(sessionOverviewRecord.get(EXPLORATORY_SESSION_OVERVIEW.OVERVIEW_ID));
        sessionOverviewPivot.setName(sessionOverviewRecord.get(EXPLORATORY_SESSION_OVERVIEW.NAME));
        sessionOverviewPivot.setReference(sessionOverviewRecord.get(EXPLORATORY_SESSION_OVERVIEW.REFERENCE));
        sessionOverviewPivot.setCharter(sessionOverviewRecord.get(EXPLORATORY_SESSION_OVERVIEW.CHARTER));
        sessionOverviewPivot.setComment(sessionOverviewRecord.get(EXPLORATORY_SESSION_OVERVIEW.COMMENTS));
        sessionOverviewPivot.setSessionDuration(sessionOverviewRecord.get(EXPLORATORY_SESSION_OVERVIEW.SESSION_DURATION));
        sessionOverviewPivot.setDueDate(sessionOverviewRecord.get(EXPLORATORY_SESSION_OVERVIEW.DUE_DATE));
        sessionOverviewPivot.setStatus(ExploratorySessionOverviewStatus.valueOf(sessionOverviewRecord.get(EXPLORATORY_SESSION_OVERVIEW.SESSION_STATUS)));
        return sessionOverviewPivot;
    }

    @Override
    public ExecutionPivot executionRecordToExecutionPivot(Record executionRecord) {
        // Status, test case kind, test case status and importance are all read with valueOf, so
        // each of these columns must hold a valid constant name.
        ExecutionPivot executionPivot = new ExecutionPivot();
        executionPivot.setPivotId(executionRecord.get(EXECUTION.EXECUTION_ID));
        executionPivot.setComment(executionRecord.get(EXECUTION.DESCRIPTION));
        executionPivot.setExecutionOrder(executionRecord.get(EXECUTION.EXECUTION_ORDER));
        executionPivot.setStatus(ExecutionStatus.valueOf(executionRecord.get(EXECUTION.EXECUTION_STATUS)));
        executionPivot.setTestPlanItemId(executionRecord.get(EXECUTION.TEST_PLAN_ITEM_ID));
        // The denormalized test case snapshot must be present for pivotToExecution, which reads
        // its kind and fields on import.
        executionPivot.setTestCase(executionRecordToTestCasePivotDenormalize(executionRecord));
        // Reviewed and task division come from the exploratory execution columns. On import,
        // pivotToExploratoryExecution reads them only for the exploratory kind.
        executionPivot.setReviewed(executionRecord.get(EXPLORATORY_EXECUTION.REVIEWED));
        executionPivot.setTaskDivision(executionRecord.get(EXPLORATORY_EXECUTION.TASK_DIVISION));
        executionPivot.setCreatedBy(executionRecord.get(EXECUTION.CREATED_BY));
        executionPivot.setCreatedOn(executionRecord.get(EXECUTION.CREATED_ON));
        executionPivot.setLastModifiedBy(executionRecord.get(EXECUTION.LAST_MODIFIED_BY));
        executionPivot.setLastModifiedOn(executionRecord.get(EXECUTION.LAST_MODIFIED_ON));
        executionPivot.setLastExecutedBy(executionRecord.get(EXECUTION.LAST_EXECUTED_BY));
        executionPivot.setLastExecutedOn(executionRecord.get(EXECUTION.LAST_EXECUTED_ON));
        return executionPivot;
    }

    private ExecutionPivot.TestCasePivotDenormalize executionRecordToTestCasePivotDenormalize(Record executionRecord) {
        // The pivot id is the test plan item's test case node id, and the kind comes from an
        // aliased column. The remaining values are the snapshot stored on the execution row.
        ExecutionPivot.TestCasePivotDenormalize testCasePivotDenormalize = new ExecutionPivot.TestCasePivotDenormalize();
        testCasePivotDenormalize.setPivotId(executionRecord.get(TEST_PLAN_ITEM.TCLN_ID));
        testCasePivotDenormalize.setTestCaseKind(TestCaseKind.valueOf(executionRecord.get(TC_KIND)));
        testCasePivotDenormalize.setReference(executionRecord.get(EXECUTION.REFERENCE));
        testCasePivotDenormalize.setName(executionRecord.get(EXECUTION.NAME));
        testCasePivotDenormalize.setDescription(executionRecord.get(EXECUTION.TC_DESCRIPTION));
        testCasePivotDenormalize.setStatus(TestCaseStatus.valueOf(executionRecord.get(EXECUTION.TC_STATUS)));
        testCasePivotDenormalize.setImportance(TestCaseImportance.valueOf(executionRecord.get(EXECUTION.IMPORTANCE)));
        testCasePivotDenormalize.setDatasetLabel(executionRecord.get(EXECUTION.DATASET_LABEL));
        testCasePivotDenormalize.setPrerequisite(executionRecord.get(EXECUTION.PREREQUISITE));
        // Nature and type are each built from their own code, label and icon columns through the
        // same helper.
        testCasePivotDenormalize.setNature(
                executionRecordToInfoListItemPivotDenormalize(
                        executionRecord,
                        EXECUTION.TC_NAT_CODE,
                        EXECUTION.TC_NAT_LABEL,
                        EXECUTION.TC_NAT_ICON_NAME)
        );
        testCasePivotDenormalize.setType(
                executionRecordToInfoListItemPivotDenormalize(
                        executionRecord,
                        EXECUTION.TC_TYP_CODE,
                        EXECUTION.TC_TYP_LABEL,
                        EXECUTION.TC_TYP_ICON_NAME)
        );
        return testCasePivotDenormalize;
    }

    /**
     * Always returns a new object, even when all three columns are null.
     */
    private InfoListItemPivot executionRecordToInfoListItemPivotDenormalize(Record executionRecord, Field<String> code, Field<String> label, Field<String> iconName) {
        InfoListItemPivot infoListItemPivot = new InfoListItemPivot();
        infoListItemPivot.setCode(executionRecord.get(code));
        infoListItemPivot.setLabel(executionRecord.get(label));
        infoListItemPivot.setIconName(executionRecord.get(iconName));
        return infoListItemPivot;
    }

    @Override
    public ExecutionStepPivot executionStepRecordToExecutionStepPivot(Record executionStepRecord) {
        // Creation, modification and last-execution audit are read in full, although
        // pivotToExecutionStep copies back only creation audit and comment.
        ExecutionStepPivot executionStepPivot = new ExecutionStepPivot();
        executionStepPivot.setPivotId(executionStepRecord.get(EXECUTION_STEP.EXECUTION_STEP_ID));
        executionStepPivot.setComment(executionStepRecord.get(EXECUTION_STEP.COMMENT));
        executionStepPivot.setStatus(ExecutionStatus.valueOf(executionStepRecord.get(EXECUTION_STEP.EXECUTION_STATUS)));
        executionStepPivot.setLastExecutedOn(executionStepRecord.get(EXECUTION_STEP.LAST_EXECUTED_ON));
        executionStepPivot.setLastExecutedBy(executionStepRecord.get(EXECUTION_STEP.LAST_EXECUTED_BY));
        executionStepPivot.setCreatedBy(executionStepRecord.get(EXECUTION_STEP.CREATED_BY));
        executionStepPivot.setCreatedOn(executionStepRecord.get(EXECUTION_STEP.CREATED_ON));
        executionStepPivot.setLastModifiedBy(executionStepRecord.get(EXECUTION_STEP.LAST_MODIFIED_BY));
        executionStepPivot.setLastModifiedOn(executionStepRecord.get(EXECUTION_STEP.LAST_MODIFIED_ON));

        // A test step id is recorded only when the row has one. It gets a tag string chosen by
        // kind for standard and keyword test cases, and stays unset for every other kind.
        Long stepId = executionStepRecord.get(EXECUTION_STEP.TEST_STEP_ID);
        if (Objects.nonNull(stepId)) {
            TestCaseKind testCaseKind = TestCaseKind.valueOf(executionStepRecord.get(TC_KIND));
            switch (testCaseKind) {
                case STANDARD -> executionStepPivot.setTestStepId(stepId, "AS");
                case KEYWORD -> executionStepPivot.setTestStepId(stepId, "KW");
                default -> {
                    //Do Nothing;
                }
            }
        }

        // Always set, which lets pivotToExecutionStep dereference the denormalized step without a
        // null check.
        executionStepPivot.setStepPivotDenormalized(executionStepRecordToStepPivotDenormalized(executionStepRecord));
        return executionStepPivot;
    }

    private ExecutionStepPivot.StepPivotDenormalized executionStepRecordToStepPivotDenormalized(Record executionStepRecord) {
        ExecutionStepPivot.StepPivotDenormalized stepPivotDenormalized = new ExecutionStepPivot.StepPivotDenormalized();
        stepPivotDenormalized.setAction(executionStepRecord.get(EXECUTION_STEP.ACTION));
        stepPivotDenormalized.setExpectedResult(executionStepRecord.get(EXECUTION_STEP.EXPECTED_RESULT));
        return stepPivotDenormalized;
    }

    @Override
    public SessionNotePivot sessionNoteRecordToSessionNotePivot(Record sessionNoteRecord) {
        // The note kind is stored as a name and converted with valueOf; the other columns are
        // copied as is.
        SessionNotePivot sessionNotePivot = new SessionNotePivot();
        sessionNotePivot.setPivotId(sessionNoteRecord.get(SESSION_NOTE.NOTE_ID));
        sessionNotePivot.setContent(sessionNoteRecord.get(SESSION_NOTE.CONTENT));
        sessionNotePivot.setSessionNoteKind(SessionNoteKind.valueOf(sessionNoteRecord.get(SESSION_NOTE.KIND)));
        sessionNotePivot.setNoteOrder(sessionNoteRecord.get(SESSION_NOTE.NOTE_ORDER));
        sessionNotePivot.setCreatedBy(sessionNoteRecord.get(SESSION_NOTE.CREATED_BY));
        sessionNotePivot.setCreatedOn(sessionNoteRecord.get(SESSION_NOTE.CREATED_ON));
        sessionNotePivot.setLastModifiedBy(sessionNoteRecord.get(SESSION_NOTE.LAST_MODIFIED_BY));
        sessionNotePivot.setLastModifiedOn(sessionNoteRecord.get(SESSION_NOTE.LAST_MODIFIED_ON));
        return sessionNotePivot;
    }

    @Override
    public SessionEventPivot exploratoryEventRecordToSessionEventPivot(Record sessionEventRecord) {
        // The event type name must match an ExploratoryExecutionEventType constant.
        SessionEventPivot sessionEventPivot = new SessionEventPivot();
        sessionEventPivot.setPivotId(sessionEventRecord.get(EXPLORATORY_EXECUTION_EVENT.EVENT_ID));
        sessionEventPivot.setEventDate(sessionEventRecord.get(EXPLORATORY_EXECUTION_EVENT.EVENT_DATE));
        sessionEventPivot.setAuthor(sessionEventRecord.get(EXPLORATORY_EXECUTION_EVENT.AUTHOR));
        sessionEventPivot.setEventType(ExploratoryExecutionEventType.valueOf(sessionEventRecord.get(EXPLORATORY_EXECUTION_EVENT.EVENT_TYPE)));
        return sessionEventPivot;
    }

    @Override
    public IssuePivot issueRecordToIssuePivot(Record issueRecord) {
        // The bug tracker is kept only as an id on the pivot. pivotToIssue does not read it and
        // instead receives a BugTracker object from its caller.
        IssuePivot issuePivot = new IssuePivot();
        issuePivot.setPivotId(issueRecord.get(ISSUE.ISSUE_ID));
        issuePivot.setRemoteIssueId(issueRecord.get(ISSUE.REMOTE_ISSUE_ID));
        issuePivot.setBugtrackerPivotId(issueRecord.get(ISSUE.BUGTRACKER_ID));
        issuePivot.setAdditionalData(issueRecord.get(ISSUE.ADDITIONAL_DATA));
        return issuePivot;
    }
}

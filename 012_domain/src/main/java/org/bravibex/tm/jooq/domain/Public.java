/*
 * Describes the database schema named PUBLIC as a jOOQ schema object, shared through one static
 * instance. The instance reports the catalog it belongs to, a list of the schema's sequences and a
 * list of its tables, so code that walks the schema through jOOQ's Schema methods can find them.
 * Each table is also exposed as a final instance field that copies the reference held by that
 * table class's own static constant, so callers can write PUBLIC.PROJECT or use the table class
 * directly and get the same object. Nothing in the class changes after construction, and no method
 * needs to be called before another.
 */
package org.bravibex.tm.jooq.domain;

import java.util.Arrays;
import java.util.List;

import org.jooq.Catalog;
import org.jooq.Sequence;
import org.jooq.Table;
import org.jooq.impl.SchemaImpl;
import org.bravibex.tm.jooq.domain.tables.AclClass;
import org.bravibex.tm.jooq.domain.tables.AclGroup;
import org.bravibex.tm.jooq.domain.tables.AclGroupPermission;
import org.bravibex.tm.jooq.domain.tables.AclObjectIdentity;
import org.bravibex.tm.jooq.domain.tables.AclResponsibilityScopeEntry;
import org.bravibex.tm.jooq.domain.tables.ActionTestStep;
import org.bravibex.tm.jooq.domain.tables.ActionWord;
import org.bravibex.tm.jooq.domain.tables.ActionWordFragment;
import org.bravibex.tm.jooq.domain.tables.ActionWordLibrary;
import org.bravibex.tm.jooq.domain.tables.ActionWordLibraryNode;
import org.bravibex.tm.jooq.domain.tables.ActionWordParameter;
import org.bravibex.tm.jooq.domain.tables.ActionWordParameterValue;
import org.bravibex.tm.jooq.domain.tables.ActionWordText;
import org.bravibex.tm.jooq.domain.tables.AiServer;
import org.bravibex.tm.jooq.domain.tables.AiUsage;
import org.bravibex.tm.jooq.domain.tables.ApiToken;
import org.bravibex.tm.jooq.domain.tables.Attachment;
import org.bravibex.tm.jooq.domain.tables.AttachmentContent;
import org.bravibex.tm.jooq.domain.tables.AttachmentList;
import org.bravibex.tm.jooq.domain.tables.AuthUser;
import org.bravibex.tm.jooq.domain.tables.AutomatedExecutionExtender;
import org.bravibex.tm.jooq.domain.tables.AutomatedExecutionFailureDetail;
import org.bravibex.tm.jooq.domain.tables.AutomatedSuite;
import org.bravibex.tm.jooq.domain.tables.AutomatedSuiteWorkflows;
import org.bravibex.tm.jooq.domain.tables.AutomatedTest;
import org.bravibex.tm.jooq.domain.tables.AutomatedTestTechnology;
import org.bravibex.tm.jooq.domain.tables.AutomationEnvironmentTag;
import org.bravibex.tm.jooq.domain.tables.AutomationRequest;
import org.bravibex.tm.jooq.domain.tables.AutomationRequestLibrary;
import org.bravibex.tm.jooq.domain.tables.AutomationRequestLibraryContent;
import org.bravibex.tm.jooq.domain.tables.AwlnRelationship;
import org.bravibex.tm.jooq.domain.tables.AwlnRelationshipClosure;
import org.bravibex.tm.jooq.domain.tables.Bugtracker;
import org.bravibex.tm.jooq.domain.tables.BugtrackerProject;
import org.bravibex.tm.jooq.domain.tables.CallTestStep;
import org.bravibex.tm.jooq.domain.tables.Campaign;
import org.bravibex.tm.jooq.domain.tables.CampaignFolder;
import org.bravibex.tm.jooq.domain.tables.CampaignIteration;
import org.bravibex.tm.jooq.domain.tables.CampaignLibrary;
import org.bravibex.tm.jooq.domain.tables.CampaignLibraryContent;
import org.bravibex.tm.jooq.domain.tables.CampaignLibraryNode;
import org.bravibex.tm.jooq.domain.tables.CampaignTestPlanItem;
import org.bravibex.tm.jooq.domain.tables.ChartAxisColumn;
import org.bravibex.tm.jooq.domain.tables.ChartColumnRole;
import org.bravibex.tm.jooq.domain.tables.ChartDefinition;
import org.bravibex.tm.jooq.domain.tables.ChartFilter;
import org.bravibex.tm.jooq.domain.tables.ChartFilterValues;
import org.bravibex.tm.jooq.domain.tables.ChartMeasureColumn;
import org.bravibex.tm.jooq.domain.tables.ChartProjectScope;
import org.bravibex.tm.jooq.domain.tables.ChartScope;
import org.bravibex.tm.jooq.domain.tables.CicdTrigger;
import org.bravibex.tm.jooq.domain.tables.CicdTriggerExecution;
import org.bravibex.tm.jooq.domain.tables.CicdTriggerHeader;
import org.bravibex.tm.jooq.domain.tables.ProjectCicdTrigger;
import org.bravibex.tm.jooq.domain.tables.CicdTriggerVariable;
import org.bravibex.tm.jooq.domain.tables.TestAutomationCandidate;
import org.bravibex.tm.jooq.domain.tables.ClnRelationship;
import org.bravibex.tm.jooq.domain.tables.ClnRelationshipClosure;
import org.bravibex.tm.jooq.domain.tables.ConnectionAttemptLog;
import org.bravibex.tm.jooq.domain.tables.CoreConfig;
import org.bravibex.tm.jooq.domain.tables.CoreGroup;
import org.bravibex.tm.jooq.domain.tables.CoreGroupAuthority;
import org.bravibex.tm.jooq.domain.tables.CoreGroupMember;
import org.bravibex.tm.jooq.domain.tables.CoreParty;
import org.bravibex.tm.jooq.domain.tables.CorePartyAuthority;
import org.bravibex.tm.jooq.domain.tables.CoreTeam;
import org.bravibex.tm.jooq.domain.tables.CoreTeamMember;
import org.bravibex.tm.jooq.domain.tables.CoreUser;
import org.bravibex.tm.jooq.domain.tables.CrlnRelationship;
import org.bravibex.tm.jooq.domain.tables.CrlnRelationshipClosure;
import org.bravibex.tm.jooq.domain.tables.CustomExportColumn;
import org.bravibex.tm.jooq.domain.tables.CustomExportScope;
import org.bravibex.tm.jooq.domain.tables.CustomField;
import org.bravibex.tm.jooq.domain.tables.CustomFieldBinding;
import org.bravibex.tm.jooq.domain.tables.CustomFieldOption;
import org.bravibex.tm.jooq.domain.tables.CustomFieldValue;
import org.bravibex.tm.jooq.domain.tables.CustomFieldValueOption;
import org.bravibex.tm.jooq.domain.tables.CustomReportChartBinding;
import org.bravibex.tm.jooq.domain.tables.CustomReportCustomExport;
import org.bravibex.tm.jooq.domain.tables.CustomReportDashboard;
import org.bravibex.tm.jooq.domain.tables.CustomReportFolder;
import org.bravibex.tm.jooq.domain.tables.CustomReportLibrary;
import org.bravibex.tm.jooq.domain.tables.CustomReportLibraryNode;
import org.bravibex.tm.jooq.domain.tables.CustomReportReportBinding;
import org.bravibex.tm.jooq.domain.tables.Databasechangelog;
import org.bravibex.tm.jooq.domain.tables.Databasechangeloglock;
import org.bravibex.tm.jooq.domain.tables.Dataset;
import org.bravibex.tm.jooq.domain.tables.DatasetParamValue;
import org.bravibex.tm.jooq.domain.tables.DenormalizedEnvironmentTag;
import org.bravibex.tm.jooq.domain.tables.DenormalizedEnvironmentVariable;
import org.bravibex.tm.jooq.domain.tables.DenormalizedFieldValue;
import org.bravibex.tm.jooq.domain.tables.DenormalizedFieldValueOption;
import org.bravibex.tm.jooq.domain.tables.DisabledExecutionStatus;
import org.bravibex.tm.jooq.domain.tables.EnvironmentVariable;
import org.bravibex.tm.jooq.domain.tables.EnvironmentVariableBinding;
import org.bravibex.tm.jooq.domain.tables.EnvironmentVariableOption;
import org.bravibex.tm.jooq.domain.tables.Execution;
import org.bravibex.tm.jooq.domain.tables.ExecutionExecutionSteps;
import org.bravibex.tm.jooq.domain.tables.ExecutionIssuesClosure;
import org.bravibex.tm.jooq.domain.tables.ExecutionStep;
import org.bravibex.tm.jooq.domain.tables.ExploratoryExecution;
import org.bravibex.tm.jooq.domain.tables.ExploratoryExecutionEvent;
import org.bravibex.tm.jooq.domain.tables.ExploratorySessionOverview;
import org.bravibex.tm.jooq.domain.tables.ExploratoryTestCase;
import org.bravibex.tm.jooq.domain.tables.FailureDetail;
import org.bravibex.tm.jooq.domain.tables.GridColumnDisplayConfiguration;
import org.bravibex.tm.jooq.domain.tables.GridColumnDisplayReference;
import org.bravibex.tm.jooq.domain.tables.HighLevelRequirement;
import org.bravibex.tm.jooq.domain.tables.InfoList;
import org.bravibex.tm.jooq.domain.tables.InfoListItem;
import org.bravibex.tm.jooq.domain.tables.Issue;
import org.bravibex.tm.jooq.domain.tables.IssueList;
import org.bravibex.tm.jooq.domain.tables.Iteration;
import org.bravibex.tm.jooq.domain.tables.IterationTestSuite;
import org.bravibex.tm.jooq.domain.tables.KeywordExecution;
import org.bravibex.tm.jooq.domain.tables.KeywordTestCase;
import org.bravibex.tm.jooq.domain.tables.KeywordTestStep;
import org.bravibex.tm.jooq.domain.tables.LibraryPluginBinding;
import org.bravibex.tm.jooq.domain.tables.LibraryPluginBindingProperty;
import org.bravibex.tm.jooq.domain.tables.Milestone;
import org.bravibex.tm.jooq.domain.tables.MilestoneBinding;
import org.bravibex.tm.jooq.domain.tables.MilestoneBindingPerimeter;
import org.bravibex.tm.jooq.domain.tables.MilestoneCampaign;
import org.bravibex.tm.jooq.domain.tables.MilestoneReqVersion;
import org.bravibex.tm.jooq.domain.tables.MilestoneTestCase;
import org.bravibex.tm.jooq.domain.tables.OauthAccessToken;
import org.bravibex.tm.jooq.domain.tables.OauthApprovals;
import org.bravibex.tm.jooq.domain.tables.OauthClientDetails;
import org.bravibex.tm.jooq.domain.tables.OauthClientToken;
import org.bravibex.tm.jooq.domain.tables.OauthCode;
import org.bravibex.tm.jooq.domain.tables.OauthRefreshToken;
import org.bravibex.tm.jooq.domain.tables.Parameter;
import org.bravibex.tm.jooq.domain.tables.PartyPreference;
import org.bravibex.tm.jooq.domain.tables.PivotFormatImport;
import org.bravibex.tm.jooq.domain.tables.Project;
import org.bravibex.tm.jooq.domain.tables.ProjectAiConfiguration;
import org.bravibex.tm.jooq.domain.tables.ProjectFilter;
import org.bravibex.tm.jooq.domain.tables.ProjectFilterEntry;
import org.bravibex.tm.jooq.domain.tables.PromptSet;
import org.bravibex.tm.jooq.domain.tables.QueryAggregationColumn;
import org.bravibex.tm.jooq.domain.tables.QueryColumnPrototype;
import org.bravibex.tm.jooq.domain.tables.QueryFilterColumn;
import org.bravibex.tm.jooq.domain.tables.QueryFilterValues;
import org.bravibex.tm.jooq.domain.tables.QueryModel;
import org.bravibex.tm.jooq.domain.tables.QueryOrderingColumn;
import org.bravibex.tm.jooq.domain.tables.QueryProjectionColumn;
import org.bravibex.tm.jooq.domain.tables.QuickTest;
import org.bravibex.tm.jooq.domain.tables.QuickTestNote;
import org.bravibex.tm.jooq.domain.tables.RemoteAutomationRequestExtender;
import org.bravibex.tm.jooq.domain.tables.RemoteSynchronisation;
import org.bravibex.tm.jooq.domain.tables.ReportDefinition;
import org.bravibex.tm.jooq.domain.tables.Requirement;
import org.bravibex.tm.jooq.domain.tables.RequirementAuditEvent;
import org.bravibex.tm.jooq.domain.tables.RequirementCreation;
import org.bravibex.tm.jooq.domain.tables.RequirementFolder;
import org.bravibex.tm.jooq.domain.tables.RequirementFolderSyncExtender;
import org.bravibex.tm.jooq.domain.tables.RequirementLargePropertyChange;
import org.bravibex.tm.jooq.domain.tables.RequirementLibrary;
import org.bravibex.tm.jooq.domain.tables.RequirementLibraryContent;
import org.bravibex.tm.jooq.domain.tables.RequirementLibraryNode;
import org.bravibex.tm.jooq.domain.tables.RequirementPropertyChange;
import org.bravibex.tm.jooq.domain.tables.RequirementSyncExtender;
import org.bravibex.tm.jooq.domain.tables.RequirementVersion;
import org.bravibex.tm.jooq.domain.tables.RequirementVersionCoverage;
import org.bravibex.tm.jooq.domain.tables.RequirementVersionLink;
import org.bravibex.tm.jooq.domain.tables.RequirementVersionLinkType;
import org.bravibex.tm.jooq.domain.tables.Resource;
import org.bravibex.tm.jooq.domain.tables.RlnRelationship;
import org.bravibex.tm.jooq.domain.tables.RlnRelationshipClosure;
import org.bravibex.tm.jooq.domain.tables.RlnResource;
import org.bravibex.tm.jooq.domain.tables.SavedSearch;
import org.bravibex.tm.jooq.domain.tables.ScmRepository;
import org.bravibex.tm.jooq.domain.tables.ScmServer;
import org.bravibex.tm.jooq.domain.tables.ScriptedExecution;
import org.bravibex.tm.jooq.domain.tables.ScriptedTestCase;
import org.bravibex.tm.jooq.domain.tables.SessionNote;
import org.bravibex.tm.jooq.domain.tables.SimpleResource;
import org.bravibex.tm.jooq.domain.tables.Sprint;
import org.bravibex.tm.jooq.domain.tables.SprintGroup;
import org.bravibex.tm.jooq.domain.tables.SprintReqVersion;
import org.bravibex.tm.jooq.domain.tables.SprintRequirementSyncExtender;
import org.bravibex.tm.jooq.domain.tables.SprintSyncExtender;
import org.bravibex.tm.jooq.domain.tables.StoredCredentials;
import org.bravibex.tm.jooq.domain.tables.SyncRequirementCreation;
import org.bravibex.tm.jooq.domain.tables.SyncRequirementUpdate;
import org.bravibex.tm.jooq.domain.tables.TclnRelationship;
import org.bravibex.tm.jooq.domain.tables.TclnRelationshipClosure;
import org.bravibex.tm.jooq.domain.tables.TemplateConfigurablePluginBinding;
import org.bravibex.tm.jooq.domain.tables.TestAutomationProject;
import org.bravibex.tm.jooq.domain.tables.TestAutomationServer;
import org.bravibex.tm.jooq.domain.tables.TestCase;
import org.bravibex.tm.jooq.domain.tables.TestCaseFolder;
import org.bravibex.tm.jooq.domain.tables.TestCaseLibrary;
import org.bravibex.tm.jooq.domain.tables.TestCaseLibraryContent;
import org.bravibex.tm.jooq.domain.tables.TestCaseLibraryNode;
import org.bravibex.tm.jooq.domain.tables.TestCaseSteps;
import org.bravibex.tm.jooq.domain.tables.TestPlan;
import org.bravibex.tm.jooq.domain.tables.TestPlanItem;
import org.bravibex.tm.jooq.domain.tables.TestStep;
import org.bravibex.tm.jooq.domain.tables.TestSuite;
import org.bravibex.tm.jooq.domain.tables.TestSuiteTestPlanItem;
import org.bravibex.tm.jooq.domain.tables.ThirdPartyServer;
import org.bravibex.tm.jooq.domain.tables.VerifyingSteps;
import org.bravibex.tm.jooq.domain.tables.WorkDeleteEntities;

/**
 * This class is generated by jOOQ.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Public extends SchemaImpl {

	// Fixes the Java serialization version id of this schema object at 1. Deserialization then
	// does not reject a stream only because this class was rebuilt with a different computed id.
	// Changing the value makes previously serialized forms of the schema unreadable by the new
	// class.
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC</code>
	 */
	public static final Public PUBLIC = new Public();

	/**
	 * No further instances allowed
	 */
	private Public() {
		// The constructor is private, so the static PUBLIC field holds the only instance this
		// class creates, and code compares against or reuses that one object. The name passed up
		// is the exact schema name, uppercase, that the superclass renders when it qualifies table
		// and sequence names. The second argument is left null, and the owning catalog is reported
		// by the getCatalog override that follows. Each instance field below is assigned during
		// this construction, when PUBLIC is first initialized, by reading the static constant of
		// the matching table class. That read can trigger the initialization of the table class.
		super("PUBLIC", null);
	}

	// Reports the catalog this schema belongs to by returning the shared default catalog constant
	// instead of a value stored at construction. Every call returns that same constant, so two
	// calls give the identical object. Code that builds fully qualified names, or navigates from a
	// schema to its catalog, gets the catalog through this method.
	@Override
	public Catalog getCatalog() {
		// The catalog is read from its static constant at call time, so this method returns
		// whatever that constant holds when it is first used.
		return DefaultCatalog.DEFAULT_CATALOG;
	}

	// Lists the database sequences that belong to this schema, each taken from the static
	// constants of the Sequences class at the moment of the call. The method is final, and because
	// the constructor is private, no subclass can change the list. A sequence missing from this
	// list can still be used through its own constant, but code that enumerates the schema through
	// this method will not see it.
	@Override
	public final List<Sequence<?>> getSequences() {
		// Arrays.asList wraps a new array on each call. Two calls therefore return two distinct
		// list objects with equal contents, and changing one list does not affect a later call.
		// The list has a fixed size: set on an index works, but add or remove throws
		// UnsupportedOperationException. Callers that need to grow the list must copy it first,
		// for example into a new ArrayList.
		return Arrays.<Sequence<?>>asList(
			Sequences.ACL_CLASS_ID_SEQ,
			Sequences.ACL_GROUP_ID_SEQ,
			Sequences.ACL_OBJECT_IDENTITY_ID_SEQ,
			Sequences.ACL_RESPONSIBILITY_SCOPE_ENTRY_ID_SEQ,
			Sequences.ACTION_WORD_ACTION_WORD_ID_SEQ,
			Sequences.ACTION_WORD_FRAGMENT_ACTION_WORD_FRAGMENT_ID_SEQ,
			Sequences.ACTION_WORD_LIBRARY_AWL_ID_SEQ,
			Sequences.ACTION_WORD_LIBRARY_NODE_AWLN_ID_SEQ,
			Sequences.ACTION_WORD_PARAMETER_VALUE_ACTION_WORD_PARAMETER_VALUE_ID_SEQ,
			Sequences.AI_USAGE_AI_USAGE_ID_SEQ,
			Sequences.API_TOKEN_TOKEN_ID_SEQ,
			Sequences.ATTACHMENT_ATTACHMENT_ID_SEQ,
			Sequences.ATTACHMENT_CONTENT_ATTACHMENT_CONTENT_ID_SEQ,
			Sequences.ATTACHMENT_LIST_ATTACHMENT_LIST_ID_SEQ,
			Sequences.AUTOMATED_EXECUTION_EXTENDER_EXTENDER_ID_SEQ,
			Sequences.AUTOMATED_SUITE_SUITE_ID_SEQ,
			Sequences.AUTOMATED_TEST_TECHNOLOGY_AT_TECHNOLOGY_ID_SEQ,
			Sequences.AUTOMATED_TEST_TEST_ID_SEQ,
			Sequences.AUTOMATION_REQUEST_AUTOMATION_REQUEST_ID_SEQ,
			Sequences.AUTOMATION_REQUEST_LIBRARY_ARL_ID_SEQ,
			Sequences.BUGTRACKER_PROJECT_BUGTRACKER_PROJECT_ID_SEQ,
			Sequences.CAMPAIGN_LIBRARY_CL_ID_SEQ,
			Sequences.CAMPAIGN_LIBRARY_NODE_CLN_ID_SEQ,
			Sequences.CAMPAIGN_TEST_PLAN_ITEM_CTPI_ID_SEQ,
			Sequences.CHART_DEFINITION_CHART_ID_SEQ,
			Sequences.CHART_FILTER_FILTER_ID_SEQ,
			Sequences.CHART_PROJECT_SCOPE_CHART_PROJECT_SCOPE_ID_SEQ,
			Sequences.CICD_TRIGGER_EXECUTION_CICD_TRIGGER_EXECUTION_ID_SEQ,
			Sequences.CICD_TRIGGER_HEADER_CICD_TRIGGER_HEADER_ID_SEQ,
			Sequences.CONNECTION_ATTEMPT_LOG_ATTEMPT_ID_SEQ,
			Sequences.CORE_GROUP_ID_SEQ,
			Sequences.CORE_PARTY_PARTY_ID_SEQ,
			Sequences.CORE_USER_ID_SEQ,
			Sequences.CUSTOM_FIELD_BINDING_CFB_ID_SEQ,
			Sequences.CUSTOM_FIELD_CF_ID_SEQ,
			Sequences.CUSTOM_FIELD_VALUE_CFV_ID_SEQ,
			Sequences.CUSTOM_REPORT_CHART_BINDING_CRCB_ID_SEQ,
			Sequences.CUSTOM_REPORT_CUSTOM_EXPORT_CRCE_ID_SEQ,
			Sequences.CUSTOM_REPORT_DASHBOARD_CRD_ID_SEQ,
			Sequences.CUSTOM_REPORT_FOLDER_CRF_ID_SEQ,
			Sequences.CUSTOM_REPORT_LIBRARY_CRL_ID_SEQ,
			Sequences.CUSTOM_REPORT_LIBRARY_NODE_CRLN_ID_SEQ,
			Sequences.CUSTOM_REPORT_REPORT_BINDING_CRRB_ID_SEQ,
			Sequences.DATASET_DATASET_ID_SEQ,
			Sequences.DATASET_PARAM_VALUE_DATASET_PARAM_VALUE_ID_SEQ,
			Sequences.DENORMALIZED_ENVIRONMENT_TAG_DET_ID_SEQ,
			Sequences.DENORMALIZED_ENVIRONMENT_VARIABLE_DEV_ID_SEQ,
			Sequences.DENORMALIZED_FIELD_VALUE_DFV_ID_SEQ,
			Sequences.ENVIRONMENT_VARIABLE_BINDING_EVB_ID_SEQ,
			Sequences.ENVIRONMENT_VARIABLE_EV_ID_SEQ,
			Sequences.EXECUTION_EXECUTION_ID_SEQ,
			Sequences.EXECUTION_STEP_EXECUTION_STEP_ID_SEQ,
			Sequences.EXPLORATORY_EXECUTION_EVENT_EVENT_ID_SEQ,
			Sequences.EXPLORATORY_SESSION_OVERVIEW_OVERVIEW_ID_SEQ,
			Sequences.FAILURE_DETAIL_FAILURE_DETAIL_ID_SEQ,
			Sequences.GRID_COLUMN_DISPLAY_CONFIGURATION_GCDC_ID_SEQ,
			Sequences.GRID_COLUMN_DISPLAY_REFERENCE_GCDR_ID_SEQ,
			Sequences.INFO_LIST_INFO_LIST_ID_SEQ,
			Sequences.INFO_LIST_ITEM_ITEM_ID_SEQ,
			Sequences.ISSUE_ISSUE_ID_SEQ,
			Sequences.ISSUE_LIST_ISSUE_LIST_ID_SEQ,
			Sequences.ITEM_TEST_PLAN_ITEM_TEST_PLAN_ID_SEQ,
			Sequences.ITERATION_ITERATION_ID_SEQ,
			Sequences.LIBRARY_PLUGIN_BINDING_PLUGIN_BINDING_ID_SEQ,
			Sequences.MILESTONE_BINDING_MILESTONE_BINDING_ID_SEQ,
			Sequences.MILESTONE_BINDING_PERIMETER_MILESTONE_BINDING_PERIMETER_ID_SEQ,
			Sequences.MILESTONE_MILESTONE_ID_SEQ,
			Sequences.PARAMETER_PARAM_ID_SEQ,
			Sequences.PARTY_PREFERENCE_PREFERENCE_ID_SEQ,
			Sequences.PIVOT_FORMAT_IMPORT_PFI_ID_SEQ,
			Sequences.PROJECT_FILTER_PROJECT_FILTER_ID_SEQ,
			Sequences.PROJECT_PROJECT_ID_SEQ,
			Sequences.PROTO_TEST_AUTOMATION_PROJECT_TA_PROJECT_ID_SEQ,
			Sequences.QUERY_COLUMN_PROTOTYPE_QUERY_COLUMN_ID_SEQ,
			Sequences.QUERY_FILTER_COLUMN_QUERY_FILTER_ID_SEQ,
			Sequences.QUERY_MODEL_QUERY_MODEL_ID_SEQ,
			Sequences.QUICK_TEST_NOTE_QUICK_TEST_NOTE_ID_SEQ,
			Sequences.REMOTE_AUTOMATION_REQUEST_EXT_REMOTE_AUTOMATION_REQUEST_EXT_SEQ,
			Sequences.REMOTE_SYNCHRONISATION_REMOTE_SYNCHRONISATION_ID_SEQ,
			Sequences.REPORT_DEFINITION_REPORT_ID_SEQ,
			Sequences.REQUIREMENT_AUDIT_EVENT_EVENT_ID_SEQ,
			Sequences.REQUIREMENT_FOLDER_SYNC_EXTENDER_RF_SYNC_EXTENDER_ID_SEQ,
			Sequences.REQUIREMENT_LIBRARY_NODE_RLN_ID_SEQ,
			Sequences.REQUIREMENT_LIBRARY_RL_ID_SEQ,
			Sequences.REQUIREMENT_SYNC_EXTENDER_REQ_SYNC_ID_SEQ,
			Sequences.REQUIREMENT_VERSION_COVERAGE_REQUIREMENT_VERSION_COVERAGE_I_SEQ,
			Sequences.REQUIREMENT_VERSION_LINK_LINK_ID_SEQ,
			Sequences.REQUIREMENT_VERSION_LINK_TYPE_TYPE_ID_SEQ,
			Sequences.RESOURCE_RES_ID_SEQ,
			Sequences.SAVED_SEARCH_SAVED_SEARCH_ID_SEQ,
			Sequences.SCM_REPOSITORY_SCM_REPOSITORY_ID_SEQ,
			Sequences.SESSION_NOTE_NOTE_ID_SEQ,
			Sequences.SPRINT_REQ_VERSION_SPRINT_REQ_VERSION_ID_SEQ,
			Sequences.SPRINT_REQUIREMENT_SYNC_EXTENDER_SPRINT_REQ_SYNC_ID_SEQ,
			Sequences.STORED_CREDENTIALS_CREDENTIAL_ID_SEQ,
			Sequences.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING_BINDING_ID_SEQ,
			Sequences.TEST_CASE_LIBRARY_NODE_TCLN_ID_SEQ,
			Sequences.TEST_CASE_LIBRARY_TCL_ID_SEQ,
			Sequences.TEST_PLAN_ITEM_TEST_PLAN_ITEM_ID_SEQ,
			Sequences.TEST_PLAN_TEST_PLAN_ID_SEQ,
			Sequences.TEST_STEP_TEST_STEP_ID_SEQ,
			Sequences.TEST_SUITE_ID_SEQ,
			Sequences.THIRD_PARTY_SERVER_SERVER_ID_SEQ);
	}

	// Lists every table object of this schema, in the order written below, which is mostly
	// alphabetical by table name. PROJECT_CICD_TRIGGER and TEST_AUTOMATION_CANDIDATE sit among the
	// CICD entries, so callers should not rely on this order for sorted output. Like getSequences,
	// the method is final and reads each table's static constant at call time. Code that
	// enumerates tables sees only what is listed here, so a table that has an instance field below
	// but is left out of this list stays invisible to enumeration.
	@Override
	public final List<Table<?>> getTables() {
		// This builds a new fixed-size list on every call, with the same rules as the sequence
		// list. Element replacement is allowed, but adding or removing throws
		// UnsupportedOperationException, and a change made through one returned list never reaches
		// the next call's result.
		return Arrays.<Table<?>>asList(
			AclClass.ACL_CLASS,
			AclGroup.ACL_GROUP,
			AclGroupPermission.ACL_GROUP_PERMISSION,
			AclObjectIdentity.ACL_OBJECT_IDENTITY,
			AclResponsibilityScopeEntry.ACL_RESPONSIBILITY_SCOPE_ENTRY,
			ActionTestStep.ACTION_TEST_STEP,
			ActionWord.ACTION_WORD,
			ActionWordFragment.ACTION_WORD_FRAGMENT,
			ActionWordLibrary.ACTION_WORD_LIBRARY,
			ActionWordLibraryNode.ACTION_WORD_LIBRARY_NODE,
			ActionWordParameter.ACTION_WORD_PARAMETER,
			ActionWordParameterValue.ACTION_WORD_PARAMETER_VALUE,
			ActionWordText.ACTION_WORD_TEXT,
			AiServer.AI_SERVER,
			AiUsage.AI_USAGE,
			ApiToken.API_TOKEN,
			Attachment.ATTACHMENT,
			AttachmentContent.ATTACHMENT_CONTENT,
			AttachmentList.ATTACHMENT_LIST,
			AuthUser.AUTH_USER,
			AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER,
			AutomatedExecutionFailureDetail.AUTOMATED_EXECUTION_FAILURE_DETAIL,
			AutomatedSuite.AUTOMATED_SUITE,
			AutomatedSuiteWorkflows.AUTOMATED_SUITE_WORKFLOWS,
			AutomatedTest.AUTOMATED_TEST,
			AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY,
			AutomationEnvironmentTag.AUTOMATION_ENVIRONMENT_TAG,
			AutomationRequest.AUTOMATION_REQUEST,
			AutomationRequestLibrary.AUTOMATION_REQUEST_LIBRARY,
			AutomationRequestLibraryContent.AUTOMATION_REQUEST_LIBRARY_CONTENT,
			AwlnRelationship.AWLN_RELATIONSHIP,
			AwlnRelationshipClosure.AWLN_RELATIONSHIP_CLOSURE,
			Bugtracker.BUGTRACKER,
			BugtrackerProject.BUGTRACKER_PROJECT,
			CallTestStep.CALL_TEST_STEP,
			Campaign.CAMPAIGN,
			CampaignFolder.CAMPAIGN_FOLDER,
			CampaignIteration.CAMPAIGN_ITERATION,
			CampaignLibrary.CAMPAIGN_LIBRARY,
			CampaignLibraryContent.CAMPAIGN_LIBRARY_CONTENT,
			CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE,
			CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM,
			ChartAxisColumn.CHART_AXIS_COLUMN,
			ChartColumnRole.CHART_COLUMN_ROLE,
			ChartDefinition.CHART_DEFINITION,
			ChartFilter.CHART_FILTER,
			ChartFilterValues.CHART_FILTER_VALUES,
			ChartMeasureColumn.CHART_MEASURE_COLUMN,
			ChartProjectScope.CHART_PROJECT_SCOPE,
			ChartScope.CHART_SCOPE,
			CicdTrigger.CICD_TRIGGER,
			CicdTriggerExecution.CICD_TRIGGER_EXECUTION,
			CicdTriggerHeader.CICD_TRIGGER_HEADER,
			ProjectCicdTrigger.PROJECT_CICD_TRIGGER,
			CicdTriggerVariable.CICD_TRIGGER_VARIABLE,
			TestAutomationCandidate.TEST_AUTOMATION_CANDIDATE,
			ClnRelationship.CLN_RELATIONSHIP,
			ClnRelationshipClosure.CLN_RELATIONSHIP_CLOSURE,
			ConnectionAttemptLog.CONNECTION_ATTEMPT_LOG,
			CoreConfig.CORE_CONFIG,
			CoreGroup.CORE_GROUP,
			CoreGroupAuthority.CORE_GROUP_AUTHORITY,
			CoreGroupMember.CORE_GROUP_MEMBER,
			CoreParty.CORE_PARTY,
			CorePartyAuthority.CORE_PARTY_AUTHORITY,
			CoreTeam.CORE_TEAM,
			CoreTeamMember.CORE_TEAM_MEMBER,
			CoreUser.CORE_USER,
			CrlnRelationship.CRLN_RELATIONSHIP,
			CrlnRelationshipClosure.CRLN_RELATIONSHIP_CLOSURE,
			CustomExportColumn.CUSTOM_EXPORT_COLUMN,
			CustomExportScope.CUSTOM_EXPORT_SCOPE,
			CustomField.CUSTOM_FIELD,
			CustomFieldBinding.CUSTOM_FIELD_BINDING,
			CustomFieldOption.CUSTOM_FIELD_OPTION,
			CustomFieldValue.CUSTOM_FIELD_VALUE,
			CustomFieldValueOption.CUSTOM_FIELD_VALUE_OPTION,
			CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING,
			CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT,
			CustomReportDashboard.CUSTOM_REPORT_DASHBOARD,
			CustomReportFolder.CUSTOM_REPORT_FOLDER,
			CustomReportLibrary.CUSTOM_REPORT_LIBRARY,
			CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE,
			CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING,
			Databasechangelog.DATABASECHANGELOG,
			Databasechangeloglock.DATABASECHANGELOGLOCK,
			Dataset.DATASET,
			DatasetParamValue.DATASET_PARAM_VALUE,
			DenormalizedEnvironmentTag.DENORMALIZED_ENVIRONMENT_TAG,
			DenormalizedEnvironmentVariable.DENORMALIZED_ENVIRONMENT_VARIABLE,
			DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE,
			DenormalizedFieldValueOption.DENORMALIZED_FIELD_VALUE_OPTION,
			DisabledExecutionStatus.DISABLED_EXECUTION_STATUS,
			EnvironmentVariable.ENVIRONMENT_VARIABLE,
			EnvironmentVariableBinding.ENVIRONMENT_VARIABLE_BINDING,
			EnvironmentVariableOption.ENVIRONMENT_VARIABLE_OPTION,
			Execution.EXECUTION,
			ExecutionExecutionSteps.EXECUTION_EXECUTION_STEPS,
			ExecutionIssuesClosure.EXECUTION_ISSUES_CLOSURE,
			ExecutionStep.EXECUTION_STEP,
			ExploratoryExecution.EXPLORATORY_EXECUTION,
			ExploratoryExecutionEvent.EXPLORATORY_EXECUTION_EVENT,
			ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW,
			ExploratoryTestCase.EXPLORATORY_TEST_CASE,
			FailureDetail.FAILURE_DETAIL,
			GridColumnDisplayConfiguration.GRID_COLUMN_DISPLAY_CONFIGURATION,
			GridColumnDisplayReference.GRID_COLUMN_DISPLAY_REFERENCE,
			HighLevelRequirement.HIGH_LEVEL_REQUIREMENT,
			InfoList.INFO_LIST,
			InfoListItem.INFO_LIST_ITEM,
			Issue.ISSUE,
			IssueList.ISSUE_LIST,
			Iteration.ITERATION,
			IterationTestSuite.ITERATION_TEST_SUITE,
			KeywordExecution.KEYWORD_EXECUTION,
			KeywordTestCase.KEYWORD_TEST_CASE,
			KeywordTestStep.KEYWORD_TEST_STEP,
			LibraryPluginBinding.LIBRARY_PLUGIN_BINDING,
			LibraryPluginBindingProperty.LIBRARY_PLUGIN_BINDING_PROPERTY,
			Milestone.MILESTONE,
			MilestoneBinding.MILESTONE_BINDING,
			MilestoneBindingPerimeter.MILESTONE_BINDING_PERIMETER,
			MilestoneCampaign.MILESTONE_CAMPAIGN,
			MilestoneReqVersion.MILESTONE_REQ_VERSION,
			MilestoneTestCase.MILESTONE_TEST_CASE,
			OauthAccessToken.OAUTH_ACCESS_TOKEN,
			OauthApprovals.OAUTH_APPROVALS,
			OauthClientDetails.OAUTH_CLIENT_DETAILS,
			OauthClientToken.OAUTH_CLIENT_TOKEN,
			OauthCode.OAUTH_CODE,
			OauthRefreshToken.OAUTH_REFRESH_TOKEN,
			Parameter.PARAMETER,
			PartyPreference.PARTY_PREFERENCE,
			PivotFormatImport.PIVOT_FORMAT_IMPORT,
			Project.PROJECT,
			ProjectAiConfiguration.PROJECT_AI_CONFIGURATION,
			ProjectFilter.PROJECT_FILTER,
			ProjectFilterEntry.PROJECT_FILTER_ENTRY,
			PromptSet.PROMPT_SET,
			QueryAggregationColumn.QUERY_AGGREGATION_COLUMN,
			QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE,
			QueryFilterColumn.QUERY_FILTER_COLUMN,
			QueryFilterValues.QUERY_FILTER_VALUES,
			QueryModel.QUERY_MODEL,
			QueryOrderingColumn.QUERY_ORDERING_COLUMN,
			QueryProjectionColumn.QUERY_PROJECTION_COLUMN,
			QuickTest.QUICK_TEST,
			QuickTestNote.QUICK_TEST_NOTE,
			RemoteAutomationRequestExtender.REMOTE_AUTOMATION_REQUEST_EXTENDER,
			RemoteSynchronisation.REMOTE_SYNCHRONISATION,
			ReportDefinition.REPORT_DEFINITION,
			Requirement.REQUIREMENT,
			RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT,
			RequirementCreation.REQUIREMENT_CREATION,
			RequirementFolder.REQUIREMENT_FOLDER,
			RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER,
			RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE,
			RequirementLibrary.REQUIREMENT_LIBRARY,
			RequirementLibraryContent.REQUIREMENT_LIBRARY_CONTENT,
			RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE,
			RequirementPropertyChange.REQUIREMENT_PROPERTY_CHANGE,
			RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER,
			RequirementVersion.REQUIREMENT_VERSION,
			RequirementVersionCoverage.REQUIREMENT_VERSION_COVERAGE,
			RequirementVersionLink.REQUIREMENT_VERSION_LINK,
			RequirementVersionLinkType.REQUIREMENT_VERSION_LINK_TYPE,
			Resource.RESOURCE,
			RlnRelationship.RLN_RELATIONSHIP,
			RlnRelationshipClosure.RLN_RELATIONSHIP_CLOSURE,
			RlnResource.RLN_RESOURCE,
			SavedSearch.SAVED_SEARCH,
			ScmRepository.SCM_REPOSITORY,
			ScmServer.SCM_SERVER,
			ScriptedExecution.SCRIPTED_EXECUTION,
			ScriptedTestCase.SCRIPTED_TEST_CASE,
			SessionNote.SESSION_NOTE,
			SimpleResource.SIMPLE_RESOURCE,
			Sprint.SPRINT,
			SprintGroup.SPRINT_GROUP,
			SprintReqVersion.SPRINT_REQ_VERSION,
			SprintRequirementSyncExtender.SPRINT_REQUIREMENT_SYNC_EXTENDER,
			SprintSyncExtender.SPRINT_SYNC_EXTENDER,
			StoredCredentials.STORED_CREDENTIALS,
			SyncRequirementCreation.SYNC_REQUIREMENT_CREATION,
			SyncRequirementUpdate.SYNC_REQUIREMENT_UPDATE,
			TclnRelationship.TCLN_RELATIONSHIP,
			TclnRelationshipClosure.TCLN_RELATIONSHIP_CLOSURE,
			TemplateConfigurablePluginBinding.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING,
			TestAutomationProject.TEST_AUTOMATION_PROJECT,
			TestAutomationServer.TEST_AUTOMATION_SERVER,
			TestCase.TEST_CASE,
			TestCaseFolder.TEST_CASE_FOLDER,
			TestCaseLibrary.TEST_CASE_LIBRARY,
			TestCaseLibraryContent.TEST_CASE_LIBRARY_CONTENT,
			TestCaseLibraryNode.TEST_CASE_LIBRARY_NODE,
			TestCaseSteps.TEST_CASE_STEPS,
			TestPlan.TEST_PLAN,
			TestPlanItem.TEST_PLAN_ITEM,
			TestStep.TEST_STEP,
			TestSuite.TEST_SUITE,
			TestSuiteTestPlanItem.TEST_SUITE_TEST_PLAN_ITEM,
			ThirdPartyServer.THIRD_PARTY_SERVER,
			VerifyingSteps.VERIFYING_STEPS,
			WorkDeleteEntities.WORK_DELETE_ENTITIES);
	}

	/**
	 * The table <code>PUBLIC.ACL_CLASS</code>.
	 */
	public final AclClass ACL_CLASS = org.bravibex.tm.jooq.domain.tables.AclClass.ACL_CLASS;

	/**
	 * The table <code>PUBLIC.ACL_GROUP</code>.
	 */
	public final AclGroup ACL_GROUP = org.bravibex.tm.jooq.domain.tables.AclGroup.ACL_GROUP;

	/**
	 * The table <code>PUBLIC.ACL_GROUP_PERMISSION</code>.
	 */
	public final AclGroupPermission ACL_GROUP_PERMISSION = org.bravibex.tm.jooq.domain.tables.AclGroupPermission.ACL_GROUP_PERMISSION;

	/**
	 * The table <code>PUBLIC.ACL_OBJECT_IDENTITY</code>.
	 */
	public final AclObjectIdentity ACL_OBJECT_IDENTITY = org.bravibex.tm.jooq.domain.tables.AclObjectIdentity.ACL_OBJECT_IDENTITY;

	/**
	 * The table <code>PUBLIC.ACL_RESPONSIBILITY_SCOPE_ENTRY</code>.
	 */
	public final AclResponsibilityScopeEntry ACL_RESPONSIBILITY_SCOPE_ENTRY = org.bravibex.tm.jooq.domain.tables.AclResponsibilityScopeEntry.ACL_RESPONSIBILITY_SCOPE_ENTRY;

	/**
	 * The table <code>PUBLIC.ACTION_TEST_STEP</code>.
	 */
	public final ActionTestStep ACTION_TEST_STEP = org.bravibex.tm.jooq.domain.tables.ActionTestStep.ACTION_TEST_STEP;

	/**
	 * The table <code>PUBLIC.ACTION_WORD</code>.
	 */
	public final ActionWord ACTION_WORD = org.bravibex.tm.jooq.domain.tables.ActionWord.ACTION_WORD;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_FRAGMENT</code>.
	 */
	public final ActionWordFragment ACTION_WORD_FRAGMENT = org.bravibex.tm.jooq.domain.tables.ActionWordFragment.ACTION_WORD_FRAGMENT;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_LIBRARY</code>.
	 */
	public final ActionWordLibrary ACTION_WORD_LIBRARY = org.bravibex.tm.jooq.domain.tables.ActionWordLibrary.ACTION_WORD_LIBRARY;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_LIBRARY_NODE</code>.
	 */
	public final ActionWordLibraryNode ACTION_WORD_LIBRARY_NODE = org.bravibex.tm.jooq.domain.tables.ActionWordLibraryNode.ACTION_WORD_LIBRARY_NODE;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_PARAMETER</code>.
	 */
	public final ActionWordParameter ACTION_WORD_PARAMETER = org.bravibex.tm.jooq.domain.tables.ActionWordParameter.ACTION_WORD_PARAMETER;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE</code>.
	 */
	public final ActionWordParameterValue ACTION_WORD_PARAMETER_VALUE = org.bravibex.tm.jooq.domain.tables.ActionWordParameterValue.ACTION_WORD_PARAMETER_VALUE;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_TEXT</code>.
	 */
	public final ActionWordText ACTION_WORD_TEXT = org.bravibex.tm.jooq.domain.tables.ActionWordText.ACTION_WORD_TEXT;

	/**
	 * The table <code>PUBLIC.AI_SERVER</code>.
	 */
	public final AiServer AI_SERVER = org.bravibex.tm.jooq.domain.tables.AiServer.AI_SERVER;

	/**
	 * The table <code>PUBLIC.AI_USAGE</code>.
	 */
	public final AiUsage AI_USAGE = org.bravibex.tm.jooq.domain.tables.AiUsage.AI_USAGE;

	/**
	 * The table <code>PUBLIC.API_TOKEN</code>.
	 */
	public final ApiToken API_TOKEN = org.bravibex.tm.jooq.domain.tables.ApiToken.API_TOKEN;

	/**
	 * The table <code>PUBLIC.ATTACHMENT</code>.
	 */
	public final Attachment ATTACHMENT = org.bravibex.tm.jooq.domain.tables.Attachment.ATTACHMENT;

	/**
	 * The table <code>PUBLIC.ATTACHMENT_CONTENT</code>.
	 */
	public final AttachmentContent ATTACHMENT_CONTENT = org.bravibex.tm.jooq.domain.tables.AttachmentContent.ATTACHMENT_CONTENT;

	/**
	 * The table <code>PUBLIC.ATTACHMENT_LIST</code>.
	 */
	public final AttachmentList ATTACHMENT_LIST = org.bravibex.tm.jooq.domain.tables.AttachmentList.ATTACHMENT_LIST;

	/**
	 * The table <code>PUBLIC.AUTH_USER</code>.
	 */
	public final AuthUser AUTH_USER = org.bravibex.tm.jooq.domain.tables.AuthUser.AUTH_USER;

	/**
	 * The table <code>PUBLIC.AUTOMATED_EXECUTION_EXTENDER</code>.
	 */
	public final AutomatedExecutionExtender AUTOMATED_EXECUTION_EXTENDER = org.bravibex.tm.jooq.domain.tables.AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER;

	/**
	 * The table <code>PUBLIC.AUTOMATED_EXECUTION_FAILURE_DETAIL</code>.
	 */
	public final AutomatedExecutionFailureDetail AUTOMATED_EXECUTION_FAILURE_DETAIL = org.bravibex.tm.jooq.domain.tables.AutomatedExecutionFailureDetail.AUTOMATED_EXECUTION_FAILURE_DETAIL;

	/**
	 * The table <code>PUBLIC.AUTOMATED_SUITE</code>.
	 */
	public final AutomatedSuite AUTOMATED_SUITE = org.bravibex.tm.jooq.domain.tables.AutomatedSuite.AUTOMATED_SUITE;

	/**
	 * The table <code>PUBLIC.AUTOMATED_SUITE_WORKFLOWS</code>.
	 */
	public final AutomatedSuiteWorkflows AUTOMATED_SUITE_WORKFLOWS = org.bravibex.tm.jooq.domain.tables.AutomatedSuiteWorkflows.AUTOMATED_SUITE_WORKFLOWS;

	/**
	 * The table <code>PUBLIC.AUTOMATED_TEST</code>.
	 */
	public final AutomatedTest AUTOMATED_TEST = org.bravibex.tm.jooq.domain.tables.AutomatedTest.AUTOMATED_TEST;

	/**
	 * The table <code>PUBLIC.AUTOMATED_TEST_TECHNOLOGY</code>.
	 */
	public final AutomatedTestTechnology AUTOMATED_TEST_TECHNOLOGY = org.bravibex.tm.jooq.domain.tables.AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY;

	/**
	 * The table <code>PUBLIC.AUTOMATION_ENVIRONMENT_TAG</code>.
	 */
	public final AutomationEnvironmentTag AUTOMATION_ENVIRONMENT_TAG = org.bravibex.tm.jooq.domain.tables.AutomationEnvironmentTag.AUTOMATION_ENVIRONMENT_TAG;

	/**
	 * The table <code>PUBLIC.AUTOMATION_REQUEST</code>.
	 */
	public final AutomationRequest AUTOMATION_REQUEST = org.bravibex.tm.jooq.domain.tables.AutomationRequest.AUTOMATION_REQUEST;

	/**
	 * The table <code>PUBLIC.AUTOMATION_REQUEST_LIBRARY</code>.
	 */
	public final AutomationRequestLibrary AUTOMATION_REQUEST_LIBRARY = org.bravibex.tm.jooq.domain.tables.AutomationRequestLibrary.AUTOMATION_REQUEST_LIBRARY;

	/**
	 * The table <code>PUBLIC.AUTOMATION_REQUEST_LIBRARY_CONTENT</code>.
	 */
	public final AutomationRequestLibraryContent AUTOMATION_REQUEST_LIBRARY_CONTENT = org.bravibex.tm.jooq.domain.tables.AutomationRequestLibraryContent.AUTOMATION_REQUEST_LIBRARY_CONTENT;

	/**
	 * The table <code>PUBLIC.AWLN_RELATIONSHIP</code>.
	 */
	public final AwlnRelationship AWLN_RELATIONSHIP = org.bravibex.tm.jooq.domain.tables.AwlnRelationship.AWLN_RELATIONSHIP;

	/**
	 * The table <code>PUBLIC.AWLN_RELATIONSHIP_CLOSURE</code>.
	 */
	public final AwlnRelationshipClosure AWLN_RELATIONSHIP_CLOSURE = org.bravibex.tm.jooq.domain.tables.AwlnRelationshipClosure.AWLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table <code>PUBLIC.BUGTRACKER</code>.
	 */
	public final Bugtracker BUGTRACKER = org.bravibex.tm.jooq.domain.tables.Bugtracker.BUGTRACKER;

	/**
	 * The table <code>PUBLIC.BUGTRACKER_PROJECT</code>.
	 */
	public final BugtrackerProject BUGTRACKER_PROJECT = org.bravibex.tm.jooq.domain.tables.BugtrackerProject.BUGTRACKER_PROJECT;

	/**
	 * The table <code>PUBLIC.CALL_TEST_STEP</code>.
	 */
	public final CallTestStep CALL_TEST_STEP = org.bravibex.tm.jooq.domain.tables.CallTestStep.CALL_TEST_STEP;

	/**
	 * The table <code>PUBLIC.CAMPAIGN</code>.
	 */
	public final Campaign CAMPAIGN = org.bravibex.tm.jooq.domain.tables.Campaign.CAMPAIGN;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_FOLDER</code>.
	 */
	public final CampaignFolder CAMPAIGN_FOLDER = org.bravibex.tm.jooq.domain.tables.CampaignFolder.CAMPAIGN_FOLDER;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_ITERATION</code>.
	 */
	public final CampaignIteration CAMPAIGN_ITERATION = org.bravibex.tm.jooq.domain.tables.CampaignIteration.CAMPAIGN_ITERATION;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_LIBRARY</code>.
	 */
	public final CampaignLibrary CAMPAIGN_LIBRARY = org.bravibex.tm.jooq.domain.tables.CampaignLibrary.CAMPAIGN_LIBRARY;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_LIBRARY_CONTENT</code>.
	 */
	public final CampaignLibraryContent CAMPAIGN_LIBRARY_CONTENT = org.bravibex.tm.jooq.domain.tables.CampaignLibraryContent.CAMPAIGN_LIBRARY_CONTENT;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_LIBRARY_NODE</code>.
	 */
	public final CampaignLibraryNode CAMPAIGN_LIBRARY_NODE = org.bravibex.tm.jooq.domain.tables.CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_TEST_PLAN_ITEM</code>.
	 */
	public final CampaignTestPlanItem CAMPAIGN_TEST_PLAN_ITEM = org.bravibex.tm.jooq.domain.tables.CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM;

	/**
	 * The table <code>PUBLIC.CHART_AXIS_COLUMN</code>.
	 */
	public final ChartAxisColumn CHART_AXIS_COLUMN = org.bravibex.tm.jooq.domain.tables.ChartAxisColumn.CHART_AXIS_COLUMN;

	/**
	 * The table <code>PUBLIC.CHART_COLUMN_ROLE</code>.
	 */
	public final ChartColumnRole CHART_COLUMN_ROLE = org.bravibex.tm.jooq.domain.tables.ChartColumnRole.CHART_COLUMN_ROLE;

	/**
	 * The table <code>PUBLIC.CHART_DEFINITION</code>.
	 */
	public final ChartDefinition CHART_DEFINITION = org.bravibex.tm.jooq.domain.tables.ChartDefinition.CHART_DEFINITION;

	/**
	 * The table <code>PUBLIC.CHART_FILTER</code>.
	 */
	public final ChartFilter CHART_FILTER = org.bravibex.tm.jooq.domain.tables.ChartFilter.CHART_FILTER;

	/**
	 * The table <code>PUBLIC.CHART_FILTER_VALUES</code>.
	 */
	public final ChartFilterValues CHART_FILTER_VALUES = org.bravibex.tm.jooq.domain.tables.ChartFilterValues.CHART_FILTER_VALUES;

	/**
	 * The table <code>PUBLIC.CHART_MEASURE_COLUMN</code>.
	 */
	public final ChartMeasureColumn CHART_MEASURE_COLUMN = org.bravibex.tm.jooq.domain.tables.ChartMeasureColumn.CHART_MEASURE_COLUMN;

	/**
	 * The table <code>PUBLIC.CHART_PROJECT_SCOPE</code>.
	 */
	public final ChartProjectScope CHART_PROJECT_SCOPE = org.bravibex.tm.jooq.domain.tables.ChartProjectScope.CHART_PROJECT_SCOPE;

	/**
	 * The table <code>PUBLIC.CHART_SCOPE</code>.
	 */
	public final ChartScope CHART_SCOPE = org.bravibex.tm.jooq.domain.tables.ChartScope.CHART_SCOPE;

	/**
	 * The table <code>PUBLIC.CICD_TRIGGER</code>.
	 */
	public final CicdTrigger CICD_TRIGGER = org.bravibex.tm.jooq.domain.tables.CicdTrigger.CICD_TRIGGER;

	/**
	 * The table <code>PUBLIC.CICD_TRIGGER_EXECUTION</code>.
	 */
	public final CicdTriggerExecution CICD_TRIGGER_EXECUTION = org.bravibex.tm.jooq.domain.tables.CicdTriggerExecution.CICD_TRIGGER_EXECUTION;

	/**
	 * The table <code>PUBLIC.CICD_TRIGGER_HEADER</code>.
	 */
	public final CicdTriggerHeader CICD_TRIGGER_HEADER = org.bravibex.tm.jooq.domain.tables.CicdTriggerHeader.CICD_TRIGGER_HEADER;

	/**
	 * The table <code>PUBLIC.PROJECT_CICD_TRIGGER</code>.
	 */
	public final ProjectCicdTrigger PROJECT_CICD_TRIGGER = org.bravibex.tm.jooq.domain.tables.ProjectCicdTrigger.PROJECT_CICD_TRIGGER;

	/**
	 * The table <code>PUBLIC.CICD_TRIGGER_VARIABLE</code>.
	 */
	public final CicdTriggerVariable CICD_TRIGGER_VARIABLE = org.bravibex.tm.jooq.domain.tables.CicdTriggerVariable.CICD_TRIGGER_VARIABLE;

	/**
	 * The table <code>PUBLIC.TEST_AUTOMATION_CANDIDATE</code>.
	 */
	public final TestAutomationCandidate TEST_AUTOMATION_CANDIDATE = org.bravibex.tm.jooq.domain.tables.TestAutomationCandidate.TEST_AUTOMATION_CANDIDATE;

	/**
	 * The table <code>PUBLIC.CLN_RELATIONSHIP</code>.
	 */
	public final ClnRelationship CLN_RELATIONSHIP = org.bravibex.tm.jooq.domain.tables.ClnRelationship.CLN_RELATIONSHIP;

	/**
	 * The table <code>PUBLIC.CLN_RELATIONSHIP_CLOSURE</code>.
	 */
	public final ClnRelationshipClosure CLN_RELATIONSHIP_CLOSURE = org.bravibex.tm.jooq.domain.tables.ClnRelationshipClosure.CLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table <code>PUBLIC.CONNECTION_ATTEMPT_LOG</code>.
	 */
	public final ConnectionAttemptLog CONNECTION_ATTEMPT_LOG = org.bravibex.tm.jooq.domain.tables.ConnectionAttemptLog.CONNECTION_ATTEMPT_LOG;

	/**
	 * The table <code>PUBLIC.CORE_CONFIG</code>.
	 */
	public final CoreConfig CORE_CONFIG = org.bravibex.tm.jooq.domain.tables.CoreConfig.CORE_CONFIG;

	/**
	 * The table <code>PUBLIC.CORE_GROUP</code>.
	 */
	public final CoreGroup CORE_GROUP = org.bravibex.tm.jooq.domain.tables.CoreGroup.CORE_GROUP;

	/**
	 * The table <code>PUBLIC.CORE_GROUP_AUTHORITY</code>.
	 */
	public final CoreGroupAuthority CORE_GROUP_AUTHORITY = org.bravibex.tm.jooq.domain.tables.CoreGroupAuthority.CORE_GROUP_AUTHORITY;

	/**
	 * The table <code>PUBLIC.CORE_GROUP_MEMBER</code>.
	 */
	public final CoreGroupMember CORE_GROUP_MEMBER = org.bravibex.tm.jooq.domain.tables.CoreGroupMember.CORE_GROUP_MEMBER;

	/**
	 * The table <code>PUBLIC.CORE_PARTY</code>.
	 */
	public final CoreParty CORE_PARTY = org.bravibex.tm.jooq.domain.tables.CoreParty.CORE_PARTY;

	/**
	 * The table <code>PUBLIC.CORE_PARTY_AUTHORITY</code>.
	 */
	public final CorePartyAuthority CORE_PARTY_AUTHORITY = org.bravibex.tm.jooq.domain.tables.CorePartyAuthority.CORE_PARTY_AUTHORITY;

	/**
	 * The table <code>PUBLIC.CORE_TEAM</code>.
	 */
	public final CoreTeam CORE_TEAM = org.bravibex.tm.jooq.domain.tables.CoreTeam.CORE_TEAM;

	/**
	 * The table <code>PUBLIC.CORE_TEAM_MEMBER</code>.
	 */
	public final CoreTeamMember CORE_TEAM_MEMBER = org.bravibex.tm.jooq.domain.tables.CoreTeamMember.CORE_TEAM_MEMBER;

	/**
	 * The table <code>PUBLIC.CORE_USER</code>.
	 */
	public final CoreUser CORE_USER = org.bravibex.tm.jooq.domain.tables.CoreUser.CORE_USER;

	/**
	 * The table <code>PUBLIC.CRLN_RELATIONSHIP</code>.
	 */
	public final CrlnRelationship CRLN_RELATIONSHIP = org.bravibex.tm.jooq.domain.tables.CrlnRelationship.CRLN_RELATIONSHIP;

	/**
	 * The table <code>PUBLIC.CRLN_RELATIONSHIP_CLOSURE</code>.
	 */
	public final CrlnRelationshipClosure CRLN_RELATIONSHIP_CLOSURE = org.bravibex.tm.jooq.domain.tables.CrlnRelationshipClosure.CRLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table <code>PUBLIC.CUSTOM_EXPORT_COLUMN</code>.
	 */
	public final CustomExportColumn CUSTOM_EXPORT_COLUMN = org.bravibex.tm.jooq.domain.tables.CustomExportColumn.CUSTOM_EXPORT_COLUMN;

	/**
	 * The table <code>PUBLIC.CUSTOM_EXPORT_SCOPE</code>.
	 */
	public final CustomExportScope CUSTOM_EXPORT_SCOPE = org.bravibex.tm.jooq.domain.tables.CustomExportScope.CUSTOM_EXPORT_SCOPE;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD</code>.
	 */
	public final CustomField CUSTOM_FIELD = org.bravibex.tm.jooq.domain.tables.CustomField.CUSTOM_FIELD;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD_BINDING</code>.
	 */
	public final CustomFieldBinding CUSTOM_FIELD_BINDING = org.bravibex.tm.jooq.domain.tables.CustomFieldBinding.CUSTOM_FIELD_BINDING;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD_OPTION</code>.
	 */
	public final CustomFieldOption CUSTOM_FIELD_OPTION = org.bravibex.tm.jooq.domain.tables.CustomFieldOption.CUSTOM_FIELD_OPTION;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD_VALUE</code>.
	 */
	public final CustomFieldValue CUSTOM_FIELD_VALUE = org.bravibex.tm.jooq.domain.tables.CustomFieldValue.CUSTOM_FIELD_VALUE;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD_VALUE_OPTION</code>.
	 */
	public final CustomFieldValueOption CUSTOM_FIELD_VALUE_OPTION = org.bravibex.tm.jooq.domain.tables.CustomFieldValueOption.CUSTOM_FIELD_VALUE_OPTION;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING</code>.
	 */
	public final CustomReportChartBinding CUSTOM_REPORT_CHART_BINDING = org.bravibex.tm.jooq.domain.tables.CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_CUSTOM_EXPORT</code>.
	 */
	public final CustomReportCustomExport CUSTOM_REPORT_CUSTOM_EXPORT = org.bravibex.tm.jooq.domain.tables.CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_DASHBOARD</code>.
	 */
	public final CustomReportDashboard CUSTOM_REPORT_DASHBOARD = org.bravibex.tm.jooq.domain.tables.CustomReportDashboard.CUSTOM_REPORT_DASHBOARD;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_FOLDER</code>.
	 */
	public final CustomReportFolder CUSTOM_REPORT_FOLDER = org.bravibex.tm.jooq.domain.tables.CustomReportFolder.CUSTOM_REPORT_FOLDER;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_LIBRARY</code>.
	 */
	public final CustomReportLibrary CUSTOM_REPORT_LIBRARY = org.bravibex.tm.jooq.domain.tables.CustomReportLibrary.CUSTOM_REPORT_LIBRARY;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_LIBRARY_NODE</code>.
	 */
	public final CustomReportLibraryNode CUSTOM_REPORT_LIBRARY_NODE = org.bravibex.tm.jooq.domain.tables.CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_REPORT_BINDING</code>.
	 */
	public final CustomReportReportBinding CUSTOM_REPORT_REPORT_BINDING = org.bravibex.tm.jooq.domain.tables.CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING;

	/**
	 * The table <code>PUBLIC.DATABASECHANGELOG</code>.
	 */
	public final Databasechangelog DATABASECHANGELOG = org.bravibex.tm.jooq.domain.tables.Databasechangelog.DATABASECHANGELOG;

	/**
	 * The table <code>PUBLIC.DATABASECHANGELOGLOCK</code>.
	 */
	public final Databasechangeloglock DATABASECHANGELOGLOCK = org.bravibex.tm.jooq.domain.tables.Databasechangeloglock.DATABASECHANGELOGLOCK;

	/**
	 * The table <code>PUBLIC.DATASET</code>.
	 */
	public final Dataset DATASET = org.bravibex.tm.jooq.domain.tables.Dataset.DATASET;

	/**
	 * The table <code>PUBLIC.DATASET_PARAM_VALUE</code>.
	 */
	public final DatasetParamValue DATASET_PARAM_VALUE = org.bravibex.tm.jooq.domain.tables.DatasetParamValue.DATASET_PARAM_VALUE;

	/**
	 * The table <code>PUBLIC.DENORMALIZED_ENVIRONMENT_TAG</code>.
	 */
	public final DenormalizedEnvironmentTag DENORMALIZED_ENVIRONMENT_TAG = org.bravibex.tm.jooq.domain.tables.DenormalizedEnvironmentTag.DENORMALIZED_ENVIRONMENT_TAG;

	/**
	 * The table <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE</code>.
	 */
	public final DenormalizedEnvironmentVariable DENORMALIZED_ENVIRONMENT_VARIABLE = org.bravibex.tm.jooq.domain.tables.DenormalizedEnvironmentVariable.DENORMALIZED_ENVIRONMENT_VARIABLE;

	/**
	 * The table <code>PUBLIC.DENORMALIZED_FIELD_VALUE</code>.
	 */
	public final DenormalizedFieldValue DENORMALIZED_FIELD_VALUE = org.bravibex.tm.jooq.domain.tables.DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE;

	/**
	 * The table <code>PUBLIC.DENORMALIZED_FIELD_VALUE_OPTION</code>.
	 */
	public final DenormalizedFieldValueOption DENORMALIZED_FIELD_VALUE_OPTION = org.bravibex.tm.jooq.domain.tables.DenormalizedFieldValueOption.DENORMALIZED_FIELD_VALUE_OPTION;

	/**
	 * The table <code>PUBLIC.DISABLED_EXECUTION_STATUS</code>.
	 */
	public final DisabledExecutionStatus DISABLED_EXECUTION_STATUS = org.bravibex.tm.jooq.domain.tables.DisabledExecutionStatus.DISABLED_EXECUTION_STATUS;

	/**
	 * The table <code>PUBLIC.ENVIRONMENT_VARIABLE</code>.
	 */
	public final EnvironmentVariable ENVIRONMENT_VARIABLE = org.bravibex.tm.jooq.domain.tables.EnvironmentVariable.ENVIRONMENT_VARIABLE;

	/**
	 * The table <code>PUBLIC.ENVIRONMENT_VARIABLE_BINDING</code>.
	 */
	public final EnvironmentVariableBinding ENVIRONMENT_VARIABLE_BINDING = org.bravibex.tm.jooq.domain.tables.EnvironmentVariableBinding.ENVIRONMENT_VARIABLE_BINDING;

	/**
	 * The table <code>PUBLIC.ENVIRONMENT_VARIABLE_OPTION</code>.
	 */
	public final EnvironmentVariableOption ENVIRONMENT_VARIABLE_OPTION = org.bravibex.tm.jooq.domain.tables.EnvironmentVariableOption.ENVIRONMENT_VARIABLE_OPTION;

	/**
	 * The table <code>PUBLIC.EXECUTION</code>.
	 */
	public final Execution EXECUTION = org.bravibex.tm.jooq.domain.tables.Execution.EXECUTION;

	/**
	 * The table <code>PUBLIC.EXECUTION_EXECUTION_STEPS</code>.
	 */
	public final ExecutionExecutionSteps EXECUTION_EXECUTION_STEPS = org.bravibex.tm.jooq.domain.tables.ExecutionExecutionSteps.EXECUTION_EXECUTION_STEPS;

	/**
	 * The table <code>PUBLIC.EXECUTION_ISSUES_CLOSURE</code>.
	 */
	public final ExecutionIssuesClosure EXECUTION_ISSUES_CLOSURE = org.bravibex.tm.jooq.domain.tables.ExecutionIssuesClosure.EXECUTION_ISSUES_CLOSURE;

	/**
	 * The table <code>PUBLIC.EXECUTION_STEP</code>.
	 */
	public final ExecutionStep EXECUTION_STEP = org.bravibex.tm.jooq.domain.tables.ExecutionStep.EXECUTION_STEP;

	/**
	 * The table <code>PUBLIC.EXPLORATORY_EXECUTION</code>.
	 */
	public final ExploratoryExecution EXPLORATORY_EXECUTION = org.bravibex.tm.jooq.domain.tables.ExploratoryExecution.EXPLORATORY_EXECUTION;

	/**
	 * The table <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT</code>.
	 */
	public final ExploratoryExecutionEvent EXPLORATORY_EXECUTION_EVENT = org.bravibex.tm.jooq.domain.tables.ExploratoryExecutionEvent.EXPLORATORY_EXECUTION_EVENT;

	/**
	 * The table <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW</code>.
	 */
	public final ExploratorySessionOverview EXPLORATORY_SESSION_OVERVIEW = org.bravibex.tm.jooq.domain.tables.ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW;

	/**
	 * The table <code>PUBLIC.EXPLORATORY_TEST_CASE</code>.
	 */
	public final ExploratoryTestCase EXPLORATORY_TEST_CASE = org.bravibex.tm.jooq.domain.tables.ExploratoryTestCase.EXPLORATORY_TEST_CASE;

	/**
	 * The table <code>PUBLIC.FAILURE_DETAIL</code>.
	 */
	public final FailureDetail FAILURE_DETAIL = org.bravibex.tm.jooq.domain.tables.FailureDetail.FAILURE_DETAIL;

	/**
	 * The table <code>PUBLIC.GRID_COLUMN_DISPLAY_CONFIGURATION</code>.
	 */
	public final GridColumnDisplayConfiguration GRID_COLUMN_DISPLAY_CONFIGURATION = org.bravibex.tm.jooq.domain.tables.GridColumnDisplayConfiguration.GRID_COLUMN_DISPLAY_CONFIGURATION;

	/**
	 * The table <code>PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE</code>.
	 */
	public final GridColumnDisplayReference GRID_COLUMN_DISPLAY_REFERENCE = org.bravibex.tm.jooq.domain.tables.GridColumnDisplayReference.GRID_COLUMN_DISPLAY_REFERENCE;

	/**
	 * The table <code>PUBLIC.HIGH_LEVEL_REQUIREMENT</code>.
	 */
	public final HighLevelRequirement HIGH_LEVEL_REQUIREMENT = org.bravibex.tm.jooq.domain.tables.HighLevelRequirement.HIGH_LEVEL_REQUIREMENT;

	/**
	 * The table <code>PUBLIC.INFO_LIST</code>.
	 */
	public final InfoList INFO_LIST = org.bravibex.tm.jooq.domain.tables.InfoList.INFO_LIST;

	/**
	 * The table <code>PUBLIC.INFO_LIST_ITEM</code>.
	 */
	public final InfoListItem INFO_LIST_ITEM = org.bravibex.tm.jooq.domain.tables.InfoListItem.INFO_LIST_ITEM;

	/**
	 * The table <code>PUBLIC.ISSUE</code>.
	 */
	public final Issue ISSUE = org.bravibex.tm.jooq.domain.tables.Issue.ISSUE;

	/**
	 * The table <code>PUBLIC.ISSUE_LIST</code>.
	 */
	public final IssueList ISSUE_LIST = org.bravibex.tm.jooq.domain.tables.IssueList.ISSUE_LIST;

	/**
	 * The table <code>PUBLIC.ITERATION</code>.
	 */
	public final Iteration ITERATION = org.bravibex.tm.jooq.domain.tables.Iteration.ITERATION;

	/**
	 * The table <code>PUBLIC.ITERATION_TEST_SUITE</code>.
	 */
	public final IterationTestSuite ITERATION_TEST_SUITE = org.bravibex.tm.jooq.domain.tables.IterationTestSuite.ITERATION_TEST_SUITE;

	/**
	 * The table <code>PUBLIC.KEYWORD_EXECUTION</code>.
	 */
	public final KeywordExecution KEYWORD_EXECUTION = org.bravibex.tm.jooq.domain.tables.KeywordExecution.KEYWORD_EXECUTION;

	/**
	 * The table <code>PUBLIC.KEYWORD_TEST_CASE</code>.
	 */
	public final KeywordTestCase KEYWORD_TEST_CASE = org.bravibex.tm.jooq.domain.tables.KeywordTestCase.KEYWORD_TEST_CASE;

	/**
	 * The table <code>PUBLIC.KEYWORD_TEST_STEP</code>.
	 */
	public final KeywordTestStep KEYWORD_TEST_STEP = org.bravibex.tm.jooq.domain.tables.KeywordTestStep.KEYWORD_TEST_STEP;

	/**
	 * The table <code>PUBLIC.LIBRARY_PLUGIN_BINDING</code>.
	 */
	public final LibraryPluginBinding LIBRARY_PLUGIN_BINDING = org.bravibex.tm.jooq.domain.tables.LibraryPluginBinding.LIBRARY_PLUGIN_BINDING;

	/**
	 * The table <code>PUBLIC.LIBRARY_PLUGIN_BINDING_PROPERTY</code>.
	 */
	public final LibraryPluginBindingProperty LIBRARY_PLUGIN_BINDING_PROPERTY = org.bravibex.tm.jooq.domain.tables.LibraryPluginBindingProperty.LIBRARY_PLUGIN_BINDING_PROPERTY;

	/**
	 * The table <code>PUBLIC.MILESTONE</code>.
	 */
	public final Milestone MILESTONE = org.bravibex.tm.jooq.domain.tables.Milestone.MILESTONE;

	/**
	 * The table <code>PUBLIC.MILESTONE_BINDING</code>.
	 */
	public final MilestoneBinding MILESTONE_BINDING = org.bravibex.tm.jooq.domain.tables.MilestoneBinding.MILESTONE_BINDING;

	/**
	 * The table <code>PUBLIC.MILESTONE_BINDING_PERIMETER</code>.
	 */
	public final MilestoneBindingPerimeter MILESTONE_BINDING_PERIMETER = org.bravibex.tm.jooq.domain.tables.MilestoneBindingPerimeter.MILESTONE_BINDING_PERIMETER;

	/**
	 * The table <code>PUBLIC.MILESTONE_CAMPAIGN</code>.
	 */
	public final MilestoneCampaign MILESTONE_CAMPAIGN = org.bravibex.tm.jooq.domain.tables.MilestoneCampaign.MILESTONE_CAMPAIGN;

	/**
	 * The table <code>PUBLIC.MILESTONE_REQ_VERSION</code>.
	 */
	public final MilestoneReqVersion MILESTONE_REQ_VERSION = org.bravibex.tm.jooq.domain.tables.MilestoneReqVersion.MILESTONE_REQ_VERSION;

	/**
	 * The table <code>PUBLIC.MILESTONE_TEST_CASE</code>.
	 */
	public final MilestoneTestCase MILESTONE_TEST_CASE = org.bravibex.tm.jooq.domain.tables.MilestoneTestCase.MILESTONE_TEST_CASE;

	/**
	 * The table <code>PUBLIC.OAUTH_ACCESS_TOKEN</code>.
	 */
	public final OauthAccessToken OAUTH_ACCESS_TOKEN = org.bravibex.tm.jooq.domain.tables.OauthAccessToken.OAUTH_ACCESS_TOKEN;

	/**
	 * The table <code>PUBLIC.OAUTH_APPROVALS</code>.
	 */
	public final OauthApprovals OAUTH_APPROVALS = org.bravibex.tm.jooq.domain.tables.OauthApprovals.OAUTH_APPROVALS;

	/**
	 * The table <code>PUBLIC.OAUTH_CLIENT_DETAILS</code>.
	 */
	public final OauthClientDetails OAUTH_CLIENT_DETAILS = org.bravibex.tm.jooq.domain.tables.OauthClientDetails.OAUTH_CLIENT_DETAILS;

	/**
	 * The table <code>PUBLIC.OAUTH_CLIENT_TOKEN</code>.
	 */
	public final OauthClientToken OAUTH_CLIENT_TOKEN = org.bravibex.tm.jooq.domain.tables.OauthClientToken.OAUTH_CLIENT_TOKEN;

	/**
	 * The table <code>PUBLIC.OAUTH_CODE</code>.
	 */
	public final OauthCode OAUTH_CODE = org.bravibex.tm.jooq.domain.tables.OauthCode.OAUTH_CODE;

	/**
	 * The table <code>PUBLIC.OAUTH_REFRESH_TOKEN</code>.
	 */
	public final OauthRefreshToken OAUTH_REFRESH_TOKEN = org.bravibex.tm.jooq.domain.tables.OauthRefreshToken.OAUTH_REFRESH_TOKEN;

	/**
	 * The table <code>PUBLIC.PARAMETER</code>.
	 */
	public final Parameter PARAMETER = org.bravibex.tm.jooq.domain.tables.Parameter.PARAMETER;

	/**
	 * The table <code>PUBLIC.PARTY_PREFERENCE</code>.
	 */
	public final PartyPreference PARTY_PREFERENCE = org.bravibex.tm.jooq.domain.tables.PartyPreference.PARTY_PREFERENCE;

	/**
	 * The table <code>PUBLIC.PIVOT_FORMAT_IMPORT</code>.
	 */
	public final PivotFormatImport PIVOT_FORMAT_IMPORT = org.bravibex.tm.jooq.domain.tables.PivotFormatImport.PIVOT_FORMAT_IMPORT;

	/**
	 * The table <code>PUBLIC.PROJECT</code>.
	 */
	public final Project PROJECT = org.bravibex.tm.jooq.domain.tables.Project.PROJECT;

	/**
	 * The table <code>PUBLIC.PROJECT_AI_CONFIGURATION</code>.
	 */
	public final ProjectAiConfiguration PROJECT_AI_CONFIGURATION = org.bravibex.tm.jooq.domain.tables.ProjectAiConfiguration.PROJECT_AI_CONFIGURATION;

	/**
	 * The table <code>PUBLIC.PROJECT_FILTER</code>.
	 */
	public final ProjectFilter PROJECT_FILTER = org.bravibex.tm.jooq.domain.tables.ProjectFilter.PROJECT_FILTER;

	/**
	 * The table <code>PUBLIC.PROJECT_FILTER_ENTRY</code>.
	 */
	public final ProjectFilterEntry PROJECT_FILTER_ENTRY = org.bravibex.tm.jooq.domain.tables.ProjectFilterEntry.PROJECT_FILTER_ENTRY;

	/**
	 * The table <code>PUBLIC.PROMPT_SET</code>.
	 */
	public final PromptSet PROMPT_SET = org.bravibex.tm.jooq.domain.tables.PromptSet.PROMPT_SET;

	/**
	 * The table <code>PUBLIC.QUERY_AGGREGATION_COLUMN</code>.
	 */
	public final QueryAggregationColumn QUERY_AGGREGATION_COLUMN = org.bravibex.tm.jooq.domain.tables.QueryAggregationColumn.QUERY_AGGREGATION_COLUMN;

	/**
	 * The table <code>PUBLIC.QUERY_COLUMN_PROTOTYPE</code>.
	 */
	public final QueryColumnPrototype QUERY_COLUMN_PROTOTYPE = org.bravibex.tm.jooq.domain.tables.QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE;

	/**
	 * The table <code>PUBLIC.QUERY_FILTER_COLUMN</code>.
	 */
	public final QueryFilterColumn QUERY_FILTER_COLUMN = org.bravibex.tm.jooq.domain.tables.QueryFilterColumn.QUERY_FILTER_COLUMN;

	/**
	 * The table <code>PUBLIC.QUERY_FILTER_VALUES</code>.
	 */
	public final QueryFilterValues QUERY_FILTER_VALUES = org.bravibex.tm.jooq.domain.tables.QueryFilterValues.QUERY_FILTER_VALUES;

	/**
	 * The table <code>PUBLIC.QUERY_MODEL</code>.
	 */
	public final QueryModel QUERY_MODEL = org.bravibex.tm.jooq.domain.tables.QueryModel.QUERY_MODEL;

	/**
	 * The table <code>PUBLIC.QUERY_ORDERING_COLUMN</code>.
	 */
	public final QueryOrderingColumn QUERY_ORDERING_COLUMN = org.bravibex.tm.jooq.domain.tables.QueryOrderingColumn.QUERY_ORDERING_COLUMN;

	/**
	 * The table <code>PUBLIC.QUERY_PROJECTION_COLUMN</code>.
	 */
	public final QueryProjectionColumn QUERY_PROJECTION_COLUMN = org.bravibex.tm.jooq.domain.tables.QueryProjectionColumn.QUERY_PROJECTION_COLUMN;

	/**
	 * The table <code>PUBLIC.QUICK_TEST</code>.
	 */
	public final QuickTest QUICK_TEST = org.bravibex.tm.jooq.domain.tables.QuickTest.QUICK_TEST;

	/**
	 * The table <code>PUBLIC.QUICK_TEST_NOTE</code>.
	 */
	public final QuickTestNote QUICK_TEST_NOTE = org.bravibex.tm.jooq.domain.tables.QuickTestNote.QUICK_TEST_NOTE;

	/**
	 * The table <code>PUBLIC.REMOTE_AUTOMATION_REQUEST_EXTENDER</code>.
	 */
	public final RemoteAutomationRequestExtender REMOTE_AUTOMATION_REQUEST_EXTENDER = org.bravibex.tm.jooq.domain.tables.RemoteAutomationRequestExtender.REMOTE_AUTOMATION_REQUEST_EXTENDER;

	/**
	 * The table <code>PUBLIC.REMOTE_SYNCHRONISATION</code>.
	 */
	public final RemoteSynchronisation REMOTE_SYNCHRONISATION = org.bravibex.tm.jooq.domain.tables.RemoteSynchronisation.REMOTE_SYNCHRONISATION;

	/**
	 * The table <code>PUBLIC.REPORT_DEFINITION</code>.
	 */
	public final ReportDefinition REPORT_DEFINITION = org.bravibex.tm.jooq.domain.tables.ReportDefinition.REPORT_DEFINITION;

	/**
	 * The table <code>PUBLIC.REQUIREMENT</code>.
	 */
	public final Requirement REQUIREMENT = org.bravibex.tm.jooq.domain.tables.Requirement.REQUIREMENT;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_AUDIT_EVENT</code>.
	 */
	public final RequirementAuditEvent REQUIREMENT_AUDIT_EVENT = org.bravibex.tm.jooq.domain.tables.RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_CREATION</code>.
	 */
	public final RequirementCreation REQUIREMENT_CREATION = org.bravibex.tm.jooq.domain.tables.RequirementCreation.REQUIREMENT_CREATION;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_FOLDER</code>.
	 */
	public final RequirementFolder REQUIREMENT_FOLDER = org.bravibex.tm.jooq.domain.tables.RequirementFolder.REQUIREMENT_FOLDER;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER</code>.
	 */
	public final RequirementFolderSyncExtender REQUIREMENT_FOLDER_SYNC_EXTENDER = org.bravibex.tm.jooq.domain.tables.RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE</code>.
	 */
	public final RequirementLargePropertyChange REQUIREMENT_LARGE_PROPERTY_CHANGE = org.bravibex.tm.jooq.domain.tables.RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_LIBRARY</code>.
	 */
	public final RequirementLibrary REQUIREMENT_LIBRARY = org.bravibex.tm.jooq.domain.tables.RequirementLibrary.REQUIREMENT_LIBRARY;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_LIBRARY_CONTENT</code>.
	 */
	public final RequirementLibraryContent REQUIREMENT_LIBRARY_CONTENT = org.bravibex.tm.jooq.domain.tables.RequirementLibraryContent.REQUIREMENT_LIBRARY_CONTENT;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_LIBRARY_NODE</code>.
	 */
	public final RequirementLibraryNode REQUIREMENT_LIBRARY_NODE = org.bravibex.tm.jooq.domain.tables.RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_PROPERTY_CHANGE</code>.
	 */
	public final RequirementPropertyChange REQUIREMENT_PROPERTY_CHANGE = org.bravibex.tm.jooq.domain.tables.RequirementPropertyChange.REQUIREMENT_PROPERTY_CHANGE;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_SYNC_EXTENDER</code>.
	 */
	public final RequirementSyncExtender REQUIREMENT_SYNC_EXTENDER = org.bravibex.tm.jooq.domain.tables.RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_VERSION</code>.
	 */
	public final RequirementVersion REQUIREMENT_VERSION = org.bravibex.tm.jooq.domain.tables.RequirementVersion.REQUIREMENT_VERSION;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_VERSION_COVERAGE</code>.
	 */
	public final RequirementVersionCoverage REQUIREMENT_VERSION_COVERAGE = org.bravibex.tm.jooq.domain.tables.RequirementVersionCoverage.REQUIREMENT_VERSION_COVERAGE;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_VERSION_LINK</code>.
	 */
	public final RequirementVersionLink REQUIREMENT_VERSION_LINK = org.bravibex.tm.jooq.domain.tables.RequirementVersionLink.REQUIREMENT_VERSION_LINK;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_VERSION_LINK_TYPE</code>.
	 */
	public final RequirementVersionLinkType REQUIREMENT_VERSION_LINK_TYPE = org.bravibex.tm.jooq.domain.tables.RequirementVersionLinkType.REQUIREMENT_VERSION_LINK_TYPE;

	/**
	 * The table <code>PUBLIC.RESOURCE</code>.
	 */
	public final Resource RESOURCE = org.bravibex.tm.jooq.domain.tables.Resource.RESOURCE;

	/**
	 * The table <code>PUBLIC.RLN_RELATIONSHIP</code>.
	 */
	public final RlnRelationship RLN_RELATIONSHIP = org.bravibex.tm.jooq.domain.tables.RlnRelationship.RLN_RELATIONSHIP;

	/**
	 * The table <code>PUBLIC.RLN_RELATIONSHIP_CLOSURE</code>.
	 */
	public final RlnRelationshipClosure RLN_RELATIONSHIP_CLOSURE = org.bravibex.tm.jooq.domain.tables.RlnRelationshipClosure.RLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table <code>PUBLIC.RLN_RESOURCE</code>.
	 */
	public final RlnResource RLN_RESOURCE = org.bravibex.tm.jooq.domain.tables.RlnResource.RLN_RESOURCE;

	/**
	 * The table <code>PUBLIC.SAVED_SEARCH</code>.
	 */
	public final SavedSearch SAVED_SEARCH = org.bravibex.tm.jooq.domain.tables.SavedSearch.SAVED_SEARCH;

	/**
	 * The table <code>PUBLIC.SCM_REPOSITORY</code>.
	 */
	public final ScmRepository SCM_REPOSITORY = org.bravibex.tm.jooq.domain.tables.ScmRepository.SCM_REPOSITORY;

	/**
	 * The table <code>PUBLIC.SCM_SERVER</code>.
	 */
	public final ScmServer SCM_SERVER = org.bravibex.tm.jooq.domain.tables.ScmServer.SCM_SERVER;

	/**
	 * The table <code>PUBLIC.SCRIPTED_EXECUTION</code>.
	 */
	public final ScriptedExecution SCRIPTED_EXECUTION = org.bravibex.tm.jooq.domain.tables.ScriptedExecution.SCRIPTED_EXECUTION;

	/**
	 * The table <code>PUBLIC.SCRIPTED_TEST_CASE</code>.
	 */
	public final ScriptedTestCase SCRIPTED_TEST_CASE = org.bravibex.tm.jooq.domain.tables.ScriptedTestCase.SCRIPTED_TEST_CASE;

	/**
	 * The table <code>PUBLIC.SESSION_NOTE</code>.
	 */
	public final SessionNote SESSION_NOTE = org.bravibex.tm.jooq.domain.tables.SessionNote.SESSION_NOTE;

	/**
	 * The table <code>PUBLIC.SIMPLE_RESOURCE</code>.
	 */
	public final SimpleResource SIMPLE_RESOURCE = org.bravibex.tm.jooq.domain.tables.SimpleResource.SIMPLE_RESOURCE;

	/**
	 * The table <code>PUBLIC.SPRINT</code>.
	 */
	public final Sprint SPRINT = org.bravibex.tm.jooq.domain.tables.Sprint.SPRINT;

	/**
	 * The table <code>PUBLIC.SPRINT_GROUP</code>.
	 */
	public final SprintGroup SPRINT_GROUP = org.bravibex.tm.jooq.domain.tables.SprintGroup.SPRINT_GROUP;

	/**
	 * The table <code>PUBLIC.SPRINT_REQ_VERSION</code>.
	 */
	public final SprintReqVersion SPRINT_REQ_VERSION = org.bravibex.tm.jooq.domain.tables.SprintReqVersion.SPRINT_REQ_VERSION;

	/**
	 * The table <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER</code>.
	 */
	public final SprintRequirementSyncExtender SPRINT_REQUIREMENT_SYNC_EXTENDER = org.bravibex.tm.jooq.domain.tables.SprintRequirementSyncExtender.SPRINT_REQUIREMENT_SYNC_EXTENDER;

	/**
	 * The table <code>PUBLIC.SPRINT_SYNC_EXTENDER</code>.
	 */
	public final SprintSyncExtender SPRINT_SYNC_EXTENDER = org.bravibex.tm.jooq.domain.tables.SprintSyncExtender.SPRINT_SYNC_EXTENDER;

	/**
	 * The table <code>PUBLIC.STORED_CREDENTIALS</code>.
	 */
	public final StoredCredentials STORED_CREDENTIALS = org.bravibex.tm.jooq.domain.tables.StoredCredentials.STORED_CREDENTIALS;

	/**
	 * The table <code>PUBLIC.SYNC_REQUIREMENT_CREATION</code>.
	 */
	public final SyncRequirementCreation SYNC_REQUIREMENT_CREATION = org.bravibex.tm.jooq.domain.tables.SyncRequirementCreation.SYNC_REQUIREMENT_CREATION;

	/**
	 * The table <code>PUBLIC.SYNC_REQUIREMENT_UPDATE</code>.
	 */
	public final SyncRequirementUpdate SYNC_REQUIREMENT_UPDATE = org.bravibex.tm.jooq.domain.tables.SyncRequirementUpdate.SYNC_REQUIREMENT_UPDATE;

	/**
	 * The table <code>PUBLIC.TCLN_RELATIONSHIP</code>.
	 */
	public final TclnRelationship TCLN_RELATIONSHIP = org.bravibex.tm.jooq.domain.tables.TclnRelationship.TCLN_RELATIONSHIP;

	/**
	 * The table <code>PUBLIC.TCLN_RELATIONSHIP_CLOSURE</code>.
	 */
	public final TclnRelationshipClosure TCLN_RELATIONSHIP_CLOSURE = org.bravibex.tm.jooq.domain.tables.TclnRelationshipClosure.TCLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table <code>PUBLIC.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING</code>.
	 */
	public final TemplateConfigurablePluginBinding TEMPLATE_CONFIGURABLE_PLUGIN_BINDING = org.bravibex.tm.jooq.domain.tables.TemplateConfigurablePluginBinding.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING;

	/**
	 * The table <code>PUBLIC.TEST_AUTOMATION_PROJECT</code>.
	 */
	public final TestAutomationProject TEST_AUTOMATION_PROJECT = org.bravibex.tm.jooq.domain.tables.TestAutomationProject.TEST_AUTOMATION_PROJECT;

	/**
	 * The table <code>PUBLIC.TEST_AUTOMATION_SERVER</code>.
	 */
	public final TestAutomationServer TEST_AUTOMATION_SERVER = org.bravibex.tm.jooq.domain.tables.TestAutomationServer.TEST_AUTOMATION_SERVER;

	/**
	 * The table <code>PUBLIC.TEST_CASE</code>.
	 */
	public final TestCase TEST_CASE = org.bravibex.tm.jooq.domain.tables.TestCase.TEST_CASE;

	/**
	 * The table <code>PUBLIC.TEST_CASE_FOLDER</code>.
	 */
	public final TestCaseFolder TEST_CASE_FOLDER = org.bravibex.tm.jooq.domain.tables.TestCaseFolder.TEST_CASE_FOLDER;

	/**
	 * The table <code>PUBLIC.TEST_CASE_LIBRARY</code>.
	 */
	public final TestCaseLibrary TEST_CASE_LIBRARY = org.bravibex.tm.jooq.domain.tables.TestCaseLibrary.TEST_CASE_LIBRARY;

	/**
	 * The table <code>PUBLIC.TEST_CASE_LIBRARY_CONTENT</code>.
	 */
	public final TestCaseLibraryContent TEST_CASE_LIBRARY_CONTENT = org.bravibex.tm.jooq.domain.tables.TestCaseLibraryContent.TEST_CASE_LIBRARY_CONTENT;

	/**
	 * The table <code>PUBLIC.TEST_CASE_LIBRARY_NODE</code>.
	 */
	public final TestCaseLibraryNode TEST_CASE_LIBRARY_NODE = org.bravibex.tm.jooq.domain.tables.TestCaseLibraryNode.TEST_CASE_LIBRARY_NODE;

	/**
	 * The table <code>PUBLIC.TEST_CASE_STEPS</code>.
	 */
	public final TestCaseSteps TEST_CASE_STEPS = org.bravibex.tm.jooq.domain.tables.TestCaseSteps.TEST_CASE_STEPS;

	/**
	 * The table <code>PUBLIC.TEST_PLAN</code>.
	 */
	public final TestPlan TEST_PLAN = org.bravibex.tm.jooq.domain.tables.TestPlan.TEST_PLAN;

	/**
	 * The table <code>PUBLIC.TEST_PLAN_ITEM</code>.
	 */
	public final TestPlanItem TEST_PLAN_ITEM = org.bravibex.tm.jooq.domain.tables.TestPlanItem.TEST_PLAN_ITEM;

	/**
	 * The table <code>PUBLIC.TEST_STEP</code>.
	 */
	public final TestStep TEST_STEP = org.bravibex.tm.jooq.domain.tables.TestStep.TEST_STEP;

	/**
	 * The table <code>PUBLIC.TEST_SUITE</code>.
	 */
	public final TestSuite TEST_SUITE = org.bravibex.tm.jooq.domain.tables.TestSuite.TEST_SUITE;

	/**
	 * The table <code>PUBLIC.TEST_SUITE_TEST_PLAN_ITEM</code>.
	 */
	public final TestSuiteTestPlanItem TEST_SUITE_TEST_PLAN_ITEM = org.bravibex.tm.jooq.domain.tables.TestSuiteTestPlanItem.TEST_SUITE_TEST_PLAN_ITEM;

	/**
	 * The table <code>PUBLIC.THIRD_PARTY_SERVER</code>.
	 */
	public final ThirdPartyServer THIRD_PARTY_SERVER = org.bravibex.tm.jooq.domain.tables.ThirdPartyServer.THIRD_PARTY_SERVER;

	/**
	 * The table <code>PUBLIC.VERIFYING_STEPS</code>.
	 */
	public final VerifyingSteps VERIFYING_STEPS = org.bravibex.tm.jooq.domain.tables.VerifyingSteps.VERIFYING_STEPS;

	/**
	 * The table <code>PUBLIC.WORK_DELETE_ENTITIES</code>.
	 */
	public final WorkDeleteEntities WORK_DELETE_ENTITIES = org.bravibex.tm.jooq.domain.tables.WorkDeleteEntities.WORK_DELETE_ENTITIES;
}

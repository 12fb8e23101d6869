package org.bravibex.tm.jooq.domain;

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
 * Convenience access to all tables.
 */
public class Tables {

	/**
	 * The table ACL_CLASS
	 */
	public static final AclClass ACL_CLASS = org.bravibex.tm.jooq.domain.tables.AclClass.ACL_CLASS;

	/**
	 * The table ACL_GROUP
	 */
	public static final AclGroup ACL_GROUP = org.bravibex.tm.jooq.domain.tables.AclGroup.ACL_GROUP;

	/**
	 * The table ACL_GROUP_PERMISSION
	 */
	public static final AclGroupPermission ACL_GROUP_PERMISSION = org.bravibex.tm.jooq.domain.tables.AclGroupPermission.ACL_GROUP_PERMISSION;

	/**
	 * The table ACL_OBJECT_IDENTITY
	 */
	public static final AclObjectIdentity ACL_OBJECT_IDENTITY = org.bravibex.tm.jooq.domain.tables.AclObjectIdentity.ACL_OBJECT_IDENTITY;

	/**
	 * The table ACL_RESPONSIBILITY_SCOPE_ENTRY
	 */
	public static final AclResponsibilityScopeEntry ACL_RESPONSIBILITY_SCOPE_ENTRY = org.bravibex.tm.jooq.domain.tables.AclResponsibilityScopeEntry.ACL_RESPONSIBILITY_SCOPE_ENTRY;

	/**
	 * The table ACTION_TEST_STEP
	 */
	public static final ActionTestStep ACTION_TEST_STEP = org.bravibex.tm.jooq.domain.tables.ActionTestStep.ACTION_TEST_STEP;

	/**
	 * The table ACTION_WORD
	 */
	public static final ActionWord ACTION_WORD = org.bravibex.tm.jooq.domain.tables.ActionWord.ACTION_WORD;

	/**
	 * The table ACTION_WORD_FRAGMENT
	 */
	public static final ActionWordFragment ACTION_WORD_FRAGMENT = org.bravibex.tm.jooq.domain.tables.ActionWordFragment.ACTION_WORD_FRAGMENT;

	/**
	 * The table ACTION_WORD_LIBRARY
	 */
	public static final ActionWordLibrary ACTION_WORD_LIBRARY = org.bravibex.tm.jooq.domain.tables.ActionWordLibrary.ACTION_WORD_LIBRARY;

	/**
	 * The table ACTION_WORD_LIBRARY_NODE
	 */
	public static final ActionWordLibraryNode ACTION_WORD_LIBRARY_NODE = org.bravibex.tm.jooq.domain.tables.ActionWordLibraryNode.ACTION_WORD_LIBRARY_NODE;

	/**
	 * The table ACTION_WORD_PARAMETER
	 */
	public static final ActionWordParameter ACTION_WORD_PARAMETER = org.bravibex.tm.jooq.domain.tables.ActionWordParameter.ACTION_WORD_PARAMETER;

	/**
	 * The table ACTION_WORD_PARAMETER_VALUE
	 */
	public static final ActionWordParameterValue ACTION_WORD_PARAMETER_VALUE = org.bravibex.tm.jooq.domain.tables.ActionWordParameterValue.ACTION_WORD_PARAMETER_VALUE;

	/**
	 * The table ACTION_WORD_TEXT
	 */
	public static final ActionWordText ACTION_WORD_TEXT = org.bravibex.tm.jooq.domain.tables.ActionWordText.ACTION_WORD_TEXT;

	/**
	 * The table AI_SERVER
	 */
	public static final AiServer AI_SERVER = org.bravibex.tm.jooq.domain.tables.AiServer.AI_SERVER;

	/**
	 * The table AI_USAGE
	 */
	public static final AiUsage AI_USAGE = org.bravibex.tm.jooq.domain.tables.AiUsage.AI_USAGE;

	/**
	 * The table API_TOKEN
	 */
	public static final ApiToken API_TOKEN = org.bravibex.tm.jooq.domain.tables.ApiToken.API_TOKEN;

	/**
	 * The table ATTACHMENT
	 */
	public static final Attachment ATTACHMENT = org.bravibex.tm.jooq.domain.tables.Attachment.ATTACHMENT;

	/**
	 * The table ATTACHMENT_CONTENT
	 */
	public static final AttachmentContent ATTACHMENT_CONTENT = org.bravibex.tm.jooq.domain.tables.AttachmentContent.ATTACHMENT_CONTENT;

	/**
	 * The table ATTACHMENT_LIST
	 */
	public static final AttachmentList ATTACHMENT_LIST = org.bravibex.tm.jooq.domain.tables.AttachmentList.ATTACHMENT_LIST;

	/**
	 * The table AUTH_USER
	 */
	public static final AuthUser AUTH_USER = org.bravibex.tm.jooq.domain.tables.AuthUser.AUTH_USER;

	/**
	 * The table AUTOMATED_EXECUTION_EXTENDER
	 */
	public static final AutomatedExecutionExtender AUTOMATED_EXECUTION_EXTENDER = org.bravibex.tm.jooq.domain.tables.AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER;

	/**
	 * The table AUTOMATED_EXECUTION_FAILURE_DETAIL
	 */
	public static final AutomatedExecutionFailureDetail AUTOMATED_EXECUTION_FAILURE_DETAIL = org.bravibex.tm.jooq.domain.tables.AutomatedExecutionFailureDetail.AUTOMATED_EXECUTION_FAILURE_DETAIL;

	/**
	 * The table AUTOMATED_SUITE
	 */
	public static final AutomatedSuite AUTOMATED_SUITE = org.bravibex.tm.jooq.domain.tables.AutomatedSuite.AUTOMATED_SUITE;

	/**
	 * The table AUTOMATED_SUITE_WORKFLOWS
	 */
	public static final AutomatedSuiteWorkflows AUTOMATED_SUITE_WORKFLOWS = org.bravibex.tm.jooq.domain.tables.AutomatedSuiteWorkflows.AUTOMATED_SUITE_WORKFLOWS;

	/**
	 * The table AUTOMATED_TEST
	 */
	public static final AutomatedTest AUTOMATED_TEST = org.bravibex.tm.jooq.domain.tables.AutomatedTest.AUTOMATED_TEST;

	/**
	 * The table AUTOMATED_TEST_TECHNOLOGY
	 */
	public static final AutomatedTestTechnology AUTOMATED_TEST_TECHNOLOGY = org.bravibex.tm.jooq.domain.tables.AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY;

	/**
	 * The table AUTOMATION_ENVIRONMENT_TAG
	 */
	public static final AutomationEnvironmentTag AUTOMATION_ENVIRONMENT_TAG = org.bravibex.tm.jooq.domain.tables.AutomationEnvironmentTag.AUTOMATION_ENVIRONMENT_TAG;

	/**
	 * The table AUTOMATION_REQUEST
	 */
	public static final AutomationRequest AUTOMATION_REQUEST = org.bravibex.tm.jooq.domain.tables.AutomationRequest.AUTOMATION_REQUEST;

	/**
	 * The table AUTOMATION_REQUEST_LIBRARY
	 */
	public static final AutomationRequestLibrary AUTOMATION_REQUEST_LIBRARY = org.bravibex.tm.jooq.domain.tables.AutomationRequestLibrary.AUTOMATION_REQUEST_LIBRARY;

	/**
	 * The table AUTOMATION_REQUEST_LIBRARY_CONTENT
	 */
	public static final AutomationRequestLibraryContent AUTOMATION_REQUEST_LIBRARY_CONTENT = org.bravibex.tm.jooq.domain.tables.AutomationRequestLibraryContent.AUTOMATION_REQUEST_LIBRARY_CONTENT;

	/**
	 * The table AWLN_RELATIONSHIP
	 */
	public static final AwlnRelationship AWLN_RELATIONSHIP = org.bravibex.tm.jooq.domain.tables.AwlnRelationship.AWLN_RELATIONSHIP;

	/**
	 * The table AWLN_RELATIONSHIP_CLOSURE
	 */
	public static final AwlnRelationshipClosure AWLN_RELATIONSHIP_CLOSURE = org.bravibex.tm.jooq.domain.tables.AwlnRelationshipClosure.AWLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table BUGTRACKER
	 */
	public static final Bugtracker BUGTRACKER = org.bravibex.tm.jooq.domain.tables.Bugtracker.BUGTRACKER;

	/**
	 * The table BUGTRACKER_PROJECT
	 */
	public static final BugtrackerProject BUGTRACKER_PROJECT = org.bravibex.tm.jooq.domain.tables.BugtrackerProject.BUGTRACKER_PROJECT;

	/**
	 * The table CALL_TEST_STEP
	 */
	public static final CallTestStep CALL_TEST_STEP = org.bravibex.tm.jooq.domain.tables.CallTestStep.CALL_TEST_STEP;

	/**
	 * The table CAMPAIGN
	 */
	public static final Campaign CAMPAIGN = org.bravibex.tm.jooq.domain.tables.Campaign.CAMPAIGN;

	/**
	 * The table CAMPAIGN_FOLDER
	 */
	public static final CampaignFolder CAMPAIGN_FOLDER = org.bravibex.tm.jooq.domain.tables.CampaignFolder.CAMPAIGN_FOLDER;

	/**
	 * The table CAMPAIGN_ITERATION
	 */
	public static final CampaignIteration CAMPAIGN_ITERATION = org.bravibex.tm.jooq.domain.tables.CampaignIteration.CAMPAIGN_ITERATION;

	/**
	 * The table CAMPAIGN_LIBRARY
	 */
	public static final CampaignLibrary CAMPAIGN_LIBRARY = org.bravibex.tm.jooq.domain.tables.CampaignLibrary.CAMPAIGN_LIBRARY;

	/**
	 * The table CAMPAIGN_LIBRARY_CONTENT
	 */
	public static final CampaignLibraryContent CAMPAIGN_LIBRARY_CONTENT = org.bravibex.tm.jooq.domain.tables.CampaignLibraryContent.CAMPAIGN_LIBRARY_CONTENT;

	/**
	 * The table CAMPAIGN_LIBRARY_NODE
	 */
	public static final CampaignLibraryNode CAMPAIGN_LIBRARY_NODE = org.bravibex.tm.jooq.domain.tables.CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE;

	/**
	 * The table CAMPAIGN_TEST_PLAN_ITEM
	 */
	public static final CampaignTestPlanItem CAMPAIGN_TEST_PLAN_ITEM = org.bravibex.tm.jooq.domain.tables.CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM;

	/**
	 * The table CHART_AXIS_COLUMN
	 */
	public static final ChartAxisColumn CHART_AXIS_COLUMN = org.bravibex.tm.jooq.domain.tables.ChartAxisColumn.CHART_AXIS_COLUMN;

	/**
	 * The table CHART_COLUMN_ROLE
	 */
	public static final ChartColumnRole CHART_COLUMN_ROLE = org.bravibex.tm.jooq.domain.tables.ChartColumnRole.CHART_COLUMN_ROLE;

	/**
	 * The table CHART_DEFINITION
	 */
	public static final ChartDefinition CHART_DEFINITION = org.bravibex.tm.jooq.domain.tables.ChartDefinition.CHART_DEFINITION;

	/**
	 * The table CHART_FILTER
	 */
	public static final ChartFilter CHART_FILTER = org.bravibex.tm.jooq.domain.tables.ChartFilter.CHART_FILTER;

	/**
	 * The table CHART_FILTER_VALUES
	 */
	public static final ChartFilterValues CHART_FILTER_VALUES = org.bravibex.tm.jooq.domain.tables.ChartFilterValues.CHART_FILTER_VALUES;

	/**
	 * The table CHART_MEASURE_COLUMN
	 */
	public static final ChartMeasureColumn CHART_MEASURE_COLUMN = org.bravibex.tm.jooq.domain.tables.ChartMeasureColumn.CHART_MEASURE_COLUMN;

	/**
	 * The table CHART_PROJECT_SCOPE
	 */
	public static final ChartProjectScope CHART_PROJECT_SCOPE = org.bravibex.tm.jooq.domain.tables.ChartProjectScope.CHART_PROJECT_SCOPE;

	/**
	 * The table CHART_SCOPE
	 */
	public static final ChartScope CHART_SCOPE = org.bravibex.tm.jooq.domain.tables.ChartScope.CHART_SCOPE;

	/**
	 * The table CICD_TRIGGER
	 */
	public static final CicdTrigger CICD_TRIGGER = org.bravibex.tm.jooq.domain.tables.CicdTrigger.CICD_TRIGGER;

	/**
	 * The table CICD_TRIGGER_EXECUTION
	 */
	public static final CicdTriggerExecution CICD_TRIGGER_EXECUTION = org.bravibex.tm.jooq.domain.tables.CicdTriggerExecution.CICD_TRIGGER_EXECUTION;

	/**
	 * The table CICD_TRIGGER_HEADER
	 */
	public static final CicdTriggerHeader CICD_TRIGGER_HEADER = org.bravibex.tm.jooq.domain.tables.CicdTriggerHeader.CICD_TRIGGER_HEADER;

	/**
	 * The table PROJECT_CICD_TRIGGER
	 */
	public static final ProjectCicdTrigger PROJECT_CICD_TRIGGER = org.bravibex.tm.jooq.domain.tables.ProjectCicdTrigger.PROJECT_CICD_TRIGGER;

	/**
	 * The table CICD_TRIGGER_VARIABLE
	 */
	public static final CicdTriggerVariable CICD_TRIGGER_VARIABLE = org.bravibex.tm.jooq.domain.tables.CicdTriggerVariable.CICD_TRIGGER_VARIABLE;

	/**
	 * The table TEST_AUTOMATION_CANDIDATE
	 */
	public static final TestAutomationCandidate TEST_AUTOMATION_CANDIDATE = org.bravibex.tm.jooq.domain.tables.TestAutomationCandidate.TEST_AUTOMATION_CANDIDATE;

	/**
	 * The table CLN_RELATIONSHIP
	 */
	public static final ClnRelationship CLN_RELATIONSHIP = org.bravibex.tm.jooq.domain.tables.ClnRelationship.CLN_RELATIONSHIP;

	/**
	 * The table CLN_RELATIONSHIP_CLOSURE
	 */
	public static final ClnRelationshipClosure CLN_RELATIONSHIP_CLOSURE = org.bravibex.tm.jooq.domain.tables.ClnRelationshipClosure.CLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table CONNECTION_ATTEMPT_LOG
	 */
	public static final ConnectionAttemptLog CONNECTION_ATTEMPT_LOG = org.bravibex.tm.jooq.domain.tables.ConnectionAttemptLog.CONNECTION_ATTEMPT_LOG;

	/**
	 * The table CORE_CONFIG
	 */
	public static final CoreConfig CORE_CONFIG = org.bravibex.tm.jooq.domain.tables.CoreConfig.CORE_CONFIG;

	/**
	 * The table CORE_GROUP
	 */
	public static final CoreGroup CORE_GROUP = org.bravibex.tm.jooq.domain.tables.CoreGroup.CORE_GROUP;

	/**
	 * The table CORE_GROUP_AUTHORITY
	 */
	public static final CoreGroupAuthority CORE_GROUP_AUTHORITY = org.bravibex.tm.jooq.domain.tables.CoreGroupAuthority.CORE_GROUP_AUTHORITY;

	/**
	 * The table CORE_GROUP_MEMBER
	 */
	public static final CoreGroupMember CORE_GROUP_MEMBER = org.bravibex.tm.jooq.domain.tables.CoreGroupMember.CORE_GROUP_MEMBER;

	/**
	 * The table CORE_PARTY
	 */
	public static final CoreParty CORE_PARTY = org.bravibex.tm.jooq.domain.tables.CoreParty.CORE_PARTY;

	/**
	 * The table CORE_PARTY_AUTHORITY
	 */
	public static final CorePartyAuthority CORE_PARTY_AUTHORITY = org.bravibex.tm.jooq.domain.tables.CorePartyAuthority.CORE_PARTY_AUTHORITY;

	/**
	 * The table CORE_TEAM
	 */
	public static final CoreTeam CORE_TEAM = org.bravibex.tm.jooq.domain.tables.CoreTeam.CORE_TEAM;

	/**
	 * The table CORE_TEAM_MEMBER
	 */
	public static final CoreTeamMember CORE_TEAM_MEMBER = org.bravibex.tm.jooq.domain.tables.CoreTeamMember.CORE_TEAM_MEMBER;

	/**
	 * The table CORE_USER
	 */
	public static final CoreUser CORE_USER = org.bravibex.tm.jooq.domain.tables.CoreUser.CORE_USER;

	/**
	 * The table CRLN_RELATIONSHIP
	 */
	public static final CrlnRelationship CRLN_RELATIONSHIP = org.bravibex.tm.jooq.domain.tables.CrlnRelationship.CRLN_RELATIONSHIP;

	/**
	 * The table CRLN_RELATIONSHIP_CLOSURE
	 */
	public static final CrlnRelationshipClosure CRLN_RELATIONSHIP_CLOSURE = org.bravibex.tm.jooq.domain.tables.CrlnRelationshipClosure.CRLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table CUSTOM_EXPORT_COLUMN
	 */
	public static final CustomExportColumn CUSTOM_EXPORT_COLUMN = org.bravibex.tm.jooq.domain.tables.CustomExportColumn.CUSTOM_EXPORT_COLUMN;

	/**
	 * The table CUSTOM_EXPORT_SCOPE
	 */
	public static final CustomExportScope CUSTOM_EXPORT_SCOPE = org.bravibex.tm.jooq.domain.tables.CustomExportScope.CUSTOM_EXPORT_SCOPE;

	/**
	 * The table CUSTOM_FIELD
	 */
	public static final CustomField CUSTOM_FIELD = org.bravibex.tm.jooq.domain.tables.CustomField.CUSTOM_FIELD;

	/**
	 * The table CUSTOM_FIELD_BINDING
	 */
	public static final CustomFieldBinding CUSTOM_FIELD_BINDING = org.bravibex.tm.jooq.domain.tables.CustomFieldBinding.CUSTOM_FIELD_BINDING;

	/**
	 * The table CUSTOM_FIELD_OPTION
	 */
	public static final CustomFieldOption CUSTOM_FIELD_OPTION = org.bravibex.tm.jooq.domain.tables.CustomFieldOption.CUSTOM_FIELD_OPTION;

	/**
	 * The table CUSTOM_FIELD_VALUE
	 */
	public static final CustomFieldValue CUSTOM_FIELD_VALUE = org.bravibex.tm.jooq.domain.tables.CustomFieldValue.CUSTOM_FIELD_VALUE;

	/**
	 * The table CUSTOM_FIELD_VALUE_OPTION
	 */
	public static final CustomFieldValueOption CUSTOM_FIELD_VALUE_OPTION = org.bravibex.tm.jooq.domain.tables.CustomFieldValueOption.CUSTOM_FIELD_VALUE_OPTION;

	/**
	 * The table CUSTOM_REPORT_CHART_BINDING
	 */
	public static final CustomReportChartBinding CUSTOM_REPORT_CHART_BINDING = org.bravibex.tm.jooq.domain.tables.CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING;

	/**
	 * The table CUSTOM_REPORT_CUSTOM_EXPORT
	 */
	public static final CustomReportCustomExport CUSTOM_REPORT_CUSTOM_EXPORT = org.bravibex.tm.jooq.domain.tables.CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT;

	/**
	 * The table CUSTOM_REPORT_DASHBOARD
	 */
	public static final CustomReportDashboard CUSTOM_REPORT_DASHBOARD = org.bravibex.tm.jooq.domain.tables.CustomReportDashboard.CUSTOM_REPORT_DASHBOARD;

	/**
	 * The table CUSTOM_REPORT_FOLDER
	 */
	public static final CustomReportFolder CUSTOM_REPORT_FOLDER = org.bravibex.tm.jooq.domain.tables.CustomReportFolder.CUSTOM_REPORT_FOLDER;

	/**
	 * The table CUSTOM_REPORT_LIBRARY
	 */
	public static final CustomReportLibrary CUSTOM_REPORT_LIBRARY = org.bravibex.tm.jooq.domain.tables.CustomReportLibrary.CUSTOM_REPORT_LIBRARY;

	/**
	 * The table CUSTOM_REPORT_LIBRARY_NODE
	 */
	public static final CustomReportLibraryNode CUSTOM_REPORT_LIBRARY_NODE = org.bravibex.tm.jooq.domain.tables.CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE;

	/**
	 * The table CUSTOM_REPORT_REPORT_BINDING
	 */
	public static final CustomReportReportBinding CUSTOM_REPORT_REPORT_BINDING = org.bravibex.tm.jooq.domain.tables.CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING;

	/**
	 * The table DATABASECHANGELOG
	 */
	public static final Databasechangelog DATABASECHANGELOG = org.bravibex.tm.jooq.domain.tables.Databasechangelog.DATABASECHANGELOG;

	/**
	 * The table DATABASECHANGELOGLOCK
	 */
	public static final Databasechangeloglock DATABASECHANGELOGLOCK = org.bravibex.tm.jooq.domain.tables.Databasechangeloglock.DATABASECHANGELOGLOCK;

	/**
	 * The table DATASET
	 */
	public static final Dataset DATASET = org.bravibex.tm.jooq.domain.tables.Dataset.DATASET;

	/**
	 * The table DATASET_PARAM_VALUE
	 */
	public static final DatasetParamValue DATASET_PARAM_VALUE = org.bravibex.tm.jooq.domain.tables.DatasetParamValue.DATASET_PARAM_VALUE;

	/**
	 * The table DENORMALIZED_ENVIRONMENT_TAG
	 */
	public static final DenormalizedEnvironmentTag DENORMALIZED_ENVIRONMENT_TAG = org.bravibex.tm.jooq.domain.tables.DenormalizedEnvironmentTag.DENORMALIZED_ENVIRONMENT_TAG;

	/**
	 * The table DENORMALIZED_ENVIRONMENT_VARIABLE
	 */
	public static final DenormalizedEnvironmentVariable DENORMALIZED_ENVIRONMENT_VARIABLE = org.bravibex.tm.jooq.domain.tables.DenormalizedEnvironmentVariable.DENORMALIZED_ENVIRONMENT_VARIABLE;

	/**
	 * The table DENORMALIZED_FIELD_VALUE
	 */
	public static final DenormalizedFieldValue DENORMALIZED_FIELD_VALUE = org.bravibex.tm.jooq.domain.tables.DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE;

	/**
	 * The table DENORMALIZED_FIELD_VALUE_OPTION
	 */
	public static final DenormalizedFieldValueOption DENORMALIZED_FIELD_VALUE_OPTION = org.bravibex.tm.jooq.domain.tables.DenormalizedFieldValueOption.DENORMALIZED_FIELD_VALUE_OPTION;

	/**
	 * The table DISABLED_EXECUTION_STATUS
	 */
	public static final DisabledExecutionStatus DISABLED_EXECUTION_STATUS = org.bravibex.tm.jooq.domain.tables.DisabledExecutionStatus.DISABLED_EXECUTION_STATUS;

	/**
	 * The table ENVIRONMENT_VARIABLE
	 */
	public static final EnvironmentVariable ENVIRONMENT_VARIABLE = org.bravibex.tm.jooq.domain.tables.EnvironmentVariable.ENVIRONMENT_VARIABLE;

	/**
	 * The table ENVIRONMENT_VARIABLE_BINDING
	 */
	public static final EnvironmentVariableBinding ENVIRONMENT_VARIABLE_BINDING = org.bravibex.tm.jooq.domain.tables.EnvironmentVariableBinding.ENVIRONMENT_VARIABLE_BINDING;

	/**
	 * The table ENVIRONMENT_VARIABLE_OPTION
	 */
	public static final EnvironmentVariableOption ENVIRONMENT_VARIABLE_OPTION = org.bravibex.tm.jooq.domain.tables.EnvironmentVariableOption.ENVIRONMENT_VARIABLE_OPTION;

	/**
	 * The table EXECUTION
	 */
	public static final Execution EXECUTION = org.bravibex.tm.jooq.domain.tables.Execution.EXECUTION;

	/**
	 * The table EXECUTION_EXECUTION_STEPS
	 */
	public static final ExecutionExecutionSteps EXECUTION_EXECUTION_STEPS = org.bravibex.tm.jooq.domain.tables.ExecutionExecutionSteps.EXECUTION_EXECUTION_STEPS;

	/**
	 * The table EXECUTION_ISSUES_CLOSURE
	 */
	public static final ExecutionIssuesClosure EXECUTION_ISSUES_CLOSURE = org.bravibex.tm.jooq.domain.tables.ExecutionIssuesClosure.EXECUTION_ISSUES_CLOSURE;

	/**
	 * The table EXECUTION_STEP
	 */
	public static final ExecutionStep EXECUTION_STEP = org.bravibex.tm.jooq.domain.tables.ExecutionStep.EXECUTION_STEP;

	/**
	 * The table EXPLORATORY_EXECUTION
	 */
	public static final ExploratoryExecution EXPLORATORY_EXECUTION = org.bravibex.tm.jooq.domain.tables.ExploratoryExecution.EXPLORATORY_EXECUTION;

	/**
	 * The table EXPLORATORY_EXECUTION_EVENT
	 */
	public static final ExploratoryExecutionEvent EXPLORATORY_EXECUTION_EVENT = org.bravibex.tm.jooq.domain.tables.ExploratoryExecutionEvent.EXPLORATORY_EXECUTION_EVENT;

	/**
	 * The table EXPLORATORY_SESSION_OVERVIEW
	 */
	public static final ExploratorySessionOverview EXPLORATORY_SESSION_OVERVIEW = org.bravibex.tm.jooq.domain.tables.ExploratorySessionOverview.EXPLORATORY_SESSION_OVERVIEW;

	/**
	 * The table EXPLORATORY_TEST_CASE
	 */
	public static final ExploratoryTestCase EXPLORATORY_TEST_CASE = org.bravibex.tm.jooq.domain.tables.ExploratoryTestCase.EXPLORATORY_TEST_CASE;

	/**
	 * The table FAILURE_DETAIL
	 */
	public static final FailureDetail FAILURE_DETAIL = org.bravibex.tm.jooq.domain.tables.FailureDetail.FAILURE_DETAIL;

	/**
	 * The table GRID_COLUMN_DISPLAY_CONFIGURATION
	 */
	public static final GridColumnDisplayConfiguration GRID_COLUMN_DISPLAY_CONFIGURATION = org.bravibex.tm.jooq.domain.tables.GridColumnDisplayConfiguration.GRID_COLUMN_DISPLAY_CONFIGURATION;

	/**
	 * The table GRID_COLUMN_DISPLAY_REFERENCE
	 */
	public static final GridColumnDisplayReference GRID_COLUMN_DISPLAY_REFERENCE = org.bravibex.tm.jooq.domain.tables.GridColumnDisplayReference.GRID_COLUMN_DISPLAY_REFERENCE;

	/**
	 * The table HIGH_LEVEL_REQUIREMENT
	 */
	public static final HighLevelRequirement HIGH_LEVEL_REQUIREMENT = org.bravibex.tm.jooq.domain.tables.HighLevelRequirement.HIGH_LEVEL_REQUIREMENT;

	/**
	 * The table INFO_LIST
	 */
	public static final InfoList INFO_LIST = org.bravibex.tm.jooq.domain.tables.InfoList.INFO_LIST;

	/**
	 * The table INFO_LIST_ITEM
	 */
	public static final InfoListItem INFO_LIST_ITEM = org.bravibex.tm.jooq.domain.tables.InfoListItem.INFO_LIST_ITEM;

	/**
	 * The table ISSUE
	 */
	public static final Issue ISSUE = org.bravibex.tm.jooq.domain.tables.Issue.ISSUE;

	/**
	 * The table ISSUE_LIST
	 */
	public static final IssueList ISSUE_LIST = org.bravibex.tm.jooq.domain.tables.IssueList.ISSUE_LIST;

	/**
	 * The table ITERATION
	 */
	public static final Iteration ITERATION = org.bravibex.tm.jooq.domain.tables.Iteration.ITERATION;

	/**
	 * The table ITERATION_TEST_SUITE
	 */
	public static final IterationTestSuite ITERATION_TEST_SUITE = org.bravibex.tm.jooq.domain.tables.IterationTestSuite.ITERATION_TEST_SUITE;

	/**
	 * The table KEYWORD_EXECUTION
	 */
	public static final KeywordExecution KEYWORD_EXECUTION = org.bravibex.tm.jooq.domain.tables.KeywordExecution.KEYWORD_EXECUTION;

	/**
	 * The table KEYWORD_TEST_CASE
	 */
	public static final KeywordTestCase KEYWORD_TEST_CASE = org.bravibex.tm.jooq.domain.tables.KeywordTestCase.KEYWORD_TEST_CASE;

	/**
	 * The table KEYWORD_TEST_STEP
	 */
	public static final KeywordTestStep KEYWORD_TEST_STEP = org.bravibex.tm.jooq.domain.tables.KeywordTestStep.KEYWORD_TEST_STEP;

	/**
	 * The table LIBRARY_PLUGIN_BINDING
	 */
	public static final LibraryPluginBinding LIBRARY_PLUGIN_BINDING = org.bravibex.tm.jooq.domain.tables.LibraryPluginBinding.LIBRARY_PLUGIN_BINDING;

	/**
	 * The table LIBRARY_PLUGIN_BINDING_PROPERTY
	 */
	public static final LibraryPluginBindingProperty LIBRARY_PLUGIN_BINDING_PROPERTY = org.bravibex.tm.jooq.domain.tables.LibraryPluginBindingProperty.LIBRARY_PLUGIN_BINDING_PROPERTY;

	/**
	 * The table MILESTONE
	 */
	public static final Milestone MILESTONE = org.bravibex.tm.jooq.domain.tables.Milestone.MILESTONE;

	/**
	 * The table MILESTONE_BINDING
	 */
	public static final MilestoneBinding MILESTONE_BINDING = org.bravibex.tm.jooq.domain.tables.MilestoneBinding.MILESTONE_BINDING;

	/**
	 * The table MILESTONE_BINDING_PERIMETER
	 */
	public static final MilestoneBindingPerimeter MILESTONE_BINDING_PERIMETER = org.bravibex.tm.jooq.domain.tables.MilestoneBindingPerimeter.MILESTONE_BINDING_PERIMETER;

	/**
	 * The table MILESTONE_CAMPAIGN
	 */
	public static final MilestoneCampaign MILESTONE_CAMPAIGN = org.bravibex.tm.jooq.domain.tables.MilestoneCampaign.MILESTONE_CAMPAIGN;

	/**
	 * The table MILESTONE_REQ_VERSION
	 */
	public static final MilestoneReqVersion MILESTONE_REQ_VERSION = org.bravibex.tm.jooq.domain.tables.MilestoneReqVersion.MILESTONE_REQ_VERSION;

	/**
	 * The table MILESTONE_TEST_CASE
	 */
	public static final MilestoneTestCase MILESTONE_TEST_CASE = org.bravibex.tm.jooq.domain.tables.MilestoneTestCase.MILESTONE_TEST_CASE;

	/**
	 * The table OAUTH_ACCESS_TOKEN
	 */
	public static final OauthAccessToken OAUTH_ACCESS_TOKEN = org.bravibex.tm.jooq.domain.tables.OauthAccessToken.OAUTH_ACCESS_TOKEN;

	/**
	 * The table OAUTH_APPROVALS
	 */
	public static final OauthApprovals OAUTH_APPROVALS = org.bravibex.tm.jooq.domain.tables.OauthApprovals.OAUTH_APPROVALS;

	/**
	 * The table OAUTH_CLIENT_DETAILS
	 */
	public static final OauthClientDetails OAUTH_CLIENT_DETAILS = org.bravibex.tm.jooq.domain.tables.OauthClientDetails.OAUTH_CLIENT_DETAILS;

	/**
	 * The table OAUTH_CLIENT_TOKEN
	 */
	public static final OauthClientToken OAUTH_CLIENT_TOKEN = org.bravibex.tm.jooq.domain.tables.OauthClientToken.OAUTH_CLIENT_TOKEN;

	/**
	 * The table OAUTH_CODE
	 */
	public static final OauthCode OAUTH_CODE = org.bravibex.tm.jooq.domain.tables.OauthCode.OAUTH_CODE;

	/**
	 * The table OAUTH_REFRESH_TOKEN
	 */
	public static final OauthRefreshToken OAUTH_REFRESH_TOKEN = org.bravibex.tm.jooq.domain.tables.OauthRefreshToken.OAUTH_REFRESH_TOKEN;

	/**
	 * The table PARAMETER
	 */
	public static final Parameter PARAMETER = org.bravibex.tm.jooq.domain.tables.Parameter.PARAMETER;

	/**
	 * The table PARTY_PREFERENCE
	 */
	public static final PartyPreference PARTY_PREFERENCE = org.bravibex.tm.jooq.domain.tables.PartyPreference.PARTY_PREFERENCE;

	/**
	 * The table PIVOT_FORMAT_IMPORT
	 */
	public static final PivotFormatImport PIVOT_FORMAT_IMPORT = org.bravibex.tm.jooq.domain.tables.PivotFormatImport.PIVOT_FORMAT_IMPORT;

	/**
	 * The table PROJECT
	 */
	public static final Project PROJECT = org.bravibex.tm.jooq.domain.tables.Project.PROJECT;

	/**
	 * The table PROJECT_AI_CONFIGURATION
	 */
	public static final ProjectAiConfiguration PROJECT_AI_CONFIGURATION = org.bravibex.tm.jooq.domain.tables.ProjectAiConfiguration.PROJECT_AI_CONFIGURATION;

	/**
	 * The table PROJECT_FILTER
	 */
	public static final ProjectFilter PROJECT_FILTER = org.bravibex.tm.jooq.domain.tables.ProjectFilter.PROJECT_FILTER;

	/**
	 * The table PROJECT_FILTER_ENTRY
	 */
	public static final ProjectFilterEntry PROJECT_FILTER_ENTRY = org.bravibex.tm.jooq.domain.tables.ProjectFilterEntry.PROJECT_FILTER_ENTRY;

	/**
	 * The table PROMPT_SET
	 */
	public static final PromptSet PROMPT_SET = org.bravibex.tm.jooq.domain.tables.PromptSet.PROMPT_SET;

	/**
	 * The table QUERY_AGGREGATION_COLUMN
	 */
	public static final QueryAggregationColumn QUERY_AGGREGATION_COLUMN = org.bravibex.tm.jooq.domain.tables.QueryAggregationColumn.QUERY_AGGREGATION_COLUMN;

	/**
	 * The table QUERY_COLUMN_PROTOTYPE
	 */
	public static final QueryColumnPrototype QUERY_COLUMN_PROTOTYPE = org.bravibex.tm.jooq.domain.tables.QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE;

	/**
	 * The table QUERY_FILTER_COLUMN
	 */
	public static final QueryFilterColumn QUERY_FILTER_COLUMN = org.bravibex.tm.jooq.domain.tables.QueryFilterColumn.QUERY_FILTER_COLUMN;

	/**
	 * The table QUERY_FILTER_VALUES
	 */
	public static final QueryFilterValues QUERY_FILTER_VALUES = org.bravibex.tm.jooq.domain.tables.QueryFilterValues.QUERY_FILTER_VALUES;

	/**
	 * The table QUERY_MODEL
	 */
	public static final QueryModel QUERY_MODEL = org.bravibex.tm.jooq.domain.tables.QueryModel.QUERY_MODEL;

	/**
	 * The table QUERY_ORDERING_COLUMN
	 */
	public static final QueryOrderingColumn QUERY_ORDERING_COLUMN = org.bravibex.tm.jooq.domain.tables.QueryOrderingColumn.QUERY_ORDERING_COLUMN;

	/**
	 * The table QUERY_PROJECTION_COLUMN
	 */
	public static final QueryProjectionColumn QUERY_PROJECTION_COLUMN = org.bravibex.tm.jooq.domain.tables.QueryProjectionColumn.QUERY_PROJECTION_COLUMN;

	/**
	 * The table QUICK_TEST
	 */
	public static final QuickTest QUICK_TEST = org.bravibex.tm.jooq.domain.tables.QuickTest.QUICK_TEST;

	/**
	 * The table QUICK_TEST_NOTE
	 */
	public static final QuickTestNote QUICK_TEST_NOTE = org.bravibex.tm.jooq.domain.tables.QuickTestNote.QUICK_TEST_NOTE;

	/**
	 * The table REMOTE_AUTOMATION_REQUEST_EXTENDER
	 */
	public static final RemoteAutomationRequestExtender REMOTE_AUTOMATION_REQUEST_EXTENDER = org.bravibex.tm.jooq.domain.tables.RemoteAutomationRequestExtender.REMOTE_AUTOMATION_REQUEST_EXTENDER;

	/**
	 * The table REMOTE_SYNCHRONISATION
	 */
	public static final RemoteSynchronisation REMOTE_SYNCHRONISATION = org.bravibex.tm.jooq.domain.tables.RemoteSynchronisation.REMOTE_SYNCHRONISATION;

	/**
	 * The table REPORT_DEFINITION
	 */
	public static final ReportDefinition REPORT_DEFINITION = org.bravibex.tm.jooq.domain.tables.ReportDefinition.REPORT_DEFINITION;

	/**
	 * The table REQUIREMENT
	 */
	public static final Requirement REQUIREMENT = org.bravibex.tm.jooq.domain.tables.Requirement.REQUIREMENT;

	/**
	 * The table REQUIREMENT_AUDIT_EVENT
	 */
	public static final RequirementAuditEvent REQUIREMENT_AUDIT_EVENT = org.bravibex.tm.jooq.domain.tables.RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT;

	/**
	 * The table REQUIREMENT_CREATION
	 */
	public static final RequirementCreation REQUIREMENT_CREATION = org.bravibex.tm.jooq.domain.tables.RequirementCreation.REQUIREMENT_CREATION;

	/**
	 * The table REQUIREMENT_FOLDER
	 */
	public static final RequirementFolder REQUIREMENT_FOLDER = org.bravibex.tm.jooq.domain.tables.RequirementFolder.REQUIREMENT_FOLDER;

	/**
	 * The table REQUIREMENT_FOLDER_SYNC_EXTENDER
	 */
	public static final RequirementFolderSyncExtender REQUIREMENT_FOLDER_SYNC_EXTENDER = org.bravibex.tm.jooq.domain.tables.RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER;

	/**
	 * The table REQUIREMENT_LARGE_PROPERTY_CHANGE
	 */
	public static final RequirementLargePropertyChange REQUIREMENT_LARGE_PROPERTY_CHANGE = org.bravibex.tm.jooq.domain.tables.RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE;

	/**
	 * The table REQUIREMENT_LIBRARY
	 */
	public static final RequirementLibrary REQUIREMENT_LIBRARY = org.bravibex.tm.jooq.domain.tables.RequirementLibrary.REQUIREMENT_LIBRARY;

	/**
	 * The table REQUIREMENT_LIBRARY_CONTENT
	 */
	public static final RequirementLibraryContent REQUIREMENT_LIBRARY_CONTENT = org.bravibex.tm.jooq.domain.tables.RequirementLibraryContent.REQUIREMENT_LIBRARY_CONTENT;

	/**
	 * The table REQUIREMENT_LIBRARY_NODE
	 */
	public static final RequirementLibraryNode REQUIREMENT_LIBRARY_NODE = org.bravibex.tm.jooq.domain.tables.RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE;

	/**
	 * The table REQUIREMENT_PROPERTY_CHANGE
	 */
	public static final RequirementPropertyChange REQUIREMENT_PROPERTY_CHANGE = org.bravibex.tm.jooq.domain.tables.RequirementPropertyChange.REQUIREMENT_PROPERTY_CHANGE;

	/**
	 * The table REQUIREMENT_SYNC_EXTENDER
	 */
	public static final RequirementSyncExtender REQUIREMENT_SYNC_EXTENDER = org.bravibex.tm.jooq.domain.tables.RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER;

	/**
	 * The table REQUIREMENT_VERSION
	 */
	public static final RequirementVersion REQUIREMENT_VERSION = org.bravibex.tm.jooq.domain.tables.RequirementVersion.REQUIREMENT_VERSION;

	/**
	 * The table REQUIREMENT_VERSION_COVERAGE
	 */
	public static final RequirementVersionCoverage REQUIREMENT_VERSION_COVERAGE = org.bravibex.tm.jooq.domain.tables.RequirementVersionCoverage.REQUIREMENT_VERSION_COVERAGE;

	/**
	 * The table REQUIREMENT_VERSION_LINK
	 */
	public static final RequirementVersionLink REQUIREMENT_VERSION_LINK = org.bravibex.tm.jooq.domain.tables.RequirementVersionLink.REQUIREMENT_VERSION_LINK;

	/**
	 * The table REQUIREMENT_VERSION_LINK_TYPE
	 */
	public static final RequirementVersionLinkType REQUIREMENT_VERSION_LINK_TYPE = org.bravibex.tm.jooq.domain.tables.RequirementVersionLinkType.REQUIREMENT_VERSION_LINK_TYPE;

	/**
	 * The table RESOURCE
	 */
	public static final Resource RESOURCE = org.bravibex.tm.jooq.domain.tables.Resource.RESOURCE;

	/**
	 * The table RLN_RELATIONSHIP
	 */
	public static final RlnRelationship RLN_RELATIONSHIP = org.bravibex.tm.jooq.domain.tables.RlnRelationship.RLN_RELATIONSHIP;

	/**
	 * The table RLN_RELATIONSHIP_CLOSURE
	 */
	public static final RlnRelationshipClosure RLN_RELATIONSHIP_CLOSURE = org.bravibex.tm.jooq.domain.tables.RlnRelationshipClosure.RLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table RLN_RESOURCE
	 */
	public static final RlnResource RLN_RESOURCE = org.bravibex.tm.jooq.domain.tables.RlnResource.RLN_RESOURCE;

	/**
	 * The table SAVED_SEARCH
	 */
	public static final SavedSearch SAVED_SEARCH = org.bravibex.tm.jooq.domain.tables.SavedSearch.SAVED_SEARCH;

	/**
	 * The table SCM_REPOSITORY
	 */
	public static final ScmRepository SCM_REPOSITORY = org.bravibex.tm.jooq.domain.tables.ScmRepository.SCM_REPOSITORY;

	/**
	 * The table SCM_SERVER
	 */
	public static final ScmServer SCM_SERVER = org.bravibex.tm.jooq.domain.tables.ScmServer.SCM_SERVER;

	/**
	 * The table SCRIPTED_EXECUTION
	 */
	public static final ScriptedExecution SCRIPTED_EXECUTION = org.bravibex.tm.jooq.domain.tables.ScriptedExecution.SCRIPTED_EXECUTION;

	/**
	 * The table SCRIPTED_TEST_CASE
	 */
	public static final ScriptedTestCase SCRIPTED_TEST_CASE = org.bravibex.tm.jooq.domain.tables.ScriptedTestCase.SCRIPTED_TEST_CASE;

	/**
	 * The table SESSION_NOTE
	 */
	public static final SessionNote SESSION_NOTE = org.bravibex.tm.jooq.domain.tables.SessionNote.SESSION_NOTE;

	/**
	 * The table SIMPLE_RESOURCE
	 */
	public static final SimpleResource SIMPLE_RESOURCE = org.bravibex.tm.jooq.domain.tables.SimpleResource.SIMPLE_RESOURCE;

	/**
	 * The table SPRINT
	 */
	public static final Sprint SPRINT = org.bravibex.tm.jooq.domain.tables.Sprint.SPRINT;

	/**
	 * The table SPRINT_GROUP
	 */
	public static final SprintGroup SPRINT_GROUP = org.bravibex.tm.jooq.domain.tables.SprintGroup.SPRINT_GROUP;

	/**
	 * The table SPRINT_REQ_VERSION
	 */
	public static final SprintReqVersion SPRINT_REQ_VERSION = org.bravibex.tm.jooq.domain.tables.SprintReqVersion.SPRINT_REQ_VERSION;

	/**
	 * The table SPRINT_REQUIREMENT_SYNC_EXTENDER
	 */
	public static final SprintRequirementSyncExtender SPRINT_REQUIREMENT_SYNC_EXTENDER = org.bravibex.tm.jooq.domain.tables.SprintRequirementSyncExtender.SPRINT_REQUIREMENT_SYNC_EXTENDER;

	/**
	 * The table SPRINT_SYNC_EXTENDER
	 */
	public static final SprintSyncExtender SPRINT_SYNC_EXTENDER = org.bravibex.tm.jooq.domain.tables.SprintSyncExtender.SPRINT_SYNC_EXTENDER;

	/**
	 * The table STORED_CREDENTIALS
	 */
	public static final StoredCredentials STORED_CREDENTIALS = org.bravibex.tm.jooq.domain.tables.StoredCredentials.STORED_CREDENTIALS;

	/**
	 * The table SYNC_REQUIREMENT_CREATION
	 */
	public static final SyncRequirementCreation SYNC_REQUIREMENT_CREATION = org.bravibex.tm.jooq.domain.tables.SyncRequirementCreation.SYNC_REQUIREMENT_CREATION;

	/**
	 * The table SYNC_REQUIREMENT_UPDATE
	 */
	public static final SyncRequirementUpdate SYNC_REQUIREMENT_UPDATE = org.bravibex.tm.jooq.domain.tables.SyncRequirementUpdate.SYNC_REQUIREMENT_UPDATE;

	/**
	 * The table TCLN_RELATIONSHIP
	 */
	public static final TclnRelationship TCLN_RELATIONSHIP = org.bravibex.tm.jooq.domain.tables.TclnRelationship.TCLN_RELATIONSHIP;

	/**
	 * The table TCLN_RELATIONSHIP_CLOSURE
	 */
	public static final TclnRelationshipClosure TCLN_RELATIONSHIP_CLOSURE = org.bravibex.tm.jooq.domain.tables.TclnRelationshipClosure.TCLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table TEMPLATE_CONFIGURABLE_PLUGIN_BINDING
	 */
	public static final TemplateConfigurablePluginBinding TEMPLATE_CONFIGURABLE_PLUGIN_BINDING = org.bravibex.tm.jooq.domain.tables.TemplateConfigurablePluginBinding.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING;

	/**
	 * The table TEST_AUTOMATION_PROJECT
	 */
	public static final TestAutomationProject TEST_AUTOMATION_PROJECT = org.bravibex.tm.jooq.domain.tables.TestAutomationProject.TEST_AUTOMATION_PROJECT;

	/**
	 * The table TEST_AUTOMATION_SERVER
	 */
	public static final TestAutomationServer TEST_AUTOMATION_SERVER = org.bravibex.tm.jooq.domain.tables.TestAutomationServer.TEST_AUTOMATION_SERVER;

	/**
	 * The table TEST_CASE
	 */
	public static final TestCase TEST_CASE = org.bravibex.tm.jooq.domain.tables.TestCase.TEST_CASE;

	/**
	 * The table TEST_CASE_FOLDER
	 */
	public static final TestCaseFolder TEST_CASE_FOLDER = org.bravibex.tm.jooq.domain.tables.TestCaseFolder.TEST_CASE_FOLDER;

	/**
	 * The table TEST_CASE_LIBRARY
	 */
	public static final TestCaseLibrary TEST_CASE_LIBRARY = org.bravibex.tm.jooq.domain.tables.TestCaseLibrary.TEST_CASE_LIBRARY;

	/**
	 * The table TEST_CASE_LIBRARY_CONTENT
	 */
	public static final TestCaseLibraryContent TEST_CASE_LIBRARY_CONTENT = org.bravibex.tm.jooq.domain.tables.TestCaseLibraryContent.TEST_CASE_LIBRARY_CONTENT;

	/**
	 * The table TEST_CASE_LIBRARY_NODE
	 */
	public static final TestCaseLibraryNode TEST_CASE_LIBRARY_NODE = org.bravibex.tm.jooq.domain.tables.TestCaseLibraryNode.TEST_CASE_LIBRARY_NODE;

	/**
	 * The table TEST_CASE_STEPS
	 */
	public static final TestCaseSteps TEST_CASE_STEPS = org.bravibex.tm.jooq.domain.tables.TestCaseSteps.TEST_CASE_STEPS;

	/**
	 * The table TEST_PLAN
	 */
	public static final TestPlan TEST_PLAN = org.bravibex.tm.jooq.domain.tables.TestPlan.TEST_PLAN;

	/**
	 * The table TEST_PLAN_ITEM
	 */
	public static final TestPlanItem TEST_PLAN_ITEM = org.bravibex.tm.jooq.domain.tables.TestPlanItem.TEST_PLAN_ITEM;

	/**
	 * The table TEST_STEP
	 */
	public static final TestStep TEST_STEP = org.bravibex.tm.jooq.domain.tables.TestStep.TEST_STEP;

	/**
	 * The table TEST_SUITE
	 */
	public static final TestSuite TEST_SUITE = org.bravibex.tm.jooq.domain.tables.TestSuite.TEST_SUITE;

	/**
	 * The table TEST_SUITE_TEST_PLAN_ITEM
	 */
	public static final TestSuiteTestPlanItem TEST_SUITE_TEST_PLAN_ITEM = org.bravibex.tm.jooq.domain.tables.TestSuiteTestPlanItem.TEST_SUITE_TEST_PLAN_ITEM;

	/**
	 * The table THIRD_PARTY_SERVER
	 */
	public static final ThirdPartyServer THIRD_PARTY_SERVER = org.bravibex.tm.jooq.domain.tables.ThirdPartyServer.THIRD_PARTY_SERVER;

	/**
	 * The table VERIFYING_STEPS
	 */
	public static final VerifyingSteps VERIFYING_STEPS = org.bravibex.tm.jooq.domain.tables.VerifyingSteps.VERIFYING_STEPS;

	/**
	 * The table WORK_DELETE_ENTITIES
	 */
	public static final WorkDeleteEntities WORK_DELETE_ENTITIES = org.bravibex.tm.jooq.domain.tables.WorkDeleteEntities.WORK_DELETE_ENTITIES;
}

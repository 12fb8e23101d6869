/*
 * Describes the database schema named PUBLIC to jOOQ as one shared object. The class builds a
 * single instance, which holds a final field per table; each field points at the static table
 * object owned by that table's own class. jOOQ can ask the schema for its catalog through
 * getCatalog and for its tables through getTables. getTables0 builds the fixed table list, and
 * getTables hands callers a fresh, modifiable copy of it. Because the constructor is private, the
 * PUBLIC constant is the only instance this class creates.
 */
package org.bravibex.tm.jooq.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jooq.Catalog;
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
import org.bravibex.tm.jooq.domain.tables.Attachment;
import org.bravibex.tm.jooq.domain.tables.AttachmentContent;
import org.bravibex.tm.jooq.domain.tables.AttachmentList;
import org.bravibex.tm.jooq.domain.tables.AuthUser;
import org.bravibex.tm.jooq.domain.tables.AutomatedExecutionExtender;
import org.bravibex.tm.jooq.domain.tables.AutomatedSuite;
import org.bravibex.tm.jooq.domain.tables.AutomatedTest;
import org.bravibex.tm.jooq.domain.tables.AutomatedTestTechnology;
import org.bravibex.tm.jooq.domain.tables.AutomationEnvironmentTag;
import org.bravibex.tm.jooq.domain.tables.AutomationRequest;
import org.bravibex.tm.jooq.domain.tables.AutomationRequestLibrary;
import org.bravibex.tm.jooq.domain.tables.AutomationRequestLibraryContent;
import org.bravibex.tm.jooq.domain.tables.AwlnRelationship;
import org.bravibex.tm.jooq.domain.tables.AwlnRelationshipClosure;
import org.bravibex.tm.jooq.domain.tables.Bugtracker;
import org.bravibex.tm.jooq.domain.tables.BugtrackerBinding;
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
import org.bravibex.tm.jooq.domain.tables.CustomFieldRenderingLocation;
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
import org.bravibex.tm.jooq.domain.tables.DenormalizedFieldOption;
import org.bravibex.tm.jooq.domain.tables.DenormalizedFieldRenderingLocation;
import org.bravibex.tm.jooq.domain.tables.DenormalizedFieldValue;
import org.bravibex.tm.jooq.domain.tables.DenormalizedFieldValueOption;
import org.bravibex.tm.jooq.domain.tables.DisabledExecutionStatus;
import org.bravibex.tm.jooq.domain.tables.Execution;
import org.bravibex.tm.jooq.domain.tables.ExecutionExecutionSteps;
import org.bravibex.tm.jooq.domain.tables.ExecutionIssuesClosure;
import org.bravibex.tm.jooq.domain.tables.ExecutionStep;
import org.bravibex.tm.jooq.domain.tables.HighLevelRequirement;
import org.bravibex.tm.jooq.domain.tables.InfoList;
import org.bravibex.tm.jooq.domain.tables.InfoListItem;
import org.bravibex.tm.jooq.domain.tables.Issue;
import org.bravibex.tm.jooq.domain.tables.IssueList;
import org.bravibex.tm.jooq.domain.tables.ItemTestPlanExecution;
import org.bravibex.tm.jooq.domain.tables.ItemTestPlanList;
import org.bravibex.tm.jooq.domain.tables.Iteration;
import org.bravibex.tm.jooq.domain.tables.IterationTestPlanItem;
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
import org.bravibex.tm.jooq.domain.tables.Project;
import org.bravibex.tm.jooq.domain.tables.ProjectFilter;
import org.bravibex.tm.jooq.domain.tables.ProjectFilterEntry;
import org.bravibex.tm.jooq.domain.tables.QueryAggregationColumn;
import org.bravibex.tm.jooq.domain.tables.QueryColumnPrototype;
import org.bravibex.tm.jooq.domain.tables.QueryFilterColumn;
import org.bravibex.tm.jooq.domain.tables.QueryFilterValues;
import org.bravibex.tm.jooq.domain.tables.QueryModel;
import org.bravibex.tm.jooq.domain.tables.QueryOrderingColumn;
import org.bravibex.tm.jooq.domain.tables.QueryProjectionColumn;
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
import org.bravibex.tm.jooq.domain.tables.ScmRepository;
import org.bravibex.tm.jooq.domain.tables.ScmServer;
import org.bravibex.tm.jooq.domain.tables.ScriptedExecution;
import org.bravibex.tm.jooq.domain.tables.ScriptedTestCase;
import org.bravibex.tm.jooq.domain.tables.SimpleResource;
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
import org.bravibex.tm.jooq.domain.tables.TestStep;
import org.bravibex.tm.jooq.domain.tables.TestSuite;
import org.bravibex.tm.jooq.domain.tables.TestSuiteTestPlanItem;
import org.bravibex.tm.jooq.domain.tables.ThirdPartyServer;
import org.bravibex.tm.jooq.domain.tables.VerifyingSteps;
import org.bravibex.tm.jooq.domain.tables.WorkDeleteEntities;

/**
 * The schema type extends jOOQ's SchemaImpl, so jOOQ can render and resolve it like any other
 * schema. getTables builds a raw ArrayList and returns it as List<Table<?>>, which the compiler
 * would flag as raw and unchecked; the suppressions cover that, and "all" silences any other
 * warning in the class. Each public table field below is final and is set once, while the single
 * instance is being built, to the matching static constant of the table's class. Apart from those
 * references and the name passed to the superclass, the instance holds no other state.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Public extends SchemaImpl {

	// Serialization identifier for this class. When a serialized instance is read back, Java
	// compares this value with the one in the stream and rejects the object with
	// InvalidClassException if they differ. Leaving the value unchanged keeps previously
	// serialized forms readable across compatible edits, such as adding a table field. The number
	// has no meaning beyond that equality check.
	private static final long serialVersionUID = 2062378248L;

	/**
	 * The singleton instance of <code>PUBLIC</code>
	 */
	public static final Public PUBLIC = new Public();

	/**
	 * The table <code>PUBLIC.ACL_CLASS</code>.
	 */
	public final AclClass ACL_CLASS = AclClass.ACL_CLASS;

	/**
	 * The table <code>PUBLIC.ACL_GROUP</code>.
	 */
	public final AclGroup ACL_GROUP = AclGroup.ACL_GROUP;

	/**
	 * The table <code>PUBLIC.ACL_GROUP_PERMISSION</code>.
	 */
	public final AclGroupPermission ACL_GROUP_PERMISSION = AclGroupPermission.ACL_GROUP_PERMISSION;

	/**
	 * The table <code>PUBLIC.ACL_OBJECT_IDENTITY</code>.
	 */
	public final AclObjectIdentity ACL_OBJECT_IDENTITY = AclObjectIdentity.ACL_OBJECT_IDENTITY;

	/**
	 * The table <code>PUBLIC.ACL_RESPONSIBILITY_SCOPE_ENTRY</code>.
	 */
	public final AclResponsibilityScopeEntry ACL_RESPONSIBILITY_SCOPE_ENTRY = AclResponsibilityScopeEntry.ACL_RESPONSIBILITY_SCOPE_ENTRY;

	/**
	 * The table <code>PUBLIC.ACTION_TEST_STEP</code>.
	 */
	public final ActionTestStep ACTION_TEST_STEP = ActionTestStep.ACTION_TEST_STEP;

	/**
	 * The table <code>PUBLIC.ACTION_WORD</code>.
	 */
	public final ActionWord ACTION_WORD = ActionWord.ACTION_WORD;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_FRAGMENT</code>.
	 */
	public final ActionWordFragment ACTION_WORD_FRAGMENT = ActionWordFragment.ACTION_WORD_FRAGMENT;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_LIBRARY</code>.
	 */
	public final ActionWordLibrary ACTION_WORD_LIBRARY = ActionWordLibrary.ACTION_WORD_LIBRARY;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_LIBRARY_NODE</code>.
	 */
	public final ActionWordLibraryNode ACTION_WORD_LIBRARY_NODE = ActionWordLibraryNode.ACTION_WORD_LIBRARY_NODE;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_PARAMETER</code>.
	 */
	public final ActionWordParameter ACTION_WORD_PARAMETER = ActionWordParameter.ACTION_WORD_PARAMETER;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE</code>.
	 */
	public final ActionWordParameterValue ACTION_WORD_PARAMETER_VALUE = ActionWordParameterValue.ACTION_WORD_PARAMETER_VALUE;

	/**
	 * The table <code>PUBLIC.ACTION_WORD_TEXT</code>.
	 */
	public final ActionWordText ACTION_WORD_TEXT = ActionWordText.ACTION_WORD_TEXT;

	/**
	 * The table <code>PUBLIC.ATTACHMENT</code>.
	 */
	public final Attachment ATTACHMENT = Attachment.ATTACHMENT;

	/**
	 * The table <code>PUBLIC.ATTACHMENT_CONTENT</code>.
	 */
	public final AttachmentContent ATTACHMENT_CONTENT = AttachmentContent.ATTACHMENT_CONTENT;

	/**
	 * The table <code>PUBLIC.ATTACHMENT_LIST</code>.
	 */
	public final AttachmentList ATTACHMENT_LIST = AttachmentList.ATTACHMENT_LIST;

	/**
	 * The table <code>PUBLIC.AUTH_USER</code>.
	 */
	public final AuthUser AUTH_USER = AuthUser.AUTH_USER;

	/**
	 * The table <code>PUBLIC.AUTOMATED_EXECUTION_EXTENDER</code>.
	 */
	public final AutomatedExecutionExtender AUTOMATED_EXECUTION_EXTENDER = AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER;

	/**
	 * The table <code>PUBLIC.AUTOMATED_SUITE</code>.
	 */
	public final AutomatedSuite AUTOMATED_SUITE = AutomatedSuite.AUTOMATED_SUITE;

	/**
	 * The table <code>PUBLIC.AUTOMATED_TEST</code>.
	 */
	public final AutomatedTest AUTOMATED_TEST = AutomatedTest.AUTOMATED_TEST;

	/**
	 * The table <code>PUBLIC.AUTOMATED_TEST_TECHNOLOGY</code>.
	 */
	public final AutomatedTestTechnology AUTOMATED_TEST_TECHNOLOGY = AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY;

	/**
	 * The table <code>PUBLIC.AUTOMATION_ENVIRONMENT_TAG</code>.
	 */
	public final AutomationEnvironmentTag AUTOMATION_ENVIRONMENT_TAG = AutomationEnvironmentTag.AUTOMATION_ENVIRONMENT_TAG;

	/**
	 * The table <code>PUBLIC.AUTOMATION_REQUEST</code>.
	 */
	public final AutomationRequest AUTOMATION_REQUEST = AutomationRequest.AUTOMATION_REQUEST;

	/**
	 * The table <code>PUBLIC.AUTOMATION_REQUEST_LIBRARY</code>.
	 */
	public final AutomationRequestLibrary AUTOMATION_REQUEST_LIBRARY = AutomationRequestLibrary.AUTOMATION_REQUEST_LIBRARY;

	/**
	 * The table <code>PUBLIC.AUTOMATION_REQUEST_LIBRARY_CONTENT</code>.
	 */
	public final AutomationRequestLibraryContent AUTOMATION_REQUEST_LIBRARY_CONTENT = AutomationRequestLibraryContent.AUTOMATION_REQUEST_LIBRARY_CONTENT;

	/**
	 * The table <code>PUBLIC.AWLN_RELATIONSHIP</code>.
	 */
	public final AwlnRelationship AWLN_RELATIONSHIP = AwlnRelationship.AWLN_RELATIONSHIP;

	/**
	 * The table <code>PUBLIC.AWLN_RELATIONSHIP_CLOSURE</code>.
	 */
	public final AwlnRelationshipClosure AWLN_RELATIONSHIP_CLOSURE = AwlnRelationshipClosure.AWLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table <code>PUBLIC.BUGTRACKER</code>.
	 */
	public final Bugtracker BUGTRACKER = Bugtracker.BUGTRACKER;

	/**
	 * The table <code>PUBLIC.BUGTRACKER_BINDING</code>.
	 */
	public final BugtrackerBinding BUGTRACKER_BINDING = BugtrackerBinding.BUGTRACKER_BINDING;

	/**
	 * The table <code>PUBLIC.BUGTRACKER_PROJECT</code>.
	 */
	public final BugtrackerProject BUGTRACKER_PROJECT = BugtrackerProject.BUGTRACKER_PROJECT;

	/**
	 * The table <code>PUBLIC.CALL_TEST_STEP</code>.
	 */
	public final CallTestStep CALL_TEST_STEP = CallTestStep.CALL_TEST_STEP;

	/**
	 * The table <code>PUBLIC.CAMPAIGN</code>.
	 */
	public final Campaign CAMPAIGN = Campaign.CAMPAIGN;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_FOLDER</code>.
	 */
	public final CampaignFolder CAMPAIGN_FOLDER = CampaignFolder.CAMPAIGN_FOLDER;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_ITERATION</code>.
	 */
	public final CampaignIteration CAMPAIGN_ITERATION = CampaignIteration.CAMPAIGN_ITERATION;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_LIBRARY</code>.
	 */
	public final CampaignLibrary CAMPAIGN_LIBRARY = CampaignLibrary.CAMPAIGN_LIBRARY;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_LIBRARY_CONTENT</code>.
	 */
	public final CampaignLibraryContent CAMPAIGN_LIBRARY_CONTENT = CampaignLibraryContent.CAMPAIGN_LIBRARY_CONTENT;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_LIBRARY_NODE</code>.
	 */
	public final CampaignLibraryNode CAMPAIGN_LIBRARY_NODE = CampaignLibraryNode.CAMPAIGN_LIBRARY_NODE;

	/**
	 * The table <code>PUBLIC.CAMPAIGN_TEST_PLAN_ITEM</code>.
	 */
	public final CampaignTestPlanItem CAMPAIGN_TEST_PLAN_ITEM = CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM;

	/**
	 * The table <code>PUBLIC.CHART_AXIS_COLUMN</code>.
	 */
	public final ChartAxisColumn CHART_AXIS_COLUMN = ChartAxisColumn.CHART_AXIS_COLUMN;

	/**
	 * The table <code>PUBLIC.CHART_COLUMN_ROLE</code>.
	 */
	public final ChartColumnRole CHART_COLUMN_ROLE = ChartColumnRole.CHART_COLUMN_ROLE;

	/**
	 * The table <code>PUBLIC.CHART_DEFINITION</code>.
	 */
	public final ChartDefinition CHART_DEFINITION = ChartDefinition.CHART_DEFINITION;

	/**
	 * The table <code>PUBLIC.CHART_FILTER</code>.
	 */
	public final ChartFilter CHART_FILTER = ChartFilter.CHART_FILTER;

	/**
	 * The table <code>PUBLIC.CHART_FILTER_VALUES</code>.
	 */
	public final ChartFilterValues CHART_FILTER_VALUES = ChartFilterValues.CHART_FILTER_VALUES;

	/**
	 * The table <code>PUBLIC.CHART_MEASURE_COLUMN</code>.
	 */
	public final ChartMeasureColumn CHART_MEASURE_COLUMN = ChartMeasureColumn.CHART_MEASURE_COLUMN;

	/**
	 * The table <code>PUBLIC.CHART_PROJECT_SCOPE</code>.
	 */
	public final ChartProjectScope CHART_PROJECT_SCOPE = ChartProjectScope.CHART_PROJECT_SCOPE;

	/**
	 * The table <code>PUBLIC.CHART_SCOPE</code>.
	 */
	public final ChartScope CHART_SCOPE = ChartScope.CHART_SCOPE;

	/**
	 * The table <code>PUBLIC.CLN_RELATIONSHIP</code>.
	 */
	public final ClnRelationship CLN_RELATIONSHIP = ClnRelationship.CLN_RELATIONSHIP;

	/**
	 * The table <code>PUBLIC.CLN_RELATIONSHIP_CLOSURE</code>.
	 */
	public final ClnRelationshipClosure CLN_RELATIONSHIP_CLOSURE = ClnRelationshipClosure.CLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table <code>PUBLIC.CONNECTION_ATTEMPT_LOG</code>.
	 */
	public final ConnectionAttemptLog CONNECTION_ATTEMPT_LOG = ConnectionAttemptLog.CONNECTION_ATTEMPT_LOG;

	/**
	 * The table <code>PUBLIC.CORE_CONFIG</code>.
	 */
	public final CoreConfig CORE_CONFIG = CoreConfig.CORE_CONFIG;

	/**
	 * The table <code>PUBLIC.CORE_GROUP</code>.
	 */
	public final CoreGroup CORE_GROUP = CoreGroup.CORE_GROUP;

	/**
	 * The table <code>PUBLIC.CORE_GROUP_AUTHORITY</code>.
	 */
	public final CoreGroupAuthority CORE_GROUP_AUTHORITY = CoreGroupAuthority.CORE_GROUP_AUTHORITY;

	/**
	 * The table <code>PUBLIC.CORE_GROUP_MEMBER</code>.
	 */
	public final CoreGroupMember CORE_GROUP_MEMBER = CoreGroupMember.CORE_GROUP_MEMBER;

	/**
	 * The table <code>PUBLIC.CORE_PARTY</code>.
	 */
	public final CoreParty CORE_PARTY = CoreParty.CORE_PARTY;

	/**
	 * The table <code>PUBLIC.CORE_PARTY_AUTHORITY</code>.
	 */
	public final CorePartyAuthority CORE_PARTY_AUTHORITY = CorePartyAuthority.CORE_PARTY_AUTHORITY;

	/**
	 * The table <code>PUBLIC.CORE_TEAM</code>.
	 */
	public final CoreTeam CORE_TEAM = CoreTeam.CORE_TEAM;

	/**
	 * The table <code>PUBLIC.CORE_TEAM_MEMBER</code>.
	 */
	public final CoreTeamMember CORE_TEAM_MEMBER = CoreTeamMember.CORE_TEAM_MEMBER;

	/**
	 * The table <code>PUBLIC.CORE_USER</code>.
	 */
	public final CoreUser CORE_USER = CoreUser.CORE_USER;

	/**
	 * The table <code>PUBLIC.CRLN_RELATIONSHIP</code>.
	 */
	public final CrlnRelationship CRLN_RELATIONSHIP = CrlnRelationship.CRLN_RELATIONSHIP;

	/**
	 * The table <code>PUBLIC.CRLN_RELATIONSHIP_CLOSURE</code>.
	 */
	public final CrlnRelationshipClosure CRLN_RELATIONSHIP_CLOSURE = CrlnRelationshipClosure.CRLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table <code>PUBLIC.CUSTOM_EXPORT_COLUMN</code>.
	 */
	public final CustomExportColumn CUSTOM_EXPORT_COLUMN = CustomExportColumn.CUSTOM_EXPORT_COLUMN;

	/**
	 * The table <code>PUBLIC.CUSTOM_EXPORT_SCOPE</code>.
	 */
	public final CustomExportScope CUSTOM_EXPORT_SCOPE = CustomExportScope.CUSTOM_EXPORT_SCOPE;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD</code>.
	 */
	public final CustomField CUSTOM_FIELD = CustomField.CUSTOM_FIELD;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD_BINDING</code>.
	 */
	public final CustomFieldBinding CUSTOM_FIELD_BINDING = CustomFieldBinding.CUSTOM_FIELD_BINDING;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD_OPTION</code>.
	 */
	public final CustomFieldOption CUSTOM_FIELD_OPTION = CustomFieldOption.CUSTOM_FIELD_OPTION;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD_RENDERING_LOCATION</code>.
	 */
	public final CustomFieldRenderingLocation CUSTOM_FIELD_RENDERING_LOCATION = CustomFieldRenderingLocation.CUSTOM_FIELD_RENDERING_LOCATION;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD_VALUE</code>.
	 */
	public final CustomFieldValue CUSTOM_FIELD_VALUE = CustomFieldValue.CUSTOM_FIELD_VALUE;

	/**
	 * The table <code>PUBLIC.CUSTOM_FIELD_VALUE_OPTION</code>.
	 */
	public final CustomFieldValueOption CUSTOM_FIELD_VALUE_OPTION = CustomFieldValueOption.CUSTOM_FIELD_VALUE_OPTION;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING</code>.
	 */
	public final CustomReportChartBinding CUSTOM_REPORT_CHART_BINDING = CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_CUSTOM_EXPORT</code>.
	 */
	public final CustomReportCustomExport CUSTOM_REPORT_CUSTOM_EXPORT = CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_DASHBOARD</code>.
	 */
	public final CustomReportDashboard CUSTOM_REPORT_DASHBOARD = CustomReportDashboard.CUSTOM_REPORT_DASHBOARD;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_FOLDER</code>.
	 */
	public final CustomReportFolder CUSTOM_REPORT_FOLDER = CustomReportFolder.CUSTOM_REPORT_FOLDER;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_LIBRARY</code>.
	 */
	public final CustomReportLibrary CUSTOM_REPORT_LIBRARY = CustomReportLibrary.CUSTOM_REPORT_LIBRARY;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_LIBRARY_NODE</code>.
	 */
	public final CustomReportLibraryNode CUSTOM_REPORT_LIBRARY_NODE = CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE;

	/**
	 * The table <code>PUBLIC.CUSTOM_REPORT_REPORT_BINDING</code>.
	 */
	public final CustomReportReportBinding CUSTOM_REPORT_REPORT_BINDING = CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING;

	/**
	 * The table <code>PUBLIC.DATABASECHANGELOG</code>.
	 */
	public final Databasechangelog DATABASECHANGELOG = Databasechangelog.DATABASECHANGELOG;

	/**
	 * The table <code>PUBLIC.DATABASECHANGELOGLOCK</code>.
	 */
	public final Databasechangeloglock DATABASECHANGELOGLOCK = Databasechangeloglock.DATABASECHANGELOGLOCK;

	/**
	 * The table <code>PUBLIC.DATASET</code>.
	 */
	public final Dataset DATASET = Dataset.DATASET;

	/**
	 * The table <code>PUBLIC.DATASET_PARAM_VALUE</code>.
	 */
	public final DatasetParamValue DATASET_PARAM_VALUE = DatasetParamValue.DATASET_PARAM_VALUE;

	/**
	 * The table <code>PUBLIC.DENORMALIZED_FIELD_OPTION</code>.
	 */
	public final DenormalizedFieldOption DENORMALIZED_FIELD_OPTION = DenormalizedFieldOption.DENORMALIZED_FIELD_OPTION;

	/**
	 * The table <code>PUBLIC.DENORMALIZED_FIELD_RENDERING_LOCATION</code>.
	 */
	public final DenormalizedFieldRenderingLocation DENORMALIZED_FIELD_RENDERING_LOCATION = DenormalizedFieldRenderingLocation.DENORMALIZED_FIELD_RENDERING_LOCATION;

	/**
	 * The table <code>PUBLIC.DENORMALIZED_FIELD_VALUE</code>.
	 */
	public final DenormalizedFieldValue DENORMALIZED_FIELD_VALUE = DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE;

	/**
	 * The table <code>PUBLIC.DENORMALIZED_FIELD_VALUE_OPTION</code>.
	 */
	public final DenormalizedFieldValueOption DENORMALIZED_FIELD_VALUE_OPTION = DenormalizedFieldValueOption.DENORMALIZED_FIELD_VALUE_OPTION;

	/**
	 * The table <code>PUBLIC.DISABLED_EXECUTION_STATUS</code>.
	 */
	public final DisabledExecutionStatus DISABLED_EXECUTION_STATUS = DisabledExecutionStatus.DISABLED_EXECUTION_STATUS;

	/**
	 * The table <code>PUBLIC.EXECUTION</code>.
	 */
	public final Execution EXECUTION = Execution.EXECUTION;

	/**
	 * The table <code>PUBLIC.EXECUTION_EXECUTION_STEPS</code>.
	 */
	public final ExecutionExecutionSteps EXECUTION_EXECUTION_STEPS = ExecutionExecutionSteps.EXECUTION_EXECUTION_STEPS;

	/**
	 * The table <code>PUBLIC.EXECUTION_ISSUES_CLOSURE</code>.
	 */
	public final ExecutionIssuesClosure EXECUTION_ISSUES_CLOSURE = ExecutionIssuesClosure.EXECUTION_ISSUES_CLOSURE;

	/**
	 * The table <code>PUBLIC.EXECUTION_STEP</code>.
	 */
	public final ExecutionStep EXECUTION_STEP = ExecutionStep.EXECUTION_STEP;

	/**
	 * The table <code>PUBLIC.HIGH_LEVEL_REQUIREMENT</code>.
	 */
	public final HighLevelRequirement HIGH_LEVEL_REQUIREMENT = HighLevelRequirement.HIGH_LEVEL_REQUIREMENT;

	/**
	 * The table <code>PUBLIC.INFO_LIST</code>.
	 */
	public final InfoList INFO_LIST = InfoList.INFO_LIST;

	/**
	 * The table <code>PUBLIC.INFO_LIST_ITEM</code>.
	 */
	public final InfoListItem INFO_LIST_ITEM = InfoListItem.INFO_LIST_ITEM;

	/**
	 * The table <code>PUBLIC.ISSUE</code>.
	 */
	public final Issue ISSUE = Issue.ISSUE;

	/**
	 * The table <code>PUBLIC.ISSUE_LIST</code>.
	 */
	public final IssueList ISSUE_LIST = IssueList.ISSUE_LIST;

	/**
	 * The table <code>PUBLIC.ITEM_TEST_PLAN_EXECUTION</code>.
	 */
	public final ItemTestPlanExecution ITEM_TEST_PLAN_EXECUTION = ItemTestPlanExecution.ITEM_TEST_PLAN_EXECUTION;

	/**
	 * The table <code>PUBLIC.ITEM_TEST_PLAN_LIST</code>.
	 */
	public final ItemTestPlanList ITEM_TEST_PLAN_LIST = ItemTestPlanList.ITEM_TEST_PLAN_LIST;

	/**
	 * The table <code>PUBLIC.ITERATION</code>.
	 */
	public final Iteration ITERATION = Iteration.ITERATION;

	/**
	 * The table <code>PUBLIC.ITERATION_TEST_PLAN_ITEM</code>.
	 */
	public final IterationTestPlanItem ITERATION_TEST_PLAN_ITEM = IterationTestPlanItem.ITERATION_TEST_PLAN_ITEM;

	/**
	 * The table <code>PUBLIC.ITERATION_TEST_SUITE</code>.
	 */
	public final IterationTestSuite ITERATION_TEST_SUITE = IterationTestSuite.ITERATION_TEST_SUITE;

	/**
	 * The table <code>PUBLIC.KEYWORD_EXECUTION</code>.
	 */
	public final KeywordExecution KEYWORD_EXECUTION = KeywordExecution.KEYWORD_EXECUTION;

	/**
	 * The table <code>PUBLIC.KEYWORD_TEST_CASE</code>.
	 */
	public final KeywordTestCase KEYWORD_TEST_CASE = KeywordTestCase.KEYWORD_TEST_CASE;

	/**
	 * The table <code>PUBLIC.KEYWORD_TEST_STEP</code>.
	 */
	public final KeywordTestStep KEYWORD_TEST_STEP = KeywordTestStep.KEYWORD_TEST_STEP;

	/**
	 * The table <code>PUBLIC.LIBRARY_PLUGIN_BINDING</code>.
	 */
	public final LibraryPluginBinding LIBRARY_PLUGIN_BINDING = LibraryPluginBinding.LIBRARY_PLUGIN_BINDING;

	/**
	 * The table <code>PUBLIC.LIBRARY_PLUGIN_BINDING_PROPERTY</code>.
	 */
	public final LibraryPluginBindingProperty LIBRARY_PLUGIN_BINDING_PROPERTY = LibraryPluginBindingProperty.LIBRARY_PLUGIN_BINDING_PROPERTY;

	/**
	 * The table <code>PUBLIC.MILESTONE</code>.
	 */
	public final Milestone MILESTONE = Milestone.MILESTONE;

	/**
	 * The table <code>PUBLIC.MILESTONE_BINDING</code>.
	 */
	public final MilestoneBinding MILESTONE_BINDING = MilestoneBinding.MILESTONE_BINDING;

	/**
	 * The table <code>PUBLIC.MILESTONE_BINDING_PERIMETER</code>.
	 */
	public final MilestoneBindingPerimeter MILESTONE_BINDING_PERIMETER = MilestoneBindingPerimeter.MILESTONE_BINDING_PERIMETER;

	/**
	 * The table <code>PUBLIC.MILESTONE_CAMPAIGN</code>.
	 */
	public final MilestoneCampaign MILESTONE_CAMPAIGN = MilestoneCampaign.MILESTONE_CAMPAIGN;

	/**
	 * The table <code>PUBLIC.MILESTONE_REQ_VERSION</code>.
	 */
	public final MilestoneReqVersion MILESTONE_REQ_VERSION = MilestoneReqVersion.MILESTONE_REQ_VERSION;

	/**
	 * The table <code>PUBLIC.MILESTONE_TEST_CASE</code>.
	 */
	public final MilestoneTestCase MILESTONE_TEST_CASE = MilestoneTestCase.MILESTONE_TEST_CASE;

	/**
	 * The table <code>PUBLIC.OAUTH_ACCESS_TOKEN</code>.
	 */
	public final OauthAccessToken OAUTH_ACCESS_TOKEN = OauthAccessToken.OAUTH_ACCESS_TOKEN;

	/**
	 * The table <code>PUBLIC.OAUTH_APPROVALS</code>.
	 */
	public final OauthApprovals OAUTH_APPROVALS = OauthApprovals.OAUTH_APPROVALS;

	/**
	 * The table <code>PUBLIC.OAUTH_CLIENT_DETAILS</code>.
	 */
	public final OauthClientDetails OAUTH_CLIENT_DETAILS = OauthClientDetails.OAUTH_CLIENT_DETAILS;

	/**
	 * The table <code>PUBLIC.OAUTH_CLIENT_TOKEN</code>.
	 */
	public final OauthClientToken OAUTH_CLIENT_TOKEN = OauthClientToken.OAUTH_CLIENT_TOKEN;

	/**
	 * The table <code>PUBLIC.OAUTH_CODE</code>.
	 */
	public final OauthCode OAUTH_CODE = OauthCode.OAUTH_CODE;

	/**
	 * The table <code>PUBLIC.OAUTH_REFRESH_TOKEN</code>.
	 */
	public final OauthRefreshToken OAUTH_REFRESH_TOKEN = OauthRefreshToken.OAUTH_REFRESH_TOKEN;

	/**
	 * The table <code>PUBLIC.PARAMETER</code>.
	 */
	public final Parameter PARAMETER = Parameter.PARAMETER;

	/**
	 * The table <code>PUBLIC.PARTY_PREFERENCE</code>.
	 */
	public final PartyPreference PARTY_PREFERENCE = PartyPreference.PARTY_PREFERENCE;

	/**
	 * The table <code>PUBLIC.PROJECT</code>.
	 */
	public final Project PROJECT = Project.PROJECT;

	/**
	 * The table <code>PUBLIC.PROJECT_FILTER</code>.
	 */
	public final ProjectFilter PROJECT_FILTER = ProjectFilter.PROJECT_FILTER;

	/**
	 * The table <code>PUBLIC.PROJECT_FILTER_ENTRY</code>.
	 */
	public final ProjectFilterEntry PROJECT_FILTER_ENTRY = ProjectFilterEntry.PROJECT_FILTER_ENTRY;

	/**
	 * The table <code>PUBLIC.QUERY_AGGREGATION_COLUMN</code>.
	 */
	public final QueryAggregationColumn QUERY_AGGREGATION_COLUMN = QueryAggregationColumn.QUERY_AGGREGATION_COLUMN;

	/**
	 * The table <code>PUBLIC.QUERY_COLUMN_PROTOTYPE</code>.
	 */
	public final QueryColumnPrototype QUERY_COLUMN_PROTOTYPE = QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE;

	/**
	 * The table <code>PUBLIC.QUERY_FILTER_COLUMN</code>.
	 */
	public final QueryFilterColumn QUERY_FILTER_COLUMN = QueryFilterColumn.QUERY_FILTER_COLUMN;

	/**
	 * The table <code>PUBLIC.QUERY_FILTER_VALUES</code>.
	 */
	public final QueryFilterValues QUERY_FILTER_VALUES = QueryFilterValues.QUERY_FILTER_VALUES;

	/**
	 * The table <code>PUBLIC.QUERY_MODEL</code>.
	 */
	public final QueryModel QUERY_MODEL = QueryModel.QUERY_MODEL;

	/**
	 * The table <code>PUBLIC.QUERY_ORDERING_COLUMN</code>.
	 */
	public final QueryOrderingColumn QUERY_ORDERING_COLUMN = QueryOrderingColumn.QUERY_ORDERING_COLUMN;

	/**
	 * The table <code>PUBLIC.QUERY_PROJECTION_COLUMN</code>.
	 */
	public final QueryProjectionColumn QUERY_PROJECTION_COLUMN = QueryProjectionColumn.QUERY_PROJECTION_COLUMN;

	/**
	 * The table <code>PUBLIC.REMOTE_AUTOMATION_REQUEST_EXTENDER</code>.
	 */
	public final RemoteAutomationRequestExtender REMOTE_AUTOMATION_REQUEST_EXTENDER = RemoteAutomationRequestExtender.REMOTE_AUTOMATION_REQUEST_EXTENDER;

	/**
	 * The table <code>PUBLIC.REMOTE_SYNCHRONISATION</code>.
	 */
	public final RemoteSynchronisation REMOTE_SYNCHRONISATION = RemoteSynchronisation.REMOTE_SYNCHRONISATION;

	/**
	 * The table <code>PUBLIC.REPORT_DEFINITION</code>.
	 */
	public final ReportDefinition REPORT_DEFINITION = ReportDefinition.REPORT_DEFINITION;

	/**
	 * The table <code>PUBLIC.REQUIREMENT</code>.
	 */
	public final Requirement REQUIREMENT = Requirement.REQUIREMENT;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_AUDIT_EVENT</code>.
	 */
	public final RequirementAuditEvent REQUIREMENT_AUDIT_EVENT = RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_CREATION</code>.
	 */
	public final RequirementCreation REQUIREMENT_CREATION = RequirementCreation.REQUIREMENT_CREATION;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_FOLDER</code>.
	 */
	public final RequirementFolder REQUIREMENT_FOLDER = RequirementFolder.REQUIREMENT_FOLDER;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER</code>.
	 */
	public final RequirementFolderSyncExtender REQUIREMENT_FOLDER_SYNC_EXTENDER = RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_LARGE_PROPERTY_CHANGE</code>.
	 */
	public final RequirementLargePropertyChange REQUIREMENT_LARGE_PROPERTY_CHANGE = RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_LIBRARY</code>.
	 */
	public final RequirementLibrary REQUIREMENT_LIBRARY = RequirementLibrary.REQUIREMENT_LIBRARY;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_LIBRARY_CONTENT</code>.
	 */
	public final RequirementLibraryContent REQUIREMENT_LIBRARY_CONTENT = RequirementLibraryContent.REQUIREMENT_LIBRARY_CONTENT;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_LIBRARY_NODE</code>.
	 */
	public final RequirementLibraryNode REQUIREMENT_LIBRARY_NODE = RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_PROPERTY_CHANGE</code>.
	 */
	public final RequirementPropertyChange REQUIREMENT_PROPERTY_CHANGE = RequirementPropertyChange.REQUIREMENT_PROPERTY_CHANGE;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_SYNC_EXTENDER</code>.
	 */
	public final RequirementSyncExtender REQUIREMENT_SYNC_EXTENDER = RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_VERSION</code>.
	 */
	public final RequirementVersion REQUIREMENT_VERSION = RequirementVersion.REQUIREMENT_VERSION;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_VERSION_COVERAGE</code>.
	 */
	public final RequirementVersionCoverage REQUIREMENT_VERSION_COVERAGE = RequirementVersionCoverage.REQUIREMENT_VERSION_COVERAGE;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_VERSION_LINK</code>.
	 */
	public final RequirementVersionLink REQUIREMENT_VERSION_LINK = RequirementVersionLink.REQUIREMENT_VERSION_LINK;

	/**
	 * The table <code>PUBLIC.REQUIREMENT_VERSION_LINK_TYPE</code>.
	 */
	public final RequirementVersionLinkType REQUIREMENT_VERSION_LINK_TYPE = RequirementVersionLinkType.REQUIREMENT_VERSION_LINK_TYPE;

	/**
	 * The table <code>PUBLIC.RESOURCE</code>.
	 */
	public final Resource RESOURCE = Resource.RESOURCE;

	/**
	 * The table <code>PUBLIC.RLN_RELATIONSHIP</code>.
	 */
	public final RlnRelationship RLN_RELATIONSHIP = RlnRelationship.RLN_RELATIONSHIP;

	/**
	 * The table <code>PUBLIC.RLN_RELATIONSHIP_CLOSURE</code>.
	 */
	public final RlnRelationshipClosure RLN_RELATIONSHIP_CLOSURE = RlnRelationshipClosure.RLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table <code>PUBLIC.RLN_RESOURCE</code>.
	 */
	public final RlnResource RLN_RESOURCE = RlnResource.RLN_RESOURCE;

	/**
	 * The table <code>PUBLIC.SCM_REPOSITORY</code>.
	 */
	public final ScmRepository SCM_REPOSITORY = ScmRepository.SCM_REPOSITORY;

	/**
	 * The table <code>PUBLIC.SCM_SERVER</code>.
	 */
	public final ScmServer SCM_SERVER = ScmServer.SCM_SERVER;

	/**
	 * The table <code>PUBLIC.SCRIPTED_EXECUTION</code>.
	 */
	public final ScriptedExecution SCRIPTED_EXECUTION = ScriptedExecution.SCRIPTED_EXECUTION;

	/**
	 * The table <code>PUBLIC.SCRIPTED_TEST_CASE</code>.
	 */
	public final ScriptedTestCase SCRIPTED_TEST_CASE = ScriptedTestCase.SCRIPTED_TEST_CASE;

	/**
	 * The table <code>PUBLIC.SIMPLE_RESOURCE</code>.
	 */
	public final SimpleResource SIMPLE_RESOURCE = SimpleResource.SIMPLE_RESOURCE;

	/**
	 * The table <code>PUBLIC.STORED_CREDENTIALS</code>.
	 */
	public final StoredCredentials STORED_CREDENTIALS = StoredCredentials.STORED_CREDENTIALS;

	/**
	 * The table <code>PUBLIC.SYNC_REQUIREMENT_CREATION</code>.
	 */
	public final SyncRequirementCreation SYNC_REQUIREMENT_CREATION = SyncRequirementCreation.SYNC_REQUIREMENT_CREATION;

	/**
	 * The table <code>PUBLIC.SYNC_REQUIREMENT_UPDATE</code>.
	 */
	public final SyncRequirementUpdate SYNC_REQUIREMENT_UPDATE = SyncRequirementUpdate.SYNC_REQUIREMENT_UPDATE;

	/**
	 * The table <code>PUBLIC.TCLN_RELATIONSHIP</code>.
	 */
	public final TclnRelationship TCLN_RELATIONSHIP = TclnRelationship.TCLN_RELATIONSHIP;

	/**
	 * The table <code>PUBLIC.TCLN_RELATIONSHIP_CLOSURE</code>.
	 */
	public final TclnRelationshipClosure TCLN_RELATIONSHIP_CLOSURE = TclnRelationshipClosure.TCLN_RELATIONSHIP_CLOSURE;

	/**
	 * The table <code>PUBLIC.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING</code>.
	 */
	public final TemplateConfigurablePluginBinding TEMPLATE_CONFIGURABLE_PLUGIN_BINDING = TemplateConfigurablePluginBinding.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING;

	/**
	 * The table <code>PUBLIC.TEST_AUTOMATION_PROJECT</code>.
	 */
	public final TestAutomationProject TEST_AUTOMATION_PROJECT = TestAutomationProject.TEST_AUTOMATION_PROJECT;

	/**
	 * The table <code>PUBLIC.TEST_AUTOMATION_SERVER</code>.
	 */
	public final TestAutomationServer TEST_AUTOMATION_SERVER = TestAutomationServer.TEST_AUTOMATION_SERVER;

	/**
	 * The table <code>PUBLIC.TEST_CASE</code>.
	 */
	public final TestCase TEST_CASE = TestCase.TEST_CASE;

	/**
	 * The table <code>PUBLIC.TEST_CASE_FOLDER</code>.
	 */
	public final TestCaseFolder TEST_CASE_FOLDER = TestCaseFolder.TEST_CASE_FOLDER;

	/**
	 * The table <code>PUBLIC.TEST_CASE_LIBRARY</code>.
	 */
	public final TestCaseLibrary TEST_CASE_LIBRARY = TestCaseLibrary.TEST_CASE_LIBRARY;

	/**
	 * The table <code>PUBLIC.TEST_CASE_LIBRARY_CONTENT</code>.
	 */
	public final TestCaseLibraryContent TEST_CASE_LIBRARY_CONTENT = TestCaseLibraryContent.TEST_CASE_LIBRARY_CONTENT;

	/**
	 * The table <code>PUBLIC.TEST_CASE_LIBRARY_NODE</code>.
	 */
	public final TestCaseLibraryNode TEST_CASE_LIBRARY_NODE = TestCaseLibraryNode.TEST_CASE_LIBRARY_NODE;

	/**
	 * The table <code>PUBLIC.TEST_CASE_STEPS</code>.
	 */
	public final TestCaseSteps TEST_CASE_STEPS = TestCaseSteps.TEST_CASE_STEPS;

	/**
	 * The table <code>PUBLIC.TEST_STEP</code>.
	 */
	public final TestStep TEST_STEP = TestStep.TEST_STEP;

	/**
	 * The table <code>PUBLIC.TEST_SUITE</code>.
	 */
	public final TestSuite TEST_SUITE = TestSuite.TEST_SUITE;

	/**
	 * The table <code>PUBLIC.TEST_SUITE_TEST_PLAN_ITEM</code>.
	 */
	public final TestSuiteTestPlanItem TEST_SUITE_TEST_PLAN_ITEM = TestSuiteTestPlanItem.TEST_SUITE_TEST_PLAN_ITEM;

	/**
	 * The table <code>PUBLIC.THIRD_PARTY_SERVER</code>.
	 */
	public final ThirdPartyServer THIRD_PARTY_SERVER = ThirdPartyServer.THIRD_PARTY_SERVER;

	/**
	 * The table <code>PUBLIC.VERIFYING_STEPS</code>.
	 */
	public final VerifyingSteps VERIFYING_STEPS = VerifyingSteps.VERIFYING_STEPS;

	/**
	 * The table <code>PUBLIC.WORK_DELETE_ENTITIES</code>.
	 */
	public final WorkDeleteEntities WORK_DELETE_ENTITIES = WorkDeleteEntities.WORK_DELETE_ENTITIES;

	/**
	 * No further instances allowed
	 */
	private Public() {
		// Passes the schema name "PUBLIC" to SchemaImpl and passes no catalog; the getCatalog
		// override below supplies the catalog instead. The name is what jOOQ uses when it renders
		// references qualified with this schema, so it has to match the schema's name in the
		// database. The PUBLIC static initializer is the only caller of this private constructor
		// in the class. Java runs the table field initializers right after this super call
		// returns, in the order the fields are declared, so every table field is set before the
		// constructor finishes.
		super("PUBLIC", null);
	}

	// Overrides SchemaImpl's catalog lookup because the constructor handed the superclass a null
	// catalog. Without this override, the schema would fall back to SchemaImpl's own handling of
	// that null argument instead of naming DefaultCatalog as its parent. jOOQ walks the chain of
	// catalog, schema and table through methods like this one, so this method is the link from
	// this schema up to its catalog.
	@Override
	public Catalog getCatalog() {
		// Returns the shared DEFAULT_CATALOG constant on every call rather than building a new
		// catalog object. As a result, the catalog seen from this schema is the same instance as
		// the one code elsewhere reaches through DefaultCatalog, and identity comparisons between
		// the two hold.
		return DefaultCatalog.DEFAULT_CATALOG;
	}

	// This is the public entry point that jOOQ and callers use to list the tables of this schema.
	// It takes its contents from getTables0 and returns them in a new ArrayList, so each call
	// yields an independent, growable list. A caller may add, remove or reorder entries without
	// changing what the next call returns or what any other caller sees. The entries keep the
	// order in which getTables0 writes them. Because the method is final, no subclass can replace
	// it to hide or add tables.
	@Override
	public final List<Table<?>> getTables() {
		// The list is built as a raw ArrayList; the rawtypes and unchecked suppressions on the
		// class cover this line and the return below. A new list is needed because the list from
		// getTables0 is fixed-size, so calling add or remove on it directly would throw
		// UnsupportedOperationException.
		List result = new ArrayList();
		// Copies the references from getTables0 in their existing order. The table objects
		// themselves are shared, not cloned, so a caller who edits the returned list only changes
		// which references that list holds. The table instances behind those references, and the
		// fields of PUBLIC that point at them, stay unaffected.
		result.addAll(getTables0());
		// The list is handed back as is, and the caller owns it outright. Nothing in the class
		// keeps a reference to it afterwards, so changes the caller makes never reach later calls
		// to getTables.
		return result;
	}

	// Builds the table list anew on each call. Arrays.asList wraps a newly created varargs array,
	// so the result is fixed-size, although set can still replace its elements; later calls are
	// unaffected because each call gets its own array. A table left out of this list is absent
	// from getTables even if it has an import and a field above. To keep the fields and the list
	// consistent, a new table therefore needs an entry here as well as its field. Being private
	// and final, this method serves only getTables.
	private final List<Table<?>> getTables0() {
		// The explicit type witness fixes the element type to Table<?> for the whole argument
		// list. The varargs array is thus created as Table<?>[], rather than as whatever common
		// supertype the compiler would infer from the many distinct table classes. Each argument
		// is the same static constant that the matching instance field above already holds, so a
		// table reached through PUBLIC's field and through this list is one and the same object.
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
			Attachment.ATTACHMENT,
			AttachmentContent.ATTACHMENT_CONTENT,
			AttachmentList.ATTACHMENT_LIST,
			AuthUser.AUTH_USER,
			AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER,
			AutomatedSuite.AUTOMATED_SUITE,
			AutomatedTest.AUTOMATED_TEST,
			AutomatedTestTechnology.AUTOMATED_TEST_TECHNOLOGY,
			AutomationEnvironmentTag.AUTOMATION_ENVIRONMENT_TAG,
			AutomationRequest.AUTOMATION_REQUEST,
			AutomationRequestLibrary.AUTOMATION_REQUEST_LIBRARY,
			AutomationRequestLibraryContent.AUTOMATION_REQUEST_LIBRARY_CONTENT,
			AwlnRelationship.AWLN_RELATIONSHIP,
			AwlnRelationshipClosure.AWLN_RELATIONSHIP_CLOSURE,
			Bugtracker.BUGTRACKER,
			BugtrackerBinding.BUGTRACKER_BINDING,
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
			CustomFieldRenderingLocation.CUSTOM_FIELD_RENDERING_LOCATION,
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
			DenormalizedFieldOption.DENORMALIZED_FIELD_OPTION,
			DenormalizedFieldRenderingLocation.DENORMALIZED_FIELD_RENDERING_LOCATION,
			DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE,
			DenormalizedFieldValueOption.DENORMALIZED_FIELD_VALUE_OPTION,
			DisabledExecutionStatus.DISABLED_EXECUTION_STATUS,
			Execution.EXECUTION,
			ExecutionExecutionSteps.EXECUTION_EXECUTION_STEPS,
			ExecutionIssuesClosure.EXECUTION_ISSUES_CLOSURE,
			ExecutionStep.EXECUTION_STEP,
			HighLevelRequirement.HIGH_LEVEL_REQUIREMENT,
			InfoList.INFO_LIST,
			InfoListItem.INFO_LIST_ITEM,
			Issue.ISSUE,
			IssueList.ISSUE_LIST,
			ItemTestPlanExecution.ITEM_TEST_PLAN_EXECUTION,
			ItemTestPlanList.ITEM_TEST_PLAN_LIST,
			Iteration.ITERATION,
			IterationTestPlanItem.ITERATION_TEST_PLAN_ITEM,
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
			Project.PROJECT,
			ProjectFilter.PROJECT_FILTER,
			ProjectFilterEntry.PROJECT_FILTER_ENTRY,
			QueryAggregationColumn.QUERY_AGGREGATION_COLUMN,
			QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE,
			QueryFilterColumn.QUERY_FILTER_COLUMN,
			QueryFilterValues.QUERY_FILTER_VALUES,
			QueryModel.QUERY_MODEL,
			QueryOrderingColumn.QUERY_ORDERING_COLUMN,
			QueryProjectionColumn.QUERY_PROJECTION_COLUMN,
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
			ScmRepository.SCM_REPOSITORY,
			ScmServer.SCM_SERVER,
			ScriptedExecution.SCRIPTED_EXECUTION,
			ScriptedTestCase.SCRIPTED_TEST_CASE,
			SimpleResource.SIMPLE_RESOURCE,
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
			TestStep.TEST_STEP,
			TestSuite.TEST_SUITE,
			TestSuiteTestPlanItem.TEST_SUITE_TEST_PLAN_ITEM,
			ThirdPartyServer.THIRD_PARTY_SERVER,
			VerifyingSteps.VERIFYING_STEPS,
			WorkDeleteEntities.WORK_DELETE_ENTITIES);
	}
}

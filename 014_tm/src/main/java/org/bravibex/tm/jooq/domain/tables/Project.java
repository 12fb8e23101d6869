package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.ProjectRecord;

/**
 * jOOQ description of PUBLIC.PROJECT: one typed field per column, plus keys, indexes and implicit
 * join paths to the referenced tables. Aliasing and renaming return new instances and leave this
 * one unchanged.
 */
public class Project extends TableImpl<ProjectRecord> {

	/**
	 * Kept fixed so serialized instances stay readable when the class changes. The join-path
	 * caches below are transient, so each is rebuilt on first use after deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.PROJECT</code>
	 */
	public static final Project PROJECT = new Project();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ProjectRecord> getRecordType() {
		return ProjectRecord.class;
	}

	/**
	 * The column <code>PUBLIC.PROJECT.PROJECT_ID</code>. cle primaire de la table
	 */
	public final TableField<ProjectRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"),
			SQLDataType.BIGINT.nullable(false).identity(true), this, "cle primaire de la table");

	/**
	 * The column <code>PUBLIC.PROJECT.NAME</code>. nom du projet
	 */
	public final TableField<ProjectRecord, String> NAME = createField(DSL.name("NAME"),
			SQLDataType.VARCHAR(255).nullable(false), this, "nom du projet");

	/**
	 * The column <code>PUBLIC.PROJECT.DESCRIPTION</code>. description du projet
	 */
	public final TableField<ProjectRecord, String> DESCRIPTION = createField(DSL.name("DESCRIPTION"), SQLDataType.CLOB,
			this, "description du projet");

	/**
	 * The column <code>PUBLIC.PROJECT.LABEL</code>. Label du projet
	 */
	public final TableField<ProjectRecord, String> LABEL = createField(DSL.name("LABEL"), SQLDataType.VARCHAR(255),
			this, "Label du projet");

	/**
	 * The column <code>PUBLIC.PROJECT.CREATED_BY</code>.
	 */
	public final TableField<ProjectRecord, String> CREATED_BY = createField(DSL.name("CREATED_BY"),
			SQLDataType.VARCHAR(100).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.CREATED_ON</code>. Date de creation de ce
	 * projet. Il s'agit de la date de creation de l'entree dans la base, non d'une
	 * date metier.
	 */
	public final TableField<ProjectRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"),
			SQLDataType.TIMESTAMP(6).nullable(false), this,
			"Date de creation de ce projet. Il s'agit de la date de creation de l'entree dans la base, non d'une date metier.");

	/**
	 * The column <code>PUBLIC.PROJECT.LAST_MODIFIED_BY</code>.
	 */
	public final TableField<ProjectRecord, String> LAST_MODIFIED_BY = createField(DSL.name("LAST_MODIFIED_BY"),
			SQLDataType.VARCHAR(100), this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.LAST_MODIFIED_ON</code>. Date de derniere
	 * mise a jour de cette instance.
	 */
	public final TableField<ProjectRecord, Timestamp> LAST_MODIFIED_ON = createField(DSL.name("LAST_MODIFIED_ON"),
			SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this,
			"Date de derniere mise a jour de cette instance.");

	/**
	 * The column <code>PUBLIC.PROJECT.CL_ID</code>. cle etrangere de la table
	 * campaign-Library
	 */
	public final TableField<ProjectRecord, Long> CL_ID = createField(DSL.name("CL_ID"), SQLDataType.BIGINT, this,
			"cle etrangere de la table campaign-Library");

	/**
	 * The column <code>PUBLIC.PROJECT.TCL_ID</code>. cle etrangere de la table
	 * TESTCASE-Library
	 */
	public final TableField<ProjectRecord, Long> TCL_ID = createField(DSL.name("TCL_ID"), SQLDataType.BIGINT, this,
			"cle etrangere de la table TESTCASE-Library");

	/**
	 * The column <code>PUBLIC.PROJECT.RL_ID</code>. cle etrangere de la table
	 * REQUIREMENT-Library
	 */
	public final TableField<ProjectRecord, Long> RL_ID = createField(DSL.name("RL_ID"), SQLDataType.BIGINT, this,
			"cle etrangere de la table REQUIREMENT-Library");

	/**
	 * The column <code>PUBLIC.PROJECT.ATTACHMENT_LIST_ID</code>. clé étrangère vers
	 * un ATTACHMENT_LIST, l'entité qui gère les pièces jointes.
	 */
	public final TableField<ProjectRecord, Long> ATTACHMENT_LIST_ID = createField(DSL.name("ATTACHMENT_LIST_ID"),
			SQLDataType.BIGINT.nullable(false), this,
			"clé étrangère vers un ATTACHMENT_LIST, l'entité qui gère les pièces jointes.");

	/**
	 * The column <code>PUBLIC.PROJECT.PROJECT_TYPE</code>. P: project, T: project
	 * template
	 */
	public final TableField<ProjectRecord, String> PROJECT_TYPE = createField(DSL.name("PROJECT_TYPE"),
			SQLDataType.CHAR(1).nullable(false).defaultValue(DSL.field("'P'", SQLDataType.CHAR)), this,
			"P: project, T: project template");

	/**
	 * The column <code>PUBLIC.PROJECT.TA_SERVER_ID</code>. the reference to the
	 * test automation server
	 */
	public final TableField<ProjectRecord, Long> TA_SERVER_ID = createField(DSL.name("TA_SERVER_ID"),
			SQLDataType.BIGINT, this, "the reference to the test automation server");

	/**
	 * The column <code>PUBLIC.PROJECT.REQ_CATEGORIES_LIST</code>. foreign key to
	 * the requirement categories used in that project
	 */
	public final TableField<ProjectRecord, Long> REQ_CATEGORIES_LIST = createField(DSL.name("REQ_CATEGORIES_LIST"),
			SQLDataType.BIGINT.nullable(false).defaultValue(DSL.field("'1'", SQLDataType.BIGINT)), this,
			"foreign key to the requirement categories used in that project");

	/**
	 * The column <code>PUBLIC.PROJECT.TC_NATURES_LIST</code>. foreign key to the
	 * test case natures used in that project
	 */
	public final TableField<ProjectRecord, Long> TC_NATURES_LIST = createField(DSL.name("TC_NATURES_LIST"),
			SQLDataType.BIGINT.nullable(false).defaultValue(DSL.field("'2'", SQLDataType.BIGINT)), this,
			"foreign key to the test case natures used in that project");

	/**
	 * The column <code>PUBLIC.PROJECT.TC_TYPES_LIST</code>. foreign key to the test
	 * case types used in that project
	 */
	public final TableField<ProjectRecord, Long> TC_TYPES_LIST = createField(DSL.name("TC_TYPES_LIST"),
			SQLDataType.BIGINT.nullable(false).defaultValue(DSL.field("'3'", SQLDataType.BIGINT)), this,
			"foreign key to the test case types used in that project");

	/**
	 * The column <code>PUBLIC.PROJECT.ALLOW_TC_MODIF_DURING_EXEC</code>.
	 */
	public final TableField<ProjectRecord, Boolean> ALLOW_TC_MODIF_DURING_EXEC = createField(
			DSL.name("ALLOW_TC_MODIF_DURING_EXEC"),
			SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.CRL_ID</code>. FK FOR
	 * CUSTOM_REPORT_LIBRARY.CRL_ID
	 */
	public final TableField<ProjectRecord, Long> CRL_ID = createField(DSL.name("CRL_ID"), SQLDataType.BIGINT, this,
			"FK FOR CUSTOM_REPORT_LIBRARY.CRL_ID");

	/**
	 * The column <code>PUBLIC.PROJECT.TEMPLATE_ID</code>.
	 */
	public final TableField<ProjectRecord, Long> TEMPLATE_ID = createField(DSL.name("TEMPLATE_ID"), SQLDataType.BIGINT,
			this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.ARL_ID</code>. fk to the automation request
	 * library
	 */
	public final TableField<ProjectRecord, Long> ARL_ID = createField(DSL.name("ARL_ID"), SQLDataType.BIGINT, this,
			"fk to the automation request library");

	/**
	 * The column <code>PUBLIC.PROJECT.ALLOW_AUTOMATION_WORKFLOW</code>.
	 */
	public final TableField<ProjectRecord, Boolean> ALLOW_AUTOMATION_WORKFLOW = createField(
			DSL.name("ALLOW_AUTOMATION_WORKFLOW"),
			SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.SCM_REPOSITORY_ID</code>.
	 */
	public final TableField<ProjectRecord, Long> SCM_REPOSITORY_ID = createField(DSL.name("SCM_REPOSITORY_ID"),
			SQLDataType.BIGINT, this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.USE_TREE_STRUCTURE_IN_SCM_REPO</code>.
	 */
	public final TableField<ProjectRecord, Boolean> USE_TREE_STRUCTURE_IN_SCM_REPO = createField(
			DSL.name("USE_TREE_STRUCTURE_IN_SCM_REPO"),
			SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("TRUE", SQLDataType.BOOLEAN)), this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.AUTOMATION_WORKFLOW_TYPE</code>. This column
	 * precises which workflow type is used.
	 */
	public final TableField<ProjectRecord, String> AUTOMATION_WORKFLOW_TYPE = createField(
			DSL.name("AUTOMATION_WORKFLOW_TYPE"),
			SQLDataType.VARCHAR(25).nullable(false).defaultValue(DSL.field("'NONE'", SQLDataType.VARCHAR)), this,
			"This column precises which workflow type is used.");

	/**
	 * The column <code>PUBLIC.PROJECT.AWL_ID</code>.
	 */
	public final TableField<ProjectRecord, Long> AWL_ID = createField(DSL.name("AWL_ID"), SQLDataType.BIGINT, this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.BDD_IMPLEMENTATION_TECHNOLOGY</code>.
	 */
	public final TableField<ProjectRecord, String> BDD_IMPLEMENTATION_TECHNOLOGY = createField(
			DSL.name("BDD_IMPLEMENTATION_TECHNOLOGY"),
			SQLDataType.VARCHAR(30).nullable(false).defaultValue(DSL.field("'CUCUMBER_5_PLUS'", SQLDataType.VARCHAR)),
			this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.BDD_SCRIPT_LANGUAGE</code>.
	 */
	public final TableField<ProjectRecord, String> BDD_SCRIPT_LANGUAGE = createField(DSL.name("BDD_SCRIPT_LANGUAGE"),
			SQLDataType.VARCHAR(30).nullable(false).defaultValue(DSL.field("'ENGLISH'", SQLDataType.VARCHAR)), this,
			"");

	/**
	 * The column <code>PUBLIC.PROJECT.AUTOMATED_SUITES_LIFETIME</code>.
	 */
	public final TableField<ProjectRecord, Integer> AUTOMATED_SUITES_LIFETIME = createField(
			DSL.name("AUTOMATED_SUITES_LIFETIME"), SQLDataType.INTEGER, this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.AUTOMATED_SUITE_CLEANUP_POLICY</code>: what the automated suites cleanup does in
	 * the project (an AutomatedSuiteCleanupPolicy name).
	 */
	public final TableField<ProjectRecord, String> AUTOMATED_SUITE_CLEANUP_POLICY = createField(
			DSL.name("AUTOMATED_SUITE_CLEANUP_POLICY"),
			SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("'UNSPECIFIED'", SQLDataType.VARCHAR)), this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.INHERITS_ENVIRONMENT_TAGS</code>.
	 */
	public final TableField<ProjectRecord, Boolean> INHERITS_ENVIRONMENT_TAGS = createField(
			DSL.name("INHERITS_ENVIRONMENT_TAGS"),
			SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("TRUE", SQLDataType.BOOLEAN)), this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.AI_SERVER_ID</code>. the reference to the
	 * artificial intelligence server
	 */
	public final TableField<ProjectRecord, Long> AI_SERVER_ID = createField(DSL.name("AI_SERVER_ID"),
			SQLDataType.BIGINT, this, "the reference to the artificial intelligence server");

	/**
	 * The column <code>PUBLIC.PROJECT.BUGTRACKER_ID</code>.
	 */
	public final TableField<ProjectRecord, Long> BUGTRACKER_ID = createField(DSL.name("BUGTRACKER_ID"),
			SQLDataType.BIGINT.defaultValue(DSL.field("NULL", SQLDataType.BIGINT)), this, "");

	/**
	 * The column <code>PUBLIC.PROJECT.AI_PROMPT_LANGUAGE</code>. the language of the prompts sent
	 * to the artificial intelligence server
	 */
	public final TableField<ProjectRecord, String> AI_PROMPT_LANGUAGE = createField(DSL.name("AI_PROMPT_LANGUAGE"),
			SQLDataType.VARCHAR(30).nullable(false).defaultValue(DSL.field("'ENGLISH'", SQLDataType.VARCHAR)), this,
			"the language of the prompts sent to the artificial intelligence server");

	private Project(Name alias, Table<ProjectRecord> aliased) {
		this(alias, aliased, null);
	}

	/**
	 * Every constructor except the join-path one ends up here. A null aliased table makes this the
	 * base table itself, and a non-null one makes it an alias of that table. The schema argument
	 * is null because getSchema supplies it.
	 */
	private Project(Name alias, Table<ProjectRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.PROJECT</code> table reference
	 */
	public Project(String alias) {
		// Aliases the shared PROJECT instance, so the alias's fields resolve against
		// PUBLIC.PROJECT.
		this(DSL.name(alias), PROJECT);
	}

	/**
	 * Create an aliased <code>PUBLIC.PROJECT</code> table reference
	 */
	public Project(Name alias) {
		this(alias, PROJECT);
	}

	/**
	 * Create a <code>PUBLIC.PROJECT</code> table reference
	 */
	public Project() {
		// Unaliased reference named PROJECT, which getSchema qualifies with PUBLIC. The static
		// PROJECT instance is built this way.
		this(DSL.name("PROJECT"), null);
	}

	/**
	 * Join-path constructor: the result stands for PROJECT reached from child over key, with
	 * PROJECT as its base. project() below uses it.
	 */
	public <O extends org.jooq.Record> Project(Table<O> child, ForeignKey<O, ProjectRecord> key) {
		super(child, key, PROJECT);
	}

	public <O extends org.jooq.Record> Project(Table<O> path, ForeignKey<O, ProjectRecord> childPath, org.jooq.InverseForeignKey<O, ProjectRecord> parentPath) {
		super(path, childPath, parentPath, PROJECT);
	}

	/**
	 * A subclass producing a path expression for the <code>PROJECT</code> table.
	 */
	public static class ProjectPath extends Project implements org.jooq.Path<ProjectRecord> {

		private static final long serialVersionUID = 1L;
		public <O extends org.jooq.Record> ProjectPath(Table<O> path, ForeignKey<O, ProjectRecord> childPath, org.jooq.InverseForeignKey<O, ProjectRecord> parentPath) {
			super(path, childPath, parentPath);
		}
		private ProjectPath(Name alias, Table<ProjectRecord> aliased) {
			super(alias, aliased);
		}

		@Override
		public ProjectPath as(String alias) {
			return new ProjectPath(DSL.name(alias), this);
		}

		@Override
		public ProjectPath as(Name alias) {
			return new ProjectPath(alias, this);
		}

		@Override
		public ProjectPath as(Table<?> alias) {
			return new ProjectPath(alias.getQualifiedName(), this);
		}
	}

	@Override
	public Schema getSchema() {
		// An alias returns no schema, so only the alias name qualifies its columns.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// This list must stay in line with the indexes that actually exist on PUBLIC.PROJECT. jOOQ
		// reads it as metadata.
		return Arrays.<Index>asList(Indexes.IDX_FK_PROJECT_AI_SERVER, Indexes.IDX_FK_PROJECT_AWL,
				Indexes.IDX_FK_PROJECT_BUGTRACKER_ID, Indexes.IDX_PROJECT, Indexes.IDX_PROJECT_NAME);
	}

	@Override
	public Identity<ProjectRecord, Long> getIdentity() {
		// The unchecked cast holds because PROJECT_ID is the only column declared identity(true),
		// and it is a BIGINT mapped to Long.
		return (Identity<ProjectRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<ProjectRecord> getPrimaryKey() {
		return Keys.PK_PROJECT;
	}

	@Override
	public List<ForeignKey<ProjectRecord, ?>> getReferences() {
		// Every outgoing foreign key. Each one also backs one of the lazily built join-path
		// methods below, so a new reference needs both an entry here and a method.
		return Arrays.<ForeignKey<ProjectRecord, ?>>asList(Keys.FK_PROJECT_CL, Keys.FK_PROJECT_TCL,
				Keys.FK_PROJECT_RL, Keys.FK_PROJECT_ATTACHMENT_LIST, Keys.TM_PROJECT_TA_SERVER,
				Keys.PROJ_REQ_CATEGORIES, Keys.PROJ_TC_NATURES, Keys.PROJ_TC_TYPES, Keys.FK_PROJECT_CRL,
				Keys.FK_PROJECT_TEMPLATE_ID, Keys.FK_PROJECT_ARL, Keys.FK_PROJECT_SCM_REPOSITORY, Keys.FK_PROJECT_AWL,
				Keys.FK_PROJECT_AI_SERVER, Keys.FK_PROJECT_BUGTRACKER_ID);
	}

	/**
	 * Join-path caches. Each is built on first call and then reused, so repeated calls return the
	 * same path instance. Because they are transient they are not serialized. The fill has no
	 * locking, so concurrent first calls may each build their own instance.
	 */
	private transient CampaignLibrary _campaignLibrary;
	private transient TestCaseLibrary _testCaseLibrary;
	private transient RequirementLibrary _requirementLibrary;
	private transient AttachmentList _attachmentList;
	private transient TestAutomationServer _testAutomationServer;
	private transient InfoList _projReqCategories;
	private transient InfoList _projTcNatures;
	private transient InfoList _projTcTypes;
	private transient CustomReportLibrary _customReportLibrary;
	private transient Project _project;
	private transient AutomationRequestLibrary _automationRequestLibrary;
	private transient ScmRepository _scmRepository;
	private transient ActionWordLibrary _actionWordLibrary;
	private transient AiServer _aiServer;
	private transient Bugtracker _bugtracker;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.CAMPAIGN_LIBRARY</code> table.
	 */
	public CampaignLibrary campaignLibrary() {
		// Built once per Project instance. An alias gets its own paths because the cache lives on
		// the instance.
		if (_campaignLibrary == null)
			_campaignLibrary = new CampaignLibrary(this, Keys.FK_PROJECT_CL);

		return _campaignLibrary;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.TEST_CASE_LIBRARY</code> table.
	 */
	public TestCaseLibrary testCaseLibrary() {
		if (_testCaseLibrary == null)
			_testCaseLibrary = new TestCaseLibrary(this, Keys.FK_PROJECT_TCL);

		return _testCaseLibrary;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.REQUIREMENT_LIBRARY</code>
	 * table.
	 */
	public RequirementLibrary requirementLibrary() {
		if (_requirementLibrary == null)
			_requirementLibrary = new RequirementLibrary(this, Keys.FK_PROJECT_RL);

		return _requirementLibrary;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.ATTACHMENT_LIST</code> table.
	 */
	public AttachmentList attachmentList() {
		if (_attachmentList == null)
			_attachmentList = new AttachmentList(this, Keys.FK_PROJECT_ATTACHMENT_LIST);

		return _attachmentList;
	}

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.TEST_AUTOMATION_SERVER</code> table.
	 */
	public TestAutomationServer testAutomationServer() {
		if (_testAutomationServer == null)
			_testAutomationServer = new TestAutomationServer(this, Keys.TM_PROJECT_TA_SERVER);

		return _testAutomationServer;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.INFO_LIST</code> table.
	 */
	public InfoList projReqCategories() {
		// These three INFO_LIST paths share a target table but use different keys, so each needs
		// its own cache field. Sharing one would join over the wrong column.
		if (_projReqCategories == null)
			_projReqCategories = new InfoList(this, Keys.PROJ_REQ_CATEGORIES);

		return _projReqCategories;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.INFO_LIST</code> table.
	 */
	public InfoList projTcNatures() {
		if (_projTcNatures == null)
			_projTcNatures = new InfoList(this, Keys.PROJ_TC_NATURES);

		return _projTcNatures;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.INFO_LIST</code> table.
	 */
	public InfoList projTcTypes() {
		if (_projTcTypes == null)
			_projTcTypes = new InfoList(this, Keys.PROJ_TC_TYPES);

		return _projTcTypes;
	}

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.CUSTOM_REPORT_LIBRARY</code> table.
	 */
	public CustomReportLibrary customReportLibrary() {
		if (_customReportLibrary == null)
			_customReportLibrary = new CustomReportLibrary(this, Keys.FK_PROJECT_CRL);

		return _customReportLibrary;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.PROJECT</code> table.
	 */
	public Project project() {
		// Self-reference: a second PROJECT reached over FK_PROJECT_TEMPLATE_ID. It is a separate
		// instance from this one, so the two sides of the join stay distinct.
		if (_project == null)
			_project = new Project(this, Keys.FK_PROJECT_TEMPLATE_ID);

		return _project;
	}

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.AUTOMATION_REQUEST_LIBRARY</code> table.
	 */
	public AutomationRequestLibrary automationRequestLibrary() {
		if (_automationRequestLibrary == null)
			_automationRequestLibrary = new AutomationRequestLibrary(this, Keys.FK_PROJECT_ARL);

		return _automationRequestLibrary;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.SCM_REPOSITORY</code> table.
	 */
	public ScmRepository scmRepository() {
		if (_scmRepository == null)
			_scmRepository = new ScmRepository(this, Keys.FK_PROJECT_SCM_REPOSITORY);

		return _scmRepository;
	}

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.ACTION_WORD_LIBRARY</code> table.
	 */
	public ActionWordLibrary actionWordLibrary() {
		if (_actionWordLibrary == null)
			_actionWordLibrary = new ActionWordLibrary(this, Keys.FK_PROJECT_AWL);

		return _actionWordLibrary;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.AI_SERVER</code> table.
	 */
	public AiServer aiServer() {
		if (_aiServer == null)
			_aiServer = new AiServer(this, Keys.FK_PROJECT_AI_SERVER);

		return _aiServer;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.BUGTRACKER</code> table.
	 */
	public Bugtracker bugtracker() {
		if (_bugtracker == null)
			_bugtracker = new Bugtracker(this, Keys.FK_PROJECT_BUGTRACKER_ID);

		return _bugtracker;
	}

	@Override
	public Project as(String alias) {
		// Aliases this instance rather than the base PROJECT, so an alias of an alias keeps this
		// one as its base.
		return new Project(DSL.name(alias), this);
	}

	@Override
	public Project as(Name alias) {
		return new Project(alias, this);
	}

	@Override
	public Project as(Table<?> alias) {
		// Only the qualified name of the given table is used. Its fields and record type play no
		// part.
		return new Project(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Project rename(String name) {
		// Passing a null aliased table gives a standalone table under the new name with PROJECT's
		// columns, qualified with PUBLIC. It is not an alias.
		return new Project(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Project rename(Name name) {
		return new Project(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Project rename(Table<?> name) {
		return new Project(name.getQualifiedName(), null);
	}
}

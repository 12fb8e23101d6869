/*
 * Describes the PUBLIC.CAMPAIGN_TEST_PLAN_ITEM table to jOOQ, so queries can use its six typed
 * columns, primary key, identity, index and four foreign keys. The static CAMPAIGN_TEST_PLAN_ITEM
 * instance stands for the plain table. Aliasing, renaming and join navigation each build a new
 * instance: an alias points at the table it wraps, while a join path points at a child table and a
 * key. Each navigation method caches its path object in a transient field. The mapping methods
 * turn a six-value row into a caller-chosen type.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function6;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row6;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CampaignTestPlanItemRecord;

public class CampaignTestPlanItem extends TableImpl<CampaignTestPlanItemRecord> {

	/**
	 * Fixed at 1, so serialized table references keep a stable stream class version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.CAMPAIGN_TEST_PLAN_ITEM</code>
	 */
	public static final CampaignTestPlanItem CAMPAIGN_TEST_PLAN_ITEM = new CampaignTestPlanItem();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<CampaignTestPlanItemRecord> getRecordType() {
		// jOOQ instantiates this record class for each fetched row of the table.
		return CampaignTestPlanItemRecord.class;
	}

	/**
	 * clé primaire du test plan. Devrait être autogénérée.
	 */
	public final TableField<CampaignTestPlanItemRecord, Long> CTPI_ID = createField(DSL.name("CTPI_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false).identity(true), this, "cl\u00e9 primaire du test plan. Devrait \u00eatre autog\u00e9n\u00e9r\u00e9e.");

	/**
	 * cle etrangere vers CAMPAIGN
	 */
	public final TableField<CampaignTestPlanItemRecord, Long> CAMPAIGN_ID = createField(DSL.name("CAMPAIGN_ID"), org.jooq.impl.SQLDataType.BIGINT, this, "cle etrangere vers CAMPAIGN");

	/**
	 * cle etrangere vers TEST_CASE
	 */
	public final TableField<CampaignTestPlanItemRecord, Long> TEST_CASE_ID = createField(DSL.name("TEST_CASE_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers TEST_CASE");

	/**
	 * Id de l'utilisateur assigné a ce cas de test
	 * reférenncé
	 */
	public final TableField<CampaignTestPlanItemRecord, Long> USER_ID = createField(DSL.name("USER_ID"), org.jooq.impl.SQLDataType.BIGINT, this, "Id de l'utilisateur assign\u00e9 a ce cas de test ref\u00e9rennc\u00e9");

	/**
	 * numéro d'ordre d'une execution dans la liste des test plans d'une itération.
	 */
	public final TableField<CampaignTestPlanItemRecord, Integer> TEST_PLAN_ORDER = createField(DSL.name("TEST_PLAN_ORDER"), org.jooq.impl.SQLDataType.INTEGER, this, "num\u00e9ro d'ordre d'une execution dans la liste des test plans d'une it\u00e9ration.");

	/**
	 * the dataset the test plan item should use
	 * so that new iterations will now use those datasets
	 */
	public final TableField<CampaignTestPlanItemRecord, Long> DATASET_ID = createField(DSL.name("DATASET_ID"), org.jooq.impl.SQLDataType.BIGINT, this, "the dataset the test plan item should use so that new iterations will now use those datasets");

	// -------------------------------------------------------------------------
	// Derived objects for foreign key paths to this table
	// -------------------------------------------------------------------------

	private transient Campaign _campaign;
	/**
	 * Like _campaign, this is built on the first call to its navigation method. Being transient,
	 * it is skipped by serialization and is rebuilt lazily after deserialization.
	 */
	private transient TestCase _testCase;
	private transient CoreUser _coreUser;
	private transient Dataset _dataset;

	private CampaignTestPlanItem(Name alias, Table<CampaignTestPlanItemRecord> aliased) {
		// The table takes no parameters, so null is passed on.
		this(alias, aliased, null);
	}

	private CampaignTestPlanItem(Name alias, Table<CampaignTestPlanItemRecord> aliased, Field<?>[] parameters) {
		// The null second argument is the schema, which getSchema supplies instead. The empty
		// table comment leaves the column comments above as the only descriptive text.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.CAMPAIGN_TEST_PLAN_ITEM</code> table
	 * reference
	 */
	public CampaignTestPlanItem(String alias) {
		// Wrapping the static instance makes the result the real table referenced under the given
		// alias name.
		this(DSL.name(alias), CAMPAIGN_TEST_PLAN_ITEM);
	}

	/**
	 * Create an aliased <code>PUBLIC.CAMPAIGN_TEST_PLAN_ITEM</code> table
	 * reference
	 */
	public CampaignTestPlanItem(Name alias) {
		this(alias, CAMPAIGN_TEST_PLAN_ITEM);
	}

	/**
	 * Create a <code>PUBLIC.CAMPAIGN_TEST_PLAN_ITEM</code> table reference
	 */
	public CampaignTestPlanItem() {
		// A null aliased table marks this as the plain table; the static CAMPAIGN_TEST_PLAN_ITEM
		// instance is created through this path.
		this(DSL.name("CAMPAIGN_TEST_PLAN_ITEM"), null);
	}

	public <O extends org.jooq.Record> CampaignTestPlanItem(Table<O> child, ForeignKey<O, CampaignTestPlanItemRecord> key) {
		// Used when a child table navigates to this one. jOOQ can derive the join condition from
		// the child table and key.
		super(child, key, CAMPAIGN_TEST_PLAN_ITEM);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Schema getSchema() {
		// An aliased instance reports no schema, so only the alias name is rendered; the plain
		// table is qualified by PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Index> getIndexes() {
		return Arrays.<Index>asList(Indexes.IDX_CAMPTESTPLAN);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Identity<CampaignTestPlanItemRecord, Long> getIdentity() {
		// The unchecked cast narrows the inherited identity to Long, matching CTPI_ID, which is
		// declared as an identity column.
		return (Identity<CampaignTestPlanItemRecord, Long>) super.getIdentity();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UniqueKey<CampaignTestPlanItemRecord> getPrimaryKey() {
		return Keys.PK_CAMPAIGN_TEST_PLAN_ITEM;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ForeignKey<CampaignTestPlanItemRecord, ?>> getReferences() {
		// One key per navigation method below, in the same order: campaign, test case, user,
		// dataset.
		return Arrays.<ForeignKey<CampaignTestPlanItemRecord, ?>>asList(Keys.FK_CAMP_TP_CAMPAIGN, Keys.FK_CAMP_TP_TESTCASE, Keys.FK_CAMP_TP_USER, Keys.FK_CAMP_TEST_PLAN_ITEM_DATASET);
	}

	public Campaign campaign() {
		// The path is created on the first call; later calls on the same instance return that same
		// object.
		if (_campaign == null) {
			_campaign = new Campaign(this, Keys.FK_CAMP_TP_CAMPAIGN);
		}

		return _campaign;
	}

	public TestCase testCase() {
		if (_testCase == null) {
			_testCase = new TestCase(this, Keys.FK_CAMP_TP_TESTCASE);
		}

		return _testCase;
	}

	public CoreUser coreUser() {
		if (_coreUser == null) {
			_coreUser = new CoreUser(this, Keys.FK_CAMP_TP_USER);
		}

		return _coreUser;
	}

	public Dataset dataset() {
		if (_dataset == null) {
			_dataset = new Dataset(this, Keys.FK_CAMP_TEST_PLAN_ITEM_DATASET);
		}

		return _dataset;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignTestPlanItem as(String alias) {
		// This instance, not the static one, becomes the aliased table, so as("t") yields a
		// reference rendered under the name t.
		return new CampaignTestPlanItem(DSL.name(alias), this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignTestPlanItem as(Name alias) {
		return new CampaignTestPlanItem(alias, this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignTestPlanItem as(Table<?> alias) {
		// Only the given table's qualified name is used; its fields play no part.
		return new CampaignTestPlanItem(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CampaignTestPlanItem rename(String name) {
		// Passing null rather than this makes the result a plain table under the new name, not an
		// alias of the current one.
		return new CampaignTestPlanItem(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CampaignTestPlanItem rename(Name name) {
		return new CampaignTestPlanItem(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CampaignTestPlanItem rename(Table<?> name) {
		return new CampaignTestPlanItem(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row6 type methods
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Long, Long, Long, Long, Integer, Long> fieldsRow() {
		// Raw cast of the inherited row. The six types follow field declaration order: CTPI_ID,
		// CAMPAIGN_ID, TEST_CASE_ID, USER_ID, TEST_PLAN_ORDER, DATASET_ID.
		return (Row6) super.fieldsRow();
	}

	public <U> SelectField<U> mapping(Function6<? super Long, ? super Long, ? super Long, ? super Long, ? super Integer, ? super Long, ? extends U> from) {
		// Records.mapping spreads each row's six values into the function's arguments in field
		// order, e.g. (id, campaignId, testCaseId, userId, order, datasetId) -> new Item(...).
		return convertFrom(Records.mapping(from));
	}

	public <U> SelectField<U> mapping(Class<U> toType, Function6<? super Long, ? super Long, ? super Long, ? super Long, ? super Integer, ? super Long, ? extends U> from) {
		// Same as above, but toType states the result class explicitly instead of leaving it to
		// inference.
		return convertFrom(toType, Records.mapping(from));
	}
}

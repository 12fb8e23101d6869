/*
 * Describes PUBLIC.QUERY_COLUMN_PROTOTYPE, a table of column definitions. It holds an INTEGER
 * identity id, a required LABEL, and eight nullable descriptors covering the column's kind, the
 * entity it belongs to, its attribute and its data type. Besides a primary key and one index, it
 * lists an extra unique key and one foreign key, which queryModel() turns into a cached join path
 * to QueryModel. Other tables can reach this one the other way through the foreign-key
 * constructor, as QueryAggregationColumn.queryColumnPrototype() does. fieldsRow and the mapping
 * helpers expose all ten columns in declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function10;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row10;
import org.jooq.Schema;
import org.jooq.SelectField;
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
import org.bravibex.tm.jooq.domain.tables.records.QueryColumnPrototypeRecord;

/**
 * Covers the raw Row10 cast in fieldsRow and the Identity cast in getIdentity.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class QueryColumnPrototype extends TableImpl<QueryColumnPrototypeRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.QUERY_COLUMN_PROTOTYPE</code>
	 */
	public static final QueryColumnPrototype QUERY_COLUMN_PROTOTYPE = new QueryColumnPrototype();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<QueryColumnPrototypeRecord> getRecordType() {
		return QueryColumnPrototypeRecord.class;
	}

	/**
	 * The column
	 * <code>PUBLIC.QUERY_COLUMN_PROTOTYPE.QUERY_COLUMN_ID</code>.
	 */
	public final TableField<QueryColumnPrototypeRecord, Integer> QUERY_COLUMN_ID = createField(DSL.name("QUERY_COLUMN_ID"),
			SQLDataType.INTEGER.nullable(false).identity(true), this, "");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_COLUMN_PROTOTYPE.COLUMN_TYPE</code>.
	 */
	public final TableField<QueryColumnPrototypeRecord, String> COLUMN_TYPE = createField(DSL.name("COLUMN_TYPE"),
			SQLDataType.VARCHAR(15), this,
			"complementary information about the nature of this column : native attribute ('ATTRIBUTE'),     computed field ('CALCULATED') - often as a subquery -, or custom field ('CUF')");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_COLUMN_PROTOTYPE.SUBQUERY_ID</code>.
	 */
	public final TableField<QueryColumnPrototypeRecord, Long> SUBQUERY_ID = createField(DSL.name("SUBQUERY_ID"), SQLDataType.BIGINT, this,
			"optional foreign key to a (sub) CHART_QUERY");

	/**
	 * The column <code>PUBLIC.QUERY_COLUMN_PROTOTYPE.LABEL</code>.
	 */
	public final TableField<QueryColumnPrototypeRecord, String> LABEL = createField(DSL.name("LABEL"), SQLDataType.VARCHAR(255).nullable(false), this,
			"The default label for this column.");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_COLUMN_PROTOTYPE.ENTITY_TYPE</code>.
	 */
	public final TableField<QueryColumnPrototypeRecord, String> ENTITY_TYPE = createField(DSL.name("ENTITY_TYPE"), SQLDataType.VARCHAR(30), this,
			"The kind of entities this column belongs to");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_COLUMN_PROTOTYPE.ENTITY_ROLE</code>.
	 */
	public final TableField<QueryColumnPrototypeRecord, String> ENTITY_ROLE = createField(DSL.name("ENTITY_ROLE"), SQLDataType.VARCHAR(40), this,
			"a complementary qualifier for ENTITY_TYPE,           used when an entity has an auxialiary role regarding another entity.           For instance an InfoListItem may have a role of nature for a TestCase,           or category for a RequirementVersion. May be null if nothing special about it.");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_COLUMN_PROTOTYPE.ATTRIBUTE_NAME</code>.
	 */
	public final TableField<QueryColumnPrototypeRecord, String> ATTRIBUTE_NAME = createField(DSL.name("ATTRIBUTE_NAME"), SQLDataType.VARCHAR(255), this,
			"The name of the attribute of the entity");

	/**
	 * The column <code>PUBLIC.QUERY_COLUMN_PROTOTYPE.DATA_TYPE</code>.
	 */
	public final TableField<QueryColumnPrototypeRecord, String> DATA_TYPE = createField(DSL.name("DATA_TYPE"), SQLDataType.VARCHAR(50), this,
			"Data type of the attribute");

	/**
	 * The column <code>PUBLIC.QUERY_COLUMN_PROTOTYPE.BUSINESS</code>.
	 */
	public final TableField<QueryColumnPrototypeRecord, Boolean> BUSINESS = createField(DSL.name("BUSINESS"), SQLDataType.BOOLEAN
			.defaultValue(DSL.field("TRUE", SQLDataType.BOOLEAN)), this, "tells whether this column is public or internal.");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_COLUMN_PROTOTYPE.ATTRIBUTE_TYPE</code>.
	 */
	public final TableField<QueryColumnPrototypeRecord, String> ATTRIBUTE_TYPE = createField(DSL.name("ATTRIBUTE_TYPE"), SQLDataType.VARCHAR(15), this,
			"complementary information about the nature of this column : native attribute ('ATTRIBUTE'),     computed field ('CALCULATED') - often as a subquery -, or custom field ('CUF')");

	// Cache for queryModel(). Because it is transient, it is not serialized and is rebuilt on the
	// first call after deserialization.
	private transient QueryModel _queryModel;

	// The two-argument form is used by as(...) and rename(...); passing no parameters means a
	// plain table.
	private QueryColumnPrototype(Name alias, Table<QueryColumnPrototypeRecord> aliased) {
		this(alias, aliased, null);
	}

	private QueryColumnPrototype(Name alias, Table<QueryColumnPrototypeRecord> aliased, Field<?>[] parameters) {
		// The schema is left null because getSchema supplies PUBLIC for unaliased references;
		// TableOptions.table() marks an ordinary table.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.QUERY_COLUMN_PROTOTYPE</code> table
	 * reference
	 */
	public QueryColumnPrototype(String alias) {
		this(DSL.name(alias), QUERY_COLUMN_PROTOTYPE);
	}

	/**
	 * Create an aliased <code>PUBLIC.QUERY_COLUMN_PROTOTYPE</code> table
	 * reference
	 */
	public QueryColumnPrototype(Name alias) {
		this(alias, QUERY_COLUMN_PROTOTYPE);
	}

	/**
	 * Create a <code>PUBLIC.QUERY_COLUMN_PROTOTYPE</code> table reference
	 */
	public QueryColumnPrototype() {
		// Base-table constructor; the static QUERY_COLUMN_PROTOTYPE instance is made here, and the
		// public alias constructors wrap that instance.
		this(DSL.name("QUERY_COLUMN_PROTOTYPE"), null);
	}

	// Lets a table with a foreign key to this one reach it as a join path ending on
	// QUERY_COLUMN_PROTOTYPE; QueryAggregationColumn.queryColumnPrototype() calls it with
	// FK_QUERY_AGGR_QUERY_COLUMN.
	public <O extends org.jooq.Record> QueryColumnPrototype(Table<O> child, ForeignKey<O, QueryColumnPrototypeRecord> key) {
		super(child, key, QUERY_COLUMN_PROTOTYPE);
	}

	@Override
	public Schema getSchema() {
		// Aliases report no schema because they are referred to by the alias alone.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Returns the one index, IDX_COLUMN_PROTOTYPE, in a fresh fixed-size list on each call.
		return Arrays.<Index>asList(Indexes.IDX_COLUMN_PROTOTYPE);
	}

	@Override
	public Identity<QueryColumnPrototypeRecord, Integer> getIdentity() {
		// The base class derives the identity from QUERY_COLUMN_ID, the column flagged
		// identity(true); the cast narrows its key type to Integer, unlike the Long identity in
		// ProjectFilter.
		return (Identity<QueryColumnPrototypeRecord, Integer>) super.getIdentity();
	}

	@Override
	public UniqueKey<QueryColumnPrototypeRecord> getPrimaryKey() {
		// The primary key and the unique key below are separate constraints defined in Keys; the
		// columns each one covers are set there.
		return Keys.PK_QUERY_COLUMN_PROTOTYPE;
	}

	@Override
	public List<UniqueKey<QueryColumnPrototypeRecord>> getUniqueKeys() {
		// Only this extra unique key is listed here; the primary key comes from getPrimaryKey
		// above.
		return Arrays.<UniqueKey<QueryColumnPrototypeRecord>>asList(Keys.CONSTRAINT_2F);
	}

	@Override
	public List<ForeignKey<QueryColumnPrototypeRecord, ?>> getReferences() {
		// The single outgoing foreign key, to the query model; queryModel() builds its path across
		// it.
		return Arrays.<ForeignKey<QueryColumnPrototypeRecord, ?>>asList(Keys.FK_QUERY_COL_QUERY_MODEL);
	}

	// Built on the first call from this table across FK_QUERY_COL_QUERY_MODEL and reused
	// afterwards. Each alias instance keeps its own cache, so an aliased reference gets a path
	// that starts at the alias.
	public QueryModel queryModel() {
		if (_queryModel == null)
			_queryModel = new QueryModel(this, Keys.FK_QUERY_COL_QUERY_MODEL);

		return _queryModel;
	}

	@Override
	public QueryColumnPrototype as(String alias) {
		// For example, as("qcp") lets the label be selected as qcp.LABEL, which allows two
		// references to this table in one query to be told apart.
		return new QueryColumnPrototype(DSL.name(alias), this);
	}

	@Override
	public QueryColumnPrototype as(Name alias) {
		return new QueryColumnPrototype(alias, this);
	}

	@Override
	public QueryColumnPrototype as(Table<?> alias) {
		// Only the other table's qualified name is taken as the alias.
		return new QueryColumnPrototype(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryColumnPrototype rename(String name) {
		// Returns a new base table under the given name rather than an alias, so its schema is
		// PUBLIC and its queryModel() cache starts empty.
		return new QueryColumnPrototype(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryColumnPrototype rename(Name name) {
		return new QueryColumnPrototype(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryColumnPrototype rename(Table<?> name) {
		return new QueryColumnPrototype(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row10 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row10<Integer, String, Long, String, String, String, String, String, Boolean, String> fieldsRow() {
		// The cast holds because the ten generic types match the fields in declaration order, from
		// QUERY_COLUMN_ID (Integer) through BUSINESS (Boolean) to ATTRIBUTE_TYPE (String);
		// reordering the fields without changing these types would make them disagree.
		return (Row10) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(
			Function10<? super Integer, ? super String, ? super Long, ? super String, ? super String, ? super String, ? super String, ? super String, ? super Boolean, ? super String, ? extends U> from) {
		// Records.mapping lets a ten-argument function build one value per row, with arguments in
		// the same order; for example, in (id, colType, sub, label, ...) the label is fourth, and
		// BUSINESS, which is ninth, may be null.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType,
			Function10<? super Integer, ? super String, ? super Long, ? super String, ? super String, ? super String, ? super String, ? super String, ? super Boolean, ? super String, ? extends U> from) {
		// Works like the form above, with the converter's result class given explicitly as toType.
		return convertFrom(toType, Records.mapping(from));
	}
}

/*
 * Describes the PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE table to jOOQ: seven typed columns, an
 * identity column, a primary key, one unique key, three indexes and one foreign key. The static
 * DENORMALIZED_ENVIRONMENT_VARIABLE instance is the base table. as() builds aliases that wrap the
 * receiver, rename() builds unaliased copies under a new name, and the child-and-key constructor
 * builds the table as the far end of a join path. environmentVariable() follows the foreign key to
 * the EnvironmentVariable table and caches that path for each instance. fieldsRow and mapping
 * expose the columns in declaration order: DEV_ID, EV_ID, HOLDER_ID, HOLDER_TYPE, NAME, VALUE,
 * TYPE.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function7;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row7;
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
import org.bravibex.tm.jooq.domain.tables.records.DenormalizedEnvironmentVariableRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DenormalizedEnvironmentVariable extends TableImpl<DenormalizedEnvironmentVariableRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE</code>
	 */
	public static final DenormalizedEnvironmentVariable DENORMALIZED_ENVIRONMENT_VARIABLE = new DenormalizedEnvironmentVariable();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<DenormalizedEnvironmentVariableRecord> getRecordType() {
		return DenormalizedEnvironmentVariableRecord.class;
	}

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE.DEV_ID</code>.
	 */
	public final TableField<DenormalizedEnvironmentVariableRecord, Long> DEV_ID = createField(DSL.name("DEV_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false).identity(true), this, "technical id");

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE.EV_ID</code>.
	 */
	public final TableField<DenormalizedEnvironmentVariableRecord, Long> EV_ID = createField(DSL.name("EV_ID"), org.jooq.impl.SQLDataType.BIGINT, this, "");

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE.HOLDER_ID</code>.
	 */
	public final TableField<DenormalizedEnvironmentVariableRecord, Long> HOLDER_ID = createField(DSL.name("HOLDER_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE.HOLDER_TYPE</code>.
	 */
	public final TableField<DenormalizedEnvironmentVariableRecord, String> HOLDER_TYPE = createField(DSL.name("HOLDER_TYPE"), org.jooq.impl.SQLDataType.VARCHAR(30).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE.NAME</code>.
	 */
	public final TableField<DenormalizedEnvironmentVariableRecord, String> NAME = createField(DSL.name("NAME"), org.jooq.impl.SQLDataType.VARCHAR(255).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE.VALUE</code>.
	 */
	public final TableField<DenormalizedEnvironmentVariableRecord, String> VALUE = createField(DSL.name("VALUE"), org.jooq.impl.SQLDataType.VARCHAR(255), this, "the value of that particular environment variable value");

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE.TYPE</code>.
	 */
	public final TableField<DenormalizedEnvironmentVariableRecord, String> TYPE = createField(DSL.name("TYPE"), org.jooq.impl.SQLDataType.VARCHAR(30), this, "");

	private DenormalizedEnvironmentVariable(Name alias, Table<DenormalizedEnvironmentVariableRecord> aliased) {
		this(alias, aliased, null);
	}

	// The two-argument constructors end here with parameters set to null. aliased is null for the
	// table itself and for renamed copies; for an alias it is the wrapped table.
	private DenormalizedEnvironmentVariable(Name alias, Table<DenormalizedEnvironmentVariableRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE</code> table reference
	 */
	public DenormalizedEnvironmentVariable(String alias) {
		// Aliases the static reference instance. For example, new
		// DenormalizedEnvironmentVariable("v") gives a second reference named v for a self-join.
		this(DSL.name(alias), DENORMALIZED_ENVIRONMENT_VARIABLE);
	}

	/**
	 * Create an aliased <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE</code> table reference
	 */
	public DenormalizedEnvironmentVariable(Name alias) {
		this(alias, DENORMALIZED_ENVIRONMENT_VARIABLE);
	}

	/**
	 * Create a <code>PUBLIC.DENORMALIZED_ENVIRONMENT_VARIABLE</code> table reference
	 */
	public DenormalizedEnvironmentVariable() {
		// A null aliased argument marks this as the table itself, which is how the static instance
		// is built.
		this(DSL.name("DENORMALIZED_ENVIRONMENT_VARIABLE"), null);
	}

	// Builds this table as reached from child through key. environmentVariable() uses the same
	// constructor form on EnvironmentVariable to start a join path from here.
	public <O extends org.jooq.Record> DenormalizedEnvironmentVariable(Table<O> child, ForeignKey<O, DenormalizedEnvironmentVariableRecord> key) {
		super(child, key, DENORMALIZED_ENVIRONMENT_VARIABLE);
	}

	// An alias reports no schema, so its name stands alone in SQL. The base table and renamed
	// copies report PUBLIC.
	@Override
	public Schema getSchema() {
		return aliased() ? null : Public.PUBLIC;
	}

	// Lists three indexes drawn from the shared Indexes constants; the list from Arrays.asList is
	// fixed-size.
	@Override
	public List<Index> getIndexes() {
		return Arrays.<Index>asList(Indexes.IDX_DEV_HOLDER_ID, Indexes.IDX_DEV_HOLDER_TYPE, Indexes.IDX_FK_DEV_ENVIRONMENT_VARIABLE);
	}

	// The base class derives the identity from DEV_ID, the only column built with identity(true).
	// The cast narrows the generic types.
	@Override
	public Identity<DenormalizedEnvironmentVariableRecord, Long> getIdentity() {
		return (Identity<DenormalizedEnvironmentVariableRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<DenormalizedEnvironmentVariableRecord> getPrimaryKey() {
		return Keys.PK_DENORMALIZED_ENVIRONMENT_VARIABLE;
	}

	// Reports one unique key, shared as a Keys constant.
	@Override
	public List<UniqueKey<DenormalizedEnvironmentVariableRecord>> getUniqueKeys() {
		return Arrays.<UniqueKey<DenormalizedEnvironmentVariableRecord>>asList(Keys.UC_DEV_TYPE_ID_NAME);
	}

	// Reports the table's one outgoing foreign key. environmentVariable() uses the same constant
	// to build its join path.
	@Override
	public List<ForeignKey<DenormalizedEnvironmentVariableRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<DenormalizedEnvironmentVariableRecord, ?>>asList(Keys.FK_DEV_ENVIRONMENT_VARIABLE);
	}

	// Caches the join path. The field is transient, so it is not serialized, and a deserialized
	// instance rebuilds it on first use.
	private transient EnvironmentVariable _environmentVariable;

	/**
	 * Get the implicit join path to the <code>PUBLIC.ENVIRONMENT_VARIABLE</code> table.
	 */
	public EnvironmentVariable environmentVariable() {
		// Builds the path on the first call and returns the same EnvironmentVariable on later
		// calls to this instance, so repeated calls create no new path objects.
		if (_environmentVariable == null)
			_environmentVariable = new EnvironmentVariable(this, Keys.FK_DEV_ENVIRONMENT_VARIABLE);

		return _environmentVariable;
	}

	// Wraps the receiver as the aliased table. The alias carries this table's columns but not its
	// cached join path; the new instance builds that path afresh.
	@Override
	public DenormalizedEnvironmentVariable as(String alias) {
		return new DenormalizedEnvironmentVariable(DSL.name(alias), this);
	}

	@Override
	public DenormalizedEnvironmentVariable as(Name alias) {
		return new DenormalizedEnvironmentVariable(alias, this);
	}

	@Override
	public DenormalizedEnvironmentVariable as(Table<?> alias) {
		// Uses only the given table's qualified name as the alias.
		return new DenormalizedEnvironmentVariable(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public DenormalizedEnvironmentVariable rename(String name) {
		// A null aliased argument makes the result an unaliased table under the new name. It
		// reports PUBLIC as its schema and has an empty join-path cache.
		return new DenormalizedEnvironmentVariable(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public DenormalizedEnvironmentVariable rename(Name name) {
		return new DenormalizedEnvironmentVariable(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public DenormalizedEnvironmentVariable rename(Table<?> name) {
		return new DenormalizedEnvironmentVariable(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row7 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row7<Long, Long, Long, String, String, String, String> fieldsRow() {
		// The cast matches the seven columns' Java types, in the order the field initializers
		// register them.
		return (Row7) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function7<? super Long, ? super Long, ? super Long, ? super String, ? super String, ? super String, ? super String, ? extends U> from) {
		// Passes the seven column values for each row, in declared order, to from. EV_ID, VALUE
		// and TYPE may arrive as null because those columns are nullable. For example,
		// mapping((id, evId, holderId, holderType, name, value, type) -> name + "=" + value)
		// yields one string per row.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function7<? super Long, ? super Long, ? super Long, ? super String, ? super String, ? super String, ? super String, ? extends U> from) {
		// Same conversion as above, with toType naming the result class of the converted field.
		return convertFrom(toType, Records.mapping(from));
	}
}

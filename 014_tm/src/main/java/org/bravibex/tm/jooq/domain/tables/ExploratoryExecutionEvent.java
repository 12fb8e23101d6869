/*
 * Describes the PUBLIC.EXPLORATORY_EXECUTION_EVENT table to jOOQ. It has five non-null columns: a
 * database-assigned EVENT_ID, the owning EXECUTION_ID, an EVENT_DATE with six fractional digits,
 * an AUTHOR of up to 100 characters and an EVENT_TYPE of up to 30. The static
 * EXPLORATORY_EXECUTION_EVENT instance is the base reference that the alias constructors and the
 * foreign-key constructor point back to. Besides its primary key, the table reports one unique key
 * and one foreign key. execution() turns that foreign key into a join path, built once per
 * instance and then reused.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function5;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row5;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.ExploratoryExecutionEventRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ExploratoryExecutionEvent extends TableImpl<ExploratoryExecutionEventRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT</code>
	 */
	public static final ExploratoryExecutionEvent EXPLORATORY_EXECUTION_EVENT = new ExploratoryExecutionEvent();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ExploratoryExecutionEventRecord> getRecordType() {
		return ExploratoryExecutionEventRecord.class;
	}

	/**
	 * The column <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT.EVENT_ID</code>.
	 */
	public final TableField<ExploratoryExecutionEventRecord, Long> EVENT_ID = createField(DSL.name("EVENT_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "primary key for EXPLORATORY_EXECUTION_EVENT");

	/**
	 * The column <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT.EXECUTION_ID</code>.
	 */
	public final TableField<ExploratoryExecutionEventRecord, Long> EXECUTION_ID = createField(DSL.name("EXECUTION_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to EXECUTION");

	/**
	 * The column <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT.EVENT_DATE</code>.
	 */
	public final TableField<ExploratoryExecutionEventRecord, java.sql.Timestamp> EVENT_DATE = createField(DSL.name("EVENT_DATE"), SQLDataType.TIMESTAMP(6).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT.AUTHOR</code>.
	 */
	public final TableField<ExploratoryExecutionEventRecord, String> AUTHOR = createField(DSL.name("AUTHOR"), SQLDataType.VARCHAR(100).nullable(false), this, "");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT.EVENT_TYPE</code>.
	 */
	public final TableField<ExploratoryExecutionEventRecord, String> EVENT_TYPE = createField(DSL.name("EVENT_TYPE"), SQLDataType.VARCHAR(30).nullable(false), this, "");

	// Cache for execution(). It is transient, so it starts out null after deserialization and is
	// rebuilt on demand.
	private transient Execution _execution;

	/**
	 * Create an aliased
	 * <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT</code> table reference
	 */
	private ExploratoryExecutionEvent(Name alias, Table<ExploratoryExecutionEventRecord> aliased) {
		this(alias, aliased, null);
	}

	private ExploratoryExecutionEvent(Name alias, Table<ExploratoryExecutionEventRecord> aliased,
			Field<?>[] parameters) {
		// When aliased is null, alias is the real table name. Otherwise alias is a new name over
		// aliased. Either way the table gets an empty comment and ordinary table options.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT</code> table reference
	 */
	public ExploratoryExecutionEvent(String alias) {
		// Wraps the static base instance. For example, new ExploratoryExecutionEvent("e") is
		// rendered as an alias e over EXPLORATORY_EXECUTION_EVENT, and its columns are qualified
		// with e.
		this(DSL.name(alias), EXPLORATORY_EXECUTION_EVENT);
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT</code> table reference
	 */
	public ExploratoryExecutionEvent(Name alias) {
		this(alias, EXPLORATORY_EXECUTION_EVENT);
	}

	/**
	 * Create a <code>PUBLIC.EXPLORATORY_EXECUTION_EVENT</code> table reference
	 */
	public ExploratoryExecutionEvent() {
		// Passing null as the aliased table makes this the unaliased base table.
		this(DSL.name("EXPLORATORY_EXECUTION_EVENT"), null);
	}

	public <O extends org.jooq.Record> ExploratoryExecutionEvent(Table<O> child, ForeignKey<O, ExploratoryExecutionEventRecord> key) {
		// Builds the reference as the target of key, starting from child; using its columns lets
		// jOOQ add that join to the query without an explicit join clause.
		super(child, key, EXPLORATORY_EXECUTION_EVENT);
	}

	@Override
	public Schema getSchema() {
		// Aliased references report no schema because they are addressed by alias alone. Unaliased
		// ones belong to PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public Identity<ExploratoryExecutionEventRecord, Long> getIdentity() {
		// EVENT_ID is declared with identity(true), so the identity found by the superclass is
		// that BIGINT column and the cast to Long holds. jOOQ uses this identity to read back the
		// value the database assigns on insert.
		return (Identity<ExploratoryExecutionEventRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<ExploratoryExecutionEventRecord> getPrimaryKey() {
		return Keys.PK_EXPLORATORY_EXECUTION_EVENT;
	}

	@Override
	public List<UniqueKey<ExploratoryExecutionEventRecord>> getUniqueKeys() {
		// The one unique constraint besides the primary key. An insert that breaks it is rejected
		// by the database, not by this class.
		return Arrays.<UniqueKey<ExploratoryExecutionEventRecord>>asList(Keys.UC_EXPLORATORY_EXECUTION_EVENT_EXECUTION_ID_EVENT_DATE);
	}

	@Override
	public List<ForeignKey<ExploratoryExecutionEventRecord, ?>> getReferences() {
		// The single foreign key, and the one execution() follows.
		return Arrays.<ForeignKey<ExploratoryExecutionEventRecord, ?>>asList(Keys.FK_EXPLORATORY_EXECUTION_EVENT_EXECUTION);
	}

	public Execution execution() {
		// The path is built on the first call, and the same object is returned afterwards.
		if (_execution == null)
			_execution = new Execution(this, Keys.FK_EXPLORATORY_EXECUTION_EVENT_EXECUTION);

		return _execution;
	}

	@Override
	public ExploratoryExecutionEvent as(String alias) {
		return new ExploratoryExecutionEvent(DSL.name(alias), this);
	}

	@Override
	public ExploratoryExecutionEvent as(Name alias) {
		return new ExploratoryExecutionEvent(alias, this);
	}

	@Override
	public ExploratoryExecutionEvent as(Table<?> alias) {
		// Only the qualified name of the given table is taken, so this table's five columns are
		// kept under the new alias.
		return new ExploratoryExecutionEvent(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratoryExecutionEvent rename(String name) {
		// Returns a fresh unaliased table under the new name, so it still reports the PUBLIC
		// schema and keeps all five columns.
		return new ExploratoryExecutionEvent(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratoryExecutionEvent rename(Name name) {
		return new ExploratoryExecutionEvent(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratoryExecutionEvent rename(Table<?> name) {
		return new ExploratoryExecutionEvent(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row5 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row5<Long, Long, java.sql.Timestamp, String, String> fieldsRow() {
		// The cast relies on the declaration order EVENT_ID, EXECUTION_ID, EVENT_DATE, AUTHOR,
		// EVENT_TYPE, which matches Long, Long, Timestamp, String, String.
		return (Row5) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function5<? super Long, ? super Long, ? super java.sql.Timestamp, ? super String, ? super String, ? extends U> from) {
		// Each row is passed to from in that column order. For example, the row (1, 42, t, "bob",
		// "START") becomes from(1L, 42L, t, "bob", "START").
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function5<? super Long, ? super Long, ? super java.sql.Timestamp, ? super String, ? super String, ? extends U> from) {
		// Does the same spreading, with toType naming the result class that jOOQ attaches to the
		// converted field.
		return convertFrom(toType, Records.mapping(from));
	}
}

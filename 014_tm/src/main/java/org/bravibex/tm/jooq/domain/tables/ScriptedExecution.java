/*
 * Maps the SCRIPTED_EXECUTION table of the PUBLIC schema for jOOQ: a nullable SCRIPT_NAME string
 * and a required EXECUTION_ID that references EXECUTION. Queries start from the shared
 * SCRIPTED_EXECUTION instance or from a copy made by as(), rename() or the foreign-key
 * constructor; each copy owns its own column objects. The foreign key that getReferences() reports
 * is the one execution() uses to build its implicit join. The two columns are declared as
 * SCRIPT_NAME, then EXECUTION_ID, and that order fixes the Row2 type and the argument order of
 * mapping().
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row2;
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
import org.bravibex.tm.jooq.domain.tables.records.ScriptedExecutionRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ScriptedExecution extends TableImpl<ScriptedExecutionRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>SCRIPTED_EXECUTION</code>
	 */
	public static final ScriptedExecution SCRIPTED_EXECUTION = new ScriptedExecution();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ScriptedExecutionRecord> getRecordType() {
		// jOOQ uses this class to build ScriptedExecutionRecord objects from fetched rows.
		return ScriptedExecutionRecord.class;
	}

	/**
	 * The column <code>SCRIPTED_EXECUTION.SCRIPT_NAME</code>. script name,by
	 * example feature name for Gherkin
	 */
	public final TableField<ScriptedExecutionRecord, String> SCRIPT_NAME = createField(DSL.name("SCRIPT_NAME"), SQLDataType.VARCHAR(255), this, "script name,by example feature name for Gherkin");

	/**
	 * The column <code>SCRIPTED_EXECUTION.EXECUTION_ID</code>. foreign key to
	 * EXECUTION
	 */
	public final TableField<ScriptedExecutionRecord, Long> EXECUTION_ID = createField(DSL.name("EXECUTION_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to EXECUTION");

	// alias is the name written in SQL, and aliased is the table it stands for, or null when alias
	// is itself the table name.
	private ScriptedExecution(Name alias, Table<ScriptedExecutionRecord> aliased) {
		this(alias, aliased, null);
	}

	private ScriptedExecution(Name alias, Table<ScriptedExecutionRecord> aliased, Field<?>[] parameters) {
		// The schema is left null here because getSchema() supplies it; no parameters are given,
		// and the comment is empty.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>SCRIPTED_EXECUTION</code> table reference
	 */
	public ScriptedExecution(String alias) {
		// String aliases are wrapped into a Name and always point at the shared SCRIPTED_EXECUTION
		// instance.
		this(DSL.name(alias), SCRIPTED_EXECUTION);
	}

	/**
	 * Create an aliased <code>SCRIPTED_EXECUTION</code> table reference
	 */
	public ScriptedExecution(Name alias) {
		this(alias, SCRIPTED_EXECUTION);
	}

	/**
	 * Create a <code>SCRIPTED_EXECUTION</code> table reference
	 */
	public ScriptedExecution() {
		// A null aliased table makes the plain name SCRIPTED_EXECUTION the table itself; the
		// static instance is created this way.
		this(DSL.name("SCRIPTED_EXECUTION"), null);
	}

	public <O extends org.jooq.Record> ScriptedExecution(Table<O> child, ForeignKey<O, ScriptedExecutionRecord> key) {
		// This is the target side of an implicit join from child along key.
		super(child, key, SCRIPTED_EXECUTION);
	}

	@Override
	public Schema getSchema() {
		// Aliases are written by their own name with no schema; the base table is qualified with
		// PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// The single index is reported as table metadata only; it does not change the queries
		// built from this class.
		return Arrays.asList(Indexes.SCRIPTED_EXECUTION_EXTENDER_EXECUTION_ID_IDX);
	}

	@Override
	public UniqueKey<ScriptedExecutionRecord> getPrimaryKey() {
		// The primary key comes from Keys under the name CONSTRAINT_3C; the columns it covers are
		// defined there.
		return Keys.CONSTRAINT_3C;
	}

	@Override
	public List<ForeignKey<ScriptedExecutionRecord, ?>> getReferences() {
		// execution() uses this same key to build its join path.
		return Arrays.asList(Keys.FK_SCRIPTED_EXTENDER_EXECUTION);
	}

	// This is a transient cache, so it comes back null after deserialization and is rebuilt on
	// demand.
	private transient Execution _execution;

	/**
	 * Get the implicit join path to the <code>PUBLIC.EXECUTION</code> table.
	 */
	public Execution execution() {
		// The join path is built on the first call and then reused for this instance or alias.
		if (_execution == null)
			_execution = new Execution(this, Keys.FK_SCRIPTED_EXTENDER_EXECUTION);

		return _execution;
	}

	@Override
	public ScriptedExecution as(String alias) {
		// The new alias wraps this instance, not the static one.
		return new ScriptedExecution(DSL.name(alias), this);
	}

	@Override
	public ScriptedExecution as(Name alias) {
		return new ScriptedExecution(alias, this);
	}

	@Override
	public ScriptedExecution as(Table<?> alias) {
		// Only the qualified name of the given table is used.
		return new ScriptedExecution(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ScriptedExecution rename(String name) {
		// With a null aliased table, the result is a different plain table under this name, not an
		// alias of SCRIPTED_EXECUTION.
		return new ScriptedExecution(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ScriptedExecution rename(Name name) {
		return new ScriptedExecution(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ScriptedExecution rename(Table<?> name) {
		return new ScriptedExecution(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<String, Long> fieldsRow() {
		// This cast depends on SCRIPT_NAME being declared before EXECUTION_ID. Swapping them would
		// make the Row2 generic types wrong, and that would show only at run time.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function2<? super String, ? super Long, ? extends U> from) {
		// The function receives the script name and then the execution id. For example,
		// mapping((name, id) -> id) applied to ("login", 42) gives 42, and a row whose SCRIPT_NAME
		// is SQL NULL passes null as name.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super String, ? super Long, ? extends U> from) {
		// This is the same conversion, but it also tells jOOQ the target class U.
		return convertFrom(toType, Records.mapping(from));
	}
}

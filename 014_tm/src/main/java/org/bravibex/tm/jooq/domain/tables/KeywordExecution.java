/*
 * Describes the KEYWORD_EXECUTION table of the PUBLIC schema to jOOQ. It has a single non-null
 * EXECUTION_ID column, a primary key and one foreign key used to reach EXECUTION. The shared
 * KEYWORD_EXECUTION instance is the base table. as() yields aliases of it, rename() yields
 * unaliased tables under a new name, and execution() builds the join path to EXECUTION on first
 * use.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function1;
import org.jooq.Name;
import org.jooq.Row1;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.KeywordExecutionRecord;

public class KeywordExecution extends TableImpl<KeywordExecutionRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * Base instance that the alias and join-path constructors point back to; its aliased table is
	 * null.
	 */
	public static final KeywordExecution KEYWORD_EXECUTION = new KeywordExecution();

	@Override
	public Class<KeywordExecutionRecord> getRecordType() {
		return KeywordExecutionRecord.class;
	}

	/**
	 * This is the only column, so fieldsRow() and mapping() deal in a single Long.
	 */
	public final TableField<KeywordExecutionRecord,Long> EXECUTION_ID = createField(DSL.name("EXECUTION_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "");

	private KeywordExecution(Name alias, Table<KeywordExecutionRecord> aliased) {
		this(alias, aliased, null);
	}

	private KeywordExecution(Name alias, Table<KeywordExecutionRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), org.jooq.TableOptions.table());
	}

	public KeywordExecution(String alias) {
		this(DSL.name(alias), KEYWORD_EXECUTION);
	}

	public KeywordExecution(Name alias) {
		this(alias, KEYWORD_EXECUTION);
	}

	public KeywordExecution() {
		this(DSL.name("KEYWORD_EXECUTION"), null);
	}

	public <O extends org.jooq.Record> KeywordExecution(Table<O> child, ForeignKey<O, KeywordExecutionRecord> key) {
		super(child, key, KEYWORD_EXECUTION);
	}

	@Override
	public Schema getSchema() {
		// Aliases report no schema and are rendered by alias name only; the base table belongs to
		// PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public UniqueKey<KeywordExecutionRecord> getPrimaryKey() {
		return Keys.PK_KEYWORD_EXECUTION;
	}

	@Override
	public List<ForeignKey<KeywordExecutionRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<KeywordExecutionRecord, ?>>asList(Keys.FK_KEYWORD_EXEC_EXEC);
	}

	private transient Execution _execution;

	/**
	 * Get the implicit join path to the <code>public.EXECUTION</code> table.
	 */
	public Execution execution() {
		// The path is created once and reused. The transient field comes back null after
		// deserialization and is rebuilt on the next call.
		if (_execution == null)
			_execution = new Execution(this, Keys.FK_KEYWORD_EXEC_EXEC);

		return _execution;
	}

	@Override
	public KeywordExecution as(String alias) {
		return new KeywordExecution(DSL.name(alias), this);
	}

	@Override
	public KeywordExecution as(Name alias) {
		return new KeywordExecution(alias, this);
	}

	@Override
	public KeywordExecution as(Table<?> alias) {
		// Only the qualified name of the given table is taken; its columns are not copied.
		return new KeywordExecution(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public KeywordExecution rename(String name) {
		// A null aliased table makes this a plain table with a new name rather than an alias.
		return new KeywordExecution(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public KeywordExecution rename(Name name) {
		return new KeywordExecution(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public KeywordExecution rename(Table<?> name) {
		return new KeywordExecution(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row1 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row1<Long> fieldsRow() {
		// This cast holds because exactly one Long field is declared.
		return (Row1) super.fieldsRow();
	}

	/**
	 * Convert and map this Row into another type
	 */
	public <U> SelectField<U> mapping(Function1<? super Long, ? extends U> from) {
		// Each record's single value goes to from, so a row holding 42 becomes from.apply(42L).
		return convertFrom(org.jooq.Records.mapping(from));
	}

	/**
	 * Convert and map this Row into another type
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function1<? super Long, ? extends U> from) {
		return convertFrom(toType, org.jooq.Records.mapping(from));
	}
}

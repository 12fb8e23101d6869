/*
 * Describes the PUBLIC.EXPLORATORY_EXECUTION table to jOOQ, so queries can use typed columns,
 * aliases and foreign-key navigation instead of raw SQL names. The static EXPLORATORY_EXECUTION
 * instance is the base reference. The aliasing constructors and as() wrap that instance, while
 * rename() builds an unaliased copy under a new name. Of the four columns, EXECUTION_ID is
 * non-null, ASSIGNEE_ID and TASK_DIVISION are nullable with a NULL default, and REVIEWED is
 * non-null with a FALSE default. execution() and coreUser() turn the two listed foreign keys into
 * join paths, each built on first use and cached on the instance.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function4;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row4;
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
import org.bravibex.tm.jooq.domain.tables.records.ExploratoryExecutionRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ExploratoryExecution extends TableImpl<ExploratoryExecutionRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.EXPLORATORY_EXECUTION</code>
	 */
	public static final ExploratoryExecution EXPLORATORY_EXECUTION = new ExploratoryExecution();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ExploratoryExecutionRecord> getRecordType() {
		return ExploratoryExecutionRecord.class;
	}

	/**
	 * The column <code>PUBLIC.EXPLORATORY_EXECUTION.EXECUTION_ID</code>.
	 */
	public final TableField<ExploratoryExecutionRecord, Long> EXECUTION_ID = createField(DSL.name("EXECUTION_ID"), SQLDataType.BIGINT.nullable(false), this, "primary key shared with EXECUTION");

	/**
	 * The column <code>PUBLIC.EXPLORATORY_EXECUTION.ASSIGNEE_ID</code>.
	 */
	public final TableField<ExploratoryExecutionRecord, Long> ASSIGNEE_ID = createField(DSL.name("ASSIGNEE_ID"), SQLDataType.BIGINT.defaultValue(DSL.field("NULL", SQLDataType.BIGINT)), this, "");

	/**
	 * The column <code>PUBLIC.EXPLORATORY_EXECUTION.TASK_DIVISION</code>.
	 */
	public final TableField<ExploratoryExecutionRecord, String> TASK_DIVISION = createField(DSL.name("TASK_DIVISION"), SQLDataType.VARCHAR(255).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");

	/**
	 * The column <code>PUBLIC.EXPLORATORY_EXECUTION.REVIEWED</code>.
	 */
	public final TableField<ExploratoryExecutionRecord, Boolean> REVIEWED = createField(DSL.name("REVIEWED"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "");

	// Caches for execution() and coreUser(). They are transient, so after deserialization they are
	// null and the accessors rebuild them on the next call.
	private transient Execution _execution;
	private transient CoreUser _coreUser;

	/**
	 * Create an aliased <code>PUBLIC.EXPLORATORY_EXECUTION</code> table
	 * reference
	 */
	private ExploratoryExecution(Name alias, Table<ExploratoryExecutionRecord> aliased) {
		this(alias, aliased, null);
	}

	private ExploratoryExecution(Name alias, Table<ExploratoryExecutionRecord> aliased,
			Field<?>[] parameters) {
		// A null aliased table makes this the real table named by alias; a non-null one makes
		// alias a second name for that table. The empty comment and plain table options give the
		// reference no table comment and mark it as an ordinary table.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.EXPLORATORY_EXECUTION</code> table
	 * reference
	 */
	public ExploratoryExecution(String alias) {
		this(DSL.name(alias), EXPLORATORY_EXECUTION);
	}

	/**
	 * Create an aliased <code>PUBLIC.EXPLORATORY_EXECUTION</code> table
	 * reference
	 */
	public ExploratoryExecution(Name alias) {
		this(alias, EXPLORATORY_EXECUTION);
	}

	/**
	 * Create a <code>PUBLIC.EXPLORATORY_EXECUTION</code> table reference
	 */
	public ExploratoryExecution() {
		// With no aliased table, this is the base table itself; the static reference instance is
		// built this way.
		this(DSL.name("EXPLORATORY_EXECUTION"), null);
	}

	public <O extends org.jooq.Record> ExploratoryExecution(Table<O> child, ForeignKey<O, ExploratoryExecutionRecord> key) {
		// Builds the reference as the far end of key, starting from child, so reading columns from
		// it makes jOOQ add the matching join implicitly.
		super(child, key, EXPLORATORY_EXECUTION);
	}

	@Override
	public Schema getSchema() {
		// An alias is rendered by its own name only, so PUBLIC is reported just for unaliased
		// references, renamed copies included.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		return Arrays.<Index>asList(
			Indexes.IDX_FK_EXPLORATORY_EXECUTION_ASSIGNEE
		);
	}

	@Override
	public UniqueKey<ExploratoryExecutionRecord> getPrimaryKey() {
		return Keys.PK_EXPLORATORY_EXECUTION;
	}

	@Override
	public List<ForeignKey<ExploratoryExecutionRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<ExploratoryExecutionRecord, ?>>asList(Keys.FK_EXPLORATORY_EXECUTION_EXECUTION, Keys.FK_EXPLORATORY_EXECUTION_CORE_USER);
	}

	public Execution execution() {
		// The first call builds the path for this instance, and later calls return that same
		// object.
		if (_execution == null)
			_execution = new Execution(this, Keys.FK_EXPLORATORY_EXECUTION_EXECUTION);

		return _execution;
	}

	public CoreUser coreUser() {
		if (_coreUser == null)
			_coreUser = new CoreUser(this, Keys.FK_EXPLORATORY_EXECUTION_CORE_USER);

		return _coreUser;
	}

	@Override
	public ExploratoryExecution as(String alias) {
		return new ExploratoryExecution(DSL.name(alias), this);
	}

	@Override
	public ExploratoryExecution as(Name alias) {
		return new ExploratoryExecution(alias, this);
	}

	@Override
	public ExploratoryExecution as(Table<?> alias) {
		// Only the qualified name of the given table is used; its columns are ignored, so the four
		// columns of this table stay in place.
		return new ExploratoryExecution(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratoryExecution rename(String name) {
		// A null aliased table yields a new base table rather than an alias. For example,
		// rename("EE_COPY") is rendered as PUBLIC.EE_COPY with the same four columns.
		return new ExploratoryExecution(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratoryExecution rename(Name name) {
		return new ExploratoryExecution(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratoryExecution rename(Table<?> name) {
		return new ExploratoryExecution(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row4 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row4<Long, Long, String, Boolean> fieldsRow() {
		// The cast holds because the columns are declared in the order EXECUTION_ID, ASSIGNEE_ID,
		// TASK_DIVISION, REVIEWED, which matches the Long, Long, String, Boolean row type.
		return (Row4) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function4<? super Long, ? super Long, ? super String, ? super Boolean, ? extends U> from) {
		// Records.mapping spreads each row into from in column order. For example, the row (7,
		// null, "A", false) calls from with 7L, null, "A" and false.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function4<? super Long, ? super Long, ? super String, ? super Boolean, ? extends U> from) {
		// Spreads the values the same way, and toType tells jOOQ the Java class of the converted
		// field.
		return convertFrom(toType, Records.mapping(from));
	}
}

/*
 * Describes the PUBLIC.PROJECT_FILTER table for jOOQ queries: a BIGINT identity id, a non-null
 * ACTIVATED flag declared with default FALSE, and a non-null USER_LOGIN of up to 255 characters,
 * plus the table's primary key, index and identity. Queries start from the shared PROJECT_FILTER
 * instance. as(...) wraps a reference under an alias, and rename(...) builds an unaliased table
 * under a new name. The foreign-key constructor lets ProjectFilterEntry.projectFilter() reach this
 * table as a join path. fieldsRow and the mapping helpers expose the columns in declaration order
 * as Long, Boolean, String.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row3;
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
import org.bravibex.tm.jooq.domain.tables.records.ProjectFilterRecord;

/**
 * Without this, the raw casts in fieldsRow and getIdentity below would raise unchecked warnings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ProjectFilter extends TableImpl<ProjectFilterRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.PROJECT_FILTER</code>
	 */
	public static final ProjectFilter PROJECT_FILTER = new ProjectFilter();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ProjectFilterRecord> getRecordType() {
		return ProjectFilterRecord.class;
	}

	/**
	 * The column <code>PUBLIC.PROJECT_FILTER.PROJECT_FILTER_ID</code>.
	 */
	public final TableField<ProjectFilterRecord, Long> PROJECT_FILTER_ID = createField(DSL.name("PROJECT_FILTER_ID"),
			SQLDataType.BIGINT.nullable(false).identity(true), this, "");

	/**
	 * The column <code>PUBLIC.PROJECT_FILTER.ACTIVATED</code>.
	 */
	public final TableField<ProjectFilterRecord, Boolean> ACTIVATED = createField(DSL.name("ACTIVATED"), SQLDataType.BOOLEAN.nullable(false)
			.defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "filter activated yes or no");

	/**
	 * The column <code>PUBLIC.PROJECT_FILTER.USER_LOGIN</code>.
	 */
	public final TableField<ProjectFilterRecord, String> USER_LOGIN = createField(DSL.name("USER_LOGIN"), SQLDataType.VARCHAR(255).nullable(false), this, "unique user login");

	// The two-argument form is used by as(...) and rename(...); it passes no parameters, which
	// marks a plain table rather than a table-valued function call.
	private ProjectFilter(Name alias, Table<ProjectFilterRecord> aliased) {
		this(alias, aliased, null);
	}

	private ProjectFilter(Name alias, Table<ProjectFilterRecord> aliased, Field<?>[] parameters) {
		// No schema is passed here because getSchema below supplies PUBLIC for unaliased
		// references; TableOptions.table() marks this as an ordinary table rather than a view.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.PROJECT_FILTER</code> table reference
	 */
	public ProjectFilter(String alias) {
		this(DSL.name(alias), PROJECT_FILTER);
	}

	/**
	 * Create an aliased <code>PUBLIC.PROJECT_FILTER</code> table reference
	 */
	public ProjectFilter(Name alias) {
		this(alias, PROJECT_FILTER);
	}

	/**
	 * Create a <code>PUBLIC.PROJECT_FILTER</code> table reference
	 */
	public ProjectFilter() {
		// Passing no aliased table makes this the base table itself; the static PROJECT_FILTER
		// instance is built through this constructor, and the public alias constructors wrap that
		// instance.
		this(DSL.name("PROJECT_FILTER"), null);
	}

	// Builds this reference as the far end of a join path that starts at child and follows key,
	// landing on PROJECT_FILTER; ProjectFilterEntry.projectFilter() calls it with
	// FK_PROJ_FILTER_ENTRY_PROJ_FILTER.
	public <O extends org.jooq.Record> ProjectFilter(Table<O> child, ForeignKey<O, ProjectFilterRecord> key) {
		super(child, key, PROJECT_FILTER);
	}

	@Override
	public Schema getSchema() {
		// An alias is referred to by its own name, so it reports no schema; only the unaliased
		// reference is qualified with PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// A new fixed-size list is built on each call, holding the single index defined for this
		// table in Indexes.
		return Arrays.<Index>asList(Indexes.DX_UN_PROJECT_FILTER_USER);
	}

	@Override
	public Identity<ProjectFilterRecord, Long> getIdentity() {
		// The base class takes the identity from the column whose type is flagged identity(true),
		// here PROJECT_FILTER_ID; the cast only narrows the key type to Long.
		return (Identity<ProjectFilterRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<ProjectFilterRecord> getPrimaryKey() {
		return Keys.PK_PROJECT_FILTER;
	}

	@Override
	public ProjectFilter as(String alias) {
		// Passing this as the aliased table lets an alias be taken of any reference; for example,
		// PROJECT_FILTER.as("pf") lets the login be selected as pf.USER_LOGIN.
		return new ProjectFilter(DSL.name(alias), this);
	}

	@Override
	public ProjectFilter as(Name alias) {
		return new ProjectFilter(alias, this);
	}

	@Override
	public ProjectFilter as(Table<?> alias) {
		return new ProjectFilter(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ProjectFilter rename(String name) {
		// Unlike as(...), no aliased table is passed, so the result is a fresh base table under
		// the new name that keeps these columns and is again qualified with PUBLIC.
		return new ProjectFilter(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ProjectFilter rename(Name name) {
		return new ProjectFilter(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ProjectFilter rename(Table<?> name) {
		return new ProjectFilter(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row3 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, Boolean, String> fieldsRow() {
		// The cast holds because the three fields are declared in the order id, ACTIVATED,
		// USER_LOGIN, which matches Long, Boolean, String.
		return (Row3) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function3<? super Long, ? super Boolean, ? super String, ? extends U> from) {
		// Records.mapping adapts the three-argument function to a record mapper; for example,
		// mapping((id, active, login) -> login) yields one String per row.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Boolean, ? super String, ? extends U> from) {
		// Works like the one-argument form, but toType fixes the converter's result class instead
		// of leaving it to inference.
		return convertFrom(toType, Records.mapping(from));
	}
}

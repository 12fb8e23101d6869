package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.InverseForeignKey;
import org.jooq.Name;
import org.jooq.Path;
import org.jooq.PlainSQL;
import org.jooq.QueryPart;
import org.jooq.SQL;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.Select;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.SavedSearchRecord;

/**
 * This class is part of the jOOQ tool usage for SQUASH TM.
 *
 * <p>Personal saved search views, one row per user, workspace and view name
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class SavedSearch extends TableImpl<SavedSearchRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.SAVED_SEARCH</code>
	 */
	public static final SavedSearch SAVED_SEARCH = new SavedSearch();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<SavedSearchRecord> getRecordType() {
		return SavedSearchRecord.class;
	}

	/**
	 * The column <code>PUBLIC.SAVED_SEARCH.SAVED_SEARCH_ID</code>.
	 */
	public final TableField<SavedSearchRecord, Long> SAVED_SEARCH_ID = createField(DSL.name("SAVED_SEARCH_ID"), SQLDataType.BIGINT.nullable(false).defaultValue(DSL.sequence(DSL.name("SAVED_SEARCH_SAVED_SEARCH_ID_SEQ"), SQLDataType.BIGINT).nextval()), this, "");

	/**
	 * The column <code>PUBLIC.SAVED_SEARCH.PARTY_ID</code>.
	 */
	public final TableField<SavedSearchRecord, Long> PARTY_ID = createField(DSL.name("PARTY_ID"), SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.SAVED_SEARCH.WORKSPACE</code>.
	 */
	public final TableField<SavedSearchRecord, String> WORKSPACE = createField(DSL.name("WORKSPACE"), SQLDataType.VARCHAR(50).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.SAVED_SEARCH.LABEL</code>.
	 */
	public final TableField<SavedSearchRecord, String> LABEL = createField(DSL.name("LABEL"), SQLDataType.VARCHAR(255).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.SAVED_SEARCH.POSITION</code>.
	 */
	public final TableField<SavedSearchRecord, Integer> POSITION = createField(DSL.name("POSITION"), SQLDataType.INTEGER.nullable(false), this, "display order of the views of a user within a workspace");

	/**
	 * The column <code>PUBLIC.SAVED_SEARCH.PAYLOAD</code>.
	 */
	public final TableField<SavedSearchRecord, String> PAYLOAD = createField(DSL.name("PAYLOAD"), SQLDataType.CLOB.nullable(false), this, "JSON envelope {scope, criteria, extras}");

	// Join path to CORE_USER, built on the first coreUser() call; transient, so it is rebuilt
	// after deserialization.
	private transient CoreUser.CoreUserPath coreUserPath;

	private SavedSearch(Name alias, Table<SavedSearchRecord> aliased) {
		this(alias, aliased, null, null);
	}

	// Every constructor ends here; aliased is null only for the base table, never for an alias or
	// a derived table.
	private SavedSearch(Name alias, Table<SavedSearchRecord> aliased, Field<?>[] parameters, Condition where) {
		super(alias, null, aliased, parameters, DSL.comment("Personal saved search views, one row per user, workspace and view name"), TableOptions.table(), where);
	}

	/**
	 * Create an aliased <code>PUBLIC.SAVED_SEARCH</code> table reference
	 */
	public SavedSearch(String alias) {
		this(DSL.name(alias), SAVED_SEARCH);
	}

	/**
	 * Create an aliased <code>PUBLIC.SAVED_SEARCH</code> table reference
	 */
	public SavedSearch(Name alias) {
		this(alias, SAVED_SEARCH);
	}

	/**
	 * Create a <code>PUBLIC.SAVED_SEARCH</code> table reference
	 */
	public SavedSearch() {
		// Base reference: the real table name and no aliased table, which is what makes getSchema
		// return PUBLIC.
		this(DSL.name("SAVED_SEARCH"), null);
	}

	// Used for implicit joins that reach this table through a foreign key from another table.
	public <O extends org.jooq.Record> SavedSearch(Table<O> path, ForeignKey<O, SavedSearchRecord> childPath, InverseForeignKey<O, SavedSearchRecord> parentPath) {
		super(path, childPath, parentPath, SAVED_SEARCH);
	}

	/**
	 * A subtype implementing {@link Path} for simplified path-based joins.
	 */
	public static class SavedSearchPath extends SavedSearch implements Path<SavedSearchRecord> {

		private static final long serialVersionUID = 1L;
		public <O extends org.jooq.Record> SavedSearchPath(Table<O> path, ForeignKey<O, SavedSearchRecord> childPath, InverseForeignKey<O, SavedSearchRecord> parentPath) {
			super(path, childPath, parentPath);
		}
		private SavedSearchPath(Name alias, Table<SavedSearchRecord> aliased) {
			super(alias, aliased);
		}

		/**
		 * Aliasing a path returns a path, so path-based joins still work after as().
		 */
		@Override
		public SavedSearch.SavedSearchPath as(String alias) {
			return new SavedSearch.SavedSearchPath(DSL.name(alias), this);
		}

		@Override
		public SavedSearch.SavedSearchPath as(Name alias) {
			return new SavedSearch.SavedSearchPath(alias, this);
		}

		@Override
		public SavedSearch.SavedSearchPath as(Table<?> alias) {
			return new SavedSearch.SavedSearchPath(alias.getQualifiedName(), this);
		}
	}

	// Aliases render unqualified; only the base table is prefixed with PUBLIC.
	@Override
	public Schema getSchema() {
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public UniqueKey<SavedSearchRecord> getPrimaryKey() {
		return Keys.PK_SAVED_SEARCH;
	}

	// One label per user and workspace, enforced by the database; WORKSPACE holds enum constant
	// names, so the comparison is on those.
	@Override
	public List<UniqueKey<SavedSearchRecord>> getUniqueKeys() {
		return Arrays.asList(
			Keys.UQ_SAVED_SEARCH_PARTY_ID_WORKSPACE_LABEL
		);
	}

	// Only foreign key is PARTY_ID to CORE_USER, which coreUser() follows.
	@Override
	public List<ForeignKey<SavedSearchRecord, ?>> getReferences() {
		return Arrays.asList(
			Keys.FK_SAVED_SEARCH_CORE_USER
		);
	}

	public CoreUser.CoreUserPath coreUser() {
		// Creates the path once per instance; later calls return the same object.
		if (coreUserPath == null)
			coreUserPath = new CoreUser.CoreUserPath(this, Keys.FK_SAVED_SEARCH_CORE_USER, null);

		return coreUserPath;
	}

	// Keeps this table as the aliased source, so the alias still exposes all SAVED_SEARCH columns.
	@Override
	public SavedSearch as(String alias) {
		return new SavedSearch(DSL.name(alias), this);
	}

	@Override
	public SavedSearch as(Name alias) {
		return new SavedSearch(alias, this);
	}

	@Override
	public SavedSearch as(Table<?> alias) {
		return new SavedSearch(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SavedSearch rename(String name) {
		// Unlike as(), renaming passes no aliased table, so the result is treated as a different
		// base table.
		return new SavedSearch(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SavedSearch rename(Name name) {
		return new SavedSearch(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SavedSearch rename(Table<?> name) {
		return new SavedSearch(name.getQualifiedName(), null);
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public SavedSearch where(Condition condition) {
		// The condition becomes part of the table; an alias is preserved, a base table stays
		// unaliased.
		return new SavedSearch(getQualifiedName(), aliased() ? this : null, null, condition);
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public SavedSearch where(Collection<? extends Condition> conditions) {
		// Conditions are ANDed; an empty collection adds no filter.
		return where(DSL.and(conditions));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public SavedSearch where(Condition... conditions) {
		return where(DSL.and(conditions));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public SavedSearch where(Field<Boolean> condition) {
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public SavedSearch where(SQL condition) {
		// The SQL goes into the query as written, with no bind values.
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public SavedSearch where(String condition) {
		// The string goes into the query verbatim; use the binds overload for values.
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public SavedSearch where(String condition, Object... binds) {
		// Each ? in the string is filled from binds, in order.
		return where(DSL.condition(condition, binds));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public SavedSearch where(String condition, QueryPart... parts) {
		return where(DSL.condition(condition, parts));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public SavedSearch whereExists(Select<?> select) {
		// Keeps only rows for which the given subquery returns at least one row.
		return where(DSL.exists(select));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public SavedSearch whereNotExists(Select<?> select) {
		return where(DSL.notExists(select));
	}
}

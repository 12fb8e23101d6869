/*
 * Describes PUBLIC.PROJECT_FILTER_ENTRY, a link table whose two non-null BIGINT columns,
 * PROJECT_ID and FILTER_ID, tie a project to a project filter through two foreign keys. Besides
 * the alias and rename factories, project() and projectFilter() return join-path references
 * reached from this table across those keys. Each path is built once per instance and then reused.
 * getReferences lists the same two keys, and fieldsRow exposes the columns in declaration order as
 * two Longs.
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
import org.bravibex.tm.jooq.domain.tables.records.ProjectFilterEntryRecord;

/**
 * Without this, the raw Row2 cast in fieldsRow would raise an unchecked warning.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ProjectFilterEntry extends TableImpl<ProjectFilterEntryRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.PROJECT_FILTER_ENTRY</code>
	 */
	public static final ProjectFilterEntry PROJECT_FILTER_ENTRY = new ProjectFilterEntry();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ProjectFilterEntryRecord> getRecordType() {
		return ProjectFilterEntryRecord.class;
	}

	/**
	 * The column
	 * <code>PUBLIC.PROJECT_FILTER_ENTRY.PROJECT_ID</code>.
	 */
	public final TableField<ProjectFilterEntryRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT.nullable(false), this,
			"foreign key to project");

	/**
	 * The column
	 * <code>PUBLIC.PROJECT_FILTER_ENTRY.FILTER_ID</code>.
	 */
	public final TableField<ProjectFilterEntryRecord, Long> FILTER_ID = createField(DSL.name("FILTER_ID"), SQLDataType.BIGINT.nullable(false), this,
			"foreign key to filter");

	// Cache for project(). Because the field is transient, it is not serialized; after
	// deserialization it starts out null and is rebuilt on the next call.
	private transient Project _project;
	// Cache for projectFilter(), kept under the same rules as _project.
	private transient ProjectFilter _projectFilter;

	private ProjectFilterEntry(Name alias, Table<ProjectFilterEntryRecord> aliased) {
		this(alias, aliased, null);
	}

	private ProjectFilterEntry(Name alias, Table<ProjectFilterEntryRecord> aliased, Field<?>[] parameters) {
		// The schema is left null because getSchema answers PUBLIC for unaliased references;
		// passing no parameters marks a plain table.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.PROJECT_FILTER_ENTRY</code> table
	 * reference
	 */
	public ProjectFilterEntry(String alias) {
		this(DSL.name(alias), PROJECT_FILTER_ENTRY);
	}

	/**
	 * Create an aliased <code>PUBLIC.PROJECT_FILTER_ENTRY</code> table
	 * reference
	 */
	public ProjectFilterEntry(Name alias) {
		this(alias, PROJECT_FILTER_ENTRY);
	}

	/**
	 * Create a <code>PUBLIC.PROJECT_FILTER_ENTRY</code> table reference
	 */
	public ProjectFilterEntry() {
		// Passing no aliased table makes this the base table; the static PROJECT_FILTER_ENTRY
		// instance is made this way.
		this(DSL.name("PROJECT_FILTER_ENTRY"), null);
	}

	// Join-path constructor for a table whose foreign key leads here; the path ends on
	// PROJECT_FILTER_ENTRY.
	public <O extends org.jooq.Record> ProjectFilterEntry(Table<O> child, ForeignKey<O, ProjectFilterEntryRecord> key) {
		super(child, key, PROJECT_FILTER_ENTRY);
	}

	@Override
	public Schema getSchema() {
		// Aliases are referred to by their own name, so they report no schema.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Both indexes are returned in a new fixed-size list on each call, with the filter index
		// first.
		return Arrays.<Index>asList(Indexes.DX_PFP_FILTER, Indexes.DX_PFP_PROJECT);
	}

	@Override
	public UniqueKey<ProjectFilterEntryRecord> getPrimaryKey() {
		// The columns that make up this key are set where Keys defines it.
		return Keys.PK_PROJ_FILTER_ENTRY;
	}

	@Override
	public List<ForeignKey<ProjectFilterEntryRecord, ?>> getReferences() {
		// The keys are listed in the same order as project() and projectFilter() below: the
		// project key first, then the filter key.
		return Arrays.<ForeignKey<ProjectFilterEntryRecord, ?>>asList(Keys.FK_PROJ_FILTER_ENTRY_PROJ, Keys.FK_PROJ_FILTER_ENTRY_PROJ_FILTER);
	}

	// The first call builds a Project reference whose path runs from this table across
	// FK_PROJ_FILTER_ENTRY_PROJ; later calls return that same object. An alias made by as(...) is
	// a new instance with an empty cache, so its path starts at the alias.
	public Project project() {
		if (_project == null)
			_project = new Project(this, Keys.FK_PROJ_FILTER_ENTRY_PROJ);

		return _project;
	}

	// Follows the same pattern as project(), reaching ProjectFilter across
	// FK_PROJ_FILTER_ENTRY_PROJ_FILTER through ProjectFilter's foreign-key constructor.
	public ProjectFilter projectFilter() {
		if (_projectFilter == null)
			_projectFilter = new ProjectFilter(this, Keys.FK_PROJ_FILTER_ENTRY_PROJ_FILTER);

		return _projectFilter;
	}

	@Override
	public ProjectFilterEntry as(String alias) {
		// The alias wraps this reference, so columns are then qualified by it; for example,
		// as("e") gives e.FILTER_ID.
		return new ProjectFilterEntry(DSL.name(alias), this);
	}

	@Override
	public ProjectFilterEntry as(Name alias) {
		return new ProjectFilterEntry(alias, this);
	}

	@Override
	public ProjectFilterEntry as(Table<?> alias) {
		return new ProjectFilterEntry(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ProjectFilterEntry rename(String name) {
		// Returns a new base table under the given name, with empty join-path caches and PUBLIC as
		// its schema.
		return new ProjectFilterEntry(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ProjectFilterEntry rename(Name name) {
		return new ProjectFilterEntry(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ProjectFilterEntry rename(Table<?> name) {
		return new ProjectFilterEntry(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, Long> fieldsRow() {
		// The cast holds because PROJECT_ID and FILTER_ID, both Long, are the only fields and are
		// declared in that order.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
		// Records.mapping lets a two-argument function build one value per row; for example,
		// (projectId, filterId) -> projectId + ":" + filterId.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
		// Works like the form above, with toType giving the converter's result class explicitly.
		return convertFrom(toType, Records.mapping(from));
	}
}

/*
 * Gives jOOQ a typed model of the PUBLIC.SPRINT table: nine columns, a primary key, one index, and
 * foreign keys to the campaign library node and remote synchronisation tables. The static SPRINT
 * instance is the base table. Aliased and renamed copies are new instances built by the same
 * private constructor, each with its own column fields bound to itself. campaignLibraryNode() and
 * remoteSynchronisation() lazily create and cache join paths along the two foreign keys. fieldsRow
 * and the mapping methods expose the nine columns, in declaration order, as one typed row that can
 * be converted to a caller-chosen type.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function9;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row9;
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
import org.bravibex.tm.jooq.domain.tables.records.SprintRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Sprint extends TableImpl<SprintRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.SPRINT</code>
	 */
	public static final Sprint SPRINT = new Sprint();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<SprintRecord> getRecordType() {
		return SprintRecord.class;
	}

	/**
	 * The column <code>PUBLIC.SPRINT.CLN_ID</code>. Shared key with CAMPAIGN_LIBRARY_NODE table.
	 */
	public final TableField<SprintRecord, Long> CLN_ID = createField(DSL.name("CLN_ID"), SQLDataType.BIGINT.nullable(false), this, "Shared key with CAMPAIGN_LIBRARY_NODE table");

	/**
	 * The column <code>PUBLIC.SPRINT.STATUS</code>.
	 */
	public final TableField<SprintRecord, String> STATUS = createField(DSL.name("STATUS"), SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("'UPCOMING'", SQLDataType.VARCHAR)), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT.REMOTE_SYNCHRONISATION_ID</code>.
	 */
	public final TableField<SprintRecord, Long> REMOTE_SYNCHRONISATION_ID = createField(DSL.name("REMOTE_SYNCHRONISATION_ID"), SQLDataType.BIGINT, this, "");

	/**
	 * The column <code>PUBLIC.SPRINT.REMOTE_SPRINT_ID</code>.
	 */
	public final TableField<SprintRecord, Long> REMOTE_SPRINT_ID = createField(DSL.name("REMOTE_SPRINT_ID"), SQLDataType.BIGINT, this, "");

	/**
	 * The column <code>PUBLIC.SPRINT.REMOTE_NAME</code>.
	 */
	public final TableField<SprintRecord, String> REMOTE_NAME = createField(DSL.name("REMOTE_NAME"), SQLDataType.VARCHAR(255), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT.REMOTE_STATE</code>.
	 */
	public final TableField<SprintRecord, String> REMOTE_STATE = createField(DSL.name("REMOTE_STATE"), SQLDataType.VARCHAR(50), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT.START_DATE</code>.
	 */
	public final TableField<SprintRecord, Timestamp> START_DATE = createField(DSL.name("START_DATE"), SQLDataType.TIMESTAMP(6), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT.END_DATE</code>.
	 */
	public final TableField<SprintRecord, Timestamp> END_DATE = createField(DSL.name("END_DATE"), SQLDataType.TIMESTAMP(6), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT.REFERENCE</code>.
	 */
	public final TableField<SprintRecord, String> REFERENCE = createField(DSL.name("REFERENCE"), SQLDataType.VARCHAR(255), this, "");

	// Join paths cached by the two navigation methods below. Being transient, they are null after
	// deserialization and are rebuilt on first use.
	private transient CampaignLibraryNode _campaignLibraryNode;
	private transient RemoteSynchronisation _remoteSynchronisation;

	private Sprint(Name alias, Table<SprintRecord> aliased) {
		this(alias, aliased, null);
	}

	private Sprint(Name alias, Table<SprintRecord> aliased, Field<?>[] parameters) {
		// All constructors except the path one end here. A null aliased table gives the base
		// table, and a non-null one gives an alias of it. The schema comes from getSchema, not
		// from this argument.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.SPRINT</code> table reference
	 */
	public Sprint(String alias) {
		// Needs SPRINT to be initialised already. The no-argument constructor passes null instead,
		// so creating SPRINT never reads this field.
		this(DSL.name(alias), SPRINT);
	}

	/**
	 * Create an aliased <code>PUBLIC.SPRINT</code> table reference
	 */
	public Sprint(Name alias) {
		this(alias, SPRINT);
	}

	/**
	 * Create a <code>PUBLIC.SPRINT</code> table reference
	 */
	public Sprint() {
		this(DSL.name("SPRINT"), null);
	}

	public <O extends org.jooq.Record> Sprint(Table<O> child, ForeignKey<O, SprintRecord> key) {
		// Used when another table navigates to SPRINT along key. SPRINT is passed as the table
		// this path instance stands for.
		super(child, key, SPRINT);
	}

	@Override
	public Schema getSchema() {
		// Aliases render without a schema prefix. Base and renamed instances have no aliased
		// table, so they report PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Arrays.asList returns a fixed-size list, so callers cannot add indexes to what is
		// reported here.
		return Arrays.<Index>asList(Indexes.IDX_FK_SPRINT_REMOTE_SYNCHRONISATION);
	}

	@Override
	public UniqueKey<SprintRecord> getPrimaryKey() {
		return Keys.PK_SPRINT;
	}

	@Override
	public List<ForeignKey<SprintRecord, ?>> getReferences() {
		// These are the same two key constants the navigation methods below pass when they build
		// their join paths, so the declared references and the paths stay consistent.
		return Arrays.asList(Keys.FK_SPRINT_CAMPAIGN_LIBRARY_NODE, Keys.FK_SPRINT_REMOTE_SYNCHRONISATION);
	}

	public CampaignLibraryNode campaignLibraryNode() {
		// Built on the first call and returned on every later one, so a query joining through this
		// path sees a single table reference.
		if (_campaignLibraryNode == null)
			_campaignLibraryNode = new CampaignLibraryNode(this, Keys.FK_SPRINT_CAMPAIGN_LIBRARY_NODE);

		return _campaignLibraryNode;
	}

	public RemoteSynchronisation remoteSynchronisation() {
		// Same lazy pattern as campaignLibraryNode(), keyed by the remote synchronisation foreign
		// key.
		if (_remoteSynchronisation == null)
			_remoteSynchronisation = new RemoteSynchronisation(this, Keys.FK_SPRINT_REMOTE_SYNCHRONISATION);

		return _remoteSynchronisation;
	}

	@Override
	public Sprint as(String alias) {
		return new Sprint(DSL.name(alias), this);
	}

	@Override
	public Sprint as(Name alias) {
		return new Sprint(alias, this);
	}

	@Override
	public Sprint as(Table<?> alias) {
		// Only the qualified name of the given table is used. The result keeps SPRINT's nine
		// columns under that name.
		return new Sprint(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Sprint rename(String name) {
		// Passing null instead of this yields a table of a new name rather than an alias, and it
		// still reports PUBLIC.
		return new Sprint(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Sprint rename(Name name) {
		return new Sprint(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Sprint rename(Table<?> name) {
		return new Sprint(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row9 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row9<Long, String, Long, Long, String, String, Timestamp, Timestamp, String> fieldsRow() {
		// The cast is valid because the nine fields are declared in this exact type order: CLN_ID
		// Long, STATUS String, two Long remote ids, REMOTE_NAME and REMOTE_STATE Strings, two
		// Timestamps, REFERENCE String. Reordering or adding a column means changing Row9 to
		// match.
		return (Row9) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function9<? super Long, ? super String, ? super Long, ? super Long, ? super String, ? super String, ? super Timestamp, ? super Timestamp, ? super String, ? extends U> from) {
		// from receives the nine column values in declaration order. For example, mapping((id,
		// status, a, b, n, s, start, end, ref) -> status) yields "UPCOMING" for a row still
		// holding the STATUS default.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function9<? super Long, ? super String, ? super Long, ? super Long, ? super String, ? super String, ? super Timestamp, ? super Timestamp, ? super String, ? extends U> from) {
		// Same conversion as the other mapping, but toType tells jOOQ the result class explicitly.
		return convertFrom(toType, Records.mapping(from));
	}
}

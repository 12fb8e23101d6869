/*
 * Gives jOOQ a typed model of the PUBLIC.SPRINT_GROUP table: a non-null CLN_ID, a nullable
 * REMOTE_SYNCHRONISATION_ID, a primary key, one index and two foreign keys. The static
 * SPRINT_GROUP instance is the base table, while as and rename build fresh instances through one
 * private constructor. Join paths to the campaign library node and remote synchronisation tables
 * are created lazily and cached per instance. fieldsRow and the mapping methods expose the two
 * columns as one typed row.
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
import org.bravibex.tm.jooq.domain.tables.records.SprintGroupRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class SprintGroup extends TableImpl<SprintGroupRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.SPRINT_GROUP</code>
	 */
	public static final SprintGroup SPRINT_GROUP = new SprintGroup();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<SprintGroupRecord> getRecordType() {
		return SprintGroupRecord.class;
	}

	/**
	 * The column <code>PUBLIC.SPRINT_GROUP.CLN_ID</code>. Shared key with CAMPAIGN_LIBRARY_NODE table.
	 */
	public final TableField<SprintGroupRecord, Long> CLN_ID = createField(DSL.name("CLN_ID"), SQLDataType.BIGINT.nullable(false), this, "Shared key with CAMPAIGN_LIBRARY_NODE table");

	/**
	 * The column <code>PUBLIC.SPRINT_GROUP.REMOTE_SYNCHRONISATION_ID</code>.
	 */
	public final TableField<SprintGroupRecord, Long> REMOTE_SYNCHRONISATION_ID = createField(DSL.name("REMOTE_SYNCHRONISATION_ID"), SQLDataType.BIGINT, this, "");

	// Cached join paths for the two navigation methods. Being transient, they are rebuilt on
	// demand after deserialization.
	private transient CampaignLibraryNode _campaignLibraryNode;
	private transient RemoteSynchronisation _remoteSynchronisation;

	private SprintGroup(Name alias, Table<SprintGroupRecord> aliased) {
		this(alias, aliased, null);
	}

	private SprintGroup(Name alias, Table<SprintGroupRecord> aliased, Field<?>[] parameters) {
		// A null aliased table makes a base table, and a non-null one makes an alias of it.
		// getSchema supplies the schema, so null is passed here.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.SPRINT_GROUP</code> table reference
	 */
	public SprintGroup(String alias) {
		// Depends on SPRINT_GROUP already existing. The no-argument constructor avoids this by
		// passing null, which is why creating SPRINT_GROUP is safe to do first.
		this(DSL.name(alias), SPRINT_GROUP);
	}

	/**
	 * Create an aliased <code>PUBLIC.SPRINT_GROUP</code> table reference
	 */
	public SprintGroup(Name alias) {
		this(alias, SPRINT_GROUP);
	}

	/**
	 * Create a <code>PUBLIC.SPRINT_GROUP</code> table reference
	 */
	public SprintGroup() {
		this(DSL.name("SPRINT_GROUP"), null);
	}

	public <O extends org.jooq.Record> SprintGroup(Table<O> child, ForeignKey<O, SprintGroupRecord> key) {
		// Path instance standing for SPRINT_GROUP when a child table navigates to it along key.
		super(child, key, SPRINT_GROUP);
	}

	@Override
	public Schema getSchema() {
		// Aliased instances render unqualified. Base and renamed ones report PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Arrays.asList gives a fixed-size list with this one index.
		return Arrays.<Index>asList(Indexes.IDX_FK_SPRINT_GROUP_REMOTE_SYNCHRONISATION);
	}

	@Override
	public UniqueKey<SprintGroupRecord> getPrimaryKey() {
		return Keys.PK_SPRINT_GROUP;
	}

	@Override
	public List<ForeignKey<SprintGroupRecord, ?>> getReferences() {
		// The same key constants are passed by the navigation methods below, so declared
		// references and join paths match.
		return Arrays.asList(Keys.FK_SPRINT_GROUP_CAMPAIGN_LIBRARY_NODE, Keys.FK_SPRINT_GROUP_REMOTE_SYNCHRONISATION);
	}

	public CampaignLibraryNode campaignLibraryNode() {
		// Created on the first call and reused afterwards, so all joins through this instance
		// share one path reference.
		if (_campaignLibraryNode == null)
			_campaignLibraryNode = new CampaignLibraryNode(this, Keys.FK_SPRINT_GROUP_CAMPAIGN_LIBRARY_NODE);

		return _campaignLibraryNode;
	}

	public RemoteSynchronisation remoteSynchronisation() {
		if (_remoteSynchronisation == null)
			_remoteSynchronisation = new RemoteSynchronisation(this, Keys.FK_SPRINT_GROUP_REMOTE_SYNCHRONISATION);

		return _remoteSynchronisation;
	}

	@Override
	public SprintGroup as(String alias) {
		return new SprintGroup(DSL.name(alias), this);
	}

	@Override
	public SprintGroup as(Name alias) {
		return new SprintGroup(alias, this);
	}

	@Override
	public SprintGroup as(Table<?> alias) {
		// Takes only the qualified name of the given table. The two SPRINT_GROUP columns stay as
		// they are.
		return new SprintGroup(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SprintGroup rename(String name) {
		// Null instead of this makes a differently named table rather than an alias.
		return new SprintGroup(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SprintGroup rename(Name name) {
		return new SprintGroup(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SprintGroup rename(Table<?> name) {
		return new SprintGroup(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, Long> fieldsRow() {
		// Valid because exactly two Long fields are declared, CLN_ID then
		// REMOTE_SYNCHRONISATION_ID. Any column change must be mirrored in Row2.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
		// from gets both values in declaration order. REMOTE_SYNCHRONISATION_ID is nullable, so
		// for a row with CLN_ID 7 and no synchronisation, from receives (7, null).
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
		// Same as the other mapping, with toType naming the result class for jOOQ.
		return convertFrom(toType, Records.mapping(from));
	}
}

/*
 * Describes the PUBLIC.ACTION_WORD_FRAGMENTS table to jOOQ, with two non-null BIGINT id columns, a
 * non-null INTEGER order column, four indexes and two foreign keys. The static
 * ACTION_WORD_FRAGMENTS instance is the table that records and queries normally refer to. Aliases
 * and renames each build a new instance through the private constructor chain, which records which
 * table, if any, the new one stands for. Column fields are instance fields bound to `this`, so
 * every alias carries its own column references.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.impl.DSL;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.ActionWordFragmentsRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ActionWordFragments extends TableImpl<ActionWordFragmentsRecord> {

	// Fixed so that serialized instances stay readable; changing it makes earlier serialized forms
	// fail to deserialize.
	private static final long serialVersionUID = -435721095;

	/**
	 * The singleton instance of
	 * <code>PUBLIC.ACTION_WORD_FRAGMENTS</code>
	 */
	public static final ActionWordFragments ACTION_WORD_FRAGMENTS = new ActionWordFragments();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ActionWordFragmentsRecord> getRecordType() {
		// jOOQ instantiates this class for each row fetched from the table, so it must match the
		// type parameter of TableImpl.
		return ActionWordFragmentsRecord.class;
	}

	/**
	 * The column
	 * <code>PUBLIC.ACTION_WORD_FRAGMENTS.ACTION_WORD_ID</code>.
	 */
	public final TableField<ActionWordFragmentsRecord, Long> ACTION_WORD_ID = createField("ACTION_WORD_ID",
			org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column
	 * <code>PUBLIC.ACTION_WORD_FRAGMENTS.ACTION_WORD_FRAGMENT_ID</code>.
	 */
	public final TableField<ActionWordFragmentsRecord, Long> ACTION_WORD_FRAGMENT_ID = createField(
			"ACTION_WORD_FRAGMENT_ID", org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column
	 * <code>PUBLIC.ACTION_WORD_FRAGMENTS.FRAGMENT_ORDER</code>.
	 */
	public final TableField<ActionWordFragmentsRecord, Integer> FRAGMENT_ORDER = createField("FRAGMENT_ORDER",
			org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * Create a <code>PUBLIC.ACTION_WORD_FRAGMENTS</code> table reference
	 */
	public ActionWordFragments() {
		// A null `aliased` marks this instance as the table itself rather than an alias of another
		// table.
		this(DSL.name("ACTION_WORD_FRAGMENTS"), null);
	}

	/**
	 * Create an aliased <code>PUBLIC.ACTION_WORD_FRAGMENTS</code> table
	 * reference
	 */
	public ActionWordFragments(String alias) {
		// The alias points back at the static singleton, so new ActionWordFragments("f") names the
		// same underlying table under "f".
		this(DSL.name(alias), ACTION_WORD_FRAGMENTS);
	}

	/**
	 * Create an aliased <code>PUBLIC.ACTION_WORD_FRAGMENTS</code> table
	 * reference
	 */
	public ActionWordFragments(Name alias) {
		this(alias, ACTION_WORD_FRAGMENTS);
	}

	private ActionWordFragments(Name alias, Table<ActionWordFragmentsRecord> aliased) {
		// No parameters are passed, because this is a plain table and not a table-valued function.
		this(alias, aliased, null);
	}

	private ActionWordFragments(Name alias, Table<ActionWordFragmentsRecord> aliased, Field<?>[] parameters) {
		// The schema argument is null here; the schema is supplied by the getSchema override
		// instead, and the table comment is empty.
		super(alias, null, aliased, parameters, "");
	}

	/**
	 * The schema this table belongs to.
	 */
	@Override
	public Schema getSchema() {
		return Public.PUBLIC;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Index> getIndexes() {
		// Arrays.asList returns a fixed-size list, so callers that try to add or remove entries
		// get UnsupportedOperationException; a new list is built on every call.
		return Arrays.<Index>asList(
			Indexes.FK_ACTION_WORD_FRAGMENTS_ACTION_WORD_FRAGMENT_ID_INDEX_1,
			Indexes.FK_ACTION_WORD_FRAGMENTS_ACTION_WORD_ID_INDEX_1,
			Indexes.IDX_AW_FRAGMENTS_AW,
			Indexes.IDX_AW_FRAGMENTS_AW_FRAGMENT
		);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ForeignKey<ActionWordFragmentsRecord, ?>> getReferences() {
		// Two foreign keys, named after the two id columns; the key objects themselves live in
		// Keys.
		return Arrays.<ForeignKey<ActionWordFragmentsRecord, ?>>asList(
			Keys.FK_ACTION_WORD_FRAGMENTS_ACTION_WORD_ID,
			Keys.FK_ACTION_WORD_FRAGMENTS_ACTION_WORD_FRAGMENT_ID
		);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ActionWordFragments as(String alias) {
		// Unlike the public alias constructors, this uses `this` as the aliased table, so aliasing
		// an alias refers to that alias and not to the singleton.
		return new ActionWordFragments(DSL.name(alias), this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ActionWordFragments as(Name alias) {
		return new ActionWordFragments(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ActionWordFragments rename(String name) {
		// Passing null for `aliased` makes the result a separate table under the new name rather
		// than an alias of this one.
		return new ActionWordFragments(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ActionWordFragments rename(Name name) {
		return new ActionWordFragments(name, null);
	}
}

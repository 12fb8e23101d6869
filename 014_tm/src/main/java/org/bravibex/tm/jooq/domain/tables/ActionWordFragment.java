/*
 * Describes the PUBLIC table ACTION_WORD_FRAGMENT to jOOQ as three typed columns plus its primary
 * key, unique key, foreign key to ACTION_WORD and index. Queries use the shared
 * ACTION_WORD_FRAGMENT instance or copies made by as(), rename() or the public constructors. Each
 * copy goes through the private constructor, which hands TableImpl a name and an optional table
 * that the copy aliases. Whether that table is present decides the schema the copy reports.
 * actionWord() builds the implicit join path to ACTION_WORD once per instance and keeps it.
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
import org.bravibex.tm.jooq.domain.tables.records.ActionWordFragmentRecord;

/**
 * base table for Action word fragments
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ActionWordFragment extends TableImpl<ActionWordFragmentRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>ACTION_WORD_FRAGMENT</code>
	 */
	public static final ActionWordFragment ACTION_WORD_FRAGMENT = new ActionWordFragment();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ActionWordFragmentRecord> getRecordType() {
		return ActionWordFragmentRecord.class;
	}

	/**
	 * The column <code>ACTION_WORD_FRAGMENT.ACTION_WORD_FRAGMENT_ID</code>.
	 * primary key, auto-generated
	 */
	public final TableField<ActionWordFragmentRecord, Long> ACTION_WORD_FRAGMENT_ID = createField(DSL.name("ACTION_WORD_FRAGMENT_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "primary key, auto-generated");

	/**
	 * The column <code>ACTION_WORD_FRAGMENT.ACTION_WORD_ID</code>. Foreign key
	 * to the action word
	 */
	public final TableField<ActionWordFragmentRecord, Long> ACTION_WORD_ID = createField(DSL.name("ACTION_WORD_ID"), SQLDataType.BIGINT, this, "Foreign key to the action word");

	/**
	 * The column <code>ACTION_WORD_FRAGMENT.FRAGMENT_ORDER</code>. the fragment
	 * order in action word fragment list
	 */
	public final TableField<ActionWordFragmentRecord, Integer> FRAGMENT_ORDER = createField(DSL.name("FRAGMENT_ORDER"), SQLDataType.INTEGER, this, "the fragment order in action word fragment list");

	// Passes no parameter fields, so the reference is a plain table rather than a table-valued
	// function call.
	private ActionWordFragment(Name alias, Table<ActionWordFragmentRecord> aliased) {
		this(alias, aliased, (Field<?>[]) null);
	}

	private ActionWordFragment(Name alias, Table<ActionWordFragmentRecord> aliased, Field<?>[] parameters) {
		// The schema argument is null here; getSchema() supplies PUBLIC for unaliased instances
		// instead.
		super(alias, null, aliased, parameters, DSL.comment("base table for Action word fragments"), TableOptions.table());
	}

	/**
	 * Create an aliased <code>ACTION_WORD_FRAGMENT</code> table reference
	 */
	public ActionWordFragment(String alias) {
		this(DSL.name(alias), ACTION_WORD_FRAGMENT);
	}

	/**
	 * Create an aliased <code>ACTION_WORD_FRAGMENT</code> table reference
	 */
	public ActionWordFragment(Name alias) {
		this(alias, ACTION_WORD_FRAGMENT);
	}

	/**
	 * Create a <code>ACTION_WORD_FRAGMENT</code> table reference
	 */
	public ActionWordFragment() {
		// With no aliased table, aliased() is false, so this instance reports the PUBLIC schema
		// and renders under its real name.
		this(DSL.name("ACTION_WORD_FRAGMENT"), null);
	}

	// Builds a join path from a child table through the given foreign key, as actionWord() does
	// toward ACTION_WORD.
	public <O extends org.jooq.Record> ActionWordFragment(Table<O> child, ForeignKey<O, ActionWordFragmentRecord> key) {
		super(child, key, ACTION_WORD_FRAGMENT);
	}

	@Override
	public Schema getSchema() {
		// An aliased copy returns null so SQL refers to it by the bare alias, without a schema
		// prefix.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		return Arrays.<Index>asList(Indexes.IDX_FK_ACTION_WORD_FRAGMENT_ACTION_WORD_ID);
	}

	@Override
	public Identity<ActionWordFragmentRecord, Long> getIdentity() {
		// Narrows the inherited identity to Long, the type of ACTION_WORD_FRAGMENT_ID, which is
		// declared with identity(true).
		return (Identity<ActionWordFragmentRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<ActionWordFragmentRecord> getPrimaryKey() {
		return Keys.PK_ACTION_WORD_FRAGMENT;
	}

	@Override
	public List<UniqueKey<ActionWordFragmentRecord>> getUniqueKeys() {
		return Arrays.<UniqueKey<ActionWordFragmentRecord>>asList(Keys.UC_ACTION_WORD_FRAGMENT_ORDER);
	}

	@Override
	public List<ForeignKey<ActionWordFragmentRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<ActionWordFragmentRecord, ?>>asList(Keys.FK_ACTION_WORD_FRAGMENT_ACTION_WORD_ID);
	}

	// Transient, so it is not serialized; after deserialization actionWord() rebuilds it on the
	// next call.
	private transient ActionWord _actionWord;

	/**
	 * Get the implicit join path to the <code>PUBLIC.ACTION_WORD</code> table.
	 */
	public ActionWord actionWord() {
		// The first call creates the path; later calls on the same instance return that same
		// object.
		if (_actionWord == null)
			_actionWord = new ActionWord(this, Keys.FK_ACTION_WORD_FRAGMENT_ACTION_WORD_ID);

		return _actionWord;
	}

	@Override
	public ActionWordFragment as(String alias) {
		// Passes this instance as the aliased table, so the copy keeps these columns but renders
		// under the new alias.
		return new ActionWordFragment(DSL.name(alias), this);
	}

	@Override
	public ActionWordFragment as(Name alias) {
		return new ActionWordFragment(alias, this);
	}

	@Override
	public ActionWordFragment as(Table<?> alias) {
		return new ActionWordFragment(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ActionWordFragment rename(String name) {
		// Passes no aliased table, so the result is a new plain table with the given name, not an
		// alias of this one, and it still reports PUBLIC.
		return new ActionWordFragment(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ActionWordFragment rename(Name name) {
		return new ActionWordFragment(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ActionWordFragment rename(Table<?> name) {
		return new ActionWordFragment(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row3 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, Long, Integer> fieldsRow() {
		// The cast holds because exactly three fields are declared: fragment id, action word id
		// and fragment order, in that order.
		return (Row3) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling
	 * {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Integer, ? extends U> from) {
		// Records.mapping spreads each row's three values into from, e.g. mapping((id, wordId,
		// order) -> ...) receives the id, the action word id and the order.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling
	 * {@link SelectField#convertFrom(Class, Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Integer, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}

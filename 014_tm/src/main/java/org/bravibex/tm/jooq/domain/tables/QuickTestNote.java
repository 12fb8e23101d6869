package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Index;
import org.jooq.InverseForeignKey;
import org.jooq.Name;
import org.jooq.Path;
import org.jooq.PlainSQL;
import org.jooq.QueryPart;
import org.jooq.Record;
import org.jooq.SQL;
import org.jooq.Schema;
import org.jooq.Select;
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
import org.bravibex.tm.jooq.domain.tables.records.QuickTestNoteRecord;

/**
 * jOOQ table model for PUBLIC.QUICK_TEST_NOTE; QUICK_TEST_NOTE is the shared unaliased instance,
 * and aliases, renames and filters each return a new instance.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class QuickTestNote extends TableImpl<QuickTestNoteRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.QUICK_TEST_NOTE</code>
	 */
	public static final QuickTestNote QUICK_TEST_NOTE = new QuickTestNote();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<QuickTestNoteRecord> getRecordType() {
		return QuickTestNoteRecord.class;
	}

	/**
	 * The column <code>PUBLIC.QUICK_TEST_NOTE.QUICK_TEST_NOTE_ID</code>.
	 */
	public final TableField<QuickTestNoteRecord, Long> QUICK_TEST_NOTE_ID = createField(DSL.name("QUICK_TEST_NOTE_ID"), SQLDataType.BIGINT.nullable(false).defaultValue(DSL.sequence(DSL.name("QUICK_TEST_NOTE_QUICK_TEST_NOTE_ID_SEQ"), SQLDataType.BIGINT).nextval()), this, "");

	/**
	 * The column <code>PUBLIC.QUICK_TEST_NOTE.QUICK_TEST_ID</code>. fk to the parent quick test
	 */
	public final TableField<QuickTestNoteRecord, Long> QUICK_TEST_ID = createField(DSL.name("QUICK_TEST_ID"), SQLDataType.BIGINT.nullable(false), this, "fk to the parent quick test");

	/**
	 * The column <code>PUBLIC.QUICK_TEST_NOTE.CONTENT</code>. Rich text for a
	 * quick test
	 */
	public final TableField<QuickTestNoteRecord, String> CONTENT = createField(DSL.name("CONTENT"), SQLDataType.CLOB.defaultValue(DSL.field(DSL.raw("NULL"), SQLDataType.CLOB)), this, "Rich text for a quick test");

	// Cached join path, built on first call to quickTest(); transient so it is rebuilt rather than
	// serialized.
	private transient QuickTest.QuickTestPath _quickTest;

	private QuickTestNote(Name alias, Table<QuickTestNoteRecord> aliased) {
		this(alias, aliased, (Field<?>[]) null, null);
	}

	// Passing null as the aliased table makes this the base table; a non-null one makes it an
	// alias of that table.
	private QuickTestNote(Name alias, Table<QuickTestNoteRecord> aliased, Field<?>[] parameters, Condition where) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
	}

	/**
	 * Create an aliased <code>PUBLIC.QUICK_TEST_NOTE</code> table reference
	 */
	public QuickTestNote(String alias) {
		this(DSL.name(alias), QUICK_TEST_NOTE);
	}

	/**
	 * Create an aliased <code>PUBLIC.QUICK_TEST_NOTE</code> table reference
	 */
	public QuickTestNote(Name alias) {
		this(alias, QUICK_TEST_NOTE);
	}

	/**
	 * Create a <code>PUBLIC.QUICK_TEST_NOTE</code> table reference
	 */
	public QuickTestNote() {
		// Base reference with no alias, used for the QUICK_TEST_NOTE singleton.
		this(DSL.name("QUICK_TEST_NOTE"), null);
	}

	// Used for path joins: this table is reached from path through the given foreign key or its
	// inverse.
	public <O extends Record> QuickTestNote(Table<O> path, ForeignKey<O, QuickTestNoteRecord> childPath, InverseForeignKey<O, QuickTestNoteRecord> parentPath) {
		super(path, childPath, parentPath, QUICK_TEST_NOTE);
	}

	/**
	 * A subtype implementing {@link Path} for simplified path-based joins.
	 */
	public static class QuickTestNotePath extends QuickTestNote implements Path<QuickTestNoteRecord> {

		private static final long serialVersionUID = 1L;
		public <O extends Record> QuickTestNotePath(Table<O> path, ForeignKey<O, QuickTestNoteRecord> childPath, InverseForeignKey<O, QuickTestNoteRecord> parentPath) {
			super(path, childPath, parentPath);
		}
		private QuickTestNotePath(Name alias, Table<QuickTestNoteRecord> aliased) {
			super(alias, aliased);
		}

		@Override
		public QuickTestNotePath as(String alias) {
			return new QuickTestNotePath(DSL.name(alias), this);
		}

		@Override
		public QuickTestNotePath as(Name alias) {
			return new QuickTestNotePath(alias, this);
		}

		@Override
		public QuickTestNotePath as(Table<?> alias) {
			return new QuickTestNotePath(alias.getQualifiedName(), this);
		}
	}

	@Override
	public Schema getSchema() {
		// An alias is not qualified with the schema, so the alias name alone is rendered.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		return Arrays.<Index>asList(Indexes.IDX_QUICK_TEST_NOTE_QUICK_TEST_ID);
	}

	@Override
	public UniqueKey<QuickTestNoteRecord> getPrimaryKey() {
		return Keys.PK_QUICK_TEST_NOTE;
	}

	@Override
	public List<ForeignKey<QuickTestNoteRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<QuickTestNoteRecord, ?>>asList(Keys.FK_QUICK_TEST_NOTE_QUICK_TEST);
	}

	// Join to the parent quick test through FK_QUICK_TEST_NOTE_QUICK_TEST; the same instance is
	// returned on later calls.
	public QuickTest.QuickTestPath quickTest() {
		if (_quickTest == null)
			_quickTest = new QuickTest.QuickTestPath(this, Keys.FK_QUICK_TEST_NOTE_QUICK_TEST, null);

		return _quickTest;
	}

	@Override
	public QuickTestNote as(String alias) {
		return new QuickTestNote(DSL.name(alias), this);
	}

	@Override
	public QuickTestNote as(Name alias) {
		return new QuickTestNote(alias, this);
	}

	@Override
	public QuickTestNote as(Table<?> alias) {
		return new QuickTestNote(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QuickTestNote rename(String name) {
		// Renaming drops any alias and yields a base reference under the new name.
		return new QuickTestNote(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QuickTestNote rename(Name name) {
		return new QuickTestNote(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QuickTestNote rename(Table<?> name) {
		return new QuickTestNote(name.getQualifiedName(), null);
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public QuickTestNote where(Condition condition) {
		// Keeps the current alias only if there is one; the condition is attached to the new
		// derived table, not to this one.
		return new QuickTestNote(getQualifiedName(), aliased() ? this : null, null, condition);
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public QuickTestNote where(Collection<? extends Condition> conditions) {
		// An empty collection gives a condition that is always true, so no rows are filtered.
		return where(DSL.and(conditions));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public QuickTestNote where(Condition... conditions) {
		return where(DSL.and(conditions));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public QuickTestNote where(Field<Boolean> condition) {
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public QuickTestNote where(SQL condition) {
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public QuickTestNote where(String condition) {
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public QuickTestNote where(String condition, Object... binds) {
		return where(DSL.condition(condition, binds));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public QuickTestNote where(String condition, QueryPart... parts) {
		return where(DSL.condition(condition, parts));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public QuickTestNote whereExists(Select<?> select) {
		return where(DSL.exists(select));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public QuickTestNote whereNotExists(Select<?> select) {
		return where(DSL.notExists(select));
	}
}

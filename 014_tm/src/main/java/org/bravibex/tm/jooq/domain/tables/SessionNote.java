/*
 * Maps the SESSION_NOTE table of the PUBLIC schema for jOOQ: eleven columns, a database-generated
 * NOTE_ID, five indexes and three foreign keys to EXECUTION, ATTACHMENT_LIST and ISSUE_LIST.
 * Queries use the shared SESSION_NOTE instance or a copy from as(), rename() or the foreign-key
 * constructor, and each copy creates its own column objects. Every foreign key listed by
 * getReferences() has a matching method that builds, caches and returns the implicit-join path for
 * it. The column declaration order fixes the Row11 type of fieldsRow() and the argument order of
 * mapping(), which are easy to break when columns change.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function11;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row11;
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
import org.bravibex.tm.jooq.domain.tables.records.SessionNoteRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class SessionNote extends TableImpl<SessionNoteRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>SESSION_NOTE</code>
	 */
	public static final SessionNote SESSION_NOTE = new SessionNote();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<SessionNoteRecord> getRecordType() {
		// jOOQ creates SessionNoteRecord objects for fetched rows through this class.
		return SessionNoteRecord.class;
	}

	/**
	 * The column <code>SESSION_NOTE.NOTE_ID</code>. primary key for
	 * SESSION_NOTE
	 */
	public final TableField<SessionNoteRecord, Long> NOTE_ID = createField(DSL.name("NOTE_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "primary key for SESSION_NOTE");

	/**
	 * The column <code>SESSION_NOTE.EXECUTION_ID</code>. foreign key to
	 * EXECUTION
	 */
	public final TableField<SessionNoteRecord, Long> EXECUTION_ID = createField(DSL.name("EXECUTION_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to EXECUTION");

	/**
	 * The column <code>SESSION_NOTE.KIND</code>.
	 */
	public final TableField<SessionNoteRecord, String> KIND = createField(DSL.name("KIND"), SQLDataType.VARCHAR(30).nullable(false).defaultValue(DSL.field("'COMMENT'", SQLDataType.VARCHAR)), this, "");

	/**
	 * The column <code>SESSION_NOTE.CONTENT</code>.
	 */
	public final TableField<SessionNoteRecord, String> CONTENT = createField(DSL.name("CONTENT"), SQLDataType.CLOB.nullable(false).defaultValue(DSL.field("''", SQLDataType.CLOB)), this, "");

	/**
	 * The column <code>SESSION_NOTE.CREATED_BY</code>.
	 */
	public final TableField<SessionNoteRecord, String> CREATED_BY = createField(DSL.name("CREATED_BY"), SQLDataType.VARCHAR(100).nullable(false), this, "");

	/**
	 * The column <code>SESSION_NOTE.CREATED_ON</code>.
	 */
	public final TableField<SessionNoteRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP(6).nullable(false), this, "");

	/**
	 * The column <code>SESSION_NOTE.LAST_MODIFIED_BY</code>.
	 */
	public final TableField<SessionNoteRecord, String> LAST_MODIFIED_BY = createField(DSL.name("LAST_MODIFIED_BY"), SQLDataType.VARCHAR(100).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");

	/**
	 * The column <code>SESSION_NOTE.LAST_MODIFIED_ON</code>.
	 */
	public final TableField<SessionNoteRecord, Timestamp> LAST_MODIFIED_ON = createField(DSL.name("LAST_MODIFIED_ON"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "");

	/**
	 * The column <code>SESSION_NOTE.ATTACHMENT_LIST_ID</code>. Foreign key to
	 * attachment list
	 */
	public final TableField<SessionNoteRecord, Long> ATTACHMENT_LIST_ID = createField(DSL.name("ATTACHMENT_LIST_ID"), SQLDataType.BIGINT, this, "Foreign key to attachment list");

	/**
	 * The column <code>SESSION_NOTE.ISSUE_LIST_ID</code>. Foreign key to issue
	 * list
	 */
	public final TableField<SessionNoteRecord, Long> ISSUE_LIST_ID = createField(DSL.name("ISSUE_LIST_ID"), SQLDataType.BIGINT, this, "Foreign key to issue list");

	/**
	 * The column <code>SESSION_NOTE.NOTE_ORDER</code>. Order in the note list
	 */
	public final TableField<SessionNoteRecord, Integer> NOTE_ORDER = createField(DSL.name("NOTE_ORDER"), SQLDataType.INTEGER, this, "Order in the note list");

	// alias is the SQL name, and aliased is the table behind it, or null when the name is the
	// table.
	private SessionNote(Name alias, Table<SessionNoteRecord> aliased) {
		this(alias, aliased, null);
	}

	private SessionNote(Name alias, Table<SessionNoteRecord> aliased, Field<?>[] parameters) {
		// The schema comes from getSchema() rather than this call; there are no parameters and the
		// comment is empty.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>SESSION_NOTE</code> table reference
	 */
	public SessionNote(String alias) {
		// Aliases made by name always refer to the shared SESSION_NOTE instance.
		this(DSL.name(alias), SESSION_NOTE);
	}

	/**
	 * Create an aliased <code>SESSION_NOTE</code> table reference
	 */
	public SessionNote(Name alias) {
		this(alias, SESSION_NOTE);
	}

	/**
	 * Create a <code>SESSION_NOTE</code> table reference
	 */
	public SessionNote() {
		// The static SESSION_NOTE instance is built here, with no aliased table.
		this(DSL.name("SESSION_NOTE"), null);
	}

	public <O extends org.jooq.Record> SessionNote(Table<O> child, ForeignKey<O, SessionNoteRecord> key) {
		// Forms the target of an implicit join from child along key.
		super(child, key, SESSION_NOTE);
	}

	@Override
	public Schema getSchema() {
		// The unaliased table is qualified with PUBLIC; an alias is written without a schema.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// All five indexes are reported as metadata; the list has no effect on the queries built
		// from this table.
		return Arrays.asList(Indexes.IDX_FK_SESSION_NOTE_ATTACHMENT_LIST, Indexes.IDX_FK_SESSION_NOTE_EXECUTION, Indexes.IDX_FK_SESSION_NOTE_ISSUE_LIST_ID, Indexes.IDX_SESSION_NOTE_CREATED_BY, Indexes.IDX_SESSION_NOTE_LAST_MODIFIED_BY);
	}

	@Override
	public Identity<SessionNoteRecord, Long> getIdentity() {
		// The cast narrows the inherited identity to a Long. It exists because NOTE_ID is declared
		// with identity(true), so inserts can leave NOTE_ID out and let the database assign it.
		return (Identity<SessionNoteRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<SessionNoteRecord> getPrimaryKey() {
		// NOTE_ID is the identity column, but the key constraint itself is defined in Keys.
		return Keys.PK_SESSION_NOTE;
	}

	@Override
	public List<ForeignKey<SessionNoteRecord, ?>> getReferences() {
		// Each of the three keys here has a join method below that uses the same key object; a key
		// added here without a method has no implicit-join path.
		return Arrays.asList(Keys.FK_SESSION_NOTE_EXECUTION, Keys.FK_SESSION_NOTE_ATTACHMENT_LIST, Keys.FK_SESSION_NOTE_ISSUE_LIST);
	}

	// The three join-path caches are transient, so after deserialization they start as null and
	// are rebuilt on first use.
	private transient Execution _execution;

	/**
	 * Get the implicit join path to the <code>PUBLIC.EXECUTION</code> table.
	 */
	public Execution execution() {
		// The path follows EXECUTION_ID, which is not null, so each note has a matching execution
		// row.
		if (_execution == null)
			_execution = new Execution(this, Keys.FK_SESSION_NOTE_EXECUTION);

		return _execution;
	}

	private transient AttachmentList _attachmentList;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.ATTACHMENT_LIST</code> table.
	 */
	public AttachmentList attachmentList() {
		// ATTACHMENT_LIST_ID is nullable, so notes without a list have no matching ATTACHMENT_LIST
		// row on this path.
		if (_attachmentList == null)
			_attachmentList = new AttachmentList(this, Keys.FK_SESSION_NOTE_ATTACHMENT_LIST);

		return _attachmentList;
	}

	private transient IssueList _issueList;

	/**
	 * Get the implicit join path to the <code>PUBLIC.ISSUE_LIST</code> table.
	 */
	public IssueList issueList() {
		// ISSUE_LIST_ID is also nullable, so, as with attachments, a note may have no matching
		// issue-list row.
		if (_issueList == null)
			_issueList = new IssueList(this, Keys.FK_SESSION_NOTE_ISSUE_LIST);

		return _issueList;
	}

	@Override
	public SessionNote as(String alias) {
		// The alias wraps this instance, not the static SESSION_NOTE.
		return new SessionNote(DSL.name(alias), this);
	}

	@Override
	public SessionNote as(Name alias) {
		return new SessionNote(alias, this);
	}

	@Override
	public SessionNote as(Table<?> alias) {
		// Only the qualified name of the given table is taken.
		return new SessionNote(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SessionNote rename(String name) {
		// A null aliased table makes the result a separate plain table under the new name.
		return new SessionNote(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SessionNote rename(Name name) {
		return new SessionNote(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SessionNote rename(Table<?> name) {
		return new SessionNote(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row11 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row11<Long, Long, String, String, String, Timestamp, String, Timestamp, Long, Long, Integer> fieldsRow() {
		// The cast follows the declaration order NOTE_ID, EXECUTION_ID, KIND, CONTENT, CREATED_BY,
		// CREATED_ON, LAST_MODIFIED_BY, LAST_MODIFIED_ON, ATTACHMENT_LIST_ID, ISSUE_LIST_ID,
		// NOTE_ORDER. Several neighbours share a Java type, such as the two leading Longs and
		// three Strings, so reordering them compiles but shifts values.
		return (Row11) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function11<? super Long, ? super Long, ? super String, ? super String, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super Long, ? super Long, ? super Integer, ? extends U> from) {
		// The function receives all eleven values in column order. For example, mapping((id, exec,
		// kind, content, by, on, modBy, modOn, att, iss, order) -> id) returns NOTE_ID; modBy,
		// modOn, att, iss and order can be null because those columns are nullable.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function11<? super Long, ? super Long, ? super String, ? super String, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super Long, ? super Long, ? super Integer, ? extends U> from) {
		// This is the same conversion as above, with the result class U passed to jOOQ as well.
		return convertFrom(toType, Records.mapping(from));
	}
}

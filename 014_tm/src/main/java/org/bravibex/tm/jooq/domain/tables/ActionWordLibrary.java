/*
 * Describes the PUBLIC.ACTION_WORD_LIBRARY table to jOOQ as a typed table object, with an identity
 * id column and a nullable attachment-list link, plus the table's primary key, indexes and single
 * foreign key. One shared instance serves plain queries. as() builds aliased copies that point
 * back at the table they came from, while rename() builds unaliased tables under a new name.
 * attachmentList() lets a query reach PUBLIC.ATTACHMENT_LIST through the foreign key without an
 * explicit join, and the Row2 methods expose both columns in declaration order for typed mapping.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Identity;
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
import org.bravibex.tm.jooq.domain.tables.records.ActionWordLibraryRecord;

/**
 * The table <code>PUBLIC.ACTION_WORD_LIBRARY</code>.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ActionWordLibrary extends TableImpl<ActionWordLibraryRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.ACTION_WORD_LIBRARY</code>
     */
    public static final ActionWordLibrary ACTION_WORD_LIBRARY = new ActionWordLibrary();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<ActionWordLibraryRecord> getRecordType() {
        return ActionWordLibraryRecord.class;
    }

    /**
     * The column <code>PUBLIC.ACTION_WORD_LIBRARY.AWL_ID</code>. The auto-generated id
     */
    public final TableField<ActionWordLibraryRecord, Long> AWL_ID = createField(DSL.name("AWL_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "The auto-generated id");

    /**
     * The column <code>PUBLIC.ACTION_WORD_LIBRARY.ATTACHMENT_LIST_ID</code>.
     * Foreign key to ATTACHMENT_LIST
     */
    public final TableField<ActionWordLibraryRecord, Long> ATTACHMENT_LIST_ID = createField(DSL.name("ATTACHMENT_LIST_ID"), SQLDataType.BIGINT, this, "Foreign key to ATTACHMENT_LIST");

    // Shared by every aliasing path; parameters stay null because this table takes no arguments.
    private ActionWordLibrary(Name alias, Table<ActionWordLibraryRecord> aliased) {
        this(alias, aliased, null);
    }

    private ActionWordLibrary(Name alias, Table<ActionWordLibraryRecord> aliased, Field<?>[] parameters) {
        // Passes a null schema and an empty comment; the schema comes from getSchema() instead,
        // which uses the aliased argument to decide whether to report one.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.ACTION_WORD_LIBRARY</code> table reference
     */
    public ActionWordLibrary(String alias) {
        this(DSL.name(alias), ACTION_WORD_LIBRARY);
    }

    /**
     * Create an aliased <code>PUBLIC.ACTION_WORD_LIBRARY</code> table reference
     */
    public ActionWordLibrary(Name alias) {
        this(alias, ACTION_WORD_LIBRARY);
    }

    /**
     * Create a <code>PUBLIC.ACTION_WORD_LIBRARY</code> table reference
     */
    public ActionWordLibrary() {
        this(DSL.name("ACTION_WORD_LIBRARY"), null);
    }

    // Used for implicit join paths: key is the foreign key from the child table to this one, and
    // jOOQ renders the join from it, as attachmentList() does in the other direction with
    // AttachmentList.
    public <O extends org.jooq.Record> ActionWordLibrary(Table<O> child, ForeignKey<O, ActionWordLibraryRecord> key) {
        super(child, key, ACTION_WORD_LIBRARY);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Schema getSchema() {
        // An alias is referenced by its own name and not schema-qualified, so any instance made by
        // as() reports no schema; the base instance and renamed copies have no aliased table and
        // report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Index> getIndexes() {
        return Arrays.<Index>asList(Indexes.IDX_ACTION_WORD_LIBRARY, Indexes.IDX_FK_AWL_ATTACHMENT_LIST);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<ActionWordLibraryRecord, Long> getIdentity() {
        return (Identity<ActionWordLibraryRecord, Long>) super.getIdentity();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<ActionWordLibraryRecord> getPrimaryKey() {
        return Keys.PK_ACTION_WORD_LIBRARY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ForeignKey<ActionWordLibraryRecord, ?>> getReferences() {
        return Arrays.<ForeignKey<ActionWordLibraryRecord, ?>>asList(Keys.FK_AWLIB_ATTACHMENT_LIST);
    }

    // Transient, so it is not serialized with the table; after deserialization it is null again
    // and the next attachmentList() call rebuilds it.
    private transient AttachmentList _attachmentList;

    /**
     * Get the implicit join path to the <code>PUBLIC.ATTACHMENT_LIST</code>
     * table.
     */
    public AttachmentList attachmentList() {
        // Built on the first call and then returned as the same object, so repeated uses refer to
        // one join path.
        if (_attachmentList == null)
            _attachmentList = new AttachmentList(this, Keys.FK_AWLIB_ATTACHMENT_LIST);

        return _attachmentList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordLibrary as(String alias) {
        return new ActionWordLibrary(DSL.name(alias), this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordLibrary as(Name alias) {
        return new ActionWordLibrary(alias, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordLibrary as(Table<?> alias) {
        // Only the other table's qualified name is taken as the alias; none of its columns are
        // copied.
        return new ActionWordLibrary(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordLibrary rename(String name) {
        // Passes null as the aliased table, so the result is a fresh table under the new name, not
        // an alias of this one; getSchema() then returns PUBLIC for it.
        return new ActionWordLibrary(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordLibrary rename(Name name) {
        return new ActionWordLibrary(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordLibrary rename(Table<?> name) {
        return new ActionWordLibrary(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row2<Long, Long> fieldsRow() {
        // The cast holds because the row follows field declaration order, AWL_ID then
        // ATTACHMENT_LIST_ID, both BIGINT; adding or reordering column fields would break the Row2
        // type.
        return (Row2) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
        // Records.mapping spreads each two-column record into the function's arguments, so from
        // receives (AWL_ID, ATTACHMENT_LIST_ID), for example (7, null) for a library with no
        // attachment list.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
        // Same as the one-argument form, except that toType is handed to convertFrom as the Java
        // type of the converted field.
        return convertFrom(toType, Records.mapping(from));
    }
}

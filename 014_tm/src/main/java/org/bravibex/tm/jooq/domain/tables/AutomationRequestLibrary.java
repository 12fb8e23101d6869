/*
 * Describes the AUTOMATION_REQUEST_LIBRARY table of the PUBLIC schema: an identity primary key
 * ARL_ID and a nullable ATTACHMENT_LIST_ID with one foreign key. The shared static instance is the
 * unaliased table; string or Name aliases wrap it, while rename makes an unrelated table of
 * another name. The child/key constructor lets other tables reach this one through a foreign key
 * path, and attachmentList() does the same from here toward AttachmentList, creating that path
 * once and caching it.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;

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
import org.bravibex.tm.jooq.domain.tables.records.AutomationRequestLibraryRecord;

public class AutomationRequestLibrary extends TableImpl<AutomationRequestLibraryRecord> {
    private static final long                 serialVersionUID             = 1L;
    /**
     * The unaliased table, created with a null aliased reference; the String and Name constructors
     * alias this instance.
     */
    public static final AutomationRequestLibrary     AUTOMATION_REQUEST_LIBRARY = new AutomationRequestLibrary();
    @Override
    public Class<AutomationRequestLibraryRecord> getRecordType() {
        return AutomationRequestLibraryRecord.class;
    }

    public final TableField<AutomationRequestLibraryRecord, Long> ARL_ID = this.createField(DSL.name("ARL_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "autoincremented primary key");

    /**
     * Nullable, so a library row may have no attachment list; when set it is covered by the one
     * foreign key listed in getReferences.
     */
    public final TableField<AutomationRequestLibraryRecord, Long> ATTACHMENT_LIST_ID = this.createField(DSL.name("ATTACHMENT_LIST_ID"), SQLDataType.BIGINT, this, "fk to the attachment list");
    private AutomationRequestLibrary(Name alias, Table<AutomationRequestLibraryRecord> aliased) {
        this(alias, aliased, null);
    }

    /**
     * Null parameters mean a plain table; the empty comment and null schema leave getSchema to
     * decide the schema.
     */
    private AutomationRequestLibrary(Name alias, Table<AutomationRequestLibraryRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }
    public AutomationRequestLibrary(String alias) {
        this(DSL.name(alias), AUTOMATION_REQUEST_LIBRARY);
    }

    public AutomationRequestLibrary(Name alias) {
        this(alias, AUTOMATION_REQUEST_LIBRARY);
    }

    /**
     * Uses the real table name with nothing aliased, the form the static instance is built with.
     */
    public AutomationRequestLibrary() {
        this(DSL.name("AUTOMATION_REQUEST_LIBRARY"), null);
    }

    /**
     * Builds this table as the end of a path from child along key, as used by
     * AutomationRequestLibraryContent.automationRequestLibrary().
     */
    public <O extends org.jooq.Record> AutomationRequestLibrary(Table<O> child, ForeignKey<O, AutomationRequestLibraryRecord> key) {
        super(child, key, AUTOMATION_REQUEST_LIBRARY);
    }

    @Override
    public Schema getSchema() {
        // Aliased instances report no schema, so only the unaliased table renders with the PUBLIC
        // qualifier.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public java.util.List<Index> getIndexes() {
        // A new one-element list on each call.
        return Arrays.<Index>asList(Indexes.IDX_AUTOMATION_REQUEST_LIBRARY);
    }

    @Override
    public Identity<AutomationRequestLibraryRecord, Long> getIdentity() {
        // Narrows the identity type to Long to match ARL_ID.
        return (Identity<AutomationRequestLibraryRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<AutomationRequestLibraryRecord> getPrimaryKey() {
        return Keys.PK_AUTOMATION_REQUEST_LIBRARY;
    }

    @Override
    public java.util.List<ForeignKey<AutomationRequestLibraryRecord, ?>> getReferences() {
        return Arrays.<ForeignKey<AutomationRequestLibraryRecord, ?>>asList(Keys.FK_AUTOREQUESTLIB_ATTACHMENT_LIST);
    }
    /**
     * Cached path table; transient, so it is not serialized and is rebuilt on the next call.
     */
    private transient AttachmentList _attachmentList;

    public AttachmentList attachmentList() {
        // Created only on the first call; every later call returns the same AttachmentList
        // instance.
        if (_attachmentList == null)
            _attachmentList = new AttachmentList(this, Keys.FK_AUTOREQUESTLIB_ATTACHMENT_LIST);

        return _attachmentList;
    }

    @Override
    public AutomationRequestLibrary as(String alias) {
        // Keeps this instance as the aliased table, so the alias still refers to
        // AUTOMATION_REQUEST_LIBRARY.
        return new AutomationRequestLibrary(DSL.name(alias), this);
    }

    @Override
    public AutomationRequestLibrary as(Name alias) {
        return new AutomationRequestLibrary(alias, this);
    }

    @Override
    public AutomationRequestLibrary as(Table<?> alias) {
        return new AutomationRequestLibrary(alias.getQualifiedName(), this);
    }

    @Override
    public AutomationRequestLibrary rename(String name) {
        // Null aliased table: the result names a different table rather than aliasing this one.
        return new AutomationRequestLibrary(DSL.name(name), null);
    }

    @Override
    public AutomationRequestLibrary rename(Name name) {
        return new AutomationRequestLibrary(name, null);
    }

    @Override
    public AutomationRequestLibrary rename(Table<?> name) {
        return new AutomationRequestLibrary(name.getQualifiedName(), null);
    }


    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, Long> fieldsRow() {
        // Safe to cast because exactly two Long fields were registered, ARL_ID then
        // ATTACHMENT_LIST_ID.
        return (Row2) super.fieldsRow();
    }

    /**
     * The mapper gets (arlId, attachmentListId) in that order, e.g. (id, listId) -> new Lib(id,
     * listId).
     */
    public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
        return convertFrom(Records.mapping(from));
    }

    /**
     * Same as the previous method, also giving the class of the mapped value.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
        return convertFrom(toType, Records.mapping(from));
    }
}

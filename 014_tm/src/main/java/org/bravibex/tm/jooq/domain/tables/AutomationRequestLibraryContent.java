/*
 * Describes the AUTOMATION_REQUEST_LIBRARY_CONTENT table of the PUBLIC schema, which pairs a
 * LIBRARY_ID with a CONTENT_ID and has no primary key or identity, only the unique key
 * CONSTRAINT_B2. Its two foreign keys lead to AutomationRequestLibrary and AutomationRequest, and
 * automationRequestLibrary() and automationRequest() build those path tables by passing this table
 * and the key to their child/key constructors, so a query can start here and reach columns of
 * either side. The aliasing, renaming and Row2 mapping methods work as in the other table classes,
 * over the two columns in declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;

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
import org.bravibex.tm.jooq.domain.tables.records.AutomationRequestLibraryContentRecord;

public class AutomationRequestLibraryContent extends TableImpl<AutomationRequestLibraryContentRecord> {
    private static final long                        serialVersionUID                    = 1L;
    /**
     * Unaliased shared instance; alias constructors wrap it so aliases still point at this table.
     */
    public static final AutomationRequestLibraryContent     AUTOMATION_REQUEST_LIBRARY_CONTENT = new AutomationRequestLibraryContent();
    @Override
    public Class<AutomationRequestLibraryContentRecord> getRecordType() {
        return AutomationRequestLibraryContentRecord.class;
    }

    /**
     * Not null, so every row must name a library; the value is covered by one of the foreign keys
     * in getReferences.
     */
    public final TableField<AutomationRequestLibraryContentRecord, Long> LIBRARY_ID = this.createField(DSL.name("LIBRARY_ID"), SQLDataType.BIGINT.nullable(false), this, "Foreign key to the library");

    /**
     * Also not null; each row links one content item to one library.
     */
    public final TableField<AutomationRequestLibraryContentRecord, Long> CONTENT_ID = this.createField(DSL.name("CONTENT_ID"), SQLDataType.BIGINT.nullable(false), this, "Foreign key to the content");
    private AutomationRequestLibraryContent(Name alias, Table<AutomationRequestLibraryContentRecord> aliased) {
        this(alias, aliased, null);
    }

    /**
     * Null parameters make it a plain table; schema is left to getSchema.
     */
    private AutomationRequestLibraryContent(Name alias, Table<AutomationRequestLibraryContentRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }
    /**
     * Aliases the shared instance under the given name, e.g. "c" lets a query use c.LIBRARY_ID.
     */
    public AutomationRequestLibraryContent(String alias) {
        this(DSL.name(alias), AUTOMATION_REQUEST_LIBRARY_CONTENT);
    }

    public AutomationRequestLibraryContent(Name alias) {
        this(alias, AUTOMATION_REQUEST_LIBRARY_CONTENT);
    }

    public AutomationRequestLibraryContent() {
        this(DSL.name("AUTOMATION_REQUEST_LIBRARY_CONTENT"), null);
    }

    /**
     * Lets another table reach this one through key as a path.
     */
    public <O extends org.jooq.Record> AutomationRequestLibraryContent(Table<O> child, ForeignKey<O, AutomationRequestLibraryContentRecord> key) {
        super(child, key, AUTOMATION_REQUEST_LIBRARY_CONTENT);
    }

    @Override
    public Schema getSchema() {
        // No schema for aliased instances, PUBLIC otherwise.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public java.util.List<Index> getIndexes() {
        // Two indexes returned as a new list on each call.
        return Arrays.<Index>asList(Indexes.IDX_AUTOMATION_REQUEST_LIB_CONTENT_CONTENT, Indexes.IDX_AUTOMATION_REQUEST_LIB_CONTENT_LIB);
    }

    /**
     * With no primary key declared here, this unique key is the only key jOOQ knows for the table.
     */
    @Override
    public java.util.List<UniqueKey<AutomationRequestLibraryContentRecord>> getUniqueKeys() {
        return Arrays.<UniqueKey<AutomationRequestLibraryContentRecord>>asList(Keys.CONSTRAINT_B2);
    }

    @Override
    public java.util.List<ForeignKey<AutomationRequestLibraryContentRecord, ?>> getReferences() {
        // Two foreign keys, in the same order as the two accessor methods below.
        return Arrays.<ForeignKey<AutomationRequestLibraryContentRecord, ?>>asList(Keys.FK_AUTOMATION_RQUEST_LIB_CONTENT_LIB, Keys.FK_AUTOMATION_REQUEST_LIB_CONTENT_CONTENT);
    }
    /**
     * Lazily built path tables, transient so they are not serialized and are recreated on demand.
     */
    private transient AutomationRequestLibrary _automationRequestLibrary;
    private transient AutomationRequest        _automationRequest;

    /**
     * First call builds the library path along FK_AUTOMATION_RQUEST_LIB_CONTENT_LIB; later calls
     * return the cached one.
     */
    public AutomationRequestLibrary automationRequestLibrary() {
        if (_automationRequestLibrary == null)
            _automationRequestLibrary = new AutomationRequestLibrary(this, Keys.FK_AUTOMATION_RQUEST_LIB_CONTENT_LIB);

        return _automationRequestLibrary;
    }

    /**
     * Builds, once, the AutomationRequest reached through
     * FK_AUTOMATION_REQUEST_LIB_CONTENT_CONTENT, so its columns such as REQUEST_STATUS can be
     * selected from here.
     */
    public AutomationRequest automationRequest() {
        if (_automationRequest == null)
            _automationRequest = new AutomationRequest(this, Keys.FK_AUTOMATION_REQUEST_LIB_CONTENT_CONTENT);

        return _automationRequest;
    }

    @Override
    public AutomationRequestLibraryContent as(String alias) {
        // Wraps this instance, so the alias may be an alias of an alias.
        return new AutomationRequestLibraryContent(DSL.name(alias), this);
    }

    @Override
    public AutomationRequestLibraryContent as(Name alias) {
        return new AutomationRequestLibraryContent(alias, this);
    }

    @Override
    public AutomationRequestLibraryContent as(Table<?> alias) {
        return new AutomationRequestLibraryContent(alias.getQualifiedName(), this);
    }

    @Override
    public AutomationRequestLibraryContent rename(String name) {
        // Passing null means the result is a separate table of the new name, not an alias.
        return new AutomationRequestLibraryContent(DSL.name(name), null);
    }

    @Override
    public AutomationRequestLibraryContent rename(Name name) {
        return new AutomationRequestLibraryContent(name, null);
    }

    @Override
    public AutomationRequestLibraryContent rename(Table<?> name) {
        return new AutomationRequestLibraryContent(name.getQualifiedName(), null);
    }


    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, Long> fieldsRow() {
        // The cast holds because exactly two Long fields, LIBRARY_ID then CONTENT_ID, were
        // registered.
        return (Row2) super.fieldsRow();
    }

    /**
     * Mapper arguments arrive as (libraryId, contentId), e.g. (lib, content) -> new Link(lib,
     * content).
     */
    public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
        return convertFrom(Records.mapping(from));
    }

    /**
     * Same as the previous method, with toType naming the class of the result.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
        return convertFrom(toType, Records.mapping(from));
    }
}

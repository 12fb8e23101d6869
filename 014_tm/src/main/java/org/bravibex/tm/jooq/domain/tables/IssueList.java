/*
 * Maps PUBLIC.ISSUE_LIST for jOOQ, a table whose only column is its identity key ISSUE_LIST_ID.
 * Issue rows point at it through their own ISSUE_LIST_ID. It follows the same pattern as the other
 * table classes: a shared ISSUE_LIST instance, as() for aliases, rename() for new base references,
 * and key and index constants from Keys and Indexes. It lists no outgoing references; other tables
 * reach it through the child-path constructor.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function1;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row1;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.IssueListRecord;

/**
 * The suppression covers the raw Row1 cast and the unchecked Identity cast.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class IssueList extends TableImpl<IssueListRecord> {

    // Fixed serial version id for this serializable table object.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.ISSUE_LIST</code>
     */
    public static final IssueList ISSUE_LIST = new IssueList();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<IssueListRecord> getRecordType() {
        // Rows read from ISSUE_LIST become IssueListRecord objects.
        return IssueListRecord.class;
    }

    // The single column, assigned by the database on insert.
    public final TableField<IssueListRecord, Long> ISSUE_LIST_ID = createField(DSL.name("ISSUE_LIST_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    // Delegates with null parameters because the table takes none.
    private IssueList(Name alias, Table<IssueListRecord> aliased) {
        this(alias, aliased, null);
    }

    private IssueList(Name alias, Table<IssueListRecord> aliased, Field<?>[] parameters) {
        // The schema is null here; getSchema decides it.
        super(alias, null, aliased, (Field<?>[]) parameters, DSL.comment(""), org.jooq.TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.ISSUE_LIST</code> table reference
     */
    public IssueList(String alias) {
        // Aliases the shared ISSUE_LIST instance under the given name.
        this(DSL.name(alias), ISSUE_LIST);
    }

    /**
     * Create an aliased <code>PUBLIC.ISSUE_LIST</code> table reference
     */
    public IssueList(Name alias) {
        this(alias, ISSUE_LIST);
    }

    /**
     * Create a <code>PUBLIC.ISSUE_LIST</code> table reference
     */
    public IssueList() {
        // A null aliased table marks this as the base ISSUE_LIST table.
        this(DSL.name("ISSUE_LIST"), null);
    }

    // Used by Issue.issueList() to reach this table along FK_ISSUE_ISSUE_LIST.
    public <O extends org.jooq.Record> IssueList(Table<O> child, ForeignKey<O, IssueListRecord> key) {
        super(child, key, ISSUE_LIST);
    }

    @Override
    public Schema getSchema() {
        // Only unaliased references are qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // One index constant, in a new list on each call.
        return Arrays.<Index>asList(Indexes.IDX_ISSUE_LIST);
    }

    @Override
    public Identity<IssueListRecord, Long> getIdentity() {
        // Narrows the identity to Long to match ISSUE_LIST_ID.
        return (Identity<IssueListRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<IssueListRecord> getPrimaryKey() {
        // Primary key constant from Keys.
        return Keys.PK_ISSUE_LIST;
    }

    @Override
    public IssueList as(String alias) {
        // Wraps this reference, so aliasing an alias nests.
        return new IssueList(DSL.name(alias), this);
    }

    @Override
    public IssueList as(Name alias) {
        return new IssueList(alias, this);
    }

    @Override
    public IssueList as(Table<?> alias) {
        return new IssueList(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public IssueList rename(String name) {
        // Gives a new base table under another name; it is not an alias.
        return new IssueList(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public IssueList rename(Name name) {
        return new IssueList(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public IssueList rename(Table<?> name) {
        return new IssueList(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row1 type methods
    // -------------------------------------------------------------------------
    @Override
    public Row1<Long> fieldsRow() {
        // A one-value row holding just ISSUE_LIST_ID.
        return (Row1) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function1<? super Long, ? extends U> from) {
        // The function receives the single Long id of each record.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function1<? super Long, ? extends U> from) {
        // Same, with the target class given for the converted field's type.
        return convertFrom(toType, Records.mapping(from));
    }
}

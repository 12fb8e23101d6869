/*
 * Maps PUBLIC.ISSUE for jOOQ: five columns that tie a bugtracker's own issue id to an issue list
 * and a bugtracker. Aliasing and renaming work as in the other table classes. The class also lists
 * two foreign keys and offers issueList() and bugtracker() to follow them. Each of these builds
 * its join path on the first call and keeps it in a transient field. Index and key lookups return
 * constants from Indexes and Keys.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function5;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row5;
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
import org.bravibex.tm.jooq.domain.tables.records.IssueRecord;

/**
 * The suppression covers the raw Row5 cast and the unchecked Identity cast below.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Issue extends TableImpl<IssueRecord> {

    // Fixed serial version id for this serializable table object.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.ISSUE</code>
     */
    public static final Issue ISSUE = new Issue();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<IssueRecord> getRecordType() {
        // Rows read from ISSUE become IssueRecord objects.
        return IssueRecord.class;
    }

    // ISSUE_ID is the identity column, so the database assigns it on insert; getIdentity refers to
    // it.
    public final TableField<IssueRecord, Long> ISSUE_ID = createField(DSL.name("ISSUE_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * considering the different types    a bugtracker may use for its own primary keys, we use here a varchar type as it is generic enough
     */
    public final TableField<IssueRecord, String> REMOTE_ISSUE_ID = createField(DSL.name("REMOTE_ISSUE_ID"), org.jooq.impl.SQLDataType.VARCHAR(255).nullable(false), this, "considering the different types    a bugtracker may use for its own primary keys, we use here a varchar type as it is generic enough");

    /**
     * References the list of issue to which an issue belongs
     */
    public final TableField<IssueRecord, Long> ISSUE_LIST_ID = createField(DSL.name("ISSUE_LIST_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "References the list of issue to which an issue belongs");

    /**
     * Issue's bugtracker
     */
    public final TableField<IssueRecord, Long> BUGTRACKER_ID = createField(DSL.name("BUGTRACKER_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "Issue's bugtracker");

    /**
     * Column for json info. Use it only when remote_key is not enough to fetch issue
     */
    public final TableField<IssueRecord, String> ADDITIONAL_DATA = createField(DSL.name("ADDITIONAL_DATA"), org.jooq.impl.SQLDataType.CLOB, this, "Column for json info. Use it only when remote_key is not enough to fetch issue");

    // No table parameters: this is a plain table.
    private Issue(Name alias, Table<IssueRecord> aliased) {
        this(alias, aliased, null);
    }

    // The schema is left null here and comes from getSchema instead.
    private Issue(Name alias, Table<IssueRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, (Field<?>[]) parameters, DSL.comment(""), org.jooq.TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.ISSUE</code> table reference
     */
    public Issue(String alias) {
        // Aliases the shared ISSUE instance under the given string name.
        this(DSL.name(alias), ISSUE);
    }

    /**
     * Create an aliased <code>PUBLIC.ISSUE</code> table reference
     */
    public Issue(Name alias) {
        // Aliases ISSUE with a prebuilt Name, keeping its quoting as given.
        this(alias, ISSUE);
    }

    /**
     * Create a <code>PUBLIC.ISSUE</code> table reference
     */
    public Issue() {
        // A null aliased table means this is the base ISSUE table.
        this(DSL.name("ISSUE"), null);
    }

    // Child-path constructor, used when another table follows a foreign key into ISSUE.
    public <O extends org.jooq.Record> Issue(Table<O> child, ForeignKey<O, IssueRecord> key) {
        super(child, key, ISSUE);
    }

    @Override
    public Schema getSchema() {
        // Aliases carry no schema; the base table is qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Two index constants, returned in a new list on each call.
        return Arrays.<Index>asList(Indexes.IDX_ISSUE, Indexes.ISSUE_REMOTE_ISSUE_ID_IDX);
    }

    @Override
    public Identity<IssueRecord, Long> getIdentity() {
        // Narrows the identity to Long to match ISSUE_ID.
        return (Identity<IssueRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<IssueRecord> getPrimaryKey() {
        // Primary key constant from Keys.
        return Keys.PK_ISSUE;
    }

    @Override
    public List<ForeignKey<IssueRecord, ?>> getReferences() {
        // The issue-list key comes first, then the bugtracker key; each one backs one navigation
        // method below.
        return Arrays.<ForeignKey<IssueRecord, ?>>asList(Keys.FK_ISSUE_ISSUE_LIST, Keys.FK_ISSUE_BUGTRACKER);
    }

    // Transient, so the field is not serialized; after deserialization it is null and gets rebuilt
    // on the next issueList() call.
    private transient IssueList _issueList;

    public IssueList issueList() {
        // Built from this reference, including any alias, along FK_ISSUE_ISSUE_LIST; later calls
        // return the same object.
        if (_issueList == null)
            _issueList = new IssueList(this, Keys.FK_ISSUE_ISSUE_LIST);

        return _issueList;
    }

    // Transient cache for the bugtracker path, rebuilt after deserialization.
    private transient Bugtracker _bugtracker;

    public Bugtracker bugtracker() {
        // Built once along FK_ISSUE_BUGTRACKER, then reused.
        if (_bugtracker == null)
            _bugtracker = new Bugtracker(this, Keys.FK_ISSUE_BUGTRACKER);

        return _bugtracker;
    }

    @Override
    public Issue as(String alias) {
        // Wraps this reference rather than ISSUE, so an alias of an alias nests.
        return new Issue(DSL.name(alias), this);
    }

    @Override
    public Issue as(Name alias) {
        return new Issue(alias, this);
    }

    @Override
    public Issue as(Table<?> alias) {
        // Only the given table's qualified name is used as the alias.
        return new Issue(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public Issue rename(String name) {
        // rename gives a new base table with the same columns, not an alias, because the aliased
        // argument is null.
        return new Issue(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Issue rename(Name name) {
        return new Issue(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public Issue rename(Table<?> name) {
        return new Issue(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row5 type methods
    // -------------------------------------------------------------------------
    @Override
    public Row5<Long, String, Long, Long, String> fieldsRow() {
        // The five types follow field order: ISSUE_ID, REMOTE_ISSUE_ID, ISSUE_LIST_ID,
        // BUGTRACKER_ID, ADDITIONAL_DATA.
        return (Row5) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function5<? super Long, ? super String, ? super Long, ? super Long, ? super String, ? extends U> from) {
        // The function receives the five values in fieldsRow order, e.g. (id, remoteId, listId,
        // bugtrackerId, additionalData).
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function5<? super Long, ? super String, ? super Long, ? super Long, ? super String, ? extends U> from) {
        // Same mapping, with the target class supplied for the converted field's type.
        return convertFrom(toType, Records.mapping(from));
    }
}

/*
 * Maps the PUBLIC.INFO_LIST table for jOOQ, so that queries can refer to its eight columns with
 * Java types. The shared INFO_LIST instance is the base reference. as() builds aliased copies that
 * point back to the reference they came from, while rename() builds new unaliased references under
 * another name. Schema, index, identity and key lookups return constants held in Public, Indexes
 * and Keys. fieldsRow and the two mapping methods expose the columns in declaration order as a
 * typed eight-value row.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function8;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row8;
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
import org.bravibex.tm.jooq.domain.tables.records.InfoListRecord;

/**
 * The suppression covers the raw Row8 cast in fieldsRow and the unchecked Identity cast in
 * getIdentity.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class InfoList extends TableImpl<InfoListRecord> {

    // TableImpl objects are serializable, so a fixed version id is declared.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.INFO_LIST</code>
     */
    public static final InfoList INFO_LIST = new InfoList();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<InfoListRecord> getRecordType() {
        // jOOQ uses this class to build record objects for rows read from this table.
        return InfoListRecord.class;
    }

    /**
     * the ID
     */
    public final TableField<InfoListRecord, Long> INFO_LIST_ID = createField(DSL.name("INFO_LIST_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false).identity(true), this, "the ID");

    /**
     * the label for this list. Would noly be displayed in the administration page as the name  actually displayed to regular uses would depend on the role of that list on a given projet (criticality, nature etc)
     */
    public final TableField<InfoListRecord, String> LABEL = createField(DSL.name("LABEL"), org.jooq.impl.SQLDataType.VARCHAR(100), this, "the label for this list. Would noly be displayed in the administration page as the name  actually displayed to regular uses would depend on the role of that list on a given projet (criticality, nature etc)");

    /**
     * a description for that list
     */
    public final TableField<InfoListRecord, String> DESCRIPTION = createField(DSL.name("DESCRIPTION"), org.jooq.impl.SQLDataType.CLOB, this, "a description for that list");

    /**
     * a code that helps identifying that list
     */
    public final TableField<InfoListRecord, String> CODE = createField(DSL.name("CODE"), org.jooq.impl.SQLDataType.VARCHAR(30).nullable(false), this, "a code that helps identifying that list");

    // CREATED_BY is required and holds up to 100 characters; its column comment is empty.
    public final TableField<InfoListRecord, String> CREATED_BY = createField(DSL.name("CREATED_BY"), org.jooq.impl.SQLDataType.VARCHAR(100).nullable(false), this, "");

    /**
     * the time at when that list was created
     */
    public final TableField<InfoListRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"), org.jooq.impl.SQLDataType.TIMESTAMP(6).nullable(false), this, "the time at when that list was created");

    // Unlike CREATED_BY, LAST_MODIFIED_BY may be null.
    public final TableField<InfoListRecord, String> LAST_MODIFIED_BY = createField(DSL.name("LAST_MODIFIED_BY"), org.jooq.impl.SQLDataType.VARCHAR(100), this, "");

    /**
     * Time when the list was touched last
     */
    public final TableField<InfoListRecord, Timestamp> LAST_MODIFIED_ON = createField(DSL.name("LAST_MODIFIED_ON"), org.jooq.impl.SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", org.jooq.impl.SQLDataType.TIMESTAMP)), this, "Time when the list was touched last");

    // Passes null parameters because this is a plain table that takes no arguments.
    private InfoList(Name alias, Table<InfoListRecord> aliased) {
        this(alias, aliased, null);
    }

    // The schema argument is null here; getSchema supplies PUBLIC instead. The table comment is
    // empty.
    private InfoList(Name alias, Table<InfoListRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, (Field<?>[]) parameters, DSL.comment(""), org.jooq.TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.INFO_LIST</code> table reference
     */
    public InfoList(String alias) {
        // Aliases the shared INFO_LIST instance, so that new InfoList("l") still points at
        // INFO_LIST, referred to as l in SQL.
        this(DSL.name(alias), INFO_LIST);
    }

    /**
     * Create an aliased <code>PUBLIC.INFO_LIST</code> table reference
     */
    public InfoList(Name alias) {
        // Like the String form, but the Name keeps whatever quoting and qualification the caller
        // built.
        this(alias, INFO_LIST);
    }

    /**
     * Create a <code>PUBLIC.INFO_LIST</code> table reference
     */
    public InfoList() {
        // A null aliased table marks this as the base table itself rather than an alias.
        this(DSL.name("INFO_LIST"), null);
    }

    // Builds a path from a child table along a foreign key to INFO_LIST, as
    // InfoListItem.infoList() does with FK_INFO_ITEM_LIST.
    public <O extends org.jooq.Record> InfoList(Table<O> child, ForeignKey<O, InfoListRecord> key) {
        super(child, key, INFO_LIST);
    }

    @Override
    public Schema getSchema() {
        // Aliased references report no schema so the alias is not schema-qualified; the base table
        // reports PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Returns the two index constants for this table in a new list on each call.
        return Arrays.<Index>asList(Indexes.IDX_INFO_LIST_CODE, Indexes.IDX_INFO_LIST_LABEL);
    }

    @Override
    public Identity<InfoListRecord, Long> getIdentity() {
        // Narrows the inherited identity to Long, matching INFO_LIST_ID, the only column marked
        // identity(true).
        return (Identity<InfoListRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<InfoListRecord> getPrimaryKey() {
        // Primary key constant from Keys.
        return Keys.PK_INFO_LIST;
    }

    @Override
    public List<UniqueKey<InfoListRecord>> getUniqueKeys() {
        // Returns the two unique keys CONSTRAINT_F1 and CONSTRAINT_F14, listed apart from the
        // primary key.
        return Arrays.<UniqueKey<InfoListRecord>>asList(Keys.CONSTRAINT_F1, Keys.CONSTRAINT_F14);
    }

    @Override
    public InfoList as(String alias) {
        // Passes this reference, not INFO_LIST, as the aliased table, so aliasing an alias wraps
        // the current reference.
        return new InfoList(DSL.name(alias), this);
    }

    @Override
    public InfoList as(Name alias) {
        return new InfoList(alias, this);
    }

    @Override
    public InfoList as(Table<?> alias) {
        // Only the qualified name of the given table is taken as the alias; its columns are
        // ignored.
        return new InfoList(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public InfoList rename(String name) {
        // A null aliased table makes the result a base table under the new name with the same
        // columns, not an alias of this one.
        return new InfoList(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public InfoList rename(Name name) {
        return new InfoList(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public InfoList rename(Table<?> name) {
        return new InfoList(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row8 type methods
    // -------------------------------------------------------------------------
    @Override
    public Row8<Long, String, String, String, String, Timestamp, String, Timestamp> fieldsRow() {
        // The raw cast is needed because the inherited row is untyped. The eight types follow
        // field order: INFO_LIST_ID, LABEL, DESCRIPTION, CODE, CREATED_BY, CREATED_ON,
        // LAST_MODIFIED_BY, LAST_MODIFIED_ON.
        return (Row8) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function8<? super Long, ? super String, ? super String, ? super String, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? extends U> from) {
        // Records.mapping spreads each record's eight values into the function in fieldsRow order,
        // so the lambda receives (id, label, description, code, createdBy, createdOn,
        // lastModifiedBy, lastModifiedOn).
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function8<? super Long, ? super String, ? super String, ? super String, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? extends U> from) {
        // Same as the one-argument form, but also gives the target class so the converted field
        // carries that type.
        return convertFrom(toType, Records.mapping(from));
    }
}

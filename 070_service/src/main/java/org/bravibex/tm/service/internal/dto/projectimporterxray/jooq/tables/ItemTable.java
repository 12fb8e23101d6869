/*
 * Describes, for jOOQ, the per-import staging table of items and turns one ItemXrayDto into a row
 * for it. The public constructor names the table after the import id. The field constants define
 * its eighteen columns. getFields and getValues return those columns and the matching values in
 * the same order, so a caller can pair them by index when inserting. The as and rename overrides
 * return ItemTable, so the column constants stay reachable on aliased or renamed copies, and
 * XrayStagingTables builds one per import next to the other staging tables.
 */
package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables;

import org.jooq.Field;
import org.jooq.Name;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.ItemXrayDto;

public class ItemTable extends TableImpl<org.jooq.Record>  {
    private static final long serialVersionUID = 1L;

    /**
     * The only column declared non-null, and marked as identity; getValues still fills it from the
     * DTO's id rather than leaving it out.
     */
    public final TableField<org.jooq.Record, Long> ID = createField(DSL.name("id"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");
    /**
     * Every column after ID is nullable with a NULL default. CLOB columns take text of any length,
     * while the VARCHAR ones cap at 255 or 64 characters.
     */
    public final TableField<org.jooq.Record, String> PROJECT = createField(DSL.name("project"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    public final TableField<org.jooq.Record, String> TITLE = createField(DSL.name("title"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    public final TableField<org.jooq.Record, String> LINK = createField(DSL.name("link"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    public final TableField<org.jooq.Record, String> DESCRIPTION = createField(DSL.name("description"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    public final TableField<org.jooq.Record, String> KEY = createField(DSL.name("key"), SQLDataType.VARCHAR(255).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
    public final TableField<org.jooq.Record, String> SUMMARY = createField(DSL.name("summary"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    /**
     * Holds the summary after XrayField.truncateToStagedLength, so it fits in 255 characters,
     * while SUMMARY keeps the full text as a CLOB.
     */
    public final TableField<org.jooq.Record, String> SUMMARY_KEY = createField(DSL.name("summary_key"), SQLDataType.VARCHAR(255).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
    public final TableField<org.jooq.Record, String> TYPE = createField(DSL.name("type"), SQLDataType.VARCHAR(255).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
    /**
     * Receives the name() of the DTO's normalized type and allows at most 64 characters.
     */
    public final TableField<org.jooq.Record, String> NORMALIZED_TYPE = createField(DSL.name("normalized_type"), SQLDataType.VARCHAR(64).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
    public final TableField <org.jooq.Record, String> PRIORITY = createField(DSL.name("priority"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    public final TableField<org.jooq.Record, String> STATUS = createField(DSL.name("status"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    public final TableField <org.jooq.Record, String> CREATED = createField(DSL.name("created"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    public final TableField <org.jooq.Record, String> REPORTER = createField(DSL.name("reporter"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    public final TableField <org.jooq.Record, String> LABEL = createField(DSL.name("label"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    public final TableField <org.jooq.Record, String> PIVOT_ID = createField(DSL.name("pivot_id"), SQLDataType.VARCHAR(64).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
    /**
     * Filled from the DTO's getParentId, not from a method with a matching name.
     */
    public final TableField <org.jooq.Record, String> PARENT_PIVOT_ID = createField(DSL.name("parent_pivot_id"), SQLDataType.VARCHAR(64).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
    public final TableField <org.jooq.Record, String> REPOSITORY_PATH = createField(DSL.name("repository_path"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");

    /**
     * Alias constructor: aliased is the table being aliased, or null when the instance stands for
     * the real table itself.
     */
    private ItemTable(Name alias, Table<org.jooq.Record> aliased) {
        this(alias, aliased, null);
    }

    /**
     * The null schema leaves the table name unqualified; the comment is empty and the options are
     * those of a plain table.
     */
    private ItemTable(Name alias, Table<org.jooq.Record> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Import id 42 gives the table name STG_ITEM42, so each import works in its own staging table.
     */
    public ItemTable(long importId) {
        this(DSL.name("STG_ITEM" + importId), null);
    }

    @Override
    public UniqueKey<org.jooq.Record> getPrimaryKey() {
        // Builds a new key named PK_STG_ITEM over ID on every call; the final true marks it as
        // enforced.
        return Internal.createUniqueKey(this, DSL.name("PK_STG_ITEM"), new TableField[] { ID }, true);
    }

    @Override
    public ItemTable as(String alias) {
        // The alias keeps a reference to this table, so SQL renders the real table name followed
        // by the alias.
        return new ItemTable(DSL.name(alias), this);
    }

    @Override
    public ItemTable as(Name alias) {
        return new ItemTable(alias, this);
    }

    @Override
    public ItemTable as(Table<?> alias) {
        return new ItemTable(alias.getQualifiedName(), this);
    }

    @Override
    public ItemTable rename(String name) {
        // Unlike as, rename passes no aliased table, which gives an independent definition with
        // the same columns under the new name.
        return new ItemTable(DSL.name(name), null);
    }

    @Override
    public ItemTable rename(Name name) {
        return new ItemTable(name, null);
    }

    @Override
    public ItemTable rename(Table<?> name) {
        return new ItemTable(name.getQualifiedName(), null);
    }

    public Field<?>[] getFields() {
        // The order here must match getValues entry for entry. Adding or moving a column in only
        // one of the two arrays would put values into the wrong columns.
        return new Field[] { ID, PROJECT, TITLE, LINK, DESCRIPTION, KEY, SUMMARY, SUMMARY_KEY, TYPE, NORMALIZED_TYPE, PRIORITY, STATUS, CREATED, REPORTER, LABEL, PIVOT_ID, PARENT_PIVOT_ID, REPOSITORY_PATH};
    }

    public Object[] getValues(ItemXrayDto itemXrayDto) {
        // Summary goes in twice, once whole for SUMMARY and once truncated for SUMMARY_KEY, and
        // the type is truncated as well. A null normalized type throws NullPointerException at the
        // name() call before any row is built.
        return new Object[] { itemXrayDto.getId(),
            itemXrayDto.getProject(),
            itemXrayDto.getTitle(),
            itemXrayDto.getLink(),
            itemXrayDto.getDescription(),
            itemXrayDto.getKey(),
            itemXrayDto.getSummary(),
            XrayField.truncateToStagedLength(itemXrayDto.getSummary()),
            XrayField.truncateToStagedLength(itemXrayDto.getType()),
            itemXrayDto.getNormalizedType().name(),
            itemXrayDto.getPriority(),
            itemXrayDto.getStatus(),
            itemXrayDto.getCreated(),
            itemXrayDto.getReporter(),
            itemXrayDto.getLabel(),
            itemXrayDto.getPivotId(),
            itemXrayDto.getParentId(),
            itemXrayDto.getRepositoryPath()
        };
    }

}

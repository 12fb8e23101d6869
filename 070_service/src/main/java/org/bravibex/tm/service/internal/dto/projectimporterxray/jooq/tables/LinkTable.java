/*
 * Describes, for jOOQ, the per-import staging table of links and turns one LinkXrayDto into a
 * matching row. The table is named STG_LINK followed by the import id. getFields and getValues
 * return its six columns and their values in the same order, so they pair by position. The as and
 * rename overrides return LinkTable, so the column constants stay usable on copies.
 */
package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables;

import java.util.Objects;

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
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.LinkXrayDto;

public class LinkTable extends TableImpl<org.jooq.Record> {

    private static final long serialVersionUID = 1L;

    /**
     * Column names here are upper case, while ItemTable declares its names in lower case.
     */
    public final TableField<org.jooq.Record, Long> ID = createField(DSL.name("ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");
    public final TableField<org.jooq.Record, Long> SOURCE_ITEM_ID = createField(DSL.name("SOURCE_ITEM_ID"), SQLDataType.BIGINT.defaultValue(DSL.field("NULL", SQLDataType.BIGINT)), this, "");
    /**
     * Holds the text form of the DTO's kind, at most 32 characters.
     */
    public final TableField<org.jooq.Record, String> KIND = createField(DSL.name("KIND"), SQLDataType.VARCHAR(32).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
    public final TableField<org.jooq.Record, String> TARGET_KEY = createField(DSL.name("TARGET_KEY"), SQLDataType.VARCHAR(255).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
    public final TableField<org.jooq.Record, String> NAME = createField(DSL.name("NAME"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    public final TableField<org.jooq.Record, String> RELATIONSHIP = createField(DSL.name("RELATIONSHIP"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");

    private LinkTable(Name alias, Table<org.jooq.Record> aliased) {
        this(alias, aliased, null);
    }

    private LinkTable(Name alias, Table<org.jooq.Record> aliased, Field<?>[] parameters) {
        // The null schema leaves the name unqualified; the comment and table options are left
        // empty or plain.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    public LinkTable(long importId) {
        // Import id 7 yields the table name STG_LINK7.
        this(DSL.name("STG_LINK" + importId), null);
    }


    @Override
    public UniqueKey<org.jooq.Record> getPrimaryKey() {
        // Builds a new enforced key named PK_STG_LINK over ID on every call.
        return Internal.createUniqueKey(this, DSL.name("PK_STG_LINK"), new TableField[] { ID }, true);
    }

    @Override
    public LinkTable as(String alias) {
        // The alias keeps a reference to this table, so queries render the real name with the
        // alias.
        return new LinkTable(DSL.name(alias), this);
    }

    @Override
    public LinkTable as(Name alias) {
        return new LinkTable(alias, this);
    }

    @Override
    public LinkTable as(Table<?> alias) {
        return new LinkTable(alias.getQualifiedName(), this);
    }

    @Override
    public LinkTable rename(String name) {
        // rename passes no aliased table, which gives a separate definition under the new name.
        return new LinkTable(DSL.name(name), null);
    }

    @Override
    public LinkTable rename(Name name) {
        return new LinkTable(name, null);
    }

    @Override
    public LinkTable rename(Table<?> name) {
        return new LinkTable(name.getQualifiedName(), null);
    }

    public Field<?>[] getFields() {
        // The order must stay in step with getValues, because the two arrays pair by index.
        return new Field[] { ID, SOURCE_ITEM_ID, KIND, TARGET_KEY, NAME, RELATIONSHIP};
    }

    public Object[] getValues(LinkXrayDto linkXrayDto) {
        // Objects.toString with a null default keeps a missing kind as SQL NULL instead of the
        // text "null". Any other kind is stored as its toString.
        return new Object[] {
            linkXrayDto.getId(),
            linkXrayDto.getSourceItemId(),
            Objects.toString(linkXrayDto.getKind(), null),
            linkXrayDto.getTargetKey(),
            linkXrayDto.getName(),
            linkXrayDto.getRelationship()
        };
    }

}

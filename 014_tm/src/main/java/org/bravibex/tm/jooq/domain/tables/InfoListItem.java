package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function9;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row9;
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
import org.bravibex.tm.jooq.domain.tables.records.InfoListItemRecord;

/**
 * Table descriptor for PUBLIC.INFO_LIST_ITEM, whose rows point to INFO_LIST through LIST_ID. The
 * nine fields' order fixes the types in fieldsRow and mapping.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class InfoListItem extends TableImpl<InfoListItemRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.INFO_LIST_ITEM</code>
     */
    public static final InfoListItem INFO_LIST_ITEM = new InfoListItem();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<InfoListItemRecord> getRecordType() {
        return InfoListItemRecord.class;
    }

    /**
     * an ID, what did you expect ?
     */
    public final TableField<InfoListItemRecord, Long> ITEM_ID = createField(DSL.name("ITEM_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false).identity(true), this, "an ID, what did you expect ?");

    /**
     * discriminator telling whether this item is user-made or builtin in the app. Pick one of 'USR' or 'SYS'
     */
    public final TableField<InfoListItemRecord, String> ITEM_TYPE = createField(DSL.name("ITEM_TYPE"), org.jooq.impl.SQLDataType.VARCHAR(3).nullable(false), this, "discriminator telling whether this item is user-made or builtin in the app. Pick one of 'USR' or 'SYS'");

    /**
     * foreign key to the list this item belongs to. Allows 'NULL' for Hibernate to work.
     */
    public final TableField<InfoListItemRecord, Long> LIST_ID = createField(DSL.name("LIST_ID"), org.jooq.impl.SQLDataType.BIGINT, this, "foreign key to the list this item belongs to. Allows 'NULL' for Hibernate to work.");

    /**
     * the position of that item in the list. Allows 'NULL' for Hibernate to work.
     */
    public final TableField<InfoListItemRecord, Integer> ITEM_INDEX = createField(DSL.name("ITEM_INDEX"), org.jooq.impl.SQLDataType.INTEGER, this, "the position of that item in the list. Allows 'NULL' for Hibernate to work.");

    /**
     * a label to be displayed. If the item is builtin this label will be a i18n key, else the label will be displayed verbatim
     */
    public final TableField<InfoListItemRecord, String> LABEL = createField(DSL.name("LABEL"), org.jooq.impl.SQLDataType.VARCHAR(100).nullable(false), this, "a label to be displayed. If the item is builtin this label will be a i18n key, else the label will be displayed verbatim");

    /**
     * a code that helps identifying that item
     */
    public final TableField<InfoListItemRecord, String> CODE = createField(DSL.name("CODE"), org.jooq.impl.SQLDataType.VARCHAR(30).nullable(false), this, "a code that helps identifying that item");

    /**
     * whether this item is the default item for         its list. Only one item per list should have it true
     */
    public final TableField<InfoListItemRecord, Boolean> IS_DEFAULT = createField(DSL.name("IS_DEFAULT"), org.jooq.impl.SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", org.jooq.impl.SQLDataType.BOOLEAN)), this, "whether this item is the default item for         its list. Only one item per list should have it true");

    /**
     * the identifier of the icon to be displayed
     */
    public final TableField<InfoListItemRecord, String> ICON_NAME = createField(DSL.name("ICON_NAME"), org.jooq.impl.SQLDataType.VARCHAR(100), this, "the identifier of the icon to be displayed");

    // Optional column with no description, holding at most 7 characters.
    public final TableField<InfoListItemRecord, String> COLOUR = createField(DSL.name("COLOUR"), org.jooq.impl.SQLDataType.VARCHAR(7), this, "");

    // Delegates with null parameters, since this table takes none.
    private InfoListItem(Name alias, Table<InfoListItemRecord> aliased) {
        this(alias, aliased, null);
    }

    private InfoListItem(Name alias, Table<InfoListItemRecord> aliased, Field<?>[] parameters) {
        // Schema is passed as null here; getSchema supplies PUBLIC only for the unaliased form.
        super(alias, null, aliased, (Field<?>[]) parameters, DSL.comment(""), org.jooq.TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.INFO_LIST_ITEM</code> table reference
     */
    public InfoListItem(String alias) {
        this(DSL.name(alias), INFO_LIST_ITEM);
    }

    /**
     * Create an aliased <code>PUBLIC.INFO_LIST_ITEM</code> table reference
     */
    public InfoListItem(Name alias) {
        this(alias, INFO_LIST_ITEM);
    }

    /**
     * Create a <code>PUBLIC.INFO_LIST_ITEM</code> table reference
     */
    public InfoListItem() {
        // Base reference: a null aliased table marks it as the real table, not an alias.
        this(DSL.name("INFO_LIST_ITEM"), null);
    }

    // Path constructor: INFO_LIST_ITEM reached from a child table through the given foreign key.
    public <O extends org.jooq.Record> InfoListItem(Table<O> child, ForeignKey<O, InfoListItemRecord> key) {
        super(child, key, INFO_LIST_ITEM);
    }

    @Override
    public Schema getSchema() {
        // An aliased reference renders only its alias, so it reports no schema.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Index metadata only; it must match the indexes on the database table.
        return Arrays.<Index>asList(Indexes.IDX_INFO_LIST_ITEM_CODE);
    }

    @Override
    public Identity<InfoListItemRecord, Long> getIdentity() {
        // Narrows the inherited identity, backed by ITEM_ID, to its Long type.
        return (Identity<InfoListItemRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<InfoListItemRecord> getPrimaryKey() {
        return Keys.PK_INFO_LIST_ITEM;
    }

    @Override
    public List<UniqueKey<InfoListItemRecord>> getUniqueKeys() {
        // Unique key beyond the primary key.
        return Arrays.<UniqueKey<InfoListItemRecord>>asList(Keys.CONSTRAINT_2);
    }

    @Override
    public List<ForeignKey<InfoListItemRecord, ?>> getReferences() {
        // The only outgoing reference; infoList() builds its join path from this key.
        return Arrays.<ForeignKey<InfoListItemRecord, ?>>asList(Keys.FK_INFO_ITEM_LIST);
    }

    // Transient, so it is null after deserialization and infoList() builds it again.
    private transient InfoList _infoList;

    // Returns INFO_LIST reached through FK_INFO_ITEM_LIST. It is built on the first call and then
    // reused, so repeated calls on one instance give the same path table.
    public InfoList infoList() {
        if (_infoList == null)
            _infoList = new InfoList(this, Keys.FK_INFO_ITEM_LIST);

        return _infoList;
    }

    @Override
    public InfoListItem as(String alias) {
        // Wraps this instance, so the alias keeps a chain back to the base table.
        return new InfoListItem(DSL.name(alias), this);
    }

    @Override
    public InfoListItem as(Name alias) {
        return new InfoListItem(alias, this);
    }

    @Override
    public InfoListItem as(Table<?> alias) {
        return new InfoListItem(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public InfoListItem rename(String name) {
        // Null as the aliased table makes the result a base table under the new name, not an
        // alias.
        return new InfoListItem(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public InfoListItem rename(Name name) {
        return new InfoListItem(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public InfoListItem rename(Table<?> name) {
        return new InfoListItem(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row9 type methods
    // -------------------------------------------------------------------------
    @Override
    public Row9<Long, String, Long, Integer, String, String, Boolean, String, String> fieldsRow() {
        // Position order is ITEM_ID, ITEM_TYPE, LIST_ID, ITEM_INDEX, LABEL, CODE, IS_DEFAULT,
        // ICON_NAME, COLOUR; reordering the fields breaks this cast.
        return (Row9) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function9<? super Long, ? super String, ? super Long, ? super Integer, ? super String, ? super String, ? super Boolean, ? super String, ? super String, ? extends U> from) {
        // The function gets the nine column values in fieldsRow order; LIST_ID and ITEM_INDEX may
        // arrive as null.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function9<? super Long, ? super String, ? super Long, ? super Integer, ? super String, ? super String, ? super Boolean, ? super String, ? super String, ? extends U> from) {
        return convertFrom(toType, Records.mapping(from));
    }
}

/*
 * Holds one row of the INFO_LIST_ITEM table as a jOOQ updatable record with nine columns at
 * positions 0 to 8. The named getters and setters read and write these positions through the base
 * record's get and set. The Record9 accessors map position number n to index n-1 and delegate to
 * those named methods. The constructors bind the record to InfoListItem.INFO_LIST_ITEM so the
 * indices match that table's fields, and key() exposes the one-column Long key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record9;
import org.jooq.Row9;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.InfoListItem;

/**
 * The Record9 type arguments follow indices 0 to 8 in order: Long ITEM_ID, String ITEM_TYPE, Long
 * LIST_ID, Integer ITEM_INDEX, two Strings, Boolean IS_DEFAULT and two more Strings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class InfoListItemRecord extends UpdatableRecordImpl<InfoListItemRecord> implements Record9<Long, String, Long, Integer, String, String, Boolean, String, String> {

    // A fixed serialization id; changing it breaks deserialization of instances serialized under
    // the old value.
    private static final long serialVersionUID = 941287266;

    /**
     * Setter for <code>INFO_LIST_ITEM.ITEM_ID</code>.
     */
    public void setItemId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>INFO_LIST_ITEM.ITEM_ID</code>.
     */
    public Long getItemId() {
        return (Long) get(0);
    }

    /**
     * Setter for <code>INFO_LIST_ITEM.ITEM_TYPE</code>.
     */
    public void setItemType(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>INFO_LIST_ITEM.ITEM_TYPE</code>.
     */
    public String getItemType() {
        return (String) get(1);
    }

    /**
     * Setter for <code>INFO_LIST_ITEM.LIST_ID</code>.
     */
    public void setListId(Long value) {
        set(2, value);
    }

    /**
     * Getter for <code>INFO_LIST_ITEM.LIST_ID</code>.
     */
    public Long getListId() {
        return (Long) get(2);
    }

    /**
     * Setter for <code>INFO_LIST_ITEM.ITEM_INDEX</code>.
     */
    public void setItemIndex(Integer value) {
        set(3, value);
    }

    /**
     * Getter for <code>INFO_LIST_ITEM.ITEM_INDEX</code>.
     */
    public Integer getItemIndex() {
        // Index 3 holds an Integer, the only Integer column in this record; it is returned boxed
        // and may be null, so unboxing it directly can throw NullPointerException.
        return (Integer) get(3);
    }

    /**
     * Setter for <code>INFO_LIST_ITEM.LABEL</code>.
     */
    public void setLabel(String value) {
        set(4, value);
    }

    /**
     * Getter for <code>INFO_LIST_ITEM.LABEL</code>.
     */
    public String getLabel() {
        return (String) get(4);
    }

    /**
     * Setter for <code>INFO_LIST_ITEM.CODE</code>.
     */
    public void setCode(String value) {
        set(5, value);
    }

    /**
     * Getter for <code>INFO_LIST_ITEM.CODE</code>.
     */
    public String getCode() {
        return (String) get(5);
    }

    /**
     * Setter for <code>INFO_LIST_ITEM.IS_DEFAULT</code>.
     */
    public void setIsDefault(Boolean value) {
        set(6, value);
    }

    /**
     * Getter for <code>INFO_LIST_ITEM.IS_DEFAULT</code>.
     */
    public Boolean getIsDefault() {
        // Index 6 holds a Boolean object, so the result may be null as well as true or false; an
        // if on the unboxed value throws when it is null.
        return (Boolean) get(6);
    }

    /**
     * Setter for <code>INFO_LIST_ITEM.ICON_NAME</code>.
     */
    public void setIconName(String value) {
        set(7, value);
    }

    /**
     * Getter for <code>INFO_LIST_ITEM.ICON_NAME</code>.
     */
    public String getIconName() {
        return (String) get(7);
    }

    /**
     * Setter for <code>INFO_LIST_ITEM.COLOUR</code>.
     */
    public void setColour(String value) {
        set(8, value);
    }

    /**
     * Getter for <code>INFO_LIST_ITEM.COLOUR</code>.
     */
    public String getColour() {
        return (String) get(8);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // Casts the base key to a one-column Record1<Long>, which holds under the Long type shown
        // for this record's key.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record9 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row9<Long, String, Long, Integer, String, String, Boolean, String, String> fieldsRow() {
        // Returns the nine column definitions in index order as a typed Row9, through a raw cast.
        return (Row9) super.fieldsRow();
    }

    @Override
    public Row9<Long, String, Long, Integer, String, String, Boolean, String, String> valuesRow() {
        // Same column order as fieldsRow, but carrying this record's current values.
        return (Row9) super.valuesRow();
    }

    public Field<Long> field1() {
        // fieldN returns the column constant for index n-1. For example, field4 is ITEM_INDEX at
        // index 3, and field7 is IS_DEFAULT at index 6.
        return InfoListItem.INFO_LIST_ITEM.ITEM_ID;
    }

    public Field<String> field2() {
        return InfoListItem.INFO_LIST_ITEM.ITEM_TYPE;
    }

    public Field<Long> field3() {
        return InfoListItem.INFO_LIST_ITEM.LIST_ID;
    }

    public Field<Integer> field4() {
        return InfoListItem.INFO_LIST_ITEM.ITEM_INDEX;
    }

    public Field<String> field5() {
        return InfoListItem.INFO_LIST_ITEM.LABEL;
    }

    public Field<String> field6() {
        return InfoListItem.INFO_LIST_ITEM.CODE;
    }

    public Field<Boolean> field7() {
        return InfoListItem.INFO_LIST_ITEM.IS_DEFAULT;
    }

    public Field<String> field8() {
        return InfoListItem.INFO_LIST_ITEM.ICON_NAME;
    }

    public Field<String> field9() {
        return InfoListItem.INFO_LIST_ITEM.COLOUR;
    }

    @Override
    public Long component1() {
        // componentN and valueN both forward to the same named getter. For example, component7 and
        // value7 each return getIsDefault, which reads index 6.
        return getItemId();
    }

    @Override
    public String component2() {
        return getItemType();
    }

    @Override
    public Long component3() {
        return getListId();
    }

    @Override
    public Integer component4() {
        return getItemIndex();
    }

    @Override
    public String component5() {
        return getLabel();
    }

    @Override
    public String component6() {
        return getCode();
    }

    @Override
    public Boolean component7() {
        return getIsDefault();
    }

    @Override
    public String component8() {
        return getIconName();
    }

    @Override
    public String component9() {
        return getColour();
    }

    @Override
    public Long value1() {
        return getItemId();
    }

    @Override
    public String value2() {
        return getItemType();
    }

    @Override
    public Long value3() {
        return getListId();
    }

    @Override
    public Integer value4() {
        return getItemIndex();
    }

    @Override
    public String value5() {
        return getLabel();
    }

    @Override
    public String value6() {
        return getCode();
    }

    @Override
    public Boolean value7() {
        return getIsDefault();
    }

    @Override
    public String value8() {
        return getIconName();
    }

    @Override
    public String value9() {
        return getColour();
    }

    @Override
    public InfoListItemRecord value1(Long value) {
        setItemId(value);
        // Returning the record itself allows chained calls such as rec.value3(2L).value4(0), which
        // set LIST_ID at index 2 and ITEM_INDEX at index 3.
        return this;
    }

    @Override
    public InfoListItemRecord value2(String value) {
        setItemType(value);
        return this;
    }

    @Override
    public InfoListItemRecord value3(Long value) {
        setListId(value);
        return this;
    }

    @Override
    public InfoListItemRecord value4(Integer value) {
        setItemIndex(value);
        return this;
    }

    @Override
    public InfoListItemRecord value5(String value) {
        setLabel(value);
        return this;
    }

    @Override
    public InfoListItemRecord value6(String value) {
        setCode(value);
        return this;
    }

    @Override
    public InfoListItemRecord value7(Boolean value) {
        setIsDefault(value);
        return this;
    }

    @Override
    public InfoListItemRecord value8(String value) {
        setIconName(value);
        return this;
    }

    @Override
    public InfoListItemRecord value9(String value) {
        setColour(value);
        return this;
    }

    @Override
    public InfoListItemRecord values(Long value1, String value2, Long value3, Integer value4, String value5, String value6, Boolean value7, String value8, String value9) {
        // All nine values are written in order, with nulls included, so this replaces every column
        // rather than merging with existing values.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        value5(value5);
        value6(value6);
        value7(value7);
        value8(value8);
        value9(value9);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached InfoListItemRecord
     */
    public InfoListItemRecord() {
        // The table binding supplies the nine fields; each starts null until it is set.
        super(InfoListItem.INFO_LIST_ITEM);
    }

    /**
     * Create a detached, initialised InfoListItemRecord
     */
    public InfoListItemRecord(Long itemId, String itemType, Long listId, Integer itemIndex, String label, String code, Boolean isDefault, String iconName, String colour) {
        // Arguments are written by index, not by setter name, so their order must match indices 0
        // to 8. For example, isDefault, the seventh argument, goes to index 6.
        super(InfoListItem.INFO_LIST_ITEM);

        set(0, itemId);
        set(1, itemType);
        set(2, listId);
        set(3, itemIndex);
        set(4, label);
        set(5, code);
        set(6, isDefault);
        set(7, iconName);
        set(8, colour);
    }
}

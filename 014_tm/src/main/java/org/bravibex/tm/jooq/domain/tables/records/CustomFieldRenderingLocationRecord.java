/*
 * A jOOQ record holding one row of CUSTOM_FIELD_RENDERING_LOCATION, with CFB_ID at index 0 and
 * RENDERING_LOCATION at index 1. Each typed getter and setter reads or writes that fixed index
 * through TableRecordImpl.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomFieldRenderingLocation;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class CustomFieldRenderingLocationRecord extends TableRecordImpl<CustomFieldRenderingLocationRecord> {

    private static final long serialVersionUID = 1;

    /**
     * Setter for <code>CUSTOM_FIELD_RENDERING_LOCATION.CFB_ID</code>.
     */
    public void setCfbId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>CUSTOM_FIELD_RENDERING_LOCATION.CFB_ID</code>.
     */
    public Long getCfbId() {
        // The cast is only valid while index 0 of the table's field list is the Long CFB_ID
        // column. Reordering the table's fields would break it at runtime.
        return (Long) get(0);
    }

    /**
     * Setter for
     * <code>CUSTOM_FIELD_RENDERING_LOCATION.RENDERING_LOCATION</code>.
     */
    public void setRenderingLocation(String value) {
        set(1, value);
    }

    /**
     * Getter for
     * <code>CUSTOM_FIELD_RENDERING_LOCATION.RENDERING_LOCATION</code>.
     */
    public String getRenderingLocation() {
        return (String) get(1);
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached CustomFieldRenderingLocationRecord
     */
    public CustomFieldRenderingLocationRecord() {
        // The record starts unattached to any configuration, with both values null and unchanged.
        super(CustomFieldRenderingLocation.CUSTOM_FIELD_RENDERING_LOCATION);
    }

    /**
     * Create a detached, initialised CustomFieldRenderingLocationRecord
     */
    public CustomFieldRenderingLocationRecord(Long cfbId, String renderingLocation) {
        super(CustomFieldRenderingLocation.CUSTOM_FIELD_RENDERING_LOCATION);

        setCfbId(cfbId);
        setRenderingLocation(renderingLocation);
        // Both setters have just flagged their fields as changed. This clears the flag on any null
        // value in a non-nullable column, so a null argument is left out of an insert.
        resetChangedOnNotNull();
    }
}

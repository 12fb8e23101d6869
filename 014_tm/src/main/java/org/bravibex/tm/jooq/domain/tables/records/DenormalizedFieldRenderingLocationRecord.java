/*
 * A jOOQ record holding one row of DENORMALIZED_FIELD_RENDERING_LOCATION, with DFV_ID at index 0
 * and RENDERING_LOCATION at index 1. Each accessor works by position, so the index in every getter
 * and setter must match the field order of the table.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.DenormalizedFieldRenderingLocation;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class DenormalizedFieldRenderingLocationRecord extends TableRecordImpl<DenormalizedFieldRenderingLocationRecord> {

    private static final long serialVersionUID = 1;

    /**
     * Setter for
     * <code>DENORMALIZED_FIELD_RENDERING_LOCATION.DFV_ID</code>.
     */
    public void setDfvId(Long value) {
        set(0, value);
    }

    /**
     * Getter for
     * <code>DENORMALIZED_FIELD_RENDERING_LOCATION.DFV_ID</code>.
     */
    public Long getDfvId() {
        // The cast assumes index 0 is the Long DFV_ID column. If the positions were swapped, this
        // line would throw ClassCastException.
        return (Long) get(0);
    }

    /**
     * Setter for
     * <code>DENORMALIZED_FIELD_RENDERING_LOCATION.RENDERING_LOCATION</code>.
     */
    public void setRenderingLocation(String value) {
        set(1, value);
    }

    /**
     * Getter for
     * <code>DENORMALIZED_FIELD_RENDERING_LOCATION.RENDERING_LOCATION</code>.
     */
    public String getRenderingLocation() {
        return (String) get(1);
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached DenormalizedFieldRenderingLocationRecord
     */
    public DenormalizedFieldRenderingLocationRecord() {
        // The record belongs to the DENORMALIZED_FIELD_RENDERING_LOCATION table. It has no
        // configuration yet and no values set.
        super(DenormalizedFieldRenderingLocation.DENORMALIZED_FIELD_RENDERING_LOCATION);
    }

    /**
     * Create a detached, initialised DenormalizedFieldRenderingLocationRecord
     */
    public DenormalizedFieldRenderingLocationRecord(Long dfvId, String renderingLocation) {
        super(DenormalizedFieldRenderingLocation.DENORMALIZED_FIELD_RENDERING_LOCATION);

        setDfvId(dfvId);
        setRenderingLocation(renderingLocation);
        // After the two setters mark both fields changed, this unmarks any null value whose column
        // disallows null. For example, passing null for dfvId leaves DFV_ID out of an insert.
        resetChangedOnNotNull();
    }
}

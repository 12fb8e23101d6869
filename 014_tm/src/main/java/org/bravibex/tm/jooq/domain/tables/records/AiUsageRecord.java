/*
 * Holds one AI_USAGE row for jOOQ as an updatable record keyed by its id. Values are read and
 * written by position, index 0 for the id and 1 for the usage text, matching the column order in
 * the table definition.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AiUsage;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class AiUsageRecord extends UpdatableRecordImpl<AiUsageRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>PUBLIC.AI_USAGE.AI_USAGE_ID</code>.
     */
    public void setAiUsageId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>PUBLIC.AI_USAGE.AI_USAGE_ID</code>.
     */
    public Long getAiUsageId() {
        // Index 0 is the AI_USAGE_ID column, so this cast holds only while that column stays first
        // in the table definition.
        return (Long) get(0);
    }

    /**
     * Setter for <code>PUBLIC.AI_USAGE.USAGE</code>.
     */
    public void setUsage(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>PUBLIC.AI_USAGE.USAGE</code>.
     */
    public String getUsage() {
        return (String) get(1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Record1<Long> key() {
        // Narrowed to a one-value record holding the Long id, the single-column key this cast
        // assumes.
        return (Record1) super.key();
    }

    /**
     * Create a detached AiUsageRecord
     */
    public AiUsageRecord() {
        super(AiUsage.AI_USAGE);
    }

    /**
     * Create a detached, initialised AiUsageRecord
     */
    public AiUsageRecord(Long aiUsageId, String usage) {
        super(AiUsage.AI_USAGE);

        setAiUsageId(aiUsageId);
        setUsage(usage);
        resetChangedOnNotNull();
    }
}

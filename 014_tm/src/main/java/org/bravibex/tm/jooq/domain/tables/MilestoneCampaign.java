/*
 * Describes the MILESTONE_CAMPAIGN link table to jOOQ, with two non-null BIGINT columns,
 * MILESTONE_ID and CAMPAIGN_ID, each commented as a foreign key to its own table. A static
 * instance serves ordinary queries. The alias constructors, as() and rename() produce instances
 * that differ only in name and in what they wrap, and getSchema uses that to decide whether to
 * qualify with PUBLIC. getReferences gives both foreign keys from Keys, and milestone() and
 * campaign() lazily build join paths along them. fieldsRow and mapping present rows as two Longs.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row2;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.MilestoneCampaignRecord;

public class MilestoneCampaign extends TableImpl<MilestoneCampaignRecord> {

    /**
     * Serial version; the transient path fields are excluded from serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>MILESTONE_CAMPAIGN</code>
     */
    public static final MilestoneCampaign MILESTONE_CAMPAIGN = new MilestoneCampaign();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<MilestoneCampaignRecord> getRecordType() {
        return MilestoneCampaignRecord.class;
    }

    /**
     * The column <code>MILESTONE_CAMPAIGN.MILESTONE_ID</code>. foreign key to
     * table MILESTONE
     */
    public final TableField<MilestoneCampaignRecord, Long> MILESTONE_ID = createField(DSL.name("MILESTONE_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to table MILESTONE");

    /**
     * The column <code>MILESTONE_CAMPAIGN.CAMPAIGN_ID</code>. foreign key to
     * table CAMPAIGN
     */
    public final TableField<MilestoneCampaignRecord, Long> CAMPAIGN_ID = createField(DSL.name("CAMPAIGN_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to table CAMPAIGN");

    private MilestoneCampaign(Name alias, Table<MilestoneCampaignRecord> aliased) {
        // Passes a null parameter array; all constructors except the path one end here.
        this(alias, aliased, null);
    }

    private MilestoneCampaign(Name alias, Table<MilestoneCampaignRecord> aliased, Field<?>[] parameters) {
        // Schema is left null and resolved later by getSchema, and the empty comment means no
        // table description.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>MILESTONE_CAMPAIGN</code> table reference
     */
    public MilestoneCampaign(String alias) {
        // Always aliases the static MILESTONE_CAMPAIGN table, whatever instance the caller holds.
        this(DSL.name(alias), MILESTONE_CAMPAIGN);
    }

    /**
     * Create an aliased <code>MILESTONE_CAMPAIGN</code> table reference
     */
    public MilestoneCampaign(Name alias) {
        this(alias, MILESTONE_CAMPAIGN);
    }

    /**
     * Create a <code>MILESTONE_CAMPAIGN</code> table reference
     */
    public MilestoneCampaign() {
        // The base, unaliased table under its own name, which the static field uses.
        this(DSL.name("MILESTONE_CAMPAIGN"), null);
    }

    public <O extends org.jooq.Record> MilestoneCampaign(Table<O> child, ForeignKey<O, MilestoneCampaignRecord> key) {
        // Path form: this table joined from child along key, as campaign() and milestone() do for
        // the tables they build.
        super(child, key, MILESTONE_CAMPAIGN);
    }

    @Override
    public Schema getSchema() {
        // Aliased instances carry no schema and print as the alias alone, while the base table and
        // renamed tables are qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<ForeignKey<MilestoneCampaignRecord, ?>> getReferences() {
        // The milestone key comes first and the campaign key second. Both are defined in Keys.
        return Arrays.asList(Keys.MILESTONE_CAMP_MILESTONE, Keys.MILESTONE_CAMP_CAMP);
    }

    /**
     * Lazily filled per instance and transient, so deserialized instances rebuild them on first
     * use.
     */
    private transient Milestone _milestone;
    private transient Campaign _campaign;

    public Milestone milestone() {
        // First call builds the path along the milestone key; later calls return the stored
        // object.
        if (_milestone == null)
            _milestone = new Milestone(this, Keys.MILESTONE_CAMP_MILESTONE);

        return _milestone;
    }

    public Campaign campaign() {
        // Same pattern as milestone(), following the campaign key.
        if (_campaign == null)
            _campaign = new Campaign(this, Keys.MILESTONE_CAMP_CAMP);

        return _campaign;
    }

    @Override
    public MilestoneCampaign as(String alias) {
        // Aliases this instance, not the static one, so chained aliases wrap each other.
        return new MilestoneCampaign(DSL.name(alias), this);
    }

    @Override
    public MilestoneCampaign as(Name alias) {
        return new MilestoneCampaign(alias, this);
    }

    @Override
    public MilestoneCampaign as(Table<?> alias) {
        // Only the given table's qualified name is used.
        return new MilestoneCampaign(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneCampaign rename(String name) {
        // With no aliased table the result is a new base table named name, not an alias, so it is
        // placed in PUBLIC.
        return new MilestoneCampaign(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneCampaign rename(Name name) {
        return new MilestoneCampaign(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneCampaign rename(Table<?> name) {
        return new MilestoneCampaign(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, Long> fieldsRow() {
        // Row of the two columns in order: MILESTONE_ID, then CAMPAIGN_ID.
        return (Row2) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
        // Records.mapping passes each record's two values to from. For example, (m, c) -> m * 1000
        // + c maps (4, 17) to 4017.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
        // Same, also telling jOOQ the target class toType.
        return convertFrom(toType, Records.mapping(from));
    }
}

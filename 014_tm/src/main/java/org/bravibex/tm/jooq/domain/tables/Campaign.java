package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function9;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row9;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CampaignRecord;

/**
 * Campaign table keyed by CLN_ID. Its only outgoing reference leads to the campaign library node.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Campaign extends TableImpl<CampaignRecord> {

    // Fixed serial version. The cached join path below is transient, so it is rebuilt on first use
    // after deserialization.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CAMPAIGN</code>
     */
    public static final Campaign CAMPAIGN = new Campaign();

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<CampaignRecord> getRecordType() {
        return CampaignRecord.class;
    }

    /**
     * The column <code>CAMPAIGN.CLN_ID</code>.
     */
    public final TableField<CampaignRecord, Long> CLN_ID = createField(DSL.name("CLN_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>CAMPAIGN.ACTUAL_END_AUTO</code>. Drapeau indiquant si l'utilisateur a choisit une determination automatique de la date de depart effective ou non.
     */
    public final TableField<CampaignRecord, Boolean> ACTUAL_END_AUTO = createField(DSL.name("ACTUAL_END_AUTO"), SQLDataType.BOOLEAN.nullable(false), this, "Drapeau indiquant si l'utilisateur a choisit une determination automatique de la date de depart effective ou non.");

    /**
     * The column <code>CAMPAIGN.ACTUAL_END_DATE</code>. Date de fin effective (reelle) de la campagne.
     */
    public final TableField<CampaignRecord, Timestamp> ACTUAL_END_DATE = createField(DSL.name("ACTUAL_END_DATE"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "Date de fin effective (reelle) de la campagne.");

    /**
     * The column <code>CAMPAIGN.ACTUAL_START_AUTO</code>. Drapeau indiquant si l'utilisateur a choisit une determination automatique de la date de fin effective ou non.
     */
    public final TableField<CampaignRecord, Boolean> ACTUAL_START_AUTO = createField(DSL.name("ACTUAL_START_AUTO"), SQLDataType.BOOLEAN.nullable(false), this, "Drapeau indiquant si l'utilisateur a choisit une determination automatique de la date de fin effective ou non.");

    /**
     * The column <code>CAMPAIGN.ACTUAL_START_DATE</code>. Date de depar effective (reelle) de la campagne.
     */
    public final TableField<CampaignRecord, Timestamp> ACTUAL_START_DATE = createField(DSL.name("ACTUAL_START_DATE"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "Date de depar effective (reelle) de la campagne.");

    /**
     * The column <code>CAMPAIGN.SCHEDULED_END_DATE</code>. Date planifiee de fin de la campagne.
     */
    public final TableField<CampaignRecord, Timestamp> SCHEDULED_END_DATE = createField(DSL.name("SCHEDULED_END_DATE"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "Date planifiee de fin de la campagne.");

    /**
     * The column <code>CAMPAIGN.SCHEDULED_START_DATE</code>. Date planifiee de debut de la campagne.
     */
    public final TableField<CampaignRecord, Timestamp> SCHEDULED_START_DATE = createField(DSL.name("SCHEDULED_START_DATE"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "Date planifiee de debut de la campagne.");

    /**
     * The column <code>CAMPAIGN.REFERENCE</code>. a reference lavel for a campaign
     */
    public final TableField<CampaignRecord, String> REFERENCE = createField(DSL.name("REFERENCE"), SQLDataType.VARCHAR(50).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "a reference lavel for a campaign");

    /**
     * The column <code>CAMPAIGN.CAMPAIGN_STATUS</code>.
     */
    public final TableField<CampaignRecord, String> CAMPAIGN_STATUS = createField(DSL.name("CAMPAIGN_STATUS"), SQLDataType.VARCHAR(30).nullable(false).defaultValue(DSL.field("'UNDEFINED'", SQLDataType.VARCHAR)), this, "");

    // Built lazily by campaignLibraryNode() and cached for this table instance.
    private transient CampaignLibraryNode _campaignLibraryNode;

    /**
     * Create an aliased <code>CAMPAIGN</code> table reference
     */
    public Campaign(String alias) {
        this(DSL.name(alias), CAMPAIGN);
    }

    /**
     * Create an aliased <code>CAMPAIGN</code> table reference
     */
    public Campaign(Name alias) {
        this(alias, CAMPAIGN);
    }

    /**
     * Create a <code>CAMPAIGN</code> table reference
     */
    public Campaign() {
        // Passes null as the aliased table because CAMPAIGN is still being assigned while this
        // constructor runs for it.
        this(DSL.name("CAMPAIGN"), null);
    }

    // Builds an implicit join path that starts at child and follows key to this table.
    public <O extends org.jooq.Record> Campaign(Table<O> child, ForeignKey<O, CampaignRecord> key) {
        super(child, key, CAMPAIGN);
    }

    private Campaign(Name alias, Table<CampaignRecord> aliased) {
        this(alias, aliased, null);
    }

    private Campaign(Name alias, Table<CampaignRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    @Override
    public Schema getSchema() {
        // Aliased references render without a schema; only the unaliased table is qualified with
        // PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public UniqueKey<CampaignRecord> getPrimaryKey() {
        return Keys.PK_CAMPAIGN;
    }

    @Override
    public List<ForeignKey<CampaignRecord, ?>> getReferences() {
        // Only one reference is declared, so campaignLibraryNode() is the only join path from this
        // table.
        return Arrays.asList(Keys.FK_CAMPAIGN_CL_NODE);
    }

    public CampaignLibraryNode campaignLibraryNode() {
        if (_campaignLibraryNode == null)
            _campaignLibraryNode = new CampaignLibraryNode(this, Keys.FK_CAMPAIGN_CL_NODE);

        return _campaignLibraryNode;
    }

    @Override
    public Campaign as(String alias) {
        // Keeps this table as the aliased target, so the alias exposes the same nine columns.
        return new Campaign(DSL.name(alias), this);
    }

    @Override
    public Campaign as(Name alias) {
        return new Campaign(alias, this);
    }

    @Override
    public Campaign as(Table<?> alias) {
        return new Campaign(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public Campaign rename(String name) {
        // Passes null as the aliased table, so the result is a differently named table, not an
        // alias of CAMPAIGN.
        return new Campaign(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Campaign rename(Name name) {
        return new Campaign(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public Campaign rename(Table<?> name) {
        return new Campaign(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row9 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row9<Long, Boolean, Timestamp, Boolean, Timestamp, Timestamp, Timestamp, String, String> fieldsRow() {
        // The cast holds only while these nine fields keep their declared order. End columns come
        // before start columns: CLN_ID, ACTUAL_END_AUTO, ACTUAL_END_DATE, ACTUAL_START_AUTO,
        // ACTUAL_START_DATE, SCHEDULED_END_DATE, SCHEDULED_START_DATE, REFERENCE, CAMPAIGN_STATUS.
        return (Row9) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function9<? super Long, ? super Boolean, ? super Timestamp, ? super Boolean, ? super Timestamp, ? super Timestamp, ? super Timestamp, ? super String, ? super String, ? extends U> from) {
        // Arguments arrive in the order above, so a lambda written start-first gets the dates
        // swapped without any compile error. The four dates may be null. REFERENCE is up to 50
        // characters and defaults to an empty string. CAMPAIGN_STATUS is declared not null and
        // defaults to 'UNDEFINED'.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function9<? super Long, ? super Boolean, ? super Timestamp, ? super Boolean, ? super Timestamp, ? super Timestamp, ? super Timestamp, ? super String, ? super String, ? extends U> from) {
        return convertFrom(toType, Records.mapping(from));
    }
}

/*
 * Describes CAMPAIGN_ITERATION to jOOQ: a link table of NOT NULL columns CAMPAIGN_ID, ITERATION_ID
 * and the integer ITERATION_ORDER. Two foreign keys lead to CAMPAIGN and ITERATION, and campaign()
 * and iteration() build and cache path tables along them, so a query can go from a link row to
 * either side. Unlike the other tables, it does not override getPrimaryKey(). as() makes aliases
 * that point back to the shared CAMPAIGN_ITERATION instance, rename() makes standalone copies, and
 * fieldsRow() and mapping() expose the three columns as a typed Row3.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row3;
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
import org.bravibex.tm.jooq.domain.tables.records.CampaignIterationRecord;

/**
 * The relation between a campaign and its iterations
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CampaignIteration extends TableImpl<CampaignIterationRecord> {

    // Versions the serialized form; the transient path caches below are left out of it.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CAMPAIGN_ITERATION</code>
     */
    public static final CampaignIteration CAMPAIGN_ITERATION = new CampaignIteration();

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<CampaignIterationRecord> getRecordType() {
        // Tells jOOQ which record class to create for each fetched row.
        return CampaignIterationRecord.class;
    }

    /**
     * The column <code>CAMPAIGN_ITERATION.CAMPAIGN_ID</code>.
     */
    public final TableField<CampaignIterationRecord, Long> CAMPAIGN_ID = createField(DSL.name("CAMPAIGN_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>CAMPAIGN_ITERATION.ITERATION_ID</code>.
     */
    public final TableField<CampaignIterationRecord, Long> ITERATION_ID = createField(DSL.name("ITERATION_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>CAMPAIGN_ITERATION.ITERATION_ORDER</code>.
     */
    public final TableField<CampaignIterationRecord, Integer> ITERATION_ORDER = createField(DSL.name("ITERATION_ORDER"), SQLDataType.INTEGER.nullable(false), this, "");

    // Cached path tables for campaign() and iteration(); transient, so they are rebuilt lazily
    // after deserialization.
    private transient Campaign _campaign;
    private transient Iteration _iteration;

    /**
     * Create an aliased <code>CAMPAIGN_ITERATION</code> table reference
     */
    public CampaignIteration(String alias) {
        // The alias keeps CAMPAIGN_ITERATION as its aliased table and so shares its three columns.
        this(DSL.name(alias), CAMPAIGN_ITERATION);
    }

    /**
     * Create an aliased <code>CAMPAIGN_ITERATION</code> table reference
     */
    public CampaignIteration(Name alias) {
        this(alias, CAMPAIGN_ITERATION);
    }

    /**
     * Create a <code>CAMPAIGN_ITERATION</code> table reference
     */
    public CampaignIteration() {
        // A null aliased table marks the plain table; the shared CAMPAIGN_ITERATION instance is
        // made this way.
        this(DSL.name("CAMPAIGN_ITERATION"), null);
    }

    // Path table reached from child through key, for joins that arrive at this link table from
    // another table.
    public <O extends org.jooq.Record> CampaignIteration(Table<O> child, ForeignKey<O, CampaignIterationRecord> key) {
        super(child, key, CAMPAIGN_ITERATION);
    }

    private CampaignIteration(Name alias, Table<CampaignIterationRecord> aliased) {
        this(alias, aliased, null);
    }

    private CampaignIteration(Name alias, Table<CampaignIterationRecord> aliased, Field<?>[] parameters) {
        // The schema is passed as null and the comment as empty; getSchema() decides the schema.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    @Override
    public Schema getSchema() {
        // Aliases report no schema so they are not qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<ForeignKey<CampaignIterationRecord, ?>> getReferences() {
        // The first key backs campaign() and the second backs iteration(); both key columns are
        // NOT NULL, so every link row names one campaign and one iteration.
        return Arrays.asList(Keys.FK_CAMP_ITER_CAMPAIGN, Keys.FK_CAMP_ITER_ITERATION);
    }

    public Campaign campaign() {
        // Built on first call from this instance and returned from the cache afterwards.
        if (_campaign == null)
            _campaign = new Campaign(this, Keys.FK_CAMP_ITER_CAMPAIGN);

        return _campaign;
    }

    public Iteration iteration() {
        // Same lazy caching for the path to the iteration side.
        if (_iteration == null)
            _iteration = new Iteration(this, Keys.FK_CAMP_ITER_ITERATION);

        return _iteration;
    }

    @Override
    public CampaignIteration as(String alias) {
        // Passing this as the aliased table makes the result an alias, so two aliases can join the
        // link table to itself.
        return new CampaignIteration(DSL.name(alias), this);
    }

    @Override
    public CampaignIteration as(Name alias) {
        return new CampaignIteration(alias, this);
    }

    @Override
    public CampaignIteration as(Table<?> alias) {
        return new CampaignIteration(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CampaignIteration rename(String name) {
        // A null aliased table gives a standalone table under the new name rather than an alias.
        return new CampaignIteration(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CampaignIteration rename(Name name) {
        return new CampaignIteration(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CampaignIteration rename(Table<?> name) {
        return new CampaignIteration(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Integer> fieldsRow() {
        // The cast holds because exactly three columns are declared, kept in declaration order:
        // CAMPAIGN_ID, ITERATION_ID, ITERATION_ORDER.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Integer, ? extends U> from) {
        // Records.mapping spreads each record into the function's arguments in that order, e.g. a
        // row (3, 8, 0) becomes from.apply(3L, 8L, 0).
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Integer, ? extends U> from) {
        // Same spreading as above, with toType given as the result class.
        return convertFrom(toType, Records.mapping(from));
    }
}

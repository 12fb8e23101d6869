/*
 * Describes the MILESTONE_REQ_VERSION link table to jOOQ, pairing a non-null MILESTONE_ID with a
 * non-null REQ_VERSION_ID, each commented as a foreign key to MILESTONE and to
 * REQUIREMENT_VERSION. Plain queries use the static instance. The constructors, as() and rename()
 * make named copies that either wrap another instance as an alias or stand alone, which decides
 * whether getSchema reports PUBLIC. The two foreign keys in Keys feed getReferences and the lazily
 * built milestone() and requirementVersion() join paths. fieldsRow and mapping treat each row as
 * two Longs.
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
import org.bravibex.tm.jooq.domain.tables.records.MilestoneReqVersionRecord;

public class MilestoneReqVersion extends TableImpl<MilestoneReqVersionRecord> {

    /**
     * Serial version number; the cached path tables are transient and not serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>MILESTONE_REQ_VERSION</code>
     */
    public static final MilestoneReqVersion MILESTONE_REQ_VERSION = new MilestoneReqVersion();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<MilestoneReqVersionRecord> getRecordType() {
        return MilestoneReqVersionRecord.class;
    }

    /**
     * The column <code>MILESTONE_REQ_VERSION.MILESTONE_ID</code>. foreign key
     * to table MILESTONE
     */
    public final TableField<MilestoneReqVersionRecord, Long> MILESTONE_ID = createField(DSL.name("MILESTONE_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to table MILESTONE");

    /**
     * The column <code>MILESTONE_REQ_VERSION.REQ_VERSION_ID</code>. foreign key
     * to table REQUIREMENT_VERSION
     */
    public final TableField<MilestoneReqVersionRecord, Long> REQ_VERSION_ID = createField(DSL.name("REQ_VERSION_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to table REQUIREMENT_VERSION");

    private MilestoneReqVersion(Name alias, Table<MilestoneReqVersionRecord> aliased) {
        // Delegates with no parameters. Every constructor but the path one reaches the constructor
        // below.
        this(alias, aliased, null);
    }

    private MilestoneReqVersion(Name alias, Table<MilestoneReqVersionRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null because getSchema decides it from aliasing, and the empty
        // comment leaves the table without a description.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>MILESTONE_REQ_VERSION</code> table reference
     */
    public MilestoneReqVersion(String alias) {
        // Wraps the static MILESTONE_REQ_VERSION table, so the alias always refers to the base
        // table.
        this(DSL.name(alias), MILESTONE_REQ_VERSION);
    }

    /**
     * Create an aliased <code>MILESTONE_REQ_VERSION</code> table reference
     */
    public MilestoneReqVersion(Name alias) {
        this(alias, MILESTONE_REQ_VERSION);
    }

    /**
     * Create a <code>MILESTONE_REQ_VERSION</code> table reference
     */
    public MilestoneReqVersion() {
        // Base form with no aliased table, under the table's own name; the static field comes from
        // here.
        this(DSL.name("MILESTONE_REQ_VERSION"), null);
    }

    public <O extends org.jooq.Record> MilestoneReqVersion(Table<O> child, ForeignKey<O, MilestoneReqVersionRecord> key) {
        // Builds this table as the target of key reached from child, letting jOOQ derive the join
        // columns from the key.
        super(child, key, MILESTONE_REQ_VERSION);
    }

    @Override
    public Schema getSchema() {
        // Returns null for aliases so only the alias name is rendered, and PUBLIC otherwise,
        // including after rename.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<ForeignKey<MilestoneReqVersionRecord, ?>> getReferences() {
        // Milestone key first, requirement-version key second, both taken from Keys.
        return Arrays.asList(Keys.MILESTONE_RQV_MILESTONE, Keys.MILESTONE_RQV_RQV);
    }

    /**
     * Per-instance, transient caches; they are null until first use and again after
     * deserialization.
     */
    private transient Milestone _milestone;
    private transient RequirementVersion _requirementVersion;

    public Milestone milestone() {
        // Built on the first call along the milestone key and returned as-is afterwards.
        if (_milestone == null)
            _milestone = new Milestone(this, Keys.MILESTONE_RQV_MILESTONE);

        return _milestone;
    }

    public RequirementVersion requirementVersion() {
        // Lazily follows the requirement-version key, so a query can reach RequirementVersion
        // columns through this table.
        if (_requirementVersion == null)
            _requirementVersion = new RequirementVersion(this, Keys.MILESTONE_RQV_RQV);

        return _requirementVersion;
    }

    @Override
    public MilestoneReqVersion as(String alias) {
        // The new alias wraps this instance; the public String constructor wraps the static table
        // instead.
        return new MilestoneReqVersion(DSL.name(alias), this);
    }

    @Override
    public MilestoneReqVersion as(Name alias) {
        return new MilestoneReqVersion(alias, this);
    }

    @Override
    public MilestoneReqVersion as(Table<?> alias) {
        // Only the qualified name of the given table is kept.
        return new MilestoneReqVersion(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneReqVersion rename(String name) {
        // No aliased table is passed, so the result is a base table with the new name and this
        // table's columns.
        return new MilestoneReqVersion(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneReqVersion rename(Name name) {
        return new MilestoneReqVersion(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneReqVersion rename(Table<?> name) {
        return new MilestoneReqVersion(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, Long> fieldsRow() {
        // The two Long columns as a row: MILESTONE_ID, then REQ_VERSION_ID.
        return (Row2) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
        // Each record's two values become the arguments of from. For example, (m, r) -> r applied
        // to the row (6, 40) yields 40.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
        // Same, with toType as the declared class of the result.
        return convertFrom(toType, Records.mapping(from));
    }
}

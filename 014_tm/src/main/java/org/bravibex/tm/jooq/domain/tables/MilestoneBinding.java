/*
 * Describes the MILESTONE_BINDING table to jOOQ so queries can use its three non-null BIGINT
 * columns: a database-assigned MILESTONE_BINDING_ID plus MILESTONE_ID and PROJECT_ID. A shared
 * static instance serves plain references, while the constructors and the as and rename methods
 * build new instances that differ only in name and in which table they alias. Key lookups go
 * through Keys, and milestone() and project() build, once per instance, path tables that join
 * along the two foreign keys. fieldsRow and mapping expose the columns as a typed row of three
 * Longs for conversion into other types.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row3;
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
import org.bravibex.tm.jooq.domain.tables.records.MilestoneBindingRecord;

public class MilestoneBinding extends TableImpl<MilestoneBindingRecord> {

    /**
     * Version of the serial form; the cached path tables further down are transient and stay out
     * of it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>MILESTONE_BINDING</code>
     */
    public static final MilestoneBinding MILESTONE_BINDING = new MilestoneBinding();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<MilestoneBindingRecord> getRecordType() {
        return MilestoneBindingRecord.class;
    }

    /**
     * The column <code>MILESTONE_BINDING.MILESTONE_BINDING_ID</code>.
     */
    public final TableField<MilestoneBindingRecord, Long> MILESTONE_BINDING_ID = createField(DSL.name("MILESTONE_BINDING_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>MILESTONE_BINDING.MILESTONE_ID</code>.
     */
    public final TableField<MilestoneBindingRecord, Long> MILESTONE_ID = createField(DSL.name("MILESTONE_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>MILESTONE_BINDING.PROJECT_ID</code>.
     */
    public final TableField<MilestoneBindingRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    private MilestoneBinding(Name alias, Table<MilestoneBindingRecord> aliased) {
        // Adds no parameter fields; every constructor here ends in the one below except the path
        // constructor.
        this(alias, aliased, null);
    }

    private MilestoneBinding(Name alias, Table<MilestoneBindingRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null; getSchema supplies it instead, depending on whether this
        // instance is an alias.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>MILESTONE_BINDING</code> table reference
     */
    public MilestoneBinding(String alias) {
        // Always wraps the static MILESTONE_BINDING instance, so new MilestoneBinding("mb") is an
        // alias "mb" of the base table.
        this(DSL.name(alias), MILESTONE_BINDING);
    }

    /**
     * Create an aliased <code>MILESTONE_BINDING</code> table reference
     */
    public MilestoneBinding(Name alias) {
        this(alias, MILESTONE_BINDING);
    }

    /**
     * Create a <code>MILESTONE_BINDING</code> table reference
     */
    public MilestoneBinding() {
        // Passing no aliased table makes this the unaliased form named MILESTONE_BINDING, which
        // the static reference instance uses.
        this(DSL.name("MILESTONE_BINDING"), null);
    }

    /**
     * Builds this table as reached from child through key, so a query can join along the key's
     * columns without naming them.
     */
    public <O extends org.jooq.Record> MilestoneBinding(Table<O> child, ForeignKey<O, MilestoneBindingRecord> key) {
        super(child, key, MILESTONE_BINDING);
    }

    @Override
    public Schema getSchema() {
        // An alias reports no schema and is referred to by its alias alone, while an unaliased
        // table is qualified with PUBLIC. For example, as("mb") gives null, and rename("X") gives
        // PUBLIC because rename passes no aliased table.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public Identity<MilestoneBindingRecord, Long> getIdentity() {
        // Narrows the inherited identity to Long, the type of MILESTONE_BINDING_ID, the only
        // column declared with identity(true).
        return (Identity<MilestoneBindingRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<MilestoneBindingRecord> getPrimaryKey() {
        return Keys.PK_MILESTONE_BINDING;
    }

    @Override
    public List<ForeignKey<MilestoneBindingRecord, ?>> getReferences() {
        // Lists the milestone key first and the project key second, and callers walking the list
        // see that order.
        return Arrays.asList(Keys.FK_MILESTONE_BINDING_MILESTONE, Keys.FK_MILESTONE_BINDING_PROJECT);
    }

    /**
     * Held per instance and transient, so after deserialization they are null and get rebuilt on
     * the next call.
     */
    private transient Milestone _milestone;
    private transient Project _project;

    public Milestone milestone() {
        // Built on the first call and reused while the field holds it, so repeated milestone()
        // calls on one instance return one path object.
        if (_milestone == null)
            _milestone = new Milestone(this, Keys.FK_MILESTONE_BINDING_MILESTONE);

        return _milestone;
    }

    public Project project() {
        if (_project == null)
            _project = new Project(this, Keys.FK_MILESTONE_BINDING_PROJECT);

        return _project;
    }

    @Override
    public MilestoneBinding as(String alias) {
        // Wraps this instance, whatever its own alias, under the new name. The public String
        // constructor differs: it always wraps MILESTONE_BINDING.
        return new MilestoneBinding(DSL.name(alias), this);
    }

    @Override
    public MilestoneBinding as(Name alias) {
        return new MilestoneBinding(alias, this);
    }

    @Override
    public MilestoneBinding as(Table<?> alias) {
        // Uses only the other table's qualified name and ignores its columns.
        return new MilestoneBinding(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneBinding rename(String name) {
        // With no aliased table the result is a standalone table under the new name with this
        // class's columns, not an alias.
        return new MilestoneBinding(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneBinding rename(Name name) {
        return new MilestoneBinding(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneBinding rename(Table<?> name) {
        return new MilestoneBinding(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Long> fieldsRow() {
        // Gives the columns as a row of three Longs in declaration order: MILESTONE_BINDING_ID,
        // MILESTONE_ID, PROJECT_ID.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Long, ? extends U> from) {
        // Records.mapping spreads each row's three values into from as separate arguments. For
        // example, mapping((id, m, p) -> m + ":" + p) turns the row (7, 3, 12) into "3:12".
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Long, ? extends U> from) {
        // Works as above, but toType also gives jOOQ the class of the converted value.
        return convertFrom(toType, Records.mapping(from));
    }
}

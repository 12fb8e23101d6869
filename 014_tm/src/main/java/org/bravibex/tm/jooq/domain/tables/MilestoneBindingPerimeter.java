/*
 * Gives jOOQ a typed description of MILESTONE_BINDING_PERIMETER, which has a database-assigned
 * BIGINT key MILESTONE_BINDING_PERIMETER_ID and non-null MILESTONE_ID and PROJECT_ID columns. A
 * static reference instance is used for ordinary queries. The alias constructors and as() wrap an
 * existing instance under a new name, while rename() builds an unwrapped table. getPrimaryKey and
 * getReferences hand back constraint objects held in Keys, and milestone() and project() lazily
 * build join paths to Milestone and Project along those two foreign keys. fieldsRow and the
 * mapping overloads let callers treat a row as three Longs.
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
import org.bravibex.tm.jooq.domain.tables.records.MilestoneBindingPerimeterRecord;

public class MilestoneBindingPerimeter extends TableImpl<MilestoneBindingPerimeterRecord> {

    /**
     * Version of the serial form; the transient path caches below do not take part in it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of
     * <code>MILESTONE_BINDING_PERIMETER</code>
     */
    public static final MilestoneBindingPerimeter MILESTONE_BINDING_PERIMETER = new MilestoneBindingPerimeter();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<MilestoneBindingPerimeterRecord> getRecordType() {
        return MilestoneBindingPerimeterRecord.class;
    }

    /**
     * The column
     * <code>MILESTONE_BINDING_PERIMETER.MILESTONE_BINDING_PERIMETER_ID</code>.
     */
    public final TableField<MilestoneBindingPerimeterRecord, Long> MILESTONE_BINDING_PERIMETER_ID = createField(DSL.name("MILESTONE_BINDING_PERIMETER_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>MILESTONE_BINDING_PERIMETER.MILESTONE_ID</code>.
     */
    public final TableField<MilestoneBindingPerimeterRecord, Long> MILESTONE_ID = createField(DSL.name("MILESTONE_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>MILESTONE_BINDING_PERIMETER.PROJECT_ID</code>.
     */
    public final TableField<MilestoneBindingPerimeterRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    private MilestoneBindingPerimeter(Name alias, Table<MilestoneBindingPerimeterRecord> aliased) {
        // Delegates with a null parameter array. Every constructor except the child/key one
        // funnels through here.
        this(alias, aliased, null);
    }

    private MilestoneBindingPerimeter(Name alias, Table<MilestoneBindingPerimeterRecord> aliased, Field<?>[] parameters) {
        // Leaves the schema null here because getSchema decides it on each call from whether this
        // instance is aliased, and the empty comment gives the table no description.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased
     * <code>MILESTONE_BINDING_PERIMETER</code> table reference
     */
    public MilestoneBindingPerimeter(String alias) {
        // The wrapped table is always the static MILESTONE_BINDING_PERIMETER, never the caller's
        // instance, unlike as(String).
        this(DSL.name(alias), MILESTONE_BINDING_PERIMETER);
    }

    /**
     * Create an aliased
     * <code>MILESTONE_BINDING_PERIMETER</code> table reference
     */
    public MilestoneBindingPerimeter(Name alias) {
        this(alias, MILESTONE_BINDING_PERIMETER);
    }

    /**
     * Create a <code>MILESTONE_BINDING_PERIMETER</code> table reference
     */
    public MilestoneBindingPerimeter() {
        // A null aliased table marks the base, unaliased form under the table's own name. The
        // static field is built from this constructor.
        this(DSL.name("MILESTONE_BINDING_PERIMETER"), null);
    }

    public <O extends org.jooq.Record> MilestoneBindingPerimeter(Table<O> child, ForeignKey<O, MilestoneBindingPerimeterRecord> key) {
        // Path form: this table is the target of key as seen from child. Milestone and Project are
        // built the same way by the accessors below, with this as the child.
        super(child, key, MILESTONE_BINDING_PERIMETER);
    }

    @Override
    public Schema getSchema() {
        // Aliases return no schema, so SQL names them by alias only, while the base or renamed
        // table is qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public Identity<MilestoneBindingPerimeterRecord, Long> getIdentity() {
        // Casts the inherited identity to the Long-typed one; MILESTONE_BINDING_PERIMETER_ID is
        // the only column marked identity(true).
        return (Identity<MilestoneBindingPerimeterRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<MilestoneBindingPerimeterRecord> getPrimaryKey() {
        // Returns the primary key object kept in Keys; which columns it covers is defined there.
        return Keys.PK_MILESTONE_BINDING_PERIMETER;
    }

    @Override
    public List<ForeignKey<MilestoneBindingPerimeterRecord, ?>> getReferences() {
        // Two references, the milestone key then the project key; the list from Arrays.asList is
        // fixed-size, so adding to it throws.
        return Arrays.asList(Keys.FK_MILESTONE_BINDING_PERIMETER_MILESTONE, Keys.FK_MILESTONE_BINDING_PERIMETER_PROJECT);
    }

    /**
     * Per-instance caches for the two path tables. They are transient, so they come back null
     * after deserialization and are recreated on demand.
     */
    private transient Milestone _milestone;
    private transient Project _project;

    public Milestone milestone() {
        // Creates the path once, on the first call, then returns the stored object. An alias and
        // the base table each keep their own.
        if (_milestone == null)
            _milestone = new Milestone(this, Keys.FK_MILESTONE_BINDING_PERIMETER_MILESTONE);

        return _milestone;
    }

    public Project project() {
        // Follows the project foreign key in the same lazy way as milestone().
        if (_project == null)
            _project = new Project(this, Keys.FK_MILESTONE_BINDING_PERIMETER_PROJECT);

        return _project;
    }

    @Override
    public MilestoneBindingPerimeter as(String alias) {
        // The new instance aliases this one, so calling it on an aliased instance wraps that alias
        // rather than the base table.
        return new MilestoneBindingPerimeter(DSL.name(alias), this);
    }

    @Override
    public MilestoneBindingPerimeter as(Name alias) {
        return new MilestoneBindingPerimeter(alias, this);
    }

    @Override
    public MilestoneBindingPerimeter as(Table<?> alias) {
        // Takes just the qualified name of the given table and discards everything else about it.
        return new MilestoneBindingPerimeter(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneBindingPerimeter rename(String name) {
        // Rename passes no aliased table, so the result is a base table with the new name, and
        // getSchema puts it in PUBLIC.
        return new MilestoneBindingPerimeter(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneBindingPerimeter rename(Name name) {
        return new MilestoneBindingPerimeter(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneBindingPerimeter rename(Table<?> name) {
        return new MilestoneBindingPerimeter(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Long> fieldsRow() {
        // Typed view of the three Long columns, in the order the fields are declared above.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Long, ? extends U> from) {
        // Each record's three values reach from as arguments in column order (id, milestone,
        // project). For example, a row (5, 2, 9) passed to (i, m, p) -> p gives 9.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Long, ? extends U> from) {
        // Same adaptation, with toType naming the class of the converted field.
        return convertFrom(toType, Records.mapping(from));
    }
}

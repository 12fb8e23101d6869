/*
 * Describes DENORMALIZED_FIELD_VALUE_OPTION, a three-column table whose DFV_ID points at
 * DENORMALIZED_FIELD_VALUE through FK_DFV_OPTION_DFV. Of the key and index metadata, only this
 * foreign key is overridden here, with no primary key, unique key, index or identity.
 * denormalizedFieldValue() returns a cached path table built with the parent class's child/key
 * constructor, so a query on options can read the parent row's columns without writing the join.
 * Aliasing, renaming and the typed row helpers behave as they do in the parent table class.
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
import org.bravibex.tm.jooq.domain.tables.records.DenormalizedFieldValueOptionRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DenormalizedFieldValueOption extends TableImpl<DenormalizedFieldValueOptionRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>DENORMALIZED_FIELD_VALUE_OPTION</code>
     */
    public static final DenormalizedFieldValueOption DENORMALIZED_FIELD_VALUE_OPTION = new DenormalizedFieldValueOption();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<DenormalizedFieldValueOptionRecord> getRecordType() {
        // Every row fetched through this table or its aliases becomes an instance of this record
        // class.
        return DenormalizedFieldValueOptionRecord.class;
    }

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE_OPTION.DFV_ID</code>.
     */
    public final TableField<DenormalizedFieldValueOptionRecord, Long> DFV_ID = createField(DSL.name("DFV_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE_OPTION.LABEL</code>.
     */
    public final TableField<DenormalizedFieldValueOptionRecord, String> LABEL = createField(DSL.name("LABEL"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE_OPTION.POSITION</code>.
     */
    public final TableField<DenormalizedFieldValueOptionRecord, Integer> POSITION = createField(DSL.name("POSITION"), SQLDataType.INTEGER.nullable(false), this, "");

    // Holds the cached path table toward the parent denormalized field value.
    // denormalizedFieldValue() creates it on its first call. Because the field is transient, it is
    // rebuilt after deserialization.
    private transient DenormalizedFieldValue _denormalizedFieldValue;

    /**
     * No further instances allowed
     */
    private DenormalizedFieldValueOption(Name alias, Table<DenormalizedFieldValueOptionRecord> aliased) {
        // Passes no parameters. aliased is null for the base table and for renamed copies, and
        // otherwise it is the instance being aliased.
        this(alias, aliased, null);
    }

    private DenormalizedFieldValueOption(Name alias, Table<DenormalizedFieldValueOptionRecord> aliased, Field<?>[] parameters) {
        // Passes a null schema so that getSchema() decides it, and marks the object as an ordinary
        // table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>DENORMALIZED_FIELD_VALUE_OPTION</code> table reference
     */
    public DenormalizedFieldValueOption(String alias) {
        // Wraps the reference instance, e.g. new DenormalizedFieldValueOption("o") gives columns
        // such as o.LABEL.
        this(DSL.name(alias), DENORMALIZED_FIELD_VALUE_OPTION);
    }

    /**
     * Create an aliased <code>DENORMALIZED_FIELD_VALUE_OPTION</code> table reference
     */
    public DenormalizedFieldValueOption(Name alias) {
        this(alias, DENORMALIZED_FIELD_VALUE_OPTION);
    }

    /**
     * Create a <code>DENORMALIZED_FIELD_VALUE_OPTION</code> table reference
     */
    public DenormalizedFieldValueOption() {
        // Only the static reference instance is built this way, naming the real table in PUBLIC.
        this(DSL.name("DENORMALIZED_FIELD_VALUE_OPTION"), null);
    }

    // Serves as the start of a join path from a table that references this one through key.
    public <O extends org.jooq.Record> DenormalizedFieldValueOption(Table<O> child, ForeignKey<O, DenormalizedFieldValueOptionRecord> key) {
        super(child, key, DENORMALIZED_FIELD_VALUE_OPTION);
    }

    @Override
    public Schema getSchema() {
        // An alias has no schema, so its columns are qualified by the alias name alone.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<ForeignKey<DenormalizedFieldValueOptionRecord, ?>> getReferences() {
        // This is the only key metadata reported for the table. It is the same key that
        // denormalizedFieldValue() follows.
        return Arrays.<ForeignKey<DenormalizedFieldValueOptionRecord, ?>>asList(Keys.FK_DFV_OPTION_DFV);
    }

    // Passes this instance as the child, so the join starts at whichever alias this method is
    // called on. For example, o.denormalizedFieldValue().VALUE joins from o on FK_DFV_OPTION_DFV.
    public DenormalizedFieldValue denormalizedFieldValue() {
        if (_denormalizedFieldValue == null)
            _denormalizedFieldValue = new DenormalizedFieldValue(this, Keys.FK_DFV_OPTION_DFV);

        return _denormalizedFieldValue;
    }

    @Override
    public DenormalizedFieldValueOption as(String alias) {
        // Wraps this instance, so aliases can be stacked and still resolve to the same three
        // columns.
        return new DenormalizedFieldValueOption(DSL.name(alias), this);
    }

    @Override
    public DenormalizedFieldValueOption as(Name alias) {
        return new DenormalizedFieldValueOption(alias, this);
    }

    @Override
    public DenormalizedFieldValueOption as(Table<?> alias) {
        return new DenormalizedFieldValueOption(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public DenormalizedFieldValueOption rename(String name) {
        // Produces an unaliased copy under the new name, still in the PUBLIC schema.
        return new DenormalizedFieldValueOption(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public DenormalizedFieldValueOption rename(Name name) {
        return new DenormalizedFieldValueOption(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public DenormalizedFieldValueOption rename(Table<?> name) {
        return new DenormalizedFieldValueOption(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, String, Integer> fieldsRow() {
        // The cast matches the declared columns in order: Long DFV_ID, String LABEL, Integer
        // POSITION.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super String, ? super Integer, ? extends U> from) {
        // Spreads each row into from as (dfvId, label, position). For example, (id, l, p) -> l
        // builds a field of labels only.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super String, ? super Integer, ? extends U> from) {
        // Like the overload above, but also passes toType as the converted field's explicit type.
        return convertFrom(toType, Records.mapping(from));
    }
}

/*
 * Describes the DENORMALIZED_FIELD_VALUE table to jOOQ so that queries can use its twelve columns
 * as typed fields. It also reports the table's primary key, one unique key, two indexes and one
 * foreign key to the custom field value table. The static reference instance stands for the table
 * itself in the PUBLIC schema. as() makes aliases that wrap an existing instance, while rename()
 * builds a fresh copy with no alias. customFieldValue() returns a cached path table for implicit
 * joins, and fieldsRow() and mapping() expose every column as one typed row in declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function12;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row12;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.DenormalizedFieldValueRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DenormalizedFieldValue extends TableImpl<DenormalizedFieldValueRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>DENORMALIZED_FIELD_VALUE</code>
     */
    public static final DenormalizedFieldValue DENORMALIZED_FIELD_VALUE = new DenormalizedFieldValue();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<DenormalizedFieldValueRecord> getRecordType() {
        // jOOQ creates an instance of this record class for each row fetched through this table,
        // and aliases and renamed copies return the same class because they are instances of this
        // type.
        return DenormalizedFieldValueRecord.class;
    }

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.DFV_ID</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, Long> DFV_ID = createField(DSL.name("DFV_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.CFV_ID</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, Long> CFV_ID = createField(DSL.name("CFV_ID"), SQLDataType.BIGINT, this, "the custom field value where the denormalized field is copied from");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.CODE</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, String> CODE = createField(DSL.name("CODE"), SQLDataType.VARCHAR(30).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_ID</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, Long> DENORMALIZED_FIELD_HOLDER_ID = createField(DSL.name("DENORMALIZED_FIELD_HOLDER_ID"), SQLDataType.BIGINT.nullable(false), this, "the id of the denormalized field holder.");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_TYPE</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, String> DENORMALIZED_FIELD_HOLDER_TYPE = createField(DSL.name("DENORMALIZED_FIELD_HOLDER_TYPE"), SQLDataType.VARCHAR(30).nullable(false), this, "the kind of entity.");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.INPUT_TYPE</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, String> INPUT_TYPE = createField(DSL.name("INPUT_TYPE"), SQLDataType.VARCHAR(30).nullable(false), this, "");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.LABEL</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, String> LABEL = createField(DSL.name("LABEL"), SQLDataType.VARCHAR(255).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.POSITION</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, Integer> POSITION = createField(DSL.name("POSITION"), SQLDataType.INTEGER, this, "");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.VALUE</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, String> VALUE = createField(DSL.name("VALUE"), SQLDataType.VARCHAR(255), this, "the value of that particular custom field value");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.FIELD_TYPE</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, String> FIELD_TYPE = createField(DSL.name("FIELD_TYPE"), SQLDataType.VARCHAR(3).nullable(false), this, "");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.LARGE_VALUE</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, String> LARGE_VALUE = createField(DSL.name("LARGE_VALUE"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "this column is used by rich text cufs. It contains HTML data.");

    /**
     * The column <code>DENORMALIZED_FIELD_VALUE.NUMERIC_VALUE</code>.
     */
    public final TableField<DenormalizedFieldValueRecord, BigDecimal> NUMERIC_VALUE = createField(DSL.name("NUMERIC_VALUE"), SQLDataType.DECIMAL(20, 5), this, "a column to persist denormalized numeric cuf");

    // Holds the path table toward the referenced custom field value row. customFieldValue() fills
    // it on its first call and reuses it afterwards. Because the field is transient it is not
    // serialized, so after deserialization it is null and the next call rebuilds it.
    private transient CustomFieldValue _customFieldValue;

    /**
     * No further instances allowed
     */
    private DenormalizedFieldValue(Name alias, Table<DenormalizedFieldValueRecord> aliased) {
        // Passes no parameters because this is a plain table. aliased is the reference instance or
        // another instance when an alias is being made, and null for the base table and for
        // renamed copies.
        this(alias, aliased, null);
    }

    private DenormalizedFieldValue(Name alias, Table<DenormalizedFieldValueRecord> aliased, Field<?>[] parameters) {
        // Passes a null schema so that getSchema() alone decides the schema, and an empty table
        // comment. TableOptions.table() marks this as an ordinary table rather than a view or a
        // table-valued function.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>DENORMALIZED_FIELD_VALUE</code> table reference
     */
    public DenormalizedFieldValue(String alias) {
        // Wraps the reference instance under the given name, e.g. new DenormalizedFieldValue("d")
        // lets a query use d.DFV_ID and refer to the table as d.
        this(DSL.name(alias), DENORMALIZED_FIELD_VALUE);
    }

    /**
     * Create an aliased <code>DENORMALIZED_FIELD_VALUE</code> table reference
     */
    public DenormalizedFieldValue(Name alias) {
        this(alias, DENORMALIZED_FIELD_VALUE);
    }

    /**
     * Create a <code>DENORMALIZED_FIELD_VALUE</code> table reference
     */
    public DenormalizedFieldValue() {
        // Only the static reference instance is built this way. With aliased null the object names
        // the real table, so getSchema() returns PUBLIC for it.
        this(DSL.name("DENORMALIZED_FIELD_VALUE"), null);
    }

    // Builds a join path that starts at child and follows key, which is how
    // DenormalizedFieldValueOption.denormalizedFieldValue() reaches this table. The reference
    // instance supplies the columns that the path exposes.
    public <O extends org.jooq.Record> DenormalizedFieldValue(Table<O> child, ForeignKey<O, DenormalizedFieldValueRecord> key) {
        super(child, key, DENORMALIZED_FIELD_VALUE);
    }

    @Override
    public Schema getSchema() {
        // An alias reports no schema, so its columns are qualified by the alias alone. The
        // reference instance and renamed copies report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Reports the two indexes as table metadata, for example for DDL that jOOQ derives from
        // this table. They do not change the SQL of ordinary queries.
        return Arrays.asList(Indexes.IDX_DFV_ENTITY_ID, Indexes.IDX_DFV_ENTITY_TYPE);
    }

    @Override
    public Identity<DenormalizedFieldValueRecord, Long> getIdentity() {
        // The superclass finds the identity column from the column type flagged identity(true),
        // which is DFV_ID here. The cast only narrows the value type to Long, so an insert can
        // read back the database-assigned id as a Long.
        return (Identity<DenormalizedFieldValueRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<DenormalizedFieldValueRecord> getPrimaryKey() {
        // jOOQ uses this key to locate a row when an updatable record is stored, refreshed or
        // deleted.
        return Keys.PK_DENORMALIZED_FIELD;
    }

    @Override
    public List<UniqueKey<DenormalizedFieldValueRecord>> getUniqueKeys() {
        // Only one unique key besides the primary key is reported, so jOOQ's key-based lookups see
        // just these two.
        return Arrays.<UniqueKey<DenormalizedFieldValueRecord>>asList(Keys.U_DFV_TYPE_ID_CODE);
    }

    @Override
    public List<ForeignKey<DenormalizedFieldValueRecord, ?>> getReferences() {
        // This is the only outgoing foreign key, and it is the same key that customFieldValue()
        // follows.
        return Arrays.<ForeignKey<DenormalizedFieldValueRecord, ?>>asList(Keys.FK_DFV_CFV_BINDING);
    }

    // Lets a query reach the custom field value columns as dfv.customFieldValue().<column>, and
    // jOOQ then adds the join on FK_DFV_CFV_BINDING. Repeated calls on one instance return the
    // same object.
    public CustomFieldValue customFieldValue() {
        if (_customFieldValue == null)
            _customFieldValue = new CustomFieldValue(this, Keys.FK_DFV_CFV_BINDING);

        return _customFieldValue;
    }

    @Override
    public DenormalizedFieldValue as(String alias) {
        // The alias wraps this instance rather than the reference instance, so an alias of an
        // alias still resolves to the same twelve columns.
        return new DenormalizedFieldValue(DSL.name(alias), this);
    }

    @Override
    public DenormalizedFieldValue as(Name alias) {
        return new DenormalizedFieldValue(alias, this);
    }

    @Override
    public DenormalizedFieldValue as(Table<?> alias) {
        // Uses the other table's full qualified name as the alias, so a schema-qualified table
        // gives a name with more than one part.
        return new DenormalizedFieldValue(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public DenormalizedFieldValue rename(String name) {
        // Unlike as(), the copy has no aliased table, so it renders under the new name itself and
        // still reports PUBLIC as its schema.
        return new DenormalizedFieldValue(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public DenormalizedFieldValue rename(Name name) {
        return new DenormalizedFieldValue(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public DenormalizedFieldValue rename(Table<?> name) {
        return new DenormalizedFieldValue(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row12 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row12<Long, Long, String, Long, String, String, String, Integer, String, String, String, BigDecimal> fieldsRow() {
        // The cast is valid because the twelve columns come in declaration order: Long DFV_ID,
        // Long CFV_ID, String CODE, Long DENORMALIZED_FIELD_HOLDER_ID, String
        // DENORMALIZED_FIELD_HOLDER_TYPE, String INPUT_TYPE, String LABEL, Integer POSITION,
        // String VALUE, String FIELD_TYPE, String LARGE_VALUE, BigDecimal NUMERIC_VALUE.
        // NUMERIC_VALUE is DECIMAL(20, 5), so it holds up to 15 integer digits and 5 fraction
        // digits, e.g. 123.45 is kept as 123.45000.
        return (Row12) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function12<? super Long, ? super Long, ? super String, ? super Long, ? super String, ? super String, ? super String, ? super Integer, ? super String, ? super String, ? super String, ? super BigDecimal, ? extends U> from) {
        // Records.mapping spreads each fetched row into the twelve arguments of from, in
        // fieldsRow() order, and from's result becomes the value of the returned select field. For
        // example, (id, cfv, code, ...) -> new Dto(id, code) turns every row into a Dto.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function12<? super Long, ? super Long, ? super String, ? super Long, ? super String, ? super String, ? super String, ? super Integer, ? super String, ? super String, ? super String, ? super BigDecimal, ? extends U> from) {
        // Works like the overload above, but also passes toType to convertFrom as the explicit
        // type of the converted field.
        return convertFrom(toType, Records.mapping(from));
    }
}

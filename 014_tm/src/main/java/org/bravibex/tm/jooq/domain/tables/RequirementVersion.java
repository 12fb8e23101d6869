/*
 * Describes the REQUIREMENT_VERSION table to jOOQ's query builder. It gives jOOQ the table's seven
 * columns with their SQL types, nullability and defaults, plus its primary key, unique key,
 * indexes and foreign keys. A static reference instance stands for the base table. The alias,
 * rename and path constructors build further instances with the same columns that render under
 * another name. The resource, requirement and infoListItem methods each build a join path to a
 * referenced table once per instance. fieldsRow and the mapping methods expose the columns, in
 * declaration order, as a typed seven-value row.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function7;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row7;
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
import org.bravibex.tm.jooq.domain.tables.records.RequirementVersionRecord;

/**
 * Suppresses the unchecked and raw-type warnings raised by casts such as the raw Row7 cast in
 * fieldsRow.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RequirementVersion extends TableImpl<RequirementVersionRecord> {

    // jOOQ query parts are serializable. The cached join paths below are transient, so after
    // deserialization they are null and get rebuilt on first use.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>REQUIREMENT_VERSION</code>
     */
    public static final RequirementVersion REQUIREMENT_VERSION = new RequirementVersion();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<RequirementVersionRecord> getRecordType() {
        return RequirementVersionRecord.class;
    }

    /**
     * The column <code>REQUIREMENT_VERSION.RES_ID</code>.
     */
    public final TableField<RequirementVersionRecord, Long> RES_ID = createField(DSL.name("RES_ID"), SQLDataType.BIGINT.nullable(false), this, "shared key with RESOURCE table");

    /**
     * The column <code>REQUIREMENT_VERSION.REQUIREMENT_ID</code>. FK to the
     * requirement. Should not be null but is nullable because of cyclic
     * association REQ - REQ_VER
     */
    public final TableField<RequirementVersionRecord, Long> REQUIREMENT_ID = createField(DSL.name("REQUIREMENT_ID"), SQLDataType.BIGINT, this, "FK to the requirement. Should not be null but is nullable because of cyclic association REQ - REQ_VER");

    /**
     * The column <code>REQUIREMENT_VERSION.REFERENCE</code>.
     */
    public final TableField<RequirementVersionRecord, String> REFERENCE = createField(DSL.name("REFERENCE"), SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>REQUIREMENT_VERSION.VERSION_NUMBER</code>. This
     * requirement's version number
     */
    public final TableField<RequirementVersionRecord, Integer> VERSION_NUMBER = createField(DSL.name("VERSION_NUMBER"), SQLDataType.INTEGER.defaultValue(DSL.field("1", SQLDataType.INTEGER)), this, "This requirement's version number");

    /**
     * The column <code>REQUIREMENT_VERSION.CRITICALITY</code>. Requirement
     * criticality. Althought this field is a variable character, the data will
     * be the text representation of an enumeration
     */
    public final TableField<RequirementVersionRecord, String> CRITICALITY = createField(DSL.name("CRITICALITY"), SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("'UNDEFINED'", SQLDataType.VARCHAR)), this, "Requirement criticality. Althought this field is a variable character, the data will be the text representation of an enumeration");

    /**
     * The column <code>REQUIREMENT_VERSION.REQUIREMENT_STATUS</code>.
     */
    public final TableField<RequirementVersionRecord, String> REQUIREMENT_STATUS = createField(DSL.name("REQUIREMENT_STATUS"), SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("'WORK_IN_PROGRESS'", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>REQUIREMENT_VERSION.CATEGORY</code>.
     */
    public final TableField<RequirementVersionRecord, Long> CATEGORY = createField(DSL.name("CATEGORY"), SQLDataType.BIGINT.nullable(false).defaultValue(DSL.field("'1'", SQLDataType.BIGINT)), this, "foreign key to the info list item");

    private RequirementVersion(Name alias, Table<RequirementVersionRecord> aliased) {
        // A null parameter array marks a plain table rather than a table-valued function call.
        this(alias, aliased, null);
    }

    private RequirementVersion(Name alias, Table<RequirementVersionRecord> aliased, Field<?>[] parameters) {
        // A null child path means this instance is not reached through a foreign key. An empty
        // comment and TableOptions.table() describe an ordinary table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>REQUIREMENT_VERSION</code> table reference
     */
    public RequirementVersion(String alias) {
        // Aliases made here always wrap the static reference instance. new
        // RequirementVersion("rv") therefore renders as REQUIREMENT_VERSION aliased to rv.
        this(DSL.name(alias), REQUIREMENT_VERSION);
    }

    /**
     * Create an aliased <code>REQUIREMENT_VERSION</code> table reference
     */
    public RequirementVersion(Name alias) {
        this(alias, REQUIREMENT_VERSION);
    }

    /**
     * Create a <code>REQUIREMENT_VERSION</code> table reference
     */
    public RequirementVersion() {
        // No aliased table is passed, so this instance is the base table itself. The static
        // REQUIREMENT_VERSION is built through this constructor.
        this(DSL.name("REQUIREMENT_VERSION"), null);
    }

    public <O extends org.jooq.Record> RequirementVersion(Table<O> child, ForeignKey<O, RequirementVersionRecord> key) {
        // Used by other tables' path methods for implicit joins: the result is REQUIREMENT_VERSION
        // as reached from child through key.
        super(child, key, REQUIREMENT_VERSION);
    }

    @Override
    public Schema getSchema() {
        // An aliased instance reports no schema, so its alias is rendered without a schema prefix.
        // The base table and renamed tables report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        return Arrays.<Index>asList(Indexes.IDX_REQ_CRITICALITY, Indexes.IDX_REQ_REFERENCE, Indexes.IDX_REQ_STATUS);
    }

    @Override
    public UniqueKey<RequirementVersionRecord> getPrimaryKey() {
        return Keys.PK_REQUIREMENT_VERSION;
    }

    @Override
    public List<UniqueKey<RequirementVersionRecord>> getUniqueKeys() {
        return Arrays.<UniqueKey<RequirementVersionRecord>>asList(Keys.CU_VERSION_OF_REQUIREMENT);
    }

    @Override
    public List<ForeignKey<RequirementVersionRecord, ?>> getReferences() {
        // Three outbound foreign keys, each with a matching path method below: RESOURCE through
        // RES_ID, the requirement, and the info list item.
        return Arrays.<ForeignKey<RequirementVersionRecord, ?>>asList(Keys.FK_REQ_VERSION_RESOURCE, Keys.FK_REQUIREMENT_VERSION_REQUIREMENT, Keys.FK_REQ_NATURE);
    }

    // Created lazily by the path methods and kept per table instance, so repeated navigation from
    // one alias reuses the same join path object.
    private transient Resource _resource;
    private transient Requirement _requirement;
    private transient InfoListItem _infoListItem;

    public Resource resource() {
        // Builds the path only on the first call; later calls return the cached object.
        if (_resource == null)
            _resource = new Resource(this, Keys.FK_REQ_VERSION_RESOURCE);

        return _resource;
    }

    public Requirement requirement() {
        // Passes this instance as the child, so a join from an alias such as rv stays tied to rv.
        if (_requirement == null)
            _requirement = new Requirement(this, Keys.FK_REQUIREMENT_VERSION_REQUIREMENT);

        return _requirement;
    }

    public InfoListItem infoListItem() {
        // The path to the info list item uses FK_REQ_NATURE.
        if (_infoListItem == null)
            _infoListItem = new InfoListItem(this, Keys.FK_REQ_NATURE);

        return _infoListItem;
    }

    @Override
    public RequirementVersion as(String alias) {
        // Wraps this instance, which may itself already be an alias, rather than the static
        // reference instance.
        return new RequirementVersion(DSL.name(alias), this);
    }

    @Override
    public RequirementVersion as(Name alias) {
        return new RequirementVersion(alias, this);
    }

    @Override
    public RequirementVersion as(Table<?> alias) {
        // Takes the full qualified name of the given table as the new alias.
        return new RequirementVersion(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public RequirementVersion rename(String name) {
        // Passes no aliased table, so the result is a base table under the new name. aliased() is
        // then false, and getSchema still returns PUBLIC for it.
        return new RequirementVersion(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public RequirementVersion rename(Name name) {
        return new RequirementVersion(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public RequirementVersion rename(Table<?> name) {
        return new RequirementVersion(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row7 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row7<Long, Long, String, Integer, String, String, Long> fieldsRow() {
        // The cast holds because the row follows field declaration order: RES_ID, REQUIREMENT_ID,
        // REFERENCE, VERSION_NUMBER, CRITICALITY, REQUIREMENT_STATUS, CATEGORY.
        return (Row7) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function7<? super Long, ? super Long, ? super String, ? super Integer, ? super String, ? super String, ? super Long, ? extends U> from) {
        // Records.mapping spreads each fetched seven-column record into the seven arguments of
        // from. convertFrom turns this table into a select field whose value is from's result.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function7<? super Long, ? super Long, ? super String, ? super Integer, ? super String, ? super String, ? super Long, ? extends U> from) {
        // Same as the mapping above, but tells convertFrom the target type explicitly.
        return convertFrom(toType, Records.mapping(from));
    }
}

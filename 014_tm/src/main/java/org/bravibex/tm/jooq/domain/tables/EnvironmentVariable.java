/*
 * Describes ENVIRONMENT_VARIABLE: an identity EV_ID plus FIELD_TYPE, NAME and INPUT_TYPE strings,
 * none of them nullable. It reports a primary key, the unique key UC_EV_NAME and the index
 * IDX_EV_NAME, but no foreign keys. For that reason it has no path method and no cached path
 * field, and its child/key constructor only serves tables whose paths lead here. Aliases, renamed
 * copies and typed row mapping work the same way as in the other table classes of this package.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function4;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row4;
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
import org.bravibex.tm.jooq.domain.tables.records.EnvironmentVariableRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class EnvironmentVariable extends TableImpl<EnvironmentVariableRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>ENVIRONMENT_VARIABLE</code>
     */
    public static final EnvironmentVariable ENVIRONMENT_VARIABLE = new EnvironmentVariable();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<EnvironmentVariableRecord> getRecordType() {
        // Every row fetched through this table or its aliases becomes this record class.
        return EnvironmentVariableRecord.class;
    }

    /**
     * The column <code>ENVIRONMENT_VARIABLE.EV_ID</code>.
     */
    public final TableField<EnvironmentVariableRecord, Long> EV_ID = createField(DSL.name("EV_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>ENVIRONMENT_VARIABLE.FIELD_TYPE</code>.
     */
    public final TableField<EnvironmentVariableRecord, String> FIELD_TYPE = createField(DSL.name("FIELD_TYPE"), SQLDataType.VARCHAR(5).nullable(false), this, "");

    /**
     * The column <code>ENVIRONMENT_VARIABLE.NAME</code>.
     */
    public final TableField<EnvironmentVariableRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>ENVIRONMENT_VARIABLE.INPUT_TYPE</code>.
     */
    public final TableField<EnvironmentVariableRecord, String> INPUT_TYPE = createField(DSL.name("INPUT_TYPE"), SQLDataType.VARCHAR(30).nullable(false), this, "");

    /**
     * No further instances allowed
     */
    private EnvironmentVariable(Name alias, Table<EnvironmentVariableRecord> aliased) {
        // Passes no parameters. aliased is null for the base table and for renamed copies.
        this(alias, aliased, null);
    }

    private EnvironmentVariable(Name alias, Table<EnvironmentVariableRecord> aliased, Field<?>[] parameters) {
        // The null schema is resolved by getSchema(), and the table is marked as ordinary rather
        // than a view.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>ENVIRONMENT_VARIABLE</code> table reference
     */
    public EnvironmentVariable(String alias) {
        // Wraps the reference instance, e.g. new EnvironmentVariable("ev") exposes ev.NAME.
        this(DSL.name(alias), ENVIRONMENT_VARIABLE);
    }

    /**
     * Create an aliased <code>ENVIRONMENT_VARIABLE</code> table reference
     */
    public EnvironmentVariable(Name alias) {
        this(alias, ENVIRONMENT_VARIABLE);
    }

    /**
     * Create a <code>ENVIRONMENT_VARIABLE</code> table reference
     */
    public EnvironmentVariable() {
        // Only the static reference instance is built this way, standing for the real table in
        // PUBLIC.
        this(DSL.name("ENVIRONMENT_VARIABLE"), null);
    }

    // Lets a referencing table's path end here, using the reference instance's columns.
    public <O extends org.jooq.Record> EnvironmentVariable(Table<O> child, ForeignKey<O, EnvironmentVariableRecord> key) {
        super(child, key, ENVIRONMENT_VARIABLE);
    }

    @Override
    public Schema getSchema() {
        // Aliases report no schema, so their columns are qualified only by the alias.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Reports IDX_EV_NAME as table metadata only, so it does not change the SQL that queries
        // produce.
        return Arrays.asList(Indexes.IDX_EV_NAME);
    }

    @Override
    public Identity<EnvironmentVariableRecord, Long> getIdentity() {
        // The superclass derives the identity from EV_ID, the only column flagged identity(true).
        // The cast narrows its type to Long so that an inserted row's new id can be read back.
        return (Identity<EnvironmentVariableRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<EnvironmentVariableRecord> getPrimaryKey() {
        // jOOQ uses this key to find a row when an updatable record is stored, refreshed or
        // deleted.
        return Keys.PK_ENVIRONMENT_VARIABLE;
    }

    @Override
    public List<UniqueKey<EnvironmentVariableRecord>> getUniqueKeys() {
        // UC_EV_NAME is the only unique key reported besides the primary key.
        return Arrays.<UniqueKey<EnvironmentVariableRecord>>asList(Keys.UC_EV_NAME);
    }

    @Override
    public EnvironmentVariable as(String alias) {
        // The alias wraps this instance, so aliases of aliases resolve to the same four columns.
        return new EnvironmentVariable(DSL.name(alias), this);
    }

    @Override
    public EnvironmentVariable as(Name alias) {
        return new EnvironmentVariable(alias, this);
    }

    @Override
    public EnvironmentVariable as(Table<?> alias) {
        // Uses the other table's full qualified name, which has more than one part for a
        // schema-qualified table.
        return new EnvironmentVariable(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public EnvironmentVariable rename(String name) {
        // Produces an unaliased copy under the new name that still reports PUBLIC.
        return new EnvironmentVariable(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public EnvironmentVariable rename(Name name) {
        return new EnvironmentVariable(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public EnvironmentVariable rename(Table<?> name) {
        return new EnvironmentVariable(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row4 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row4<Long, String, String, String> fieldsRow() {
        // The cast matches the four columns in order: Long EV_ID, then the String columns
        // FIELD_TYPE (up to 5 characters), NAME (up to 255) and INPUT_TYPE (up to 30).
        return (Row4) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function4<? super Long, ? super String, ? super String, ? super String, ? extends U> from) {
        // Spreads each row into from as (id, fieldType, name, inputType). For example, (i, f, n,
        // t) -> n yields the names.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function4<? super Long, ? super String, ? super String, ? super String, ? extends U> from) {
        // Like the overload above, but also passes toType as the converted field's explicit type.
        return convertFrom(toType, Records.mapping(from));
    }
}

/*
 * Describes the RLN_RELATIONSHIP table of the PUBLIC schema to jOOQ as typed columns, keys,
 * indexes and join paths, so queries can be built in Java instead of raw SQL. Each row links an
 * ancestor node to a descendant node and carries a non-null integer CONTENT_ORDER. The static
 * RLN_RELATIONSHIP instance is the base table. as() wraps it under an alias, rename() makes a
 * separate unaliased table, and the two fk methods build join paths to RequirementLibraryNode
 * through the ancestor and descendant foreign keys.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Record;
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
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.RlnRelationshipRecord;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class RlnRelationship extends TableImpl<RlnRelationshipRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>RLN_RELATIONSHIP</code>
     */
    public static final RlnRelationship RLN_RELATIONSHIP = new RlnRelationship();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<RlnRelationshipRecord> getRecordType() {
        return RlnRelationshipRecord.class;
    }

    /**
     * The column <code>RLN_RELATIONSHIP.ANCESTOR_ID</code>. cle
     * etrangere vers le repertoire parent (il s'agit necessairement d'un
     * repertoire).
     */
    public final TableField<RlnRelationshipRecord, Long> ANCESTOR_ID = createField(DSL.name("ANCESTOR_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers le repertoire parent (il s'agit necessairement d'un repertoire).");

    /**
     * The column <code>RLN_RELATIONSHIP.DESCENDANT_ID</code>. cle
     * etrangere vers l'element fils.
     */
    public final TableField<RlnRelationshipRecord, Long> DESCENDANT_ID = createField(DSL.name("DESCENDANT_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers l'element fils.");

    /**
     * The column <code>RLN_RELATIONSHIP.CONTENT_ORDER</code>.
     */
    public final TableField<RlnRelationshipRecord, Integer> CONTENT_ORDER = createField(DSL.name("CONTENT_ORDER"), SQLDataType.INTEGER.nullable(false), this, "");

    // The two-argument form passes no table parameters, since this is a plain table rather than a
    // table-valued function.
    private RlnRelationship(Name alias, Table<RlnRelationshipRecord> aliased) {
        this(alias, aliased, null);
    }

    // A null aliased table makes this a base table named by alias, and a non-null one makes it an
    // alias of that table. The schema argument is null here because getSchema supplies it.
    private RlnRelationship(Name alias, Table<RlnRelationshipRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>RLN_RELATIONSHIP</code> table reference
     */
    public RlnRelationship(String alias) {
        this(DSL.name(alias), RLN_RELATIONSHIP);
    }

    /**
     * Create an aliased <code>RLN_RELATIONSHIP</code> table reference
     */
    public RlnRelationship(Name alias) {
        this(alias, RLN_RELATIONSHIP);
    }

    /**
     * Create a <code>RLN_RELATIONSHIP</code> table reference
     */
    public RlnRelationship() {
        // This constructor builds the static RLN_RELATIONSHIP field itself, so it passes null
        // rather than that field, which is still null while the class initialises.
        this(DSL.name("RLN_RELATIONSHIP"), null);
    }

    // The result stands for this table reached from child along key. The fk path methods below
    // create their RequirementLibraryNode instances through the matching constructor.
    public <O extends Record> RlnRelationship(Table<O> child, ForeignKey<O, RlnRelationshipRecord> key) {
        super(child, key, RLN_RELATIONSHIP);
    }

    // An aliased instance reports no schema, so its columns render with the alias alone instead of
    // being qualified by PUBLIC.
    @Override
    public Schema getSchema() {
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // This is index metadata for jOOQ only; returning it does not create the indexes in the
        // database.
        return Arrays.asList(Indexes.IDX_RLN_RELATIONSHIP_ANCESTOR, Indexes.IDX_RLN_RELATIONSHIP_DESCENDANT);
    }

    @Override
    public List<UniqueKey<RlnRelationshipRecord>> getUniqueKeys() {
        // Only a unique key is declared. getPrimaryKey is not overridden, so it keeps the
        // TableImpl default.
        return Arrays.asList(Keys.CONSTRAINT_BC);
    }

    @Override
    public List<ForeignKey<RlnRelationshipRecord, ?>> getReferences() {
        return Arrays.asList(Keys.FK_RLN_RELATIONSHIP_ANCESTOR, Keys.FK_RLN_RELATIONSHIP_DESCENDANT);
    }

    // These are cached join-path tables. They are transient, so they are not serialised; after
    // deserialisation the null checks rebuild them on first use.
    private transient RequirementLibraryNode _fkRlnRelationshipAncestor;
    private transient RequirementLibraryNode _fkRlnRelationshipDescendant;

    // The first call creates the path from FK_RLN_RELATIONSHIP_ANCESTOR, and later calls return
    // that same instance.
    public RequirementLibraryNode fkRlnRelationshipAncestor() {
        if (_fkRlnRelationshipAncestor == null)
            _fkRlnRelationshipAncestor = new RequirementLibraryNode(this, Keys.FK_RLN_RELATIONSHIP_ANCESTOR);

        return _fkRlnRelationshipAncestor;
    }

    public RequirementLibraryNode fkRlnRelationshipDescendant() {
        if (_fkRlnRelationshipDescendant == null)
            _fkRlnRelationshipDescendant = new RequirementLibraryNode(this, Keys.FK_RLN_RELATIONSHIP_DESCENDANT);

        return _fkRlnRelationshipDescendant;
    }

    // The alias keeps this instance as its aliased table, so an alias of an alias still resolves
    // back to it.
    @Override
    public RlnRelationship as(String alias) {
        return new RlnRelationship(DSL.name(alias), this);
    }

    @Override
    public RlnRelationship as(Name alias) {
        return new RlnRelationship(alias, this);
    }

    // Only the qualified name of the given table is used as the alias; its columns are not
    // consulted.
    @Override
    public RlnRelationship as(Table<?> alias) {
        return new RlnRelationship(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public RlnRelationship rename(String name) {
        // Passing null as the aliased table makes the result a distinct table of the new name
        // rather than an alias, so its getSchema returns PUBLIC.
        return new RlnRelationship(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public RlnRelationship rename(Name name) {
        return new RlnRelationship(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public RlnRelationship rename(Table<?> name) {
        return new RlnRelationship(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Integer> fieldsRow() {
        // The cast holds only while exactly three fields are declared, in the order ANCESTOR_ID,
        // DESCENDANT_ID, CONTENT_ORDER. Adding or reordering fields must be matched here and in
        // both mapping signatures.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Integer, ? extends U> from) {
        // Records.mapping spreads each fetched three-column record into the function's arguments
        // in field order. For example, a row (10, 42, 3) calls from with 10L, 42L and 3.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Integer, ? extends U> from) {
        // This works like the one-argument form but also gives jOOQ the target type toType for the
        // converted field.
        return convertFrom(toType, Records.mapping(from));
    }
}

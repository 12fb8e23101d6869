/*
 * Describes the RLN_RELATIONSHIP_CLOSURE table of the PUBLIC schema to jOOQ. Each row pairs an
 * ancestor node with a descendant node and stores their distance in a non-null SMALLINT DEPTH. The
 * static RLN_RELATIONSHIP_CLOSURE instance is the base table for queries, and as() derives aliases
 * from it, for example to join the table to itself. The two fk methods give cached join paths to
 * RequirementLibraryNode through the ancestor and descendant foreign keys. Keys and indexes come
 * from the shared Keys and Indexes holders.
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
import org.bravibex.tm.jooq.domain.tables.records.RlnRelationshipClosureRecord;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class RlnRelationshipClosure extends TableImpl<RlnRelationshipClosureRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>RLN_RELATIONSHIP_CLOSURE</code>
     */
    public static final RlnRelationshipClosure RLN_RELATIONSHIP_CLOSURE = new RlnRelationshipClosure();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<RlnRelationshipClosureRecord> getRecordType() {
        return RlnRelationshipClosureRecord.class;
    }

    /**
     * The column <code>RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID</code>. cle etrangere vers le noeud parent. La relation est parfois d'un noeud vers lui
     * meme.
     */
    public final TableField<RlnRelationshipClosureRecord, Long> ANCESTOR_ID = createField(DSL.name("ANCESTOR_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers le noeud parent. La relation est parfois d'un noeud vers lui meme.");

    /**
     * The column <code>RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID</code>. cle etrangere vers l'element fils. La relation est parfois d'un noeud vers lui
     * meme.
     */
    public final TableField<RlnRelationshipClosureRecord, Long> DESCENDANT_ID = createField(DSL.name("DESCENDANT_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers l'element fils. La relation est parfois d'un noeud vers lui meme.");

    /**
     * The column <code>RLN_RELATIONSHIP_CLOSURE.DEPTH</code>. stores how deep is the descendant element nested in the subtree of the
     * ancestor element
     */
    public final TableField<RlnRelationshipClosureRecord, Short> DEPTH = createField(DSL.name("DEPTH"), SQLDataType.SMALLINT.nullable(false), this, "stores how deep is the descendant element nested in the subtree of the ancestor element");

    // No table parameters are passed because this is a plain table, not a table-valued function.
    private RlnRelationshipClosure(Name alias, Table<RlnRelationshipClosureRecord> aliased) {
        this(alias, aliased, null);
    }

    // TableOptions.table() marks this as a base table, unlike RlnResource, which is described with
    // view options. The null schema argument is resolved by getSchema.
    private RlnRelationshipClosure(Name alias, Table<RlnRelationshipClosureRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>RLN_RELATIONSHIP_CLOSURE</code> table reference
     */
    public RlnRelationshipClosure(String alias) {
        // The alias wraps the static base instance, so its columns map back to
        // RLN_RELATIONSHIP_CLOSURE.
        this(DSL.name(alias), RLN_RELATIONSHIP_CLOSURE);
    }

    /**
     * Create an aliased <code>RLN_RELATIONSHIP_CLOSURE</code> table reference
     */
    public RlnRelationshipClosure(Name alias) {
        this(alias, RLN_RELATIONSHIP_CLOSURE);
    }

    /**
     * Create a <code>RLN_RELATIONSHIP_CLOSURE</code> table reference
     */
    public RlnRelationshipClosure() {
        // This no-argument constructor initialises the static instance, so it must not refer to
        // RLN_RELATIONSHIP_CLOSURE, which stays null until this constructor returns.
        this(DSL.name("RLN_RELATIONSHIP_CLOSURE"), null);
    }

    // The result stands for this table reached from child along key. jOOQ renders the implied join
    // when columns of that path are used in a query.
    public <O extends Record> RlnRelationshipClosure(Table<O> child, ForeignKey<O, RlnRelationshipClosureRecord> key) {
        super(child, key, RLN_RELATIONSHIP_CLOSURE);
    }

    // An aliased copy returns no schema so that its columns render under the alias, while the base
    // instance is qualified by PUBLIC.
    @Override
    public Schema getSchema() {
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // These are the ancestor and descendant indexes as known to jOOQ metadata. Whether they
        // exist is up to the database.
        return Arrays.asList(Indexes.IDX_RLN_RELATIONSHIP_CLOS_ANC, Indexes.IDX_RLN_RELATIONSHIP_CLOS_DESC);
    }

    @Override
    public List<UniqueKey<RlnRelationshipClosureRecord>> getUniqueKeys() {
        // UNIQ_RLN_CLOS is the only declared key, and getPrimaryKey is left at the TableImpl
        // default.
        return Arrays.asList(Keys.UNIQ_RLN_CLOS);
    }

    @Override
    public List<ForeignKey<RlnRelationshipClosureRecord, ?>> getReferences() {
        return Arrays.asList(Keys.FK_RLN_RELATIONSHIP_CLOS_ANC, Keys.FK_RLN_RELATIONSHIP_CLOS_DESC);
    }

    // These fields cache the path tables. They are transient, so a deserialised instance starts
    // with nulls and rebuilds each path on first call.
    private transient RequirementLibraryNode _fkRlnRelationshipClosAnc;
    private transient RequirementLibraryNode _fkRlnRelationshipClosDesc;

    // The path is created from FK_RLN_RELATIONSHIP_CLOS_ANC on the first call, and the same
    // instance is returned afterwards.
    public RequirementLibraryNode fkRlnRelationshipClosAnc() {
        if (_fkRlnRelationshipClosAnc == null)
            _fkRlnRelationshipClosAnc = new RequirementLibraryNode(this, Keys.FK_RLN_RELATIONSHIP_CLOS_ANC);

        return _fkRlnRelationshipClosAnc;
    }

    // This mirrors the ancestor path but follows FK_RLN_RELATIONSHIP_CLOS_DESC to the descendant
    // node.
    public RequirementLibraryNode fkRlnRelationshipClosDesc() {
        if (_fkRlnRelationshipClosDesc == null)
            _fkRlnRelationshipClosDesc = new RequirementLibraryNode(this, Keys.FK_RLN_RELATIONSHIP_CLOS_DESC);

        return _fkRlnRelationshipClosDesc;
    }

    // For example, as("c1") and as("c2") give two independent references for a self-join, each
    // rendering its own alias.
    @Override
    public RlnRelationshipClosure as(String alias) {
        return new RlnRelationshipClosure(DSL.name(alias), this);
    }

    @Override
    public RlnRelationshipClosure as(Name alias) {
        return new RlnRelationshipClosure(alias, this);
    }

    @Override
    public RlnRelationshipClosure as(Table<?> alias) {
        return new RlnRelationshipClosure(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public RlnRelationshipClosure rename(String name) {
        // Passing null as the aliased table yields a separate table of the new name rather than an
        // alias.
        return new RlnRelationshipClosure(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public RlnRelationshipClosure rename(Name name) {
        return new RlnRelationshipClosure(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public RlnRelationshipClosure rename(Table<?> name) {
        return new RlnRelationshipClosure(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Short> fieldsRow() {
        // The cast holds only while the three fields stay declared as ANCESTOR_ID, DESCENDANT_ID,
        // DEPTH. DEPTH maps to Short, so its values lie between -32768 and 32767.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Short, ? extends U> from) {
        // Records.mapping hands each record's three values to the function in field order. For
        // example, a row (1, 7, 2) calls from with 1L, 7L and (short) 2.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Short, ? extends U> from) {
        // This is the same positional mapping as above, with toType also given to jOOQ as the
        // resulting field type.
        return convertFrom(toType, Records.mapping(from));
    }
}

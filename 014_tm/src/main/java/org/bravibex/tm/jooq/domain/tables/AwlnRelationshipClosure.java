package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Index;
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
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.AwlnRelationshipClosureRecord;

/**
 * Closure of the relationships between action word library nodes, with their depth.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class AwlnRelationshipClosure extends TableImpl<AwlnRelationshipClosureRecord> {

    // TableImpl is Serializable. Changing this value makes previously serialized instances
    // unreadable.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>AWLN_RELATIONSHIP_CLOSURE</code>
     */
    public static final AwlnRelationshipClosure AWLN_RELATIONSHIP_CLOSURE = new AwlnRelationshipClosure();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<AwlnRelationshipClosureRecord> getRecordType() {
        return AwlnRelationshipClosureRecord.class;
    }

    /**
     * The column <code>AWLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID</code>.
     * cle etrangere vers le noeud parent. La relation est parfois
     * d'un noeud vers lui meme.
     */
    public final TableField<AwlnRelationshipClosureRecord, Long> ANCESTOR_ID = createField(DSL.name("ANCESTOR_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers le noeud parent. La relation est parfois d'un noeud vers lui meme.");

    /**
     * The column <code>AWLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID</code>. cle
     * etrangere vers l'element fils. La relation est parfois d'un
     * noeud vers lui meme.
     */
    public final TableField<AwlnRelationshipClosureRecord, Long> DESCENDANT_ID = createField(DSL.name("DESCENDANT_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers l'element fils. La relation est parfois d'un noeud vers lui meme.");

    /**
     * The column <code>AWLN_RELATIONSHIP_CLOSURE.DEPTH</code>. stores how deep
     * is the descendant element nested in the subtree of the ancestor
     * element
     */
    public final TableField<AwlnRelationshipClosureRecord, Short> DEPTH = createField(DSL.name("DEPTH"), SQLDataType.SMALLINT.nullable(false), this, "stores how deep is the descendant element nested in the subtree of the ancestor element");

    // A null parameter array marks a plain table rather than a table-valued function.
    private AwlnRelationshipClosure(Name alias, Table<AwlnRelationshipClosureRecord> aliased) {
        this(alias, aliased, null);
    }

    private AwlnRelationshipClosure(Name alias, Table<AwlnRelationshipClosureRecord> aliased, Field<?>[] parameters) {
        // The schema is left null here and supplied by getSchema. The empty comment means no SQL
        // comment is attached.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>AWLN_RELATIONSHIP_CLOSURE</code> table reference
     */
    public AwlnRelationshipClosure(String alias) {
        // Reads the static AWLN_RELATIONSHIP_CLOSURE, so it must not run before that field is
        // assigned.
        this(DSL.name(alias), AWLN_RELATIONSHIP_CLOSURE);
    }

    /**
     * Create an aliased <code>AWLN_RELATIONSHIP_CLOSURE</code> table reference
     */
    public AwlnRelationshipClosure(Name alias) {
        this(alias, AWLN_RELATIONSHIP_CLOSURE);
    }

    /**
     * Create a <code>AWLN_RELATIONSHIP_CLOSURE</code> table reference
     */
    public AwlnRelationshipClosure() {
        // A null aliased table makes this the base table; the static reference instance is built
        // this way.
        this(DSL.name("AWLN_RELATIONSHIP_CLOSURE"), null);
    }

    // Makes this table the target end of an implicit join reached from child along key.
    public <O extends org.jooq.Record> AwlnRelationshipClosure(Table<O> child, ForeignKey<O, AwlnRelationshipClosureRecord> key) {
        super(child, key, AWLN_RELATIONSHIP_CLOSURE);
    }

    @Override
    public Schema getSchema() {
        // Aliases render without a schema; the base table is qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        return Arrays.<Index>asList(Indexes.IDX_AWLN_RELATIONSHIP_CLOS_ANC, Indexes.IDX_AWLN_RELATIONSHIP_CLOS_DESC);
    }

    @Override
    public List<UniqueKey<AwlnRelationshipClosureRecord>> getUniqueKeys() {
        // CONSTRAINT_A is the only uniqueness declared, since no primary key is overridden here.
        return Arrays.<UniqueKey<AwlnRelationshipClosureRecord>>asList(Keys.CONSTRAINT_A);
    }

    @Override
    public List<ForeignKey<AwlnRelationshipClosureRecord, ?>> getReferences() {
        // Both keys point at ActionWordLibraryNode. Per the column comments, one row may link a
        // node to itself, so both keys can hold the same id.
        return Arrays.<ForeignKey<AwlnRelationshipClosureRecord, ?>>asList(Keys.FK_AWLN_RELATIONSHIP_CLOS_ANC, Keys.FK_AWLN_RELATIONSHIP_CLOS_DESC);
    }

    // Two caches are kept because both keys reach the same table and need distinct join paths.
    // They are transient and rebuilt lazily after deserialization.
    private transient ActionWordLibraryNode _fkAwlnRelationshipClosAnc;
    private transient ActionWordLibraryNode _fkAwlnRelationshipClosDesc;

    /**
     * Get the implicit join path through the
     * <code>FK_AWLN_RELATIONSHIP_CLOS_ANC</code> foreign key.
     */
    public ActionWordLibraryNode fkAwlnRelationshipClosAnc() {
        // Created once on first use and returned unchanged on later calls.
        if (_fkAwlnRelationshipClosAnc == null)
            _fkAwlnRelationshipClosAnc = new ActionWordLibraryNode(this, Keys.FK_AWLN_RELATIONSHIP_CLOS_ANC);

        return _fkAwlnRelationshipClosAnc;
    }

    /**
     * Get the implicit join path through the
     * <code>FK_AWLN_RELATIONSHIP_CLOS_DESC</code> foreign key.
     */
    public ActionWordLibraryNode fkAwlnRelationshipClosDesc() {
        if (_fkAwlnRelationshipClosDesc == null)
            _fkAwlnRelationshipClosDesc = new ActionWordLibraryNode(this, Keys.FK_AWLN_RELATIONSHIP_CLOS_DESC);

        return _fkAwlnRelationshipClosDesc;
    }

    @Override
    public AwlnRelationshipClosure as(String alias) {
        return new AwlnRelationshipClosure(DSL.name(alias), this);
    }

    @Override
    public AwlnRelationshipClosure as(Name alias) {
        return new AwlnRelationshipClosure(alias, this);
    }

    @Override
    public AwlnRelationshipClosure as(Table<?> alias) {
        return new AwlnRelationshipClosure(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public AwlnRelationshipClosure rename(String name) {
        // With a null aliased table, the result is a new base table under that name rather than an
        // alias.
        return new AwlnRelationshipClosure(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public AwlnRelationshipClosure rename(Name name) {
        return new AwlnRelationshipClosure(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public AwlnRelationshipClosure rename(Table<?> name) {
        return new AwlnRelationshipClosure(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Short> fieldsRow() {
        // DEPTH is SMALLINT, so its Java type is Short and its range tops out at 32767. The cast
        // holds only for the three fields in the order ANCESTOR_ID, DESCENDANT_ID, DEPTH.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Short, ? extends U> from) {
        // All three values are declared not null. The third argument is a Short, not an Integer.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Short, ? extends U> from) {
        return convertFrom(toType, Records.mapping(from));
    }
}

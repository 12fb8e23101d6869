/*
 * Describes PUBLIC.CRLN_RELATIONSHIP_CLOSURE to jOOQ: rows pairing an ancestor node with a
 * descendant node plus a SMALLINT DEPTH, with all three columns declared not null. One unique key,
 * CONSTRAINT_C3, is declared and no primary key is overridden. Both foreign keys point to
 * CustomReportLibraryNode, and each gets its own cached join path, so a query can reach the
 * ancestor node and the descendant node of a row as two different joins. The as(...) methods alias
 * an existing instance, the rename(...) methods make a plain table under a new name, and the
 * mapping methods turn each three-column row into one value.
 */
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
import org.bravibex.tm.jooq.domain.tables.records.CrlnRelationshipClosureRecord;

/**
 * Silences the raw Row3 cast in fieldsRow and every other warning in the class.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CrlnRelationshipClosure extends TableImpl<CrlnRelationshipClosureRecord> {

    // Fixed id for the Serializable form that TableImpl brings.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.CRLN_RELATIONSHIP_CLOSURE</code>
     */
    public static final CrlnRelationshipClosure CRLN_RELATIONSHIP_CLOSURE = new CrlnRelationshipClosure();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CrlnRelationshipClosureRecord> getRecordType() {
        // jOOQ creates this record class for every fetched closure row.
        return CrlnRelationshipClosureRecord.class;
    }

    /**
     * The column <code>PUBLIC.CRLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID</code>.
     */
    public final TableField<CrlnRelationshipClosureRecord, Long> ANCESTOR_ID = createField(DSL.name("ANCESTOR_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers le noeud parent. La relation est parfois d'un noeud vers lui meme.");

    /**
     * The column <code>PUBLIC.CRLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID</code>.
     */
    public final TableField<CrlnRelationshipClosureRecord, Long> DESCENDANT_ID = createField(DSL.name("DESCENDANT_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers l'element fils. La relation est parfois d'un noeud vers lui meme.");

    /**
     * The column <code>PUBLIC.CRLN_RELATIONSHIP_CLOSURE.DEPTH</code>. stores
     * how deep is the descendant element nested in the subtree of the ancestor
     * element
     */
    public final TableField<CrlnRelationshipClosureRecord, Short> DEPTH = createField(DSL.name("DEPTH"), SQLDataType.SMALLINT.nullable(false), this, "stores how deep is the descendant element nested in the subtree of the ancestor element");

    // Cache for fkCrlnRelationshipClosAnc(); it stays null until the first call and is not
    // serialized.
    private transient CustomReportLibraryNode _fkCrlnRelationshipClosAnc;
    // Cache for fkCrlnRelationshipClosDesc(), kept apart because it joins over the other key.
    private transient CustomReportLibraryNode _fkCrlnRelationshipClosDesc;

    // aliased is null for the base table; the parameters are always null since this is not a table
    // function.
    private CrlnRelationshipClosure(Name alias, Table<CrlnRelationshipClosureRecord> aliased) {
        this(alias, aliased, null);
    }

    private CrlnRelationshipClosure(Name alias, Table<CrlnRelationshipClosureRecord> aliased, Field<?>[] parameters) {
        // The schema is passed as null and supplied by getSchema(); the empty comment and
        // TableOptions.table() mark an ordinary table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.CRLN_RELATIONSHIP_CLOSURE</code> table
     * reference
     */
    public CrlnRelationshipClosure(String alias) {
        // Aliases the shared CRLN_RELATIONSHIP_CLOSURE; for example, new
        // CrlnRelationshipClosure("c") is that table called c in a query.
        this(DSL.name(alias), CRLN_RELATIONSHIP_CLOSURE);
    }

    /**
     * Create an aliased <code>PUBLIC.CRLN_RELATIONSHIP_CLOSURE</code> table
     * reference
     */
    public CrlnRelationshipClosure(Name alias) {
        // Same as the String constructor, for a name built elsewhere, which may be quoted or
        // qualified.
        this(alias, CRLN_RELATIONSHIP_CLOSURE);
    }

    /**
     * Create a <code>PUBLIC.CRLN_RELATIONSHIP_CLOSURE</code> table reference
     */
    public CrlnRelationshipClosure() {
        // The unaliased base table, used to create the static CRLN_RELATIONSHIP_CLOSURE field.
        this(DSL.name("CRLN_RELATIONSHIP_CLOSURE"), null);
    }

    public <O extends org.jooq.Record> CrlnRelationshipClosure(Table<O> child, ForeignKey<O, CrlnRelationshipClosureRecord> key) {
        // Builds this table as reached from a child table over the given key.
        super(child, key, CRLN_RELATIONSHIP_CLOSURE);
    }

    @Override
    public Schema getSchema() {
        // An alias reports no schema; the base table and renamed copies report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Two indexes are listed, one for the ancestor and one for the descendant.
        return Arrays.<Index>asList(Indexes.IDX_CRLN_RELATIONSHIP_CLOS_ANC, Indexes.IDX_CRLN_RELATIONSHIP_CLOS_DESC);
    }

    @Override
    public List<UniqueKey<CrlnRelationshipClosureRecord>> getUniqueKeys() {
        // The only declared unique key; no primary key is overridden, so jOOQ's default answer
        // applies there.
        return Arrays.<UniqueKey<CrlnRelationshipClosureRecord>>asList(Keys.CONSTRAINT_C3);
    }

    @Override
    public List<ForeignKey<CrlnRelationshipClosureRecord, ?>> getReferences() {
        // Ancestor key first, then descendant key, matching the two path methods below.
        return Arrays.<ForeignKey<CrlnRelationshipClosureRecord, ?>>asList(Keys.FK_CRLN_RELATIONSHIP_CLOS_ANC, Keys.FK_CRLN_RELATIONSHIP_CLOS_DESC);
    }

    public CustomReportLibraryNode fkCrlnRelationshipClosAnc() {
        // Built once per instance over the ancestor key and then reused, so the base table and
        // each alias hold their own path.
        if (_fkCrlnRelationshipClosAnc == null)
            _fkCrlnRelationshipClosAnc = new CustomReportLibraryNode(this, Keys.FK_CRLN_RELATIONSHIP_CLOS_ANC);

        return _fkCrlnRelationshipClosAnc;
    }

    public CustomReportLibraryNode fkCrlnRelationshipClosDesc() {
        // Joins CustomReportLibraryNode through the descendant key; it is a different join from
        // the ancestor path, even though the target table is the same.
        if (_fkCrlnRelationshipClosDesc == null)
            _fkCrlnRelationshipClosDesc = new CustomReportLibraryNode(this, Keys.FK_CRLN_RELATIONSHIP_CLOS_DESC);

        return _fkCrlnRelationshipClosDesc;
    }

    @Override
    public CrlnRelationshipClosure as(String alias) {
        // The current instance becomes the aliased table of the copy.
        return new CrlnRelationshipClosure(DSL.name(alias), this);
    }

    @Override
    public CrlnRelationshipClosure as(Name alias) {
        return new CrlnRelationshipClosure(alias, this);
    }

    @Override
    public CrlnRelationshipClosure as(Table<?> alias) {
        // The alias is the given table's full qualified name.
        return new CrlnRelationshipClosure(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CrlnRelationshipClosure rename(String name) {
        // A plain table under the new name; aliased is null, so its schema stays PUBLIC.
        return new CrlnRelationshipClosure(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CrlnRelationshipClosure rename(Name name) {
        return new CrlnRelationshipClosure(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CrlnRelationshipClosure rename(Table<?> name) {
        return new CrlnRelationshipClosure(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Short> fieldsRow() {
        // DEPTH is SMALLINT, so the third type is Short, not Long; the order is ANCESTOR_ID,
        // DESCENDANT_ID, DEPTH.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Short, ? extends U> from) {
        // Spreads each row into from as (ancestor, descendant, depth); depth arrives as a Short.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Short, ? extends U> from) {
        // Same as the mapping above, with toType naming the result class.
        return convertFrom(toType, Records.mapping(from));
    }
}

/*
 * Describes PUBLIC.CRLN_RELATIONSHIP to jOOQ as a table of BIGINT links between an ancestor node
 * and a descendant node, each with an ordering number. Only DESCENDANT_ID is declared not null;
 * ANCESTOR_ID and CONTENT_ORDER accept null. The class declares indexes and foreign keys but
 * overrides neither getPrimaryKey nor getUniqueKeys. Both foreign keys target
 * CustomReportLibraryNode, and each fk...() method caches its own join path. The same node table
 * can therefore be joined twice in one query, once as ancestor and once as descendant.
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
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CrlnRelationshipRecord;

/**
 * Silences the raw Row3 cast in fieldsRow and any other warning in the class.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CrlnRelationship extends TableImpl<CrlnRelationshipRecord> {

    // Fixed id for the Serializable form inherited from TableImpl.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.CRLN_RELATIONSHIP</code>
     */
    public static final CrlnRelationship CRLN_RELATIONSHIP = new CrlnRelationship();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CrlnRelationshipRecord> getRecordType() {
        // jOOQ creates this record class for each fetched row.
        return CrlnRelationshipRecord.class;
    }

    /**
     * The column <code>PUBLIC.CRLN_RELATIONSHIP.ANCESTOR_ID</code>.
     */
    public final TableField<CrlnRelationshipRecord, Long> ANCESTOR_ID = createField(DSL.name("ANCESTOR_ID"), SQLDataType.BIGINT, this, "cle etrangere vers le noeud parent");

    /**
     * The column <code>PUBLIC.CRLN_RELATIONSHIP.DESCENDANT_ID</code>.
     */
    public final TableField<CrlnRelationshipRecord, Long> DESCENDANT_ID = createField(DSL.name("DESCENDANT_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers l'element fils.");

    /**
     * The column <code>PUBLIC.CRLN_RELATIONSHIP.CONTENT_ORDER</code>.
     */
    public final TableField<CrlnRelationshipRecord, Long> CONTENT_ORDER = createField(DSL.name("CONTENT_ORDER"), SQLDataType.BIGINT, this, "num\u00e9ro d'ordre du noeud dans son parent");

    // Cache for fkCrlnRelationshipAncestor(); it is null until the first call and skipped on
    // serialization.
    private transient CustomReportLibraryNode _fkCrlnRelationshipAncestor;
    // Cache for fkCrlnRelationshipDescendant(); it is kept apart from the ancestor cache because
    // the two paths use different keys.
    private transient CustomReportLibraryNode _fkCrlnRelationshipDescendant;

    // aliased is null for the base table and holds the source table for as(...) copies; the
    // parameters are always null for this table.
    private CrlnRelationship(Name alias, Table<CrlnRelationshipRecord> aliased) {
        this(alias, aliased, null);
    }

    private CrlnRelationship(Name alias, Table<CrlnRelationshipRecord> aliased, Field<?>[] parameters) {
        // The schema is null here and comes from getSchema(); TableOptions.table() marks an
        // ordinary table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.CRLN_RELATIONSHIP</code> table reference
     */
    public CrlnRelationship(String alias) {
        // Aliases the shared CRLN_RELATIONSHIP, so new CrlnRelationship("r") is the same table
        // called r in a query.
        this(DSL.name(alias), CRLN_RELATIONSHIP);
    }

    /**
     * Create an aliased <code>PUBLIC.CRLN_RELATIONSHIP</code> table reference
     */
    public CrlnRelationship(Name alias) {
        this(alias, CRLN_RELATIONSHIP);
    }

    /**
     * Create a <code>PUBLIC.CRLN_RELATIONSHIP</code> table reference
     */
    public CrlnRelationship() {
        // The unaliased base table; the static CRLN_RELATIONSHIP field is created through this
        // constructor.
        this(DSL.name("CRLN_RELATIONSHIP"), null);
    }

    public <O extends org.jooq.Record> CrlnRelationship(Table<O> child, ForeignKey<O, CrlnRelationshipRecord> key) {
        // Builds this table as reached from a child table over the given key.
        super(child, key, CRLN_RELATIONSHIP);
    }

    @Override
    public Schema getSchema() {
        // An alias reports no schema; the base table and renamed copies report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Two indexes are listed, one for the ancestor and one for the descendant.
        return Arrays.<Index>asList(Indexes.IDX_CRLN_RELATIONSHIP_ANCESTOR, Indexes.IDX_CRLN_RELATIONSHIP_DESCENDANT);
    }

    @Override
    public List<ForeignKey<CrlnRelationshipRecord, ?>> getReferences() {
        // The order matches the two path methods below: ancestor key first, descendant key second.
        return Arrays.<ForeignKey<CrlnRelationshipRecord, ?>>asList(Keys.FK_CRLN_RELATIONSHIP_ANCESTOR, Keys.FK_CRLN_RELATIONSHIP_DESCENDANT);
    }

    public CustomReportLibraryNode fkCrlnRelationshipAncestor() {
        // Built once per instance over the ancestor key and reused after that, so repeated calls
        // name the same join.
        if (_fkCrlnRelationshipAncestor == null)
            _fkCrlnRelationshipAncestor = new CustomReportLibraryNode(this, Keys.FK_CRLN_RELATIONSHIP_ANCESTOR);

        return _fkCrlnRelationshipAncestor;
    }

    public CustomReportLibraryNode fkCrlnRelationshipDescendant() {
        // Separate from the ancestor path: this joins CustomReportLibraryNode through
        // DESCENDANT_ID's key instead.
        if (_fkCrlnRelationshipDescendant == null)
            _fkCrlnRelationshipDescendant = new CustomReportLibraryNode(this, Keys.FK_CRLN_RELATIONSHIP_DESCENDANT);

        return _fkCrlnRelationshipDescendant;
    }

    @Override
    public CrlnRelationship as(String alias) {
        // The instance this is called on becomes the aliased table, so aliasing an alias also
        // works.
        return new CrlnRelationship(DSL.name(alias), this);
    }

    @Override
    public CrlnRelationship as(Name alias) {
        return new CrlnRelationship(alias, this);
    }

    @Override
    public CrlnRelationship as(Table<?> alias) {
        // Uses the given table's full qualified name as the alias.
        return new CrlnRelationship(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CrlnRelationship rename(String name) {
        // aliased is null, so the result is a plain table under the new name, still in PUBLIC.
        return new CrlnRelationship(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CrlnRelationship rename(Name name) {
        return new CrlnRelationship(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CrlnRelationship rename(Table<?> name) {
        return new CrlnRelationship(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Long> fieldsRow() {
        // The three Long types follow ANCESTOR_ID, DESCENDANT_ID, CONTENT_ORDER in that order.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Long, ? extends U> from) {
        // Each row is spread into from as (ancestor, descendant, order), in that order.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Long, ? extends U> from) {
        // Same as the mapping above, with toType naming the result class.
        return convertFrom(toType, Records.mapping(from));
    }
}

/*
 * Describes the AWLN_RELATIONSHIP table to jOOQ so that queries over it are type-checked. It has
 * three BIGINT columns (ancestor id, descendant id and content order), two indexes, and two
 * foreign keys that both lead to ActionWordLibraryNode. The static AWLN_RELATIONSHIP instance is
 * the plain table in the PUBLIC schema. The as() methods wrap the current instance as an alias,
 * while rename() builds a new unaliased table under another name. Join paths through each foreign
 * key are built on first use and kept per instance, and the Row3 and mapping methods expose the
 * three columns in declaration order.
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
import org.bravibex.tm.jooq.domain.tables.records.AwlnRelationshipRecord;

/**
 * Parent-children relationships between action word library nodes.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class AwlnRelationship extends TableImpl<AwlnRelationshipRecord> {

    // Only the two join-path caches further down are transient, so a deserialized instance
    // rebuilds those paths on demand.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>AWLN_RELATIONSHIP</code>
     */
    public static final AwlnRelationship AWLN_RELATIONSHIP = new AwlnRelationship();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<AwlnRelationshipRecord> getRecordType() {
        return AwlnRelationshipRecord.class;
    }

    /**
     * The column <code>AWLN_RELATIONSHIP.ANCESTOR_ID</code>. Foreign key to parent node
     */
    public final TableField<AwlnRelationshipRecord, Long> ANCESTOR_ID = createField(DSL.name("ANCESTOR_ID"), SQLDataType.BIGINT, this, "Foreign key to parent node");

    /**
     * The column <code>AWLN_RELATIONSHIP.DESCENDANT_ID</code>. Foreign key to child node
     */
    public final TableField<AwlnRelationshipRecord, Long> DESCENDANT_ID = createField(DSL.name("DESCENDANT_ID"), SQLDataType.BIGINT.nullable(false), this, "Foreign key to child node");

    /**
     * The column <code>AWLN_RELATIONSHIP.CONTENT_ORDER</code>. Order in its parent node
     */
    public final TableField<AwlnRelationshipRecord, Long> CONTENT_ORDER = createField(DSL.name("CONTENT_ORDER"), SQLDataType.BIGINT, this, "Order in its parent node");

    // A null aliased argument means a base table; a non-null one means this instance is an alias
    // of that table.
    private AwlnRelationship(Name alias, Table<AwlnRelationshipRecord> aliased) {
        this(alias, aliased, null);
    }

    private AwlnRelationship(Name alias, Table<AwlnRelationshipRecord> aliased, Field<?>[] parameters) {
        // A non-null aliased table is what makes aliased() true, and getSchema depends on that;
        // the table comment passed here is empty.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>AWLN_RELATIONSHIP</code> table reference
     */
    public AwlnRelationship(String alias) {
        this(DSL.name(alias), AWLN_RELATIONSHIP);
    }

    /**
     * Create an aliased <code>AWLN_RELATIONSHIP</code> table reference
     */
    public AwlnRelationship(Name alias) {
        this(alias, AWLN_RELATIONSHIP);
    }

    /**
     * Create a <code>AWLN_RELATIONSHIP</code> table reference
     */
    public AwlnRelationship() {
        // Passes null as the aliased table, so the result is the base table named
        // AWLN_RELATIONSHIP, not an alias.
        this(DSL.name("AWLN_RELATIONSHIP"), null);
    }

    // Builds this table as the target end of a path that starts at child and follows key; jOOQ
    // turns such paths into implicit joins.
    public <O extends org.jooq.Record> AwlnRelationship(Table<O> child, ForeignKey<O, AwlnRelationshipRecord> key) {
        super(child, key, AWLN_RELATIONSHIP);
    }

    @Override
    public Schema getSchema() {
        // An alias stays unqualified so the SQL refers to it by the alias alone, while the base
        // table is qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        return Arrays.<Index>asList(Indexes.IDX_AWLN_RELATIONSHIP_ANCESTOR, Indexes.IDX_AWLN_RELATIONSHIP_DESCENDANT);
    }

    @Override
    public List<ForeignKey<AwlnRelationshipRecord, ?>> getReferences() {
        // Lists the ancestor key first and the descendant key second, the same order the two
        // join-path accessors below use.
        return Arrays.<ForeignKey<AwlnRelationshipRecord, ?>>asList(Keys.FK_AWLN_RELATIONSHIP_ANCESTOR, Keys.FK_AWLN_RELATIONSHIP_DESCENDANT);
    }

    // Null until the matching accessor first runs; being transient, both fields start null again
    // after deserialization.
    private transient ActionWordLibraryNode _fkAwlnRelationshipAncestor;
    private transient ActionWordLibraryNode _fkAwlnRelationshipDescendant;

    /**
     * Get the implicit join path through the
     * <code>FK_AWLN_RELATIONSHIP_ANCESTOR</code> foreign key.
     */
    public ActionWordLibraryNode fkAwlnRelationshipAncestor() {
        // The path is built from this instance, so an aliased instance joins through its own
        // alias; later calls return the same cached object.
        if (_fkAwlnRelationshipAncestor == null)
            _fkAwlnRelationshipAncestor = new ActionWordLibraryNode(this, Keys.FK_AWLN_RELATIONSHIP_ANCESTOR);

        return _fkAwlnRelationshipAncestor;
    }

    /**
     * Get the implicit join path through the
     * <code>FK_AWLN_RELATIONSHIP_DESCENDANT</code> foreign key.
     */
    public ActionWordLibraryNode fkAwlnRelationshipDescendant() {
        if (_fkAwlnRelationshipDescendant == null)
            _fkAwlnRelationshipDescendant = new ActionWordLibraryNode(this, Keys.FK_AWLN_RELATIONSHIP_DESCENDANT);

        return _fkAwlnRelationshipDescendant;
    }

    // Each as() overload passes this as the aliased table, so the result renders as the source
    // table with the new alias and aliased() reports true.
    @Override
    public AwlnRelationship as(String alias) {
        return new AwlnRelationship(DSL.name(alias), this);
    }

    @Override
    public AwlnRelationship as(Name alias) {
        return new AwlnRelationship(alias, this);
    }

    @Override
    public AwlnRelationship as(Table<?> alias) {
        return new AwlnRelationship(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public AwlnRelationship rename(String name) {
        // Passing null instead of this makes the result a base table under the new name, still
        // placed in PUBLIC by getSchema, rather than an alias.
        return new AwlnRelationship(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public AwlnRelationship rename(Name name) {
        return new AwlnRelationship(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public AwlnRelationship rename(Table<?> name) {
        return new AwlnRelationship(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Long> fieldsRow() {
        // The cast holds because the column fields are created in declaration order (ANCESTOR_ID,
        // DESCENDANT_ID, CONTENT_ORDER), giving three Long columns.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Long, ? extends U> from) {
        // Records.mapping adapts the three-argument function to a whole record, so from receives
        // ancestor id, descendant id and content order in that order; because the ancestor column
        // is nullable, its argument can be null.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Long, ? extends U> from) {
        // Works like the overload above, but also names the target class for the converted field.
        return convertFrom(toType, Records.mapping(from));
    }
}

/*
 * Describes a jOOQ table that links an ancestor id to a descendant id, with an integer order for
 * each pair, in the PUBLIC schema. The static CLN_RELATIONSHIP instance is the base reference:
 * as() wraps the current instance under an alias, while rename() builds an unaliased copy under a
 * new name. The two join-path methods each build a CampaignLibraryNode path from this table and
 * one foreign key, and cache it. fieldsRow() and mapping() expose the three columns as a typed row
 * in declaration order.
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
import org.bravibex.tm.jooq.domain.tables.records.ClnRelationshipRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ClnRelationship extends TableImpl<ClnRelationshipRecord> {

  private static final long serialVersionUID = 1L;

  /**
   * The reference instance of <code>CLN_RELATIONSHIP</code>
   */
  public static final ClnRelationship CLN_RELATIONSHIP = new ClnRelationship();

  /**
   * The class holding records for this type
   */
  @Override
  public Class<ClnRelationshipRecord> getRecordType() {
    return ClnRelationshipRecord.class;
  }

  /**
   * The column <code>CLN_RELATIONSHIP.ANCESTOR_ID</code>. cle etrangere vers
   * le repertoire parent (il s'agit necessairement d'un repertoire).
   */
  public final TableField<ClnRelationshipRecord, Long> ANCESTOR_ID = createField(DSL.name("ANCESTOR_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers le repertoire parent (il s'agit necessairement d'un repertoire).");

  /**
   * The column <code>CLN_RELATIONSHIP.DESCENDANT_ID</code>. cle etrangere vers
   * l'element fils.
   */
  public final TableField<ClnRelationshipRecord, Long> DESCENDANT_ID = createField(DSL.name("DESCENDANT_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers l'element fils.");

  /**
   * The column <code>CLN_RELATIONSHIP.CONTENT_ORDER</code>.
   */
  public final TableField<ClnRelationshipRecord, Integer> CONTENT_ORDER = createField(DSL.name("CONTENT_ORDER"), SQLDataType.INTEGER.nullable(false), this, "");

  // Null parameters mark this as a plain table rather than a table-valued function.
  private ClnRelationship(Name alias, Table<ClnRelationshipRecord> aliased) {
    this(alias, aliased, null);
  }

  private ClnRelationship(Name alias, Table<ClnRelationshipRecord> aliased, Field<?>[] parameters) {
    // Schema is passed as null here; getSchema() supplies it instead.
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
  }

  /**
   * Create an aliased <code>CLN_RELATIONSHIP</code> table reference
   */
  public ClnRelationship(String alias) {
    // Aliases the static base instance, not a copy of the caller's table.
    this(DSL.name(alias), CLN_RELATIONSHIP);
  }

  /**
   * Create an aliased <code>CLN_RELATIONSHIP</code> table reference
   */
  public ClnRelationship(Name alias) {
    this(alias, CLN_RELATIONSHIP);
  }

  /**
   * Create a <code>CLN_RELATIONSHIP</code> table reference
   */
  public ClnRelationship() {
    // A null aliased table makes this an unaliased table; the static CLN_RELATIONSHIP instance is
    // built through this constructor.
    this(DSL.name("CLN_RELATIONSHIP"), null);
  }

  // Builds a path table reached from child through key, for implicit joins that start at another
  // table.
  public <O extends org.jooq.Record> ClnRelationship(Table<O> child, ForeignKey<O, ClnRelationshipRecord> key) {
    super(child, key, CLN_RELATIONSHIP);
  }

  @Override
  public Schema getSchema() {
    // An aliased reference returns no schema, so it is referred to only by its alias.
    return aliased() ? null : Public.PUBLIC;
  }

  @Override
  public List<Index> getIndexes() {
    return Arrays.asList(Indexes.DX_CLN_RELATIONSHIP_DESCENDANT, Indexes.IDX_FK_CLN_RELATIONSHIP_ANCESTOR);
  }

  @Override
  public List<UniqueKey<ClnRelationshipRecord>> getUniqueKeys() {
    return Arrays.asList(Keys.CONSTRAINT_8);
  }

  @Override
  public List<ForeignKey<ClnRelationshipRecord, ?>> getReferences() {
    return Arrays.asList(Keys.FK_CLN_RELATIONSHIP_ANCESTOR, Keys.IDX_CLN_RELATIONSHIP_DESCENDANT);
  }

  private transient CampaignLibraryNode _fkClnRelationshipAncestor;

  /**
   * Get the implicit join path to the
   * <code>PUBLIC.CAMPAIGN_LIBRARY_NODE</code> table, via the
   * <code>FK_CLN_RELATIONSHIP_ANCESTOR</code> key.
   */
  public CampaignLibraryNode fkClnRelationshipAncestor() {
    // Built on first call and reused afterwards; the field is transient, so it is rebuilt after
    // deserialization. The check is not synchronized.
    if (_fkClnRelationshipAncestor == null)
      _fkClnRelationshipAncestor = new CampaignLibraryNode(this, Keys.FK_CLN_RELATIONSHIP_ANCESTOR);

    return _fkClnRelationshipAncestor;
  }

  private transient CampaignLibraryNode _idxClnRelationshipDescendant;

  /**
   * Get the implicit join path to the
   * <code>PUBLIC.CAMPAIGN_LIBRARY_NODE</code> table, via the
   * <code>IDX_CLN_RELATIONSHIP_DESCENDANT</code> key.
   */
  public CampaignLibraryNode idxClnRelationshipDescendant() {
    if (_idxClnRelationshipDescendant == null)
      _idxClnRelationshipDescendant = new CampaignLibraryNode(this, Keys.IDX_CLN_RELATIONSHIP_DESCENDANT);

    return _idxClnRelationshipDescendant;
  }

  @Override
  public ClnRelationship as(String alias) {
    // Passes this as the aliased table, so aliasing an already aliased reference wraps that alias.
    return new ClnRelationship(DSL.name(alias), this);
  }

  @Override
  public ClnRelationship as(Name alias) {
    return new ClnRelationship(alias, this);
  }

  @Override
  public ClnRelationship as(Table<?> alias) {
    return new ClnRelationship(alias.getQualifiedName(), this);
  }

  /**
   * Rename this table
   */
  @Override
  public ClnRelationship rename(String name) {
    // Passing null for aliased gives a standalone table under the new name, unlike as().
    return new ClnRelationship(DSL.name(name), null);
  }

  /**
   * Rename this table
   */
  @Override
  public ClnRelationship rename(Name name) {
    return new ClnRelationship(name, null);
  }

  /**
   * Rename this table
   */
  @Override
  public ClnRelationship rename(Table<?> name) {
    return new ClnRelationship(name.getQualifiedName(), null);
  }

  // -------------------------------------------------------------------------
  // Row3 type methods
  // -------------------------------------------------------------------------

  @Override
  public Row3<Long, Long, Integer> fieldsRow() {
    // The cast holds because the columns are declared in the order ANCESTOR_ID (Long),
    // DESCENDANT_ID (Long), CONTENT_ORDER (Integer).
    return (Row3) super.fieldsRow();
  }

  /**
   * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
   */
  public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Integer, ? extends U> from) {
    // Records.mapping adapts the three-argument function to a record; for a row (5, 9, 2) it is
    // called as from.apply(5L, 9L, 2), in column order.
    return convertFrom(Records.mapping(from));
  }

  /**
   * Convenience mapping calling {@link SelectField#convertFrom(Class,
   * Function)}.
   */
  public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Integer, ? extends U> from) {
    // Same as the other mapping, but also tells convertFrom the target class.
    return convertFrom(toType, Records.mapping(from));
  }
}

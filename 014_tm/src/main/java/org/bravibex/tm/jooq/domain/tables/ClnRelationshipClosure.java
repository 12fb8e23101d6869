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
import org.bravibex.tm.jooq.domain.tables.records.ClnRelationshipClosureRecord;

/**
 * Ancestor/descendant pairs between CAMPAIGN_LIBRARY_NODE rows, each with a DEPTH. Per the column
 * comments, a row may link a node to itself.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ClnRelationshipClosure extends TableImpl<ClnRelationshipClosureRecord> {

  // The serialization version is fixed at 1.
  private static final long serialVersionUID = 1L;

  /**
   * The reference instance of <code>CLN_RELATIONSHIP_CLOSURE</code>
   */
  public static final ClnRelationshipClosure CLN_RELATIONSHIP_CLOSURE = new ClnRelationshipClosure();

  /**
   * The class holding records for this type
   */
  @Override
  public Class<ClnRelationshipClosureRecord> getRecordType() {
    return ClnRelationshipClosureRecord.class;
  }

  /**
   * The column <code>CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID</code>. cle
   * etrangere vers le noeud parent. La relation est parfois d'un noeud vers lui
   * meme.
   */
  public final TableField<ClnRelationshipClosureRecord, Long> ANCESTOR_ID = createField(DSL.name("ANCESTOR_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers le noeud parent. La relation est parfois d'un noeud vers lui meme.");

  /**
   * The column <code>CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID</code>. cle
   * etrangere vers l'element fils. La relation est parfois d'un noeud vers lui
   * meme.
   */
  public final TableField<ClnRelationshipClosureRecord, Long> DESCENDANT_ID = createField(DSL.name("DESCENDANT_ID"), SQLDataType.BIGINT.nullable(false), this, "cle etrangere vers l'element fils. La relation est parfois d'un noeud vers lui meme.");

  /**
   * The column <code>CLN_RELATIONSHIP_CLOSURE.DEPTH</code>. stores how deep is
   * the descendant element nested in the subtree of the ancestor element
   */
  public final TableField<ClnRelationshipClosureRecord, Short> DEPTH = createField(DSL.name("DEPTH"), SQLDataType.SMALLINT.nullable(false), this, "stores how deep is the descendant element nested in the subtree of the ancestor element");

  private ClnRelationshipClosure(Name alias, Table<ClnRelationshipClosureRecord> aliased) {
    this(alias, aliased, null);
  }

  private ClnRelationshipClosure(Name alias, Table<ClnRelationshipClosureRecord> aliased, Field<?>[] parameters) {
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
  }

  /**
   * Create an aliased <code>CLN_RELATIONSHIP_CLOSURE</code> table reference
   */
  public ClnRelationshipClosure(String alias) {
    // Aliases wrap the static CLN_RELATIONSHIP_CLOSURE instance. Self-joins of the closure table
    // need distinct aliases such as these.
    this(DSL.name(alias), CLN_RELATIONSHIP_CLOSURE);
  }

  /**
   * Create an aliased <code>CLN_RELATIONSHIP_CLOSURE</code> table reference
   */
  public ClnRelationshipClosure(Name alias) {
    this(alias, CLN_RELATIONSHIP_CLOSURE);
  }

  /**
   * Create a <code>CLN_RELATIONSHIP_CLOSURE</code> table reference
   */
  public ClnRelationshipClosure() {
    // No aliased table is given, so getSchema() returns PUBLIC.
    this(DSL.name("CLN_RELATIONSHIP_CLOSURE"), null);
  }

  public <O extends org.jooq.Record> ClnRelationshipClosure(Table<O> child, ForeignKey<O, ClnRelationshipClosureRecord> key) {
    super(child, key, CLN_RELATIONSHIP_CLOSURE);
  }

  @Override
  public Schema getSchema() {
    // An alias reports no schema, so SQL names it by the alias alone.
    return aliased() ? null : Public.PUBLIC;
  }

  @Override
  public List<Index> getIndexes() {
    // Separate indexes serve lookups starting from either end of a pair.
    return Arrays.asList(Indexes.IDX_CLN_RELATIONSHIP_CLOS_ANC, Indexes.IDX_CLN_RELATIONSHIP_CLOS_DESC);
  }

  @Override
  public List<UniqueKey<ClnRelationshipClosureRecord>> getUniqueKeys() {
    // UNIQ_CLN_CLOS is the only declared key; there is no primary key or identity column.
    return Arrays.asList(Keys.UNIQ_CLN_CLOS);
  }

  @Override
  public List<ForeignKey<ClnRelationshipClosureRecord, ?>> getReferences() {
    // Both foreign keys reference CAMPAIGN_LIBRARY_NODE, ancestor first, then descendant.
    return Arrays.asList(Keys.FK_CLN_RELATIONSHIP_CLOS_ANC, Keys.FK_CLN_RELATIONSHIP_CLOS_DESC);
  }

  // Transient cache of the ancestor join path; it stays null after deserialization and is rebuilt
  // on first use.
  private transient CampaignLibraryNode _fkClnRelationshipClosAnc;

  /**
   * Get the implicit join path to the
   * <code>PUBLIC.CAMPAIGN_LIBRARY_NODE</code> table, via the
   * <code>FK_CLN_RELATIONSHIP_CLOS_ANC</code> key.
   */
  public CampaignLibraryNode fkClnRelationshipClosAnc() {
    // Unsynchronized lazy build; concurrent first calls may each create an equivalent path.
    if (_fkClnRelationshipClosAnc == null)
      _fkClnRelationshipClosAnc = new CampaignLibraryNode(this, Keys.FK_CLN_RELATIONSHIP_CLOS_ANC);

    return _fkClnRelationshipClosAnc;
  }

  // Kept apart from the ancestor cache, so joining through both keys yields two distinct
  // CAMPAIGN_LIBRARY_NODE references.
  private transient CampaignLibraryNode _fkClnRelationshipClosDesc;

  /**
   * Get the implicit join path to the
   * <code>PUBLIC.CAMPAIGN_LIBRARY_NODE</code> table, via the
   * <code>FK_CLN_RELATIONSHIP_CLOS_DESC</code> key.
   */
  public CampaignLibraryNode fkClnRelationshipClosDesc() {
    if (_fkClnRelationshipClosDesc == null)
      _fkClnRelationshipClosDesc = new CampaignLibraryNode(this, Keys.FK_CLN_RELATIONSHIP_CLOS_DESC);

    return _fkClnRelationshipClosDesc;
  }

  @Override
  public ClnRelationshipClosure as(String alias) {
    return new ClnRelationshipClosure(DSL.name(alias), this);
  }

  @Override
  public ClnRelationshipClosure as(Name alias) {
    return new ClnRelationshipClosure(alias, this);
  }

  @Override
  public ClnRelationshipClosure as(Table<?> alias) {
    // Only the qualified name of the given table is used; its columns are not copied.
    return new ClnRelationshipClosure(alias.getQualifiedName(), this);
  }

  /**
   * Rename this table
   */
  @Override
  public ClnRelationshipClosure rename(String name) {
    return new ClnRelationshipClosure(DSL.name(name), null);
  }

  /**
   * Rename this table
   */
  @Override
  public ClnRelationshipClosure rename(Name name) {
    return new ClnRelationshipClosure(name, null);
  }

  /**
   * Rename this table
   */
  @Override
  public ClnRelationshipClosure rename(Table<?> name) {
    // A null alias target gives an unaliased table that keeps these three columns under the new
    // name.
    return new ClnRelationshipClosure(name.getQualifiedName(), null);
  }

  // -------------------------------------------------------------------------
  // Row3 type methods
  // -------------------------------------------------------------------------

  @Override
  public Row3<Long, Long, Short> fieldsRow() {
    // DEPTH is SMALLINT, so it maps to Short with a maximum of 32767. Row3 must change if a column
    // is added or reordered.
    return (Row3) super.fieldsRow();
  }

  /**
   * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
   */
  public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Short, ? extends U> from) {
    // The mapper receives DEPTH as Short, not Integer. For example, if B is a child of A and C a
    // child of B, the (A, C) row's DEPTH measures C's nesting under A.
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

/*
 * Describes the REQUIREMENT_VERSION_LINK table of the PUBLIC schema to jOOQ, so queries can use
 * its columns with Java types. Each row ties one requirement version to a related one through a
 * link type, and LINK_DIRECTION records which way the link reads. The shared
 * REQUIREMENT_VERSION_LINK instance is the unaliased base table, and as and rename return new
 * instances. The three navigation methods turn the foreign keys listed by getReferences into join
 * paths, each built on first call and then cached. Column declaration order is carried into
 * fieldsRow and the mapping signatures.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function5;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row5;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.RequirementVersionLinkRecord;

public class RequirementVersionLink extends TableImpl<RequirementVersionLinkRecord> {
   private static final long serialVersionUID = 1L;
   /**
    * Unaliased instance that the String and Name constructors wrap as the table they alias.
    */
   public static final RequirementVersionLink REQUIREMENT_VERSION_LINK = new RequirementVersionLink();

   public Class<RequirementVersionLinkRecord> getRecordType() {
      return RequirementVersionLinkRecord.class;
   }

   /**
    * Field declaration order sets the column order for fieldsRow and the arguments of mapping
    * functions, so moving a field changes both. LINK_ID is the only identity column, so inserts
    * may leave it out.
    */
   public final TableField<RequirementVersionLinkRecord, Long> LINK_ID = this.createField(DSL.name("LINK_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");
   public final TableField<RequirementVersionLinkRecord, Long> LINK_TYPE_ID = this.createField(DSL.name("LINK_TYPE_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to the requirement_version_link_type table");
   /**
    * Non-null, with a database default of FALSE when an insert omits it.
    */
   public final TableField<RequirementVersionLinkRecord, Boolean> LINK_DIRECTION = this.createField(DSL.name("LINK_DIRECTION"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "");
   public final TableField<RequirementVersionLinkRecord, Long> REQUIREMENT_VERSION_ID = this.createField(DSL.name("REQUIREMENT_VERSION_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key for requirement version to requirement_version table");
   public final TableField<RequirementVersionLinkRecord, Long> RELATED_REQUIREMENT_VERSION_ID = this.createField(DSL.name("RELATED_REQUIREMENT_VERSION_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key for related requirement version to requirement_version table");
   /**
    * Join-path tables built lazily by the navigation methods and kept for reuse; being transient,
    * they are not serialized and are rebuilt on the next call after deserialization.
    */
   private transient RequirementVersionLinkType _requirementVersionLinkType;
   private transient RequirementVersion _fkRequirementVersionLinkRequirementVersionId;
   private transient RequirementVersion _fkRequirementVersionLinkRelatedRequirementVersionId;

   private RequirementVersionLink(Name alias, Table<RequirementVersionLinkRecord> aliased) {
      this(alias, aliased, (Field[])null);
   }

   /**
    * Both private constructors pass a null schema; getSchema supplies PUBLIC, and only for the
    * unaliased table.
    */
   private RequirementVersionLink(Name alias, Table<RequirementVersionLinkRecord> aliased, Field<?>[] parameters) {
      super(alias, (Schema)null, aliased, parameters, DSL.comment(""), TableOptions.table());
   }

   public RequirementVersionLink(String alias) {
      this(DSL.name(alias), REQUIREMENT_VERSION_LINK);
   }

   public RequirementVersionLink(Name alias) {
      this(alias, REQUIREMENT_VERSION_LINK);
   }

   public RequirementVersionLink() {
      this(DSL.name("REQUIREMENT_VERSION_LINK"), (Table)null);
   }

   /**
    * Builds this table as reached from child through key, which is how other tables' navigation
    * methods produce join paths into this one.
    */
   public <O extends org.jooq.Record> RequirementVersionLink(Table<O> child, ForeignKey<O, RequirementVersionLinkRecord> key) {
      super(child, key, REQUIREMENT_VERSION_LINK);
   }

   /**
    * An aliased instance reports no schema, so rendered SQL names it by its alias alone.
    */
   public Schema getSchema() {
      return this.aliased() ? null : Public.PUBLIC;
   }

   public Identity<RequirementVersionLinkRecord, Long> getIdentity() {
      return (Identity<RequirementVersionLinkRecord, Long>) super.getIdentity();
   }

   public UniqueKey<RequirementVersionLinkRecord> getPrimaryKey() {
      return Keys.PK_REQUIREMENT_VERSION_LINK;
   }

   /**
    * Two of the three keys point at RequirementVersion, so each has its own navigation method
    * below.
    */
   public List<ForeignKey<RequirementVersionLinkRecord, ?>> getReferences() {
      return Arrays.asList(Keys.FK_REQ_VERSION_LINK_REQ_VERSION_LINK_TYPE_LINK_TYPE_ID, Keys.FK_REQUIREMENT_VERSION_LINK_REQUIREMENT_VERSION_ID, Keys.FK_REQUIREMENT_VERSION_LINK_RELATED_REQUIREMENT_VERSION_ID);
   }

   public RequirementVersionLinkType requirementVersionLinkType() {
      if (this._requirementVersionLinkType == null) {
         this._requirementVersionLinkType = new RequirementVersionLinkType(this, Keys.FK_REQ_VERSION_LINK_REQ_VERSION_LINK_TYPE_LINK_TYPE_ID);
      }

      return this._requirementVersionLinkType;
   }

   /**
    * For a link row with REQUIREMENT_VERSION_ID 7 and RELATED_REQUIREMENT_VERSION_ID 9, this path
    * reaches version 7, while the next method reaches version 9.
    */
   public RequirementVersion fkRequirementVersionLinkRequirementVersionId() {
      if (this._fkRequirementVersionLinkRequirementVersionId == null) {
         this._fkRequirementVersionLinkRequirementVersionId = new RequirementVersion(this, Keys.FK_REQUIREMENT_VERSION_LINK_REQUIREMENT_VERSION_ID);
      }

      return this._fkRequirementVersionLinkRequirementVersionId;
   }

   public RequirementVersion fkRequirementVersionLinkRelatedRequirementVersionId() {
      if (this._fkRequirementVersionLinkRelatedRequirementVersionId == null) {
         this._fkRequirementVersionLinkRelatedRequirementVersionId = new RequirementVersion(this, Keys.FK_REQUIREMENT_VERSION_LINK_RELATED_REQUIREMENT_VERSION_ID);
      }

      return this._fkRequirementVersionLinkRelatedRequirementVersionId;
   }

   /**
    * Each as overload returns a new copy that still aliases this table, whereas rename passes no
    * aliased target and so stands for a table of the new name.
    */
   public RequirementVersionLink as(String alias) {
      return new RequirementVersionLink(DSL.name(alias), this);
   }

   public RequirementVersionLink as(Name alias) {
      return new RequirementVersionLink(alias, this);
   }

   public RequirementVersionLink as(Table<?> alias) {
      return new RequirementVersionLink(alias.getQualifiedName(), this);
   }

   public RequirementVersionLink rename(String name) {
      return new RequirementVersionLink(DSL.name(name), (Table)null);
   }

   public RequirementVersionLink rename(Name name) {
      return new RequirementVersionLink(name, (Table)null);
   }

   public RequirementVersionLink rename(Table<?> name) {
      return new RequirementVersionLink(name.getQualifiedName(), (Table)null);
   }

   public Row5<Long, Long, Boolean, Long, Long> fieldsRow() {
      return (Row5)super.fieldsRow();
   }

   /**
    * Converts each selected row into U by passing its five values to from in column order:
    * LINK_ID, LINK_TYPE_ID, LINK_DIRECTION, REQUIREMENT_VERSION_ID,
    * RELATED_REQUIREMENT_VERSION_ID.
    */
   public <U> SelectField<U> mapping(Function5<? super Long, ? super Long, ? super Boolean, ? super Long, ? super Long, ? extends U> from) {
      return this.convertFrom(Records.mapping(from));
   }

   /**
    * The same conversion, with toType given so the resulting field carries that class as its type.
    */
   public <U> SelectField<U> mapping(Class<U> toType, Function5<? super Long, ? super Long, ? super Boolean, ? super Long, ? super Long, ? extends U> from) {
      return this.convertFrom(toType, Records.mapping(from));
   }
}

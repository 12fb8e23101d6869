/*
 * Describes the REQUIREMENT_VERSION_LINK_TYPE table of the PUBLIC schema to jOOQ: an identity key,
 * two role labels each with a code, and an IS_DEFAULT flag. REQUIREMENT_VERSION_LINK refers to
 * this table through LINK_TYPE_ID. Its requirementVersionLinkType method builds this class with
 * the child-and-key constructor to form that join path. The shared REQUIREMENT_VERSION_LINK_TYPE
 * instance is the base for aliases, and as and rename return new instances rather than changing
 * it.
 */
package org.bravibex.tm.jooq.domain.tables;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function6;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row6;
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
import org.bravibex.tm.jooq.domain.tables.records.RequirementVersionLinkTypeRecord;

public class RequirementVersionLinkType extends TableImpl<RequirementVersionLinkTypeRecord> {
   private static final long serialVersionUID = 1L;
   /**
    * Unaliased instance that the String and Name constructors wrap as the table they alias.
    */
   public static final RequirementVersionLinkType REQUIREMENT_VERSION_LINK_TYPE = new RequirementVersionLinkType();

   public Class<RequirementVersionLinkTypeRecord> getRecordType() {
      return RequirementVersionLinkTypeRecord.class;
   }

   /**
    * TYPE_ID is the only identity column, so the Long key returned by getIdentity matches it, and
    * inserts may leave it out.
    */
   public final TableField<RequirementVersionLinkTypeRecord, Long> TYPE_ID = this.createField(DSL.name("TYPE_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");
   /**
    * None of the four role columns is marked nullable(false), so each may hold null. Role labels
    * are capped at 50 characters and codes at 30.
    */
   public final TableField<RequirementVersionLinkTypeRecord, String> ROLE_1 = this.createField(DSL.name("ROLE_1"), SQLDataType.VARCHAR(50), this, "");
   public final TableField<RequirementVersionLinkTypeRecord, String> ROLE_1_CODE = this.createField(DSL.name("ROLE_1_CODE"), SQLDataType.VARCHAR(30), this, "");
   public final TableField<RequirementVersionLinkTypeRecord, String> ROLE_2 = this.createField(DSL.name("ROLE_2"), SQLDataType.VARCHAR(50), this, "");
   public final TableField<RequirementVersionLinkTypeRecord, String> ROLE_2_CODE = this.createField(DSL.name("ROLE_2_CODE"), SQLDataType.VARCHAR(30), this, "");
   /**
    * Non-null, with a database default of FALSE; this class only declares the column and does not
    * count how many rows hold true.
    */
   public final TableField<RequirementVersionLinkTypeRecord, Boolean> IS_DEFAULT = this.createField(DSL.name("IS_DEFAULT"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "Only one item per list should have it true");

   private RequirementVersionLinkType(Name alias, Table<RequirementVersionLinkTypeRecord> aliased) {
      this(alias, aliased, (Field[])null);
   }

   private RequirementVersionLinkType(Name alias, Table<RequirementVersionLinkTypeRecord> aliased, Field<?>[] parameters) {
      super(alias, (Schema)null, aliased, parameters, DSL.comment(""), TableOptions.table());
   }

   public RequirementVersionLinkType(String alias) {
      this(DSL.name(alias), REQUIREMENT_VERSION_LINK_TYPE);
   }

   public RequirementVersionLinkType(Name alias) {
      this(alias, REQUIREMENT_VERSION_LINK_TYPE);
   }

   public RequirementVersionLinkType() {
      this(DSL.name("REQUIREMENT_VERSION_LINK_TYPE"), (Table)null);
   }

   /**
    * Used when another table navigates here through key, such as a link row following
    * LINK_TYPE_ID.
    */
   public <O extends org.jooq.Record> RequirementVersionLinkType(Table<O> child, ForeignKey<O, RequirementVersionLinkTypeRecord> key) {
      super(child, key, REQUIREMENT_VERSION_LINK_TYPE);
   }

   /**
    * Aliased copies return null so that SQL names them by alias only.
    */
   public Schema getSchema() {
      return this.aliased() ? null : Public.PUBLIC;
   }

   public Identity<RequirementVersionLinkTypeRecord, Long> getIdentity() {
      return (Identity<RequirementVersionLinkTypeRecord, Long>) super.getIdentity();
   }

   public UniqueKey<RequirementVersionLinkTypeRecord> getPrimaryKey() {
      return Keys.PK_REQUIREMENT_VERSION_LINK_TYPE;
   }

   /**
    * as keeps a reference to this table so the alias renders against the real table; rename passes
    * null, making a table that SQL names by the new name.
    */
   public RequirementVersionLinkType as(String alias) {
      return new RequirementVersionLinkType(DSL.name(alias), this);
   }

   public RequirementVersionLinkType as(Name alias) {
      return new RequirementVersionLinkType(alias, this);
   }

   public RequirementVersionLinkType as(Table<?> alias) {
      return new RequirementVersionLinkType(alias.getQualifiedName(), this);
   }

   public RequirementVersionLinkType rename(String name) {
      return new RequirementVersionLinkType(DSL.name(name), (Table)null);
   }

   public RequirementVersionLinkType rename(Name name) {
      return new RequirementVersionLinkType(name, (Table)null);
   }

   public RequirementVersionLinkType rename(Table<?> name) {
      return new RequirementVersionLinkType(name.getQualifiedName(), (Table)null);
   }

   /**
    * Typed as a six-column row in declaration order; reordering the fields would change what each
    * position of this row and of every mapping lambda holds.
    */
   public Row6<Long, String, String, String, String, Boolean> fieldsRow() {
      return (Row6)super.fieldsRow();
   }

   /**
    * Receives TYPE_ID, ROLE_1, ROLE_1_CODE, ROLE_2, ROLE_2_CODE and IS_DEFAULT in that order for
    * each row and returns its U.
    */
   public <U> SelectField<U> mapping(Function6<? super Long, ? super String, ? super String, ? super String, ? super String, ? super Boolean, ? extends U> from) {
      return this.convertFrom(Records.mapping(from));
   }

   public <U> SelectField<U> mapping(Class<U> toType, Function6<? super Long, ? super String, ? super String, ? super String, ? super String, ? super Boolean, ? extends U> from) {
      return this.convertFrom(toType, Records.mapping(from));
   }
}

/*
 * Describes the RESOURCE table of the PUBLIC schema to jOOQ: a surrogate key, a name and
 * description, audit columns for who created and last modified a row and when, and a required
 * reference to an attachment list. Beyond its columns, it reports the primary key, the single
 * foreign key to ATTACHMENT_LIST and three indexes, all taken from constants in Keys and Indexes.
 * attachmentList turns that foreign key into a cached join path. The shared RESOURCE instance is
 * the unaliased base, and each as and rename call returns a new instance.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function8;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row8;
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
import org.bravibex.tm.jooq.domain.tables.records.ResourceRecord;

public class Resource extends TableImpl<ResourceRecord> {
   private static final long serialVersionUID = 1L;
   /**
    * Unaliased instance that the String and Name constructors alias.
    */
   public static final Resource RESOURCE = new Resource();

   public Class<ResourceRecord> getRecordType() {
      return ResourceRecord.class;
   }

   /**
    * Declaration order defines the eight-column row used by fieldsRow and mapping.
    */
   public final TableField<ResourceRecord, Long> RES_ID = this.createField(DSL.name("RES_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "generated surrogate key");
   public final TableField<ResourceRecord, String> NAME = this.createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "Resource's name");
   /**
    * CLOB with no length cap; it is nullable and defaults to NULL.
    */
   public final TableField<ResourceRecord, String> DESCRIPTION = this.createField(DSL.name("DESCRIPTION"), SQLDataType.CLOB.defaultValue(DSL.field("NULL",SQLDataType.CLOB)), this, "Resource's description");
   public final TableField<ResourceRecord, String> CREATED_BY = this.createField(DSL.name("CREATED_BY"), SQLDataType.VARCHAR(100).nullable(false), this, "");
   /**
    * Precision 6 keeps fractional seconds down to microseconds. The two creation columns are
    * non-null, while LAST_MODIFIED_BY and LAST_MODIFIED_ON may be null.
    */
   public final TableField<ResourceRecord, Timestamp> CREATED_ON = this.createField(DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP.precision(6).nullable(false), this, "When this requirement's version was created");
   public final TableField<ResourceRecord, String> LAST_MODIFIED_BY = this.createField(DSL.name("LAST_MODIFIED_BY"), SQLDataType.VARCHAR(100), this, "");
   public final TableField<ResourceRecord, Timestamp> LAST_MODIFIED_ON = this.createField(DSL.name("LAST_MODIFIED_ON"), SQLDataType.TIMESTAMP.precision(6).defaultValue(DSL.field("NULL",SQLDataType.TIMESTAMP)), this, "When this requirement's version was last modified");
   public final TableField<ResourceRecord, Long> ATTACHMENT_LIST_ID = this.createField(DSL.name("ATTACHMENT_LIST_ID"), SQLDataType.BIGINT.nullable(false), this, "clé étrangère vers un ATTACHMENT_LIST, l'entité qui gère les pièces jointes.");
   /**
    * Join path to ATTACHMENT_LIST, built on the first call to attachmentList and reused; being
    * transient, it is not serialized.
    */
   private transient AttachmentList _attachmentList;

   private Resource(Name alias, Table<ResourceRecord> aliased) {
      this(alias, aliased, (Field[])null);
   }

   private Resource(Name alias, Table<ResourceRecord> aliased, Field<?>[] parameters) {
      super(alias, (Schema)null, aliased, parameters, DSL.comment(""), TableOptions.table());
   }

   public Resource(String alias) {
      this(DSL.name(alias), RESOURCE);
   }

   public Resource(Name alias) {
      this(alias, RESOURCE);
   }

   public Resource() {
      this(DSL.name("RESOURCE"), (Table)null);
   }

   /**
    * Constructor used when a child table navigates here through key.
    */
   public <O extends org.jooq.Record> Resource(Table<O> child, ForeignKey<O, ResourceRecord> key) {
      super(child, key, RESOURCE);
   }

   public Schema getSchema() {
      return this.aliased() ? null : Public.PUBLIC;
   }

   /**
    * Reports the three indexes to jOOQ's metadata; an index added in the database appears here
    * only if Indexes and this list include it.
    */
   public List<Index> getIndexes() {
      return Arrays.asList(Indexes.IDX_RESOURCE_CREATED_BY, Indexes.IDX_RESOURCE_LAST_MODIFIED_BY, Indexes.IDX_RESOURCE_NAME);
   }

   public Identity<ResourceRecord, Long> getIdentity() {
      return (Identity<ResourceRecord, Long>) super.getIdentity();
   }

   public UniqueKey<ResourceRecord> getPrimaryKey() {
      return Keys.PK_RESOURCE;
   }

   public List<ForeignKey<ResourceRecord, ?>> getReferences() {
      return Arrays.asList(Keys.FK_RESOURCE_ATTACHMENT_LIST);
   }

   /**
    * Builds the join from this table to ATTACHMENT_LIST over ATTACHMENT_LIST_ID once, then returns
    * the same instance on later calls.
    */
   public AttachmentList attachmentList() {
      if (this._attachmentList == null) {
         this._attachmentList = new AttachmentList(this, Keys.FK_RESOURCE_ATTACHMENT_LIST);
      }

      return this._attachmentList;
   }

   public Resource as(String alias) {
      return new Resource(DSL.name(alias), this);
   }

   public Resource as(Name alias) {
      return new Resource(alias, this);
   }

   /**
    * Uses only the qualified name of the given table as the alias; the new instance still aliases
    * this one.
    */
   public Resource as(Table<?> alias) {
      return new Resource(alias.getQualifiedName(), this);
   }

   public Resource rename(String name) {
      return new Resource(DSL.name(name), (Table)null);
   }

   public Resource rename(Name name) {
      return new Resource(name, (Table)null);
   }

   /**
    * Unlike as, rename drops the link to this table, so the result stands for a table with the
    * given name.
    */
   public Resource rename(Table<?> name) {
      return new Resource(name.getQualifiedName(), (Table)null);
   }

   public Row8<Long, String, String, String, Timestamp, String, Timestamp, Long> fieldsRow() {
      return (Row8)super.fieldsRow();
   }

   /**
    * Passes the eight column values to from in declaration order, RES_ID through
    * ATTACHMENT_LIST_ID, and yields its result for each row.
    */
   public <U> SelectField<U> mapping(Function8<? super Long, ? super String, ? super String, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super Long, ? extends U> from) {
      return this.convertFrom(Records.mapping(from));
   }

   public <U> SelectField<U> mapping(Class<U> toType, Function8<? super Long, ? super String, ? super String, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super Long, ? extends U> from) {
      return this.convertFrom(toType, Records.mapping(from));
   }
}

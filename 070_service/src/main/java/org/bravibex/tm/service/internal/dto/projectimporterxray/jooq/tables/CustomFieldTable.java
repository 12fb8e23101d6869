package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables;

import org.jooq.Field;
import org.jooq.Name;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.CustomFieldXrayDto;

/**
 * jOOQ table model for one import's staging table of custom field values, named STG_CUF followed
 * by the import id.
 */
public class CustomFieldTable extends TableImpl<org.jooq.Record> {
  private static final long serialVersionUID = 1L;

  /**
   * ID is an identity column, yet getFields lists it, so a row built from getFields and getValues
   * carries the DTO's own id.
   */
  public final TableField<org.jooq.Record, Long> ID = createField(DSL.name("ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");
  public final TableField<org.jooq.Record, Long> ITEM_ID = createField(DSL.name("ITEM_ID"), SQLDataType.BIGINT.defaultValue(DSL.field("NULL", SQLDataType.BIGINT)), this, "");
  /**
   * Keys longer than 255 characters do not fit this column; NAME and VALUE are CLOBs with no such
   * bound.
   */
  public final TableField<org.jooq.Record, String> KEY = createField(DSL.name("KEY"), SQLDataType.VARCHAR(255).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
  /**
   * Holds the constant name of the DTO's normalized key, as getValues writes it.
   */
  public final TableField<org.jooq.Record, String> NORMALIZED_KEY = createField(DSL.name("NORMALIZED_KEY"), SQLDataType.VARCHAR(64).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
  public final TableField<org.jooq.Record, String> NAME = createField(DSL.name("NAME"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
  public final TableField<org.jooq.Record, String> VALUE = createField(DSL.name("VALUE"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");

  private CustomFieldTable(Name alias, Table<org.jooq.Record> aliased) {
    this(alias, aliased, null);
  }

  private CustomFieldTable(Name alias, Table<org.jooq.Record> aliased, Field<?>[] parameters) {
    // With a null schema the table name is unqualified, so the database resolves it in the
    // connection's default schema.
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
  }

  /**
   * Import 3 maps to table STG_CUF3; the id is joined to the prefix without a separator.
   */
  public CustomFieldTable(long importId) {
    this(DSL.name("STG_CUF" + importId), null);
  }

  @Override
  public UniqueKey<org.jooq.Record> getPrimaryKey() {
    // The key covers ID only and has the same name for every import's step table.
    return Internal.createUniqueKey(this, DSL.name("PK_STG_CUF"), new TableField[] { ID }, true);
  }

  @Override
  public CustomFieldTable as(String alias) {
    // The alias keeps this table as its source, so it still refers to this import's step table.
    return new CustomFieldTable(DSL.name(alias), this);
  }

  @Override
  public CustomFieldTable as(Name alias) {
    return new CustomFieldTable(alias, this);
  }

  @Override
  public CustomFieldTable as(Table<?> alias) {
    return new CustomFieldTable(alias.getQualifiedName(), this);
  }

  @Override
  public CustomFieldTable rename(String name) {
    // Renaming drops the aliased source and gives a table model under the new name with the same
    // columns.
    return new CustomFieldTable(DSL.name(name), null);
  }

  @Override
  public CustomFieldTable rename(Name name) {
    return new CustomFieldTable(name, null);
  }

  @Override
  public CustomFieldTable rename(Table<?> name) {
    return new CustomFieldTable(name.getQualifiedName(), null);
  }

  /**
   * A new array on each call. A column added here needs its value at the same index in getValues,
   * or values land in the wrong columns.
   */
  public Field<?>[] getFields() {
    // Same order as getValues.
    return new Field[] { ID, ITEM_ID, KEY, NORMALIZED_KEY, NAME, VALUE };
  }

  /**
   * Calls name() on the normalized key, so a DTO without one throws NullPointerException here; the
   * other values are passed as they are, nulls included.
   */
  public Object[] getValues(CustomFieldXrayDto customFieldXrayDto) {
    return new Object[] {
      customFieldXrayDto.getId(),
      customFieldXrayDto.getItemId(),
      customFieldXrayDto.getKey(),
      customFieldXrayDto.getNormalizedKey().name(),
      customFieldXrayDto.getName(),
      customFieldXrayDto.getValue()
    };
  }
}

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
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.DatasetValueXrayDto;

/**
 * jOOQ table model for one import's staging table of dataset parameter values, named
 * STG_DATASET_VALUE followed by the import id.
 */
public class DatasetValueTable extends TableImpl<org.jooq.Record> {
  private static final long serialVersionUID = 1L;

  /**
   * An identity column, yet listed in getFields, so rows built from getFields and getValues carry
   * the DTO's id.
   */
  public final TableField<org.jooq.Record, Long> ID = createField(DSL.name("ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");
  public final TableField<org.jooq.Record, Long> ITEM_ID = createField(DSL.name("ITEM_ID"), SQLDataType.BIGINT.defaultValue(DSL.field("NULL", SQLDataType.BIGINT)), this, "");
  /**
   * Parameter name and value are CLOBs, so neither has a length bound.
   */
  public final TableField<org.jooq.Record, String> PARAM_NAME = createField(DSL.name("PARAM_NAME"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
  public final TableField<org.jooq.Record, String> PARAM_VALUE = createField(DSL.name("PARAM_VALUE"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
  /**
   * Nullable; getValues passes the DTO's row number unchanged.
   */
  public final TableField<org.jooq.Record, Integer> DATASET_ROW = createField(DSL.name("DATASET_ROW"), SQLDataType.INTEGER.defaultValue(DSL.field("NULL", SQLDataType.INTEGER)), this, "");

  private DatasetValueTable(Name alias, Table<org.jooq.Record> aliased) {
    this(alias, aliased, null);
  }

  private DatasetValueTable(Name alias, Table<org.jooq.Record> aliased, Field<?>[] parameters) {
    // A null schema leaves the name unqualified, resolved in the connection's default schema.
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
  }

  /**
   * Import 3 maps to table STG_DATASET_VALUE3; the id is joined to the prefix without a separator.
   */
  public DatasetValueTable(long importId) {
    this(DSL.name("STG_DATASET_VALUE" + importId), null);
  }

  @Override
  public UniqueKey<org.jooq.Record> getPrimaryKey() {
    // The key covers ID only and has the same name for every import's step table.
    return Internal.createUniqueKey(this, DSL.name("PK_STG_DATASET_VALUE"), new TableField[] { ID }, true);
  }

  @Override
  public DatasetValueTable as(String alias) {
    // The alias keeps this table as its source, so it still refers to this import's step table.
    return new DatasetValueTable(DSL.name(alias), this);
  }

  @Override
  public DatasetValueTable as(Name alias) {
    return new DatasetValueTable(alias, this);
  }

  @Override
  public DatasetValueTable as(Table<?> alias) {
    return new DatasetValueTable(alias.getQualifiedName(), this);
  }

  @Override
  public DatasetValueTable rename(String name) {
    // Renaming drops the aliased source and gives a table model under the new name with the same
    // columns.
    return new DatasetValueTable(DSL.name(name), null);
  }

  @Override
  public DatasetValueTable rename(Name name) {
    return new DatasetValueTable(name, null);
  }

  @Override
  public DatasetValueTable rename(Table<?> name) {
    return new DatasetValueTable(name.getQualifiedName(), null);
  }

  /**
   * A new array on each call; indexes must line up with getValues one for one.
   */
  public Field<?>[] getFields() {
    // Same order as getValues.
    return new Field[] { ID, ITEM_ID, PARAM_NAME, PARAM_VALUE, DATASET_ROW };
  }

  /**
   * No conversion here: null fields of the DTO become NULL columns.
   */
  public Object[] getValues(DatasetValueXrayDto datasetValueXrayDto) {
    return new Object[] {
      datasetValueXrayDto.getId(),
      datasetValueXrayDto.getItemId(),
      datasetValueXrayDto.getParamName(),
      datasetValueXrayDto.getParamValue(),
      datasetValueXrayDto.getDatasetRow()
    };
  }
}

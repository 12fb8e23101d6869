/*
 * Describes, for jOOQ, the per-import staging table of steps and turns one StepXrayDto into a row
 * for it. The table is named STG_STEP plus the import id. Its nine columns come back from
 * getFields in the same order that getValues returns the DTO's data, so a caller pairs them by
 * index. The as and rename overrides return StepTable, so the typed column constants stay
 * available on aliased or renamed copies.
 */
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
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.StepXrayDto;

public class StepTable extends TableImpl<org.jooq.Record> {
  private static final long serialVersionUID = 1L;

  /**
   * Non-null and marked as identity, yet getValues supplies the DTO's id for it.
   */
  public final TableField<org.jooq.Record, Long> ID = createField(DSL.name("ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");
  public final TableField<org.jooq.Record, Long> ITEM_ID = createField(DSL.name("ITEM_ID"), SQLDataType.BIGINT.defaultValue(DSL.field("NULL", SQLDataType.BIGINT)), this, "");
  /**
   * The only INTEGER column; like every column after ID it is nullable with a NULL default.
   */
  public final TableField<org.jooq.Record, Integer> STEP_INDEX = createField(DSL.name("STEP_INDEX"), SQLDataType.INTEGER.defaultValue(DSL.field("NULL", SQLDataType.INTEGER)), this, "");
  /**
   * The called test key is capped at 255 characters, while its parameters use a CLOB of any
   * length.
   */
  public final TableField<org.jooq.Record, String> CALLED_TEST_KEY = createField(DSL.name("CALLED_TEST_KEY"), SQLDataType.VARCHAR(255).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
  public final TableField<org.jooq.Record, String> CALLED_TEST_PARAMETERS = createField(DSL.name("CALLED_TEST_PARAMETERS"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
  public final TableField<org.jooq.Record, String> ACTION = createField(DSL.name("ACTION"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
  public final TableField<org.jooq.Record, String> DATA = createField(DSL.name("DATA"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
  public final TableField<org.jooq.Record, String> EXPECTED_RESULT = createField(DSL.name("EXPECTED_RESULT"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
  /**
   * Capped at 64 characters, the same width as the pivot id columns of ItemTable.
   */
  public final TableField<org.jooq.Record, String> CALLED_DATASET_PIVOT_ID = createField(DSL.name("CALLED_DATASET_PIVOT_ID"), SQLDataType.VARCHAR(64).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");

  private StepTable(Name alias, Table<org.jooq.Record> aliased) {
    this(alias, aliased, null);
  }

  private StepTable(Name alias, Table<org.jooq.Record> aliased, Field<?>[] parameters) {
    // The null schema leaves the name unqualified; the comment is empty and the options are those
    // of a plain table.
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
  }

  public StepTable(long importId) {
    // Import id 3 gives STG_STEP3, so steps from different imports never share a table.
    this(DSL.name("STG_STEP" + importId), null);
  }

  @Override
  public UniqueKey<org.jooq.Record> getPrimaryKey() {
    // Creates a new enforced key named PK_STG_STEP over ID on each call.
    return Internal.createUniqueKey(this, DSL.name("PK_STG_STEP"), new TableField[] { ID }, true);
  }

  @Override
  public StepTable as(String alias) {
    // The alias keeps a reference to this table, so the real table name is rendered with the
    // alias.
    return new StepTable(DSL.name(alias), this);
  }

  @Override
  public StepTable as(Name alias) {
    return new StepTable(alias, this);
  }

  @Override
  public StepTable as(Table<?> alias) {
    return new StepTable(alias.getQualifiedName(), this);
  }

  @Override
  public StepTable rename(String name) {
    // rename drops the link to this table and yields a separate definition with the same columns.
    return new StepTable(DSL.name(name), null);
  }

  @Override
  public StepTable rename(Name name) {
    return new StepTable(name, null);
  }

  @Override
  public StepTable rename(Table<?> name) {
    return new StepTable(name.getQualifiedName(), null);
  }

  public Field<?>[] getFields() {
    // Keep this order identical to getValues; moving one entry alone shifts values into the wrong
    // columns.
    return new Field[] { ID, ITEM_ID, STEP_INDEX, CALLED_TEST_KEY, CALLED_TEST_PARAMETERS, ACTION, DATA, EXPECTED_RESULT, CALLED_DATASET_PIVOT_ID };
  }

  public Object[] getValues(StepXrayDto stepXrayDto) {
    // The values are passed through without conversion, including the step index, which goes in as
    // returned by the DTO.
    return new Object[] {
      stepXrayDto.getId(),
      stepXrayDto.getItemId(),
      stepXrayDto.getStepIndex(),
      stepXrayDto.getCalledTestKey(),
      stepXrayDto.getCalledTestParameters(),
      stepXrayDto.getAction(),
      stepXrayDto.getData(),
      stepXrayDto.getExpectedResult(),
      stepXrayDto.getCalledDatasetPivotId()
    };
  }
}

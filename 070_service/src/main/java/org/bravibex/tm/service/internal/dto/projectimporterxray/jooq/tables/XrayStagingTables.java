package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.tables;

/** Holds the staging tables of one import, each named after the import id. */
public record XrayStagingTables(
    ItemTable item,
    CustomFieldTable customField,
    StepTable step,
    DatasetValueTable datasetValue,
    LinkTable link) {
  /**
   * All five tables get the same import id, so one import's items, custom fields, steps, dataset
   * values and links share one suffix.
   */
  public XrayStagingTables(long importId) {
    this(
        new ItemTable(importId),
        new CustomFieldTable(importId),
        new StepTable(importId),
        new DatasetValueTable(importId),
        new LinkTable(importId));
  }
}

package org.bravibex.tm.service.internal.dto.projectimporter;

/** What an import of a pivot archive carries from one step to the next. */
public class PivotImportMetadata {
}

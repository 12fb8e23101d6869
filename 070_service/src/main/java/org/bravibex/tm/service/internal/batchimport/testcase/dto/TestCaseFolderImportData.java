package org.bravibex.tm.service.internal.batchimport.testcase.dto;

/** A folder to create. */
public record TestCaseFolderImportData(String name, String description) {
}

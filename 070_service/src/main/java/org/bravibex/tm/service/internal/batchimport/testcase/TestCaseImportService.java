/*
 * Declares the test-case import operations: adding test cases and folders at a library root or
 * inside folders, updating test cases within a project, and reordering imported test cases.
 * Library-root variants take one batch or list for a single library id, while folder variants take
 * lists of batches along with library ids.
 */
package org.bravibex.tm.service.internal.batchimport.testcase;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.service.internal.batchimport.Batch;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.TestCaseFolderImportData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.TestCaseImportData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.TestCaseReorderData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.TestCaseUpdateData;

public interface TestCaseImportService {
  void addTestCasesToLibrary(
    Long targetId,
    Batch<TestCaseImportData> batch,
    Project project
  );

  void addTestCasesToFolders(
    List<Long> testCaseLibraryId,
    Project project,
    List<Batch<TestCaseImportData>> batches
  );

  void addFoldersToLibrary(Long libraryId, Batch<TestCaseFolderImportData> batch);

  void addFoldersToFolders(
    List<Long> testCaseLibraryId,
    List<Batch<TestCaseFolderImportData>> batches
  );

  void updateTestCases(Project project, List<TestCaseUpdateData> updates);

  void reorderTestCasesInLibrary(Long libraryId, List<TestCaseReorderData> datum);

  /**
   * For folders, reorder data comes grouped in a map keyed by library id, alongside the library id
   * and node id lists.
   */
  void reorderTestCasesInFolders(
    List<Long> libraryIds,
    List<Long> nodeIds,
    Map<Long, List<TestCaseReorderData>> datumByLibraryId
  );
}

/*
 * Declares the test-step import operations. Action steps are updated from a flat list. Adding
 * action steps, adding call steps and updating call steps each receive the target project, the
 * test case ids and a list of batches.
 */
package org.bravibex.tm.service.internal.batchimport.testcase;

import java.util.List;

import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.service.internal.batchimport.Batch;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.ActionStepImportData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.ActionStepUpdateData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.CallStepImportData;

public interface TestStepBatchImportService {
  void updateActionSteps(List<ActionStepUpdateData> updates);

  void addImportActionSteps(
    Project targetProject,
    List<Long> testCaseIds,
    List<Batch<ActionStepImportData>> batches
  );

  void addImportCallSteps(
    Project targetProject,
    List<Long> testCaseIds,
    List<Batch<CallStepImportData>> batches
  );

  void updateImportCallSteps(
    Project targetProject,
    List<Long> testCaseIds,
    List<Batch<CallStepImportData>> batches
  );
}

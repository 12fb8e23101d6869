/*
 * Declares the three batch operations on test-case parameters. Parameters are added, and their
 * descriptions updated, from lists of batches keyed by target test case. Dataset parameter values
 * are upserted from one Batches group.
 */
package org.bravibex.tm.service.internal.batchimport.testcase;

import java.util.List;

import org.bravibex.tm.domain.testcase.Parameter;
import org.bravibex.tm.service.internal.batchimport.Batch;
import org.bravibex.tm.service.internal.batchimport.Batches;
import org.bravibex.tm.service.internal.batchimport.DatasetParametersValueImportData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.ParameterUpdateData;

public interface ParameterBatchImportService {
  void addParameters(List<Batch<Parameter>> parameterBatches);

  void updateParameters(List<Batch<ParameterUpdateData>> updateBatches);

  void upsertDatasetParameterValues(Batches<DatasetParametersValueImportData> batches);
}

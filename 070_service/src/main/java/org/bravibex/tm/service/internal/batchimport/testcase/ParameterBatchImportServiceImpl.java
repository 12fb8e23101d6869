/*
 * Applies parameter and dataset-value imports to stored test cases, working on batches keyed by
 * target test case id. Each public method first loads, in one call, what all its targets need:
 * test cases, parameters by test case or datasets by test case. It then walks the batches and
 * changes the loaded entities in place. Finally it flushes and clears the EntityManager so later
 * work starts from an empty persistence context. For value upserts, reconcileDatasets,
 * findParametersByOwnerId and findParameter resolve names to entities, and new datasets go to
 * DatasetModificationService to be persisted.
 */
package org.bravibex.tm.service.internal.batchimport.testcase;

import jakarta.persistence.EntityManager;

import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.DatasetParamValue;
import org.bravibex.tm.domain.testcase.Parameter;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseLibraryNode;
import org.bravibex.tm.domain.testcase.TestCaseScriptedStatusVisitor;
import org.bravibex.tm.service.internal.batchimport.Batch;
import org.bravibex.tm.service.internal.batchimport.Batches;
import org.bravibex.tm.service.internal.batchimport.DatasetParametersValueImportData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.ParameterUpdateData;
import org.bravibex.tm.service.internal.repository.DatasetDao;
import org.bravibex.tm.service.internal.repository.DatasetParamValueDao;
import org.bravibex.tm.service.internal.repository.ParameterDao;
import org.bravibex.tm.service.internal.repository.loaders.testcase.TestCaseLoader;
import org.bravibex.tm.service.testcase.DatasetModificationService;

@Service
public class ParameterBatchImportServiceImpl implements ParameterBatchImportService {

  private final TestCaseLoader testCaseLoader;
  private final ParameterDao parameterDao;
  private final DatasetDao datasetDao;
  private final DatasetParamValueDao datasetParamValueDao;
  private final DatasetModificationService datasetModificationService;
  private final EntityManager entityManager;

  public ParameterBatchImportServiceImpl(
    TestCaseLoader testCaseLoader,
    ParameterDao parameterDao,
    DatasetDao datasetDao,
    DatasetParamValueDao datasetParamValueDao,
    DatasetModificationService datasetModificationService,
    EntityManager entityManager
  ) {
    this.testCaseLoader = testCaseLoader;
    this.parameterDao = parameterDao;
    this.datasetDao = datasetDao;
    this.datasetParamValueDao = datasetParamValueDao;
    this.datasetModificationService = datasetModificationService;
    this.entityManager = entityManager;
  }

  @Override
  public void addParameters(List<Batch<Parameter>> parameterBatches) {
    List<Long> testCaseIds = parameterBatches.stream().map(Batch::getTargetId).toList();
    Map<Long, TestCase> testCases = testCaseLoader
      .load(testCaseIds, EnumSet.of(TestCaseLoader.Options.FETCH_PARAMETERS))
      .stream()
      .collect(Collectors.toMap(TestCaseLibraryNode::getId, Function.identity()));
    for (Batch<Parameter> batch : parameterBatches) {
      TestCase testCase = testCases.get(batch.getTargetId());
      // The check runs batch by batch, so a scripted test case in a later batch throws after
      // earlier batches' parameters were already attached but before the flush below.
      if (TestCaseScriptedStatusVisitor.isScripted(testCase)) {
        throw new IllegalArgumentException("Cannot add parameters in a scripted test case.");
      }
      for (Parameter parameter : batch.getEntities()) {
        parameter.setTestCase(testCase);
      }
    }
    // Called once, with every target id, only after all batches have been attached.
    datasetModificationService.cascadeDatasetsUpdate(testCaseIds);
    // Flush must come before clear: clear detaches every entity and drops changes not yet written.
    entityManager.flush();
    entityManager.clear();
  }

  @Override
  public void updateParameters(List<Batch<ParameterUpdateData>> updateBatches) {
    List<Long> testCaseIds = updateBatches.stream().map(Batch::getTargetId).toList();
    Map<Long, List<Parameter>> parametersByTestCaseId = parameterDao.findParametersByTestCaseIds(
      testCaseIds
    );
    for (Batch<ParameterUpdateData> batch : updateBatches) {
      // A target with no parameters gets an empty map, so any row with a description fails the
      // lookup below. Two parameters of one test case with the same name make toMap throw
      // IllegalStateException.
      Map<String, Parameter> parameterByName = parametersByTestCaseId
        .getOrDefault(batch.getTargetId(), List.of())
        .stream()
        .collect(Collectors.toMap(Parameter::getName, Function.identity()));
      for (ParameterUpdateData data : batch.getEntities()) {
        // a null description leaves the parameter untouched
        if (data.description() == null) {
          continue;
        }
        Parameter parameter = parameterByName.get(data.name());
        if (parameter == null) {
          throw new NoSuchElementException("parameter " + data.name() + " could not be found");
        }
        parameter.setDescription(data.description());
      }
    }
    entityManager.flush();
    entityManager.clear();
  }

  @Override
  public void upsertDatasetParameterValues(Batches<DatasetParametersValueImportData> batches) {
    for (List<Batch<DatasetParametersValueImportData>> batchList : batches.partition(50)) {
      List<Long> testCaseIds = batchList.stream().map(Batch::getTargetId).toList();
      // Only new datasets come back, grouped by test case id; existing datasets were already
      // changed in place by this call.
      Batches<Dataset> datasetsToCreate = reconcileDatasets(batchList, testCaseIds);
      // New datasets are persisted a list at a time, again via partition(50). The flush below
      // writes them together with the value changes made to existing datasets.
      for (List<Batch<Dataset>> datasetBatchList : datasetsToCreate.partition(50)) {
        datasetModificationService.persistBatch(Batch.groupEntitiesByTargetId(datasetBatchList));
      }

      // it is ok to clear to attached entities, because they are not used once we get out of this
      // batch
      entityManager.flush();
      entityManager.clear();
    }
  }

  /**
   * Matches each row to a dataset of its target test case by truncated name. An existing dataset
   * gets its values updated; a missing one is built in memory and returned for persisting.
   * Parameters and datasets for the whole list are fetched up front.
   */
  private Batches<Dataset> reconcileDatasets(
    List<Batch<DatasetParametersValueImportData>> batchList,
    List<Long> testCaseIds
  ) {
    Map<Long, Map<String, Parameter>> parametersByOwnerId = findParametersByOwnerId(
      batchList,
      testCaseIds
    );
    Map<Long, List<Dataset>> datasetsByTestCaseId = datasetDao.findOwnDatasetsByTestCaseIds(
      testCaseIds
    );
    Batches<Dataset> datasetsToCreate = new Batches<>();
    for (Batch<DatasetParametersValueImportData> batch : batchList) {
      // Built per batch, so a name only matches datasets of that same test case. Duplicate names
      // among its datasets make toMap throw IllegalStateException.
      Map<String, Dataset> datasetsByName = datasetsByTestCaseId
        .getOrDefault(batch.getTargetId(), List.of())
        .stream()
        .collect(Collectors.toMap(Dataset::getName, Function.identity()));
      for (DatasetParametersValueImportData parameterData : batch.getEntities()) {
        // Names are cut to 255 characters before the lookup, so two rows whose names differ only
        // past that length resolve to the same dataset.
        String datasetName = truncateName(parameterData.getDataset());
        Dataset dataset = datasetsByName.get(datasetName);
        if (dataset == null) {
          dataset = createNewDataset(datasetName, parameterData, parametersByOwnerId);
          datasetsToCreate.addBatch(batch.getTargetId(), dataset);
          // Note: if 2 rows provide the same dataset name, this check will avoid creating a second
          // dataset
          datasetsByName.put(datasetName, dataset);
        } else {
          updateExistingDataset(dataset, parameterData, parametersByOwnerId);
        }
      }
    }
    return datasetsToCreate;
  }

  /**
   * Value keys may name parameters owned by other test cases. Their owner ids are therefore added
   * to the target ids, and one query loads parameters for all of them. Example: target {3} with a
   * key owned by 9 queries {3, 9}. The result maps owner id to that owner's parameters by name.
   */
  private Map<Long, Map<String, Parameter>> findParametersByOwnerId(
    List<Batch<DatasetParametersValueImportData>> batches,
    List<Long> testCaseIds
  ) {
    Set<Long> ownerIds = new HashSet<>(testCaseIds);
    batches
      .stream()
      .map(Batch::getEntities)
      .flatMap(Collection::stream)
      .map(DatasetParametersValueImportData::getValuesParameters)
      .flatMap(values -> values.keySet().stream())
      .map(DatasetParametersValueImportData.ParameterKey::ownerTestCaseId)
      .filter(Objects::nonNull)
      .forEach(ownerIds::add);
    return parameterDao
      .findParametersByTestCaseIds(ownerIds)
      .entrySet()
      .stream()
      .collect(
        Collectors.toMap(
          Map.Entry::getKey,
          entry ->
            entry.getValue().stream().collect(Collectors.toMap(Parameter::getName, Function.identity()))
        )
      );
  }

  /**
   * For each parameter in the row, reuses the dataset's value for it or creates, saves and
   * attaches a new one; the row's value is then set either way. Parameters the row doesn't mention
   * keep their values. An unknown key throws NoSuchElementException.
   */
  private void updateExistingDataset(
    Dataset dataset,
    DatasetParametersValueImportData parameterData,
    Map<Long, Map<String, Parameter>> parametersByOwnerId
  ) {
    parameterData
      .getValuesParameters()
      .forEach(
        (parameterKey, value) -> {
          Parameter parameter = findParameter(parametersByOwnerId, parameterKey);
          DatasetParamValue dpv = dataset.findDatasetParamValue(parameter);
          if (dpv == null) {
            // the new value is saved before being attached to the existing dataset
            dpv = new DatasetParamValue(parameter, dataset);
            datasetParamValueDao.save(dpv);
            dataset.addParameterValue(dpv);
          }
          dpv.setParamValue(value);
        }
      );
  }

  /**
   * Builds an unsaved dataset with one value per parameter in the row. Unlike
   * updateExistingDataset, it saves nothing itself; the caller's persistBatch call persists it.
   */
  private Dataset createNewDataset(
    String datasetName,
    DatasetParametersValueImportData parameterData,
    Map<Long, Map<String, Parameter>> parametersByOwnerId
  ) {
    Dataset dataset = new Dataset();
    dataset.setName(datasetName);
    parameterData
      .getValuesParameters()
      .forEach(
        (parameterKey, value) -> {
          Parameter parameter = findParameter(parametersByOwnerId, parameterKey);
          DatasetParamValue dpv = new DatasetParamValue(parameter, dataset);
          dataset.addParameterValue(dpv);
          dpv.setParamValue(value);
        }
      );
    return dataset;
  }

  /**
   * A missing owner falls back to an empty map, so a missing owner and a missing name both end in
   * the same NoSuchElementException.
   */
  private static Parameter findParameter(
    Map<Long, Map<String, Parameter>> parametersByOwnerId,
    DatasetParametersValueImportData.ParameterKey parameterKey
  ) {
    Parameter parameter = parametersByOwnerId
      .getOrDefault(parameterKey.ownerTestCaseId(), Map.of())
      .get(parameterKey.name());
    if (parameter == null) {
      throw new NoSuchElementException(
        "Parameter %s of test case %s could not be found".formatted(parameterKey.name(), parameterKey.ownerTestCaseId())
      );
    }
    return parameter;
  }

  /**
   * Null becomes the empty name. Example: a 300-character name returns its first 255 characters,
   * while a 10-character name is returned whole.
   */
  private static String truncateName(String name) {
    String nonNull = name == null ? "" : name;
    return nonNull.substring(0, Math.min(nonNull.length(), 255));
  }
}

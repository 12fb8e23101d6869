/*
 * Persists a batch of AI-proposed test cases under a test case folder or library, gives them the
 * datasets and parameters the proposals carry, links each one to a single requirement version, and
 * finally reports accepted counts per metrics id. persistTestCasesFromAi drives the whole path: it
 * validates the destination, converts each DTO into a TestCase, hands the batch to the navigation
 * service together with the active milestone, and then builds parameters, datasets and values per
 * test case. After that it flushes, saves coverages and records metrics. Datasets are matched to
 * test cases by list position, so the created list must keep the DTO order.
 */
package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.DatasetParamValue;
import org.bravibex.tm.domain.testcase.Parameter;
import org.bravibex.tm.domain.testcase.RequirementVersionCoverage;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseFolder;
import org.bravibex.tm.domain.testcase.TestCaseLibrary;
import org.bravibex.tm.exception.artificialintelligence.testcasegeneration.AiTestCaseCreationUnknownDestinationException;
import org.bravibex.tm.service.annotation.IsUltimateLicenseAvailable;
import org.bravibex.tm.service.artificialintelligence.testcasegeneration.AiTestCaseCreationService;
import org.bravibex.tm.service.internal.dto.DatasetFromAi;
import org.bravibex.tm.service.internal.dto.TestCaseFromAiDto;
import org.bravibex.tm.service.internal.dto.TestCasesCreationFromAiDto;
import org.bravibex.tm.service.internal.repository.AiTestCaseGenerationDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionCoverageDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.internal.repository.hibernate.utils.HibernateConfig;
import org.bravibex.tm.service.milestone.ActiveMilestoneHolder;
import org.bravibex.tm.service.testcase.TestCaseLibraryNavigationService;

@Service
@Transactional
public class AiTestCaseCreationServiceImpl implements AiTestCaseCreationService {

    private final AiTestCaseGenerationDao aiTestCaseGenerationDao;
    private final TestCaseLibraryNavigationService testCaseLibraryNavigationService;
    private final ActiveMilestoneHolder activeMilestoneHolder;
    private final RequirementVersionDao requirementVersionDao;
    private final RequirementVersionCoverageDao requirementVersionCoverageDao;
    /**
     * Used only as the last step of persistTestCasesFromAi, once every entity has been created.
     */
    private final AiTestCaseGenerationMetricsWriter metricsWriter;

    /**
     * Injected rather than passed to the constructor. Used to look up the destination, to persist
     * parameters, datasets and values, and to flush, all within the caller's transaction.
     */
    @PersistenceContext
    private EntityManager entityManager;

    public AiTestCaseCreationServiceImpl(
            AiTestCaseGenerationDao aiTestCaseGenerationDao,
            TestCaseLibraryNavigationService testCaseLibraryNavigationService,
            ActiveMilestoneHolder activeMilestoneHolder,
            RequirementVersionDao requirementVersionDao,
            RequirementVersionCoverageDao requirementVersionCoverageDao,
            AiTestCaseGenerationMetricsWriter metricsWriter
    ) {
        this.aiTestCaseGenerationDao = aiTestCaseGenerationDao;
        this.testCaseLibraryNavigationService = testCaseLibraryNavigationService;
        this.activeMilestoneHolder = activeMilestoneHolder;
        this.requirementVersionDao = requirementVersionDao;
        this.requirementVersionCoverageDao = requirementVersionCoverageDao;
        this.metricsWriter = metricsWriter;
    }

    @Override
    @IsUltimateLicenseAvailable
    public Long findTargetTestCaseLibraryId(Long projectId) {
        // Returns whatever library id the DAO resolves for the project, with no further checks
        // here.
        return aiTestCaseGenerationDao.findTargetTestCaseLibraryId(projectId);
    }

    /**
     * Requires CREATE permission on targetLibraryId or the admin role. targetLibraryId is used
     * only by this check; where the test cases are written is decided by the destination node id
     * inside testCasesData.
     */
    @Override
    @PreAuthorize(
        "hasPermission(#targetLibraryId, 'org.bravibex.tm.domain.testcase.TestCaseLibrary' , 'CREATE' ) " +
        "or hasRole('ROLE_ADMIN')"
    )
    @IsUltimateLicenseAvailable
    public void persistTestCasesFromAi(
            long targetLibraryId,
            Long requirementVersionId,
            TestCasesCreationFromAiDto testCasesData
    ) {
        // Enables batching with a size of 50 on this entity manager before the many persist calls
        // that follow.
        HibernateConfig.enableBatch(entityManager, 50);

        // Decodes the destination node id into a type and an id. Only TEST_CASE_FOLDER and
        // TEST_CASE_LIBRARY are accepted further down.
        final EntityReference destinationEntityReference = EntityReference.fromNodeId(
            testCasesData.getDestinationFolderId()
        );

        // Runs before anything is created, so a missing destination fails with the dedicated
        // exception and nothing is written.
        checkDestinationEntityExists(destinationEntityReference);

        List<TestCase> newTestCases = createNewTestCases(testCasesData, destinationEntityReference);
        doPersistTestCases(destinationEntityReference, newTestCases);

        // Handle datasets and parameters
        List<TestCaseFromAiDto> testCasesFromAi = testCasesData.getTestCasesFromAi();
        // Index i pairs each DTO with its TestCase, which relies on createNewTestCases mapping one
        // TestCase per DTO in the same order. DTOs with null or empty datasets get no parameters
        // either.
        for (int i = 0; i < newTestCases.size(); i++) {
            TestCaseFromAiDto dto = testCasesFromAi.get(i);
            TestCase testCase = newTestCases.get(i);
            if (dto.getDatasets() != null && !dto.getDatasets().isEmpty()) {
                createDatasetsForTestCase(dto, testCase);
            }
        }

        // Pushes the pending inserts of parameters, datasets and values to the database before the
        // requirement version is loaded and the coverages are saved.
        entityManager.flush();

        // Every new test case gets one coverage against the same requirement version, and all of
        // them are saved in a single saveAll call.
        RequirementVersion requirementVersion = requirementVersionDao.loadForCoverageAddition(
            requirementVersionId
        );
        final List<RequirementVersionCoverage> coverages = new ArrayList<>();
        for (TestCase testCase : newTestCases) {
            coverages.add(new RequirementVersionCoverage(requirementVersion, testCase));
        }
        requirementVersionCoverageDao.saveAll(coverages);

        // Metrics are recorded only after all persistence calls in this method have returned
        // without throwing.
        recordMetricsForAcceptedTestCases(testCasesFromAi);
    }

    /**
     * Unknown types raise IllegalArgumentException. A known type whose id matches no row raises
     * AiTestCaseCreationUnknownDestinationException.
     */
    private void checkDestinationEntityExists(EntityReference destinationEntityReference) {
        Object entity;
        switch (destinationEntityReference.getType()) {
            case TEST_CASE_FOLDER -> entity = entityManager.find(
                TestCaseFolder.class,
                destinationEntityReference.getId()
            );
            case TEST_CASE_LIBRARY -> entity = entityManager.find(
                TestCaseLibrary.class,
                destinationEntityReference.getId()
            );
            default -> throw new IllegalArgumentException(
                "This entity type is not handled " + destinationEntityReference.getType()
            );
        }
        if (entity == null) {
            throw new AiTestCaseCreationUnknownDestinationException();
        }
    }

    private void doPersistTestCases(
            EntityReference destinationEntityReference,
            List<TestCase> generatedTestCases
    ) {
        // The list is empty when no milestone is active and holds one id otherwise.
        List<Long> milestoneIds = findMilestoneIds();
        Long parentId = destinationEntityReference.getId();
        switch (destinationEntityReference.getType()) {
            case TEST_CASE_FOLDER -> testCaseLibraryNavigationService.addTestCasesToFolder(
                parentId,
                generatedTestCases,
                milestoneIds
            );
            case TEST_CASE_LIBRARY -> testCaseLibraryNavigationService.addTestCasesToLibrary(
                parentId,
                generatedTestCases,
                milestoneIds
            );
            default -> throw new IllegalArgumentException(
                "This entity type is not handled " + destinationEntityReference.getType()
            );
        }
    }

    /**
     * Builds the parameters first, so every name used by any dataset already maps to a persisted
     * Parameter when the values are created.
     */
    private void createDatasetsForTestCase(
            TestCaseFromAiDto testCaseFromAiDto,
            TestCase managedTestCase
    ) {
        Map<String, Parameter> parametersByName = createParametersForManagedTestCase(
            testCaseFromAiDto,
            managedTestCase
        );

        for (DatasetFromAi datasetFromAi : testCaseFromAiDto.getDatasets()) {
            Dataset dataset = new Dataset();
            dataset.setName(datasetFromAi.name());
            dataset.setTestCase(managedTestCase);
            // The dataset is persisted before its values are built, so each DatasetParamValue
            // points at a persisted dataset.
            entityManager.persist(dataset);

            createDatasetParamValues(datasetFromAi, dataset, parametersByName);
        }
    }

    private void createDatasetParamValues(
            DatasetFromAi datasetFromAi,
            Dataset dataset,
            Map<String, Parameter> parametersByName
    ) {
        // A dataset with a null parameter map is kept, just without values.
        if (datasetFromAi.parameters() == null) {
            return;
        }
        for (var paramEntry : datasetFromAi.parameters().entrySet()) {
            String paramName = paramEntry.getKey();
            Parameter parameter = parametersByName.get(paramName);
            // Names missing from the map are skipped. Since the map was built from these same
            // datasets, every key is normally found.
            if (parameter != null) {
                // A null value becomes an empty string, and any other value is converted with
                // toString, so the number 3 is stored as "3".
                String paramValue = paramEntry.getValue() != null ? paramEntry.getValue().toString() : "";
                DatasetParamValue datasetParamValue = new DatasetParamValue();
                datasetParamValue.setParameter(parameter);
                datasetParamValue.setDataset(dataset);
                datasetParamValue.setParamValue(paramValue);
                entityManager.persist(datasetParamValue);
                dataset.addParameterValue(datasetParamValue);
            }
        }
    }

    /**
     * Produces the union of parameter names across all datasets of one test case, ordered by first
     * appearance. For example, datasets {login, pwd} then {pwd, role} yield login=0, pwd=1,
     * role=2, where order within each dataset follows its map's iteration order.
     */
    private Map<String, Parameter> createParametersForManagedTestCase(
            TestCaseFromAiDto testCaseFromAiDto,
            TestCase managedTestCase
    ) {
        Map<String, Parameter> parametersByName = new LinkedHashMap<>();
        if (testCaseFromAiDto.getDatasets() == null || testCaseFromAiDto.getDatasets().isEmpty()) {
            return parametersByName;
        }

        // One counter is shared across every dataset, so order values continue from dataset to
        // dataset instead of restarting at zero.
        AtomicInteger order = new AtomicInteger(0);
        for (DatasetFromAi datasetFromAi : testCaseFromAiDto.getDatasets()) {
            collectParametersFromDataset(datasetFromAi, managedTestCase, parametersByName, order);
        }
        return parametersByName;
    }

    private void collectParametersFromDataset(
            DatasetFromAi datasetFromAi,
            TestCase managedTestCase,
            Map<String, Parameter> parametersByName,
            AtomicInteger order
    ) {
        if (datasetFromAi.parameters() == null) {
            return;
        }
        for (String paramName : datasetFromAi.parameters().keySet()) {
            // A name seen in an earlier dataset is not recreated, so each test case gets at most
            // one Parameter per name.
            if (!parametersByName.containsKey(paramName)) {
                Parameter parameter = new Parameter();
                parameter.setName(paramName);
                parameter.setOrder(order.getAndIncrement());
                parameter.setTestCase(managedTestCase);
                entityManager.persist(parameter);
                parametersByName.put(paramName, parameter);
            }
        }
    }

    private List<TestCase> createNewTestCases(
            TestCasesCreationFromAiDto testCasesData,
            EntityReference destinationEntityReference
    ) {
        // Copied into an ArrayList, so the same modifiable list instance is handed to every DTO
        // conversion.
        List<String> parentContentNames = new ArrayList<>(
            fetchParentContentNames(destinationEntityReference)
        );

        // toList keeps the DTO order, which the index pairing in persistTestCasesFromAi depends
        // on.
        return testCasesData
            .getTestCasesFromAi()
            .stream()
            .map(testCaseFromAiDto -> testCaseFromAiDto.toTestCase(parentContentNames))
            .toList();
    }

    private List<String> fetchParentContentNames(EntityReference destinationEntityReference) {
        Long parentId = destinationEntityReference.getId();
        return switch (destinationEntityReference.getType()) {
            // The bulk lookup is keyed by folder id. A folder with no entry falls back to an empty
            // list.
            case TEST_CASE_FOLDER -> testCaseLibraryNavigationService
                .findContentNamesByFolderIds(Collections.singletonList(parentId))
                .getOrDefault(parentId, new ArrayList<>());

            case TEST_CASE_LIBRARY -> testCaseLibraryNavigationService.findContentNamesByLibraryId(
                parentId
            );

            default -> throw new IllegalArgumentException(
                "This entity type is not handled " + destinationEntityReference.getType()
            );
        };
    }

    private List<Long> findMilestoneIds() {
        List<Long> milestoneIds = new ArrayList<>();
        var activeMilestone = activeMilestoneHolder.getActiveMilestone();
        // Adds the id only when a milestone is active.
        activeMilestone.ifPresent(milestone -> milestoneIds.add(milestone.getId()));
        return milestoneIds;
    }

    private void recordMetricsForAcceptedTestCases(List<TestCaseFromAiDto> testCasesFromAi) {
        // Counts DTOs per non-null metrics id in first-seen order. For example, ids [7, 7, 9,
        // null] lead to recordAccepted(7, 2) and then recordAccepted(9, 1), while the null one is
        // ignored.
        Map<Long, Integer> metricsIdCounts = new LinkedHashMap<>();
        for (TestCaseFromAiDto testCase : testCasesFromAi) {
            if (testCase.getMetricsId() != null) {
                metricsIdCounts.put(
                    testCase.getMetricsId(),
                    metricsIdCounts.getOrDefault(testCase.getMetricsId(), 0) + 1
                );
            }
        }

        for (var entry : metricsIdCounts.entrySet()) {
            metricsWriter.recordAccepted(entry.getKey(), entry.getValue());
        }
    }
}

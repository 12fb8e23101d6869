/*
 * Creates one automated execution for an iteration test plan item from a reported execution state
 * and attaches its extender to an existing automated suite. createExecutionAndClearSession drives
 * the whole path: it loads the project and suite, builds the execution through a test case
 * visitor, saves it, then copies attachments, custom fields and denormalized fields onto it. Next
 * it resolves the test technology name and stores environment tags and variables on the extender.
 * The technology must be set before the tags, because tag filtering reads it. The persistence
 * context is flushed and cleared at the end, so entities loaded during the call are detached when
 * it returns.
 */
package org.bravibex.tm.plugin.result.publisher.premium.service;

import tools.jackson.databind.json.JsonMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.stream.Collectors;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.testautomation.AutomatedExecutionExtender;
import org.bravibex.tm.domain.testautomation.AutomatedSuite;
import org.bravibex.tm.domain.testcase.CreateExecutionFromTestCaseVisitor;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.exception.execution.TestPlanItemNotExecutableException;
import org.bravibex.tm.plugin.result.publisher.library.model.Attachment;
import org.bravibex.tm.plugin.result.publisher.library.model.AutomatedExecutionState;
import org.bravibex.tm.plugin.result.publisher.library.service.SuiteManagerService;
import org.bravibex.tm.service.denormalizedenvironment.DenormalizedEnvironmentTagManagerService;
import org.bravibex.tm.service.denormalizedenvironment.DenormalizedEnvironmentVariableManagerService;
import org.bravibex.tm.service.internal.customfield.PrivateCustomFieldValueService;
import org.bravibex.tm.service.internal.denormalizedField.PrivateDenormalizedFieldValueService;
import org.bravibex.tm.service.internal.repository.AutomatedSuiteDao;
import org.bravibex.tm.service.internal.repository.ExecutionDao;
import org.bravibex.tm.service.internal.repository.IterationTestPlanDao;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.testautomation.AutomatedTestTechnologyFinderService;
import org.bravibex.tm.service.testautomation.model.EnvironmentVariableValue;

/**
 * This service serve to manage the stuff related to an execution
 */
@Service
@Transactional
public class ExecutionService {

    @Inject
    private ProjectDao projectDao;

    @Inject
    private IterationTestPlanDao testPlanDao;

    @Inject
    private ExecutionDao executionDao;

    @Inject
    private AutomatedSuiteDao automatedSuiteDao;

    @Inject
    private SuiteManagerService suiteManagerService;

    @Inject
    private PrivateCustomFieldValueService customFieldValuesService;

    @Inject
    private PrivateDenormalizedFieldValueService denormalizedFieldValueService;

    @PersistenceContext
    private EntityManager entityManager;

    @Inject
    private DenormalizedEnvironmentTagManagerService denormalizedEnvironmentTagManagerService;

    @Inject
    private DenormalizedEnvironmentVariableManagerService denormalizedEnvironmentVariableManagerService;

    @Inject
    private AutomatedTestTechnologyFinderService automatedTestTechnologyFinderService;

    private static final Logger LOGGER = LoggerFactory.getLogger(ExecutionService.class);


    /**
     * Returns the new extender's id, not the execution's id. Only the first fetched item is used.
     * It throws NoSuchElementException when the suite uuid is unknown or when no item comes back
     * for itemId.
     */
    public long createExecutionAndClearSession(Long itemId, String newSuiteId, Long projectId, AutomatedExecutionState stateChange) {

        // The returned value is not kept; the call is made only for its effect on the persistence
        // session.
        projectDao.fetchForAutomatedExecutionCreation(projectId);

        // orElseThrow with no argument throws NoSuchElementException, so an unknown suite fails
        // before any item is fetched or anything is saved.
        AutomatedSuite automatedSuite = automatedSuiteDao.findByUuid(newSuiteId).orElseThrow();

        List<IterationTestPlanItem> items = testPlanDao.fetchForAutomatedExecutionCreation(Collections.singletonList(itemId));
        List<String> environmentTags = stateChange.getEnvironmentTags();
        Map<String, Object> environmentVariables = stateChange.getEnvironmentVariables();
        if (!items.isEmpty()) {
            Execution execution = createAutomatedExecution(items.get(0));
            // Saving comes first because the EntityReference and the extender id below both read
            // ids from the saved entities.
            executionDao.save(execution);
            AutomatedExecutionExtender executionExtender = execution.getAutomatedExecutionExtender();
            items.get(0).addExecution(execution);

            EntityReference entityRef = new EntityReference(EntityType.EXECUTION, execution.getId());
            // Each attachment is written against the execution's attachment list; an empty
            // attachment list skips this loop.
            for (Attachment attachment : stateChange.getAttachments()) {
                suiteManagerService.updateAttachments(execution.getAttachmentList().getId(), attachment, entityRef);
            }

            createCustomFieldsForExecutionAndExecutionSteps(execution);
            createDenormalizedFieldsForExecutionAndExecutionSteps(execution);

            // Must run before the tag step, which drops tags matching the technology this call
            // sets.
            findAndSetTechnologyName(stateChange, executionExtender);
            createDenormalizedEnvironmentTagsForAutomatedExecution(environmentTags, executionExtender);
            createDenormalizedEnvironmentVariablesForAutomatedExecution(environmentVariables, executionExtender);

            automatedSuite.addExtender(executionExtender);
            // The id is captured before the clear so the caller gets it without going back to the
            // session.
            long extenderId = executionExtender.getId();
            // flush writes the pending inserts, then clear detaches every managed entity so none
            // of them stay in the session after this call.
            entityManager.flush();
            entityManager.clear();

            return extenderId;

        } else {
            throw new NoSuchElementException("No ITPI found with requested id : " + itemId);
        }
    }

    /**
     * This method will set the executionExtender infered technology name
     *
     * @param stageChange the received execution state
     * @param executionExtender the current execution extender
     */
    private void findAndSetTechnologyName(AutomatedExecutionState stageChange, AutomatedExecutionExtender executionExtender) {
        // A null key leaves the extender's technology unset. A key with no '/' falls through
        // whole, so "abc" stays "abc" and "abc/def" becomes "abc".
        String testTechnology = stageChange.getTestTechnology();
        if(Objects.nonNull(testTechnology)){
            String technologyName = automatedTestTechnologyFinderService.findNameByActionProviderKey(testTechnology);
            if(Objects.nonNull(technologyName)){
                executionExtender.setTestTechnology(technologyName);
            } else {
                //fallback: keep the part of the key before the first '/'
                executionExtender.setTestTechnology(testTechnology.split("/")[0]);
            }
        }
    }


    private void createCustomFieldsForExecutionAndExecutionSteps(Execution execution) {
        // Values are created first for the execution, then for its steps, both scoped to the
        // execution's project.
        customFieldValuesService.createAllCustomFieldValues(execution, execution.getProject());
        customFieldValuesService.createAllCustomFieldValues(execution.getSteps(), execution.getProject());
    }

    private void createDenormalizedFieldsForExecutionAndExecutionSteps(Execution execution) {
        LOGGER.debug("Create denormalized fields for Execution {}", execution.getId());
        // The referenced test case is the source whose field values are copied onto the execution;
        // step values are copied in a second call.
        TestCase sourceTC = execution.getReferencedTestCase();
        denormalizedFieldValueService.createAllDenormalizedFieldValues(sourceTC, execution);
        denormalizedFieldValueService.createAllDenormalizedFieldValuesForSteps(execution);
    }


    private Execution createAutomatedExecution(IterationTestPlanItem item)  {

        // No MessageSource or Locale is passed here; both reach the visitor as null.
        Execution execution = createExecution(item, null, null);

        // Both sides of the link are set so the execution and the extender each point to the other
        // before saving.
        AutomatedExecutionExtender extender = new AutomatedExecutionExtender();
        extender.setExecution(execution);
        execution.setAutomatedExecutionExtender(extender);

        return execution;

    }

    private void createDenormalizedEnvironmentVariablesForAutomatedExecution(Map<String, Object> environmentVariables, AutomatedExecutionExtender extender) {
        // A null or empty map skips the call to the service entirely.
        if (Objects.nonNull(environmentVariables) && !environmentVariables.isEmpty()) {
            Map<String, String> variables = new HashMap<>();
            // Each value is turned into a string by extractVariableValue, so one malformed value
            // yields an empty string rather than failing the whole map.
            environmentVariables.forEach((key, value) -> variables.put(key, extractVariableValue(value, key)));
            denormalizedEnvironmentVariableManagerService.createAllDenormalizedEnvironmentVariablesForAutomatedExecution(variables, extender);
        }
    }

    /**
     * A Map is converted to EnvironmentVariableValue with a new JsonMapper on every call, and its
     * value is returned. A String is returned as is. Anything else, such as null or the number 42,
     * is logged and replaced by an empty string.
     */
    private String extractVariableValue(Object objectValue, String key) throws IllegalArgumentException {
        if (objectValue instanceof Map) {
            EnvironmentVariableValue environmentVariableValue = JsonMapper.builder().build().convertValue(objectValue, EnvironmentVariableValue.class);
            return environmentVariableValue.getValue();
        } else if (objectValue instanceof String) {
            return (String) objectValue;
        }
        LOGGER.error("Invalid environment variable response object. Empty string will be used instead for variable {}", key);
        return "";
    }

    private void createDenormalizedEnvironmentTagsForAutomatedExecution(List<String> environmentTags, AutomatedExecutionExtender extender) {
        if (Objects.nonNull(environmentTags) && !environmentTags.isEmpty()) {
            if (Objects.nonNull(extender.getTestTechnology()) && !extender.getTestTechnology().isEmpty()) {
                // Only tags that do not contain the normalized technology name are kept. For
                // example, with technology "Robot Framework" the needle is "robotframework": the
                // tag "env-robotframework" is dropped, while "RobotFramework" is kept because only
                // the technology side is lowercased.
                environmentTags = environmentTags.stream().filter(tag -> !isContainsTestTechnology(extender, tag)).collect(Collectors.toList());
            }
            // The service is still called when the filter leaves an empty list.
            denormalizedEnvironmentTagManagerService.createAllDenormalizedEnvironmentTagsForAutomatedExecution(environmentTags, extender);
        }
    }

    private boolean isContainsTestTechnology(AutomatedExecutionExtender extender, String tag) {
        // The normalization is recomputed for every tag. It lowercases the name and strips all
        // whitespace before the substring test.
        String formattedTestTechnology = extender.getTestTechnology().toLowerCase().replaceAll("\\s", "");
        return tag.contains(formattedTestTechnology);
    }

    private Execution createExecution(IterationTestPlanItem item, MessageSource messageSource, Locale locale) throws TestPlanItemNotExecutableException {


        // The check runs before the visitor, so an item whose test case was deleted throws before
        // any execution object is built.
        checkExecutable(item);

        // The visitor takes the item's dataset. accept dispatches on the test case type, and the
        // built execution is read back from the visitor afterwards.
        CreateExecutionFromTestCaseVisitor createExecutionVisitor = new CreateExecutionFromTestCaseVisitor(
            item.getReferencedDataset(), messageSource, locale);
            item.getReferencedTestCase().accept(createExecutionVisitor);

        return createExecutionVisitor.getCreatedExecution();

    }

    private void checkExecutable(IterationTestPlanItem item) throws TestPlanItemNotExecutableException {
        // Throws with a fixed message whenever the item reports it cannot be executed through its
        // iteration.
        if (!item.isExecutableThroughIteration()) {
            throw new TestPlanItemNotExecutableException("Test case referenced by this item was deleted");
        }
    }

}

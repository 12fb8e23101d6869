/*
 * Builds one automated execution for a single iteration test plan item and attaches it to an
 * existing automated suite. createExecutionAndClearSession first loads the project, the suite and
 * the item. It has a test case visitor build the execution, gives the execution a new extender and
 * saves it. It then copies attachments, custom fields, denormalized fields, environment tags and
 * environment variables onto the execution or its extender, and adds the extender to the suite.
 * The session is flushed and cleared at the end, so entities loaded during the call are detached
 * afterwards and only the extender id is handed back.
 */
package org.bravibex.tm.plugin.result.publisher.premium.service;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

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
import org.bravibex.tm.service.internal.repository.ExecutionDao;
import org.bravibex.tm.service.internal.repository.IterationTestPlanDao;
import org.bravibex.tm.service.internal.repository.ProjectDao;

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

	private static final Logger LOGGER = LoggerFactory.getLogger(ExecutionService.class);

	/**
	 * Creates automated execution for Itpi, and clear session from entities fetched for duration of the operation
	 * @param itemId
	 * @param newSuiteId
	 * @param projectId
	 * @param stateChange
	 * @return Extender id
	 */
	public long createExecutionAndClearSession(Long itemId, String newSuiteId, Long projectId,
											   AutomatedExecutionState stateChange){

		// The return value is not kept, so this call is made only for its effect, and it runs
		// before the suite and item are loaded.
		projectDao.fetchForAutomatedExecutionCreation(projectId);
		// The suite is looked up by its string id in the same persistence context, so the extender
		// added near the end joins a managed suite.
		AutomatedSuite automatedSuite = entityManager.find(AutomatedSuite.class, newSuiteId);

		// The single id is wrapped in a one-element list; only the first returned item is used,
		// and an empty result ends in the NoSuchElementException below.
		List<IterationTestPlanItem> items = testPlanDao.fetchForAutomatedExecutionCreation(Collections.singletonList(itemId));
		List<String> environmentTags = stateChange.getEnvironmentTags();
		Map<String, String> environmentVariables = stateChange.getEnvironmentVariables();

		if (!items.isEmpty()) {
			Execution execution = createAutomatedExecution(items.get(0));
			// The execution is saved before its id is read for the entity reference and before
			// field values are created, since those steps use execution.getId().
			executionDao.save(execution);

			AutomatedExecutionExtender executionExtender = execution.getAutomatedExecutionExtender();
			// Links the new execution into the item's list of executions.
			items.get(0).addExecution(execution);

			EntityReference entityRef = new EntityReference(EntityType.EXECUTION, execution.getId());
			// Each attachment of the state change is added to the new execution's attachment list
			// under a reference to this execution; an empty attachment list adds nothing.
			for (Attachment attachment : stateChange.getAttachments()) {
				suiteManagerService.updateAttachments(execution.getAttachmentList().getId(), attachment, entityRef);
			}

			createCustomFieldsForExecutionAndExecutionSteps(execution);
			createDenormalizedFieldsForExecutionAndExecutionSteps(execution);
			// Tags and variables go onto the extender rather than the execution; null or empty
			// inputs are skipped inside these helpers.
			createDenormalizedEnvironmentTagsForAutomatedExecution(environmentTags, executionExtender);
			createDenormalizedEnvironmentVariablesForAutomatedExecution(environmentVariables, executionExtender);

			automatedSuite.addExtender(executionExtender);

			// The id is read into a primitive before clear() detaches every entity, so the value
			// survives the clear.
			long extenderId = executionExtender.getId();

			// Flushing first writes the pending inserts and updates; clearing without it would
			// drop the unsaved changes made above.
			entityManager.flush();
			entityManager.clear();

			return extenderId;
		} else {
			throw new NoSuchElementException("No ITPI found with requested id : " + itemId);
		}
	}

	private void createCustomFieldsForExecutionAndExecutionSteps(Execution execution) {
		// Values are created in two passes, one for the execution itself and one for all of its
		// steps, both under the execution's project.
		customFieldValuesService.createAllCustomFieldValues(execution, execution.getProject());
		customFieldValuesService.createAllCustomFieldValues(execution.getSteps(), execution.getProject());
	}

	private void createDenormalizedFieldsForExecutionAndExecutionSteps(Execution execution) {
		LOGGER.debug("Create denormalized fields for Execution {}", execution.getId());
		TestCase sourceTC = execution.getReferencedTestCase();
		// Fields are copied from the referenced test case onto the execution, then onto each step
		// in the next call.
		denormalizedFieldValueService.createAllDenormalizedFieldValues(sourceTC, execution);
		denormalizedFieldValueService.createAllDenormalizedFieldValuesForSteps(execution);
	}

	/**
	 * Creates an execution for the item and attaches a new automated execution extender to it.
	 * */
	private Execution createAutomatedExecution(IterationTestPlanItem item) {
		// No message source or locale is available here, so the visitor receives null for both.
		Execution execution = createExecution(item, null, null);
		AutomatedExecutionExtender extender = new AutomatedExecutionExtender();

		// Both sides of the link are set, so the execution and the extender refer to each other in
		// memory before the save.
		extender.setExecution(execution);
		execution.setAutomatedExecutionExtender(extender);

		return execution;
	}

	private void createDenormalizedEnvironmentVariablesForAutomatedExecution(Map<String, String> environmentVariables, AutomatedExecutionExtender extender) {
		// A null map and an empty map are both skipped, so the service is only called when at
		// least one variable exists.
		if (Objects.nonNull(environmentVariables) && !environmentVariables.isEmpty()){
			denormalizedEnvironmentVariableManagerService.createAllDenormalizedEnvironmentVariablesForAutomatedExecution(environmentVariables, extender);
		}
	}

	private void createDenormalizedEnvironmentTagsForAutomatedExecution(List<String> environmentTags, AutomatedExecutionExtender extender) {
		if (Objects.nonNull(environmentTags) && !environmentTags.isEmpty()){
			denormalizedEnvironmentTagManagerService.createAllDenormalizedEnvironmentTagsForAutomatedExecution(environmentTags, extender);
		}
	}

	private Execution createExecution(IterationTestPlanItem item, MessageSource messageSource, Locale locale)
			throws TestPlanItemNotExecutableException {

		// An item whose test case was deleted fails here, before any visitor or execution is
		// created.
		checkExecutable(item);

		CreateExecutionFromTestCaseVisitor createExecutionVisitor = new CreateExecutionFromTestCaseVisitor(
				item.getReferencedDataset(), messageSource, locale
		);
		// The test case accepts the visitor, which builds the execution using the item's
		// referenced dataset and holds the result until it is read below.
		item.getReferencedTestCase().accept(createExecutionVisitor);

		return createExecutionVisitor.getCreatedExecution();
	}

	private void checkExecutable(IterationTestPlanItem item)
			throws TestPlanItemNotExecutableException {

		if (!item.isExecutableThroughIteration()) {
			throw new TestPlanItemNotExecutableException("Test case referenced by this item was deleted");
		}
	}


}

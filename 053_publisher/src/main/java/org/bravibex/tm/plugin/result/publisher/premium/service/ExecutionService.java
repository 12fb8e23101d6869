/*
 * Builds one automated execution for an iteration test plan item, saves it, and attaches its
 * extender to an automated suite. createExecutionAndClearSession loads the suite and the item. It
 * builds the execution from the item's test case through a visitor and copies the state change's
 * attachments onto it. It then creates custom and denormalized field values and registers the
 * extender with the suite. The private helpers run in that order, and the persistence context is
 * flushed and cleared before the extender id is returned, so every entity loaded here ends
 * detached.
 */
package org.bravibex.tm.plugin.result.publisher.premium.service;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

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
	private static final Logger LOGGER = LoggerFactory.getLogger(ExecutionService.class);

	// Creates the automated execution for the item, then flushes and clears the persistence context.
	public long createExecutionAndClearSession(Long itemId, String newSuiteId, Long projectId, AutomatedExecutionState stateChange) {

			// The return value is ignored; only the loading this call does into the current
			// persistence context matters here.
			projectDao.fetchForAutomatedExecutionCreation(projectId);

			// EntityManager.find returns null when no suite has this id.
			AutomatedSuite automatedSuite = entityManager.find(AutomatedSuite.class, newSuiteId);
			// Only the first element is used; an empty list means no item has this id, which ends
			// in NoSuchElementException.
			List<IterationTestPlanItem> items = testPlanDao.fetchForAutomatedExecutionCreation(Collections.singletonList(itemId));

			if (!items.isEmpty()) {
				// Throws TestPlanItemNotExecutableException when the item's test case can no
				// longer be run through the iteration.
				Execution execution = createAutomatedExecution(items.get(0));
				// The save comes before execution.getId() is read for the EntityReference and the
				// attachment copy.
				executionDao.save(execution);

				items.get(0).addExecution(execution);

				EntityReference entityRef = new EntityReference(EntityType.EXECUTION, execution.getId());
				// Each attachment is passed with the new execution's attachment list id and a
				// reference to the execution; an empty list copies nothing.
				for (Attachment attachment : stateChange.getAttachments()){
					suiteManagerService.updateAttachments(execution.getAttachmentList().getId(), attachment, entityRef);
				}

				// Both field steps read the steps that the visitor created from the test case, so
				// they must run after createAutomatedExecution.
				createCustomFieldsForExecutionAndExecutionSteps(execution);
				createDenormalizedFieldsForExecutionAndExecutionSteps(execution);

				// here we expect JPA to set the execution_id on the AutomatedExecutionExtender provided we add it manually in the collection
				// then we send the extender id.
				automatedSuite.addExtender(execution.getAutomatedExecutionExtender());

				// Read before clear(), after which the extender and every other entity loaded here
				// is detached.
				long extenderId = execution.getAutomatedExecutionExtender().getId();

				// Flushing first writes the pending execution, fields and extender link; clearing
				// without a flush would drop those unwritten changes.
				entityManager.flush();
				entityManager.clear();

				return extenderId;
			}
			else {
				throw new NoSuchElementException(new StringBuilder("No ITPI found with requested id : ").append(itemId).toString());
			}
	}

	/**
	 * Creates custom field values for the execution itself, then for its steps, both scoped to the
	 * execution's project.
	 */
	private void createCustomFieldsForExecutionAndExecutionSteps(Execution execution) {
		// Add custom fields for "Execution" entity
		customFieldValuesService.createAllCustomFieldValues(execution, execution.getProject());

		// Add custom fields for "ExecutionStep" entities
		customFieldValuesService.createAllCustomFieldValues(execution.getSteps(), execution.getProject());
	}

	private void createDenormalizedFieldsForExecutionAndExecutionSteps(Execution execution) {
		LOGGER.debug("Create denormalized fields for Execution {}", execution.getId());
		// The referenced test case is the source whose values are denormalized onto the execution.
		TestCase sourceTC = execution.getReferencedTestCase();
		// Add denormalized field values for "Execution" entity
		denormalizedFieldValueService.createAllDenormalizedFieldValues(sourceTC, execution);
		// Add denormalized fields for "ExecutionStep" entities
		denormalizedFieldValueService.createAllDenormalizedFieldValuesForSteps(execution);
	}

	/**
	 * Passes no message source or locale, then links a fresh extender both ways, extender to
	 * execution and execution to extender, so each side can reach the other before persistence.
	 */
	private Execution createAutomatedExecution(IterationTestPlanItem item){
		Execution execution = createExecution(item, null, null);
		AutomatedExecutionExtender extender = new AutomatedExecutionExtender();
		extender.setExecution(execution);
		execution.setAutomatedExecutionExtender(extender);
		return execution;
	}

	private Execution createExecution(IterationTestPlanItem item, MessageSource messageSource, Locale locale) throws  TestPlanItemNotExecutableException{

		checkExecutable(item);

		// The visitor gets the item's dataset, and the execution exists only after the test case
		// accepts the visitor.
		CreateExecutionFromTestCaseVisitor createExecutionVisitor = new CreateExecutionFromTestCaseVisitor(item.getReferencedDataset(), messageSource, locale);
		item.getReferencedTestCase().accept(createExecutionVisitor);
		return createExecutionVisitor.getCreatedExecution();
	}

	private void checkExecutable(IterationTestPlanItem item) throws TestPlanItemNotExecutableException{
		// A false isExecutableThroughIteration is reported as a deleted test case.
		if (! item.isExecutableThroughIteration() ){
			throw new TestPlanItemNotExecutableException("Test case referenced by this item was deleted");
		}
	}

}

/*
 * Routes an automated test result to the handling chosen by the owning project's configuration.
 * publishResult loads the suite by id and finds its project through the one iteration or test
 * suite the suite is linked to. It reads the project's automated execution type through the
 * unchecked configuration lookup. It then hands the state change and every collaborating service
 * to that type's updateStatus. The class has no class-level @Transactional of its own.
 */
package org.bravibex.tm.plugin.result.publisher.premium.service;

import javax.inject.Inject;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.library.TreeNode;
import org.bravibex.tm.domain.testautomation.AutomatedSuite;
import org.bravibex.tm.plugin.result.publisher.library.model.AutomatedExecutionState;
import org.bravibex.tm.plugin.result.publisher.library.service.RestITPIManagerService;
import org.bravibex.tm.plugin.result.publisher.library.service.SuiteManagerService;
import org.bravibex.tm.plugin.result.publisher.premium.domain.AutomatedExecutionType;
import org.bravibex.tm.service.internal.repository.AutomatedSuiteDao;
import org.bravibex.tm.service.testautomation.AutomatedExecutionManagerService;

@Service
public class ResultPublicationService {

	@Inject
	private AutomatedSuiteDao autoSuiteDao;

	@Inject
	private ConfigurationService configurationService;

	@Inject
	private ExecutionService executionService;

	@Inject
	private RestITPIManagerService restITPIManagerService;

	@Inject
	private SuiteManagerService suiteManagerService;

	@Inject
	private AutomatedExecutionManagerService automatedExecutionManager;

	/*
		Publishes the result by delegating the status update to the automated execution type
		configured for the project of the suite (LIGHT when none is configured).
	 */
	public void publishResult(String suiteId, long testId, AutomatedExecutionState stateChange) {
		AutomatedSuite automatedSuite = this.autoSuiteDao.findById(suiteId);
		Long projectId = fetchCurrentProjectId(automatedSuite);

		// The unchecked lookup means no role check applies to whoever publishes the result.
		AutomatedExecutionType projectAutoExecType = configurationService.getConfigurationForProjectWithoutCheck(projectId).getAutomatedExecutionType();

		projectAutoExecType = setDefaultExecTypeIfNull(projectAutoExecType);

		// The services go in as arguments, so what each execution type does, including creating
		// executions through ExecutionService, is decided inside AutomatedExecutionType.
		projectAutoExecType.updateStatus(projectId, suiteId, testId, stateChange, configurationService,
			executionService, restITPIManagerService, suiteManagerService, automatedExecutionManager);
	}

	private AutomatedExecutionType setDefaultExecTypeIfNull(AutomatedExecutionType projectAutoExecType) {
		// A configured type is kept as is; only a null type is replaced.
		return projectAutoExecType == null ? AutomatedExecutionType.LIGHT : projectAutoExecType;
	}

	private Long fetchCurrentProjectId(AutomatedSuite automatedSuite) {
		TreeNode treeNode = fetchTreeNode(automatedSuite);
		// The project is read from whichever tree node fetchTreeNode chose, so an iteration and a
		// test suite both lead to their own project.
		Long projectId = treeNode.getProject().getId();
		return projectId;
	}

	private TreeNode fetchTreeNode(AutomatedSuite automatedSuite) {
		Iteration iteration = automatedSuite.getIteration();
		TestSuite testSuite = automatedSuite.getTestSuite();
		// Exactly one link must be set. A suite with an iteration and no test suite returns the
		// iteration, while both null or both set throw IllegalArgumentException.
		if (iteration == null && testSuite == null) {
			throw new IllegalArgumentException("No iteration or test suite linked to this automated suite.");
		} else if (iteration != null && testSuite != null) {
			throw new IllegalArgumentException("Automated suite linked to both an iteration and a test suite, cannot proceed.");
		} else {
			return (iteration != null) ? iteration : testSuite;
		}
	}

}

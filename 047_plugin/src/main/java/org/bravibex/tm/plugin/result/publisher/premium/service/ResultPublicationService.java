/*
 * Publishes one test result for an automated suite. publishResult loads the suite and takes the
 * project from whichever of iteration or test suite it is linked to. If the plugin binding for
 * that project is active, it reads the configured automated execution type, otherwise it falls
 * back to LIGHT. It then hands the state change and every injected service to that type's
 * updateStatus, which carries out the update.
 */
package org.bravibex.tm.plugin.result.publisher.premium.service;

import jakarta.inject.Inject;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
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
@Transactional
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

	public void publishResult(final String suiteId, long testId, AutomatedExecutionState stateChange) {
		AutomatedSuite automatedSuite = autoSuiteDao.findById(suiteId);

		Long projectId = fetchCurrentProjectId(automatedSuite);

		AutomatedExecutionType projectAutoExecType = null;

		// When the plugin is inactive or not bound, the stored configuration is never read and the
		// type stays null until the default below.
		boolean isPluginActive = configurationService.isPluginActive(projectId);
		if (isPluginActive) {
			// Uses the variant without the PreAuthorize role guard, so this call needs no admin,
			// manager or API client role.
			projectAutoExecType = configurationService.getConfigurationForProjectWithoutCheck(projectId).getAutomatedExecutionType();
		}

		// Also covers an active plugin whose configuration holds no type, which falls back to
		// LIGHT too.
		projectAutoExecType = setDefaultExecTypeIfNull(projectAutoExecType);

		projectAutoExecType.updateStatus(projectId, suiteId, testId, stateChange, configurationService, executionService, restITPIManagerService, suiteManagerService, automatedExecutionManager);
	}

	private Long fetchCurrentProjectId(AutomatedSuite automatedSuite) {
		TreeNode treeNode = fetchTreeNode(automatedSuite);
		return treeNode.getProject().getId();
	}

	private TreeNode fetchTreeNode(AutomatedSuite automatedSuite) {
		Iteration iteration = automatedSuite.getIteration();
		TestSuite testSuite = automatedSuite.getTestSuite();

		// Exactly one link must be set: both null or both non-null throws
		// IllegalArgumentException, so a suite with an iteration and no test suite yields the
		// iteration.
		if (iteration == null && testSuite == null) {
			throw new IllegalArgumentException("No iteration or test suite linked to this automated suite.");
		}

		if (iteration != null && testSuite != null) {
			throw new IllegalArgumentException("Automated suite linked to both an iteration and a test suite, cannot proceed.");
		}

		// Iteration and TestSuite are both returned as TreeNode here, so either one gives the
		// project id.
		return iteration != null ? iteration : testSuite;
	}

	private AutomatedExecutionType setDefaultExecTypeIfNull(AutomatedExecutionType projectAutoExecType) {
		return projectAutoExecType == null ? AutomatedExecutionType.LIGHT : projectAutoExecType;
	}
}

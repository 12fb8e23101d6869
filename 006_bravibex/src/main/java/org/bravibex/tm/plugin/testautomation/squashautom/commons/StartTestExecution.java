package org.bravibex.tm.plugin.testautomation.squashautom.commons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.squash.automation.tm.testplan.library.application.ParamActionStep;
import org.bravibex.tf2.commons.BraviBexMessageApi;
import org.bravibex.tf2.commons.ExpectedSuiteDefinition;
import org.bravibex.tf2.squash.testplan.library.application.TestCodeCheckoutStep;
import org.bravibex.tf2.squash.testplan.library.application.TestExecutionProviderStep;
import org.bravibex.tf2.squash.testplan.library.model.ExecutionConfiguration;
import org.bravibex.tf2.squash.testplan.library.model.Project;
import org.bravibex.tf2.squash.testplan.library.model.TestExecution;
import org.bravibex.tf2.squash.testplan.library.model.mapper.ProjectBuilder;
import org.bravibex.tf2.squash.testplan.library.model.mapper.TmProjectIdAndSourceVersionMapper;
import org.bravibex.tf2.squash.testplan.library.model.testspecs.Test;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.BusClientFactory;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.MessageRefusedException;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.WorkflowClientFactory;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.Workflow;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.WorkflowHandle;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.optimizer.ParamMapOptimizer;
import org.bravibex.tm.service.testautomation.model.SquashAutomExecutionConfiguration;

/**
 * Launches an automated suite on an orchestrator. The suite's tests, their parameters optimized, are grouped by
 * project and repository; each group is a job of the workflow, on the environments of its project's configuration
 * with its variables: the checkout of the repository, then for each test its parameters and its execution. Once the
 * receptionist has accepted the workflow, the suite that the orchestrator is to report on (its tests by step id, where
 * to publish the results and with which account) is published on the event bus, for that workflow.
 */
public class StartTestExecution {

	private static final Logger LOGGER = LoggerFactory.getLogger(StartTestExecution.class);

	private final ParamMapOptimizer paramMapOptimizer;
	private final BuildDef buildDef;
	private final Collection<SquashAutomExecutionConfiguration> configurations;
	private final String suiteId;
	private final String callbackUrl;
	private final String automServerUserLogin;
	private final String automServerUserPassword;
	private final WorkflowClientFactory workflowClientFactory;
	private final BusClientFactory busClientFactory;
	private final int timeoutSeconds;

	public StartTestExecution(ParamMapOptimizer paramMapOptimizer, BuildDef buildDef,
							  Collection<SquashAutomExecutionConfiguration> configurations, String suiteId, String callbackUrl,
							  String automServerUserLogin, String automServerUserPassword, WorkflowClientFactory workflowClientFactory,
							  BusClientFactory busClientFactory, int timeoutSeconds) {
		this.paramMapOptimizer = paramMapOptimizer;
		this.buildDef = buildDef;
		this.configurations = configurations;
		this.suiteId = suiteId;
		this.callbackUrl = callbackUrl;
		this.automServerUserLogin = automServerUserLogin;
		this.automServerUserPassword = automServerUserPassword;
		this.workflowClientFactory = workflowClientFactory;
		this.busClientFactory = busClientFactory;
		this.timeoutSeconds = timeoutSeconds;
	}

	/**
	 * @return the receptionist's answer, with the id of the workflow
	 * @throws MessageRefusedException when the orchestrator refuses the workflow or the suite
	 * @throws org.bravibex.tf2.squash.testplan.library.model.InvalidTestPlanException when a test lacks its technology
	 *         or its repository
	 */
	public WorkflowHandle run() throws MessageRefusedException {
		TmProjectIdAndSourceVersionMapper groups = new TmProjectIdAndSourceVersionMapper();
		buildDef.tests().forEach(testDef -> groups.accept(toTest(testDef)));
		ProjectBuilder projects = new ProjectBuilder(configurations.stream()
			.map(conf -> new ExecutionConfiguration(conf.projectId(), conf.environmentTags(), conf.environmentVariables()))
			.toList());
		groups.getProjectIdAndSourceVersionMap().forEach(projects);

		Workflow workflow = new Workflow(buildDef.name());
		List<Project> projectList = projects.projectList();
		for (int index = 0; index < projectList.size(); index++) {
			workflow.addJob("job-" + (index + 1), toJob(projectList.get(index)));
		}

		TestAutomationServer server = buildDef.server();
		WorkflowHandle handle = workflowClientFactory
			.getClient(server.getUrl(), server.getObserverUrl(), buildDef.serverToken(), timeoutSeconds)
			.launch(workflow);
		LOGGER.info("Workflow {} launched for the automated suite {}", handle.getWorkflowId(), suiteId);

		Map<String, Object> suite = new LinkedHashMap<>();
		suite.put("squashTMUrl", callbackUrl);
		suite.put("automatedServerLogin", automServerUserLogin);
		suite.put("automatedServerPassword", automServerUserPassword);
		suite.put("suiteId", suiteId);
		suite.put("testExecutions", projects.testExecutionsToTransmit());
		ExpectedSuiteDefinition expectedSuite = new ExpectedSuiteDefinition(BraviBexMessageApi.CURRENT_BRAVIBEX_API_VERSION, suite);
		expectedSuite.getMetadata().put("name", buildDef.name());
		expectedSuite.getMetadata().put("workflow_id", handle.getWorkflowId());
		busClientFactory.getClient(server.getEventBusUrl(), buildDef.serverToken(), timeoutSeconds).publish(expectedSuite);
		return handle;
	}

	private Test toTest(BuildDef.TestDef testDef) {
		Test test = new Test();
		test.setId(String.valueOf(testDef.itemId()));
		test.setTmProjectId(testDef.projectId());
		paramMapOptimizer.optimizeParamMap(testDef.params()).forEach(test::addParam);
		return test;
	}

	private static Workflow.Job toJob(Project project) {
		List<Object> steps = new ArrayList<>();
		steps.add(new TestCodeCheckoutStep(project.testRepository, project.testRepositoryCredentials,
			"Checkout " + project.testRepository.refName));
		for (TestExecution test : project.getTests()) {
			steps.add(new ParamActionStep(project.toolCategory, test.getParams(), "Parameters of " + test.getDefinition()));
			steps.add(new TestExecutionProviderStep(test.getDefinition(), project.toolCategory, test.getStepId(), test.getDefinition()));
		}
		return new Workflow.Job(project.getEnvironmentTags(), project.getEnvironmentVariables(), steps);
	}
}

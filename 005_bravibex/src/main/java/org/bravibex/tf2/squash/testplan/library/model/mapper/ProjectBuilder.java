/*
 * Turns groups of tests, each keyed by a project id and source version, into Project objects and a
 * flat list of test execution DTOs. Because it is a BiConsumer, it can be fed from Map.forEach
 * over a grouping map. Each accept call checks that the group's tests agree on one tool category
 * and picks their credentials. It then finds the execution configuration for the project id and
 * appends one Project, plus one DTO per test, to its internal lists. Callers read the results
 * through projectList() and testExecutionsToTransmit() once every group has been consumed.
 */
package org.bravibex.tf2.squash.testplan.library.model.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tf2.commons.TestExecutionDTO;
import org.bravibex.tf2.squash.testplan.library.model.Credentials;
import org.bravibex.tf2.squash.testplan.library.model.ExecutionConfiguration;
import org.bravibex.tf2.squash.testplan.library.model.InvalidTestPlanException;
import org.bravibex.tf2.squash.testplan.library.model.Project;
import org.bravibex.tf2.squash.testplan.library.model.ProjectIdAndSourceVersion;
import org.bravibex.tf2.squash.testplan.library.model.SourceVersion;
import org.bravibex.tf2.squash.testplan.library.model.TestExecution;
import org.bravibex.tf2.squash.testplan.library.model.testspecs.Test;

public class ProjectBuilder implements BiConsumer<ProjectIdAndSourceVersion, List<Test>> {

	private static final Logger LOGGER = LoggerFactory.getLogger(ProjectBuilder.class);

	private static final String MISSING_TECHNOLOGY_ERROR_MESSAGE = "Missing technology for test %s of project %s";
	private static final String INCONSISTENT_TECHNOLOGY_ERROR_MESSAGE = "Inconsistent technology for test project %s, test %s has technology %s but test %s has %s";

	/**
	 * One Project per accept call, kept in call order.
	 */
	private final List<Project> projectList = new ArrayList<>();
	/**
	 * One DTO per test across all accepted groups; each DTO carries its group's tool category,
	 * tags and variables.
	 */
	private final List<TestExecutionDTO> testExecutionsToTransmit = new ArrayList<>();
	/**
	 * Configurations are matched to a group by project id; a group whose id has no match gets
	 * empty tags and variables.
	 */
	private final Collection<ExecutionConfiguration> configurations;
	
	public ProjectBuilder(Collection<ExecutionConfiguration> configurations) {
		this.configurations=configurations;
	}

	@Override
	public void accept(ProjectIdAndSourceVersion projectIdAndSourceVersion, List<Test> testList) {
		List<TestExecution> testRefList = convertTestsToTestExecutions(testList);
		Pair<Credentials, String> credentialsAndCategory = validateAndReturnCredentialsAndCategory(testList);

		Long tmProjectId = projectIdAndSourceVersion.getTmProjectId();
		SourceVersion scmRepository = projectIdAndSourceVersion.getScmRepository();

		// Null when no configuration has this project id; the two extractors below turn null into
		// an empty list and an empty map.
		ExecutionConfiguration projectConfiguration = extractProjectConfiguration(tmProjectId);

		List<String> environmentTags = extractEnvironmentTagsFromExecutionConfiguration(projectConfiguration);
		Map<String, String> environmentVariables = extractEnvironmentVariablesFromExecutionConfiguration(projectConfiguration);

		Project project = new Project(scmRepository, credentialsAndCategory.getLeft(), credentialsAndCategory.getRight(), testRefList,environmentTags, environmentVariables);
		projectList.add(project);

		// Every DTO of this group shares the same environmentTags list and environmentVariables
		// map instances as the Project.
		testRefList.forEach(testExecution ->
			testExecutionsToTransmit.add(
				new TestExecutionDTO(testExecution.getDefinition(),
					testExecution.getStepId(),
					testExecution.getTestId(),
					project.toolCategory,
					environmentTags, environmentVariables))
		);
	}

	/**
	 * Requires every test to carry the technology parameter and all tests to agree on it. The
	 * first test fixes the category and is named in the error message. For example, T1 with "x"
	 * followed by T2 with "y" throws on T2, citing T1/x and T2/y. An empty list returns a pair of
	 * two nulls.
	 */
	private Pair<Credentials, String> validateAndReturnCredentialsAndCategory(List<Test> testList) {
		// Check project parameter coherency
		String toolCategory = null;
		String testForToolCategory = null;
		Credentials credentials = null;
		for (Test test : testList) {
			String testToolCategory = test.getParam().get("AUTOM_AUTOMATED_TEST_TECHNOLOGY_ACTION_PROVIDER_KEY");
			if (testToolCategory == null) {
				throw new InvalidTestPlanException(String.format(MISSING_TECHNOLOGY_ERROR_MESSAGE, test.getParam().get("AUTOM_AUTOMATED_TEST_REFERENCE"), test.getParam().get("AUTOM_SOURCE_CODE_REPOSITORY_URL")));
			}

			if (toolCategory == null) {
				toolCategory = testToolCategory;
				testForToolCategory = test.getParam().get("AUTOM_AUTOMATED_TEST_REFERENCE");
			} else if (!toolCategory.equals(testToolCategory)) {
				throw new InvalidTestPlanException(String.format(
					INCONSISTENT_TECHNOLOGY_ERROR_MESSAGE,
					test.getParam().get("AUTOM_SOURCE_CODE_REPOSITORY_URL"),
					testForToolCategory,
					toolCategory,
					test.getParam().get("AUTOM_AUTOMATED_TEST_REFERENCE"),
					testToolCategory));
			}

			// A test without auth data yields null, so the first test that yields credentials
			// wins. Any later differing value only logs a warning, including a later test with no
			// credentials.
			if (credentials == null) {
				credentials = test.extractCredentials();
			} else if (!credentials.equals(test.extractCredentials())) {
				LOGGER.warn("Inconsistent credentials parameters between tests. Only the first one will be used");
			}
		}
		return Pair.of(credentials, toolCategory);
	}

	private List<TestExecution> convertTestsToTestExecutions(List<Test> testList) {
		return testList.stream()
			.map(new TestToTestExecution())
			.collect(Collectors.toList());
	}

	/**
	 * When several configurations share the id, findAny leaves unspecified which one is returned.
	 */
	private ExecutionConfiguration extractProjectConfiguration(Long tmProjectId) {
		return configurations.stream()
			.filter(configuration -> configuration.getTmProjectId().equals(tmProjectId))
			.findAny()
			.orElse(null);
	}

	private List<String> extractEnvironmentTagsFromExecutionConfiguration(ExecutionConfiguration projectConfiguration) {
		if (Objects.nonNull(projectConfiguration)) {
			return projectConfiguration.getEnvironmentTags();
		}

		return new ArrayList<>();
	}

	private Map<String, String> extractEnvironmentVariablesFromExecutionConfiguration(ExecutionConfiguration projectConfiguration) {
		if (Objects.nonNull(projectConfiguration)) {
			return projectConfiguration.getEnvironmentVariables();
		}

		return new HashMap<>();
	}

	/**
	 * Returns a new list, so callers cannot add to or remove from the builder's list, though the
	 * Project objects are shared.
	 */
	public List<Project> projectList() {
		return new ArrayList<>(projectList);
	}

	/**
	 * Same shallow copy as projectList: the list is new, the DTOs are shared.
	 */
	public List<TestExecutionDTO> testExecutionsToTransmit() {
		return new ArrayList<>(testExecutionsToTransmit);
	}
}

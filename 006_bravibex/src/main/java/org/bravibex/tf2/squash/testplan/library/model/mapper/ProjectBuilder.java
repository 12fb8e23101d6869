/*
 * Collects runnable projects from grouped test specifications: each call to accept receives one
 * group, a project id with its source version plus that group's tests. Each call checks that all
 * tests share one technology, keeps the first credentials found, and looks up the matching
 * execution configuration by project id. It then records a Project and one TestExecutionDTO per
 * test. Results accumulate across calls and are read afterwards through projectList and
 * testExecutionsToTransmit, which return copies.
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

public class ProjectBuilder implements BiConsumer<ProjectIdAndSourceVersion, List<Test>>{

	private static final Logger LOGGER = LoggerFactory.getLogger(ProjectBuilder.class);

	private static final String MISSING_TECHNOLOGY_ERROR_MESSAGE = "Missing technology for test %s of project %s";
	private static final String INCONSISTENT_TECHNOLOGY_ERROR_MESSAGE = "Inconsistent technology for test project %s, test %s has technology %s but test %s has %s";

	/**
	 * Configurations for all known projects; a group whose project id matches none of them gets
	 * empty tags and variables.
	 */
	private final Collection<ExecutionConfiguration> configurations;
	private final List<Project> projectList = new ArrayList<>();
	private final List<TestExecutionDTO> testExecutionsToTransmit = new ArrayList<>();

	public ProjectBuilder(Collection<ExecutionConfiguration> configurations) {
		this.configurations = configurations;
	}

	@Override
	public void accept(ProjectIdAndSourceVersion projectIdAndSourceVersion, List<Test> testList) {
		List<TestExecution> testRefList = convertTestsToTestExecutions(testList);
		Pair<Credentials, String> credentialsAndCategory = validateAndReturnCredentialsAndCategory(testList);
		Long tmProjectId = projectIdAndSourceVersion.getTmProjectId();
		SourceVersion scmRepository = projectIdAndSourceVersion.getScmRepository();

		ExecutionConfiguration projectConfiguration = extractProjectConfiguration(tmProjectId);
		List<String> environmentTags = extractEnvironmentTagsFromExecutionConfiguration(projectConfiguration);
		Map<String, Object> environmentVariables = extractEnvironmentVariablesFromExecutionConfiguration(projectConfiguration);

		// An empty test list leaves the category null, which makes the Project constructor throw a
		// NullPointerException here.
		Project project = new Project(
			scmRepository,
			credentialsAndCategory.getLeft(),
			credentialsAndCategory.getRight(),
			testRefList,
			environmentTags,
			environmentVariables);
		this.projectList.add(project);
		// Every DTO of this group shares the same tags list and variables map instances as the
		// Project.
		testRefList.forEach(testExecution -> testExecutionsToTransmit.add(new TestExecutionDTO(
			testExecution.getDefinition(),
			testExecution.getStepId(),
			testExecution.getTestId(),
			project.toolCategory,
			environmentTags,
			environmentVariables)));
	}

	/**
	 * Returns the first non-null credentials and the technology shared by all tests. For
	 * technologies "A", "A", "B", the first test sets the category and the third throws, naming
	 * the first and third test references. A test with no technology throws at once. Credentials
	 * that differ between tests only log a warning.
	 */
	private Pair<Credentials, String> validateAndReturnCredentialsAndCategory(List<Test> testList) {
		String toolCategory = null;
		String testForToolCategory = null;
		Credentials credentials = null;
		for (Test test : testList) {
			String testToolCategory = test.getParam().get("AUTOM_AUTOMATED_TEST_TECHNOLOGY_ACTION_PROVIDER_KEY");
			if(testToolCategory == null) {
				throw new InvalidTestPlanException(String.format(MISSING_TECHNOLOGY_ERROR_MESSAGE, test.getParam().get("AUTOM_AUTOMATED_TEST_REFERENCE"), test.getParam().get("AUTOM_SOURCE_CODE_REPOSITORY_URL")));
			}else if(toolCategory == null) {
				toolCategory = testToolCategory;
				testForToolCategory = test.getParam().get("AUTOM_AUTOMATED_TEST_REFERENCE");
			}else if(!toolCategory.equals(testToolCategory)) {
				throw new InvalidTestPlanException(String.format(INCONSISTENT_TECHNOLOGY_ERROR_MESSAGE, test.getParam().get("AUTOM_SOURCE_CODE_REPOSITORY_URL"), testForToolCategory, toolCategory, test.getParam().get("AUTOM_AUTOMATED_TEST_REFERENCE"), testToolCategory));
			}
			// If a test's credentials come back null, the slot stays empty, so the next test's
			// credentials are taken instead.
			if (credentials == null) {
				credentials = test.extractCredentials();
			} else if(!credentials.equals(test.extractCredentials())) {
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

	private ExecutionConfiguration extractProjectConfiguration(Long tmProjectId) {
		// Ids are compared with equals, so boxed Long values match by value. If several
		// configurations share the id, findAny may return any of them; null means none, and the
		// two methods below then supply empty defaults.
		return configurations.stream().filter(configuration -> configuration.getTmProjectId().equals(tmProjectId)).findAny().orElse(null);
	}

	private List<String> extractEnvironmentTagsFromExecutionConfiguration(ExecutionConfiguration projectConfiguration) {
		if (Objects.nonNull(projectConfiguration)) {
			return projectConfiguration.getEnvironmentTags();
		}

		// A new empty list per call keeps groups without a configuration from sharing one mutable
		// list.
		return new ArrayList<>();
	}

	private Map<String, Object> extractEnvironmentVariablesFromExecutionConfiguration(ExecutionConfiguration projectConfiguration) {
		if (Objects.nonNull(projectConfiguration)) {
			return projectConfiguration.getEnvironmentVariables();
		}

		return new HashMap<>();
	}

	public List<Project> projectList() {
		// The copy keeps callers from changing the builder's own list, though the Project objects
		// inside are shared.
		return new ArrayList<>(projectList);
	}
	public List<TestExecutionDTO> testExecutionsToTransmit() {
		return new ArrayList<>(testExecutionsToTransmit);
	}
}

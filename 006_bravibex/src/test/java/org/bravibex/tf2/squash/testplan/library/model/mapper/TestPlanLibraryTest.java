package org.bravibex.tf2.squash.testplan.library.model.mapper;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.bravibex.tf2.commons.TestExecutionDTO;
import org.bravibex.tf2.squash.testplan.library.application.TestCodeCheckoutStep;
import org.bravibex.tf2.squash.testplan.library.model.CredentialsType;
import org.bravibex.tf2.squash.testplan.library.model.ExecutionConfiguration;
import org.bravibex.tf2.squash.testplan.library.model.InvalidTestPlanException;
import org.bravibex.tf2.squash.testplan.library.model.SourceVersion;

/**
 * The rules by which the connector turns a suite's tests into the jobs of a workflow.
 */
class TestPlanLibraryTest {

	static org.bravibex.tf2.squash.testplan.library.model.testspecs.Test test(String id, long projectId, String repository,
			String technology) {
		org.bravibex.tf2.squash.testplan.library.model.testspecs.Test test = new org.bravibex.tf2.squash.testplan.library.model.testspecs.Test();
		test.setId(id);
		test.setTmProjectId(projectId);
		test.addParam("AUTOM_AUTOMATED_TEST_REFERENCE", id + ".feature");
		test.addParam("AUTOM_AUTOMATED_TEST_TECHNOLOGY_ACTION_PROVIDER_KEY", technology);
		test.addParam("AUTOM_SOURCE_CODE_REPOSITORY_URL", repository);
		test.addParam("AUTOM_SOURCE_CODE_REPOSITORY_BRANCH", "main");
		test.addParam("TC_REFERENCE", id.toUpperCase());
		return test;
	}

	static ProjectBuilder build(List<org.bravibex.tf2.squash.testplan.library.model.testspecs.Test> tests,
			List<ExecutionConfiguration> configurations) {
		TmProjectIdAndSourceVersionMapper groups = new TmProjectIdAndSourceVersionMapper();
		tests.forEach(groups);
		ProjectBuilder projects = new ProjectBuilder(configurations);
		groups.getProjectIdAndSourceVersionMap().forEach(projects);
		return projects;
	}

	@Test
	void testsAreGroupedByProjectAndRepositoryEachWithItsProjectsEnvironments() {
		ProjectBuilder projects = build(List.of(test("pay", 1, "https://forge/shop", "cucumber/execute"),
				test("search", 1, "https://forge/shop", "cucumber/execute"), test("stock", 2, "https://forge/stock", "robot/execute")),
			List.of(new ExecutionConfiguration(2L, List.of("windows"), Map.of("TARGET", "staging"))));

		assertThat(projects.projectList()).hasSize(2);
		assertThat(projects.testExecutionsToTransmit()).extracting(TestExecutionDTO::getTestId, TestExecutionDTO::getTestTechnology,
				TestExecutionDTO::getEnvironmentTags)
			.containsExactlyInAnyOrder(
				org.assertj.core.groups.Tuple.tuple("pay", "cucumber/execute", List.of()),
				org.assertj.core.groups.Tuple.tuple("search", "cucumber/execute", List.of()),
				org.assertj.core.groups.Tuple.tuple("stock", "robot/execute", List.of("windows")));
		// only the test's own parameters travel with it
		assertThat(projects.projectList().stream().flatMap(project -> project.getTests().stream())
			.filter(execution -> execution.getTestId().equals("pay")).findFirst().orElseThrow().getParams())
			.isEqualTo(Map.of("TC_REFERENCE", "PAY"));
	}

	@Test
	void testsOfOneRepositoryWithTwoTechnologiesAreRefused() {
		List<org.bravibex.tf2.squash.testplan.library.model.testspecs.Test> tests = List.of(
			test("pay", 1, "https://forge/shop", "cucumber/execute"), test("search", 1, "https://forge/shop", "robot/execute"));

		assertThatThrownBy(() -> build(tests, List.of())).isInstanceOf(InvalidTestPlanException.class)
			.hasMessageContaining("Inconsistent technology");
	}

	@Test
	void tokenGoesEncodedInTheCheckoutUrl() throws Exception {
		TestCodeCheckoutStep checkout = new TestCodeCheckoutStep(new SourceVersion(new URL("https://forge:8443/shop?x=1"), "main"),
			CredentialsType.TOKEN_AUTH.buildCredentials("t@k:en"), "Checkout");

		assertThat(checkout.getWith().get("repository")).hasToString("https://token:t%40k%3Aen@forge:8443/shop");
	}
}

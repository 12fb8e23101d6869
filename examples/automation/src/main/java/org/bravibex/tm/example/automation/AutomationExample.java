package org.bravibex.tm.example.automation;

import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_SUITE_WORKFLOWS;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_TEST_TECHNOLOGY;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATION_ENVIRONMENT_TAG;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.DATASET_PARAM_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.ENVIRONMENT_VARIABLE;
import static org.bravibex.tm.jooq.domain.Tables.ENVIRONMENT_VARIABLE_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PARAMETER;
import static org.bravibex.tm.jooq.domain.Tables.SCM_REPOSITORY;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.impl.DSL;
import org.springframework.boot.logging.LoggingInitializationContext;
import org.springframework.boot.logging.LoggingSystem;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MutablePropertySources;
import org.springframework.core.env.SimpleCommandLinePropertySource;
import org.springframework.core.io.support.ResourcePropertySource;
import org.bravibex.tm.Application;
import org.bravibex.tm.domain.environmentvariable.EVBindableEntity;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.BuildDef;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.StartTestExecutionProvider;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.BusClientFactory;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.MessageRefusedException;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.SquashAutomWorkflowClient;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.WorkflowClientFactory;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.optimizer.ParamMapOptimizer;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.resultpublisher.ResultPublicationTokenGenerator;
import org.bravibex.tm.service.internal.dto.WorkflowDto;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.testautomation.TestAutomationServerManagerService;
import org.bravibex.tm.service.testautomation.model.AutomatedExecutionEnvironment;
import org.bravibex.tm.service.testautomation.model.SquashAutomExecutionConfiguration;

/**
 * Launches the automated tests of an iteration on an orchestrator through the automation connector plug-in, as the
 * program's host would (no route of the parts reaches the launch yet): it makes the iteration's automated suite,
 * builds each automated test's parameters, as the test plan retriever builds them, with the test's reference, technology
 * and repository, and hands the suite to the connector with the project's execution configuration (the environment
 * tags of the project, the server's environment variables), the program's address for the results and a result
 * publication token; it records the workflow of the suite. It also lists the orchestrator's environments and reads
 * where the workflow stands.
 * <p>
 * The plug-in checks a licence when the program is ready; the example runs the program in a plain application context,
 * which publishes no ready event, so that check doesn't run here (it stays in force in the program).
 * <p>
 * Settings, as {@code --name=value}: {@code url} (the orchestrator, http://localhost:8099), {@code token}
 * (stand-in-token), {@code callback-url} (the program's address, http://localhost:8080), {@code login} (the account
 * that the orchestrator publishes results with, robot), and any setting of the program.
 */
public final class AutomationExample {

	private static final String DATABASE = "spring.datasource.url";

	/** The column that JPA's schema update adds to the data model's table. */
	private static final Field<String> SUITE_UUID = DSL.field(DSL.name("UUID"), String.class);

	private static final String REPOSITORY = "AUTOM_SOURCE_CODE_REPOSITORY_";

	private AutomationExample() {
	}

	public static void main(String[] args) throws Exception {
		// The context is closed when main ends, including when a step throws.
		try (ConfigurableApplicationContext context = context(args)) {
			Environment settings = context.getEnvironment();
			ExampleTestPlan plan = ExampleTestPlan.create(context, settings.getProperty("url", "http://localhost:8099"),
				settings.getProperty("token", "stand-in-token"));
			environments(context, plan.serverId()).forEach(environment -> System.out.println(
				"Environment " + environment.name() + " " + environment.tags() + ": " + environment.status()));
			String workflowId = launch(context, plan, settings.getProperty("callback-url", "http://localhost:8080"),
				settings.getProperty("login", "robot"));
			// Read right after the launch, so the status is the one the workflow has at that
			// moment.
			WorkflowDto workflow = workflow(context, plan.serverId(), workflowId);
			System.out.println("Workflow " + workflow.id() + " (" + workflow.name() + "), created " + workflow.created() + ": "
				+ workflow.status());
		}
	}

	/**
	 * @return the program in a plain application context, with the settings given as {@code --name=value} and its own,
	 * on a database in memory unless they name one
	 */
	public static ConfigurableApplicationContext context(String... args) throws IOException {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		MutablePropertySources settings = context.getEnvironment().getPropertySources();
		SimpleCommandLinePropertySource given = new SimpleCommandLinePropertySource(args);
		// Command-line settings go first so they override the program's own. The in-memory H2
		// address is appended only when the arguments name no database, so a given address is
		// never overridden. CASE_INSENSITIVE_IDENTIFIERS lets unquoted and quoted names such as
		// UUID match.
		settings.addFirst(given.containsProperty(DATABASE) ? given : new SimpleCommandLinePropertySource(Stream.concat(Stream.of(args),
			Stream.of("--" + DATABASE + "=jdbc:h2:mem:automation-example;CASE_INSENSITIVE_IDENTIFIERS=TRUE")).toArray(String[]::new)));
		// Added last, so application.properties only fills in what neither the arguments nor the
		// defaults above set.
		settings.addLast(new ResourcePropertySource("classpath:application.properties"));
		LoggingSystem logging = LoggingSystem.get(AutomationExample.class.getClassLoader());
		// A plain context doesn't set up logging itself. It has to be initialised here, before
		// refresh, or the program's startup runs with unconfigured logging; the nulls leave the
		// logging system on its default configuration and no log file.
		logging.beforeInitialize();
		logging.initialize(new LoggingInitializationContext(context.getEnvironment()), null, null);
		context.register(Application.class);
		context.refresh();
		return context;
	}

	public static List<AutomatedExecutionEnvironment> environments(ConfigurableApplicationContext context, long serverId)
			throws MessageRefusedException {
		TestAutomationServer server = context.getBean(TestAutomationServerManagerService.class).findById(serverId);
		return client(context, server).getAllAccessibleEnvironments(server);
	}

	public static WorkflowDto workflow(ConfigurableApplicationContext context, long serverId, String workflowId)
			throws MessageRefusedException {
		return client(context, context.getBean(TestAutomationServerManagerService.class).findById(serverId)).getWorkflow(workflowId);
	}

	/**
	 * Makes the iteration's automated suite and launches it.
	 *
	 * @return the id of the workflow, which the suite's workflows now hold
	 */
	public static String launch(ConfigurableApplicationContext context, ExampleTestPlan plan, String callbackUrl, String login)
			throws MessageRefusedException, IOException {
		DSLContext dsl = context.getBean(DSLContext.class);
		TestAutomationServer server = context.getBean(TestAutomationServerManagerService.class).findById(plan.serverId());
		// The same UUID goes into the suite row, the connector call and the publication token, so
		// the results published back can be matched to this suite.
		String suiteUuid = UUID.randomUUID().toString();
		// The suite row is committed before the launch. If the launch throws, it stays without a
		// row in AUTOMATED_SUITE_WORKFLOWS.
		long suiteId = dsl.insertInto(AUTOMATED_SUITE).set(AUTOMATED_SUITE.ITERATION_ID, plan.iterationId()).set(SUITE_UUID, suiteUuid)
			.set(AUTOMATED_SUITE.CREATED_BY, login).set(AUTOMATED_SUITE.CREATED_ON, new Timestamp(System.currentTimeMillis()))
			.returningResult(AUTOMATED_SUITE.SUITE_ID).fetchSingle().value1();

		// The token may be null when the server keeps no token credentials.
		BuildDef buildDef = new BuildDef(server, token(context, server), plan.iterationName(), tests(context, plan.iterationId()));
		String workflowId = context.getBean(StartTestExecutionProvider.class).create(context.getBean(ParamMapOptimizer.class), buildDef,
				List.of(configuration(dsl, plan.projectId(), server)), suiteUuid, callbackUrl, login,
				context.getBean(ResultPublicationTokenGenerator.class).generateToken(login, suiteUuid),
				new WorkflowClientFactory(), new BusClientFactory())
			.run().getWorkflowId();
		// Written only once the connector has returned a workflow id.
		dsl.insertInto(AUTOMATED_SUITE_WORKFLOWS).set(AUTOMATED_SUITE_WORKFLOWS.SUITE_ID, suiteId)
			.set(AUTOMATED_SUITE_WORKFLOWS.WORKFLOW_ID, workflowId).set(AUTOMATED_SUITE_WORKFLOWS.PROJECT_ID, plan.projectId()).execute();
		return workflowId;
	}

	/**
	 * @return the automated tests of the iteration, in the order of its test plan, with their parameters
	 */
	static List<BuildDef.TestDef> tests(ConfigurableApplicationContext context, long iterationId) {
		DSLContext dsl = context.getBean(DSLContext.class);
		StoredCredentialsManager credentials = context.getBean(StoredCredentialsManager.class);
		Map<String, String> iterationFields = new LinkedHashMap<>();
		// Each iteration custom field becomes a parameter named after its code, e.g. code ENV
		// gives IT_CUF_ENV. Read once and shared by every test of the iteration.
		dsl.select(CUSTOM_FIELD.CODE, CUSTOM_FIELD_VALUE.VALUE).from(CUSTOM_FIELD_VALUE)
			.join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
			.join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
			.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq("ITERATION"), CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(iterationId))
			.forEach(row -> iterationFields.put("IT_CUF_" + row.value1(), row.value2()));
		// The inner join on the technology keeps only tests that have one. The left joins keep
		// tests with no repository, whose repository columns are then null. Deleted items (DELETED
		// true) and test cases without an automated reference are left out.
		return dsl.select(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID, TEST_PLAN_ITEM.DATASET_ID, TEST_CASE_LIBRARY_NODE.PROJECT_ID,
				TEST_CASE.REFERENCE, TEST_CASE.UUID, TEST_CASE.AUTOMATED_TEST_REFERENCE, AUTOMATED_TEST_TECHNOLOGY.ACTION_PROVIDER_KEY,
				SCM_REPOSITORY.NAME, SCM_REPOSITORY.WORKING_BRANCH, SCM_REPOSITORY.SERVER_ID, THIRD_PARTY_SERVER.URL)
			.from(TEST_PLAN_ITEM)
			.join(ITERATION).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
			.join(TEST_CASE).on(TEST_CASE.TCLN_ID.eq(TEST_PLAN_ITEM.TCLN_ID))
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE.TCLN_ID))
			.join(AUTOMATED_TEST_TECHNOLOGY).on(AUTOMATED_TEST_TECHNOLOGY.AT_TECHNOLOGY_ID.eq(TEST_CASE.AUTOMATED_TEST_TECHNOLOGY))
			.leftJoin(SCM_REPOSITORY).on(SCM_REPOSITORY.SCM_REPOSITORY_ID.eq(TEST_CASE.SCM_REPOSITORY_ID))
			.leftJoin(THIRD_PARTY_SERVER).on(THIRD_PARTY_SERVER.SERVER_ID.eq(SCM_REPOSITORY.SERVER_ID))
			.where(ITERATION.ITERATION_ID.eq(iterationId), TEST_CASE.AUTOMATED_TEST_REFERENCE.isNotNull(),
				TEST_PLAN_ITEM.DELETED.isNull().or(TEST_PLAN_ITEM.DELETED.isFalse()))
			.orderBy(TEST_PLAN_ITEM.ITEM_ORDER)
			.fetch(item -> new BuildDef.TestDef(item.value1(), item.value3(), params(dsl, credentials, item, iterationFields)));
	}

	private static Map<String, Object> params(DSLContext dsl, StoredCredentialsManager credentials, Record item,
			Map<String, String> iterationFields) {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("TC_REFERENCE", item.get(TEST_CASE.REFERENCE));
		params.put("TC_UUID", item.get(TEST_CASE.UUID));
		params.put("TC_AUTOMATED_TEST_REFERENCE", item.get(TEST_CASE.AUTOMATED_TEST_REFERENCE));
		// Dataset parameters appear only for items that have a dataset, as DS_ plus the parameter
		// name.
		if (item.get(TEST_PLAN_ITEM.DATASET_ID) != null) {
			dsl.select(PARAMETER.NAME, DATASET_PARAM_VALUE.PARAM_VALUE).from(DATASET_PARAM_VALUE)
				.join(PARAMETER).on(PARAMETER.PARAM_ID.eq(DATASET_PARAM_VALUE.PARAM_ID))
				.where(DATASET_PARAM_VALUE.DATASET_ID.eq(item.get(TEST_PLAN_ITEM.DATASET_ID)))
				.forEach(value -> params.put("DS_" + value.value1(), value.value2()));
		}
		// The TC_, DS_, IT_CUF_ and AUTOM_ prefixes keep the groups from overwriting each other.
		// Insertion order is kept, so the map lists them in this order.
		params.putAll(iterationFields);
		params.put("AUTOM_AUTOMATED_TEST_REFERENCE", item.get(TEST_CASE.AUTOMATED_TEST_REFERENCE));
		params.put("AUTOM_AUTOMATED_TEST_TECHNOLOGY_ACTION_PROVIDER_KEY", item.get(AUTOMATED_TEST_TECHNOLOGY.ACTION_PROVIDER_KEY));
		if (item.get(SCM_REPOSITORY.NAME) != null) {
			// The repository address is the server's URL, a slash, then the repository name.
			params.put(REPOSITORY + "URL", item.get(THIRD_PARTY_SERVER.URL) + "/" + item.get(SCM_REPOSITORY.NAME));
			params.put(REPOSITORY + "BRANCH", item.get(SCM_REPOSITORY.WORKING_BRANCH));
			ManageableCredentials repositoryCredentials = credentials.findAppLevelCredentials(item.get(SCM_REPOSITORY.SERVER_ID));
			if (repositoryCredentials instanceof BasicAuthenticationCredentials basic) {
				params.put(REPOSITORY + "AUTHENTICATION_TYPE", "BASIC_AUTH");
				// Only the password is Base64-encoded; the user name stays as is. For user ci and
				// password pw this gives ci:cHc=.
				params.put(REPOSITORY + "AUTHENTICATION", basic.getUsername() + ":"
					+ Base64.getEncoder().encodeToString(new String(basic.getPassword()).getBytes(StandardCharsets.UTF_8)));
			} else if (repositoryCredentials instanceof TokenAuthCredentials token) {
				params.put(REPOSITORY + "AUTHENTICATION_TYPE", "TOKEN_AUTH");
				params.put(REPOSITORY + "AUTHENTICATION", token.getToken());
			}
		}
		return params;
	}

	/**
	 * @return how the project's tests run: on the environments of the project's tags (the server's when the project
	 * has none), with the environment variables bound to the server
	 */
	static SquashAutomExecutionConfiguration configuration(DSLContext dsl, long projectId, TestAutomationServer server) {
		List<String> tags = dsl.select(AUTOMATION_ENVIRONMENT_TAG.VALUE).from(AUTOMATION_ENVIRONMENT_TAG)
			.where(AUTOMATION_ENVIRONMENT_TAG.ENTITY_TYPE.eq("PROJECT"), AUTOMATION_ENVIRONMENT_TAG.ENTITY_ID.eq(projectId))
			.fetch(AUTOMATION_ENVIRONMENT_TAG.VALUE);
		// The server's tags are used only when the project has none; the two lists are never
		// merged.
		if (tags.isEmpty()) {
			tags = dsl.select(AUTOMATION_ENVIRONMENT_TAG.VALUE).from(AUTOMATION_ENVIRONMENT_TAG)
				.where(AUTOMATION_ENVIRONMENT_TAG.ENTITY_TYPE.eq(EVBindableEntity.TEST_AUTOMATION_SERVER.name()),
					AUTOMATION_ENVIRONMENT_TAG.ENTITY_ID.eq(server.getId()))
				.fetch(AUTOMATION_ENVIRONMENT_TAG.VALUE);
		}
		Map<String, Object> variables = new LinkedHashMap<>();
		// Only variables bound to the server are sent. A name that occurs twice keeps its last
		// value.
		dsl.select(ENVIRONMENT_VARIABLE.NAME, ENVIRONMENT_VARIABLE_BINDING.VALUE).from(ENVIRONMENT_VARIABLE_BINDING)
			.join(ENVIRONMENT_VARIABLE).on(ENVIRONMENT_VARIABLE.EV_ID.eq(ENVIRONMENT_VARIABLE_BINDING.EV_ID))
			.where(ENVIRONMENT_VARIABLE_BINDING.ENTITY_TYPE.eq(EVBindableEntity.TEST_AUTOMATION_SERVER.name()),
				ENVIRONMENT_VARIABLE_BINDING.ENTITY_ID.eq(server.getId()))
			.forEach(variable -> variables.put(variable.value1(), variable.value2()));
		return new SquashAutomExecutionConfiguration(projectId, tags, variables);
	}

	private static SquashAutomWorkflowClient client(ConfigurableApplicationContext context, TestAutomationServer server) {
		// The timeout falls back to 15 when squashtm.testautomationserver.timeout isn't set.
		return new WorkflowClientFactory().getClient(server.getUrl(), server.getObserverUrl(), token(context, server),
			context.getEnvironment().getProperty("squashtm.testautomationserver.timeout", Integer.class, 15));
	}

	/**
	 * @return the server's own token, null when it keeps none
	 */
	private static String token(ConfigurableApplicationContext context, TestAutomationServer server) {
		// instanceof is false on null, so a server with no stored credentials, or with credentials
		// of another kind, gives null.
		return context.getBean(StoredCredentialsManager.class).findAppLevelCredentials(server.getId()) instanceof TokenAuthCredentials token
			? token.getToken() : null;
	}
}

package org.bravibex.tm.plugin.workspace.actionword;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.collections4.map.MultiValueMap;
import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.test.util.TestPropertyValues;
import org.springframework.boot.web.server.servlet.context.AnnotationConfigServletWebServerApplicationContext;
import org.springframework.core.io.support.ResourcePropertySource;
import org.springframework.data.domain.Sort;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.Errors;
import org.bravibex.tm.Application;
import org.bravibex.tm.api.wizard.WorkspacePlugin;
import org.bravibex.tm.core.foundation.collection.PagingAndSorting;
import org.bravibex.tm.domain.actionword.ActionWordLibrary;
import org.bravibex.tm.plugin.premium.actionword.service.ActionWordGridServiceImpl;
import org.bravibex.tm.plugin.rest.jackson.model.ProjectDto;
import org.bravibex.tm.plugin.rest.jackson.model.RestActionWordDto;
import org.bravibex.tm.plugin.rest.validators.ActionWordPostValidator;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.workspace.actionword.service.ActionWordGridService;
import org.bravibex.tm.plugin.workspace.actionword.service.ActionWordImplementationService;
import org.bravibex.tm.plugin.workspace.actionword.service.ActionWordWorkspaceDisplayService;
import org.bravibex.tm.plugin.workspace.actionword.service.ActionWordWorkspaceService;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.dto.json.JsTreeNode;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * The program with the plug-in (and the premium plug-in beside it), on its settings, in an application context that
 * publishes no ready event (the licence check runs on it) and serves HTTP on a free port; the license4j stand-in
 * refuses every licence. Two projects: Shop holds "I log in as "admin"" (used by a test case of each project, twice by
 * Shop's) and "I log out"; Admin holds "I check rights".
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ActionWordWorkspacePluginTest {

	static AnnotationConfigServletWebServerApplicationContext program;

	static DSLContext dsl;

	static long shop;

	static long admin;

	static long logIn;

	static long logOut;

	static long logInNode;

	static long logOutNode;

	static long shopLibraryNode;

	@BeforeAll
	static void startProgram() throws Exception {
		program = new AnnotationConfigServletWebServerApplicationContext();
		// as the program's start has them
		program.setAllowBeanDefinitionOverriding(false);
		program.setAllowCircularReferences(false);
		// Added last, so it has the lowest precedence and the values applied below override the
		// file's.
		program.getEnvironment().getPropertySources().addLast(new ResourcePropertySource("classpath:application.properties"));
		// Port 0 takes a free port, which get() reads back. DB_CLOSE_DELAY=-1 keeps the in-memory
		// database alive between connections, so the rows inserted below stay for every test.
		TestPropertyValues.of("server.port=0",
			"spring.datasource.url=jdbc:h2:mem:actionword;DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"squash.path.plugins-path=target/no-licence").applyTo(program);
		program.register(Application.class);
		program.refresh();
		// Fixture rows go straight into the tables through jOOQ, after the context has built the
		// schema.
		dsl = program.getBean(DSLContext.class);

		shop = project("Shop");
		admin = project("Admin");
		logIn = actionWord(shop, "I log in as \"\"", "Cucumber");
		text(logIn, 0, "I log in as ");
		parameter(logIn, 1, "login", "admin");
		// No technology, so neither an implementation technology nor a date is stored, and its
		// implementation grid stays empty.
		logOut = actionWord(shop, "I log out", null);
		text(logOut, 0, "I log out");
		long rights = actionWord(admin, "I check rights", null);
		text(rights, 0, "I check rights");
		shopLibraryNode = libraryNode(shop, "Shop");
		logInNode = node(shopLibraryNode, shop, logIn, "I log in as \"admin\"");
		logOutNode = node(shopLibraryNode, shop, logOut, "I log out");
		node(libraryNode(admin, "Admin"), admin, rights, "I check rights");
		long login = testCase(shop, "Login");
		// Two steps of one test case use the same word, so the using-test-case lists must show
		// Login only once.
		step(login, 0, "GIVEN", logIn);
		step(login, 1, "AND", logIn);
		// Admin's test case uses Shop's word, so that word's test cases span both projects.
		step(testCase(admin, "Rights"), 0, "GIVEN", logIn);
	}

	@AfterAll
	static void stopProgram() {
		program.close();
	}

	/**
	 * Clears the authentication that the tree test sets, so it does not carry over to later tests
	 * on the same thread.
	 */
	@AfterEach
	void logOut() {
		SecurityContextHolder.clearContext();
	}

	@Test
	void restRouteListsTheProjectsActionWordsWithTheirLinks() throws Exception {
		// Without a fields parameter, each action word carries only its word and links.
		HttpResponse<String> response = get("/api/rest/latest/projects/" + shop + "/action-words", "admin:admin");
		assertThat(response.statusCode()).isEqualTo(200);
		JsonNode page = json(response);
		// Two: Shop's two words. Admin's word belongs to another project and is not counted.
		assertThat(page.at("/page/totalElements").asInt()).isEqualTo(2);
		JsonNode first = page.at("/_embedded/action-words/0");
		assertThat(first.propertyNames()).containsExactlyInAnyOrder("word", "_links");
		assertThat(first.get("word").asString()).isEqualTo("I log in as \"admin\"");
		assertThat(first.at("/_links/project/href").asString()).endsWith("/api/rest/latest/projects/" + shop);
		assertThat(page.at("/_embedded/action-words/1/word").asString()).isEqualTo("I log out");

		// fields=* asks for every property. size=1 puts one word on each page, so a link to page 1
		// exists.
		JsonNode whole = json(get("/api/rest/latest/projects/" + shop + "/action-words?fields=*&size=1", "admin:admin"));
		JsonNode logInWord = whole.at("/_embedded/action-words/0");
		assertThat(logInWord.get("id").asLong()).isEqualTo(logIn);
		assertThat(logInWord.at("/project/name").asString()).isEqualTo("Shop");
		assertThat(logInWord.at("/parameters/0/name").asString()).isEqualTo("login");
		assertThat(logInWord.at("/parameters/0/default_value").asString()).isEqualTo("admin");
		// Login is listed once even though two of its steps use the word.
		assertThat(logInWord.get("test_cases").findValuesAsString("name")).containsExactlyInAnyOrder("Login", "Rights");
		assertThat(whole.at("/_links/next/href").asString()).contains("page=1");

		// A wrong password must give 401, not an empty page.
		assertThat(get("/api/rest/latest/projects/" + shop + "/action-words", "admin:wrong").statusCode()).isEqualTo(401);
	}

	@Test
	void newActionWordOfATokenThatTheProjectHoldsIsRefused() {
		ActionWordPostValidator validator = program.getBean(ActionWordPostValidator.class);

		// Surrounding spaces and another parameter value still count as the same word in the same
		// project.
		Errors duplicate = validate(validator, " I log in as \"someone\" ", shop);
		assertThat(duplicate.getFieldErrors()).singleElement().satisfies(error -> {
			assertThat(error.getField()).isEqualTo("word");
			assertThat(error.getCode()).isEqualTo("duplicate word");
		});

		// The same word is accepted in another project, so duplicates are checked per project.
		assertThat(validate(validator, "I log in as \"someone\"", admin).hasErrors()).isFalse();
		// An unknown project is reported as a global error, not as a field error.
		assertThat(validate(validator, "I log in as \"someone\"", 999L).getGlobalError().getDefaultMessage())
			.isEqualTo("No entity known for type Project and id 999");
	}

	@Test
	void workspaceIconLeadsToTheWorkspacePage() throws Exception {
		WorkspacePlugin workspace = program.getBean(WorkspacePlugin.class);
		assertThat(workspace.getAccessRoles()).contains("ROLE_TM_USER");
		assertThat(workspace.getWorkspaceIcon().getWorkspaceName()).isEqualTo("Action words");

		// The page address is built from the icon's own URL.
		HttpResponse<String> page = get("/" + workspace.getWorkspaceIcon().getUrl() + "/action-word/" + logIn, "admin:admin");
		assertThat(page.statusCode()).isEqualTo(200);
		assertThat(page.body()).contains("<h1>Action words</h1>");
		assertThat(get("/plugin/actionword/index", "admin:admin").body()).contains("<h1>Action words</h1>");
		assertThat(get("/plugin/actionword/index", "admin:wrong").statusCode()).isEqualTo(401);
	}

	@Test
	void gridsOfAnActionWord() {
		ActionWordGridService grids = program.getBean(ActionWordGridService.class);
		GridRequest request = new GridRequest();

		assertThat(grids.findAllParametersByActionWordId(logIn, request).getDataRows()).singleElement()
			.satisfies(row -> assertThat(row.getData()).containsEntry("NAME", "login").containsEntry("DEFAULT_VALUE", "admin")
				.containsEntry("AWLN_ID", logInNode));
		assertThat(grids.findAllImplementationByActionWordId(logIn, request).getDataRows()).singleElement()
			.satisfies(row -> assertThat(row.getData()).containsEntry("LAST_IMPLEMENTATION_TECHNOLOGY", "Cucumber"));
		assertThat(grids.findAllImplementationByActionWordId(logOut, request).getCount()).isZero();
		// sorted by project name, each test case once
		assertThat(grids.findAllUsingTestCasesByActionWordId(logIn, request).getDataRows())
			.extracting(row -> row.getData().get("PROJECT_NAME"), row -> row.getData().get("NAME"))
			.containsExactly(tuple("Admin", "Rights"), tuple("Shop", "Login"));

		// Sorted on an attribute name of the implementation DTO, starting at item 0.
		assertThat(program.getBean(ActionWordImplementationService.class).findAllByActionWord(logIn, sortedBy(
			"ActionWordImplementationDto.lastImplementationTechnology")).getPagedItems())
			.singleElement().satisfies(implementation -> assertThat(implementation.getLastImplementationTechnology()).isEqualTo("Cucumber"));

		ActionWordWorkspaceService workspace = program.getBean(ActionWordWorkspaceService.class);
		// True only when every given node's word is used by some keyword step; logOut is used by
		// none.
		assertThat(workspace.areAllAssociatedToKeywordTestSteps(Set.of(logInNode))).isTrue();
		assertThat(workspace.areAllAssociatedToKeywordTestSteps(Set.of(logInNode, logOutNode))).isFalse();
	}

	@Test
	void treeShowsTheLibrariesAndTheOpenedOnes() {
		// The tree service works for the current user, so an admin is set here and cleared after
		// the test.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("admin", null,
			AuthorityUtils.createAuthorityList("ROLE_ADMIN")));
		ActionWordWorkspaceDisplayService tree = program.getBean(ActionWordWorkspaceDisplayService.class);
		MultiValueMap<String, Long> opened = new MultiValueMap<>();
		// Opened nodes are keyed by the library class's simple name.
		opened.put(ActionWordLibrary.class.getSimpleName(), shopLibraryNode);

		List<JsTreeNode> libraries = List.copyOf(tree.findAllTreeNodesToDisplayAsJsTreeNode(opened));
		assertThat(libraries).extracting(JsTreeNode::getTitle).containsExactlyInAnyOrder("Shop", "Admin");
		JsTreeNode shopLibrary = libraries.stream().filter(node -> node.getTitle().equals("Shop")).findFirst().orElseThrow();
		assertThat(shopLibrary.getState()).isEqualTo(JsTreeNode.State.open);
		assertThat(shopLibrary.getChildren()).extracting(JsTreeNode::getTitle)
			.containsExactlyInAnyOrder("I log in as &quot;admin&quot;", "I log out");
		JsTreeNode adminLibrary = libraries.stream().filter(node -> node.getTitle().equals("Admin")).findFirst().orElseThrow();
		assertThat(adminLibrary.getState()).isEqualTo(JsTreeNode.State.closed);
		// A library that is not opened comes without its children.
		assertThat(adminLibrary.getChildren()).isEmpty();

		assertThat(tree.getNodeContent(shopLibraryNode)).extracting(node -> node.getAttr().get("resId"))
			.containsExactlyInAnyOrder(logInNode, logOutNode);
	}

	@Test
	void hostInterfacesAreServedByThePremiumPluginBesideIt() {
		// The host's interface and the plug-in's interface of the same simple name are told apart
		// by full name. The host's one is served by the premium plug-in.
		assertThat(program.getBeansOfType(org.bravibex.tm.service.actionword.ActionWordGridService.class).values())
			.singleElement().isInstanceOf(ActionWordGridServiceImpl.class);
		assertThat(program.getBeansOfType(org.bravibex.tm.service.internal.repository.UsingTestCaseDao.class)).hasSize(1);
		assertThat(program.getBean(ActionWordGridService.class))
			.isInstanceOf(org.bravibex.tm.plugin.workspace.actionword.service.internal.ActionWordGridServiceImpl.class);
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void licenceCheckShutsTheProgramDownWhenReady() {
		// Built by hand, since this context never publishes a ready event.
		ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], program, Duration.ZERO);
		assertThatThrownBy(() -> program.getBean(PluginValidator.class).onApplicationEvent(ready))
			.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
		// The context was closed before the exception was thrown.
		assertThat(program.isActive()).isFalse();
	}

	private static Errors validate(ActionWordPostValidator validator, String word, long projectId) {
		ProjectDto project = new ProjectDto();
		project.setId(projectId);
		RestActionWordDto actionWord = new RestActionWordDto();
		actionWord.setWord(word);
		actionWord.setProject(project);
		Errors errors = new BeanPropertyBindingResult(actionWord, "action-word");
		validator.validate(actionWord, errors);
		return errors;
	}

	private static PagingAndSorting sortedBy(String attribute) {
		return new PagingAndSorting() {
			@Override
			public int getFirstItemIndex() {
				return 0;
			}

			@Override
			public String getSortedAttribute() {
				return attribute;
			}

			@Override
			public Sort.Direction getSortOrder() {
				return Sort.Direction.ASC;
			}
		};
	}

	private static HttpResponse<String> get(String path, String credentials) throws Exception {
		// The port comes from the running server, since server.port=0 picked it.
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + program.getWebServer().getPort() + path))
			.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)))
			.header("Accept", "application/json, text/html")
			.build();
		return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
	}

	private static JsonNode json(HttpResponse<String> response) {
		return JsonMapper.builder().build().readTree(response.body());
	}

	private static long project(String name) {
		long library = dsl.insertInto(ACTION_WORD_LIBRARY).set(ACTION_WORD_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(ACTION_WORD_LIBRARY.AWL_ID).fetchOne().value1();
		return dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.AWL_ID, library)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
	}

	private static long actionWord(long project, String token, String technology) {
		// The implementation date is set only together with a technology.
		return dsl.insertInto(ACTION_WORD).set(ACTION_WORD.TOKEN, token).set(ACTION_WORD.PROJECT_ID, project)
			.set(ACTION_WORD.CREATED_BY, "admin").set(ACTION_WORD.CREATED_ON, now())
			.set(ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY, technology).set(ACTION_WORD.LAST_IMPLEMENTATION_DATE, technology == null ? null : now())
			.returningResult(ACTION_WORD.ACTION_WORD_ID).fetchOne().value1();
	}

	private static long libraryNode(long project, String name) {
		// A library node points at its library twice, through AWL_ID and ENTITY_ID.
		return dsl.insertInto(ACTION_WORD_LIBRARY_NODE).set(ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE, "LIBRARY")
			.set(ACTION_WORD_LIBRARY_NODE.NAME, name).set(ACTION_WORD_LIBRARY_NODE.AWL_ID, awl(project))
			.set(ACTION_WORD_LIBRARY_NODE.ENTITY_ID, awl(project))
			.returningResult(ACTION_WORD_LIBRARY_NODE.AWLN_ID).fetchOne().value1();
	}

	private static long node(long libraryNode, long project, long actionWord, String name) {
		long node = dsl.insertInto(ACTION_WORD_LIBRARY_NODE).set(ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE, "ACTION_WORD")
			.set(ACTION_WORD_LIBRARY_NODE.NAME, name).set(ACTION_WORD_LIBRARY_NODE.ENTITY_ID, actionWord)
			.set(ACTION_WORD_LIBRARY_NODE.AWL_ID, awl(project))
			.returningResult(ACTION_WORD_LIBRARY_NODE.AWLN_ID).fetchOne().value1();
		// This row places the word's node under the library node.
		dsl.insertInto(AWLN_RELATIONSHIP).set(AWLN_RELATIONSHIP.ANCESTOR_ID, libraryNode).set(AWLN_RELATIONSHIP.DESCENDANT_ID, node).execute();
		return node;
	}

	private static long awl(long project) {
		// fetchValue gives null for an unknown project, and unboxing it to long throws.
		return dsl.fetchValue(PROJECT.AWL_ID, PROJECT.PROJECT_ID.eq(project));
	}

	/**
	 * Each text or parameter gets its own fragment row. The order sets its place in the word.
	 */
	private static long fragment(long actionWord, int order) {
		return dsl.insertInto(ACTION_WORD_FRAGMENT).set(ACTION_WORD_FRAGMENT.ACTION_WORD_ID, actionWord)
			.set(ACTION_WORD_FRAGMENT.FRAGMENT_ORDER, order).returningResult(ACTION_WORD_FRAGMENT.ACTION_WORD_FRAGMENT_ID).fetchOne().value1();
	}

	private static void text(long actionWord, int order, String text) {
		dsl.insertInto(ACTION_WORD_TEXT).set(ACTION_WORD_TEXT.ACTION_WORD_FRAGMENT_ID, fragment(actionWord, order))
			.set(ACTION_WORD_TEXT.TEXT, text).execute();
	}

	private static void parameter(long actionWord, int order, String name, String defaultValue) {
		dsl.insertInto(ACTION_WORD_PARAMETER).set(ACTION_WORD_PARAMETER.ACTION_WORD_FRAGMENT_ID, fragment(actionWord, order))
			.set(ACTION_WORD_PARAMETER.NAME, name).set(ACTION_WORD_PARAMETER.DEFAULT_VALUE, defaultValue).execute();
	}

	private static long testCase(long project, String name) {
		long testCase = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name)
			.set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, project).set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin").set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchOne().value1();
		// The test case row shares its id with its library node. Nature and type refer to info
		// list items found by code.
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, testCase).set(TEST_CASE.UUID, UUID.randomUUID().toString())
			.set(TEST_CASE.PREREQUISITE, "").set(TEST_CASE.TC_NATURE, item("NAT_UNDEFINED")).set(TEST_CASE.TC_TYPE, item("TYP_UNDEFINED"))
			.execute();
		// This row makes it a keyword test case.
		dsl.insertInto(KEYWORD_TEST_CASE).set(KEYWORD_TEST_CASE.TCLN_ID, testCase).execute();
		return testCase;
	}

	private static void step(long testCase, int order, String keyword, long actionWord) {
		// The step takes a generated id, which the keyword step row then shares.
		long step = dsl.insertInto(TEST_STEP).defaultValues().returningResult(TEST_STEP.TEST_STEP_ID).fetchOne().value1();
		dsl.insertInto(KEYWORD_TEST_STEP).set(KEYWORD_TEST_STEP.TEST_STEP_ID, step).set(KEYWORD_TEST_STEP.KEYWORD, keyword)
			.set(KEYWORD_TEST_STEP.ACTION_WORD_ID, actionWord).execute();
		// STEP_ORDER sets the step's place within its test case.
		dsl.insertInto(TEST_CASE_STEPS).set(TEST_CASE_STEPS.TEST_CASE_ID, testCase).set(TEST_CASE_STEPS.STEP_ID, step)
			.set(TEST_CASE_STEPS.STEP_ORDER, order).execute();
	}

	private static long item(String code) {
		// fetchValue gives null for an unknown code, and unboxing it to long throws.
		return dsl.fetchValue(INFO_LIST_ITEM.ITEM_ID, INFO_LIST_ITEM.CODE.eq(code));
	}

	private static long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}
}

package org.bravibex.tm.plugin.premium;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.sql.Timestamp;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import jakarta.persistence.EntityManager;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.test.context.runner.WebApplicationContextRunner;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.domain.PageRequest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.Application;
import org.bravibex.tm.core.foundation.collection.ColumnFiltering;
import org.bravibex.tm.domain.license.UltimateLicenseAvailability;
import org.bravibex.tm.domain.requirement.HighLevelRequirement;
import org.bravibex.tm.domain.requirement.HighLevelRequirementConverter;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.exception.artificialintelligence.server.UltimateLicenseNotAvailableException;
import org.bravibex.tm.plugin.premium.actionword.dao.ActionWordGridDao;
import org.bravibex.tm.plugin.premium.actionword.dao.ActionWordWorkspaceDao;
import org.bravibex.tm.plugin.premium.actionword.service.utils.MaximumBipartiteMatching;
import org.bravibex.tm.plugin.premium.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.premium.service.UltimateLicenseChecker;
import org.bravibex.tm.service.actionword.ActionWordGridService;
import org.bravibex.tm.service.actionword.ActionWordService;
import org.bravibex.tm.service.actionword.ActionWordWorkspaceService;
import org.bravibex.tm.service.artificialintelligence.server.AiServerManagerService;
import org.bravibex.tm.service.feature.LicenseFeatureAvailabilityService;
import org.bravibex.tm.service.internal.display.grid.DataRow;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;
import org.bravibex.tm.service.internal.repository.UsingTestCaseDao;

/**
 * The program with the plug-in, in a plain application context that publishes no ready event (the licence check runs
 * on it), on an H2 database with the program's schema; the license4j stand-in refuses every licence.
 */
@SpringJUnitWebConfig(Application.class)
@TestPropertySource(properties = {
	"spring.datasource.url=jdbc:h2:mem:premium;DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
	"spring.jpa.hibernate.ddl-auto=update",
	"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy=fix",
	"squash.path.plugins-path=target/plugins", "squash.path.license-file=target/no-licence/license.lic"})
class PremiumPluginTest {

	@Autowired
	ConfigurableApplicationContext program;

	@Autowired
	DSLContext dsl;

	@Autowired
	EntityManager entityManager;

	// Every test runs as an administrator, and the context is cleared after each so that no login
	// carries over to the next.
	@BeforeEach
	void logInAsAdministrator() {
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("admin", null,
			AuthorityUtils.createAuthorityList("ROLE_ADMIN")));
	}

	@AfterEach
	void logOut() {
		SecurityContextHolder.clearContext();
	}

	@Test
	void coreLicenceGatesAskThePlugin() {
		// Exactly one licence availability bean may exist, and it must be the plug-in's checker.
		assertThat(program.getBeansOfType(UltimateLicenseAvailability.class).values())
			.singleElement().isInstanceOf(UltimateLicenseChecker.class);
		// An empty list is still refused, so the licence is checked whatever the input.
		assertThatThrownBy(() -> program.getBean(AiServerManagerService.class).deleteAiServers(List.of()))
			.isInstanceOf(UltimateLicenseNotAvailableException.class);
		// Without a licence this gate answers false rather than throwing.
		assertThat(program.getBean(LicenseFeatureAvailabilityService.class)
			.isAvailable(LicenseFeatureAvailabilityService.LicenseFeature.REPORT_TEMPLATE)).isFalse();
	}

	@Test
	void actionWordServicesRefuseWithoutALicence() {
		ActionWordService actionWords = program.getBean(ActionWordService.class);
		ActionWordGridService grids = program.getBean(ActionWordGridService.class);
		UsingTestCaseDao usingTestCases = program.getBean(UsingTestCaseDao.class);
		GridRequest request = new GridRequest();
		// Ids such as 1 need not exist: the licence refusal is all that each call is expected to
		// produce.
		List<Runnable> gated = List.of(
			() -> actionWords.findAllMatchingActionWords(1L, "log in", List.of()),
			() -> actionWords.findAllDuplicatedActionWithProject(1L, "I log in as \"admin\""),
			() -> actionWords.changeDescription(1L, "Logs in"),
			() -> grids.findAllParametersByActionWordId(1L, request),
			() -> grids.findAllImplementationByActionWordId(1L, request),
			() -> grids.findAllStepsUsingActionWordByActionWordId(1L, request),
			() -> program.getBean(ActionWordWorkspaceService.class).areAllAssociatedToKeywordTestSteps(Set.of(1L)),
			() -> usingTestCases.findAllByActionWord(1L),
			() -> usingTestCases.findPageByActionWord(1L, PageRequest.of(0, 10), new NoFilter()));
		// Any other exception, or a normal return, fails the test.
		gated.forEach(call -> assertThatThrownBy(call::run).isInstanceOf(UltimateLicenseNotAvailableException.class));
	}

	// The inserted rows are rolled back after the test. The DAOs are called directly, since the
	// services above them refuse without a licence.
	@Test
	@Transactional
	void actionWordGridsAndWorkspaceReadTheDatabase() {
		long shop = project("Shop");
		long admin = project("Admin");
		// The token has empty quotes where its parameter goes. Its fragments are the text at order
		// 0 and the parameter at order 1.
		long logIn = actionWord(shop, "I log in as \"\"", "Cucumber");
		long logInNode = node(shop, logIn);
		text(logIn, 0, "I log in as ");
		// Holds the fragment's id, which the parameter grid reports as the row id.
		long parameter = parameter(logIn, 1, "login", "admin");
		// A null technology also leaves the implementation date null, so this word has no
		// implementation row and no parameters.
		long logOut = actionWord(shop, "I log out", null);
		long logOutNode = node(shop, logOut);
		long login = testCase(shop, "Login");
		long given = step(login, 0, "GIVEN", logIn);
		long and = step(login, 1, "AND", logIn);
		// A step in a second project, so the step grid spans projects: three steps, one of them in
		// Admin.
		step(testCase(admin, "Rights"), 0, "THEN", logIn);
		ActionWordGridDao grids = program.getBean(ActionWordGridDao.class);
		GridRequest request = new GridRequest();

		GridResponse parameters = grids.findParameterGridByActionWordId(logIn, request);
		assertThat(parameters.getDataRows()).singleElement().satisfies(row -> {
			assertThat(row.getId()).isEqualTo(String.valueOf(parameter));
			assertThat(row.getData()).containsEntry("NAME", "login").containsEntry("DEFAULT_VALUE", "admin")
				.containsEntry("AWLN_ID", logInNode);
		});
		assertThat(grids.findParameterGridByActionWordId(logOut, request).getCount()).isZero();

		assertThat(grids.findImplementationGridByActionWordId(logIn, request).getDataRows()).singleElement()
			.satisfies(row -> assertThat(row.getData()).containsEntry("LAST_IMPLEMENTATION_TECHNOLOGY", "Cucumber"));
		assertThat(grids.findImplementationGridByActionWordId(logOut, request).getDataRows()).isEmpty();

		GridResponse steps = grids.findStepsUsingActionWordByActionWordId(logIn, request);
		assertThat(steps.getCount()).isEqualTo(3);
		// containsExactly checks the order, so Admin must come before Shop.
		assertThat(steps.getDataRows()).extracting(row -> row.getData().get("PROJECT_NAME")).containsExactly("Admin", "Shop", "Shop");
		// The AND step is found by its id, because the two Shop steps are not told apart by their
		// order.
		Map<String, Object> andStep = steps.getDataRows().stream().filter(row -> row.getId().equals(String.valueOf(and)))
			.map(DataRow::getData).findFirst().orElseThrow();
		// The AND step reports GIVEN, the keyword of the step before it, not its own.
		assertThat(andStep).containsEntry("KEYWORD_TYPE", "GIVEN").containsEntry("TEST_CASE_NAME", "Login")
			.containsEntry("TEST_CASE_ID", login).containsEntry("DELETED", false);
		assertThat(steps.getDataRows()).extracting(DataRow::getId).contains(String.valueOf(given));

		ActionWordWorkspaceDao workspace = program.getBean(ActionWordWorkspaceDao.class);
		// True only when every given node is used by a keyword step; the log-out word is used by
		// none.
		assertThat(workspace.areAllAssociatedToKeywordTestSteps(Set.of(logInNode))).isTrue();
		assertThat(workspace.areAllAssociatedToKeywordTestSteps(Set.of(logInNode, logOutNode))).isFalse();
	}

	@Test
	@Transactional
	void requirementConvertsToHighLevelAndBack() {
		long project = project("Specs");
		long parent = requirement(project);
		long child = requirement(project);
		HighLevelRequirementConverter converter = program.getBean(HighLevelRequirementConverter.class);

		converter.convertIntoHighLevelRequirement(parent);
		// The child is put under the parent by a direct update. Converting the child must clear
		// that link, as checked below.
		dsl.update(REQUIREMENT).set(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID, parent).where(REQUIREMENT.RLN_ID.eq(child)).execute();
		converter.convertIntoHighLevelRequirement(child);

		// find returns the subclass, so the entity really changed type.
		assertThat(entityManager.find(Requirement.class, child)).isInstanceOf(HighLevelRequirement.class);
		assertThat(dsl.fetchValue(REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID, REQUIREMENT.RLN_ID.eq(child))).isNull();
		assertThat(dsl.fetch(HIGH_LEVEL_REQUIREMENT).getValues(HIGH_LEVEL_REQUIREMENT.RLN_ID)).containsExactlyInAnyOrder(parent, child);

		// Converting back removes only the child's high-level row; the parent stays high level.
		converter.convertIntoStandardRequirement(child);

		assertThat(entityManager.find(Requirement.class, child)).isNotInstanceOf(HighLevelRequirement.class);
		assertThat(dsl.fetch(HIGH_LEVEL_REQUIREMENT).getValues(HIGH_LEVEL_REQUIREMENT.RLN_ID)).containsExactly(parent);
	}

	// The arrays are indexed by searched word first, then by word of the action word. maxBPM
	// counts the searched words that get a word of their own.
	@Test
	void autocompletionMatchesEachSearchedWordToADistinctWord() {
		// searched LOG and IN against the words of I LOG IN: both find a word of their own
		assertThat(new MaximumBipartiteMatching(2, 3).maxBPM(new boolean[][] {{false, true, false}, {false, true, true}}))
			.isEqualTo(2);
		// searched LOG twice against I LOG IN: only one of them finds a word
		assertThat(new MaximumBipartiteMatching(2, 3).maxBPM(new boolean[][] {{false, true, false}, {false, true, false}}))
			.isEqualTo(1);
		// searched LOG, IN and OUT against LOGIN PIN LOGOUT: OUT takes LOGOUT from LOG, which takes LOGIN back from IN,
		// which takes PIN
		assertThat(new MaximumBipartiteMatching(3, 3).maxBPM(new boolean[][] {{true, false, true}, {true, true, false}, {false, false, true}}))
			.isEqualTo(3);
	}

	@Test
	void licenceCheckShutsTheProgramDownWhenReady() {
		// A separate context with its own database, so that closing it leaves the shared program
		// running.
		new WebApplicationContextRunner().withUserConfiguration(Application.class)
			.withPropertyValues("spring.datasource.url=jdbc:h2:mem:premium-ready;DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
				"spring.jpa.hibernate.ddl-auto=update", "spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy=fix",
				"squash.path.plugins-path=target/plugins",
				"squash.path.license-file=target/no-licence/license.lic")
			.run(other -> {
				// The runner publishes no ready event, so one is built here and handed to the
				// validator.
				ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], other, Duration.ZERO);
				assertThatThrownBy(() -> other.getBean(PluginValidator.class).onApplicationEvent(ready))
					.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
				// The validator closes the context before it throws, so the program stops even
				// when the exception is caught.
				assertThat(other.isActive()).isFalse();
			});
	}

	// Filters on no column. findPageByActionWord needs a filtering, and this one lists no
	// attribute.
	static class NoFilter implements ColumnFiltering {

		@Override
		public List<String> getFilteredAttributes() {
			return List.of();
		}

		@Override
		public String getFilter(String attribute) {
			return null;
		}
	}

	// Each project gets its own action word library, which node() looks up, and its own attachment
	// list.
	private long project(String name) {
		long library = dsl.insertInto(ACTION_WORD_LIBRARY).set(ACTION_WORD_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(ACTION_WORD_LIBRARY.AWL_ID).fetchOne().value1();
		return dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.AWL_ID, library)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
	}

	// A null technology leaves the implementation date null too.
	private long actionWord(long project, String token, String technology) {
		return dsl.insertInto(ACTION_WORD).set(ACTION_WORD.TOKEN, token).set(ACTION_WORD.PROJECT_ID, project)
			.set(ACTION_WORD.CREATED_BY, "admin").set(ACTION_WORD.CREATED_ON, now())
			.set(ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY, technology).set(ACTION_WORD.LAST_IMPLEMENTATION_DATE, technology == null ? null : now())
			.returningResult(ACTION_WORD.ACTION_WORD_ID).fetchOne().value1();
	}

	// The node goes into the library of the word's project, found through the project row.
	private long node(long project, long actionWord) {
		return dsl.insertInto(ACTION_WORD_LIBRARY_NODE).set(ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE, "ACTION_WORD")
			.set(ACTION_WORD_LIBRARY_NODE.ENTITY_ID, actionWord)
			.set(ACTION_WORD_LIBRARY_NODE.AWL_ID, dsl.fetchValue(PROJECT.AWL_ID, PROJECT.PROJECT_ID.eq(project)))
			.returningResult(ACTION_WORD_LIBRARY_NODE.AWLN_ID).fetchOne().value1();
	}

	// Text and parameter rows hang off a fragment; a word's fragments are told apart by their
	// order.
	private long fragment(long actionWord, int order) {
		return dsl.insertInto(ACTION_WORD_FRAGMENT).set(ACTION_WORD_FRAGMENT.ACTION_WORD_ID, actionWord)
			.set(ACTION_WORD_FRAGMENT.FRAGMENT_ORDER, order).returningResult(ACTION_WORD_FRAGMENT.ACTION_WORD_FRAGMENT_ID).fetchOne().value1();
	}

	private void text(long actionWord, int order, String text) {
		dsl.insertInto(ACTION_WORD_TEXT).set(ACTION_WORD_TEXT.ACTION_WORD_FRAGMENT_ID, fragment(actionWord, order))
			.set(ACTION_WORD_TEXT.TEXT, text).execute();
	}

	private long parameter(long actionWord, int order, String name, String defaultValue) {
		long fragment = fragment(actionWord, order);
		dsl.insertInto(ACTION_WORD_PARAMETER).set(ACTION_WORD_PARAMETER.ACTION_WORD_FRAGMENT_ID, fragment)
			.set(ACTION_WORD_PARAMETER.NAME, name).set(ACTION_WORD_PARAMETER.DEFAULT_VALUE, defaultValue).execute();
		// The fragment's id also serves as the parameter's id.
		return fragment;
	}

	private long testCase(long project, String name) {
		long testCase = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name)
			.set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, project).set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin").set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchOne().value1();
		// The test case row shares the library node's id and needs a nature and a type from the
		// seeded info lists.
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, testCase).set(TEST_CASE.UUID, UUID.randomUUID().toString())
			.set(TEST_CASE.PREREQUISITE, "").set(TEST_CASE.TC_NATURE, item("NAT_UNDEFINED")).set(TEST_CASE.TC_TYPE, item("TYP_UNDEFINED"))
			.execute();
		return testCase;
	}

	private long step(long testCase, int order, String keyword, long actionWord) {
		// The base step row comes first. The keyword step shares its id, and the link to the test
		// case gives the step its order.
		long step = dsl.insertInto(TEST_STEP).defaultValues().returningResult(TEST_STEP.TEST_STEP_ID).fetchOne().value1();
		dsl.insertInto(KEYWORD_TEST_STEP).set(KEYWORD_TEST_STEP.TEST_STEP_ID, step).set(KEYWORD_TEST_STEP.KEYWORD, keyword)
			.set(KEYWORD_TEST_STEP.ACTION_WORD_ID, actionWord).execute();
		dsl.insertInto(TEST_CASE_STEPS).set(TEST_CASE_STEPS.TEST_CASE_ID, testCase).set(TEST_CASE_STEPS.STEP_ID, step)
			.set(TEST_CASE_STEPS.STEP_ORDER, order).execute();
		return step;
	}

	private long requirement(long project) {
		// The requirement row below shares this library node's id.
		long requirement = dsl.insertInto(REQUIREMENT_LIBRARY_NODE).set(REQUIREMENT_LIBRARY_NODE.PROJECT_ID, project)
			.set(REQUIREMENT_LIBRARY_NODE.CREATED_BY, "admin").set(REQUIREMENT_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(REQUIREMENT_LIBRARY_NODE.RLN_ID).fetchOne().value1();
		dsl.insertInto(REQUIREMENT).set(REQUIREMENT.RLN_ID, requirement).execute();
		return requirement;
	}

	private long item(String code) {
		// Unboxing to long throws when no item has that code.
		return dsl.fetchValue(INFO_LIST_ITEM.ITEM_ID, INFO_LIST_ITEM.CODE.eq(code));
	}

	// A new empty list for each owner, so no two rows ever share one.
	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}
}

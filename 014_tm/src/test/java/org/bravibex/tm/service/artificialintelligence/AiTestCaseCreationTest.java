package org.bravibex.tm.service.artificialintelligence;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.domain.aiserver.AiProvider;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.exception.artificialintelligence.server.UltimateLicenseNotAvailableException;
import org.bravibex.tm.service.artificialintelligence.testcasegeneration.AiTestCaseCreationService;
import org.bravibex.tm.service.internal.artificialintelligence.server.ChatModelProviderHelper;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerConfiguration;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerDto;
import org.bravibex.tm.service.internal.dto.TestCaseFromAiDto;
import org.bravibex.tm.service.internal.dto.TestCasesCreationFromAiDto;
import org.bravibex.tm.service.testcase.TestCaseLibraryNavigationService;

import dev.langchain4j.data.message.UserMessage;
import stubs.aiserver.AiServerStub;
import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.json.JsonMapper;

/**
 * Test cases that the AI server stand-in generates become test cases of a project's library; the gated creation service
 * refuses without an ultimate licence, the library service under it creates them.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class AiTestCaseCreationTest {

	@TempDir
	static Path dataFolder;

	static AiServerStub aiServer;

	@BeforeAll
	static void startAiServer() throws Exception {
		// The URL below is built from port() once started, not from the 0 passed here.
		aiServer = new AiServerStub(0);
		aiServer.start();
	}

	@AfterAll
	static void stopAiServer() {
		aiServer.stop();
	}

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// The temp folder is static, so every test in this class shares one H2 file database,
		// which no other test class uses.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	ChatModelProviderHelper chatModelProviderHelper;

	@Autowired
	AiTestCaseCreationService aiTestCaseCreationService;

	@Autowired
	TestCaseLibraryNavigationService navigationService;

	long library;

	@BeforeEach
	void projectAndAdmin() {
		// This runs before each test against that shared database, so the project name and
		// info-list codes carry the new library id to keep the second test's rows apart from the
		// first's.
		library = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchOne().value1();
		dsl.insertInto(PROJECT).set(PROJECT.NAME, "Login " + library).set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.TCL_ID, library)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.REQ_CATEGORIES_LIST, infoList("REQ"))
			.set(PROJECT.TC_NATURES_LIST, infoList("NAT")).set(PROJECT.TC_TYPES_LIST, infoList("TYP"))
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, Timestamp.from(Instant.now())).execute();
		// The services below are called outside any request and run as this admin user. logout
		// clears it so it is not left on the thread.
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("admin", null, "ROLE_ADMIN"));
	}

	@AfterEach
	void logout() {
		SecurityContextHolder.clearContext();
	}

	@Test
	void persistingGeneratedTestCasesIsRefusedWithoutAnUltimateLicence() {
		TestCasesCreationFromAiDto data = new TestCasesCreationFromAiDto();
		data.setDestinationFolderId("TestCaseLibrary-" + library);
		data.setTestCasesFromAi(generateTestCases());

		assertThatThrownBy(() -> aiTestCaseCreationService.persistTestCasesFromAi(library, 1L, data))
			.isInstanceOf(UltimateLicenseNotAvailableException.class);
		// A refusal must leave the library empty: nothing is created before the licence check
		// fails.
		assertThat(navigationService.findContentNamesByLibraryId(library)).isEmpty();
	}

	@Test
	void generatedTestCasesAreCreatedInTheLibraryWithUniqueNames() {
		List<TestCaseFromAiDto> generated = generateTestCases();
		// A mutable copy of the names already in the library, handed to toTestCase.
		List<String> names = new ArrayList<>(navigationService.findContentNamesByLibraryId(library));
		navigationService.addTestCasesToLibrary(library, generated.stream().map(dto -> dto.toTestCase(names)).toList(), List.of());

		// Names are read again after the first batch. The first test case's name is then taken,
		// and creating it again must yield the " (2)" variant asserted below.
		List<String> again = new ArrayList<>(navigationService.findContentNamesByLibraryId(library));
		navigationService.addTestCasesToLibrary(library, List.of(generated.getFirst().toTestCase(again)), List.of());

		assertThat(navigationService.findContentNamesByLibraryId(library)).containsExactlyInAnyOrder(
			"Check that a user with a valid password is let in", "Check that a wrong password is refused",
			"Check that a user with a valid password is let in (2)");
		// The generated steps must be stored as action steps linked to the created test case,
		// found here by its name.
		assertThat(dsl.select(ACTION_TEST_STEP.ACTION).from(ACTION_TEST_STEP)
			.join(TEST_CASE_STEPS).on(TEST_CASE_STEPS.STEP_ID.eq(ACTION_TEST_STEP.TEST_STEP_ID))
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE_STEPS.TEST_CASE_ID))
			.where(TEST_CASE_LIBRARY_NODE.NAME.eq("Check that a wrong password is refused")).fetch(ACTION_TEST_STEP.ACTION))
			.isNotEmpty();
	}

	/** The test cases that the stand-in generates for a requirement, read as the creation service receives them. */
	private List<TestCaseFromAiDto> generateTestCases() {
		AiServerDto server = new AiServerDto();
		server.setProvider(AiProvider.OPEN_AI);
		server.setUrl("http://localhost:" + aiServer.port());
		server.setConfiguration(new AiServerConfiguration());
		server.setModelName("gpt-test");
		// Goes through the chat model the program builds for an OpenAI-kind server pointed at the
		// stub, so the DTOs are read from a real chat answer.
		String answer = chatModelProviderHelper.buildChatModelForAiServerUserSide(server, new TokenAuthCredentials("secret"))
			.chat(UserMessage.from("Requirement \"Login\":\n- a user with a valid password is let in\n- a wrong password is refused"))
			.aiMessage().text();
		JsonMapper mapper = JsonMapper.builder().build();
		// Only the "testCases" array of the answer is mapped. It is turned back into text and read
		// as a typed list.
		return mapper.readValue(mapper.readTree(answer).get("testCases").toString(), new TypeReference<List<TestCaseFromAiDto>>() {
		});
	}

	/**
	 * One info list holding a single default system item. The code is suffixed with the library id
	 * because each test adds a project to the same database.
	 */
	private long infoList(String code) {
		long list = dsl.insertInto(INFO_LIST).set(INFO_LIST.CODE, code + library).set(INFO_LIST.CREATED_BY, "admin")
			.set(INFO_LIST.CREATED_ON, Timestamp.from(Instant.now())).returningResult(INFO_LIST.INFO_LIST_ID).fetchOne().value1();
		dsl.insertInto(INFO_LIST_ITEM).set(INFO_LIST_ITEM.ITEM_TYPE, "SYS").set(INFO_LIST_ITEM.LIST_ID, list)
			.set(INFO_LIST_ITEM.ITEM_INDEX, 0).set(INFO_LIST_ITEM.LABEL, code).set(INFO_LIST_ITEM.CODE, code + library)
			.set(INFO_LIST_ITEM.IS_DEFAULT, true).execute();
		return list;
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}
}

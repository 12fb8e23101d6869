package org.bravibex.tm.service.artificialintelligence;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.List;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.transaction.support.TransactionTemplate;
import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.exception.artificialintelligence.server.UltimateLicenseNotAvailableException;
import org.bravibex.tm.service.artificialintelligence.testcasegeneration.AiTestCaseGenerationViewService;
import org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.view.AiSelectedNodeContextService;
import org.bravibex.tm.service.internal.dto.AiRichTextImageInfoDto;
import org.bravibex.tm.service.internal.dto.AiTestCaseDataDto;
import org.bravibex.tm.service.testcase.TestCaseLibraryNavigationService;

/**
 * The selected test cases become the AI generation's context, their images reported apart (the view
 * service over it refuses without an ultimate licence).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class AiSelectedNodeContextTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	TestCaseLibraryNavigationService navigationService;

	@Autowired
	AiSelectedNodeContextService selectedNodeContextService;

	@Autowired
	AiTestCaseGenerationViewService viewService;

	@Autowired
	TransactionTemplate transaction;

	@AfterEach
	void logout() {
		// Clears the administrator set in the test, so that it does not leak into other tests run
		// on the same thread.
		SecurityContextHolder.clearContext();
	}

	@Test
	void selectedTestCasesAreGivenWithTheirImages() {
		// The navigation and context services below run as this administrator.
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("admin", null, "ROLE_ADMIN"));
		// Rows are inserted straight with jOOQ: a library, then a project using it, each with its
		// own attachment list.
		long library = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchOne().value1();
		dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.TCL_ID, library)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.REQ_CATEGORIES_LIST, 1L)
			.set(PROJECT.TC_NATURES_LIST, 2L).set(PROJECT.TC_TYPES_LIST, 3L)
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, Timestamp.from(Instant.now())).execute();
		// A stored attachment of 2048 bytes; the description's download link points at its id.
		long screenshot = dsl.insertInto(ATTACHMENT).set(ATTACHMENT.NAME, "login.jpg").set(ATTACHMENT.TYPE, "jpg")
			.set(ATTACHMENT.SIZE, 2048L).set(ATTACHMENT.ADDED_ON, Timestamp.from(Instant.now()))
			.set(ATTACHMENT.ATTACHMENT_LIST_ID, attachmentList()).returningResult(ATTACHMENT.ATTACHMENT_ID).fetchOne().value1();
		TestCase login = new TestCase();
		login.setName("Log in");
		// Two images: one inline as a data URI, and one linked to the attachment. Both are taken
		// out of the description and reported in imagesInfo.
		login.setDescription("<p>The form <img src=\"data:image/png;base64,iVBORw0KGgo=\"> as in "
			+ "<img src=\"/attachments/download/" + screenshot + "\"></p>");
		login.addStep(new ActionTestStep("Enter a valid password", "The user is let in"));
		navigationService.addTestCasesToLibrary(library, List.of(login), List.of());
		// Read back by name, since "Log in" is the only node of that name in the fresh database.
		long loginId = dsl.select(TEST_CASE_LIBRARY_NODE.TCLN_ID).from(TEST_CASE_LIBRARY_NODE)
			.where(TEST_CASE_LIBRARY_NODE.NAME.eq("Log in")).fetchSingle().value1();

		// in the transaction of the view service that calls it
		List<AiTestCaseDataDto> context =
			transaction.execute(status -> selectedNodeContextService.findTestCasesForAiContext(List.of(loginId), null));

		assertThat(context).singleElement().satisfies(testCase -> {
			assertThat(testCase.name()).isEqualTo("Log in");
			// Both img tags are removed and the text around them is kept, hence the double space.
			assertThat(testCase.description()).isEqualTo("<p>The form  as in </p>");
			// Follows the order of the description. The inline image comes first, with no
			// attachment id. Then comes the attachment, with its id, its size of 2048, and "jpeg"
			// for the stored "jpg".
			assertThat(testCase.imagesInfo()).containsExactly(new AiRichTextImageInfoDto(null, "png", 8),
				new AiRichTextImageInfoDto(screenshot, "jpeg", 2048));
		});
		// The same call through the view service is refused, since the fresh database has no
		// ultimate licence.
		assertThatThrownBy(() -> viewService.findTestCasesForAiContext(List.of(loginId), null))
			.isInstanceOf(UltimateLicenseNotAvailableException.class);
	}

	/**
	 * Each library, project and attachment needs an attachment list row of its own; this returns
	 * the new row's id.
	 */
	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}
}

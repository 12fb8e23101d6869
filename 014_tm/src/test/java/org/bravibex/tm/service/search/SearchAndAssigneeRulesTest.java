package org.bravibex.tm.service.search;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.CORE_PARTY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXPLORATORY_EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.domain.search.SavedView;
import org.bravibex.tm.exception.search.SavedViewLimitReachedException;
import org.bravibex.tm.exception.search.SavedViewNameAlreadyInUseException;
import org.bravibex.tm.service.internal.execution.ExploratoryExecutionAssigneeGuard;

/**
 * Rules of the running program: the default info lists of a fresh database, the limits of saved views, and who may
 * modify an exploratory execution.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE,
	properties = "squashtm.feature.experimental.SAVING_SEARCH=true")
class SearchAndAssigneeRulesTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	SavedViewService savedViewService;

	@Autowired
	ExploratoryExecutionAssigneeGuard assigneeGuard;

	/**
	 * Clears the login so it does not carry over to the next test on the same thread.
	 */
	@AfterEach
	void logOut() {
		SecurityContextHolder.clearContext();
	}

	@Test
	void freshDatabaseHoldsTheDefaultInfoListsThatProjectsName() {
		// The default lists hold ids 1 to 3 in a fresh database, for example "1 DEF_REQ_CAT".
		assertThat(dsl.select(INFO_LIST.INFO_LIST_ID, INFO_LIST.CODE).from(INFO_LIST).where(INFO_LIST.INFO_LIST_ID.le(3L))
			.orderBy(INFO_LIST.INFO_LIST_ID).fetch().map(r -> r.value1() + " " + r.value2()))
			.containsExactly("1 DEF_REQ_CAT", "2 DEF_TC_NAT", "3 DEF_TC_TYP");
		// Exactly one default item in each of the three lists.
		assertThat(dsl.fetchCount(INFO_LIST_ITEM, INFO_LIST_ITEM.IS_DEFAULT.isTrue().and(INFO_LIST_ITEM.LIST_ID.le(3L)))).isEqualTo(3);
	}

	@Test
	void savedViewsAreLimitedPerUserAndNamedOnce() {
		logIn("admin", "ROLE_ADMIN");
		SearchDefinition definition = new SearchDefinition(null, null, null);
		SavedView first = savedViewService.createSavedView("test-case", "View 0", definition);
		// A name that differs only by surrounding spaces counts as the one already in use.
		assertThatThrownBy(() -> savedViewService.createSavedView("test-case", "  View 0 ", definition))
			.isInstanceOf(SavedViewNameAlreadyInUseException.class);
		// Views 1 to 19 plus View 0 make 20 for this user in "test-case"; a 21st is refused.
		for (int i = 1; i < 20; i++) {
			savedViewService.createSavedView("test-case", "View " + i, definition);
		}
		assertThatThrownBy(() -> savedViewService.createSavedView("test-case", "View 20", definition))
			.isInstanceOf(SavedViewLimitReachedException.class);

		// a deleted view leaves no gap: the last one moves up to position 18
		savedViewService.deleteSavedView(first.getId());
		// 19 views remain at positions 0 to 18.
		assertThat(savedViewService.findSavedViews("test-case")).extracting(SavedView::getPosition)
			.containsExactlyElementsOf(java.util.stream.IntStream.range(0, 19).boxed().toList());
	}

	@Test
	void onlyTheAssigneeOrAnAdministratorMayModifyAnExploratoryExecution() {
		// The party id is what the execution's assignee column holds.
		long bob = user("bob");
		// Carol is an active user but not the assignee.
		user("carol");
		long executionId = dsl.insertInto(EXECUTION).set(EXECUTION.NAME, "Explore login").set(EXECUTION.CREATED_BY, "admin").set(EXECUTION.PREREQUISITE, "")
			.set(EXECUTION.TC_STATUS, "APPROVED").set(EXECUTION.IMPORTANCE, "LOW").set(EXECUTION.REFERENCE, "")
			.set(EXECUTION.CREATED_ON, Timestamp.from(Instant.now())).returningResult(EXECUTION.EXECUTION_ID).fetchOne().value1();
		dsl.insertInto(EXPLORATORY_EXECUTION).set(EXPLORATORY_EXECUTION.EXECUTION_ID, executionId)
			.set(EXPLORATORY_EXECUTION.ASSIGNEE_ID, bob).execute();

		logIn("bob", "ROLE_USER");
		// No exception means the assignee may modify.
		assigneeGuard.checkCurrentUserMayModify(executionId);
		logIn("admin", "ROLE_ADMIN");
		// An administrator may modify without being the assignee.
		assigneeGuard.checkCurrentUserMayModify(executionId);
		logIn("carol", "ROLE_USER");
		assertThatThrownBy(() -> assigneeGuard.checkCurrentUserMayModify(executionId)).isInstanceOf(AccessDeniedException.class);
	}

	private long user(String login) {
		Long partyId = dsl.insertInto(CORE_PARTY).defaultValues().returningResult(CORE_PARTY.PARTY_ID).fetchOne().value1();
		dsl.insertInto(CORE_USER).set(CORE_USER.PARTY_ID, partyId).set(CORE_USER.LOGIN, login).set(CORE_USER.ACTIVE, true)
			.set(CORE_USER.CREATED_BY, "admin").set(CORE_USER.CREATED_ON, Timestamp.from(Instant.now())).execute();
		return partyId;
	}

	private static void logIn(String login, String role) {
		SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated(
			login, null, AuthorityUtils.createAuthorityList(role)));
	}
}

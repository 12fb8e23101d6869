package org.bravibex.tm.service.deletion;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.ACL_CLASS;
import static org.bravibex.tm.jooq.domain.Tables.ACL_GROUP;
import static org.bravibex.tm.jooq.domain.Tables.ACL_GROUP_PERMISSION;
import static org.bravibex.tm.jooq.domain.Tables.ACL_OBJECT_IDENTITY;
import static org.bravibex.tm.jooq.domain.Tables.ACL_RESPONSIBILITY_SCOPE_ENTRY;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.CORE_PARTY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Map;
import java.util.Set;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseLibrary;
import org.bravibex.tm.service.annotation.Id;
import org.bravibex.tm.service.annotation.RestoreMode;
import org.bravibex.tm.service.annotation.TransientlyRestore;
import org.bravibex.tm.service.display.trash.TestCaseBinTreeService;
import org.bravibex.tm.service.internal.deletion.NodeOperationStats;
import org.bravibex.tm.service.internal.deletion.NodeScope;
import org.bravibex.tm.service.internal.deletion.NodeScopeType;
import org.bravibex.tm.service.internal.repository.hibernate.TestCaseBinDao;
import org.bravibex.tm.service.internal.display.grid.TreeGridResponse;
import org.bravibex.tm.service.internal.library.EntityPathHeaderService;

/**
 * The test case bin: a deleted test case shows in the bin tree, and a method marked {@link TransientlyRestore} sees
 * it restored while it runs and leaves it in the bin afterwards; its breadcrumb path starts with its project, and only
 * those who may read the project (by its ACL) or administrators get it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class TestCaseBinRestorationTest {

	/**
	 * Static, so one folder and one database file serve both tests; each test creates its own
	 * library and project.
	 */
	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// The supplier reads dataFolder only when the property is resolved.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	/**
	 * The tests call these methods on the injected bean, never on an instance created here. Each
	 * method returns DELETED_ON as read during the call, so null means the node was restored while
	 * the call ran.
	 */
	static class BinProbe {
		@Autowired
		DSLContext dsl;

		@TransientlyRestore(entityType = TestCase.class, mode = RestoreMode.ALL)
		public Timestamp deletedOnOfTestCase(@Id Long testCaseId) {
			return deletedOn(dsl, testCaseId);
		}

		@TransientlyRestore(entityType = TestCaseLibrary.class)
		public Timestamp deletedOnWhenAppendingTo(@Id Long libraryId, Long testCaseId) {
			return deletedOn(dsl, testCaseId);
		}
	}

	@TestConfiguration
	static class Probes {
		@Bean
		BinProbe binProbe() {
			return new BinProbe();
		}
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	BinProbe probe;

	@Autowired
	TestCaseBinTreeService binTreeService;

	@Autowired
	TestCaseBinDao binDao;

	@Autowired
	EntityPathHeaderService pathHeaderService;

	@Test
	void aTestCaseInTheBinIsRestoredWhileTheMarkedMethodRuns() {
		// A fixed timestamp lets the test check that the exact value comes back after each call.
		Timestamp deletedOn = Timestamp.from(Instant.parse("2024-05-01T10:00:00Z"));
		long libraryId = library();
		// The order doubles as the name suffix: the live node sits at 0, one deleted node after it
		// at 1, another before it at -1.
		long live = node(libraryId, 0, null);
		long deleted = node(libraryId, 1, deletedOn);
		long deletedBeforeLive = node(libraryId, -1, deletedOn);

		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("admin", null,
			AuthorityUtils.createAuthorityList("ROLE_ADMIN")));
		try {
			TreeGridResponse bin = binTreeService.getRootBinTree();
			// The bin tree shows the library once as its root row, with an id of the form
			// "TestCaseLibrary-" plus the library id.
			assertThat(bin.getDataRows()).extracting(row -> row.getId()).containsExactly("TestCaseLibrary-" + libraryId);
			// Two rows, the two deleted nodes; the live node is not in the bin.
			assertThat(bin.getCount()).isEqualTo(2L);
			// "Bin" is the project's name, set in library(), followed by the node's name.
			assertThat(pathHeaderService.buildTestCaseLibraryNodePathStringFromBreadcrumbs(deleted, false)).isEqualTo("Bin > case 1");
		} finally {
			// The context is cleared so that the probe and DAO calls below run without the admin
			// login.
			SecurityContextHolder.clearContext();
		}

		// Only the two deleted nodes of the library count as restorable.
		assertThat(binDao.countRestorableNodes(new NodeScope(Map.of(NodeScopeType.LIBRARY, Set.of(libraryId)))))
			.isEqualTo(new NodeOperationStats(2, false));

		assertThat(probe.deletedOnOfTestCase(deleted)).isNull();
		// After the call, the original deletion timestamp is back.
		assertThat(deletedOn(dsl, deleted)).isEqualTo(deletedOn);

		// appending to a library brings back the deleted nodes after its last live one only
		assertThat(probe.deletedOnWhenAppendingTo(libraryId, deleted)).isNull();
		// A deleted node ordered before the last live one is not restored during the call.
		assertThat(probe.deletedOnWhenAppendingTo(libraryId, deletedBeforeLive)).isEqualTo(deletedOn);
		assertThat(deletedOn(dsl, deleted)).isEqualTo(deletedOn);
		// The live node is never touched: its DELETED_ON stays null.
		assertThat(deletedOn(dsl, live)).isNull();
	}

	@Test
	void theBreadcrumbsNeedReadOnTheProjectByItsAcl() {
		// library() must run before node() and before the ACL rows, because it sets the projectId
		// both of them read.
		long node = node(library(), 0, null);
		// The reader gets the viewers group's grant on this project's object identity, and no
		// authority of their own.
		long classId = dsl.insertInto(ACL_CLASS).set(ACL_CLASS.CLASSNAME, Project.class.getName())
			.returningResult(ACL_CLASS.ID).fetchOne().value1();
		long objectId = dsl.insertInto(ACL_OBJECT_IDENTITY).set(ACL_OBJECT_IDENTITY.IDENTITY, projectId)
			.set(ACL_OBJECT_IDENTITY.CLASS_ID, classId).returningResult(ACL_OBJECT_IDENTITY.ID).fetchOne().value1();
		long viewers = dsl.insertInto(ACL_GROUP).set(ACL_GROUP.QUALIFIED_NAME, "viewers").set(ACL_GROUP.ACTIVE, true)
			.set(ACL_GROUP.CREATED_BY, "admin").set(ACL_GROUP.CREATED_ON, Timestamp.from(Instant.now()))
			.returningResult(ACL_GROUP.ID).fetchOne().value1();
		dsl.insertInto(ACL_GROUP_PERMISSION).set(ACL_GROUP_PERMISSION.ACL_GROUP_ID, viewers).set(ACL_GROUP_PERMISSION.CLASS_ID, classId)
			.set(ACL_GROUP_PERMISSION.PERMISSION_MASK, 1).set(ACL_GROUP_PERMISSION.PERMISSION_ORDER, 0)
			.set(ACL_GROUP_PERMISSION.GRANTING, true).execute();
		// The user row reuses the party id, so the party row must come first.
		long reader = dsl.insertInto(CORE_PARTY).defaultValues().returningResult(CORE_PARTY.PARTY_ID).fetchOne().value1();
		dsl.insertInto(CORE_USER).set(CORE_USER.PARTY_ID, reader).set(CORE_USER.LOGIN, "reader").set(CORE_USER.ACTIVE, true)
			.set(CORE_USER.CREATED_BY, "admin").set(CORE_USER.CREATED_ON, Timestamp.from(Instant.now())).execute();
		dsl.insertInto(ACL_RESPONSIBILITY_SCOPE_ENTRY).set(ACL_RESPONSIBILITY_SCOPE_ENTRY.PARTY_ID, reader)
			.set(ACL_RESPONSIBILITY_SCOPE_ENTRY.ACL_GROUP_ID, viewers).set(ACL_RESPONSIBILITY_SCOPE_ENTRY.OBJECT_IDENTITY_ID, objectId).execute();

		try {
			SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated("reader", null, AuthorityUtils.NO_AUTHORITIES));
			assertThat(pathHeaderService.buildTestCaseLibraryNodePathStringFromBreadcrumbs(node, false)).isEqualTo("Bin > case 0");

			// "stranger" has neither an ACL entry nor an admin role.
			SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated("stranger", null, AuthorityUtils.NO_AUTHORITIES));
			assertThatThrownBy(() -> pathHeaderService.buildTestCaseLibraryNodePathStringFromBreadcrumbs(node, false))
				.isInstanceOf(AccessDeniedException.class);
		} finally {
			SecurityContextHolder.clearContext();
		}
	}

	/**
	 * Static so the static nested BinProbe can call it with its own DSLContext.
	 */
	static Timestamp deletedOn(DSLContext dsl, long nodeId) {
		return dsl.select(TEST_CASE_LIBRARY_NODE.DELETED_ON).from(TEST_CASE_LIBRARY_NODE)
			.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(nodeId)).fetchOne().value1();
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	/**
	 * Written by library() and read by node(), so every node belongs to the project created last.
	 */
	private long projectId;

	private long library() {
		long libraryId = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchOne().value1();
		projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Bin").set(PROJECT.CREATED_BY, "admin")
			.set(PROJECT.CREATED_ON, Timestamp.from(Instant.now())).set(PROJECT.ATTACHMENT_LIST_ID, attachmentList())
			.set(PROJECT.TCL_ID, libraryId).returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
		return libraryId;
	}

	/**
	 * A null deletedOn makes a live node. The closure row makes the node its own ancestor at depth
	 * 0.
	 */
	private long node(long libraryId, int order, Timestamp deletedOn) {
		long nodeId = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, "case " + order)
			.set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin").set(TEST_CASE_LIBRARY_NODE.CREATED_ON, Timestamp.from(Instant.now()))
			.set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList()).set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(TEST_CASE_LIBRARY_NODE.DELETED_ON, deletedOn)
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchOne().value1();
		dsl.insertInto(TEST_CASE_LIBRARY_CONTENT).set(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID, libraryId)
			.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID, nodeId).set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER, order).execute();
		dsl.insertInto(TCLN_RELATIONSHIP_CLOSURE).set(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, nodeId)
			.set(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, nodeId).set(TCLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 0).execute();
		return nodeId;
	}
}

package org.bravibex.tm.service.internal.testcase;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import jakarta.persistence.EntityManager;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseFolder;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.testcase.TestCaseLibraryNavigationService;

@Service
@Transactional
public class TestCaseLibraryNavigationServiceImpl implements TestCaseLibraryNavigationService {

	private final EntityManager entityManager;
	private final DSLContext dsl;

	public TestCaseLibraryNavigationServiceImpl(EntityManager entityManager, DSLContext dsl) {
		this.entityManager = entityManager;
		this.dsl = dsl;
	}

	@Override
	public void addTestCasesToLibrary(Long libraryId, List<TestCase> testCases, List<Long> milestoneIds) {
		// fetchSingle throws unless exactly one project owns this library.
		Long projectId = dsl.select(PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.TCL_ID.eq(libraryId)).fetchSingle().value1();
		// Orders continue from the current row count: with 3 rows, the new test cases get 3, 4 and
		// so on, in list order.
		int order = dsl.fetchCount(TEST_CASE_LIBRARY_CONTENT, TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID.eq(libraryId));
		for (TestCase testCase : testCases) {
			// The test case must be persisted first, since the content row needs its id.
			persist(testCase, projectId, milestoneIds);
			dsl.insertInto(TEST_CASE_LIBRARY_CONTENT)
				.set(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID, libraryId)
				.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID, testCase.getId())
				.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER, order++)
				.execute();
		}
	}

	@Override
	public void addTestCasesToFolder(Long folderId, List<TestCase> testCases, List<Long> milestoneIds) {
		// The test cases join the folder's project.
		Long projectId = entityManager.find(TestCaseFolder.class, folderId).getProject().getId();
		// Orders continue from the number of children the folder already has, as for a library.
		int order = dsl.fetchCount(TCLN_RELATIONSHIP, TCLN_RELATIONSHIP.ANCESTOR_ID.eq(folderId));
		for (TestCase testCase : testCases) {
			persist(testCase, projectId, milestoneIds);
			dsl.insertInto(TCLN_RELATIONSHIP)
				.set(TCLN_RELATIONSHIP.ANCESTOR_ID, folderId)
				.set(TCLN_RELATIONSHIP.DESCENDANT_ID, testCase.getId())
				.set(TCLN_RELATIONSHIP.CONTENT_ORDER, order++)
				.execute();
		}
	}

	/** Gives the new test case its project, author, default nature and type, uuid and attachment list, then its milestones. */
	private void persist(TestCase testCase, Long projectId, List<Long> milestoneIds) {
		// Each test case runs its own query. fetchSingle throws if the project does not exist.
		var lists = dsl.select(PROJECT.TC_NATURES_LIST, PROJECT.TC_TYPES_LIST).from(PROJECT)
			.where(PROJECT.PROJECT_ID.eq(projectId)).fetchSingle();
		testCase.setProject(entityManager.getReference(Project.class, projectId));
		testCase.setCreatedBy(currentUser());
		testCase.setCreatedOn(new Date());
		testCase.setNatureId(defaultItem(lists.value1()));
		testCase.setTypeId(defaultItem(lists.value2()));
		testCase.setUuid(UUID.randomUUID().toString());
		// The attachment list row is inserted first, so that its generated id can be set on the
		// test case.
		testCase.setAttachmentListId(newAttachmentList());
		entityManager.persist(testCase);
		// The flush writes the test case row, with its id, before the jOOQ inserts here and in the
		// callers refer to it. Those inserts go around the persistence context.
		entityManager.flush();
		// An empty milestone list links no milestone.
		for (Long milestoneId : milestoneIds) {
			dsl.insertInto(MILESTONE_TEST_CASE)
				.set(MILESTONE_TEST_CASE.MILESTONE_ID, milestoneId)
				.set(MILESTONE_TEST_CASE.TEST_CASE_ID, testCase.getId())
				.execute();
		}
	}

	private Long newAttachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues()
			.returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
	}

	/** The list's default item, else its first one. */
	private Long defaultItem(Long listId) {
		// The item marked default comes first, otherwise the lowest index. A list with no items
		// gives null.
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM)
			.where(INFO_LIST_ITEM.LIST_ID.eq(listId))
			.orderBy(DSL.when(INFO_LIST_ITEM.IS_DEFAULT.isTrue(), 0).otherwise(1), INFO_LIST_ITEM.ITEM_INDEX)
			.limit(1).fetchOne(INFO_LIST_ITEM.ITEM_ID);
	}

	private static String currentUser() {
		// With no user in the context, the author is recorded as "system".
		return Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
	}

	@Override
	@Transactional(readOnly = true)
	public List<String> findContentNamesByLibraryId(Long libraryId) {
		// Only direct library content is listed, in no set order.
		return dsl.select(TEST_CASE_LIBRARY_NODE.NAME).from(TEST_CASE_LIBRARY_NODE)
			.join(TEST_CASE_LIBRARY_CONTENT).on(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.where(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID.eq(libraryId))
			.fetch(TEST_CASE_LIBRARY_NODE.NAME);
	}

	@Override
	@Transactional(readOnly = true)
	public Map<Long, List<String>> findContentNamesByFolderIds(List<Long> folderIds) {
		// A folder with no children has no entry in the map. Names keep the row order of the
		// query.
		return dsl.select(TCLN_RELATIONSHIP.ANCESTOR_ID, TEST_CASE_LIBRARY_NODE.NAME).from(TEST_CASE_LIBRARY_NODE)
			.join(TCLN_RELATIONSHIP).on(TCLN_RELATIONSHIP.DESCENDANT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.where(TCLN_RELATIONSHIP.ANCESTOR_ID.in(folderIds))
			.fetch().stream()
			.collect(Collectors.groupingBy(r -> r.value1(), Collectors.mapping(r -> r.value2(), Collectors.toCollection(ArrayList::new))));
	}
}

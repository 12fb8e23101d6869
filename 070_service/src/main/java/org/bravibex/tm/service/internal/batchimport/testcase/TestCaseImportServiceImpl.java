package org.bravibex.tm.service.internal.batchimport.testcase;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import jakarta.persistence.EntityManager;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.internal.batchimport.Batch;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.TestCaseFolderImportData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.TestCaseImportData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.TestCaseReorderData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.TestCaseUpdateData;

/**
 * Creates imported test cases at the root of a project's test case library. Folders, updates and
 * reordering are not built yet: the batch importer reaches only {@link #addTestCasesToLibrary}.
 */
@Service
public class TestCaseImportServiceImpl implements TestCaseImportService {

	private static final String NOT_BUILT = "not built yet: the batch import creates test cases at the library root only";

	private final EntityManager entityManager;
	private final DSLContext dsl;

	public TestCaseImportServiceImpl(EntityManager entityManager, DSLContext dsl) {
		this.entityManager = entityManager;
		this.dsl = dsl;
	}

	@Override
	public void addTestCasesToLibrary(Long targetId, Batch<TestCaseImportData> batch, Project project) {
		// fetchSingle throws when no project row has this id.
		var lists = dsl.select(PROJECT.TC_NATURES_LIST, PROJECT.TC_TYPES_LIST).from(PROJECT)
			.where(PROJECT.PROJECT_ID.eq(project.getId())).fetchSingle();
		// Looked up once per batch, so every test case in the batch gets the same nature and type.
		Long nature = defaultItem(lists.value1());
		Long type = defaultItem(lists.value2());
		// New contents are placed after the existing ones. With 3 rows already in the library, the
		// batch gets orders 3, 4 and 5.
		int order = dsl.fetchCount(TEST_CASE_LIBRARY_CONTENT, TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID.eq(targetId));
		for (TestCaseImportData data : batch.getEntities()) {
			TestCase testCase = data.testCase();
			testCase.setProject(project);
			testCase.setCreatedBy(currentUser());
			testCase.setCreatedOn(new Date());
			testCase.setNatureId(nature);
			testCase.setTypeId(type);
			testCase.setUuid(UUID.randomUUID().toString());
			// Each test case gets its own attachment list row. That row is inserted before
			// persist, so the id is already set when the test case is saved.
			testCase.setAttachmentListId(dsl.insertInto(ATTACHMENT_LIST).defaultValues()
				.returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1());
			entityManager.persist(testCase);
			// The flush makes the generated id available and writes the test case row before jOOQ,
			// which works outside the persistence context, inserts the library link.
			entityManager.flush();
			dsl.insertInto(TEST_CASE_LIBRARY_CONTENT)
				.set(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID, targetId)
				.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID, testCase.getId())
				.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER, order++)
				.execute();
		}
	}

	/** The list's default item, else its first one. */
	private Long defaultItem(Long listId) {
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM)
			.where(INFO_LIST_ITEM.LIST_ID.eq(listId))
			.orderBy(DSL.when(INFO_LIST_ITEM.IS_DEFAULT.isTrue(), 0).otherwise(1), INFO_LIST_ITEM.ITEM_INDEX)
			.limit(1).fetchOne(INFO_LIST_ITEM.ITEM_ID);
	}

	private static String currentUser() {
		// When no user name is available, the creator is recorded as "import".
		return Objects.requireNonNullElse(UserContextHolder.getUsername(), "import");
	}

	@Override
	public void addTestCasesToFolders(List<Long> testCaseLibraryId, Project project, List<Batch<TestCaseImportData>> batches) {
		throw new UnsupportedOperationException(NOT_BUILT);
	}

	@Override
	public void addFoldersToLibrary(Long libraryId, Batch<TestCaseFolderImportData> batch) {
		throw new UnsupportedOperationException(NOT_BUILT);
	}

	@Override
	public void addFoldersToFolders(List<Long> testCaseLibraryId, List<Batch<TestCaseFolderImportData>> batches) {
		throw new UnsupportedOperationException(NOT_BUILT);
	}

	@Override
	public void updateTestCases(Project project, List<TestCaseUpdateData> updates) {
		throw new UnsupportedOperationException(NOT_BUILT);
	}

	@Override
	public void reorderTestCasesInLibrary(Long libraryId, List<TestCaseReorderData> datum) {
		throw new UnsupportedOperationException(NOT_BUILT);
	}

	@Override
	public void reorderTestCasesInFolders(List<Long> libraryIds, List<Long> nodeIds, Map<Long, List<TestCaseReorderData>> datumByLibraryId) {
		throw new UnsupportedOperationException(NOT_BUILT);
	}
}

package org.bravibex.tm.service.report;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.List;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.service.internal.dto.report.requirement.FilterType;
import org.bravibex.tm.service.internal.dto.report.requirement.Folder;
import org.bravibex.tm.service.internal.repository.report.requirement.RequirementReportScopeDao;

/**
 * A requirement report's scope picked by a selected folder: the versions under it (all, or only the current ones),
 * their project and their folder.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class RequirementReportScopeDaoTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// Unlike the other tests, this database also treats identifiers case-insensitively.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm") + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE");
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	RequirementReportScopeDao scopeDao;

	@Test
	void selectsVersionsUnderAFolder() {
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
		// A folder is a library node, a resource holding its name ("Specs"), a simple resource and
		// a folder row.
		long folderId = node(projectId);
		long folderResId = resource("Specs");
		dsl.insertInto(SIMPLE_RESOURCE).set(SIMPLE_RESOURCE.RES_ID, folderResId).execute();
		dsl.insertInto(REQUIREMENT_FOLDER).set(REQUIREMENT_FOLDER.RLN_ID, folderId).set(REQUIREMENT_FOLDER.RES_ID, folderResId).execute();
		long requirementId = node(projectId);
		dsl.insertInto(REQUIREMENT).set(REQUIREMENT.RLN_ID, requirementId).execute();
		// A version's id is its resource id, so these are the ids the DAO returns.
		long first = version(requirementId, 1);
		long current = version(requirementId, 2);
		// Version 2 becomes current; the current-only query must return it alone.
		dsl.update(REQUIREMENT).set(REQUIREMENT.CURRENT_VERSION_ID, current).where(REQUIREMENT.RLN_ID.eq(requirementId)).execute();
		// This depth-1 closure row is what puts the requirement under the folder. The folder has
		// no row above it, so its ancestor is null.
		dsl.insertInto(RLN_RELATIONSHIP_CLOSURE).set(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, folderId)
			.set(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, requirementId).set(RLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 1).execute();
		List<Long> folder = List.of(folderId);
		List<Long> projects = List.of(projectId);

		// With false, every version under the folder is returned; with true, only the current one.
		assertThat(scopeDao.findVersionIdsByFilter(FilterType.BY_SELECTION, folder, projects, false)).containsExactlyInAnyOrder(first, current);
		assertThat(scopeDao.findVersionIdsByFilter(FilterType.BY_SELECTION, folder, projects, true)).containsExactly(current);
		// A project id that matches nothing empties the result, even though the folder is
		// selected.
		assertThat(scopeDao.findVersionIdsByFilter(FilterType.BY_SELECTION, folder, List.of(-1L), false)).isEmpty();
		assertThat(scopeDao.findProjectsByFilter(FilterType.BY_SELECTION, folder, projects, null)).singleElement()
			.satisfies(project -> assertThat(project.getProjectName()).isEqualTo("Shop"));
		List<Folder> folders = scopeDao.getFoldersDataForVersionIds(List.of(current));
		assertThat(folders).singleElement().satisfies(f -> {
			assertThat(f.getFolderId()).isEqualTo(folderId);
			assertThat(f.getName()).isEqualTo("Specs");
			assertThat(f.getAncestorId()).isNull();
		});
	}

	private long node(long projectId) {
		return dsl.insertInto(REQUIREMENT_LIBRARY_NODE).set(REQUIREMENT_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(REQUIREMENT_LIBRARY_NODE.CREATED_BY, "admin").set(REQUIREMENT_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(REQUIREMENT_LIBRARY_NODE.RLN_ID).fetchOne().value1();
	}

	/**
	 * Each version gets its own resource, named "Login v1", "Login v2"…
	 */
	private long version(long requirementId, int number) {
		long resId = resource("Login v" + number);
		dsl.insertInto(REQUIREMENT_VERSION).set(REQUIREMENT_VERSION.RES_ID, resId).set(REQUIREMENT_VERSION.REQUIREMENT_ID, requirementId)
			.set(REQUIREMENT_VERSION.VERSION_NUMBER, number).execute();
		return resId;
	}

	private long resource(String name) {
		return dsl.insertInto(RESOURCE).set(RESOURCE.NAME, name).set(RESOURCE.CREATED_BY, "admin").set(RESOURCE.CREATED_ON, now())
			.set(RESOURCE.ATTACHMENT_LIST_ID, attachmentList()).returningResult(RESOURCE.RES_ID).fetchOne().value1();
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}
}

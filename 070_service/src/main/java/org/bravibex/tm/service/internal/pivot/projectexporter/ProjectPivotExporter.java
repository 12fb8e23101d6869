package org.bravibex.tm.service.internal.pivot.projectexporter;

import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.HOST_PROJECT_ID;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.jooq.DSLContext;
import org.jooq.Record2;
import org.jooq.Table;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.pivotdefinition.FolderPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter.AttachmentPivotType;
import org.bravibex.tm.service.pivot.PivotFileManager;
import org.bravibex.tm.service.pivot.converters.FolderPivotConverterService;
import org.bravibex.tm.service.pivot.projectexporter.ExecutionPivotDao;
import org.bravibex.tm.service.pivot.projectexporter.dao.TestCasePivotDao;

import tools.jackson.core.json.JsonFactory;

/**
 * Writes a project's test case tree (folders, test cases with their steps, parameters, datasets,
 * custom field values and attachments) to a pivot archive. The test cases that the project uses from
 * other projects go under generated folders, one per such project.
 */
@Service
@Transactional(readOnly = true)
public class ProjectPivotExporter {

	private final DSLContext dsl;
	private final PivotFileManager pivotFileManager;
	private final FolderPivotConverterService folderPivotConverterService;
	private final TestCasePivotDao testCasePivotDao;
	private final ExecutionPivotDao executionPivotDao;

	public ProjectPivotExporter(DSLContext dsl, PivotFileManager pivotFileManager,
								FolderPivotConverterService folderPivotConverterService, TestCasePivotDao testCasePivotDao,
								ExecutionPivotDao executionPivotDao) {
		this.dsl = dsl;
		this.pivotFileManager = pivotFileManager;
		this.folderPivotConverterService = folderPivotConverterService;
		this.testCasePivotDao = testCasePivotDao;
		this.executionPivotDao = executionPivotDao;
	}

	/**
	 * Writes the archive entries in a fixed order: folders, test cases, test case attachments,
	 * step attachments, then executions. Each writer appends to the same zip stream.
	 */
	public void exportProject(long projectId, OutputStream output) throws IOException {
		ZipArchiveOutputStream zip = new ZipArchiveOutputStream(output);
		JsonFactory jsonFactory = new JsonFactory();
		// The folder list is built in memory before it is written. Test cases and executions are
		// instead streamed one pivot at a time through the generator callback.
		write(jsonFactory, zip, JsonImportFile.TEST_CASE_FOLDERS, testCaseFolders(projectId));
		List<Long> projectIds = List.of(projectId);
		// The custom fields of both the test case and test step kinds are fetched once here, then
		// reused for every test case the DAO hands back.
		pivotFileManager.writePivotObjectToZip(jsonFactory,
			generator -> testCasePivotDao.getTestCaseByProjectId(projectIds, customFields(projectId, BindableEntity.TEST_CASE, BindableEntity.TEST_STEP),
				pivot -> pivotFileManager.writePivotObject(pivot, generator, JsonImportFile.TEST_CASES)),
			JsonImportFile.TEST_CASES, zip);
		testCasePivotDao.writeTestCaseAttachment(projectIds,
			(name, content) -> pivotFileManager.addAttachmentToZip(zip, content, name, AttachmentPivotType.TEST_CASE));
		testCasePivotDao.writeTestStepAttachment(projectIds,
			(name, content) -> pivotFileManager.addAttachmentToZip(zip, content, name, AttachmentPivotType.ACTION_STEP));
		writeExecutions(jsonFactory, zip, projectId);
		// finish() writes the zip central directory without closing the caller's stream; an
		// archive left unfinished cannot be read back. The caller owns and closes the output.
		zip.finish();
	}

	private void write(JsonFactory jsonFactory, ZipArchiveOutputStream zip, JsonImportFile file,
					   List<? extends AbstractPivotObject> pivots) throws IOException {
		pivotFileManager.writePivotObjectToZip(jsonFactory,
			generator -> pivots.forEach(pivot -> pivotFileManager.writePivotObject(pivot, generator, file)), file, zip);
	}

	/**
	 * The project's folders in node id order, each with its ancestor id. The left join keeps root
	 * folders, which have no relationship row, with a null ancestor.
	 */
	private List<FolderPivot> testCaseFolders(long projectId) {
		List<FolderPivot> folders = new ArrayList<>(dsl.select(TEST_CASE_LIBRARY_NODE.fields()).select(TCLN_RELATIONSHIP.ANCESTOR_ID)
			.from(TEST_CASE_LIBRARY_NODE)
			.join(TEST_CASE_FOLDER).on(TEST_CASE_FOLDER.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.leftJoin(TCLN_RELATIONSHIP).on(TCLN_RELATIONSHIP.DESCENDANT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(projectId))
			.orderBy(TEST_CASE_LIBRARY_NODE.TCLN_ID)
			.fetch(node -> folderPivotConverterService.folderRecordToFolderPivot(node, EntityType.TEST_CASE_FOLDER)));
		// the test cases used from other projects go under a pseudo folder per project, in a generated root folder
		Table<Record2<Long, Long>> exported = testCasePivotDao.getAllExportedTestCaseTable(List.of(projectId));
		// One row per other project whose test cases the project uses. A test case that belongs to
		// the host project itself is filtered out, so it creates no generated folder.
		List<FolderPivot> generatedFolders = dsl.selectDistinct(PROJECT.PROJECT_ID, PROJECT.NAME, exported.field(HOST_PROJECT_ID))
			.from(exported)
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(exported.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)))
			.join(PROJECT).on(PROJECT.PROJECT_ID.eq(TEST_CASE_LIBRARY_NODE.PROJECT_ID))
			.where(PROJECT.PROJECT_ID.ne(exported.field(HOST_PROJECT_ID)))
			.orderBy(PROJECT.PROJECT_ID)
			.fetch(other -> folderPivotConverterService.generatedFolderRecordToFolderPivot(other, EntityType.TEST_CASE_FOLDER));
		// The generated root folder is only added when at least one other project exists, and it
		// goes before its per-project folders.
		if (!generatedFolders.isEmpty()) {
			folders.add(folderPivotConverterService.generateMainFolderNonProjectEntity(EntityType.TEST_CASE_FOLDER, projectId));
			folders.addAll(generatedFolders);
		}
		return folders;
	}

	/** The custom fields bound to the project's entities of these kinds. */
	private Map<BindableEntity, List<ExportCufDto>> customFields(long projectId, BindableEntity... entities) {
		// Within each kind, the lists follow the binding position. A kind with no bound field gets
		// no key in the map, so readers must use getOrDefault.
		return dsl.select(CUSTOM_FIELD.CF_ID, CUSTOM_FIELD.LABEL, CUSTOM_FIELD_BINDING.BOUND_ENTITY)
			.from(CUSTOM_FIELD_BINDING)
			.join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
			.where(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID.eq(projectId))
			.and(CUSTOM_FIELD_BINDING.BOUND_ENTITY.in(Arrays.stream(entities).map(BindableEntity::name).toList()))
			.orderBy(CUSTOM_FIELD_BINDING.POSITION)
			.fetch(cuf -> new ExportCufDto(cuf.value1(), cuf.value2(), BindableEntity.valueOf(cuf.value3())))
			.stream().collect(Collectors.groupingBy(ExportCufDto::entity));
	}

	/** The project's manual executions (with their steps, issues and sessions), and their attachments. */
	private void writeExecutions(JsonFactory jsonFactory, ZipArchiveOutputStream zip, long projectId) throws IOException {
		List<Long> projectIds = List.of(projectId);
		// A project without executions gets no executions entry and no execution attachments; the
		// custom field query is skipped too.
		if (!executionPivotDao.hasExecutionByProjectId(projectIds)) {
			return;
		}
		Map<BindableEntity, List<ExportCufDto>> cufs = customFields(projectId, BindableEntity.EXECUTION, BindableEntity.EXECUTION_STEP);
		pivotFileManager.writePivotObjectToZip(jsonFactory,
			generator -> executionPivotDao.getExecutionByProjectId(projectIds, cufs,
				pivot -> pivotFileManager.writePivotObject(pivot, generator, JsonImportFile.EXECUTIONS)),
			JsonImportFile.EXECUTIONS, zip);
		// Attachments are added after the executions JSON entry, one archive entry each, grouped
		// by attachment kind.
		executionPivotDao.writeExecutionAttachments(projectIds,
			(name, content) -> pivotFileManager.addAttachmentToZip(zip, content, name, AttachmentPivotType.EXECUTION));
		executionPivotDao.writeExecutionStepAttachments(projectIds,
			(name, content) -> pivotFileManager.addAttachmentToZip(zip, content, name, AttachmentPivotType.EXECUTION_STEP));
		executionPivotDao.writeSessionNoteAttachments(projectIds,
			(name, content) -> pivotFileManager.addAttachmentToZip(zip, content, name, AttachmentPivotType.SESSION_NOTE));
	}
}

package org.bravibex.tm.service.internal.pivot.projectexporter;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;

import java.io.IOException;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.jooq.DSLContext;
import org.jooq.Record;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.domain.testcase.TestCaseStatus;
import org.bravibex.tm.jooq.domain.tables.InfoListItem;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotEntity;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.pivotdefinition.FolderPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.TestCasePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.ActionStepPivot;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter.AttachmentPivotType;
import org.bravibex.tm.service.pivot.PivotFileManager;
import org.bravibex.tm.service.pivot.projectexporter.ExecutionPivotDao;

import tools.jackson.core.json.JsonFactory;

/**
 * Writes a project's test case tree (folders, test cases and their action steps) to a pivot
 * archive.
 */
@Service
@Transactional(readOnly = true)
public class ProjectPivotExporter {

	private static final InfoListItem NATURE = INFO_LIST_ITEM.as("NATURE");
	private static final InfoListItem TYPE = INFO_LIST_ITEM.as("TYPE");

	private final DSLContext dsl;
	private final PivotFileManager pivotFileManager;
	private final ExecutionPivotDao executionPivotDao;

	public ProjectPivotExporter(DSLContext dsl, PivotFileManager pivotFileManager, ExecutionPivotDao executionPivotDao) {
		this.dsl = dsl;
		this.pivotFileManager = pivotFileManager;
		this.executionPivotDao = executionPivotDao;
	}

	public void exportProject(long projectId, OutputStream output) throws IOException {
		ZipArchiveOutputStream zip = new ZipArchiveOutputStream(output);
		JsonFactory jsonFactory = new JsonFactory();
		write(jsonFactory, zip, JsonImportFile.TEST_CASE_FOLDERS, testCaseFolders(projectId));
		write(jsonFactory, zip, JsonImportFile.TEST_CASES, testCases(projectId));
		writeExecutions(jsonFactory, zip, projectId);
		zip.finish();
	}

	private void write(JsonFactory jsonFactory, ZipArchiveOutputStream zip, JsonImportFile file,
					   List<? extends AbstractPivotObject> pivots) throws IOException {
		pivotFileManager.writePivotObjectToZip(jsonFactory,
			generator -> pivots.forEach(pivot -> pivotFileManager.writePivotObject(pivot, generator, file)), file, zip);
	}

	private List<FolderPivot> testCaseFolders(long projectId) {
		return dsl.select(TEST_CASE_LIBRARY_NODE.fields()).select(TCLN_RELATIONSHIP.ANCESTOR_ID)
			.from(TEST_CASE_LIBRARY_NODE)
			.join(TEST_CASE_FOLDER).on(TEST_CASE_FOLDER.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.leftJoin(TCLN_RELATIONSHIP).on(TCLN_RELATIONSHIP.DESCENDANT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(projectId))
			.orderBy(TEST_CASE_LIBRARY_NODE.TCLN_ID)
			.fetch(node -> {
				FolderPivot pivot = new FolderPivot();
				pivot.setKind(EntityType.TEST_CASE_FOLDER);
				fillNode(pivot, node);
				return pivot;
			});
	}

	private List<TestCasePivot> testCases(long projectId) {
		return dsl.select(TEST_CASE_LIBRARY_NODE.fields()).select(TEST_CASE.fields())
			.select(TCLN_RELATIONSHIP.ANCESTOR_ID, NATURE.CODE, TYPE.CODE)
			.from(TEST_CASE_LIBRARY_NODE)
			.join(TEST_CASE).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.leftJoin(TCLN_RELATIONSHIP).on(TCLN_RELATIONSHIP.DESCENDANT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.leftJoin(NATURE).on(NATURE.ITEM_ID.eq(TEST_CASE.TC_NATURE))
			.leftJoin(TYPE).on(TYPE.ITEM_ID.eq(TEST_CASE.TC_TYPE))
			.where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(projectId))
			.orderBy(TEST_CASE_LIBRARY_NODE.TCLN_ID)
			.fetch(record -> {
				TestCasePivot pivot = new TestCasePivot();
				fillNode(pivot, record);
				pivot.setTestCaseKind(TestCaseKind.STANDARD);
				pivot.setReference(record.get(TEST_CASE.REFERENCE));
				pivot.setImportance(TestCaseImportance.valueOf(record.get(TEST_CASE.IMPORTANCE)));
				pivot.setStatus(TestCaseStatus.valueOf(record.get(TEST_CASE.TC_STATUS)));
				pivot.setPrerequisite(record.get(TEST_CASE.PREREQUISITE));
				pivot.setNatureCode(record.get(NATURE.CODE));
				pivot.setTypeCode(record.get(TYPE.CODE));
				appendActionSteps(pivot, record.get(TEST_CASE_LIBRARY_NODE.TCLN_ID));
				return pivot;
			});
	}

	private void appendActionSteps(TestCasePivot testCasePivot, Long testCaseId) {
		dsl.select(ACTION_TEST_STEP.TEST_STEP_ID, ACTION_TEST_STEP.ACTION, ACTION_TEST_STEP.EXPECTED_RESULT)
			.from(TEST_CASE_STEPS)
			.join(ACTION_TEST_STEP).on(ACTION_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
			.where(TEST_CASE_STEPS.TEST_CASE_ID.eq(testCaseId))
			.orderBy(TEST_CASE_STEPS.STEP_ORDER)
			.forEach(step -> {
				ActionStepPivot stepPivot = new ActionStepPivot();
				stepPivot.setPivotId(testCasePivot.getPivotId(), step.get(ACTION_TEST_STEP.TEST_STEP_ID).intValue());
				stepPivot.setAction(step.get(ACTION_TEST_STEP.ACTION));
				stepPivot.setExpectedResult(step.get(ACTION_TEST_STEP.EXPECTED_RESULT));
				testCasePivot.addActionSteps(stepPivot);
			});
	}

	/** Name, description, audit and place in the tree: under a folder, or at the project's root. */
	private static void fillNode(AbstractPivotEntity pivot, Record node) {
		pivot.setPivotId(node.get(TEST_CASE_LIBRARY_NODE.TCLN_ID));
		pivot.setName(node.get(TEST_CASE_LIBRARY_NODE.NAME));
		pivot.setDescription(node.get(TEST_CASE_LIBRARY_NODE.DESCRIPTION));
		pivot.setCreatedBy(node.get(TEST_CASE_LIBRARY_NODE.CREATED_BY));
		pivot.setCreatedOn(node.get(TEST_CASE_LIBRARY_NODE.CREATED_ON));
		pivot.setLastModifiedBy(node.get(TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_BY));
		pivot.setLastModifiedOn(node.get(TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_ON));
		Long parentId = node.get(TCLN_RELATIONSHIP.ANCESTOR_ID);
		if (Objects.isNull(parentId)) {
			pivot.setParentType(EntityType.PROJECT);
			pivot.setParentId(node.get(TEST_CASE_LIBRARY_NODE.PROJECT_ID), "P");
		} else {
			pivot.setParentType(EntityType.TEST_CASE_FOLDER);
			pivot.setParentId(parentId, new FolderPivot().getBasePivotId());
		}
	}

	/** The project's manual executions (with their steps, issues and sessions), and their attachments. */
	private void writeExecutions(JsonFactory jsonFactory, ZipArchiveOutputStream zip, long projectId) throws IOException {
		List<Long> projectIds = List.of(projectId);
		if (!executionPivotDao.hasExecutionByProjectId(projectIds)) {
			return;
		}
		Map<BindableEntity, List<ExportCufDto>> cufs = executionCustomFields(projectId);
		pivotFileManager.writePivotObjectToZip(jsonFactory,
			generator -> executionPivotDao.getExecutionByProjectId(projectIds, cufs,
				pivot -> pivotFileManager.writePivotObject(pivot, generator, JsonImportFile.EXECUTIONS)),
			JsonImportFile.EXECUTIONS, zip);
		executionPivotDao.writeExecutionAttachments(projectIds, attachmentWriter(zip, AttachmentPivotType.EXECUTION));
		executionPivotDao.writeExecutionStepAttachments(projectIds, attachmentWriter(zip, AttachmentPivotType.EXECUTION_STEP));
		executionPivotDao.writeSessionNoteAttachments(projectIds, attachmentWriter(zip, AttachmentPivotType.SESSION_NOTE));
	}

	private BiConsumer<String, byte[]> attachmentWriter(ZipArchiveOutputStream zip, AttachmentPivotType holderType) {
		return (name, content) -> pivotFileManager.addAttachmentToZip(zip, content, name, holderType);
	}

	/** The custom fields bound to the project's executions and execution steps, in their binding order. */
	private Map<BindableEntity, List<ExportCufDto>> executionCustomFields(long projectId) {
		return dsl.select(CUSTOM_FIELD.CF_ID, CUSTOM_FIELD.LABEL, CUSTOM_FIELD_BINDING.BOUND_ENTITY)
			.from(CUSTOM_FIELD_BINDING)
			.join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
			.where(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID.eq(projectId))
			.and(CUSTOM_FIELD_BINDING.BOUND_ENTITY.in(BindableEntity.EXECUTION.name(), BindableEntity.EXECUTION_STEP.name()))
			.orderBy(CUSTOM_FIELD_BINDING.POSITION, CUSTOM_FIELD_BINDING.CFB_ID)
			.fetch(row -> new ExportCufDto(row.value1(), row.value2(), BindableEntity.valueOf(row.value3())))
			.stream()
			.collect(Collectors.groupingBy(ExportCufDto::entity, () -> new EnumMap<>(BindableEntity.class), Collectors.toList()));
	}
}

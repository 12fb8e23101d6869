package org.bravibex.tm.service.internal.pivot.projectimporter;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.tables.BugtrackerBinding.BUGTRACKER_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;
import static org.bravibex.tm.jooq.domain.Tables.TEST_STEP;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipFile;

import org.jooq.DSLContext;
import org.jooq.TableField;
import org.jooq.Record3;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.infolist.InfoListProjectBindingType;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotEntity;
import org.bravibex.tm.service.internal.dto.pivotdefinition.FolderPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.ProjectPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.TestCasePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.ActionStepPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.ImportWarningEntry;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotProjectResolver;
import org.bravibex.tm.service.internal.dto.projectimporter.ProjectIdsReferences;
import org.bravibex.tm.service.pivot.PivotFileManager;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.InfoListPivotImporterService;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.ProjectPivotImporterService;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.ServerImporterService;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * Reads a pivot archive into an existing project: its test case folders and test cases (with their
 * action steps) are created in the project's test case library, in the tree the archive describes.
 * The archive's info lists are created (or linked to the instance's same lists) first, and the project takes
 * those its archive project used, in the roles whose items it does not use yet. Natures and types are matched
 * by code in the project's lists, else the list's default item. The archive's bug tracker, when the instance
 * has it, becomes the project's if it has none; what cannot be taken is returned as warnings.
 */
@Service
@Transactional
public class ProjectPivotImporter {

	private final DSLContext dsl;
	private final PivotFileManager pivotFileManager;
	private final JsonMapper mapper = JsonMapper.builder().build();
	private final InfoListPivotImporterService infoListPivotImporterService;
	private final ProjectPivotImporterService projectPivotImporterService;
	private final ServerImporterService serverImporterService;

	public ProjectPivotImporter(DSLContext dsl, PivotFileManager pivotFileManager,
								InfoListPivotImporterService infoListPivotImporterService,
								ProjectPivotImporterService projectPivotImporterService,
								ServerImporterService serverImporterService) {
		this.dsl = dsl;
		this.pivotFileManager = pivotFileManager;
		this.infoListPivotImporterService = infoListPivotImporterService;
		this.projectPivotImporterService = projectPivotImporterService;
		this.serverImporterService = serverImporterService;
	}

	/**
	 * Every archive entry that names a known JSON file is read into memory; other entries are
	 * skipped, and a later entry with the same name replaces an earlier one. Info lists and
	 * servers are imported before the bindings that look them up.
	 */
	public List<ImportWarningEntry> importProject(long projectId, MultipartFile archive) {
		Map<JsonImportFile, byte[]> files = new EnumMap<>(JsonImportFile.class);
		pivotFileManager.readPivotFile(archive, (zis, entry) -> {
			JsonImportFile file = JsonImportFile.fromFileName(entry.getName());
			if (file != null) {
				files.put(file, zis.readAllBytes());
			}
		});
		PivotImportMetadata metadata = new PivotImportMetadata();
		metadata.setProjectResolver(new PivotProjectResolver(new ProjectIdsReferences(projectId)));
		importInfoListsAndServers(archive, metadata);
		bindBugtracker(projectId, metadata);
		bindInfoLists(projectId, parse(files, JsonImportFile.PROJECT, ProjectPivot.class), metadata);
		// Read after bindInfoLists, so the nature and type list ids are the ones just bound.
		// fetchSingle throws if the project does not exist.
		Record3<Long, Long, Long> project = dsl.select(PROJECT.TCL_ID, PROJECT.TC_NATURES_LIST, PROJECT.TC_TYPES_LIST)
			.from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId)).fetchSingle();
		// Maps the pivot id of every inserted folder and test case to its new node id; insertNode
		// fills it.
		Map<String, Long> newIds = new HashMap<>();

		List<FolderPivot> folders = new ArrayList<>(parse(files, JsonImportFile.TEST_CASE_FOLDERS, FolderPivot.class));
		// a folder comes after its parent: place those whose parent is in place, until none is left
		while (!folders.isEmpty()) {
			// Computed before any insert in this pass, so a child whose parent is placed in the
			// same pass waits for the next one. For example, with B inside A listed before A, the
			// first pass places A and the second places B. Each pass places at least one folder or
			// throws, so a cycle or a missing parent ends in IllegalArgumentException listing the
			// remaining pivot ids.
			List<FolderPivot> placeable = folders.stream()
				.filter(folder -> folder.getParentType() == EntityType.PROJECT || newIds.containsKey(folder.getParentId()))
				.toList();
			if (placeable.isEmpty()) {
				throw new IllegalArgumentException("Folders with no parent in the archive: "
					+ folders.stream().map(FolderPivot::getPivotId).toList());
			}
			for (FolderPivot folder : placeable) {
				long folderId = insertNode(folder, projectId, project.value1(), newIds);
				// The folder row shares the node id.
				dsl.insertInto(TEST_CASE_FOLDER).set(TEST_CASE_FOLDER.TCLN_ID, folderId).execute();
			}
			folders.removeAll(placeable);
		}

		// Test cases come after all folders, so their parents are already in newIds. A test case
		// whose parent was never inserted lands at the library root.
		for (TestCasePivot testCase : parse(files, JsonImportFile.TEST_CASES, TestCasePivot.class)) {
			long testCaseId = insertNode(testCase, projectId, project.value1(), newIds);
			dsl.insertInto(TEST_CASE)
				.set(TEST_CASE.TCLN_ID, testCaseId)
				.set(TEST_CASE.REFERENCE, testCase.getReference() == null ? "" : testCase.getReference())
				.set(TEST_CASE.PREREQUISITE, testCase.getPrerequisite() == null ? "" : testCase.getPrerequisite())
				.set(TEST_CASE.IMPORTANCE, testCase.getImportance() == null ? "LOW" : testCase.getImportance().name())
				.set(TEST_CASE.TC_STATUS, testCase.getStatus() == null ? "WORK_IN_PROGRESS" : testCase.getStatus().name())
				.set(TEST_CASE.TC_NATURE, infoListItem(project.value2(), metadata.getInfoListItemCode(project.value2(), testCase.getNatureCode())))
				.set(TEST_CASE.TC_TYPE, infoListItem(project.value3(), metadata.getInfoListItemCode(project.value3(), testCase.getTypeCode())))
				.set(TEST_CASE.UUID, UUID.randomUUID().toString())
				.execute();
			// Step order starts at 0 and follows the archive's step order.
			int order = 0;
			for (ActionStepPivot step : testCase.getActionSteps()) {
				// The TEST_STEP row provides the id that the action step and the test case link
				// share.
				long stepId = dsl.insertInto(TEST_STEP).defaultValues().returningResult(TEST_STEP.TEST_STEP_ID).fetchSingle().value1();
				dsl.insertInto(ACTION_TEST_STEP)
					.set(ACTION_TEST_STEP.TEST_STEP_ID, stepId)
					.set(ACTION_TEST_STEP.ACTION, step.getAction() == null ? "" : step.getAction())
					.set(ACTION_TEST_STEP.EXPECTED_RESULT, step.getExpectedResult() == null ? "" : step.getExpectedResult())
					.set(ACTION_TEST_STEP.ATTACHMENT_LIST_ID, newAttachmentList())
					.execute();
				dsl.insertInto(TEST_CASE_STEPS)
					.set(TEST_CASE_STEPS.TEST_CASE_ID, testCaseId)
					.set(TEST_CASE_STEPS.STEP_ID, stepId)
					.set(TEST_CASE_STEPS.STEP_ORDER, order++)
					.execute();
			}
		}
		return metadata.getImportWarningEntries();
	}

	/** Through the info list and server imports, which read the archive as a zip file. */
	private void importInfoListsAndServers(MultipartFile archive, PivotImportMetadata metadata) {
		// ZipFile needs a file on disk, so the upload is copied to a temporary file. The copy is
		// deleted in the finally block, even when the import fails.
		Path copy = null;
		try {
			copy = Files.createTempFile("pivot-import", ".zip");
			Files.copy(archive.getInputStream(), copy, StandardCopyOption.REPLACE_EXISTING);
			try (ZipFile zipFile = new ZipFile(copy.toFile())) {
				infoListPivotImporterService.importInfoListsFromZipArchive(zipFile, metadata, null);
				serverImporterService.importServersFromZipArchive(zipFile, null, metadata);
			}
		} catch (IOException e) {
			// Wrapped as a runtime exception, which makes Spring roll back the transaction.
			throw new UncheckedIOException(e);
		} finally {
			deleteQuietly(copy);
		}
	}

	/** A project with no bug tracker takes the archive's, found in the instance. */
	private void bindBugtracker(long projectId, PivotImportMetadata metadata) {
		// Does nothing when none of the archive's bug trackers exists in the instance, or when the
		// project already has one. Only one bug tracker is ever bound.
		if (metadata.getBugtrackerIdByPivotId().isEmpty() || dsl.fetchExists(BUGTRACKER_BINDING, BUGTRACKER_BINDING.PROJECT_ID.eq(projectId))) {
			return;
		}
		dsl.insertInto(BUGTRACKER_BINDING)
			.set(BUGTRACKER_BINDING.PROJECT_ID, projectId)
			.set(BUGTRACKER_BINDING.BUGTRACKER_ID, metadata.getBugtrackerIdByPivotId().values().iterator().next())
			.execute();
	}

	/** The project takes the archive project's lists that the import made or linked, in the roles it may change. */
	private void bindInfoLists(long projectId, List<ProjectPivot> projects, PivotImportMetadata metadata) {
		if (projects.isEmpty()) {
			return;
		}
		// Only the roles that the project's non-empty workspaces allow are rebound.
		Set<InfoListProjectBindingType> rebindable = projectPivotImporterService.rebindableInfoListTypes(
			projectPivotImporterService.nonEmptyWorkspaces(projectId));
		projects.getFirst().getBoundInfoLists().forEach((type, pivotId) -> {
			Long infoListId = metadata.getInfoListIdByPivotId().get(pivotId);
			if (infoListId != null && rebindable.contains(type)) {
				// A switch expression over the enum with no default: adding a binding type breaks
				// the compile until a column is given for it.
				TableField<?, Long> binding = switch (type) {
					case REQUIREMENT_CATEGORY -> PROJECT.REQ_CATEGORIES_LIST;
					case TEST_CASE_NATURE -> PROJECT.TC_NATURES_LIST;
					case TEST_CASE_TYPE -> PROJECT.TC_TYPES_LIST;
				};
				dsl.update(PROJECT).set(PROJECT.field(binding), infoListId).where(PROJECT.PROJECT_ID.eq(projectId)).execute();
			}
		});
	}

	private static void deleteQuietly(Path path) {
		if (path != null) {
			try {
				Files.deleteIfExists(path);
			} catch (IOException e) {
				// a temporary file left behind
			}
		}
	}

	private <P> List<P> parse(Map<JsonImportFile, byte[]> files, JsonImportFile file, Class<P> type) {
		byte[] content = files.get(file);
		// A file missing from the archive gives an empty list.
		if (content == null) {
			return List.of();
		}
		List<P> pivots = new ArrayList<>();
		// path() yields a missing node when the field is absent, so the loop then reads nothing.
		for (JsonNode node : mapper.readTree(content).path(file.getJsonFieldKind())) {
			pivots.add(mapper.treeToValue(node, type));
		}
		return pivots;
	}

	/** The library node, placed at the library's root or at the end of its parent folder. */
	private long insertNode(AbstractPivotEntity pivot, long projectId, long libraryId, Map<String, Long> newIds) {
		// Each node gets a new, empty attachment list. A missing creation date becomes the current
		// time.
		long nodeId = dsl.insertInto(TEST_CASE_LIBRARY_NODE)
			.set(TEST_CASE_LIBRARY_NODE.NAME, pivot.getName())
			.set(TEST_CASE_LIBRARY_NODE.DESCRIPTION, pivot.getDescription())
			// the folders generated for other projects' test cases carry no creator: the importing user is theirs
			.set(TEST_CASE_LIBRARY_NODE.CREATED_BY, pivot.getCreatedBy() == null ? UserContextHolder.getUsername() : pivot.getCreatedBy())
			.set(TEST_CASE_LIBRARY_NODE.CREATED_ON, timestamp(pivot.getCreatedOn()))
			.set(TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_BY, pivot.getLastModifiedBy())
			.set(TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_ON, pivot.getLastModifiedOn() == null ? null : timestamp(pivot.getLastModifiedOn()))
			.set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, newAttachmentList())
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchSingle().value1();
		// Recorded here so that later folders and test cases can find this node as their parent.
		newIds.put(pivot.getPivotId(), nodeId);
		// The parent is the library when the parent type is PROJECT, and also when the parent id
		// is not in newIds.
		Long parentId = pivot.getParentType() == EntityType.PROJECT ? null : newIds.get(pivot.getParentId());
		if (parentId == null) {
			dsl.insertInto(TEST_CASE_LIBRARY_CONTENT)
				.set(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID, libraryId)
				.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID, nodeId)
				.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER, nextOrder(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID, libraryId))
				.execute();
		} else {
			dsl.insertInto(TCLN_RELATIONSHIP)
				.set(TCLN_RELATIONSHIP.ANCESTOR_ID, parentId)
				.set(TCLN_RELATIONSHIP.DESCENDANT_ID, nodeId)
				.set(TCLN_RELATIONSHIP.CONTENT_ORDER, nextOrder(TCLN_RELATIONSHIP.ANCESTOR_ID, parentId))
				.execute();
		}
		return nodeId;
	}

	private int nextOrder(TableField<?, Long> parentField, long parentId) {
		// The count of the parent's current children, so a new node is appended. For example, a
		// folder with 3 children gives order 3.
		return dsl.fetchCount(parentField.getTable(), parentField.eq(parentId));
	}

	private long newAttachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
	}

	private Long infoListItem(Long listId, String code) {
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM)
			.where(INFO_LIST_ITEM.LIST_ID.eq(listId))
			.orderBy(INFO_LIST_ITEM.CODE.eq(code == null ? "" : code).desc(), INFO_LIST_ITEM.IS_DEFAULT.desc(), INFO_LIST_ITEM.ITEM_INDEX)
			.limit(1)
			.fetchOne(INFO_LIST_ITEM.ITEM_ID);
	}

	private static Timestamp timestamp(Date date) {
		// A null date becomes the current time.
		return new Timestamp((date == null ? new Date() : date).getTime());
	}
}

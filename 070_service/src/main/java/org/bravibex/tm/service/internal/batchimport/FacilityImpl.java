package org.bravibex.tm.service.internal.batchimport;

import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE_OPTION;
import static org.bravibex.tm.jooq.domain.Tables.HIGH_LEVEL_REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_REQ_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP_CLOSURE;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.apache.commons.lang3.math.NumberUtils;
import org.jooq.DSLContext;
import org.jooq.Record1;
import org.jooq.Select;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.customfield.MultiSelectField;
import org.bravibex.tm.domain.customfield.NumericField;
import org.bravibex.tm.domain.customfield.RichTextField;
import org.bravibex.tm.domain.event.RequirementCreation;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.importer.LogEntry;
import org.bravibex.tm.service.internal.batchimport.instruction.RequirementVersionInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.HighLevelRequirementTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementVersionTarget;
import org.bravibex.tm.service.internal.repository.CustomFieldBindingDao;

/**
 * Creates and updates the requirements of a project as import instructions say, at their path in the project's
 * requirement library: the folders of the path are made where they are missing; a requirement version gets a value
 * for each custom field bound to the project's requirement versions (the instruction's, else the field's default),
 * its category named by code is looked up in the project's categories, and it is bound to the milestones of the
 * instruction's labels. A requirement synchronised from a remote item is found by its synchronisation and key.
 */
@Component
@Transactional
public class FacilityImpl {

	/**
	 * The enum constant's name, stored in CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE for every value
	 * written here.
	 */
	private static final String REQUIREMENT_VERSION = BindableEntity.REQUIREMENT_VERSION.name();

	@PersistenceContext
	private EntityManager entityManager;

	private final DSLContext dsl;

	private final CustomFieldBindingDao customFieldBindingDao;

	public FacilityImpl(DSLContext dsl, CustomFieldBindingDao customFieldBindingDao) {
		this.dsl = dsl;
		this.customFieldBindingDao = customFieldBindingDao;
	}

	/**
	 * Creates the requirement of the instruction's version, unless its folder holds a requirement of that name.
	 */
	public LogTrain createRequirementVersion(RequirementVersionInstruction instruction, Project project) {
		RequirementVersionTarget target = instruction.getTarget();
		List<String> names = target.getRequirement().getNames();
		// All names but the last are folders, and the last is the requirement's name. A one-name
		// path gives no folders, so a null folder id, which means the library root. The folders
		// are made before the existence check, and the failure return below does not remove them.
		Long folderId = ensureFolders(project, names.subList(0, names.size() - 1));
		// Only a node directly in that folder counts, and its current version must carry the name.
		if (findRequirement(project, folderId, names.getLast()) != null) {
			return failure(target, "message.import.log.error.requirement.alreadyExists");
		}
		RequirementVersion version = instruction.getRequirementVersion();
		// The category is the version's own, else the project's category of the referenced code,
		// else the project's default item.
		version.setCategory(category(project, version));
		if (version.getCategory() == null) {
			version.setCategory(project.getRequirementCategories().getDefaultItem());
		}
		Requirement requirement = version.getRequirement();
		requirement.setProject(project);
		entityManager.persist(requirement);
		// The flush gives the requirement its id and row before the SQL inserts below refer to
		// them.
		entityManager.flush();
		attach(project, folderId, requirement.getId());
		// A high-level target also gets a HIGH_LEVEL_REQUIREMENT row keyed by the requirement's
		// node id.
		if (target.getRequirement() instanceof HighLevelRequirementTarget) {
			dsl.insertInto(HIGH_LEVEL_REQUIREMENT).set(HIGH_LEVEL_REQUIREMENT.RLN_ID, requirement.getId()).execute();
		}
		bindMilestones(version.getId(), instruction.getMilestones());
		// Every bound field gets a value, and the field's default is used when the instruction
		// lacks its code. containsKey is used, so a code mapped to null writes null rather than
		// the default.
		for (CustomFieldBinding binding : customFieldBindingDao.findAllForProjectAndEntity(project.getId(), BindableEntity.REQUIREMENT_VERSION)) {
			String code = binding.getCustomField().getCode();
			writeCustomFieldValue(version.getId(), binding, instruction.getCustomFields().containsKey(code)
				? instruction.getCustomFields().get(code) : binding.getCustomField().getDefaultValue());
		}
		// The event is recorded under the current user, or "import" when there is none.
		entityManager.persist(new RequirementCreation(version, currentUser()));
		// postprocess reads this id back to load the version.
		target.setId(version.getId());
		return ok(target);
	}

	/**
	 * Gives the current version of the requirement at the instruction's path (whose folders may be requirements, a
	 * requirement below another) the values of the instruction's version (its category only where it has one) and
	 * custom field values.
	 */
	public LogTrain updateRequirementVersion(RequirementVersionInstruction instruction, Project project) {
		RequirementVersionTarget target = instruction.getTarget();
		// The requirement is found by remote key and synchronisation when the target has both,
		// else by path.
		Long requirementId = findRequirement(project, target.getRequirement());
		if (requirementId == null) {
			return failure(target, "message.import.log.error.requirement.notFound");
		}
		RequirementVersion values = instruction.getRequirementVersion();
		// Only the requirement's current version is changed.
		RequirementVersion version = entityManager.find(Requirement.class, requirementId).getResource();
		// Unlike the category, these five are copied even when the instruction's value is null.
		version.setName(values.getName());
		version.setDescription(values.getDescription());
		version.setReference(values.getReference());
		version.setCriticality(values.getCriticality());
		version.setStatus(values.getStatus());
		InfoListItem category = category(project, values);
		if (category != null) {
			version.setCategory(category);
		}
		// Milestones are only added, so bindings the instruction does not name are kept.
		bindMilestones(version.getId(), instruction.getMilestones());
		Map<String, String> customFields = instruction.getCustomFields();
		for (CustomFieldBinding binding : customFieldBindingDao.findAllForProjectAndEntity(project.getId(), BindableEntity.REQUIREMENT_VERSION)) {
			// Only fields named in the instruction are written. The others keep their values, and
			// defaults are not applied as on creation.
			if (customFields.containsKey(binding.getCustomField().getCode())) {
				writeCustomFieldValue(version.getId(), binding, customFields.get(binding.getCustomField().getCode()));
			}
		}
		target.setId(version.getId());
		return ok(target);
	}

	/** The requirement that the remote item's key and synchronisation name, else that of the path; null if none. */
	private Long findRequirement(Project project, RequirementTarget requirement) {
		// When both are set, the path is not consulted, and a requirement with no synchronisation
		// row gives null.
		if (requirement.getRemoteKey() != null && requirement.getRemoteSynchronisationId() != null) {
			return dsl.select(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID).from(REQUIREMENT_SYNC_EXTENDER)
				.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(requirement.getRemoteSynchronisationId()),
					REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(requirement.getRemoteKey()))
				.fetchAny(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID);
		}
		List<String> names = requirement.getNames();
		Long folderId = null;
		for (String folderName : names.subList(0, names.size() - 1)) {
			Long folder = findFolder(project, folderId, folderName);
			// A folder of the name wins, else a requirement of the name is taken as the parent, so
			// a requirement may sit below another.
			folderId = folder != null ? folder : findRequirement(project, folderId, folderName);
			if (folderId == null) {
				return null;
			}
		}
		return findRequirement(project, folderId, names.getLast());
	}

	/** The version's category: its own, else the project's category of the code that it names, else none. */
	private static InfoListItem category(Project project, RequirementVersion version) {
		// An explicit category wins, and without a code reference the result is that category or
		// null.
		if (version.getCategory() != null || version.getCategoryReference() == null) {
			return version.getCategory();
		}
		return project.getRequirementCategories().getItems().stream()
			.filter(item -> item.getCode().equals(version.getCategoryReference().getCode())).findFirst().orElse(null);
	}

	/** Binds the version to the milestones of those labels that it is not bound to. */
	private void bindMilestones(Long versionId, String[] labels) {
		for (String label : labels) {
			// The label is matched among all milestones, and fetchAny picks one when several share
			// it. An unknown label is skipped.
			Long milestoneId = dsl.select(MILESTONE.MILESTONE_ID).from(MILESTONE).where(MILESTONE.LABEL.eq(label)).fetchAny(MILESTONE.MILESTONE_ID);
			// The check keeps a repeated label, or an existing binding, from adding a second row.
			if (milestoneId != null && !dsl.fetchExists(MILESTONE_REQ_VERSION, MILESTONE_REQ_VERSION.MILESTONE_ID.eq(milestoneId),
				MILESTONE_REQ_VERSION.REQ_VERSION_ID.eq(versionId))) {
				dsl.insertInto(MILESTONE_REQ_VERSION).set(MILESTONE_REQ_VERSION.MILESTONE_ID, milestoneId)
					.set(MILESTONE_REQ_VERSION.REQ_VERSION_ID, versionId).execute();
			}
		}
	}

	/**
	 * The folder at the end of the names, from the root of the project's requirement library, the missing folders
	 * created; null for no names.
	 */
	public Long ensureFolders(Project project, List<String> folderNames) {
		// An empty list leaves null, the library root.
		Long folderId = null;
		for (String folderName : folderNames) {
			Long existing = findFolder(project, folderId, folderName);
			// Only folders are reused here, so a requirement of the same name does not stop a
			// folder from being created.
			folderId = existing != null ? existing : createFolder(project, folderId, folderName);
		}
		return folderId;
	}

	/**
	 * Writes what the instructions made and changed to the database, and gives each instruction the version that it
	 * made or changed (an update's instruction holds only the values).
	 */
	public void postprocess(List<RequirementVersionInstruction> instructions) {
		// Pending entity changes are written before the versions are read back.
		entityManager.flush();
		for (RequirementVersionInstruction instruction : instructions) {
			instruction.setRequirementVersion(entityManager.find(RequirementVersion.class, instruction.getTarget().getId()));
		}
	}

	/** The nodes directly in the folder, or at the root of the project's library for no folder. */
	private Select<Record1<Long>> content(Project project, Long folderId) {
		// Below a folder, RLN_RELATIONSHIP gives only direct children, not deeper descendants.
		return folderId == null
			? dsl.select(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID).from(REQUIREMENT_LIBRARY_CONTENT)
				.where(REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID.eq(library(project)))
			: dsl.select(RLN_RELATIONSHIP.DESCENDANT_ID).from(RLN_RELATIONSHIP).where(RLN_RELATIONSHIP.ANCESTOR_ID.eq(folderId));
	}

	private Long findFolder(Project project, Long parentId, String name) {
		return dsl.select(REQUIREMENT_FOLDER.RLN_ID).from(REQUIREMENT_FOLDER)
			.join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_FOLDER.RES_ID))
			.where(REQUIREMENT_FOLDER.RLN_ID.in(content(project, parentId)), RESOURCE.NAME.eq(name))
			.fetchAny(REQUIREMENT_FOLDER.RLN_ID);
	}

	/**
	 * The name compared is that of the requirement's current version.
	 */
	private Long findRequirement(Project project, Long folderId, String name) {
		return dsl.select(REQUIREMENT.RLN_ID).from(REQUIREMENT)
			.join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
			.where(REQUIREMENT.RLN_ID.in(content(project, folderId)), RESOURCE.NAME.eq(name))
			.fetchAny(REQUIREMENT.RLN_ID);
	}

	private Long createFolder(Project project, Long parentId, String name) {
		RequirementFolder folder = new RequirementFolder();
		folder.setName(name);
		folder.setProject(project);
		entityManager.persist(folder);
		// The flush gives the folder its id before attach inserts rows that use it.
		entityManager.flush();
		attach(project, parentId, folder.getId());
		return folder.getId();
	}

	/** Puts the node last in the folder, or at the root of the project's library for no folder. */
	private void attach(Project project, Long folderId, Long nodeId) {
		if (folderId == null) {
			Long libraryId = library(project);
			dsl.insertInto(REQUIREMENT_LIBRARY_CONTENT).set(REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID, libraryId)
				.set(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID, nodeId)
				.set(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ORDER).plus(1), 0))
					.from(REQUIREMENT_LIBRARY_CONTENT).where(REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID.eq(libraryId)).fetchSingle().value1())
				.execute();
		} else {
			// The order is one past the highest among the folder's children, or 0 for its first
			// child.
			dsl.insertInto(RLN_RELATIONSHIP).set(RLN_RELATIONSHIP.ANCESTOR_ID, folderId).set(RLN_RELATIONSHIP.DESCENDANT_ID, nodeId)
				.set(RLN_RELATIONSHIP.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(RLN_RELATIONSHIP.CONTENT_ORDER).plus(1), 0))
					.from(RLN_RELATIONSHIP).where(RLN_RELATIONSHIP.ANCESTOR_ID.eq(folderId)).fetchSingle().value1())
				.execute();
			// Each ancestor row of the folder is copied to the node one level deeper. For a folder
			// F under A, the rows (A,F,1) and (F,F,0) give (A,N,2) and (F,N,1). This relies on the
			// folder's depth-0 self row.
			dsl.insertInto(RLN_RELATIONSHIP_CLOSURE, RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID,
					RLN_RELATIONSHIP_CLOSURE.DEPTH)
				.select(dsl.select(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, DSL.val(nodeId), RLN_RELATIONSHIP_CLOSURE.DEPTH.plus(1).cast(Short.class))
					.from(RLN_RELATIONSHIP_CLOSURE).where(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(folderId)))
				.execute();
		}
		// Every node gets its depth-0 self row, which later children's closure rows are copied
		// from.
		dsl.insertInto(RLN_RELATIONSHIP_CLOSURE).set(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, nodeId)
			.set(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, nodeId).set(RLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 0).execute();
	}

	private Long library(Project project) {
		// The project's requirement library id is read from the database, not from the entity.
		return dsl.select(PROJECT.RL_ID).from(PROJECT).where(PROJECT.PROJECT_ID.eq(project.getId())).fetchSingle().value1();
	}

	/** The version's value of the field: VALUE, LARGE_VALUE for rich text, the options of a multiple choice. */
	private void writeCustomFieldValue(Long versionId, CustomFieldBinding binding, String value) {
		CustomField field = binding.getCustomField();
		// FIELD_TYPE code: RTF for rich text, NUM for numeric, TAG for multiple choice, CF for any
		// other field.
		String fieldType = field instanceof RichTextField ? "RTF" : field instanceof NumericField ? "NUM"
			: field instanceof MultiSelectField ? "TAG" : "CF";
		// Rich text goes to LARGE_VALUE only, and a multiple choice keeps no scalar value. Numeric
		// text is kept in VALUE too.
		String plainValue = "RTF".equals(fieldType) || "TAG".equals(fieldType) ? null : value;
		String largeValue = "RTF".equals(fieldType) ? value : null;
		// Text that NumberUtils cannot parse, such as "12,5" or null, leaves NUMERIC_VALUE null
		// while VALUE keeps the text.
		BigDecimal numericValue = "NUM".equals(fieldType) && NumberUtils.isParsable(value) ? new BigDecimal(value) : null;
		// There is one value row per version and binding, reused when found.
		Long valueId = dsl.select(CUSTOM_FIELD_VALUE.CFV_ID).from(CUSTOM_FIELD_VALUE)
			.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(versionId), CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(REQUIREMENT_VERSION),
				CUSTOM_FIELD_VALUE.CFB_ID.eq(binding.getId()))
			.fetchAny(CUSTOM_FIELD_VALUE.CFV_ID);
		if (valueId == null) {
			valueId = dsl.insertInto(CUSTOM_FIELD_VALUE).set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID, versionId)
				.set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE, REQUIREMENT_VERSION).set(CUSTOM_FIELD_VALUE.CFB_ID, binding.getId())
				.set(CUSTOM_FIELD_VALUE.CF_ID, field.getId()).set(CUSTOM_FIELD_VALUE.FIELD_TYPE, fieldType)
				.set(CUSTOM_FIELD_VALUE.VALUE, plainValue).set(CUSTOM_FIELD_VALUE.LARGE_VALUE, largeValue)
				.set(CUSTOM_FIELD_VALUE.NUMERIC_VALUE, numericValue)
				.returningResult(CUSTOM_FIELD_VALUE.CFV_ID).fetchSingle().value1();
		} else {
			// Only the three value columns are rewritten, and the type and field ids stay.
			dsl.update(CUSTOM_FIELD_VALUE).set(CUSTOM_FIELD_VALUE.VALUE, plainValue).set(CUSTOM_FIELD_VALUE.LARGE_VALUE, largeValue)
				.set(CUSTOM_FIELD_VALUE.NUMERIC_VALUE, numericValue).where(CUSTOM_FIELD_VALUE.CFV_ID.eq(valueId)).execute();
		}
		if ("TAG".equals(fieldType)) {
			// The options are replaced as a whole rather than merged.
			dsl.deleteFrom(CUSTOM_FIELD_VALUE_OPTION).where(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.eq(valueId)).execute();
			// For example, "a|b" gives a at position 0 and b at position 1. split drops trailing
			// empty labels, so "a|" gives only a.
			String[] labels = value == null || value.isEmpty() ? new String[0] : value.split("\\|");
			for (int position = 0; position < labels.length; position++) {
				dsl.insertInto(CUSTOM_FIELD_VALUE_OPTION).set(CUSTOM_FIELD_VALUE_OPTION.CFV_ID, valueId)
					.set(CUSTOM_FIELD_VALUE_OPTION.LABEL, labels[position]).set(CUSTOM_FIELD_VALUE_OPTION.POSITION, position).execute();
			}
		}
	}

	private static LogTrain ok(RequirementVersionTarget target) {
		LogTrain logs = new LogTrain();
		logs.addLogEntry(LogEntry.ok().forTarget(target).build());
		return logs;
	}

	private static LogTrain failure(RequirementVersionTarget target, String message) {
		LogTrain logs = new LogTrain();
		// The target's path is the argument of the message key.
		logs.addLogEntry(LogEntry.failure().forTarget(target).withMessage(message, target.getPath()).build());
		return logs;
	}

	private static String currentUser() {
		return Objects.requireNonNullElse(UserContextHolder.getUsername(), "import");
	}
}

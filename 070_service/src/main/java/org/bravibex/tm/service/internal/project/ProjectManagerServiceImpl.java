package org.bravibex.tm.service.internal.project;

import static org.bravibex.tm.jooq.domain.Tables.ACL_CLASS;
import static org.bravibex.tm.jooq.domain.Tables.ACL_OBJECT_IDENTITY;
import static org.bravibex.tm.jooq.domain.Tables.ENVIRONMENT_VARIABLE_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING_PROPERTY;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import jakarta.persistence.EntityNotFoundException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.ForeignKey;
import org.jooq.Record;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.impl.DSL;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.project.ProjectTemplate;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.service.project.ProjectManagerService;

/**
 * Deletes a project that holds no requirement, test case, campaign nor action word: its bindings (custom fields,
 * milestones, bug tracker, AI, plug-ins, environment variables, CI/CD triggers...), its permissions, then the project
 * and its libraries. What refers to them is found from the data model's foreign keys.
 */
@Service
@Transactional
public class ProjectManagerServiceImpl implements ProjectManagerService {

	private final DSLContext dsl;

	public ProjectManagerServiceImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void deleteProject(long projectId) {
		Record project = dsl.selectFrom(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId)).fetchOne();
		if (project == null) {
			throw new EntityNotFoundException("No project of id " + projectId);
		}
		List<ForeignKey<?, ?>> contents = Public.PUBLIC.getTables().stream()
			.filter(table -> table.getName().endsWith("LIBRARY_NODE") || table.getName().equals("ACTION_WORD"))
			.flatMap(table -> table.getReferencesTo(PROJECT).stream()).<ForeignKey<?, ?>>map(key -> key).toList();
		for (ForeignKey<?, ?> content : contents) {
			if (dsl.fetchExists(content.getTable(), fieldOf(content).eq(projectId))) {
				throw new ActionException("The project " + projectId + " is not empty: delete its content first");
			}
		}
		dsl.update(PROJECT).setNull(PROJECT.TEMPLATE_ID).where(PROJECT.TEMPLATE_ID.eq(projectId)).execute();
		dsl.deleteFrom(ENVIRONMENT_VARIABLE_BINDING)
			.where(ENVIRONMENT_VARIABLE_BINDING.ENTITY_TYPE.eq("PROJECT"), ENVIRONMENT_VARIABLE_BINDING.ENTITY_ID.eq(projectId)).execute();
		deletePluginBindings(project);
		delete(ACL_OBJECT_IDENTITY, ACL_OBJECT_IDENTITY.IDENTITY.eq(projectId).and(ACL_OBJECT_IDENTITY.CLASS_ID.in(
			dsl.select(ACL_CLASS.ID).from(ACL_CLASS).where(ACL_CLASS.CLASSNAME.in(Project.class.getName(), ProjectTemplate.class.getName())))),
			new HashSet<>());
		delete(PROJECT, PROJECT.PROJECT_ID.eq(projectId), new HashSet<>());
		for (ForeignKey<?, ?> library : PROJECT.getReferences()) {
			Object libraryId = project.get(fieldOf(library));
			boolean owned = library.getKey().getTable().getName().endsWith("LIBRARY") || library.getKey().getTable().getName().equals("ATTACHMENT_LIST");
			if (libraryId != null && owned) {
				@SuppressWarnings("unchecked")
				TableField<?, Object> key = (TableField<?, Object>) library.getKeyFields().getFirst();
				delete(library.getKey().getTable(), key.eq(libraryId), new HashSet<>());
			}
		}
	}

	private void deletePluginBindings(Record project) {
		Condition bindings = DSL.or(
			LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE.eq("R").and(LIBRARY_PLUGIN_BINDING.LIBRARY_ID.eq(project.get(PROJECT.RL_ID))),
			LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE.eq("T").and(LIBRARY_PLUGIN_BINDING.LIBRARY_ID.eq(project.get(PROJECT.TCL_ID))),
			LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE.eq("C").and(LIBRARY_PLUGIN_BINDING.LIBRARY_ID.eq(project.get(PROJECT.CL_ID))));
		dsl.deleteFrom(LIBRARY_PLUGIN_BINDING_PROPERTY).where(LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_ID
			.in(dsl.select(LIBRARY_PLUGIN_BINDING.PLUGIN_BINDING_ID).from(LIBRARY_PLUGIN_BINDING).where(bindings))).execute();
		dsl.deleteFrom(LIBRARY_PLUGIN_BINDING).where(bindings).execute();
	}

	/**
	 * Deletes the rows, after the rows that refer to them, table by table down the foreign keys (a table already on
	 * the way down, or one referring to itself, is not visited again).
	 */
	private void delete(Table<?> table, Condition condition, Set<Table<?>> path) {
		path.add(table);
		for (Table<?> child : Public.PUBLIC.getTables()) {
			if (path.contains(child)) {
				continue;
			}
			for (ForeignKey<?, ?> key : child.getReferencesTo(table)) {
				@SuppressWarnings("unchecked")
				TableField<?, Object> referenced = (TableField<?, Object>) key.getKeyFields().getFirst();
				delete(child, fieldOf(key).in(dsl.select(referenced).from(table).where(condition)), new HashSet<>(path));
			}
		}
		dsl.deleteFrom(table).where(condition).execute();
	}

	@SuppressWarnings("unchecked")
	private static TableField<?, Object> fieldOf(ForeignKey<?, ?> key) {
		return (TableField<?, Object>) key.getFields().getFirst();
	}
}

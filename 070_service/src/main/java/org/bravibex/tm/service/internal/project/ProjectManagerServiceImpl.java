package org.bravibex.tm.service.internal.project;

import static org.bravibex.tm.jooq.domain.Tables.ACL_CLASS;
import static org.bravibex.tm.jooq.domain.Tables.ENVIRONMENT_VARIABLE_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING_PROPERTY;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import jakarta.persistence.EntityNotFoundException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Record;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.project.ProjectTemplate;
import org.bravibex.tm.service.project.ProjectManagerService;

/**
 * Deletes a project that holds no requirement, test case, campaign nor action word: its bindings (custom fields,
 * milestones, bug tracker, AI, plug-ins, environment variables, CI/CD triggers...), its permissions, then the project
 * and its libraries. What refers to them is found from the database's foreign keys.
 */
@Service
@Transactional
public class ProjectManagerServiceImpl implements ProjectManagerService {

	/**
	 * How far down the foreign keys rows are looked for: rows that refer to each other in a cycle stop there.
	 */
	private static final int MAX_DEPTH = 12;

	private final DSLContext dsl;

	public ProjectManagerServiceImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void deleteProject(long projectId) {
		// Tables come from the live database metadata: the first schema holding a PROJECT table.
		// Names are compared ignoring case.
		List<Table<?>> tables = dsl.meta().getSchemas().stream()
			.filter(schema -> schema.getTables().stream().anyMatch(table -> table.getName().equalsIgnoreCase(PROJECT.getName())))
			.findFirst().orElseThrow().getTables();
		Table<?> project = table(tables, PROJECT.getName());
		Field<Object> projectKey = field(project, PROJECT.PROJECT_ID.getName());
		// Kept so the library ids can be read after the project row is deleted.
		Record row = dsl.selectFrom(project).where(projectKey.eq(projectId)).fetchOne();
		if (row == null) {
			throw new EntityNotFoundException("No project of id " + projectId);
		}
		for (Table<?> content : tables) {
			// Only library node and action word tables count as content. Any of their rows
			// referring to the project stops the deletion before anything is changed.
			boolean holdsContent = content.getName().toUpperCase().endsWith("LIBRARY_NODE") || content.getName().equalsIgnoreCase("ACTION_WORD");
			for (ForeignKey<?, ?> key : holdsContent ? content.getReferencesTo(project) : List.<ForeignKey<?, ?>>of()) {
				if (dsl.fetchExists(content, fieldOf(key).eq(projectId))) {
					throw new ActionException("The project " + projectId + " is not empty: delete its content first");
				}
			}
		}
		// Projects made from this one lose the link, so deleting it does not trip their foreign
		// key.
		dsl.update(PROJECT).setNull(PROJECT.TEMPLATE_ID).where(PROJECT.TEMPLATE_ID.eq(projectId)).execute();
		dsl.deleteFrom(ENVIRONMENT_VARIABLE_BINDING)
			.where(ENVIRONMENT_VARIABLE_BINDING.ENTITY_TYPE.eq("PROJECT"), ENVIRONMENT_VARIABLE_BINDING.ENTITY_ID.eq(projectId)).execute();
		// Plug-in bindings point to libraries by id and type rather than by a foreign key, so the
		// traversal cannot find them. They must go while the project row can still be read for its
		// library ids.
		deletePluginBindings(projectId);
		// Maps each table to the foreign keys that refer to it.
		Map<Table<?>, List<ForeignKey<?, ?>>> referencesTo = tables.stream().flatMap(table -> table.getReferences().stream())
			.collect(Collectors.groupingBy(reference -> reference.getKey().getTable()));
		Table<?> acl = table(tables, "ACL_OBJECT_IDENTITY");
		Field<Object> aclKey = field(acl, "ID");
		// The ACL entries of the project, under either the project class or the template class.
		delete(referencesTo, acl, aclKey, dsl.select(aclKey).from(acl).where(field(acl, "IDENTITY").eq(projectId).and(field(acl, "CLASS_ID").in(
			dsl.select(ACL_CLASS.ID).from(ACL_CLASS).where(ACL_CLASS.CLASSNAME.in(Project.class.getName(), ProjectTemplate.class.getName())))))
			.fetch(aclKey), 0);
		// The project goes before its libraries, since it is the one that refers to them.
		delete(referencesTo, project, projectKey, List.of(projectId), 0);
		for (ForeignKey<?, ?> library : project.getReferences()) {
			Table<?> owned = library.getKey().getTable();
			Object libraryId = row.get(fieldOf(library));
			// Only the project's libraries and attachment list are deleted with it; a null
			// reference is skipped.
			if (libraryId != null && (owned.getName().toUpperCase().endsWith("LIBRARY") || owned.getName().equalsIgnoreCase("ATTACHMENT_LIST"))) {
				delete(referencesTo, owned, keyOf(library), List.of(libraryId), 0);
			}
		}
	}

	private void deletePluginBindings(long projectId) {
		Record libraries = dsl.select(PROJECT.RL_ID, PROJECT.TCL_ID, PROJECT.CL_ID).from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId)).fetchOne();
		Condition bindings = DSL.or(
			LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE.eq("R").and(LIBRARY_PLUGIN_BINDING.LIBRARY_ID.eq(libraries.get(PROJECT.RL_ID))),
			LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE.eq("T").and(LIBRARY_PLUGIN_BINDING.LIBRARY_ID.eq(libraries.get(PROJECT.TCL_ID))),
			LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE.eq("C").and(LIBRARY_PLUGIN_BINDING.LIBRARY_ID.eq(libraries.get(PROJECT.CL_ID))));
		dsl.deleteFrom(LIBRARY_PLUGIN_BINDING_PROPERTY).where(LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_ID
			.in(dsl.select(LIBRARY_PLUGIN_BINDING.PLUGIN_BINDING_ID).from(LIBRARY_PLUGIN_BINDING).where(bindings))).execute();
		dsl.deleteFrom(LIBRARY_PLUGIN_BINDING).where(bindings).execute();
	}

	/**
	 * Deletes the rows whose column holds one of the values, after the rows that refer to them, found down the
	 * foreign keys (rows of a table that refer to the same table are left to the caller, and the way down stops
	 * at {@link #MAX_DEPTH}).
	 */
	private void delete(Map<Table<?>, List<ForeignKey<?, ?>>> referencesTo, Table<?> table, Field<Object> column, List<Object> values, int depth) {
		// Past MAX_DEPTH nothing more is deleted on that branch.
		if (values.isEmpty() || depth > MAX_DEPTH) {
			return;
		}
		for (ForeignKey<?, ?> reference : referencesTo.getOrDefault(table, List.of())) {
			Table<?> child = reference.getTable();
			// Rows referring to rows of their own table are not followed here.
			if (child.equals(table)) {
				continue;
			}
			// When the key points at the column being deleted on, the values are used as they are.
			// Otherwise the referenced values are read from the rows about to go.
			List<Object> referenced = keyOf(reference).equals(column) ? values
				: dsl.select(keyOf(reference)).from(table).where(column.in(values)).fetch(keyOf(reference));
			// A child with a single-column primary key is recursed into so its own children go
			// first. Any other child is deleted directly.
			if (child.getPrimaryKey() != null && child.getPrimaryKey().getFields().size() == 1) {
				@SuppressWarnings("unchecked")
				Field<Object> childKey = (Field<Object>) child.getPrimaryKey().getFields().getFirst();
				delete(referencesTo, child, childKey, dsl.select(childKey).from(child).where(fieldOf(reference).in(referenced)).fetch(childKey), depth + 1);
			} else if (!referenced.isEmpty()) {
				dsl.deleteFrom(child).where(fieldOf(reference).in(referenced)).execute();
			}
		}
		dsl.deleteFrom(table).where(column.in(values)).execute();
	}

	private static Table<?> table(List<Table<?>> tables, String name) {
		return tables.stream().filter(table -> table.getName().equalsIgnoreCase(name)).findFirst().orElseThrow();
	}

	@SuppressWarnings("unchecked")
	private static Field<Object> field(Table<?> table, String name) {
		return (Field<Object>) Arrays.stream(table.fields()).filter(field -> field.getName().equalsIgnoreCase(name)).findFirst().orElseThrow();
	}

	@SuppressWarnings("unchecked")
	private static Field<Object> fieldOf(ForeignKey<?, ?> key) {
		// Only the first column is used, so a multi-column key is matched on its first column
		// alone.
		return (Field<Object>) key.getFields().getFirst();
	}

	@SuppressWarnings("unchecked")
	private static Field<Object> keyOf(ForeignKey<?, ?> key) {
		return (Field<Object>) key.getKeyFields().getFirst();
	}
}

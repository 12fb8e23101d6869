package org.bravibex.tm.rest.projection.internal;

import jakarta.persistence.EntityManager;
import jakarta.persistence.criteria.From;
import jakarta.persistence.criteria.JoinType;
import jakarta.persistence.criteria.Root;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.hibernate.query.sqm.PathElementException;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.rest.exception.ErrorCode;
import org.bravibex.tm.rest.projection.DefaultProjectedFieldsRegistry;
import org.bravibex.tm.rest.projection.FieldMappingRegistry;
import org.bravibex.tm.rest.projection.exception.ProjectionFieldsParsingException;

/**
 * Expands and validates the {@code fields} request parameter into a precise set
 * of JPA dot-notation paths suitable for use with {@code From.get(String)}.
 *
 * <h2>Expansion rules</h2>
 * <ol>
 *   <li><b>Explicit fields</b>: kept as-is after validation.</li>
 *   <li><b>Root wildcard ({@code "*"})</b>: replaced by
 *       {@link DefaultProjectedFields#allFields()} of the root entity.</li>
 *   <li><b>Nested wildcard</b> ({@code "associations.po.*"}): replaced by the
 *       entity's {@link DefaultProjectedFields#allFields()}.</li>
 *   <li><b>Leaf entity paths</b> (path resolves to a type with defaults but
 *       no deeper paths were given): auto-expanded to {@link DefaultProjectedFields#fields()}.</li>
 *   <li><b>Remaining leaf entity paths</b> (path still resolves to a type with
 *       defaults after the previous pass): auto-expanded to {@link DefaultProjectedFields#restrictedFields()}.</li>
 * </ol>
 *
 * <h2>DTO-to-entity mapping</h2>
 * Path segments in the expanded field set use DTO names (camelCase), e.g.
 * {@code "associations.project.partyName"}. Before being passed to JPA, these
 * are translated to their entity equivalents via {@link FieldMappingRegistry}, e.g.
 * {@code "associations.project.name"}.
 *
 * <h2>Supported syntax</h2>
 * <ul>
 *   <li>Attribute: {@code dataset.name}</li>
 *   <li>Association: {@code associations.project.name}</li>
 *   <li>Root wildcard: {@code *}</li>
 *   <li>Nested wildcard: {@code associations.*}</li>
 *   <li>Multiple fields: {@code id,projectId,name,advancedTags.name}</li>
 * </ul>
 */
@Component
public class ProjectionFieldExpander {

	@SuppressWarnings("java:S115")
	record FieldInfo(Class<?> terminalClass, MappedPath mappedPath) {
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(ProjectionFieldExpander.class);

	/**
	 * Maximum explicit nesting depth allowed in the {@code fields} parameter.
	 */
	private static final int MAX_ALLOWED_DEPTH = 5;

	private final FieldMappingRegistry fieldMappingRegistry;
	private final DefaultProjectedFieldsRegistry defaultProjectedFieldsRegistry;
	private final EntityManager entityManager;

	public ProjectionFieldExpander(FieldMappingRegistry fieldMappingRegistry,
								   DefaultProjectedFieldsRegistry defaultProjectedFieldsRegistry,
								   EntityManager entityManager) {
		this.fieldMappingRegistry = fieldMappingRegistry;
		this.defaultProjectedFieldsRegistry = defaultProjectedFieldsRegistry;
		this.entityManager = entityManager;
	}

	/**
	 * Parses the comma-separated {@code fields} parameter, validates it,
	 * applies expansion rules, and returns the set of {@link MappedPath}s
	 * resolved from the expanded DTO field paths.
	 *
	 * <p>If {@code fields} is {@code null} or blank, falls back to the root entity's
	 * {@code DefaultProjectedFields.fields()}.
	 *
	 * @param fields     raw comma-separated DTO-field paths from the HTTP request,
	 *                   or {@code null}
	 * @param entityClass  the root entity class
	 * @param <T>          root entity type
	 * @return set of mapped field paths (DTO-to-entity mapped)
	 * @throws ProjectionFieldsParsingException if the syntax is invalid
	 */
	public <T> Set<MappedPath> expandFields(String fields, Class<T> entityClass) {
		var cb = entityManager.getCriteriaBuilder();
		var cq = cb.createQuery(entityClass);
		Root<T> root = cq.from(entityClass);

		// An empty list here means the parameter was null or blank; any non-blank input either
		// yields items or throws during validation.
		List<String> fieldsToFetch = parseFieldsParameter(fields);
		if (fieldsToFetch.isEmpty()) {
			// Only fields() is used for the fallback, not allFields(); the result still goes
			// through every expansion pass below, so entity-typed defaults are expanded too.
			var rootDefaults = defaultProjectedFieldsRegistry.getDefaultProjectedFields(root.getModel().getJavaType());
			if (rootDefaults != null) {
				fieldsToFetch = rootDefaults.fields();
			}
		}
		// A set collapses duplicates such as "id,id", and the later passes rely on add and remove
		// being idempotent.
		Set<String> canonicalFields = new HashSet<>(fieldsToFetch);
		// Pass order matters: wildcards must be resolved first so their results can be
		// leaf-expanded, and restricted expansion only sees what the fields() pass left as entity
		// paths.
		expandWildcards(root, canonicalFields);
		expandLeafEntities(root, canonicalFields);
		expandLeafEntitiesWithRestrictedDefaultValues(root, canonicalFields);
		// Ids are added last so they cover prefixes created by expansion, not just those given by
		// the caller.
		addMissingIds(canonicalFields);

		// Every path is resolved again here; a path that fails now throws PathElementException,
		// because only the expansion passes catch it.
		return canonicalFields
				.stream()
				.map(dtoPath -> findMappedPath(root, dtoPath))
				.collect(Collectors.toSet());
	}

	/**
	 * For "a.b.c" this adds "a.id" and "a.b.id"; a single-segment path adds nothing, so the root
	 * id is never added here.
	 */
	private void addMissingIds(Set<String> canonicalFields) {
		// Ensure we always have ID fields for each level in the fields to fetch
		List<String> canonicalFieldsCopy = new ArrayList<>(canonicalFields);
		// Iterates over a copy because the set is mutated inside the loop.
		for (String fieldPath : canonicalFieldsCopy) {
			String[] parts = fieldPath.split("\\.");
			StringJoiner joiner = new StringJoiner(".");
			for (int i = 0; i < parts.length - 1; i++) {
				joiner.add(parts[i]);
				canonicalFields.add(joiner + ".id");
			}
		}
	}

	/**
	 * Splits the {@code fields} string on commas, strips whitespace, validates syntax and depth,
	 * and returns the resulting list of path strings.
	 */
	private static List<String> parseFieldsParameter(String fields) {
		if (fields == null || fields.isBlank()) {
			return Collections.emptyList();
		}
		// split drops trailing empty strings, so "a,b," passes as two items, while "a,,b" yields
		// an empty item that checkSyntax rejects.
		List<String> items = Arrays.stream(fields.split(","))
			.map(String::strip)
			.toList();
		items.forEach(ProjectionFieldExpander::checkSyntax);
		items.forEach(ProjectionFieldExpander::checkDepth);
		return items;
	}

	private static void checkSyntax(String item) {
		if (item.isBlank()) {
			throw new ProjectionFieldsParsingException("Field path cannot be empty.", ErrorCode.FIELDS_SYNTAX_ERROR);
		}

		if (item.contains(" ")) {
			throw new ProjectionFieldsParsingException("Field path '%s' contains spaces.".formatted(item), ErrorCode.FIELDS_SYNTAX_ERROR);
		}

		// wildcards are allowed but only at the end of the path, e.g. "associations.project.*" or "*"
		if (item.contains("*") && (item.indexOf("*") != item.length() - 1)) {
			throw new ProjectionFieldsParsingException("Wildcards are only allowed at the end of the field path in '%s'.".formatted(item), ErrorCode.FIELDS_WILDCARD_SYNTAX_ERROR);
		}

		// Catches leading, doubled or inner empty segments such as ".a" or "a..b"; a trailing dot
		// leaves no empty part after split and is not caught here.
		if (Arrays.stream(item.split("\\.")).anyMatch(String::isBlank)) {
			throw new ProjectionFieldsParsingException("Field path '%s' contains empty parts.".formatted(item), ErrorCode.FIELDS_DOT_SYNTAX_ERROR);
		}
	}

	private static void checkDepth(String item) {

		// Counts segments, so "a.b.c.d.e" (5) is allowed and a sixth segment is rejected;
		// expansion may later produce deeper paths, which are not checked.
		if (item.split("\\.").length > MAX_ALLOWED_DEPTH) {
			throw new ProjectionFieldsParsingException(
					"Field path '%s' exceeds the maximum depth of %s levels.".formatted(item, MAX_ALLOWED_DEPTH),
					ErrorCode.FIELDS_DEPTH_LIMIT_EXCEEDED);
		}
	}

	// ──────────────────────── Expansion passes ─────────────────────────────────

	/**
	 * Pass 1 – wildcard expansion.
	 *
	 * <p>Replaces root-level ({@code "*"}) or
	 * nested ({@code "path.*"}) wildcards with the explicit field list from
	 * {@link DefaultProjectedFields#allFields()} of the target entity.
	 */
	private <T> void expandWildcards(Root<T> root, Set<String> canonicalFields) {
		List<String> canonicalFieldsCopy = new ArrayList<>(canonicalFields);
		// Iterates over a copy because wildcards are removed and replaced inside the loop.
		for (String fieldPath : canonicalFieldsCopy) {
			if ("*".equals(fieldPath)) {
				expandRootLevelWildcard(root, canonicalFields, fieldPath);
			} else if (fieldPath.endsWith(".*")) {
				expandNestedWildcard(root, canonicalFields, fieldPath);
			}
		}
	}


	private <T> void expandRootLevelWildcard(Root<T> root, Set<String> canonicalFields, String fieldPath) {
		// Root wildcard: replace with all fields of root entity
		canonicalFields.remove(fieldPath);
		Class<?> fieldType = root.getModel().getJavaType();
        DefaultProjectedFieldsRegistry.DefaultProjectedFields defaultFields = defaultProjectedFieldsRegistry.getDefaultProjectedFields(fieldType);
		if (defaultFields != null) {
			canonicalFields.addAll(defaultFields.allFields());
		}
	}

	private <T> void expandNestedWildcard(Root<T> root, Set<String> canonicalFields, String fieldPath) {
		// This is a wildcard field (e.g., "associations.*"). We want to replace it with all fields of the target entity.
		String baseFieldPath = fieldPath.substring(0, fieldPath.length() - 2);
		try {
			var fieldType = findFieldType(root, baseFieldPath);
			var defaultFields = defaultProjectedFieldsRegistry.getDefaultProjectedFields(fieldType);
			if (defaultFields != null) {
				// Removed only when defaults exist; otherwise "path.*" stays in the set and fails
				// to resolve in the later passes, where it is dropped.
				canonicalFields.remove(fieldPath);
				appendFields(canonicalFields, baseFieldPath, defaultFields.allFields());
			}
		} catch (PathElementException ex) {
			warnFieldNotFound(root, fieldPath, ex);
			// Unresolvable wildcard paths are logged at debug level and silently dropped rather
			// than rejected.
			canonicalFields.remove(fieldPath);
		}
	}

	/**
	 * Pass 2 – leaf entity expansion.
	 *
	 * <p>For each explicit path whose resolved domain-entity type is listed in
	 * {@link DefaultProjectedFieldsRegistry}, replaces the bare path with
	 * {@code "path.field1", "path.field2", …} using
	 * {@link DefaultProjectedFields#fields()}.
	 *
	 * <p>This converts shorthand like {@code "associations"} into the full
	 * list of pre-configured subfield paths.
	 */
	private <T> void expandLeafEntities(Root<T> root, Set<String> canonicalFields) {
		// Iterates over a copy; newly appended paths are not revisited in this pass, which is why
		// a third pass is needed.
		List<String> canonicalFieldsCopy = new ArrayList<>(canonicalFields);
		for (String fieldPath : canonicalFieldsCopy) {
			try {
				Class<?> fieldType = findFieldType(root, fieldPath);
				var defaultFields = defaultProjectedFieldsRegistry.getDefaultProjectedFields(fieldType);
				if (defaultFields != null) {
					canonicalFields.remove(fieldPath);
					appendFields(canonicalFields, fieldPath, defaultFields.fields());
				}
			} catch (PathElementException ex) {
				warnFieldNotFound(root, fieldPath, ex);
				// Unknown paths are dropped quietly, so a typo in the fields parameter yields
				// fewer fields, not an error.
				canonicalFields.remove(fieldPath);
			}
		}
	}

	/**
	 * Pass 3 – leaf entity expansion. This pass is applied after Pass 2 to catch any remaining leaf
	 * entities that were not expanded in Pass 2. This can happen if the field path starts resolving
	 * to an entity with a restricted default fields definition (e.g., "associations" resolves to a
	 * lite collection type) but the full path resolves to an entity with a default fields definition
	 * (e.g., "associations.project" resolves to Project with default fields).
	 * In this case, after Pass 2 expands "associations" to its restricted fields (e.g.,
	 * "associations.id", "associations.project", "associations.testPlanItems"), we need to check
	 * again if "associations.project" is a leaf entity and expand it with its own default fields
	 * (e.g., "associations.project.id", "associations.project.partyName").
	 */
	private <T> void expandLeafEntitiesWithRestrictedDefaultValues(Root<T> root, Set<String> canonicalFields) {
		// Paths that are still entity-typed here get restrictedFields(); anything they add that is
		// entity-typed is not expanded again.
		List<String> canonicalFieldsCopy = new ArrayList<>(canonicalFields);
		for (String fieldPath : canonicalFieldsCopy) {
			try {
				Class<?> fieldType = findFieldType(root, fieldPath);
				var defaultFields = defaultProjectedFieldsRegistry.getDefaultProjectedFields(fieldType);
				if (defaultFields != null) {
					canonicalFields.remove(fieldPath);
					appendFields(canonicalFields, fieldPath, defaultFields.restrictedFields());
				}
			} catch (PathElementException ex) {
				warnFieldNotFound(root, fieldPath, ex);
				canonicalFields.remove(fieldPath);
			}
		}
	}

	/**
	 * Appends {@code fieldPath + "." + field} for each of the given {@code fieldsToAdd}
	 * into {@code canonicalFields}.
	 */
	private void appendFields(Set<String> canonicalFields, String fieldPath, List<String> fieldsToAdd) {
		for (String defaultField : fieldsToAdd) {
			String expandedFieldPath = fieldPath + "." + defaultField;
			canonicalFields.add(expandedFieldPath);
		}
	}

	// ──────────────────────── Path resolution ──────────────────────────────────

	/**
	 * Resolves the JavaType of the last segment in a dot-notation {@code fieldPath},
	 * starting from {@code root}, navigating the entity model with joins and {@link From#get(String)}.
	 *
	 * <p>Uses {@code getBindableJavaType()} to determine the resolved types.
	 *
	 * @param root starting point of the path resolution
	 * @param fieldPath dot-notation path (e.g., {@code "dataset.name"})
	 * @return Java class of the resolved leaf type
	 * @throws PathElementException if any segment cannot be resolved
	 */
	private <T> Class<?> findFieldType(Root<T> root, String fieldPath) {
		return findFieldInfo(root, fieldPath).terminalClass();
	}

	/**
	 * Resolves the mapped entity path for the given DTO field path.
	 *
	 * @param root The root From clause for the query
	 * @param fieldPath The DTO field path (e.g., "associations.project.partyName")
	 * @return MappedPath containing the DTO parts and their mapped entity parts
	 */
	private <T> MappedPath findMappedPath(Root<T> root, String fieldPath) {
		return findFieldInfo(root, fieldPath).mappedPath();
	}

    /**
     * Internal helper to find field information (terminal class and mapped path) for a given path.
     * @param from The starting point for the path resolution (typically the root From clause)
     * @param fieldPath The DTO field path (e.g., "associations.project.partyName")
     * @return FieldInfo containing the terminal class and mapped path
     */
    private FieldInfo findFieldInfo(From<?, ?> from, String fieldPath) {
        String[] dtoPartPaths = fieldPath.split("\\.");
        // Starts from the root's Java type, so mappings are looked up against the entity class,
        // not the DTO.
        Class<?> currentClass = from.getModel().getBindableJavaType();
        From<?, ?> currentFrom = from;
        List<MappedPath.Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < dtoPartPaths.length; i++) {
            String part = dtoPartPaths[i];
            // A mapping may itself be dotted, e.g. one DTO segment can map to "a.b" on the entity,
            // which is walked segment by segment below.
            String mapped = fieldMappingRegistry.getMappingOrPassThrough(currentClass, part);
            boolean isLastPart = (i == dtoPartPaths.length - 1);

            fragments.add(new MappedPath.Fragment(part, List.of(mapped.split("\\."))));

            String[] subParts = mapped.split("\\.");
            for (int j = 0; j < subParts.length; j++) {
                String subPart = subParts[j];
                boolean isLastSubPart = (j == subParts.length - 1);

                // Only the final entity segment uses get(); every earlier segment is joined, so
                // intermediate segments must be associations.
                if (isLastPart && isLastSubPart) {
                    currentClass = currentFrom.get(subPart).getModel().getBindableJavaType();
                } else {
                    // Every resolution adds LEFT joins to the throwaway query built in
                    // expandFields; the joins only serve type lookup.
                    currentFrom = currentFrom.join(subPart, JoinType.LEFT);
                    currentClass = currentFrom.getModel().getBindableJavaType();
                }
            }
        }

        return new FieldInfo(currentClass, new MappedPath(fragments));
    }

	private static <T> void warnFieldNotFound(Root<T> root, String fieldPath, PathElementException ex) {
		LOGGER.debug(
				"Field '{}' not found in entity {}",
				fieldPath, root.getModel().getJavaType().getName(), ex);
	}


}

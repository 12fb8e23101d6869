package org.bravibex.tm.rest.projection;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * The fields that the REST API projects by default for each entity class.
 */
@Component
public class DefaultProjectedFieldsRegistry {

	/**
	 * @param fields the fields projected when none are asked for
	 * @param allFields the fields that a wildcard stands for
	 * @param restrictedFields the fields projected for an entity reached as a leaf of a path
	 */
	public record DefaultProjectedFields(List<String> fields, List<String> allFields, List<String> restrictedFields) {
	}

	/**
	 * Concurrent, so registration and lookups may run on different threads.
	 */
	private final Map<Class<?>, DefaultProjectedFields> defaults = new ConcurrentHashMap<>();

	/**
	 * A later registration for the same class replaces the earlier one. ConcurrentHashMap rejects
	 * a null class or null defaults.
	 */
	public void register(Class<?> entityClass, DefaultProjectedFields projectedFields) {
		defaults.put(entityClass, projectedFields);
	}

	/**
	 * @return the defaults of that class, or null when it has none
	 */
	public DefaultProjectedFields getDefaultProjectedFields(Class<?> entityClass) {
		return defaults.get(entityClass);
	}
}

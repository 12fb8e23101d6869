package org.bravibex.tm.rest.projection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * Maps the field names of the REST DTOs to the field names of their entities, per entity class.
 * A name with no mapping is the same on both sides.
 */
@Component
public class FieldMappingRegistry {

	private final Map<Class<?>, Map<String, String>> mappings = new ConcurrentHashMap<>();

	public void register(Class<?> entityClass, String dtoFieldName, String entityFieldName) {
		// The inner map is created on the first mapping of a class. Mapping the same DTO name
		// again replaces its entity name.
		mappings.computeIfAbsent(entityClass, key -> new ConcurrentHashMap<>()).put(dtoFieldName, entityFieldName);
	}

	public String getMappingOrPassThrough(Class<?> entityClass, String dtoFieldName) {
		// An unregistered class or name gives back the DTO name itself, so only names that differ
		// need registering.
		return mappings.getOrDefault(entityClass, Map.of()).getOrDefault(dtoFieldName, dtoFieldName);
	}
}

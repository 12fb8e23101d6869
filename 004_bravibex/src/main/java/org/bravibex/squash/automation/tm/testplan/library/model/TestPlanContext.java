/*
 * Holds a plain mutable description of a test plan entity (type, name, path, UUID). It can be
 * built with all four values or empty and filled through setters. The path is read back only as a
 * list of segments.
 */
package org.bravibex.squash.automation.tm.testplan.library.model;

import io.micronaut.core.annotation.Introspected;
import io.micronaut.serde.annotation.Serdeable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@Serdeable
@Introspected
public class TestPlanContext {
	private String entityType;
	private String entityName;
	private String entityPath;
	private String entityUuid;

	public TestPlanContext(String entityType, String entityName, String entityPath, String entityUuid) {
		this.entityUuid = entityUuid;
		this.entityName = entityName;
		this.entityType = entityType;
		this.entityPath = entityPath;
	}

	public TestPlanContext() {
	}

	public String getEntityType() {
		return entityType;
	}

	public String getEntityName() {
		return entityName;
	}

	/**
	 * A null path gives an immutable empty list. Otherwise the path is split on the exact
	 * separator " > " into a new mutable list, so "Project > Folder > Case" gives ["Project",
	 * "Folder", "Case"]. A path without that separator gives a single element.
	 */
	public List<String> getEntityPathAsList() {
		if (Objects.isNull(entityPath))
			return List.of();
		return new ArrayList<>(Arrays.asList(entityPath.split(" > ")));
	}

	public String getEntityUuid() {
		return entityUuid;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public void setEntityPath(String entityPath) {
		this.entityPath = entityPath;
	}

	public void setEntityUuid(String entityUuid) {
		this.entityUuid = entityUuid;
	}
}

/*
 * Names the four source-repository properties that may be patched, each typed as String, and
 * supplies their accessor method names. Each constant uses the two-argument constructor, so the
 * names are built as "get" or "set" plus the capitalized property name.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

public enum ScmRepositoryPatchableAttributes implements PatchableAttributes {
	NAME("name", String.class), 
	REPOSITORY_PATH("repositoryPath", String.class), 
	WORKING_FOLDER_PATH("workingFolderPath", String.class), 
	WORKING_BRANCH("workingBranch", String.class);

	private String propertyName;
	private Class propertyClass;
	private String getterName;
	private String setterName;

	ScmRepositoryPatchableAttributes(String propertyName, Class propertyClass) {
		this.propertyName = propertyName;
		this.propertyClass = propertyClass;
	}

	/**
	 * An explicit, non-blank getterName or setterName passed here takes precedence over the
	 * derived name.
	 */
	ScmRepositoryPatchableAttributes(String propertyName, Class propertyClass, String getterName, String setterName) {
		this.propertyName = propertyName;
		this.propertyClass = propertyClass;
		this.getterName = getterName;
		this.setterName = setterName;
	}

	public String getPropertyName() {
		return this.propertyName;
	}

	@Override
	public Class getPropertyClass() {
		return this.propertyClass;
	}

	@Override
	public String getGetterName() {
		// WORKING_FOLDER_PATH, with "workingFolderPath", gives getWorkingFolderPath. Blank
		// includes null, so a constant built without overrides always takes this branch.
		if (StringUtils.isBlank(this.getterName)) {
			return new StringBuilder("get").append(StringUtils.capitalize(this.getPropertyName())).toString();
		} else {
			return this.getterName;
		}
	}

	@Override
	public String getSetterName() {
		// For WORKING_BRANCH this yields setWorkingBranch.
		if (StringUtils.isBlank(this.setterName)) {
			return new StringBuilder("set").append(StringUtils.capitalize(this.getPropertyName())).toString();
		} else {
			return this.setterName;
		}
	}

}

/*
 * Names the four requirement-version-link-type properties that may be patched, all typed as
 * String, and works out the getter and setter name for each. Each constant uses the two-argument
 * constructor, so its accessor names come from its property name.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

public enum RequirementVersionLinkTypePatchableAttributes implements PatchableAttributes {
	ROLE1("role1", String.class),
	ROLE_1_CODE("role1Code", String.class),
	ROLE2("role2", String.class),
	ROLE_2_CODE("role2Code", String.class);

	private String propertyName;
	private Class propertyClass;
	private String getterName;
	private String setterName;

	RequirementVersionLinkTypePatchableAttributes(String propertyName, Class propertyClass) {
		this.propertyName = propertyName;
		this.propertyClass = propertyClass;
	}

	/**
	 * Lets a constant name accessors that differ from "get"/"set" plus the capitalized property
	 * name. A non-blank value given here is returned unchanged by the getters below.
	 */
	RequirementVersionLinkTypePatchableAttributes(String propertyName, Class propertyClass, String getterName,
			String setterName) {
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
		// ROLE_1_CODE, with property "role1Code", gives getRole1Code here and setRole1Code below.
		if (StringUtils.isBlank(this.getterName)) {
			return new StringBuilder("get").append(StringUtils.capitalize(this.getPropertyName())).toString();
		} else {
			return this.getterName;
		}
	}

	@Override
	public String getSetterName() {
		if (StringUtils.isBlank(this.setterName)) {
			return new StringBuilder("set").append(StringUtils.capitalize(this.getPropertyName())).toString();
		} else {
			return this.setterName;
		}
	}

}

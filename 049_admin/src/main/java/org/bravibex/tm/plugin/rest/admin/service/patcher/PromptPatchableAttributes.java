package org.bravibex.tm.plugin.rest.admin.service.patcher;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

/**
 * Attributes of a prompt that a PATCH may change (the context wrapper template apart: it may be cleared).
 */
public enum PromptPatchableAttributes implements PatchableAttributes {
	/**
	 * Qualified names get round the forward-reference rule for fields declared below. As
	 * compile-time constants the strings are inlined, so these constants get the text, not null.
	 */
	NAME(PromptPatchableAttributes.FIELD_NAME, String.class),
	SYSTEM_PROMPT_TEMPLATE(PromptPatchableAttributes.FIELD_SYSTEM_PROMPT_TEMPLATE, String.class),
	USER_PROMPT_TEMPLATE(PromptPatchableAttributes.FIELD_USER_PROMPT_TEMPLATE, String.class);

	/**
	 * Each value must match the accessors on patch and target: "systemPromptTemplate" gives
	 * getSystemPromptTemplate and setSystemPromptTemplate.
	 */
	public static final String FIELD_NAME = "name";
	public static final String FIELD_SYSTEM_PROMPT_TEMPLATE = "systemPromptTemplate";
	public static final String FIELD_USER_PROMPT_TEMPLATE = "userPromptTemplate";

	private final String propertyName;
	private final Class propertyClass;

	PromptPatchableAttributes(String propertyName, Class propertyClass) {
		this.propertyName = propertyName;
		this.propertyClass = propertyClass;
	}

	@Override
	public String getPropertyName() {
		return propertyName;
	}

	@Override
	public Class getPropertyClass() {
		return propertyClass;
	}

	@Override
	public String getGetterName() {
		return "get" + StringUtils.capitalize(propertyName);
	}

	@Override
	public String getSetterName() {
		return "set" + StringUtils.capitalize(propertyName);
	}
}

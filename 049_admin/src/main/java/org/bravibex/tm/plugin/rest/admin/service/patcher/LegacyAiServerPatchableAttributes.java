package org.bravibex.tm.plugin.rest.admin.service.patcher;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

/**
 * Attributes of a legacy AI server (provider NONE) that a PATCH may change.
 */
public enum LegacyAiServerPatchableAttributes implements PatchableAttributes {
	NAME("name", String.class),
	URL("url", String.class),
	DESCRIPTION("description", String.class),
	/**
	 * JSON_PATH and PAYLOAD_TEMPLATE are not in AiServerPatchableAttributes. "jsonPath" gives
	 * getJsonPath and setJsonPath.
	 */
	JSON_PATH("jsonPath", String.class),
	PAYLOAD_TEMPLATE("payloadTemplate", String.class);


	private final String propertyName;
	private final Class propertyClass;

	LegacyAiServerPatchableAttributes(String propertyName, Class propertyClass) {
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
		// Only the first character is upper-cased, so "payloadTemplate" gives getPayloadTemplate.
		return "get" + StringUtils.capitalize(propertyName);
	}

	@Override
	public String getSetterName() {
		return "set" + StringUtils.capitalize(propertyName);
	}
}

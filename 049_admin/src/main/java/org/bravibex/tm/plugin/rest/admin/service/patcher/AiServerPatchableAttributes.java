package org.bravibex.tm.plugin.rest.admin.service.patcher;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

/**
 * Attributes of an AI server that a PATCH copies as they are (the provider, options and document limits are patched apart).
 */
public enum AiServerPatchableAttributes implements PatchableAttributes {
	/**
	 * Each name must match accessors on both the patch and the target: "modelName" gives
	 * getModelName and setModelName.
	 */
	NAME("name", String.class),
	URL("url", String.class),
	DESCRIPTION("description", String.class),
	MODEL_NAME("modelName", String.class);


	private final String propertyName;
	private final Class propertyClass;

	AiServerPatchableAttributes(String propertyName, Class propertyClass) {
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
		// StringUtils.capitalize upper-cases only the first character; the rest of the name is
		// kept as written.
		return "get" + StringUtils.capitalize(propertyName);
	}

	@Override
	public String getSetterName() {
		return "set" + StringUtils.capitalize(propertyName);
	}
}

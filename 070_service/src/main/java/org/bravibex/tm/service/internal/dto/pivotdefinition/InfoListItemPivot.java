package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

/** An item of an info list (a nature, a type, a category), or its denormalized copy on an execution. */
public class InfoListItemPivot {
	@JsonProperty(value = "code")
	private String code;

	@JsonProperty(value = "label")
	private String label;

	@JsonProperty(value = "icon_name")
	private String iconName;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
}

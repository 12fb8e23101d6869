package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.infolist.UserListItem;

/**
 * An info list item as the admin routes receive it.
 */
public class InfoListItemDto {

	private String label;

	private String code;

	/**
	 * The JSON name is "default" because that word is a Java keyword. A body that leaves it out
	 * gives false.
	 */
	@JsonProperty("default")
	private boolean isDefault;

	@JsonProperty("icon_name")
	private String iconName;

	private String colour;

	/**
	 * @return a new user item with the values of this one
	 */
	public InfoListItem dtoToInfoListItem() {
		// The result is always a user item, whatever the request holds.
		UserListItem item = new UserListItem();
		item.setLabel(label);
		item.setCode(code);
		item.setDefault(isDefault);
		item.setIconName(iconName);
		item.setColour(colour);
		return item;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}
}

package org.bravibex.tm.plugin.rest.admin.jackson.model;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.domain.infolist.InfoList;

/**
 * An info list with its items as the admin routes receive it.
 */
public class InfoListDto {

	private String label;

	private String code;

	private String description;

	/**
	 * An empty items list gives an info list with no items.
	 */
	private List<InfoListItemDto> items = new ArrayList<>();

	/**
	 * @return a new list with the values and the items of this one
	 */
	public InfoList dtoToInfoList() {
		InfoList infoList = new InfoList();
		infoList.setLabel(label);
		infoList.setCode(code);
		infoList.setDescription(description);
		// Items are converted and added in the order of the request's list.
		items.forEach(item -> infoList.addItem(item.dtoToInfoListItem()));
		return infoList;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<InfoListItemDto> getItems() {
		return items;
	}

	public void setItems(List<InfoListItemDto> items) {
		this.items = items;
	}
}

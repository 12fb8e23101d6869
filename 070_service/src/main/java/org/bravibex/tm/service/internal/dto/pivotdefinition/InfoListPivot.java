package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** An info list of the pivot format. */
public class InfoListPivot extends AbstractPivotObject {
	@JsonProperty(value = "label")
	private String label;

	@JsonProperty(value = "code")
	private String code;

	@JsonProperty(value = "description")
	private String description;

	/**
	 * Written as "items". It starts empty, so items can be added through the getter. The setter
	 * replaces the list.
	 */
	@JsonProperty(value = "items")
	private List<InfoListItemPivot> infoListItems = new ArrayList<>();

	@JsonProperty(value = "last_modified_by")
	private String lastModifiedBy;

	/**
	 * Only the last modification is kept. Unlike pivot entities, there is no creation audit.
	 */
	@JsonProperty(value = "last_modified_on")
	private Date lastModifiedOn;

	@Override
	public String getBasePivotId() {
		// Info list ids read "IL" followed by the id, for example "IL3".
		return "IL";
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

	public List<InfoListItemPivot> getInfoListItems() {
		return infoListItems;
	}

	public void setInfoListItems(List<InfoListItemPivot> infoListItems) {
		this.infoListItems = infoListItems;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public Date getLastModifiedOn() {
		return lastModifiedOn;
	}

	public void setLastModifiedOn(Date lastModifiedOn) {
		this.lastModifiedOn = lastModifiedOn;
	}
}

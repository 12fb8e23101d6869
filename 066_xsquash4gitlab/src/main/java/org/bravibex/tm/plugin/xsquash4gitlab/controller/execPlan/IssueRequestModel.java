/*
 * Holds the parameters of an issue request as a mutable bean whose getters and setters read and
 * replace its fields directly, with no validation and no copying.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.controller.execPlan;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;

public class IssueRequestModel {

	private Long serverId;
	private String perimeter;
	/**
	 * Starts as an empty list, so a new instance returns a non-null list here; setFilterValues can
	 * still replace it with null. The getter returns this same list, so callers that add to it
	 * change the model.
	 */
	private List<SynchronisationFilterValue> filterValues = new ArrayList<>();
	private String remoteSelectType;
	private String boardId;

	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public String getPerimeter() {
		return perimeter;
	}

	public void setPerimeter(String perimeter) {
		this.perimeter = perimeter;
	}

	public List<SynchronisationFilterValue> getFilterValues() {
		return filterValues;
	}

	public void setFilterValues(List<SynchronisationFilterValue> filterValues) {
		this.filterValues = filterValues;
	}

	public String getRemoteSelectType() {
		return remoteSelectType;
	}

	public void setRemoteSelectType(String remoteSelectType) {
		this.remoteSelectType = remoteSelectType;
	}

	public String getBoardId() {
		return boardId;
	}

	public void setBoardId(String boardId) {
		this.boardId = boardId;
	}
}

package org.bravibex.tm.service.internal.display.grid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row of a grid or tree: its id, project, state, children and its data by column.
 */
public class DataRow {

	public enum State {
		open, closed, leaf
	}

	private String id;

	private Long projectId;

	/**
	 * Rows start closed; callers set open or leaf.
	 */
	private State state = State.closed;

	private String parentRowId;

	/**
	 * Children are row ids, not rows.
	 */
	private List<String> children = new ArrayList<>();

	/**
	 * Keyed by column name. Setters keep the given list or map and getters return it live, so
	 * changes made outside show here.
	 */
	private Map<String, Object> data = new HashMap<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public String getParentRowId() {
		return parentRowId;
	}

	public void setParentRowId(String parentRowId) {
		this.parentRowId = parentRowId;
	}

	public List<String> getChildren() {
		return children;
	}

	public void setChildren(List<String> children) {
		this.children = children;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}
}

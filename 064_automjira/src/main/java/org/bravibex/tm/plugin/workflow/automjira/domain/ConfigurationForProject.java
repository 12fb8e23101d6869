/*
 * Mutable per-project settings record holding a long project id, boxed server and request type
 * ids, a project key, a list of CustomFieldInfo entries and a final state string, each set and
 * read independently.
 */
package org.bravibex.tm.plugin.workflow.automjira.domain;

import java.util.List;

public class ConfigurationForProject {
	/**
	 * projectId is a primitive and defaults to 0, while the boxed serverJira and requestType
	 * default to null, so an unset id looks different in each.
	 */
	private long projectId;
	private Long serverJira;
	private String projectKey;
	private Long requestType;
	public List<CustomFieldInfo> listCufs;
	private String finalState;

	/**
	 * @return the listCufs
	 */
	public List<CustomFieldInfo> getListCufs() {
		return listCufs;
	}

	/**
	 * @param listCufs the listCufs to set
	 */
	public void setListCufs(List<CustomFieldInfo> listCufs) {
		this.listCufs = listCufs;
	}

	public long getProjectId() {
		return projectId;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

	public Long getServerJira() {
		return serverJira;
	}

	public void setServerJira(Long serverJira) {
		this.serverJira = serverJira;
	}

	public String getProjectKey() {
		return projectKey;
	}

	public void setProjectKey(String projectKey) {
		this.projectKey = projectKey;
	}

	public Long getRequestType() {
		return requestType;
	}

	public void setRequestType(Long requestType) {
		this.requestType = requestType;
	}

	public String getFinalState() {
		return finalState;
	}

	public void setFinalState(String finalState) {
		this.finalState = finalState;
	}

}

/*
 * Gathers a selected node, the available GitLab servers and the GitLab perimeters already in use
 * into one mutable object. Each field is set and read independently.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.controller.execPlan;

import java.util.List;
import java.util.Set;

import org.bravibex.tm.plugin.xsquash4gitlab.service.execplan.SelectedNode;

public class WizardPageDto {
	/**
	 * Like the other fields, this stays null until its setter is called.
	 */
	private SelectedNode selectedNode;
	private List<GitLabServer> servers;
	/**
	 * A Set, so duplicate perimeter strings are kept only once.
	 */
	private Set<String> existingGitLabPerimeters;

	public SelectedNode getSelectedNode() {
		return selectedNode;
	}

	public void setSelectedNode(SelectedNode selectedNode) {
		this.selectedNode = selectedNode;
	}

	public List<GitLabServer> getServers() {
		return servers;
	}

	public void setServers(List<GitLabServer> servers) {
		this.servers = servers;
	}

	public Set<String> getExistingGitLabPerimeters() {
		return existingGitLabPerimeters;
	}

	public void setExistingGitLabPerimeters(Set<String> existingGitLabPerimeters) {
		this.existingGitLabPerimeters = existingGitLabPerimeters;
	}
}

/*
 * Carries the form data for creating a synchronisation: name, paths, server, perimeter, remote
 * select type, hierarchy, filter values, optional sprint settings, status-label settings and label
 * Mappings. cleanPaths rewrites the two path fields in place. validate checks the required fields
 * and resolves each enum-backed string against its enum, so an unknown value fails with an
 * IllegalArgumentException naming it. The sprint block is checked only when sprint synchronisation
 * is enabled.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.controller.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bravibex.tm.core.foundation.lang.Assert;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSelectType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValueId;

public class CreateSynchronisationModel {

	private String name;
	private String synchronisationPath;
	private Long serverId;
	private String perimeter;
	/**
	 * Both filter lists start empty rather than null, so the loops in validate do nothing when no
	 * filters are sent.
	 */
	private List<SynchronisationFilterValue> filterValues = new ArrayList<>();
	private List<SynchronisationFilterValue> sprintFilterValues = new ArrayList<>();
	private String remoteSelectType;
	private String boardId;
	private String hierarchy;
	/**
	 * When false, validate skips every sprint field, so the sprint path, sprint select type and
	 * sprint filters may be left unset.
	 */
	private boolean sprintSynchronisationEnable;
	private String sprintSynchronisationPath;
	private String sprintSelectValue;
	private String sprintRemoteSelectType;
	private boolean checkMaxItems;
	private boolean displayState;
	private boolean statusLabelEnabled;
	private String statusLabelPrefix;

	private Mappings mappings;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSynchronisationPath() {
		return synchronisationPath;
	}

	public void setSynchronisationPath(String synchronisationPath) {
		this.synchronisationPath = synchronisationPath;
	}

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

	public List<SynchronisationFilterValue> getSprintFilterValues() {
		return sprintFilterValues;
	}

	public void setSprintFilterValues(List<SynchronisationFilterValue> sprintFilterValues) {
		this.sprintFilterValues = sprintFilterValues;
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

	public String getHierarchy() {
		return hierarchy;
	}

	public void setHierarchy(String hierarchy) {
		this.hierarchy = hierarchy;
	}

	public boolean isSprintSynchronisationEnable() {
		return sprintSynchronisationEnable;
	}

	public void setSprintSynchronisationEnable(boolean sprintSynchronisationEnable) {
		this.sprintSynchronisationEnable = sprintSynchronisationEnable;
	}

	public String getSprintSynchronisationPath() {
		return sprintSynchronisationPath;
	}

	public void setSprintSynchronisationPath(String sprintSynchronisationPath) {
		this.sprintSynchronisationPath = sprintSynchronisationPath;
	}

	public String getSprintSelectValue() {
		return sprintSelectValue;
	}

	public void setSprintSelectValue(String sprintSelectValue) {
		this.sprintSelectValue = sprintSelectValue;
	}

	public String getSprintRemoteSelectType() {
		return sprintRemoteSelectType;
	}

	public void setSprintRemoteSelectType(String sprintRemoteSelectType) {
		this.sprintRemoteSelectType = sprintRemoteSelectType;
	}

	public boolean isCheckMaxItems() {
		return checkMaxItems;
	}

	public void setCheckMaxItems(boolean checkMaxItems) {
		this.checkMaxItems = checkMaxItems;
	}

	public Mappings getMappings() {
		return mappings;
	}

	public void setMappings(Mappings mappings) {
		this.mappings = mappings;
	}

	public boolean isDisplayState() {
		return displayState;
	}

	public void setDisplayState(boolean displayState) {
		this.displayState = displayState;
	}

	/**
	 * Rewrites each path in place with PathUtils.removeAllUnnecessarySpaces. A null path stays
	 * null and is never passed to the helper, and no other field is touched.
	 */
	public void cleanPaths() {
		if(Objects.nonNull(this.getSynchronisationPath())) {
			this.setSynchronisationPath(PathUtils.removeAllUnnecessarySpaces(this.getSynchronisationPath()));
		}
		if(Objects.nonNull(this.getSprintSynchronisationPath())) {
			this.setSprintSynchronisationPath(PathUtils.removeAllUnnecessarySpaces(this.getSprintSynchronisationPath()));
		}
	}

	/**
	 * Checks run in a fixed order: required fields, then the sprint block, then the main
	 * enum-backed strings, then the main filters. The first failure ends validation, so a bad
	 * sprint select type is reported before a bad main remoteSelectType. boardId,
	 * sprintSelectValue, checkMaxItems, displayState, the status-label fields and mappings are not
	 * checked here.
	 */
	public void validate() {
		Assert.propertyNotBlank(this.name, "name cannot be empty");
		Assert.propertyNotBlank(this.synchronisationPath, "synchronisationPath cannot be empty");
		Assert.parameterNotNull(this.serverId, "serverId");
		Assert.propertyNotBlank(this.perimeter, "perimeter cannot be empty");
		Assert.propertyNotBlank(this.remoteSelectType, "remoteSelectType cannot be empty");
		Assert.propertyNotBlank(this.hierarchy, "hierarchy cannot be empty");
		if(this.isSprintSynchronisationEnable()){
			Assert.propertyNotBlank(this.sprintSynchronisationPath, "sprintSynchronisationPath cannot be empty");
			Assert.propertyNotBlank(this.sprintRemoteSelectType, "sprintRemoteSelectType cannot be empty");
			try{
				// Enum valueOf needs the exact constant name, including case. Its
				// IllegalArgumentException is rethrown with a message naming the rejected value,
				// keeping the original as the cause.
				GitLabRemoteSelectType.valueOf(this.sprintRemoteSelectType);
			}catch (IllegalArgumentException ex) {
				throw new IllegalArgumentException("Unknown sprint remote select type '%s'".formatted(this.sprintRemoteSelectType), ex);
			}
			// Sprint filter ids are checked against SynchronisationFilterValueId only inside this
			// branch. With sprint synchronisation disabled, they pass even if unknown.
			for (SynchronisationFilterValue value : this.sprintFilterValues) {
				try {
					SynchronisationFilterValueId.valueOf(value.getId());
				} catch (IllegalArgumentException e) {
					throw new IllegalArgumentException("Unknown filter value ID '%s'".formatted(value.getId()), e);
				}
			}
		}
		try{
			GitLabRemoteSelectType.valueOf(this.remoteSelectType);
		}catch (IllegalArgumentException ex) {
			throw new IllegalArgumentException("Unknown remote select type '%s'".formatted(this.remoteSelectType), ex);
		}
		try{
			SyncedRequirementHierarchy.valueOf(this.hierarchy);
		}catch (IllegalArgumentException ex) {
			throw new IllegalArgumentException("Unknown synced requirement hierarchy '%s'".formatted(this.hierarchy), ex);
		}
		// The main filter ids are checked whatever the sprint flag says; an empty list passes.
		for (SynchronisationFilterValue value : this.filterValues) {
			try {
				SynchronisationFilterValueId.valueOf(value.getId());
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException("Unknown filter value ID '%s'".formatted(value.getId()), e);
			}
		}
	}

	public void setStatusLabelEnabled(boolean statusLabelEnabled) {
		this.statusLabelEnabled = statusLabelEnabled;
	}

	public boolean isStatusLabelEnabled() {
		return statusLabelEnabled;
	}

	public String getStatusLabelPrefix() {
		return statusLabelPrefix;
	}

	public void setStatusLabelPrefix(String statusLabelPrefix) {
		this.statusLabelPrefix = statusLabelPrefix;
	}
}

package org.bravibex.tm.plugin.zalmetec.controller.model;

import java.util.Date;
import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;

/**
 * A synchronisation as the configuration page and the REST API show it and send it: what it selects in Jira
 * (select type: a filter or a board, and its value), where its requirements and sprints go, whether it and its sprint
 * synchronisation run, its owner, and the outcome of its last runs.
 */
public class JiraRemoteSynchronisationModel {

	private Long id;

	private String name;

	private Long serverId;

	private String serverName;

	private String selectType;

	private String selectTypeConst;

	private String selectValue;

	private String additionalJQL;

	private String synchronisationPath;

	/**
	 * These primitive flags default to false when a body leaves them out.
	 */
	private boolean synchronisationEnable;

	private boolean restrictedToActiveSprint;

	private String restrictedToActiveSprintValue;

	private boolean sprintSynchronisationEnable;

	private String sprintSynchronisationPath;

	private String sprintAdditionalJQL;

	/**
	 * This flag is boxed, unlike restrictedToActiveSprint, so it can be null.
	 * setSprintRelatedValuesToNull sets it to null.
	 */
	private Boolean sprintRestrictedToActiveSprint;

	private String sprintRestrictedToActiveSprintValue;

	private Long ownerId;

	private String ownerLogin;

	/**
	 * The string and Date forms of each sync date are separate fields, and nothing here keeps them
	 * in step.
	 */
	private String lastSyncDate;

	private String lastSuccessfulSyncDate;

	private Date lastSyncOn;

	private Date lastSuccessfulSyncOn;

	private SynchronisationStatus status;

	private SynchronisationStatus lastStatus;

	private Long projectId;

	private String projectName;

	/**
	 * The counts are boxed and may be null. setSprintRelatedValuesToNull clears the two sprint
	 * counts.
	 */
	private Integer synchronizedRequirementsCount;

	private Integer unprocessedRequirementsCount;

	private Integer synchronizedSprintTicketsCount;

	private Integer unprocessedSprintTicketsCount;

	private boolean checkMaxItems;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getSelectType() {
		return selectType;
	}

	public void setSelectType(String selectType) {
		this.selectType = selectType;
	}

	public String getSelectTypeConst() {
		return selectTypeConst;
	}

	public void setSelectTypeConst(String selectTypeConst) {
		this.selectTypeConst = selectTypeConst;
	}

	public String getSelectValue() {
		return selectValue;
	}

	public void setSelectValue(String selectValue) {
		this.selectValue = selectValue;
	}

	public String getAdditionalJQL() {
		return additionalJQL;
	}

	public void setAdditionalJQL(String additionalJQL) {
		this.additionalJQL = additionalJQL;
	}

	public String getSynchronisationPath() {
		return synchronisationPath;
	}

	public void setSynchronisationPath(String synchronisationPath) {
		this.synchronisationPath = synchronisationPath;
	}

	public boolean isSynchronisationEnable() {
		return synchronisationEnable;
	}

	public void setSynchronisationEnable(boolean synchronisationEnable) {
		this.synchronisationEnable = synchronisationEnable;
	}

	public boolean isRestrictedToActiveSprint() {
		return restrictedToActiveSprint;
	}

	public void setRestrictedToActiveSprint(boolean restrictedToActiveSprint) {
		this.restrictedToActiveSprint = restrictedToActiveSprint;
	}

	public String getRestrictedToActiveSprintValue() {
		return restrictedToActiveSprintValue;
	}

	public void setRestrictedToActiveSprintValue(String restrictedToActiveSprintValue) {
		this.restrictedToActiveSprintValue = restrictedToActiveSprintValue;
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

	public String getSprintAdditionalJQL() {
		return sprintAdditionalJQL;
	}

	public void setSprintAdditionalJQL(String sprintAdditionalJQL) {
		this.sprintAdditionalJQL = sprintAdditionalJQL;
	}

	/**
	 * This returns the boxed value; unboxing it into a boolean throws while the flag is null.
	 */
	public Boolean isSprintRestrictedToActiveSprint() {
		return sprintRestrictedToActiveSprint;
	}

	public void setSprintRestrictedToActiveSprint(Boolean sprintRestrictedToActiveSprint) {
		this.sprintRestrictedToActiveSprint = sprintRestrictedToActiveSprint;
	}

	public String getSprintRestrictedToActiveSprintValue() {
		return sprintRestrictedToActiveSprintValue;
	}

	public void setSprintRestrictedToActiveSprintValue(String sprintRestrictedToActiveSprintValue) {
		this.sprintRestrictedToActiveSprintValue = sprintRestrictedToActiveSprintValue;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerLogin() {
		return ownerLogin;
	}

	public void setOwnerLogin(String ownerLogin) {
		this.ownerLogin = ownerLogin;
	}

	public String getLastSyncDate() {
		return lastSyncDate;
	}

	public void setLastSyncDate(String lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}

	public String getLastSuccessfulSyncDate() {
		return lastSuccessfulSyncDate;
	}

	public void setLastSuccessfulSyncDate(String lastSuccessfulSyncDate) {
		this.lastSuccessfulSyncDate = lastSuccessfulSyncDate;
	}

	public Date getLastSyncOn() {
		return lastSyncOn;
	}

	public void setLastSyncOn(Date lastSyncOn) {
		this.lastSyncOn = lastSyncOn;
	}

	public Date getLastSuccessfulSyncOn() {
		return lastSuccessfulSyncOn;
	}

	public void setLastSuccessfulSyncOn(Date lastSuccessfulSyncOn) {
		this.lastSuccessfulSyncOn = lastSuccessfulSyncOn;
	}

	public SynchronisationStatus getStatus() {
		return status;
	}

	public void setStatus(SynchronisationStatus status) {
		this.status = status;
	}

	public SynchronisationStatus getLastStatus() {
		return lastStatus;
	}

	public void setLastStatus(SynchronisationStatus lastStatus) {
		this.lastStatus = lastStatus;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public Integer getSynchronizedRequirementsCount() {
		return synchronizedRequirementsCount;
	}

	public void setSynchronizedRequirementsCount(Integer synchronizedRequirementsCount) {
		this.synchronizedRequirementsCount = synchronizedRequirementsCount;
	}

	public Integer getUnprocessedRequirementsCount() {
		return unprocessedRequirementsCount;
	}

	public void setUnprocessedRequirementsCount(Integer unprocessedRequirementsCount) {
		this.unprocessedRequirementsCount = unprocessedRequirementsCount;
	}

	public Integer getSynchronizedSprintTicketsCount() {
		return synchronizedSprintTicketsCount;
	}

	public void setSynchronizedSprintTicketsCount(Integer synchronizedSprintTicketsCount) {
		this.synchronizedSprintTicketsCount = synchronizedSprintTicketsCount;
	}

	public Integer getUnprocessedSprintTicketsCount() {
		return unprocessedSprintTicketsCount;
	}

	public void setUnprocessedSprintTicketsCount(Integer unprocessedSprintTicketsCount) {
		this.unprocessedSprintTicketsCount = unprocessedSprintTicketsCount;
	}

	public boolean isCheckMaxItems() {
		return checkMaxItems;
	}

	public void setCheckMaxItems(boolean checkMaxItems) {
		this.checkMaxItems = checkMaxItems;
	}

	/**
	 * Trims the paths and drops the slashes that begin or end them.
	 */
	public void cleanPaths() {
		// Only these two paths are cleaned; null stays null.
		synchronisationPath = cleanPath(synchronisationPath);
		sprintSynchronisationPath = cleanPath(sprintSynchronisationPath);
	}

	/**
	 * Clears the sprint settings and sprint counts. sprintSynchronisationEnable and the
	 * requirement path and counts are left as they are.
	 */
	public void setSprintRelatedValuesToNull() {
		sprintSynchronisationPath = null;
		sprintAdditionalJQL = null;
		sprintRestrictedToActiveSprint = null;
		sprintRestrictedToActiveSprintValue = null;
		synchronizedSprintTicketsCount = null;
		unprocessedSprintTicketsCount = null;
	}

	private static String cleanPath(String path) {
		// Trimming comes first so that outer spaces do not shield the slashes. For example, "
		// /Jira/Sprints/ " gives "Jira/Sprints" and "///" gives "". Inner text is kept, so " / a /
		// " gives " a ".
		return path == null ? null : StringUtils.strip(path.trim(), "/");
	}

}

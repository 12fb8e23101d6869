/*
 * Request and response body for a Jira remote synchronisation, bound by Jackson through its
 * JsonProperty names and setters. The setters for name, select value and additional JQL also
 * record that the property was supplied. The select type arrives in selectTypeConst and stays
 * there until coerceSelectTypeValue copies it over. Sprint settings have getters only, so Jackson
 * fills them directly through their annotated fields.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;

@RestDtoName("synchronisation")
public class JiraRemoteSynchronisationModelDto {

	private String _type = "synchronisation";
	private Long id;
	/**
	 * There is no JsonProperty here, so the key follows the accessors and is serverName, not
	 * server_name.
	 */
	private String serverName;

	@JsonProperty("server_id")
	private Long serverId;

	private String name;

	@JsonProperty("select_type")
	private String selectTypeConst;

	/**
	 * Has no setter and no JSON name, so it stays null until coerceSelectTypeValue runs.
	 */
	private String selectType;

	@JsonProperty("select_value")
	private String selectValue;

	@JsonProperty("additional_JQL")
	private String additionalJQL;

	@JsonProperty("synchronisation_path")
	private String synchronisationPath;

	@JsonProperty("restricted_to_active_sprint")
	private boolean restrictedToActiveSprint;
	private String restrictedToActiveSprintValue;

	@JsonProperty("sprint_synchronisation_activated")
	private boolean sprintSynchronisationEnable;

	@JsonProperty("sprint_synchronisation_path")
	private String sprintSynchronisationPath;

	@JsonProperty("sprint_additional_JQL")
	private String sprintAdditionalJQL;

	@JsonProperty("sprint_restricted_to_active_sprint")
	private Boolean sprintRestrictedToActiveSprint;

	@JsonProperty("last_sync_date")
	private String lastSyncDate;

	@JsonProperty("last_successful_sync_date")
	private String lastSuccessfulSyncDate;

	@JsonProperty("last_sync_on")
	private Date lastSyncOn;

	@JsonProperty("last_successful_sync_on")
	private Date lastSuccessfulSyncOn;

	@JsonProperty("last_status")
	private String lastStatus;

	private String status;

	@JsonProperty("activated")
	private boolean synchronisationEnable = true;

	/**
	 * The matching setters set these flags even when the value given is null, so a caller can tell
	 * a key sent as null from a key not sent at all. Nothing resets them.
	 */
	private boolean hasName = false;
	private boolean hasSelectValue = false;
	private boolean hasAdditionalJQL = false;

	/**
	 * Copies selectTypeConst into selectType. Call it after binding, because getSelectType returns
	 * only what this copy set. For example, a select_type of "x" gives selectTypeConst "x", and
	 * only after this call does selectType become "x".
	 */
	public void coerceSelectTypeValue() {
		this.selectType = this.selectTypeConst;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		this.hasName = true;
	}

	public String getSelectType() {
		return selectType;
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
		this.hasSelectValue = true;
	}

	public String getAdditionalJQL() {
		return additionalJQL;
	}

	public void setAdditionalJQL(String additionalJQL) {
		this.additionalJQL = additionalJQL;
		this.hasAdditionalJQL = true;
	}

	public String getSynchronisationPath() {
		return synchronisationPath;
	}

	public void setSynchronisationPath(String synchronisationPath) {
		this.synchronisationPath = synchronisationPath;
	}

	public boolean getRestrictedToActiveSprint() {
		return restrictedToActiveSprint;
	}

	public void setRestrictedToActiveSprint(boolean restrictedToActiveSprint) {
		this.restrictedToActiveSprint = restrictedToActiveSprint;
	}

	public String getRestrictedToActiveSprintValue() {
		return restrictedToActiveSprintValue;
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

	/**
	 * This Date overload fills lastSyncOn, the last_sync_on property, not lastSyncDate.
	 */
	public void setLastSyncDate(Date lastSyncOn) {
		this.lastSyncOn = lastSyncOn;
	}

	public Date getLastSuccessfulSyncOn() {
		return lastSuccessfulSyncOn;
	}

	/**
	 * Likewise, this writes lastSuccessfulSyncOn rather than the string lastSuccessfulSyncDate.
	 */
	public void setLastSuccessfulSyncDate(Date lastSuccessfulSyncOn) {
		this.lastSuccessfulSyncOn = lastSuccessfulSyncOn;
	}

	public String getLastStatus() {
		return lastStatus;
	}

	public void setLastStatus(String lastStatus) {
		this.lastStatus = lastStatus;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * A boolean getter with a get prefix; Jackson still links it to the field named activated.
	 */
	public boolean getSynchronisationEnable() {
		return synchronisationEnable;
	}

	public void setSynchronisationEnable(boolean synchronisationEnable) {
		this.synchronisationEnable = synchronisationEnable;
	}

	public boolean isHasName() {
		return hasName;
	}

	public boolean isHasSelectValue() {
		return hasSelectValue;
	}

	public boolean isHasAdditionalJQL() {
		return hasAdditionalJQL;
	}
	public boolean getSprintSynchronisationEnable() {
		return sprintSynchronisationEnable;
	}

	public String getSprintSynchronisationPath() {
		return sprintSynchronisationPath;
	}

	public String getSprintAdditionalJQL() {
		return sprintAdditionalJQL;
	}

	/**
	 * Null when the key was absent, since the field is boxed, so callers must handle null before
	 * unboxing.
	 */
	public Boolean getSprintRestrictedToActiveSprint() {
		return sprintRestrictedToActiveSprint;
	}
}

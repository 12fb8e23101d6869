/*
 * Jackson mix-in that gives a remote synchronisation its JSON names and a fixed property order,
 * and inherits id and the _type tag from RestZalmeTecIdentifiedMixin. Its fields carry only
 * annotations: Jackson copies each one onto the member with the same name in the class the mix-in
 * is registered for, so renaming a field here silently drops its mapping.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;

@JsonTypeName("synchronisation")
@JsonPropertyOrder({"_type", "id", "server_name", "server_id", "name", "activated", "synchronisation_path", "select_type", "select_value", "additional_JQL",
	"restricted_to_active_sprint", "sprint_synchronisation_activated", "sprint_synchronisation_path", "sprint_additional_JQL",
	"sprint_restricted_to_active_sprint", "last_sync_date", "last_successful_sync_date", "last_sync_on", "last_successful_sync_on",
	"last_status", "status", "project_id", "project_name"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public abstract class RestRemoteSynchronisationMixin extends RestZalmeTecIdentifiedMixin{

	@JsonProperty("server_name")
	String serverName;

	@JsonProperty("server_id")
	String serverId;

	@JsonProperty("name")
	String name;

	@JsonProperty("activated")
	boolean synchronisationEnable;

	@JsonProperty("synchronisation_path")
	String synchronisationPath;

	@JsonProperty("select_type")
	String selectTypeConst;

	@JsonProperty("select_value")
	String selectValue;

	@JsonProperty("additional_JQL")
	String additionalJQL;

	@JsonProperty("restricted_to_active_sprint")
	boolean restrictedToActiveSprint;

	@JsonProperty("sprint_synchronisation_activated")
	boolean sprintSynchronisationEnable;

	// The three sprint properties are left out when null, so a synchronisation without sprint
	// settings has no sprint path, JQL or restriction keys, while sprint_synchronisation_activated
	// is still written.
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("sprint_synchronisation_path")
	String sprintSynchronisationPath;

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("sprint_additional_JQL")
	String sprintAdditionalJQL;

	// Boxed, unlike restrictedToActiveSprint, so that an unset value can be null and dropped.
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("sprint_restricted_to_active_sprint")
	private Boolean sprintRestrictedToActiveSprint;

	@JsonProperty("last_sync_date")
	String lastSyncDate;

	@JsonProperty("last_successful_sync_date")
	String lastSuccessfulSyncDate;

	@JsonProperty("last_sync_on")
	String lastSyncOn;

	@JsonProperty("last_successful_sync_on")
	String lastSuccessfulSyncOn;

	@JsonProperty("last_status")
	SynchronisationStatus lastStatus;

	@JsonProperty("status")
	SynchronisationStatus status;

	@JsonProperty("project_id")
	String projectId;

	@JsonProperty("project_name")
	String projectName;

}

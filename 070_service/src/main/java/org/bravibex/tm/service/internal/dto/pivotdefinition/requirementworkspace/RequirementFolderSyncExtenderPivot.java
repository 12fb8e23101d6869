package org.bravibex.tm.service.internal.dto.pivotdefinition.requirementworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;

/** The synchronisation data of a requirement folder in the pivot format. */
public class RequirementFolderSyncExtenderPivot {
	/**
	 * The JSON keys are the pivot format; renaming a field is harmless, but changing a key string
	 * breaks reading archives written with the current keys.
	 */
	@JsonProperty(value = "remote_folder_id")
	private String remoteFolderId;

	@JsonProperty(value = "remote_folder_status")
	private String remoteFolderStatus;

	@JsonProperty(value = "type")
	private String type;

	/**
	 * Boxed so that a folder with no synchronisation can leave the id null.
	 */
	@JsonProperty(value = "remote_synchronisation_id")
	private Long remoteSynchronisationId;

	public String getRemoteFolderId() {
		return remoteFolderId;
	}

	public void setRemoteFolderId(String remoteFolderId) {
		this.remoteFolderId = remoteFolderId;
	}

	public String getRemoteFolderStatus() {
		return remoteFolderStatus;
	}

	public void setRemoteFolderStatus(String remoteFolderStatus) {
		this.remoteFolderStatus = remoteFolderStatus;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getRemoteSynchronisationId() {
		return remoteSynchronisationId;
	}

	public void setRemoteSynchronisationId(Long remoteSynchronisationId) {
		this.remoteSynchronisationId = remoteSynchronisationId;
	}
}

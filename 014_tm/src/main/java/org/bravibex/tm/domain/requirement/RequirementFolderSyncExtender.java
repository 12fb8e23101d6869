package org.bravibex.tm.domain.requirement;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;

/**
 * What ties a requirement folder to a synchronisation (table REQUIREMENT_FOLDER_SYNC_EXTENDER): the folder it
 * synchronises into (TARGET), or the folder of a remote item (a sprint), with that item's id and status.
 */
@Entity
@Table(name = "REQUIREMENT_FOLDER_SYNC_EXTENDER")
public class RequirementFolderSyncExtender {

	/**
	 * IDENTITY: null until the row is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "RF_SYNC_EXTENDER_ID")
	private Long id;

	@Column(name = "REMOTE_FOLDER_ID")
	private String remoteFolderId;

	/**
	 * Free text, not an enum: whatever the synchronisation writes is kept as is.
	 */
	@Column(name = "REMOTE_FOLDER_STATUS")
	private String remoteFolderStatus;

	/**
	 * Lazy: the synchronisation loads only when first read within an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REMOTE_SYNCHRONISATION_ID")
	private RemoteSynchronisation remoteSynchronisation;

	/**
	 * This side owns REQUIREMENT_FOLDER_ID; RequirementFolder maps it with mappedBy, so
	 * setRequirementFolder is what gets the link saved.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REQUIREMENT_FOLDER_ID")
	private RequirementFolder requirementFolder;

	/**
	 * Stored by constant name: renaming TARGET or SPRINT leaves saved rows unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TYPE")
	private RequirementFolderSyncExtenderType type;

	public Long getId() {
		return id;
	}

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

	public void setRemoteSynchronisation(RemoteSynchronisation remoteSynchronisation) {
		this.remoteSynchronisation = remoteSynchronisation;
	}

	public void setRequirementFolder(RequirementFolder requirementFolder) {
		this.requirementFolder = requirementFolder;
	}

	public void setType(RequirementFolderSyncExtenderType type) {
		this.type = type;
	}
}

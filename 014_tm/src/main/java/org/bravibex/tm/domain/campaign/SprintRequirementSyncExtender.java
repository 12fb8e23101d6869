/*
 * JPA entity that links one sprint requirement version to the remote item it copies, stored as one
 * row per link. The persistence provider fills the id on insert, and callers set the other fields
 * through setters. Only the version, the remote key and the last-update date have getters here.
 */
package org.bravibex.tm.domain.campaign;

import java.net.URL;
import java.util.Date;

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

import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;

/**
 * What ties a requirement version of a sprint to the remote item it is a copy of (table
 * SPRINT_REQUIREMENT_SYNC_EXTENDER): the synchronisation, the item's key, project and address, when it last changed,
 * and where it stands towards the synchronisation's selection.
 */
@Entity
@Table(name = "SPRINT_REQUIREMENT_SYNC_EXTENDER")
public class SprintRequirementSyncExtender {

	/**
	 * Null until the row is inserted, because the database generates the key at insert time.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SPRINT_REQ_SYNC_ID")
	private Long id;

	/**
	 * This side holds the foreign key column, so the version set here is what gets written. Being
	 * lazy, the version is only fetched on first access.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SPRINT_REQ_VERSION_ID")
	private SprintReqVersion sprintReqVersion;

	/**
	 * Many links may share one synchronisation; lazy, so it is not loaded together with this row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REMOTE_SYNCHRONISATION_ID")
	private RemoteSynchronisation remoteSynchronisation;

	@Column(name = "REMOTE_REQ_ID")
	private String remoteReqId;

	@Column(name = "REMOTE_REQ_URL")
	private URL remoteReqUrl;

	@Column(name = "REMOTE_PROJECT_ID")
	private String remoteProjectId;

	@Column(name = "REMOTE_LAST_UPDATED")
	private Date remoteLastUpdated;

	/**
	 * Stored by constant name, so reordering the enum leaves existing rows intact, but renaming a
	 * constant stops old rows from being read. A new instance starts as UNKNOWN.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "REMOTE_PERIMETER_STATUS")
	private RemoteRequirementPerimeterStatus remotePerimeterStatus = RemoteRequirementPerimeterStatus.UNKNOWN;

	public SprintReqVersion getSprintReqVersion() {
		return sprintReqVersion;
	}

	public void setSprintReqVersion(SprintReqVersion sprintReqVersion) {
		this.sprintReqVersion = sprintReqVersion;
	}

	public void setRemoteSynchronisation(RemoteSynchronisation remoteSynchronisation) {
		this.remoteSynchronisation = remoteSynchronisation;
	}

	public String getRemoteReqId() {
		return remoteReqId;
	}

	public void setRemoteReqId(String remoteReqId) {
		this.remoteReqId = remoteReqId;
	}

	public void setRemoteReqUrl(URL remoteReqUrl) {
		this.remoteReqUrl = remoteReqUrl;
	}

	public void setRemoteProjectId(String remoteProjectId) {
		this.remoteProjectId = remoteProjectId;
	}

	public void setRemoteLastUpdated(Date remoteLastUpdated) {
		this.remoteLastUpdated = remoteLastUpdated;
	}

	/**
	 * The remote item's state as free text, stored as given.
	 */
	@Column(name = "REMOTE_REQ_STATE")
	private String remoteReqState;

	public Date getRemoteLastUpdated() {
		return remoteLastUpdated;
	}

	public void setRemoteReqState(String remoteReqState) {
		this.remoteReqState = remoteReqState;
	}
}

/*
 * Maps one row of REQUIREMENT_SYNC_EXTENDER to a JPA entity that links a local Requirement to the
 * remote item it was synchronised from, along with the bug tracker and the remote synchronisation
 * it came through. Callers fill the row through setters. The identifier comes from the database on
 * insert, and the perimeter status starts as UNKNOWN. Several rows may share one server or one
 * synchronisation, while each row points at a single requirement.
 */
package org.bravibex.tm.domain.requirement;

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

import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;

/**
 * What ties a requirement to the remote item that it was synchronised from (table REQUIREMENT_SYNC_EXTENDER): the
 * server, the remote project, filter and item, and the item's URL.
 */
@Entity
@Table(name = "REQUIREMENT_SYNC_EXTENDER")
public class RequirementSyncExtender {

	/**
	 * With IDENTITY generation the database assigns the key on insert, so getId returns null for a
	 * new entity until it has been persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "REQ_SYNC_ID")
	private Long id;

	/**
	 * The foreign key lives in this table's REQUIREMENT_ID column, so this side owns the link. A
	 * one-to-one is fetched eagerly by default, unlike the two lazy associations in this class.
	 */
	@OneToOne
	@JoinColumn(name = "REQUIREMENT_ID")
	private Requirement requirement;

	/**
	 * Loaded lazily on first access, so reading it outside an open persistence context may fail.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVER_ID")
	private BugTracker server;

	@Column(name = "REMOTE_REQ_ID")
	private String remoteReqId;

	@Column(name = "REMOTE_PROJECT_ID")
	private String remoteProjectId;

	@Column(name = "REMOTE_FILTER_NAME")
	private String remoteFilterName;

	@Column(name = "REMOTE_REQ_URL")
	private URL remoteUrl;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REMOTE_SYNCHRONISATION_ID")
	private RemoteSynchronisation remoteSynchronisation;

	@Column(name = "REMOTE_LAST_UPDATED")
	private Date remoteLastUpdated;

	/** The key of the remote item's parent, where the item is a sub-task. */
	@Column(name = "REMOTE_PARENT_ID")
	private String remoteParentId;

	/**
	 * Stored as the constant's name, so renaming a constant breaks rows already written, while
	 * reordering the constants does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "REMOTE_REQ_PERIMETER_STATUS")
	private RemoteRequirementPerimeterStatus remotePerimeterStatus = RemoteRequirementPerimeterStatus.UNKNOWN;

	public Long getId() {
		return id;
	}

	public Requirement getRequirement() {
		return requirement;
	}

	public void setRequirement(Requirement requirement) {
		this.requirement = requirement;
	}

	/** The bug tracker stored in BUGTRACKER, which every bug tracker of the program is. */
	public void setServer(org.bravibex.tm.domain.bugtracker.BugTracker server) {
		// The cast throws ClassCastException when the argument is not also an instance of the core
		// BugTracker type; null passes through and clears the server.
		this.server = (BugTracker) server;
	}

	public String getRemoteReqId() {
		return remoteReqId;
	}

	public void setRemoteReqId(String remoteReqId) {
		this.remoteReqId = remoteReqId;
	}

	public void setRemoteProjectId(String remoteProjectId) {
		this.remoteProjectId = remoteProjectId;
	}

	public void setRemoteFilterName(String remoteFilterName) {
		this.remoteFilterName = remoteFilterName;
	}

	public URL getRemoteUrl() {
		return remoteUrl;
	}

	public void setRemoteUrl(URL remoteUrl) {
		this.remoteUrl = remoteUrl;
	}

	public RemoteSynchronisation getRemoteSynchronisation() {
		return remoteSynchronisation;
	}

	public void setRemoteSynchronisation(RemoteSynchronisation remoteSynchronisation) {
		this.remoteSynchronisation = remoteSynchronisation;
	}

	public void setRemoteLastUpdated(Date remoteLastUpdated) {
		this.remoteLastUpdated = remoteLastUpdated;
	}

	public void setRemoteParentId(String remoteParentId) {
		this.remoteParentId = remoteParentId;
	}

	/** The remote comment in which the requirement's testing status was last reported. */
	@Column(name = "REMOTE_TESTING_STATUS_COMMENT_ID")
	private String remoteTestingStatusCommentId;

	public Date getRemoteLastUpdated() {
		return remoteLastUpdated;
	}

	public void setRemoteRequirementPerimeterStatus(RemoteRequirementPerimeterStatus remotePerimeterStatus) {
		this.remotePerimeterStatus = remotePerimeterStatus;
	}
}

/*
 * JPA entity that stores one automation request's counterpart issue on a remote server: its key,
 * link, status and assignee there, plus bookkeeping for synchronisation. It points back to its
 * AutomationRequest and to the server through lazy associations. Each column is reached through a
 * plain getter and setter with no checks. The id comes from the database, and callers set every
 * other value.
 */
package org.bravibex.tm.domain.tf.automationrequest;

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
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * The remote issue of an automation request, on the server of a remote automation workflow (table
 * REMOTE_AUTOMATION_REQUEST_EXTENDER): its key, url, status and assignee there, and what the synchronisation last
 * sent it.
 */
@Entity
@Table(name = "REMOTE_AUTOMATION_REQUEST_EXTENDER")
public class RemoteAutomationRequestExtender {

	/**
	 * The database identity column fills this on insert, so it stays null until the entity is
	 * persisted and flushed; there is no setter, so callers cannot assign it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "REMOTE_AUTOMATION_REQUEST_EXTENDER_ID")
	private Long id;

	/**
	 * Loaded lazily, so the request is fetched on first access rather than with this row; the
	 * foreign key column AUTOMATION_REQUEST_ID lives in this table, making this side the owner of
	 * the link.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AUTOMATION_REQUEST_ID")
	private AutomationRequest automationRequest;

	/**
	 * targetEntity makes JPA map the association to the class it names rather than to the declared
	 * field type; SERVER_ID is the join column, and many extenders may share one server.
	 */
	@ManyToOne(fetch = FetchType.LAZY, targetEntity = org.bravibex.csp.core.bugtracker.domain.BugTracker.class)
	@JoinColumn(name = "SERVER_ID")
	private BugTracker server;

	@Column(name = "REMOTE_STATUS")
	private String remoteRequestStatus;

	@Column(name = "REMOTE_ISSUE_KEY")
	private String remoteIssueKey;

	@Column(name = "REMOTE_REQUEST_URL")
	private String remoteRequestUrl;

	@Column(name = "REMOTE_ASSIGNED_TO")
	private String remoteAssignedTo;

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_SYNC_DATE")
	private Date lastSyncDate;

	@Column(name = "SENT_VALUE_FOR_SYNC")
	private String sentValueForSync;

	/**
	 * Stored as the constant's name, so renaming a constant breaks existing rows while reordering
	 * constants does not; a new instance starts as TO_SYNCHRONIZE until a caller sets another
	 * value.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SYNCHRONIZABLE_ISSUE_STATUS")
	private SynchronizableIssueStatus synchronizableIssueStatus = SynchronizableIssueStatus.TO_SYNCHRONIZE;

	/**
	 * A second timestamp kept apart from LAST_SYNC_DATE, also stored with the time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_SYNC_DATE_SQUASH")
	private Date lastSyncDateSquash;

	public Long getId() {
		return id;
	}

	public AutomationRequest getAutomationRequest() {
		return automationRequest;
	}

	public void setAutomationRequest(AutomationRequest automationRequest) {
		this.automationRequest = automationRequest;
	}

	public BugTracker getServer() {
		return server;
	}

	public void setServer(BugTracker server) {
		this.server = server;
	}

	public String getRemoteRequestStatus() {
		return remoteRequestStatus;
	}

	public void setRemoteRequestStatus(String remoteRequestStatus) {
		this.remoteRequestStatus = remoteRequestStatus;
	}

	public String getRemoteIssueKey() {
		return remoteIssueKey;
	}

	public void setRemoteIssueKey(String remoteIssueKey) {
		this.remoteIssueKey = remoteIssueKey;
	}

	public String getRemoteRequestUrl() {
		return remoteRequestUrl;
	}

	public void setRemoteRequestUrl(String remoteRequestUrl) {
		this.remoteRequestUrl = remoteRequestUrl;
	}

	public String getRemoteAssignedTo() {
		return remoteAssignedTo;
	}

	public void setRemoteAssignedTo(String remoteAssignedTo) {
		this.remoteAssignedTo = remoteAssignedTo;
	}

	public Date getLastSyncDate() {
		return lastSyncDate;
	}

	public void setLastSyncDate(Date lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}

	public String getSentValueForSync() {
		return sentValueForSync;
	}

	public void setSentValueForSync(String sentValueForSync) {
		this.sentValueForSync = sentValueForSync;
	}

	public SynchronizableIssueStatus getSynchronizableIssueStatus() {
		return synchronizableIssueStatus;
	}

	public void setSynchronizableIssueStatus(SynchronizableIssueStatus synchronizableIssueStatus) {
		this.synchronizableIssueStatus = synchronizableIssueStatus;
	}

	public Date getLastSyncDateSquash() {
		return lastSyncDateSquash;
	}

	public void setLastSyncDateSquash(Date lastSyncDateSquash) {
		this.lastSyncDateSquash = lastSyncDateSquash;
	}
}

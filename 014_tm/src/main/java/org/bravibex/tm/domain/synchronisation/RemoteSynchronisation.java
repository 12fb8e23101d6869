package org.bravibex.tm.domain.synchronisation;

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
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import org.bravibex.tm.domain.project.Project;

/**
 * A synchronisation of a project with a remote server (table REMOTE_SYNCHRONISATION), run by the synchronisation
 * plug-in of its kind: what it selects on the server, its options, and how its last runs went.
 */
@Entity
@Table(name = "REMOTE_SYNCHRONISATION")
public class RemoteSynchronisation {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "REMOTE_SYNCHRONISATION_ID")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT_ID")
	private Project project;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVER_ID")
	private org.bravibex.csp.core.bugtracker.domain.BugTracker server;

	@Column(name = "REMOTE_SYNCHRONISATION_NAME")
	private String name;

	@Column(name = "KIND")
	private String kind;

	@Column(name = "REMOTE_SELECT_TYPE")
	private String selectType;

	@Column(name = "REMOTE_SELECT_VALUE")
	private String selectValue;

	/** The remote perimeter (group or project path) that the selection applies to. */
	@Column(name = "REMOTE_PERIMETER")
	private String perimeter;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_SUCCESSFUL_SYNC_DATE")
	private Date lastSuccessfulSyncDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_SYNC_DATE")
	private Date lastSyncDate;

	@Enumerated(EnumType.STRING)
	@Column(name = "LAST_SYNC_STATUS")
	private SynchronisationStatus lastSynchronisationStatus;

	@Enumerated(EnumType.STRING)
	@Column(name = "SYNC_STATUS")
	private SynchronisationStatus synchronisationStatus;

	@Column(name = "REMOTE_SYNCHRONISATION_OPTIONS")
	private String options;

	@Column(name = "SYNC_ENABLE")
	private boolean synchronisationEnable;

	public Long getId() {
		return id;
	}

	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public org.bravibex.tm.domain.bugtracker.BugTracker getServer() {
		return server;
	}

	/** The bug tracker stored in BUGTRACKER, which every bug tracker of the program is. */
	public void setServer(org.bravibex.tm.domain.bugtracker.BugTracker server) {
		this.server = (org.bravibex.csp.core.bugtracker.domain.BugTracker) server;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getSelectType() {
		return selectType;
	}

	public void setSelectType(String selectType) {
		this.selectType = selectType;
	}

	public String getSelectValue() {
		return selectValue;
	}

	public void setSelectValue(String selectValue) {
		this.selectValue = selectValue;
	}

	public String getPerimeter() {
		return perimeter;
	}

	public void setPerimeter(String perimeter) {
		this.perimeter = perimeter;
	}

	public Date getLastSuccessfulSyncDate() {
		return lastSuccessfulSyncDate;
	}

	public void setLastSuccessfulSyncDate(Date lastSuccessfulSyncDate) {
		this.lastSuccessfulSyncDate = lastSuccessfulSyncDate;
	}

	public Date getLastSyncDate() {
		return lastSyncDate;
	}

	public void setLastSyncDate(Date lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}

	public SynchronisationStatus getLastSynchronisationStatus() {
		return lastSynchronisationStatus;
	}

	public void setLastSynchronisationStatus(SynchronisationStatus lastSynchronisationStatus) {
		this.lastSynchronisationStatus = lastSynchronisationStatus;
	}

	public SynchronisationStatus getSynchronisationStatus() {
		return synchronisationStatus;
	}

	public void setSynchronisationStatus(SynchronisationStatus synchronisationStatus) {
		this.synchronisationStatus = synchronisationStatus;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public boolean isSynchronisationEnable() {
		return synchronisationEnable;
	}

	public void setSynchronisationEnable(boolean synchronisationEnable) {
		this.synchronisationEnable = synchronisationEnable;
	}
}

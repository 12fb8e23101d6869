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
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import org.hibernate.annotations.JdbcTypeCode;
import org.hibernate.type.SqlTypes;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.users.User;

/**
 * A synchronisation of a project's requirements with a remote server (table REMOTE_SYNCHRONISATION): the plug-in
 * that runs it (its kind), what it selects on the server, its options as JSON, its owner (whose credentials it uses,
 * none for the server's own), and the outcome of its runs.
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

	/**
	 * The field holds the BugTracker class from org.bravibex.csp.core, while the setter takes the
	 * one from org.bravibex.tm.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVER_ID")
	private BugTracker server;

	@Column(name = "REMOTE_SYNCHRONISATION_NAME")
	private String name;

	@Column(name = "KIND")
	private String kind;

	@Column(name = "REMOTE_SELECT_TYPE")
	private String selectType;

	@Column(name = "REMOTE_SELECT_VALUE")
	private String selectValue;

	/**
	 * TIMESTAMP keeps the time of day, not only the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_SUCCESSFUL_SYNC_DATE")
	private Date lastSuccessfulSyncDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_SYNC_DATE")
	private Date lastSyncDate;

	/**
	 * Both statuses are stored by constant name, so renaming a SynchronisationStatus constant
	 * breaks existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "LAST_SYNC_STATUS")
	private SynchronisationStatus lastSynchronisationStatus;

	@Enumerated(EnumType.STRING)
	@Column(name = "SYNC_STATUS")
	private SynchronisationStatus synchronisationStatus;

	/**
	 * Held as LONGVARCHAR text, and stored as given without parsing.
	 */
	@Lob
	@JdbcTypeCode(SqlTypes.LONGVARCHAR)
	@Column(name = "REMOTE_SYNCHRONISATION_OPTIONS")
	private String options;

	/**
	 * New synchronisations start enabled.
	 */
	@Column(name = "SYNC_ENABLE")
	private boolean synchronisationEnable = true;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OWNER_ID")
	private User owner;

	public Long getId() {
		return id;
	}

	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public BugTracker getServer() {
		return server;
	}

	/** The bug tracker stored in BUGTRACKER, which every bug tracker of the program is. */
	public void setServer(org.bravibex.tm.domain.bugtracker.BugTracker server) {
		// The cast throws ClassCastException for any other subtype; null passes through.
		this.server = (BugTracker) server;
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

	public SynchronisationStatus getSynchronisationStatus() {
		return synchronisationStatus;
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

	public User getOwner() {
		return owner;
	}

	public void setOwner(User owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		// Reads only plain columns, so printing never loads the lazy project, server or owner.
		return "RemoteSynchronisation{id=" + id + ", name='" + name + "', kind='" + kind + "', selectType='" + selectType
			+ "', selectValue='" + selectValue + "'}";
	}

	/** The remote perimeter (group or project path) that the selection applies to. */
	@Column(name = "REMOTE_PERIMETER")
	private String perimeter;

	public String getPerimeter() {
		return perimeter;
	}

	public void setPerimeter(String perimeter) {
		this.perimeter = perimeter;
	}

	public void setLastSynchronisationStatus(SynchronisationStatus lastSynchronisationStatus) {
		this.lastSynchronisationStatus = lastSynchronisationStatus;
	}

	public void setSynchronisationStatus(SynchronisationStatus synchronisationStatus) {
		this.synchronisationStatus = synchronisationStatus;
	}
}

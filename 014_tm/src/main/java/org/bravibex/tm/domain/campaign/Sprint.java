package org.bravibex.tm.domain.campaign;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;

/**
 * A sprint of a campaign library (table SPRINT), with the requirement versions planned in it; a synchronised sprint
 * also names its synchronisation, and the id, name and state of the remote sprint.
 */
@Entity
@Table(name = "SPRINT")
@PrimaryKeyJoinColumn(name = "CLN_ID")
public class Sprint extends CampaignLibraryNode {

	@Column(name = "REFERENCE")
	private String reference;

	/**
	 * Stored by constant name, so renaming a SprintStatus constant breaks saved rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS")
	private SprintStatus status;

	@Column(name = "START_DATE")
	private Date startDate;

	@Column(name = "END_DATE")
	private Date endDate;

	/**
	 * Null for a sprint that isn't synchronised. The remote id, name and state below go with it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REMOTE_SYNCHRONISATION_ID")
	private RemoteSynchronisation remoteSynchronisation;

	/**
	 * A Long, so it is null when the sprint has no remote counterpart.
	 */
	@Column(name = "REMOTE_SPRINT_ID")
	private Long remoteSprintId;

	@Column(name = "REMOTE_NAME")
	private String remoteName;

	@Column(name = "REMOTE_STATE")
	private String remoteState;

	/**
	 * SprintReqVersion owns this link through its sprint field. Adding to this list alone writes
	 * nothing.
	 */
	@OneToMany(mappedBy = "sprint")
	private List<SprintReqVersion> sprintReqVersions = new ArrayList<>();

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setStatus(SprintStatus status) {
		this.status = status;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public RemoteSynchronisation getRemoteSynchronisation() {
		return remoteSynchronisation;
	}

	public void setRemoteSynchronisation(RemoteSynchronisation remoteSynchronisation) {
		this.remoteSynchronisation = remoteSynchronisation;
	}

	public Long getRemoteSprintId() {
		return remoteSprintId;
	}

	public void setRemoteSprintId(Long remoteSprintId) {
		this.remoteSprintId = remoteSprintId;
	}

	public String getRemoteName() {
		return remoteName;
	}

	public void setRemoteName(String remoteName) {
		this.remoteName = remoteName;
	}

	public void setRemoteState(String remoteState) {
		this.remoteState = remoteState;
	}

	/**
	 * Returns the mapped list itself; a new SprintReqVersion gets its sprint from its constructor.
	 */
	public List<SprintReqVersion> getSprintReqVersions() {
		return sprintReqVersions;
	}
}

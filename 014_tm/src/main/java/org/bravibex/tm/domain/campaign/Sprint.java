package org.bravibex.tm.domain.campaign;

import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;

import jakarta.persistence.OneToMany;

import jakarta.persistence.ManyToOne;

import jakarta.persistence.JoinColumn;

import jakarta.persistence.FetchType;

import java.util.List;

import java.util.ArrayList;

import jakarta.persistence.Column;
import jakarta.persistence.Enumerated;
import jakarta.persistence.EnumType;
import java.util.Date;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

@Entity
@Table(name = "SPRINT")
@PrimaryKeyJoinColumn(name = "CLN_ID")
public class Sprint extends CampaignLibraryNode {

	@Column(name = "REFERENCE")
	private String reference;

	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS")
	private SprintStatus status;

	@Column(name = "START_DATE")
	private Date startDate;

	@Column(name = "END_DATE")
	private Date endDate;

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setStatus(SprintStatus status) {
		this.status = status;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REMOTE_SYNCHRONISATION_ID")
	private RemoteSynchronisation remoteSynchronisation;

	@Column(name = "REMOTE_STATE")
	private String remoteState;

	@OneToMany(mappedBy = "sprint")
	private List<SprintReqVersion> sprintReqVersions = new ArrayList<>();

	public RemoteSynchronisation getRemoteSynchronisation() {
		return remoteSynchronisation;
	}

	public void setRemoteState(String remoteState) {
		this.remoteState = remoteState;
	}

	public List<SprintReqVersion> getSprintReqVersions() {
		return sprintReqVersions;
	}

	@Column(name = "REMOTE_SPRINT_ID")
	private Long remoteSprintId;

	public Long getRemoteSprintId() {
		return remoteSprintId;
	}
}

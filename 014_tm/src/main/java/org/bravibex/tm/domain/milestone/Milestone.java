package org.bravibex.tm.domain.milestone;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import java.util.Date;

import com.fasterxml.jackson.annotation.JsonIgnore;
import org.bravibex.tm.domain.Identified;


@Entity
@Table(name = "MILESTONE")
public class Milestone implements Identified {

	@Id
	@Column(name = "MILESTONE_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "LABEL")
	private String label;

	@Column(name = "DESCRIPTION")
	private String description;

	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS")
	private MilestoneStatus status = MilestoneStatus.PLANNED;

	@Column(name = "END_DATE")
	private Date endDate;

	@Enumerated(EnumType.STRING)
	@Column(name = "M_RANGE")
	private MilestoneRange range = MilestoneRange.GLOBAL;

	/**
	 * The owner's user id is kept out of the JSON.
	 */
	@JsonIgnore
	@Column(name = "USER_ID")
	private Long ownerId;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "LAST_MODIFIED_BY")
	private String lastModifiedBy;

	@Column(name = "LAST_MODIFIED_ON")
	private Date lastModifiedOn;

	@Override
	public Long getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public MilestoneStatus getStatus() {
		return status;
	}

	public void setStatus(MilestoneStatus status) {
		this.status = status;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public MilestoneRange getRange() {
		return range;
	}

	public void setRange(MilestoneRange range) {
		this.range = range;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	/**
	 * Creation and modification stamps are set in pairs by the caller; nothing in this class fills
	 * them.
	 */
	public void setCreated(String by, Date on) {
		this.createdBy = by;
		this.createdOn = on;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public Date getLastModifiedOn() {
		return lastModifiedOn;
	}

	public void setLastModified(String by, Date on) {
		this.lastModifiedBy = by;
		this.lastModifiedOn = on;
	}
}

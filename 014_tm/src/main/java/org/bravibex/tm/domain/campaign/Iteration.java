package org.bravibex.tm.domain.campaign;

import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An iteration of a campaign: table ITERATION; the items of its test plan are those of TEST_PLAN_ITEM of its
 * TEST_PLAN_ID.
 */
@Entity
@Table(name = "ITERATION")
public class Iteration extends org.bravibex.tm.domain.audit.BaseAuditableEntity {

	@Id
	@Column(name = "ITERATION_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "UUID")
	private String uuid;

	@Column(name = "TEST_PLAN_ID")
	private Long testPlanId;

	private String name;
	private String description;
	private String reference;
	@Enumerated(EnumType.STRING)
	@Column(name = "ITERATION_STATUS")
	private IterationStatus status;
	private Date scheduledStartDate;
	private Date scheduledEndDate;
	private String createdBy;
	private Date createdOn;
	private boolean actualStartAuto;
	private boolean actualEndAuto;
	private Date actualStartDate;
	private Date actualEndDate;

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setStatus(IterationStatus status) {
		this.status = status;
	}

	public void setScheduledStartDate(Date scheduledStartDate) {
		this.scheduledStartDate = scheduledStartDate;
	}

	public void setScheduledEndDate(Date scheduledEndDate) {
		this.scheduledEndDate = scheduledEndDate;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	/** Both auto flags and both actual dates, as given. */
	public void setUnsafeActualPeriod(boolean actualStartAuto, boolean actualEndAuto, Date actualStartDate, Date actualEndDate) {
		this.actualStartAuto = actualStartAuto;
		this.actualEndAuto = actualEndAuto;
		this.actualStartDate = actualStartDate;
		this.actualEndDate = actualEndDate;
	}

	public Long getId() {
		return id;
	}
}

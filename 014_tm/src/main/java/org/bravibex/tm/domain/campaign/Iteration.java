package org.bravibex.tm.domain.campaign;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;
import jakarta.persistence.PrePersist;
import jakarta.persistence.Table;

import org.hibernate.annotations.JoinFormula;
import org.bravibex.tm.domain.campaign.testplan.TestPlan;
import org.bravibex.tm.domain.library.TreeNode;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.project.Project;

/**
 * An iteration of a campaign: table ITERATION; the items of its test plan are those of TEST_PLAN_ITEM of its
 * TEST_PLAN_ID.
 */
@Entity
@Table(name = "ITERATION")
public class Iteration extends org.bravibex.tm.domain.audit.BaseAuditableEntity implements TreeNode {

	@Id
	@Column(name = "ITERATION_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "UUID")
	private String uuid;

	@OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
	@JoinColumn(name = "TEST_PLAN_ID")
	private TestPlan testPlan;

	/** The campaign of the iteration, read from CAMPAIGN_ITERATION, where the iteration is put with its order. */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinTable(name = "CAMPAIGN_ITERATION", joinColumns = @JoinColumn(name = "ITERATION_ID", insertable = false, updatable = false),
		inverseJoinColumns = @JoinColumn(name = "CAMPAIGN_ID", insertable = false, updatable = false))
	private Campaign campaign;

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

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public TestPlan getTestPlan() {
		return testPlan;
	}

	public void setTestPlan(TestPlan testPlan) {
		this.testPlan = testPlan;
	}

	/** Its unique id and creation stamp where none was given. */
	@PrePersist
	void prepareCreation() {
		uuid = Objects.requireNonNullElse(uuid, UUID.randomUUID().toString());
		createdBy = Objects.requireNonNullElse(createdBy, currentUserName());
		createdOn = Objects.requireNonNullElse(createdOn, new Date());
	}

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

	/** The project of the iteration's campaign (CAMPAIGN_ITERATION). */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinFormula("(select cln.PROJECT_ID from CAMPAIGN_ITERATION ci join CAMPAIGN_LIBRARY_NODE cln on cln.CLN_ID = ci.CAMPAIGN_ID "
		+ "where ci.ITERATION_ID = ITERATION_ID)")
	private Project project;

	@Override
	public GenericProject getProject() {
		return project;
	}
}

package org.bravibex.tm.domain.campaign;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.PrePersist;
import jakarta.persistence.Table;

import org.hibernate.annotations.JoinFormula;
import org.bravibex.tm.domain.campaign.testplan.TestPlan;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.BoundEntity;
import org.bravibex.tm.domain.library.TreeNode;
import org.bravibex.tm.domain.project.Project;

/**
 * An iteration of a campaign: table ITERATION; the items of its test plan are those of TEST_PLAN_ITEM of its
 * TEST_PLAN_ID.
 */
@Entity
@Table(name = "ITERATION")
public class Iteration extends org.bravibex.tm.domain.audit.BaseAuditableEntity implements TreeNode, BoundEntity {

	@Id
	@Column(name = "ITERATION_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "UUID")
	private String uuid;

	/**
	 * Persisting the iteration persists a new test plan with it. Only this field writes
	 * TEST_PLAN_ID, since testPlanId below is read-only and stays null in memory until reloaded.
	 */
	@OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
	@JoinColumn(name = "TEST_PLAN_ID")
	private TestPlan testPlan;

	/** The id of its test plan, which the queries of its items join on. */
	@Column(name = "TEST_PLAN_ID", insertable = false, updatable = false)
	private Long testPlanId;

	/** The campaign of the iteration, read from CAMPAIGN_ITERATION, where the iteration is put with its order. */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinTable(name = "CAMPAIGN_ITERATION", joinColumns = @JoinColumn(name = "ITERATION_ID", insertable = false, updatable = false),
		inverseJoinColumns = @JoinColumn(name = "CAMPAIGN_ID", insertable = false, updatable = false))
	private Campaign campaign;

	/**
	 * Suites are persisted with the iteration, and ITERATION_TEST_SUITE_ORDER keeps their list
	 * order.
	 */
	@OneToMany(cascade = CascadeType.PERSIST)
	@JoinTable(name = "ITERATION_TEST_SUITE", joinColumns = @JoinColumn(name = "ITERATION_ID"),
		inverseJoinColumns = @JoinColumn(name = "TEST_SUITE_ID"))
	@OrderColumn(name = "ITERATION_TEST_SUITE_ORDER")
	private List<TestSuite> testSuites = new ArrayList<>();

	/** The items of its test plan, listed in ITEM_TEST_PLAN_LIST, which the queries of the iteration's items read. */
	@OneToMany
	@JoinTable(name = "ITEM_TEST_PLAN_LIST", joinColumns = @JoinColumn(name = "ITERATION_ID"),
		inverseJoinColumns = @JoinColumn(name = "ITEM_TEST_PLAN_ID"))
	@OrderColumn(name = "ITEM_TEST_PLAN_ORDER")
	private List<IterationTestPlanItem> testPlans = new ArrayList<>();

	private String name;
	private String description;
	private String reference;
	/**
	 * Stored by constant name, so renaming an IterationStatus constant breaks saved rows. A new
	 * iteration starts UNDEFINED.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ITERATION_STATUS")
	private IterationStatus status = IterationStatus.UNDEFINED;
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
		// The fallback argument is always evaluated, so a UUID is built even when one is kept.
		uuid = Objects.requireNonNullElse(uuid, UUID.randomUUID().toString());
		// currentUserName() is called on every persist. If it and createdBy are both null,
		// requireNonNullElse throws NullPointerException.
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

	/**
	 * Read through the join formula, so it is filled only on load. It is null for an iteration in
	 * no campaign, and joinCampaign doesn't set it.
	 */
	@Override
	public Project getProject() {
		return project;
	}

	/**
	 * Set in memory by joinCampaign. On load it comes from CAMPAIGN_ITERATION, which only Campaign
	 * writes.
	 */
	public Campaign getCampaign() {
		return campaign;
	}

	/**
	 * The items of its test plan, in their order, those deleted aside.
	 */
	public List<IterationTestPlanItem> getTestPlans() {
		// Stream.toList gives an unmodifiable list; adding an item to it throws
		// UnsupportedOperationException.
		return getTestPlanItems().stream().filter(item -> !item.isDeleted()).toList();
	}

	/**
	 * The items of its test plan, as the test plan holds them.
	 */
	public List<IterationTestPlanItem> getTestPlanItems() {
		// With no test plan, a new empty list each call, so changes to it are lost.
		return testPlan == null ? new ArrayList<>() : testPlan.getTestPlanItems();
	}

	/**
	 * Adds the item at the end of the test plan.
	 */
	public void addTestPlan(IterationTestPlanItem item) {
		// Throws NullPointerException while no test plan is set. Both lists get the item so
		// ITEM_TEST_PLAN_LIST stays in step with the test plan.
		testPlan.addItem(item);
		testPlans.add(item);
	}

	public List<TestSuite> getTestSuites() {
		return testSuites;
	}

	/**
	 * @throws java.util.NoSuchElementException when no test suite of the iteration holds the name
	 */
	public TestSuite getTestSuiteByName(String name) {
		// With duplicate names, the first in list order wins. A suite with a null name throws
		// NullPointerException.
		return testSuites.stream().filter(suite -> suite.getName().equals(name)).findFirst().orElseThrow();
	}

	/**
	 * The campaign that the iteration joins; a new iteration gets its test plan, in the campaign's library.
	 */
	void joinCampaign(Campaign campaign) {
		this.campaign = campaign;
		// An iteration that already has a test plan keeps it, whichever library the campaign is
		// in.
		if (testPlan == null) {
			// Throws NullPointerException if the campaign has no project.
			testPlan = new TestPlan(campaign.getProject().getCampaignLibraryId());
		}
	}

	@Override
	public Long getBoundEntityId() {
		// Null until the iteration is persisted.
		return id;
	}

	@Override
	public BindableEntity getBoundEntityType() {
		return BindableEntity.ITERATION;
	}
}

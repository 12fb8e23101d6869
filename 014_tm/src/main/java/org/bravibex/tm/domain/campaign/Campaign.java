package org.bravibex.tm.domain.campaign;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/**
 * A campaign of a campaign library (table CAMPAIGN): its name and description are those of its node; its iterations,
 * in their order, in CAMPAIGN_ITERATION.
 */
@Entity
@Table(name = "CAMPAIGN")
@PrimaryKeyJoinColumn(name = "CLN_ID")
public class Campaign extends CampaignLibraryNode {

	@Column(name = "REFERENCE")
	private String reference;

	@Enumerated(EnumType.STRING)
	@Column(name = "CAMPAIGN_STATUS")
	private CampaignStatus status;

	@Column(name = "SCHEDULED_START_DATE")
	private Date scheduledStartDate;

	@Column(name = "SCHEDULED_END_DATE")
	private Date scheduledEndDate;

	@Column(name = "ACTUAL_START_AUTO")
	private boolean actualStartAuto;

	@Column(name = "ACTUAL_END_AUTO")
	private boolean actualEndAuto;

	@Column(name = "ACTUAL_START_DATE")
	private Date actualStartDate;

	@Column(name = "ACTUAL_END_DATE")
	private Date actualEndDate;

	/**
	 * ITERATION_ORDER stores each iteration's list index, so reordering this list rewrites the
	 * stored order. Iteration reads the same join table without writing it.
	 */
	@OneToMany
	@JoinTable(name = "CAMPAIGN_ITERATION", joinColumns = @JoinColumn(name = "CAMPAIGN_ID"),
		inverseJoinColumns = @JoinColumn(name = "ITERATION_ID"))
	@OrderColumn(name = "ITERATION_ORDER")
	private List<Iteration> iterations = new ArrayList<>();

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setStatus(CampaignStatus status) {
		this.status = status;
	}

	public void setScheduledStartDate(Date scheduledStartDate) {
		this.scheduledStartDate = scheduledStartDate;
	}

	public void setScheduledEndDate(Date scheduledEndDate) {
		this.scheduledEndDate = scheduledEndDate;
	}

	/** Both auto flags and both actual dates, as given. */
	public void setUnsafeActualPeriod(boolean actualStartAuto, boolean actualEndAuto, Date actualStartDate, Date actualEndDate) {
		this.actualStartAuto = actualStartAuto;
		this.actualEndAuto = actualEndAuto;
		this.actualStartDate = actualStartDate;
		this.actualEndDate = actualEndDate;
	}

	/**
	 * Returns the mapped list itself; changes to it are persisted, order included.
	 */
	public List<Iteration> getIterations() {
		return iterations;
	}

	/**
	 * @return whether no iteration of the campaign holds the name
	 */
	public boolean isContentNameAvailable(String name) {
		// Exact, case-sensitive equals. An iteration with a null name throws NullPointerException,
		// and a null argument matches nothing.
		return iterations.stream().noneMatch(iteration -> iteration.getName().equals(name));
	}

	/**
	 * Adds the iteration at the end of the campaign; a new iteration gets its test plan, in the campaign's library.
	 */
	public void addContent(Iteration iteration) {
		// Only this list writes the CAMPAIGN_ITERATION row, since Iteration's side of that table
		// is read-only.
		iterations.add(iteration);
		// Sets the iteration's side in memory and may create its test plan, which needs this
		// campaign's project.
		iteration.joinCampaign(this);
	}
}

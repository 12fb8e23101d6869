package org.bravibex.tm.domain.testcase;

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

/** A test case that a scoring analysis suggests for automation, with its score and the decision taken on it. */
@Entity
@Table(name = "TEST_AUTOMATION_CANDIDATE")
public class TestAutomationCandidate {

	/**
	 * Assigned by the database on insert, so null until the entity is flushed.
	 */
	@Id
	@Column(name = "CANDIDATE_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Required: the join column is not nullable, so a candidate cannot be saved without its test
	 * case. Loaded lazily, on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEST_CASE_ID", nullable = false)
	private TestCase testCase;

	@Column(name = "PRIORITY_SCORE")
	private Integer priorityScore;

	/**
	 * Stored by constant name, so reordering the enum is harmless but renaming breaks stored rows.
	 * A new candidate starts as SUGGESTED.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SUGGESTION_STATUS")
	private SuggestionStatus suggestionStatus = SuggestionStatus.SUGGESTED;

	@Column(name = "EVALUATED_BY")
	private String evaluatedBy;

	@Column(name = "EVALUATED_ON")
	private Date evaluatedOn;

	@Column(name = "DECIDED_PRIORITY")
	private Integer decidedPriority;

	@Column(name = "DECIDED_BY")
	private String decidedBy;

	@Column(name = "DECIDED_ON")
	private Date decidedOn;

	/**
	 * For JPA, which needs a no-argument constructor. It leaves testCase null.
	 */
	protected TestAutomationCandidate() {
	}

	/**
	 * The candidate starts as SUGGESTED with no score, evaluation or decision; the setters fill
	 * those in later.
	 */
	public TestAutomationCandidate(TestCase testCase) {
		this.testCase = testCase;
	}

	public Long getId() {
		return id;
	}

	public TestCase getTestCase() {
		return testCase;
	}

	public Integer getPriorityScore() {
		return priorityScore;
	}

	public void setPriorityScore(Integer priorityScore) {
		this.priorityScore = priorityScore;
	}

	public SuggestionStatus getSuggestionStatus() {
		return suggestionStatus;
	}

	public void setSuggestionStatus(SuggestionStatus suggestionStatus) {
		this.suggestionStatus = suggestionStatus;
	}

	public String getEvaluatedBy() {
		return evaluatedBy;
	}

	public void setEvaluatedBy(String evaluatedBy) {
		this.evaluatedBy = evaluatedBy;
	}

	public Date getEvaluatedOn() {
		return evaluatedOn;
	}

	public void setEvaluatedOn(Date evaluatedOn) {
		this.evaluatedOn = evaluatedOn;
	}

	public Integer getDecidedPriority() {
		return decidedPriority;
	}

	public void setDecidedPriority(Integer decidedPriority) {
		this.decidedPriority = decidedPriority;
	}

	public String getDecidedBy() {
		return decidedBy;
	}

	public void setDecidedBy(String decidedBy) {
		this.decidedBy = decidedBy;
	}

	public Date getDecidedOn() {
		return decidedOn;
	}

	public void setDecidedOn(Date decidedOn) {
		this.decidedOn = decidedOn;
	}
}

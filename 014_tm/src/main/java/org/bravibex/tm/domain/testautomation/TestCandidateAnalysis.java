package org.bravibex.tm.domain.testautomation;

import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.project.Project;

/**
 * A scoring analysis of the test cases of some projects, launched by a user: how many test cases it covers, how many
 * it has scored, and whether it runs, completed or failed. Not in the data model: JPA's schema update creates its
 * tables. The projects are read with the analysis: its DTO names them outside of any transaction.
 */
@Entity
@Table(name = "TEST_CANDIDATE_ANALYSIS")
public class TestCandidateAnalysis {

	/**
	 * IDENTITY: the database assigns the id on insert, so it is null until the analysis is
	 * persisted.
	 */
	@Id
	@Column(name = "ANALYSIS_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "NB_OF_TOTAL_TEST_CASES")
	private int nbOfTotalTestCases;

	@Column(name = "NB_OF_PROCESSED_TEST_CASES")
	private int nbOfProcessedTestCases;

	/**
	 * Stored by constant name in at most 30 characters. A new analysis starts RUNNING; renaming a
	 * constant leaves rows holding the old name unmapped.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS", length = 30)
	private AnalysisStatus status = AnalysisStatus.RUNNING;

	@Column(name = "CREATED_BY")
	private String createdBy;

	/**
	 * Taken from the JVM clock when the object is built, not from the database, and there is no
	 * setter.
	 */
	@Column(name = "CREATED_ON")
	private Date createdOn = new Date();

	/**
	 * Stays null until a caller sets it; this class never does.
	 */
	@Column(name = "TERMINATED_ON")
	private Date terminatedOn;

	/**
	 * A Set, so a project is linked at most once per analysis.
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "TEST_CANDIDATE_ANALYSIS_PROJECT", joinColumns = @JoinColumn(name = "ANALYSIS_ID"),
		inverseJoinColumns = @JoinColumn(name = "PROJECT_ID"))
	private Set<Project> projects = new HashSet<>();

	public Long getId() {
		return id;
	}

	public int getNbOfTotalTestCases() {
		return nbOfTotalTestCases;
	}

	public void setNbOfTotalTestCases(int nbOfTotalTestCases) {
		this.nbOfTotalTestCases = nbOfTotalTestCases;
	}

	public int getNbOfProcessedTestCases() {
		return nbOfProcessedTestCases;
	}

	public void setNbOfProcessedTestCases(int nbOfProcessedTestCases) {
		this.nbOfProcessedTestCases = nbOfProcessedTestCases;
	}

	public AnalysisStatus getStatus() {
		return status;
	}

	public void setStatus(AnalysisStatus status) {
		this.status = status;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public Date getTerminatedOn() {
		return terminatedOn;
	}

	public void setTerminatedOn(Date terminatedOn) {
		this.terminatedOn = terminatedOn;
	}

	public Set<Project> getProjects() {
		return projects;
	}

	/**
	 * Replaces the set itself: the caller's set becomes the mapped collection.
	 */
	public void setProjects(Set<Project> projects) {
		this.projects = projects;
	}

	/** The names of the analysed projects, sorted. */
	public List<String> getProjectNames() {
		// Natural String order is case-sensitive: {"beta", "Alpha", "alpha"} gives [Alpha, alpha,
		// beta]. Two projects with the same name both appear, and the returned list is
		// unmodifiable.
		return projects.stream().map(Project::getName).sorted(Comparator.naturalOrder()).toList();
	}
}

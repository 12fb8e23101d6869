package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.requirement.RequirementVersion;

/** A test case verifying a requirement version: table REQUIREMENT_VERSION_COVERAGE. */
@Entity
@Table(name = "REQUIREMENT_VERSION_COVERAGE")
public class RequirementVersionCoverage {

	/**
	 * Null until the insert assigns it (IDENTITY).
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "REQUIREMENT_VERSION_COVERAGE_ID")
	private Long id;

	/**
	 * This side owns both foreign keys. Each coverage links one requirement version to one test
	 * case.
	 */
	@ManyToOne
	@JoinColumn(name = "VERIFIED_REQ_VERSION_ID")
	private RequirementVersion verifiedRequirementVersion;

	@ManyToOne
	@JoinColumn(name = "VERIFYING_TEST_CASE_ID")
	private TestCase verifyingTestCase;

	/**
	 * For JPA only; code builds a coverage through the constructor that takes both ends.
	 */
	protected RequirementVersionCoverage() {
	}

	public RequirementVersionCoverage(RequirementVersion verifiedRequirementVersion, TestCase verifyingTestCase) {
		this.verifiedRequirementVersion = verifiedRequirementVersion;
		this.verifyingTestCase = verifyingTestCase;
	}

	public RequirementVersion getVerifiedRequirementVersion() {
		return verifiedRequirementVersion;
	}
}

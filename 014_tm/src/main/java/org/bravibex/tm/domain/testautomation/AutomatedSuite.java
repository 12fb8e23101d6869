package org.bravibex.tm.domain.testautomation;

import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A run of automated tests of an iteration or a test suite, that the orchestrator reports on by its UUID (a column
 * that JPA's schema update adds to the data model's table).
 */
@Entity
@Table(name = "AUTOMATED_SUITE")
public class AutomatedSuite {

	@Id
	@Column(name = "SUITE_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "UUID", length = 36, unique = true)
	private String uuid;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	public Long getId() {
		return id;
	}

	public String getUuid() {
		return uuid;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}
}

/*
 * Maps a project's test case library to one row of TEST_CASE_LIBRARY, exposing only its generated
 * key.
 */
package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** The test case library of a project: table TEST_CASE_LIBRARY. */
@Entity
@Table(name = "TEST_CASE_LIBRARY")
public class TestCaseLibrary {

	/**
	 * The database assigns this on insert, so it stays null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "TCL_ID")
	private Long id;

	/**
	 * Kept as a raw key, not a mapped relation.
	 */
	@Column(name = "ATTACHMENT_LIST_ID")
	private Long attachmentListId;

	public Long getId() {
		return id;
	}
}

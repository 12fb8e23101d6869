package org.bravibex.tm.domain.bugtracker;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

/**
 * The issues reported on an entity (an execution, an execution step): table ISSUE_LIST, its issues those of ISSUE
 * that name it.
 */
@Entity
@Table(name = "ISSUE_LIST")
public class IssueList {

	@Id
	@Column(name = "ISSUE_LIST_ID")
	private Long id;

	/**
	 * Read-only from this side. The join column is never written from here, so adding to issues
	 * does not link an issue to this list.
	 */
	@OneToMany
	@JoinColumn(name = "ISSUE_LIST_ID", insertable = false, updatable = false)
	private List<Issue> issues = new ArrayList<>();

	public List<Issue> getIssues() {
		return issues;
	}

	/**
	 * True when at least one loaded issue names this list.
	 */
	public boolean hasIssues() {
		return !issues.isEmpty();
	}
}

package org.bravibex.tm.domain.execution;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.users.User;

/**
 * The exploratory part of an execution: the user it is assigned to.
 */
@Entity
@Table(name = "EXPLORATORY_EXECUTION")
public class ExploratoryExecution extends Execution {

	@ManyToOne
	@JoinColumn(name = "ASSIGNEE_ID")
	private User assigneeUser;

	public boolean isAssignedToUser(String login) {
		return assigneeUser != null && assigneeUser.getLogin().equals(login);
	}

	@Column(name = "TASK_DIVISION")
	private String taskDivision;

	@Column(name = "REVIEWED")
	private Boolean reviewed;

	public void setTaskDivision(String taskDivision) {
		this.taskDivision = taskDivision;
	}

	public void setReviewed(Boolean reviewed) {
		this.reviewed = reviewed;
	}
}

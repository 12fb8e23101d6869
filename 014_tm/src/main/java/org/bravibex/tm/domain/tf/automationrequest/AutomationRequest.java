package org.bravibex.tm.domain.tf.automationrequest;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Id;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.ArrayList;
import java.util.List;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.users.User;

/** The request to automate a test case (table AUTOMATION_REQUEST), read only. */
@Entity
@Table(name = "AUTOMATION_REQUEST")
public class AutomationRequest {

	/**
	 * No column is inserted or updated through this entity, so Hibernate never writes it from
	 * here.
	 */
	@Id
	@Column(name = "AUTOMATION_REQUEST_ID", insertable = false, updatable = false)
	private Long id;

	@Enumerated(EnumType.STRING)
	@Column(name = "REQUEST_STATUS", insertable = false, updatable = false)
	private AutomationRequestStatus requestStatus;

	@Column(name = "AUTOMATION_PRIORITY", insertable = false, updatable = false)
	private Integer automationPriority;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT_ID", insertable = false, updatable = false)
	private Project project;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TRANSMITTED_BY", insertable = false, updatable = false)
	private User transmittedBy;

	/**
	 * Inverse side: the extender's automationRequest field owns the link, so setting this alone
	 * persists nothing.
	 */
	@OneToOne(mappedBy = "automationRequest", fetch = FetchType.LAZY)
	private RemoteAutomationRequestExtender remoteAutomationRequestExtender;

	/**
	 * Mapped by each test case's automationRequest field. The request is read as serving one test
	 * case.
	 */
	@OneToMany(mappedBy = "automationRequest", fetch = FetchType.LAZY)
	private List<TestCase> testCases = new ArrayList<>();

	/**
	 * @return the test case that the request is for
	 */
	public TestCase getTestCase() {
		// Null when no test case points at the request. If several do, the first in load order is
		// returned.
		return testCases.isEmpty() ? null : testCases.getFirst();
	}

	public Long getId() {
		return id;
	}

	public AutomationRequestStatus getRequestStatus() {
		return requestStatus;
	}

	public Integer getAutomationPriority() {
		return automationPriority;
	}

	public User getTransmittedBy() {
		return transmittedBy;
	}

	public RemoteAutomationRequestExtender getRemoteAutomationRequestExtender() {
		return remoteAutomationRequestExtender;
	}

	public void setRemoteAutomationRequestExtender(RemoteAutomationRequestExtender remoteAutomationRequestExtender) {
		this.remoteAutomationRequestExtender = remoteAutomationRequestExtender;
	}
}

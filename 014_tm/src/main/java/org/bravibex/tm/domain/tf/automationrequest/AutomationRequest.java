package org.bravibex.tm.domain.tf.automationrequest;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** The request to automate a test case (table AUTOMATION_REQUEST), read only. */
@Entity
@Table(name = "AUTOMATION_REQUEST")
public class AutomationRequest {

	@Id
	@Column(name = "AUTOMATION_REQUEST_ID", insertable = false, updatable = false)
	private Long id;

	@Enumerated(EnumType.STRING)
	@Column(name = "REQUEST_STATUS", insertable = false, updatable = false)
	private AutomationRequestStatus requestStatus;
}

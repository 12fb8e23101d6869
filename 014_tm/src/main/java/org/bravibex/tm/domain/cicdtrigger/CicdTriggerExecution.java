package org.bravibex.tm.domain.cicdtrigger;

import java.time.Instant;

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

import org.bravibex.tm.domain.Identified;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.users.User;

/**
 * The trace of one launch of a CI/CD trigger. The names at run time are kept beside the references, which become null
 * when the trigger, project or user is deleted.
 */
@Entity
@Table(name = "CICD_TRIGGER_EXECUTION")
public class CicdTriggerExecution implements Identified {

	/**
	 * What the launch concerned: the references, and their names at run time.
	 */
	public record Subjects(CicdTrigger cicdTrigger, String cicdTriggerName, Project project, String projectName,
						   User user, String userLogin) {
	}

	@Id
	@Column(name = "CICD_TRIGGER_EXECUTION_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * An Instant, so the run time is kept as a point on the time line with no zone.
	 */
	@Column(name = "RUN_DATE")
	private Instant runDate;

	/**
	 * Nullable link. The name column below keeps the trigger's name even after the link is gone.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CICD_TRIGGER_ID")
	private CicdTrigger cicdTrigger;

	@Column(name = "CICD_TRIGGER_NAME_AT_RUN")
	private String cicdTriggerNameAtRun;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT_ID")
	private Project project;

	@Column(name = "PROJECT_NAME_AT_RUN")
	private String projectNameAtRun;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "USER_ID")
	private User user;

	@Column(name = "USER_LOGIN_AT_RUN")
	private String userLoginAtRun;

	@Column(name = "PUBLIC_VARIABLE_VALUES")
	private String publicVariableValues;

	/**
	 * Stored by name, so renaming a constant breaks stored rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS")
	private CicdTriggerExecutionStatus status;

	/**
	 * Boxed so it can be null. With NO_ANSWER there is no HTTP status to store.
	 */
	@Column(name = "HTTP_STATUS_CODE")
	private Integer httpStatusCode;

	/**
	 * For JPA only.
	 */
	protected CicdTriggerExecution() {
	}

	/**
	 * subjects must not be null, since its accessors are called. Each reference and its run-time
	 * name are taken as given, with no check that they agree.
	 */
	public CicdTriggerExecution(Subjects subjects, CicdTriggerExecutionStatus status, Integer httpStatusCode,
								Instant runDate, String publicVariableValues) {
		this.cicdTrigger = subjects.cicdTrigger();
		this.cicdTriggerNameAtRun = subjects.cicdTriggerName();
		this.project = subjects.project();
		this.projectNameAtRun = subjects.projectName();
		this.user = subjects.user();
		this.userLoginAtRun = subjects.userLogin();
		this.status = status;
		this.httpStatusCode = httpStatusCode;
		this.runDate = runDate;
		this.publicVariableValues = publicVariableValues;
	}

	@Override
	public Long getId() {
		return id;
	}
}

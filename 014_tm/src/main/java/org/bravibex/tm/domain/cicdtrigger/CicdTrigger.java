package org.bravibex.tm.domain.cicdtrigger;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;

/**
 * An HTTP request that launches a CI/CD pipeline, sent from an iteration of a project the trigger is associated with.
 */
@Entity
@Table(name = "CICD_TRIGGER")
public class CicdTrigger implements Identified {

	@Id
	@Column(name = "CICD_TRIGGER_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * Stored by name in a 10-character column, so renaming a constant breaks stored rows. It is
	 * POST until set.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "HTTP_METHOD", length = 10)
	private CicdTriggerHttpMethod httpMethod = CicdTriggerHttpMethod.POST;

	/**
	 * Up to 2048 characters. It is empty, not null, until set.
	 */
	@Column(name = "URL", length = 2048)
	private String url = "";

	@Column(name = "REQUEST_BODY")
	private String requestBody;

	/**
	 * For JPA only.
	 */
	protected CicdTrigger() {
	}

	/**
	 * The method starts as POST and the url as empty, and the request body stays null.
	 */
	public CicdTrigger(String name, String description) {
		this.name = name;
		this.description = description;
	}

	@Override
	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public CicdTriggerHttpMethod getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(CicdTriggerHttpMethod httpMethod) {
		this.httpMethod = httpMethod;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRequestBody() {
		return requestBody;
	}

	public void setRequestBody(String requestBody) {
		this.requestBody = requestBody;
	}
}

package org.bravibex.tm.domain.cicdtrigger;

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

/**
 * A variable that the url, headers and body of a CI/CD trigger refer to.
 */
@Entity
@Table(name = "CICD_TRIGGER_VARIABLE")
public class CicdTriggerVariable implements Identified {

	@Id
	@Column(name = "CICD_TRIGGER_VARIABLE_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * The link to the trigger, loaded lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CICD_TRIGGER_ID")
	private CicdTrigger cicdTrigger;

	@Column(name = "NAME")
	private String name;

	/**
	 * Up to 1024 characters, like a header value.
	 */
	@Column(name = "DEFAULT_VALUE", length = 1024)
	private String defaultValue;

	@Column(name = "HELP_TEXT")
	private String helpText;

	/**
	 * Stored by name in a 30-character column, so renaming a constant breaks stored rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "VISIBILITY", length = 30)
	private CicdTriggerVariableVisibility visibility;

	/**
	 * For JPA only.
	 */
	protected CicdTriggerVariable() {
	}

	/**
	 * No argument is checked here.
	 */
	public CicdTriggerVariable(CicdTrigger cicdTrigger, String name, String defaultValue, String helpText,
							   CicdTriggerVariableVisibility visibility) {
		this.cicdTrigger = cicdTrigger;
		this.name = name;
		this.defaultValue = defaultValue;
		this.helpText = helpText;
		this.visibility = visibility;
	}

	@Override
	public Long getId() {
		return id;
	}

	public CicdTrigger getCicdTrigger() {
		return cicdTrigger;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getHelpText() {
		return helpText;
	}

	public void setHelpText(String helpText) {
		this.helpText = helpText;
	}

	public CicdTriggerVariableVisibility getVisibility() {
		return visibility;
	}

	public void setVisibility(CicdTriggerVariableVisibility visibility) {
		this.visibility = visibility;
	}
}

package org.bravibex.tm.domain.environmentvariable;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;

/**
 * A variable of the automated executions' environment; FIELD_TYPE tells a plain one (EV) from a single-select one
 * (SSEV).
 */
@Entity
@Table(name = "ENVIRONMENT_VARIABLE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "FIELD_TYPE", length = 5)
@DiscriminatorValue("EV")
public class EnvironmentVariable implements Identified {

	/**
	 * IDENTITY ids come from the database on insert, so getId returns null until the entity is
	 * flushed.
	 */
	@Id
	@Column(name = "EV_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "NAME")
	private String name;

	@Enumerated(EnumType.STRING)
	@Column(name = "INPUT_TYPE")
	private EVInputType inputType;

	/**
	 * For JPA only; leaves inputType null until the entity is loaded.
	 */
	protected EnvironmentVariable() {
	}

	/**
	 * The input type is fixed here; no setter exists.
	 */
	public EnvironmentVariable(EVInputType inputType) {
		this.inputType = inputType;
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

	public EVInputType getInputType() {
		return inputType;
	}
}

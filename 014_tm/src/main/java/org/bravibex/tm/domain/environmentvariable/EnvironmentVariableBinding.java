/*
 * Stores which value an environment variable takes for one entity, identified by an id plus a type
 * tag; only the value can change after construction.
 */
package org.bravibex.tm.domain.environmentvariable;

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

/**
 * An environment variable bound to a project or a test automation server, with the value it takes there.
 */
@Entity
@Table(name = "ENVIRONMENT_VARIABLE_BINDING")
public class EnvironmentVariableBinding {

	@Id
	@Column(name = "EVB_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Eager fetch loads the variable together with each binding.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "EV_ID", nullable = false)
	private EnvironmentVariable environmentVariable;

	/**
	 * A plain id, not a foreign key, so it is only meaningful together with entityType.
	 */
	@Column(name = "ENTITY_ID")
	private Long entityId;

	/**
	 * Stored as the constant's name, so renaming a constant orphans existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ENTITY_TYPE")
	private EVBindableEntity entityType;

	/**
	 * Backquotes make the persistence provider quote this column name, since VALUE is an SQL
	 * reserved word.
	 */
	@Column(name = "`VALUE`")
	private String value;

	/**
	 * JPA needs this no-argument constructor.
	 */
	public EnvironmentVariableBinding() {
	}

	public EnvironmentVariableBinding(EnvironmentVariable environmentVariable, Long entityId, EVBindableEntity entityType,
			String value) {
		this.environmentVariable = environmentVariable;
		this.entityId = entityId;
		this.entityType = entityType;
		this.value = value;
	}

	public Long getId() {
		return id;
	}

	public EnvironmentVariable getEnvironmentVariable() {
		return environmentVariable;
	}

	public Long getEntityId() {
		return entityId;
	}

	public EVBindableEntity getEntityType() {
		return entityType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

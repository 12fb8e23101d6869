package org.bravibex.tm.domain.artificialintelligence;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * One use of the AI servers (a row of AI_USAGE), that prompt sets and project AI configurations are made for.
 */
@Entity
@Table(name = "AI_USAGE")
public class AiUse {

	/**
	 * There is no id generator and there are no setters, so AI_USAGE rows are only read through
	 * this class.
	 */
	@Id
	@Column(name = "AI_USAGE_ID")
	private Long id;

	/**
	 * Stored as the constant's name, so renaming an AiUseName constant stops existing rows from
	 * loading.
	 */
	@Column(name = "USAGE", length = 100)
	@Enumerated(EnumType.STRING)
	private AiUseName aiUseName;

	public Long getId() {
		return id;
	}

	public AiUseName getAiUseName() {
		return aiUseName;
	}
}

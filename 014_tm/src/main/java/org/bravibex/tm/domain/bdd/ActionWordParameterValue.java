package org.bravibex.tm.domain.bdd;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** The value that a keyword test step gives to a parameter of its action word: table ACTION_WORD_PARAMETER_VALUE. */
@Entity
@Table(name = "ACTION_WORD_PARAMETER_VALUE")
public class ActionWordParameterValue {

	@Id
	@Column(name = "ACTION_WORD_PARAMETER_VALUE_ID")
	private Long id;

	/**
	 * The backquotes make Hibernate quote the name, because VALUE is a reserved word in some SQL
	 * dialects.
	 */
	@Column(name = "`VALUE`")
	private String value;

	/**
	 * A plain id column rather than a mapped relation, so loading a value does not load the
	 * parameter.
	 */
	@Column(name = "ACTION_WORD_FRAGMENT_ID")
	private Long actionWordFragmentId;

	public String getValue() {
		return value;
	}

	public Long getActionWordFragmentId() {
		return actionWordFragmentId;
	}
}

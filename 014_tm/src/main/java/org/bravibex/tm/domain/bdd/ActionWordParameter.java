package org.bravibex.tm.domain.bdd;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/** A parameter fragment of an action word: table ACTION_WORD_PARAMETER. */
@Entity
@Table(name = "ACTION_WORD_PARAMETER")
@PrimaryKeyJoinColumn(name = "ACTION_WORD_FRAGMENT_ID")
public class ActionWordParameter extends ActionWordFragment {

	@Column(name = "NAME")
	private String name;

	@Column(name = "DEFAULT_VALUE")
	private String defaultValue;

	/**
	 * Needed by JPA. Program code builds parameters with a name and a default value.
	 */
	protected ActionWordParameter() {
	}

	/**
	 * The id and the fragment order are left unset.
	 */
	public ActionWordParameter(String name, String defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}
}

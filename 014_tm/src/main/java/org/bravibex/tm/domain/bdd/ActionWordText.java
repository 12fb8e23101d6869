/*
 * JPA entity for the plain text fragment of an action word, stored in ACTION_WORD_TEXT and joined
 * to ActionWordFragment by ACTION_WORD_FRAGMENT_ID.
 */
package org.bravibex.tm.domain.bdd;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/** A text fragment of an action word: table ACTION_WORD_TEXT. */
@Entity
@Table(name = "ACTION_WORD_TEXT")
@PrimaryKeyJoinColumn(name = "ACTION_WORD_FRAGMENT_ID")
public class ActionWordText extends ActionWordFragment {

	@Column(name = "TEXT")
	private String text;

	/**
	 * JPA needs a no-argument constructor; TEXT is filled in when the row is loaded.
	 */
	protected ActionWordText() {
	}

	/**
	 * There is no setter, so the text is fixed once it is built.
	 */
	public ActionWordText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}

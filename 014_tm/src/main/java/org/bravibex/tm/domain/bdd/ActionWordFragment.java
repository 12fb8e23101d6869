package org.bravibex.tm.domain.bdd;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;

/** A piece of an action word, a text or a parameter: table ACTION_WORD_FRAGMENT. */
@Entity
@Table(name = "ACTION_WORD_FRAGMENT")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class ActionWordFragment {

	/**
	 * There is no generator, so the id must be set before persisting. Subclass tables share it
	 * through a joined primary key.
	 */
	@Id
	@Column(name = "ACTION_WORD_FRAGMENT_ID")
	private Long id;

	@Column(name = "FRAGMENT_ORDER")
	private Integer fragmentOrder;

	public Long getId() {
		return id;
	}
}

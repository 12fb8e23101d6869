package org.bravibex.tm.domain.bdd;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;
import jakarta.persistence.Table;

/** An action word (table ACTION_WORD): its text and parameters, in the order of its fragments. */
@Entity
@Table(name = "ACTION_WORD")
public class ActionWord {

	@Id
	@Column(name = "ACTION_WORD_ID")
	private Long id;

	@OneToMany
	@JoinColumn(name = "ACTION_WORD_ID", insertable = false, updatable = false)
	@OrderBy("fragmentOrder")
	private List<ActionWordFragment> fragments = new ArrayList<>();

	public Long getId() {
		return id;
	}

	public List<ActionWordFragment> getFragments() {
		return fragments;
	}
}

package org.bravibex.tm.domain.search;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;
import org.bravibex.tm.domain.users.User;

/**
 * A user's named search of a workspace (scope, criteria and display), kept as JSON, in the user's order.
 */
@Entity
@Table(name = "SAVED_VIEW")
public class SavedView implements Identified {

	@Id
	@Column(name = "SAVED_VIEW_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Lazy and required: every saved view has a user, joined on PARTY_ID.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "PARTY_ID", referencedColumnName = "PARTY_ID")
	private User user;

	/**
	 * Stored by constant name, not by code, so renaming a constant breaks existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "WORKSPACE", nullable = false)
	private SavedViewWorkspace workspace;

	@Column(name = "NAME", nullable = false)
	private String name;

	/**
	 * The view's place in the user's order; nothing here keeps positions unique or gapless.
	 */
	@Column(name = "POSITION", nullable = false)
	private int position;

	/**
	 * Held as a large object; the JSON is stored as given, with no parsing or checks here.
	 */
	@Lob
	@Column(name = "SEARCH_DEFINITION", nullable = false)
	private String searchDefinition;

	protected SavedView() {
		// for JPA
	}

	public SavedView(User user, SavedViewWorkspace workspace, String name, int position, String searchDefinition) {
		this.user = user;
		this.workspace = workspace;
		this.name = name;
		this.position = position;
		this.searchDefinition = searchDefinition;
	}

	@Override
	public Long getId() {
		return id;
	}

	public User getUser() {
		return user;
	}

	/**
	 * There is no setter: a view stays in the workspace it was created in.
	 */
	public SavedViewWorkspace getWorkspace() {
		return workspace;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getSearchDefinition() {
		return searchDefinition;
	}

	public void setSearchDefinition(String searchDefinition) {
		this.searchDefinition = searchDefinition;
	}
}

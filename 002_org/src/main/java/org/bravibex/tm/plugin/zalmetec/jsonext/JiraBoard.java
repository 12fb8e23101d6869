package org.bravibex.tm.plugin.zalmetec.jsonext;

/**
 * An agile board: its id, name and type ({@code scrum}, {@code kanban}), and the filter that selects its issues.
 */
public class JiraBoard {

	private static final String SCRUM = "scrum";

	private long id;

	private String name;

	private String type;

	private String filterId;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFilterId() {
		return filterId;
	}

	public void setFilterId(String filterId) {
		this.filterId = filterId;
	}

	/**
	 * @return whether the board plans its issues in sprints: a scrum board does
	 */
	public boolean mayHaveSprints() {
		// False for a type never set, since the constant is the receiver; "Scrum" or "SCRUM" count
		// as scrum too.
		return SCRUM.equalsIgnoreCase(type);
	}
}

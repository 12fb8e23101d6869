package org.bravibex.tm.plugin.zalmetec.domain;

/**
 * An issue that a synchronisation would import, as its simulation shows it: its id, key, summary and address, and
 * the sprint it is in.
 */
public class RemoteJiraIssueDto {

	private final Long id;

	private final String key;

	private final String summary;

	private final String url;

	/**
	 * This is the only mutable field. The sprint is set after construction and stays null for an
	 * issue that is given none.
	 */
	private String sprintName;

	public RemoteJiraIssueDto(Long id, String key, String summary, String url) {
		this.id = id;
		this.key = key;
		this.summary = summary;
		this.url = url;
	}

	public Long getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getSummary() {
		return summary;
	}

	public String getUrl() {
		return url;
	}

	public String getSprintName() {
		return sprintName;
	}

	public void setSprintName(String sprintName) {
		this.sprintName = sprintName;
	}
}

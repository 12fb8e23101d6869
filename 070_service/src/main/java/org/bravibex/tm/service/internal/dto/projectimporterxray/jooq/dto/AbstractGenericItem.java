package org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto;

/** What every imported Xray item has: its key and title. */
public abstract class AbstractGenericItem {

	private String key;
	private String title;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

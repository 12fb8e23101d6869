/*
 * Carries, for one action word implementation, the technology name and date of its last
 * implementation as a read-only pair, set once through the constructor.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.dto;

import java.util.Date;

public class ActionWordImplementationDto {

	private String lastImplementationTechnology;
	private Date lastImplementationDate;

	public ActionWordImplementationDto(String lastImplementationTechnology, Date lastImplementationDate) {
		this.lastImplementationTechnology = lastImplementationTechnology;
		this.lastImplementationDate = lastImplementationDate;
	}

	public String getLastImplementationTechnology() {
		return lastImplementationTechnology;
	}

	public Date getLastImplementationDate() {
		return lastImplementationDate;
	}
}

package org.bravibex.tm.domain.audit;

import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

/**
 * Who made an entity and when, who touched it last and when: the CREATED_BY, CREATED_ON, LAST_MODIFIED_BY and
 * LAST_MODIFIED_ON columns of its table.
 */
@Embeddable
public class AuditableSupport {

	/**
	 * Not updatable, so these columns are written only on insert. Later changes to createdBy or
	 * createdOn are not saved.
	 */
	@Column(name = "CREATED_BY", updatable = false)
	private String createdBy;

	@Column(name = "CREATED_ON", updatable = false)
	private Date createdOn;

	/**
	 * Updatable, unlike the creation columns, so each save writes the current values.
	 */
	@Column(name = "LAST_MODIFIED_BY")
	private String lastModifiedBy;

	@Column(name = "LAST_MODIFIED_ON")
	private Date lastModifiedOn;

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public Date getLastModifiedOn() {
		return lastModifiedOn;
	}

	public void setLastModifiedOn(Date lastModifiedOn) {
		this.lastModifiedOn = lastModifiedOn;
	}
}

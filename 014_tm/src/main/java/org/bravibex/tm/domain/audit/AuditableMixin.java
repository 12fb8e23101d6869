package org.bravibex.tm.domain.audit;

import java.util.Date;

/** An entity that records who made it and when. */
public interface AuditableMixin {
	/**
	 * Only the creation stamp. This interface sets no last-modification fields.
	 */
	void setCreatedBy(String createdBy);

	void setCreatedOn(Date createdOn);
}

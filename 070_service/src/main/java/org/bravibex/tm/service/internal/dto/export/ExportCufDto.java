package org.bravibex.tm.service.internal.dto.export;

import org.bravibex.tm.domain.customfield.BindableEntity;

/**
 * A custom field shown in an export: its id, its label and the entity that it is bound to.
 */
public record ExportCufDto(long cufId, String label, BindableEntity entity) {

	/**
	 * The name of the column that holds its values.
	 */
	public String columnName() {
		// The entity is part of the name, so one field id shown for two entities gets two distinct
		// columns.
		return "CUF_" + entity + "_" + cufId;
	}
}

/*
 * Signals a field mapping that already exists; getI18nKey supplies the localisation key for its
 * message.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.core.foundation.exception.ActionException;

public class FieldMappingAlreadyExistsException extends ActionException {
	@Override
	public String getI18nKey() {
		return "henix.xsquash4gitlab.config-page.exception.field-mapping-already-exists";
	}
}

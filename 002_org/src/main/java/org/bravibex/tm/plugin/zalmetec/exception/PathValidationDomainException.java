/*
 * Domain exception that carries a field name and always reports the same fixed i18n key, whatever
 * the field.
 */
package org.bravibex.tm.plugin.zalmetec.exception;

import org.bravibex.tm.exception.DomainException;

public class PathValidationDomainException extends DomainException {

    public PathValidationDomainException(String fieldName) {
        // The field name goes to DomainException unchanged.
        super(fieldName);
    }

    @Override
    public String getI18nKey() {
        return "henix.zalmetec.exception.pathinvalid";
    }
}

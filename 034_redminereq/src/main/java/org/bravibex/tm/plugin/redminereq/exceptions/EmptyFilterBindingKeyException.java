/*
 * Domain exception that takes no arguments and passes the fixed string "key" to its parent;
 * getI18nKey always returns one constant.
 */
package org.bravibex.tm.plugin.redminereq.exceptions;

import org.bravibex.tm.exception.DomainException;

public class EmptyFilterBindingKeyException extends DomainException {

    private static final String I18N_KEY = "henix.redminereq.exception.empty-filter-binding-key";

    public EmptyFilterBindingKeyException() {
        super("key");
    }

    @Override
    public String getI18nKey() {
        return I18N_KEY;
    }

}

package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.ExceptionHandler;

/**
 * Stands for an artifact that the server did not return: its summary says it was not found.
 */
public class TuleapStubIssue extends AdvancedIssue {

    private final String summary;

    public TuleapStubIssue(MessageSource messageSource, Long id) {
        // A null id becomes the text "null".
        setId(String.valueOf(id));
        // Resolved once, in the locale of the constructing thread; later locale changes do not
        // alter the summary.
        this.summary = messageSource.getMessage(ExceptionHandler.SquashMessageKeys.ISSUE_NOT_FOUND,
            new Object[] {id}, LocaleContextHolder.getLocale());
    }

    @Override
    public String getSummary() {
        return summary;
    }
}

/*
 * Builds the warning shown before a deletion when keyword steps are linked to the item. A path and
 * a count are kept at construction, and toString(MessageSource, Locale) joins them with three
 * localized message parts.
 */
package org.bravibex.tm.plugin.workspace.actionword.helper;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.bravibex.tm.service.deletion.SuppressionPreviewReport;

/**
 * SuppressionPreviewReport for test steps. overrides function toString which construct the message
 */
public class LinkedToKeywordStepPreviewReport implements SuppressionPreviewReport {

    private static final String NODE_DELETION_MESSAGE_KEY_FIRST = "henix.actionword.workspace.message.deletionWarning.first";
    private static final String NODE_DELETION_MESSAGE_KEY_SECOND = "henix.actionword.workspace.message.deletionWarning.second";
    private static final String NODE_DELETION_MESSAGE_KEY_THIRD = "henix.actionword.workspace.message.deletionWarning.third";
    private static final String SPACE_SEPARATOR =" ";

    private final String path;
    private final Integer count;

    public LinkedToKeywordStepPreviewReport(String path, Integer count){
        this.path = path;
        this.count = count;
    }

    /**
     * The lookups take no arguments, so the path and count sit between the parts rather than
     * inside them. For path "A/B" and count 3 the result is the first part, A/B, the second part,
     * 3, then the third part, joined by single spaces. A missing key makes MessageSource throw
     * NoSuchMessageException.
     */
    @Override
    public String toString(MessageSource messageSource, Locale locale) {
        StringBuilder sb = new StringBuilder();
        String pathToKeywordDesignation = messageSource.getMessage(NODE_DELETION_MESSAGE_KEY_FIRST, null, locale);
        String linkedToKeywordMessage = messageSource.getMessage(NODE_DELETION_MESSAGE_KEY_SECOND, null, locale);
        String keywordTestCaseMessage = messageSource.getMessage(NODE_DELETION_MESSAGE_KEY_THIRD, null, locale);

        sb.append(pathToKeywordDesignation).append(SPACE_SEPARATOR).append(path).append(SPACE_SEPARATOR)
                .append(linkedToKeywordMessage).append(SPACE_SEPARATOR).append(count).append(SPACE_SEPARATOR)
                .append(keywordTestCaseMessage);
        return sb.toString();
    }
}

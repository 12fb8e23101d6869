/*
 * Allows deleting a project only when it has no linked action words.
 */
package org.bravibex.tm.plugin.rest.service.impl;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.internal.actionword.ProjectLinkedToActionWordDeletionValidator;

@Component
@Primary
public class ProjectLinkedToActionWordWithPluginDeletionValidatorImpl implements ProjectLinkedToActionWordDeletionValidator {

    @Override
    public boolean isDeletable(long actionWordsCount) {
        // Only exactly zero passes; any other count, even negative, returns false.
        if (actionWordsCount == 0){
            return true;
        }
        return false;
    }
}

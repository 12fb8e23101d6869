/*
 * Primary deletion validator for projects linked to action words: a project may be deleted only
 * when it has no action words.
 */
package org.bravibex.tm.plugin.rest.validators;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.internal.actionword.ProjectLinkedToActionWordDeletionValidator;

@Component
@Primary
public class ProjectLinkedToActionWordWithPluginDeletionValidatorImpl implements ProjectLinkedToActionWordDeletionValidator {

	@Override
	public boolean isDeletable(long actionWordsCount) {
		// Any nonzero count, including a negative one, makes the project non-deletable.
		if (actionWordsCount == 0){
			return true;
		}
		else{
			return false;
		}
	}
}

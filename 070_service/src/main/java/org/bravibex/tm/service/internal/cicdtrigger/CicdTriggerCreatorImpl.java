/*
 * Creates a CI/CD trigger for an administrator when the pipeline feature is on, after refusing a
 * name that another trigger already holds, all inside the class-level transaction.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.core.foundation.annotation.CleanHtml;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.domain.cicdtrigger.CicdTrigger;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerCreator;
import org.bravibex.tm.service.internal.repository.CicdTriggerDao;

@Service
@Transactional
public class CicdTriggerCreatorImpl implements CicdTriggerCreator {

	private final CicdTriggerDao cicdTriggerDao;

	public CicdTriggerCreatorImpl(CicdTriggerDao cicdTriggerDao) {
		this.cicdTriggerDao = cicdTriggerDao;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
	public CicdTrigger createTrigger(String name, @CleanHtml String description) {
		// The duplicate check runs before the save, so a clash throws NameAlreadyInUseException
		// and nothing is written.
		checkDuplicateName(name);
		return cicdTriggerDao.save(new CicdTrigger(name, description));
	}

	private void checkDuplicateName(String name) {
		// The lookup uses the trimmed name, so an input of " Build " collides with a stored
		// "Build".
		CicdTrigger existingTrigger = cicdTriggerDao.findByName(name.trim());
		if (existingTrigger != null) {
			// The name is HTML-escaped before it is placed in the exception message.
			throw new NameAlreadyInUseException("CicdTrigger", HtmlUtils.htmlEscape(name));
		}
	}
}

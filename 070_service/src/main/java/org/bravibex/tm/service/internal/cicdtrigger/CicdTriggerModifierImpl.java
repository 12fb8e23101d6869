/*
 * Changes the fields of an existing CI/CD trigger for an administrator when the pipeline feature
 * is on. Each method loads the managed trigger and calls a setter; nothing is saved explicitly, so
 * the change is written when the class-level transaction commits.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.core.foundation.annotation.CleanHtml;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.domain.cicdtrigger.CicdTrigger;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerHttpMethod;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.UnknownEntityException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerModifier;
import org.bravibex.tm.service.internal.repository.CicdTriggerDao;

@Service
@Transactional
public class CicdTriggerModifierImpl implements CicdTriggerModifier {

	private final CicdTriggerDao cicdTriggerDao;

	public CicdTriggerModifierImpl(CicdTriggerDao cicdTriggerDao) {
		this.cicdTriggerDao = cicdTriggerDao;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
	public void renameTrigger(long cicdTriggerId, String newName) {
		CicdTrigger trigger = findTrigger(cicdTriggerId);
		// The name is trimmed and an unchanged name returns early, so renaming "Build" to " Build
		// " does not reach the duplicate check and fail against the trigger itself.
		String trimmedName = newName.trim();
		if (trimmedName.equals(trigger.getName())) {
			return;
		}

		// The check runs on the trimmed name before the setter, so a clash throws and the trigger
		// keeps its old name.
		checkDuplicateName(trimmedName);
		trigger.setName(trimmedName);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
	public void changeDescription(long cicdTriggerId, @CleanHtml String description) {
		// Unlike the name, the description, HTTP method, URL and request body are set as given,
		// with no trimming or duplicate check.
		findTrigger(cicdTriggerId).setDescription(description);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
	public void changeHttpMethod(long cicdTriggerId, CicdTriggerHttpMethod httpMethod) {
		findTrigger(cicdTriggerId).setHttpMethod(httpMethod);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
	public void changeUrl(long cicdTriggerId, String url) {
		findTrigger(cicdTriggerId).setUrl(url);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
	public void changeRequestBody(long cicdTriggerId, String requestBody) {
		findTrigger(cicdTriggerId).setRequestBody(requestBody);
	}

	/**
	 * Every public method here starts with this lookup, so an unknown id fails with
	 * UnknownEntityException before any change is made.
	 */
	private CicdTrigger findTrigger(long cicdTriggerId) {
		return cicdTriggerDao.findById(cicdTriggerId)
			.orElseThrow(() -> new UnknownEntityException(cicdTriggerId, CicdTrigger.class));
	}

	private void checkDuplicateName(String name) {
		CicdTrigger existingTrigger = cicdTriggerDao.findByName(name);
		if (existingTrigger != null) {
			// The name is HTML-escaped before it is placed in the exception message.
			throw new NameAlreadyInUseException("CicdTrigger", HtmlUtils.htmlEscape(name));
		}
	}
}

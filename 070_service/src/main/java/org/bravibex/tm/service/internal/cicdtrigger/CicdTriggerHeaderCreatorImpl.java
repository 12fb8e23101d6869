/*
 * Adds a named header to an existing CI/CD trigger for an administrator when the pipeline feature
 * is on. The trigger is loaded first, then the trimmed name is checked against the headers of that
 * trigger, and only then is the header saved, all inside one transaction.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.domain.cicdtrigger.CicdTrigger;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerHeader;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.UnknownEntityException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerHeaderCreator;
import org.bravibex.tm.service.internal.repository.CicdTriggerDao;
import org.bravibex.tm.service.internal.repository.CicdTriggerHeaderDao;

@Service
@Transactional
public class CicdTriggerHeaderCreatorImpl implements CicdTriggerHeaderCreator {

	private final CicdTriggerDao cicdTriggerDao;
	private final CicdTriggerHeaderDao cicdTriggerHeaderDao;

	public CicdTriggerHeaderCreatorImpl(CicdTriggerDao cicdTriggerDao, CicdTriggerHeaderDao cicdTriggerHeaderDao) {
		this.cicdTriggerDao = cicdTriggerDao;
		this.cicdTriggerHeaderDao = cicdTriggerHeaderDao;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
	public CicdTriggerHeader createHeader(long cicdTriggerId, CicdTriggerHeaderCreationRequest request) {
		// An unknown trigger id fails with UnknownEntityException before any name check.
		CicdTrigger trigger = cicdTriggerDao.findById(cicdTriggerId)
			.orElseThrow(() -> new UnknownEntityException(cicdTriggerId, CicdTrigger.class));

		// The name is trimmed once, and that value serves both the duplicate check and the saved
		// header, so " X-Token " is stored as "X-Token".
		String trimmedName = request.name().trim();
		checkDuplicateName(cicdTriggerId, trimmedName);

		// The header value is stored as given, without trimming.
		return cicdTriggerHeaderDao.save(new CicdTriggerHeader(trigger, trimmedName, request.value()));
	}

	/**
	 * Uniqueness is scoped to one trigger, so the same header name may exist on another trigger.
	 */
	private void checkDuplicateName(long cicdTriggerId, String name) {
		// names are compared in their normalized form, so variants of one header name count as duplicates
		if (cicdTriggerHeaderDao.existsByCicdTriggerIdAndNormalizedName(cicdTriggerId, CicdTriggerHeader.normalize(name))) {
			// The name is HTML-escaped before it is placed in the exception.
			throw new NameAlreadyInUseException(NameAlreadyInUseException.EntityType.CICD_TRIGGER_HEADER, HtmlUtils.htmlEscape(name));
		}
	}
}

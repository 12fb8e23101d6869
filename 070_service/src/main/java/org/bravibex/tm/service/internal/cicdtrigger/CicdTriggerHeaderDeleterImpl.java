/*
 * Deletes one header of a CI/CD trigger for an administrator when the pipeline feature is on, and
 * reports a header not found under that trigger as unknown.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerHeader;
import org.bravibex.tm.exception.UnknownEntityException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerHeaderDeleter;
import org.bravibex.tm.service.internal.repository.CicdTriggerHeaderDao;

@Service
@Transactional
public class CicdTriggerHeaderDeleterImpl implements CicdTriggerHeaderDeleter {

	private final CicdTriggerHeaderDao cicdTriggerHeaderDao;

	public CicdTriggerHeaderDeleterImpl(CicdTriggerHeaderDao cicdTriggerHeaderDao) {
		this.cicdTriggerHeaderDao = cicdTriggerHeaderDao;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
	public void deleteHeader(long cicdTriggerId, long cicdTriggerHeaderId) {
		// only a header belonging to the given trigger is deleted
		int deleted = cicdTriggerHeaderDao.deleteByIdAndCicdTriggerId(cicdTriggerHeaderId, cicdTriggerId);
		// A count of zero means the header id is unknown or belongs to another trigger; the caller
		// cannot tell these apart, since both raise UnknownEntityException naming the header id.
		if (deleted == 0) {
			throw new UnknownEntityException(cicdTriggerHeaderId, CicdTriggerHeader.class);
		}
	}
}

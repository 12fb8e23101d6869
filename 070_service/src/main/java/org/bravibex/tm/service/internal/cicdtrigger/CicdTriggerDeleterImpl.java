/*
 * Lets administrators list the projects that use a set of CI/CD triggers and then delete those
 * triggers. The first method is a read-only query, and the second removes the rows in one batch
 * when the pipeline feature is on.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerDeleter;
import org.bravibex.tm.service.internal.repository.CicdTriggerDao;
import org.bravibex.tm.service.internal.repository.display.CicdTriggerDisplayDao;

@Service
@Transactional
public class CicdTriggerDeleterImpl implements CicdTriggerDeleter {

	private final CicdTriggerDao cicdTriggerDao;
	private final CicdTriggerDisplayDao cicdTriggerDisplayDao;

	public CicdTriggerDeleterImpl(CicdTriggerDao cicdTriggerDao, CicdTriggerDisplayDao cicdTriggerDisplayDao) {
		this.cicdTriggerDao = cicdTriggerDao;
		this.cicdTriggerDisplayDao = cicdTriggerDisplayDao;
	}

	@Override
	@Transactional(readOnly = true)
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public List<String> findImpactedProjectNames(List<Long> cicdTriggerIds) {
		// An empty id list returns an empty, unmodifiable list without calling the display DAO.
		if (cicdTriggerIds.isEmpty()) {
			return List.of();
		}
		return cicdTriggerDisplayDao.findProjectNamesAssociatedToTriggers(cicdTriggerIds);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
	public void deleteTriggers(List<Long> cicdTriggerIds) {
		// An empty list returns before any delete is issued.
		if (cicdTriggerIds.isEmpty()) {
			return;
		}
		// Removes all given ids in a single batch statement without loading the entities first, so
		// ids that match no trigger are not reported.
		cicdTriggerDao.deleteAllByIdInBatch(cicdTriggerIds);
	}
}

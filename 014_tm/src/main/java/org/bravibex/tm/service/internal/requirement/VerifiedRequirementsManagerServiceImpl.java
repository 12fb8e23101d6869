package org.bravibex.tm.service.internal.requirement;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.service.internal.repository.RequirementDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.requirement.VerifiedRequirementsManagerService;

@Service
@Transactional(readOnly = true)
public class VerifiedRequirementsManagerServiceImpl implements VerifiedRequirementsManagerService {

	private final RequirementDao requirementDao;

	private final RequirementVersionDao requirementVersionDao;

	public VerifiedRequirementsManagerServiceImpl(RequirementDao requirementDao, RequirementVersionDao requirementVersionDao) {
		this.requirementDao = requirementDao;
		this.requirementVersionDao = requirementVersionDao;
	}

	@Override
	public List<RequirementVersion> findCurrentRequirementVersions(List<Long> requirementIds) {
		// Returns early so that no query with an empty IN list is sent.
		if (requirementIds.isEmpty()) {
			return List.of();
		}
		// Two steps: requirement ids to current version ids, then the versions. findAllById skips
		// ids it cannot find and does not keep their order.
		return requirementVersionDao.findAllById(requirementDao.findRequirementCurrentVersionIdsFromRequirementIds(requirementIds));
	}
}

package org.bravibex.tm.service.internal.milestone;

import jakarta.persistence.EntityNotFoundException;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.service.internal.repository.MilestoneDao;
import org.bravibex.tm.service.milestone.MilestoneFinderService;

/**
 * Read-only transaction, since this class only looks milestones up.
 */
@Service
@Transactional(readOnly = true)
public class MilestoneFinderServiceImpl implements MilestoneFinderService {

	private final MilestoneDao milestoneDao;

	public MilestoneFinderServiceImpl(MilestoneDao milestoneDao) {
		this.milestoneDao = milestoneDao;
	}

	@Override
	public Milestone findById(long milestoneId) {
		// An unknown id throws EntityNotFoundException, so this never returns null.
		return milestoneDao.findById(milestoneId).orElseThrow(() -> new EntityNotFoundException("No milestone with id " + milestoneId));
	}
}

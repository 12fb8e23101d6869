package org.bravibex.tm.plugin.rest.admin.service.impl;

import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_BINDING_PERIMETER;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_REQ_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_TEST_CASE;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import java.util.Date;
import java.util.List;

import org.jooq.DSLContext;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.rest.admin.jackson.model.MilestoneDto;
import org.bravibex.tm.plugin.rest.admin.service.RestMilestoneAdminService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.MilestonePatcher;
import org.bravibex.tm.plugin.rest.core.utils.ExceptionUtils;
import org.bravibex.tm.service.internal.repository.MilestoneDao;
import org.bravibex.tm.service.security.UserContextService;

/**
 * Milestones: created, changed and deleted by an administrator, owned by their creator; bound to
 * projects through MILESTONE_BINDING.
 */
@Service
@Transactional
public class RestMilestoneServiceImpl implements RestMilestoneAdminService {

	@Inject
	private MilestoneDao milestoneDao;

	@Inject
	private MilestonePatcher milestonePatcher;

	@Inject
	private UserContextService userContextService;

	@Inject
	private DSLContext dsl;

	@PersistenceContext
	private EntityManager entityManager;

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public Milestone addMilestone(MilestoneDto milestoneDto) {
		Milestone milestone = new Milestone();
		// Patched first, so the owner and creation data set below win over anything the DTO wrote.
		milestonePatcher.patch(milestone, milestoneDto);
		String login = userContextService.getUsername();
		// The owner is the current user's party id, looked up by login. fetchOne gives null when
		// no user has that login and throws when more than one does.
		milestone.setOwnerId(dsl.select(CORE_USER.PARTY_ID).from(CORE_USER).where(CORE_USER.LOGIN.eq(login)).fetchOne(CORE_USER.PARTY_ID));
		milestone.setCreated(login, new Date());
		return milestoneDao.save(milestone);
	}

	@Override
	@Transactional(readOnly = true)
	public Page<Milestone> findAllMilestone(Pageable pageable) {
		return milestoneDao.findAll(pageable);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public GenericProject bindMilestonesToProject(Long projectId, List<Long> milestoneIds) {
		// The project is checked once, then every milestone in turn. An unknown milestone id stops
		// the loop with an exception.
		GenericProject project = entityManager.find(GenericProject.class, projectId);
		if (project == null) {
			throw ExceptionUtils.entityNotFoundException(GenericProject.class, projectId);
		}
		for (Long milestoneId : milestoneIds) {
			findMilestoneById(milestoneId);
			// A pair that is already bound is skipped, so repeating an id, or the whole call,
			// inserts no duplicate row.
			boolean bound = dsl.fetchExists(MILESTONE_BINDING, MILESTONE_BINDING.PROJECT_ID.eq(projectId).and(MILESTONE_BINDING.MILESTONE_ID.eq(milestoneId)));
			if (!bound) {
				dsl.insertInto(MILESTONE_BINDING).set(MILESTONE_BINDING.PROJECT_ID, projectId).set(MILESTONE_BINDING.MILESTONE_ID, milestoneId).execute();
			}
		}
		return project;
	}

	@Override
	@Transactional(readOnly = true)
	public List<Milestone> findMilestonesByProject(Long projectId) {
		// An unknown project gives an empty list, not an error. findAllById skips ids with no
		// milestone, and the result does not follow the order of the binding rows.
		List<Long> ids = dsl.select(MILESTONE_BINDING.MILESTONE_ID).from(MILESTONE_BINDING).where(MILESTONE_BINDING.PROJECT_ID.eq(projectId)).fetch(MILESTONE_BINDING.MILESTONE_ID);
		return milestoneDao.findAllById(ids);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public Milestone updateMilestone(Long milestoneId, MilestoneDto milestoneDto) {
		Milestone milestone = findMilestoneById(milestoneId);
		milestonePatcher.patch(milestone, milestoneDto);
		// Unlike addMilestone, an update leaves the owner unchanged.
		milestone.setLastModified(userContextService.getUsername(), new Date());
		return milestone;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void deleteMilestone(List<Long> milestoneIds) {
		for (Long id : milestoneIds) {
			Milestone milestone = findMilestoneById(id);
			// Every row that refers to the milestone goes first (project bindings, perimeters,
			// campaigns, requirement versions and test cases), so none is left pointing at the
			// deleted milestone.
			dsl.deleteFrom(MILESTONE_BINDING).where(MILESTONE_BINDING.MILESTONE_ID.eq(id)).execute();
			dsl.deleteFrom(MILESTONE_BINDING_PERIMETER).where(MILESTONE_BINDING_PERIMETER.MILESTONE_ID.eq(id)).execute();
			dsl.deleteFrom(MILESTONE_CAMPAIGN).where(MILESTONE_CAMPAIGN.MILESTONE_ID.eq(id)).execute();
			dsl.deleteFrom(MILESTONE_REQ_VERSION).where(MILESTONE_REQ_VERSION.MILESTONE_ID.eq(id)).execute();
			dsl.deleteFrom(MILESTONE_TEST_CASE).where(MILESTONE_TEST_CASE.MILESTONE_ID.eq(id)).execute();
			milestoneDao.delete(milestone);
		}
	}

	@Override
	@Transactional(readOnly = true)
	public Milestone findMilestoneById(Long milestoneId) {
		// The write methods of this class also call this to reject unknown ids before changing
		// anything.
		return milestoneDao.findById(milestoneId).orElseThrow(() -> ExceptionUtils.entityNotFoundException(Milestone.class, milestoneId));
	}
}

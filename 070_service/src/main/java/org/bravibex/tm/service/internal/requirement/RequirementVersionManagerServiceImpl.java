package org.bravibex.tm.service.internal.requirement;

import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_REQ_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_LINK;

import java.util.Collection;
import java.util.List;

import jakarta.persistence.EntityNotFoundException;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionLinkTypeDao;
import org.bravibex.tm.service.requirement.LinkedRequirementVersionManagerService;
import org.bravibex.tm.service.requirement.RequirementVersionManagerService;

/**
 * Requirement versions and their links. A link is kept as two rows, one from each version; its direction is true on
 * the row whose related version plays the second role of the link type.
 */
@Service
@Transactional
public class RequirementVersionManagerServiceImpl implements RequirementVersionManagerService, LinkedRequirementVersionManagerService {

	private final RequirementVersionDao requirementVersionDao;

	private final RequirementVersionLinkTypeDao linkTypeDao;

	private final DSLContext dsl;

	public RequirementVersionManagerServiceImpl(RequirementVersionDao requirementVersionDao,
		RequirementVersionLinkTypeDao linkTypeDao, DSLContext dsl) {
		this.requirementVersionDao = requirementVersionDao;
		this.linkTypeDao = linkTypeDao;
		this.dsl = dsl;
	}

	@Override
	public RequirementVersion findById(long requirementVersionId) {
		return requirementVersionDao.findById(requirementVersionId)
			.orElseThrow(() -> new EntityNotFoundException("No requirement version of id " + requirementVersionId));
	}

	@Override
	public Long findReqVersionIdByRequirementAndVersionNumber(Long requirementId, Integer versionNumber) {
		// fetchAny returns one of the rows if several match, and null when none does.
		return dsl.select(REQUIREMENT_VERSION.RES_ID).from(REQUIREMENT_VERSION)
			.where(REQUIREMENT_VERSION.REQUIREMENT_ID.eq(requirementId), REQUIREMENT_VERSION.VERSION_NUMBER.eq(versionNumber))
			.fetchAny(REQUIREMENT_VERSION.RES_ID);
	}

	@Override
	public void bindMilestones(long requirementVersionId, Collection<Long> milestoneIds) {
		// Existing bindings are skipped, so calling again with the same ids adds nothing. A
		// repeated id in the collection is inserted once, since the second check sees the first
		// insert.
		for (Long milestoneId : milestoneIds) {
			if (!dsl.fetchExists(MILESTONE_REQ_VERSION, MILESTONE_REQ_VERSION.REQ_VERSION_ID.eq(requirementVersionId),
				MILESTONE_REQ_VERSION.MILESTONE_ID.eq(milestoneId))) {
				dsl.insertInto(MILESTONE_REQ_VERSION).set(MILESTONE_REQ_VERSION.REQ_VERSION_ID, requirementVersionId)
					.set(MILESTONE_REQ_VERSION.MILESTONE_ID, milestoneId).execute();
			}
		}
	}

	@Override
	@Transactional(readOnly = true)
	public List<RequirementVersionLinkType> getAllReqVersionLinkTypes() {
		return linkTypeDao.findAll();
	}

	@Override
	public void addOrUpdateRequirementLink(Long requirementVersionId, Long relatedRequirementVersionId, String relatedRoleCode) {
		RequirementVersionLinkType type = linkTypeDao.findByRoleCode(relatedRoleCode);
		if (type == null) {
			throw new EntityNotFoundException("No requirement link type of role code " + relatedRoleCode);
		}
		// The code names the related version's role. If it is the type's second role, the row from
		// requirementVersionId to the related version gets direction true.
		boolean relatedPlaysSecondRole = relatedRoleCode.equals(type.getRole2Code());
		// Both rows of any earlier link between the two versions are deleted first, whatever their
		// type or direction. A pair of versions then holds at most one link.
		dsl.deleteFrom(REQUIREMENT_VERSION_LINK)
			.where(REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.eq(requirementVersionId)
				.and(REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.eq(relatedRequirementVersionId)))
			.or(REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.eq(relatedRequirementVersionId)
				.and(REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.eq(requirementVersionId)))
			.execute();
		// The two rows mirror each other: the reverse row carries the opposite direction.
		insertLink(type, requirementVersionId, relatedRequirementVersionId, relatedPlaysSecondRole);
		insertLink(type, relatedRequirementVersionId, requirementVersionId, !relatedPlaysSecondRole);
	}

	private void insertLink(RequirementVersionLinkType type, Long versionId, Long relatedVersionId, boolean direction) {
		dsl.insertInto(REQUIREMENT_VERSION_LINK).set(REQUIREMENT_VERSION_LINK.LINK_TYPE_ID, type.getId())
			.set(REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID, versionId)
			.set(REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID, relatedVersionId)
			.set(REQUIREMENT_VERSION_LINK.LINK_DIRECTION, direction).execute();
	}
}

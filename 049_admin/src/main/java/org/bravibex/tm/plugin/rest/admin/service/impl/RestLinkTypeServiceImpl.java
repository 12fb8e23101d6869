package org.bravibex.tm.plugin.rest.admin.service.impl;

import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_LINK;

import jakarta.inject.Inject;
import java.util.List;

import org.jooq.DSLContext;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RequirementVersionLinkTypeDto;
import org.bravibex.tm.plugin.rest.admin.service.RestLinkTypeService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.RequirementVersionLinkTypePatcher;
import org.bravibex.tm.plugin.rest.core.utils.ExceptionUtils;
import org.bravibex.tm.service.internal.repository.RequirementVersionLinkTypeDao;

/**
 * Requirement link types: read by anyone, changed by an administrator. A deleted type's links go
 * over to the default type, which itself cannot be deleted.
 */
@Service
@Transactional
public class RestLinkTypeServiceImpl implements RestLinkTypeService {

	@Inject
	private RequirementVersionLinkTypeDao linkTypeDao;

	@Inject
	private RequirementVersionLinkTypePatcher linkTypePatcher;

	@Inject
	private DSLContext dsl;

	@Override
	@Transactional(readOnly = true)
	public RequirementVersionLinkType findLinkTypeByCodeRole(String linkTypeId) {
		// The lookup is by role code, not by numeric id. findByRoleCode gives null rather than an
		// Optional when no type has that code.
		RequirementVersionLinkType linkType = linkTypeDao.findByRoleCode(linkTypeId);
		if (linkType == null) {
			throw ExceptionUtils.entityNotFoundException(RequirementVersionLinkType.class, linkTypeId);
		}
		return linkType;
	}

	@Override
	@Transactional(readOnly = true)
	public RequirementVersionLinkType findLinkTypeById(Long id) {
		return linkTypeDao.findById(id).orElseThrow(() -> ExceptionUtils.entityNotFoundException(RequirementVersionLinkType.class, id));
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public RequirementVersionLinkType addLinkType(RequirementVersionLinkTypeDto newType) {
		// A new type is built from the four role fields only; the DTO's id and _type are not used.
		return linkTypeDao.save(new RequirementVersionLinkType(newType.getRole1(), newType.getRole1Code(), newType.getRole2(), newType.getRole2Code()));
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public RequirementVersionLinkType updateLinkType(Long linkTypeId, RequirementVersionLinkTypeDto linkTypeDto) {
		RequirementVersionLinkType linkType = findLinkTypeById(linkTypeId);
		// The patch acts on the managed entity, so its changes are written on commit.
		linkTypePatcher.patch(linkType, linkTypeDto);
		return linkType;
	}

	@Override
	@Transactional(readOnly = true)
	public Page<RequirementVersionLinkType> findAllLinkTypes(Pageable pageable) {
		return linkTypeDao.findAll(pageable);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void deleteLinkType(List<Long> linkTypeIds) {
		// Read once, before the loop. When there is no default type, the links of a deleted type
		// are not moved anywhere.
		RequirementVersionLinkType defaultType = linkTypeDao.findByIsDefaultTrue();
		for (Long id : linkTypeIds) {
			RequirementVersionLinkType linkType = findLinkTypeById(id);
			// This is a RuntimeException, so the whole call rolls back, including any types
			// earlier in the list.
			if (linkType.isDefault()) {
				throw new IllegalArgumentException("The default link type cannot be deleted");
			}
			if (defaultType != null) {
				// Links move to the default type before the delete, so none is left referring to
				// the type being removed.
				dsl.update(REQUIREMENT_VERSION_LINK).set(REQUIREMENT_VERSION_LINK.LINK_TYPE_ID, defaultType.getId())
					.where(REQUIREMENT_VERSION_LINK.LINK_TYPE_ID.eq(id)).execute();
			}
			linkTypeDao.delete(linkType);
		}
	}
}

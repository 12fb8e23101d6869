/*
 * Declares requirement version link type administration: lookups by id or by code role, creating a
 * type and patching one from a DTO, paging all types, and bulk deletion by id.
 */
package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RequirementVersionLinkTypeDto;

public interface RestLinkTypeService {
    RequirementVersionLinkType findLinkTypeByCodeRole(String linkTypeId);

    RequirementVersionLinkType findLinkTypeById(Long id);

    RequirementVersionLinkType addLinkType(RequirementVersionLinkTypeDto newType);

    RequirementVersionLinkType updateLinkType(Long linkTypeId, RequirementVersionLinkTypeDto linkTypeDto);

    Page<RequirementVersionLinkType> findAllLinkTypes(Pageable pageable);

    void deleteLinkType (List<Long> linkTypeIds);
}

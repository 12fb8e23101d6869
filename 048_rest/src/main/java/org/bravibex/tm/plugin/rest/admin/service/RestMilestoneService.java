/*
 * Declares milestone administration: creating and patching milestones from a DTO, paging all
 * milestones, fetching by id or by project, bulk deletion, and binding milestones to a project,
 * which returns that project.
 */
package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.rest.admin.jackson.model.MilestoneDto;

public interface RestMilestoneService {

    Milestone addMilestone(MilestoneDto milestoneDto);

    Page<Milestone> findAllMilestone(Pageable pageable);

    GenericProject bindMilestonesToProject(Long projectId, List<Long> milestoneIds);

    List<Milestone> findMilestonesByProject(Long projectId);

    Milestone updateMilestone(Long milestoneId, MilestoneDto milestoneDto);

    void deleteMilestone(List<Long> milestoneIds);

    Milestone findMilestoneById(Long milestoneId);

}

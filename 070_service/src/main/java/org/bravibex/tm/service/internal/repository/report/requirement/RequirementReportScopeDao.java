package org.bravibex.tm.service.internal.repository.report.requirement;

import java.util.Collection;
import java.util.List;

import org.bravibex.tm.service.internal.dto.report.requirement.FilterType;
import org.bravibex.tm.service.internal.dto.report.requirement.Folder;
import org.bravibex.tm.service.internal.dto.report.requirement.Project;

/**
 * The scope of a requirement report: the requirement versions, nodes, projects and folders that a filter selects
 * within the projects that the user may read.
 */
public interface RequirementReportScopeDao {

	List<Long> findVersionIdsByFilter(FilterType filterType, List<?> filterValues, List<Long> projectIds, Boolean printOnlyLastVersion);

	List<Long> findRlnIdsByFilter(FilterType filterType, List<?> filterValues, List<Long> projectIds);

	List<Project> findProjectsByFilter(FilterType filterType, List<?> filterValues, List<Long> projectIds, String requirementsSortOrder);

	List<Long> findIdsByVersions(List<Long> versionIds);

	List<Folder> getFoldersDataForVersionIds(Collection<Long> requirementIds);

	List<Project> getProjectDataForVersionIds(Collection<Long> requirementIds);
}

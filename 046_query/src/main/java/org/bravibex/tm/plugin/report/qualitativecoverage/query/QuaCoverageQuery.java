/*
 * Report query that gathers the qualitative coverage data into the model. executeQuery reads the
 * selection mode: in project-picker mode the project ids come straight from the form, otherwise
 * milestone ids are read and the service maps them to project ids. The ids are narrowed to
 * projects the user passes the permission check on, then built into project beans by
 * QuaCoverageProcess. The beans go under the model key data, plus a milestoneLabel in milestone
 * mode.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.query;

import jakarta.inject.Inject;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.api.report.query.ReportQuery;
import org.bravibex.tm.plugin.report.qualitativecoverage.bean.QuaCoverageProjectBean;
import org.bravibex.tm.service.security.PermissionEvaluationService;

@Component
public class QuaCoverageQuery implements ReportQuery {

	private static final String CRIT_MILESTONES = "milestones";
	private static final String CRIT_PROJ_IDS = "projectIds";
	private static final String CRIT_PROJECT_PICKER = "PROJECT_PICKER";

	private PermissionEvaluationService permissionService;

	private QuaCoverageProcessService quaCoverageProcessService;

	@Inject
	public QuaCoverageQuery(final PermissionEvaluationService permissionService, final QuaCoverageProcessService quaCoverageProcessService) {
		this.permissionService = permissionService;
		this.quaCoverageProcessService = quaCoverageProcessService;
	}

	public QuaCoverageQuery() {
		super();
	}

	@Override
	public void executeQuery(Map<String, Criteria> criteria, Map<String, Object> model) {
		QuaCoverageProcess projectProcess = new QuaCoverageProcess(this.quaCoverageProcessService);
		String mode = (String)criteria.get("requirementsSelectionMode").getValue();
		List<Integer> milestoneIds = null;
		List<Long> projectIds;
		// Any mode other than PROJECT_PICKER is treated as milestone selection; for example ids
		// ["3","7"] become 3L and 7L.
		if(mode.equals(CRIT_PROJECT_PICKER)) {
			List<String> projectIdsAsString = (List<String>) criteria.get(CRIT_PROJ_IDS).getValue();
			projectIds = projectIdsAsString.stream()
				.map(Long::parseLong)
				.toList();
		}else{
			// Ids arrive as the form gives them (strings, as the project ids); a non-numeric one throws
			// NumberFormatException.
			milestoneIds = ((List<?>) criteria.get(CRIT_MILESTONES).getValue()).stream()
				.map(id -> Integer.valueOf(id.toString()))
				.toList();
			projectIds = quaCoverageProcessService.getProjectIds(milestoneIds);
		}

		List<Long> accessibleProjectIds = filterAccessibleProject(projectIds);
		projectProcess.setMilestoneIds(milestoneIds);
		List<QuaCoverageProjectBean> result = projectProcess.getProjects(accessibleProjectIds);
		// milestoneIds stays null in project-picker mode, so only milestone mode adds a label, and
		// only the first chosen milestone's label is shown.
		if(milestoneIds != null){
			Integer milestoneId = milestoneIds.getFirst() ;
			String milestoneLabel = quaCoverageProcessService.getMilestoneLabel(milestoneId);
			model.put("milestoneLabel", milestoneLabel);
		}

		model.put("data", result);
	}

	private List<Long> filterAccessibleProject(List<Long> projectIds) {
		List<Long> filtered = new LinkedList<>();
		for (Long projectId: projectIds) {
			// Ids are kept in input order when the permission check for ROLE_ADMIN or READ on that
			// Project object passes.
			if(permissionService.hasRoleOrPermissionOnObject("ROLE_ADMIN","READ",projectId,"org.bravibex.tm.domain.project.Project")){
				filtered.add(projectId);
			}
		}
		return filtered;
	}


}

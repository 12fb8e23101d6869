package org.bravibex.tm.plugin.xsquash4gitlab.service;

import static org.bravibex.tm.jooq.domain.Tables.SPRINT;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;

import org.bravibex.tm.domain.campaign.Sprint;
import org.bravibex.tm.domain.campaign.SprintStatus;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.PerimeterType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SprintToCreate;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.InvalidGitLabPerimeterException;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClientProvider;
import org.bravibex.tm.service.campaign.CampaignLibraryNavigationService;

/**
 * The sprints of a synchronisation: the milestones of its perimeter, or its iterations when the synchronisation
 * arranges its requirements by iteration, kept as sprints of its sprint group in the campaign workspace.
 */
@Service
public class SynchronizedSprintService {

	private final GitLabClientProvider gitLabClientProvider;

	private final GitLabPerimeterService gitLabPerimeterService;

	private final DSLContext dsl;

	private final CampaignLibraryNavigationService campaignLibraryNavigationService;

	@PersistenceContext
	private EntityManager entityManager;

	public SynchronizedSprintService(GitLabClientProvider gitLabClientProvider, GitLabPerimeterService gitLabPerimeterService,
									 DSLContext dsl, CampaignLibraryNavigationService campaignLibraryNavigationService) {
		this.gitLabClientProvider = gitLabClientProvider;
		this.gitLabPerimeterService = gitLabPerimeterService;
		this.dsl = dsl;
		this.campaignLibraryNavigationService = campaignLibraryNavigationService;
	}

	/** The number at the end of a GitLab global id: gid://gitlab/Milestone/12 gives 12. */
	public static long extractIdFromGitLabId(String gitLabId) {
		// With no '/', lastIndexOf gives -1 and the whole string is parsed, so "12" also gives 12.
		// A tail that is not a number throws NumberFormatException.
		return Long.parseLong(gitLabId.substring(gitLabId.lastIndexOf('/') + 1));
	}

	public List<SprintToCreate> getSprintsToCreate(GitLabRemoteSynchronisation synchronisation) {
		GitLabClient client = gitLabClientProvider.getGitLabClient(synchronisation.getRemoteSynchronisation().getServer().getId());
		String perimeter = synchronisation.getPerimeter();
		PerimeterType perimeterType;
		try {
			// An invalid perimeter is rethrown unchecked, so the caller fails rather than getting
			// an empty list of sprints.
			perimeterType = gitLabPerimeterService.getPerimeterType(client, perimeter);
		} catch (InvalidGitLabPerimeterException e) {
			throw new IllegalStateException("The perimeter " + perimeter + " is no GitLab group or project", e);
		}
		// Only the ITERATION hierarchy takes iterations; every other hierarchy takes milestones.
		if (synchronisation.getSyncedRequirementHierarchy() == SyncedRequirementHierarchy.ITERATION) {
			return gitLabPerimeterService.getIterationDtos(client, perimeter, perimeterType).stream().map(SprintToCreate::new).toList();
		}
		return gitLabPerimeterService.getMilestoneDtos(client, perimeter, perimeterType).stream().map(SprintToCreate::new).toList();
	}

	/** A sprint to come is upcoming, a closed or past one closed, the others open. */
	public SprintStatus getSquashSprintStatusFromGitLabState(GitLabRemoteSynchronisation synchronisation, SprintToCreate sprint) {
		// Upcoming is tested first, so an upcoming sprint stays UPCOMING even if GitLab reports it
		// closed.
		if (sprint.isUpcoming()) {
			return SprintStatus.UPCOMING;
		}
		if (sprint.isExpired() || "CLOSED".equalsIgnoreCase(sprint.getStatus())) {
			return SprintStatus.CLOSED;
		}
		return SprintStatus.OPEN;
	}

	/** The sprint of the group that stands for the GitLab one, created or brought up to date. */
	public Sprint createOrUpdateSquashSprint(SprintToCreate gitLabSprint, Sprint squashSprint,
											 GitLabRemoteSynchronisation synchronisation, Long sprintGroupId) {
		Sprint sprint = squashSprint;
		if (sprint == null) {
			sprint = new Sprint();
			sprint.setName(gitLabSprint.getName());
			sprint.setCreatedBy("system");
			// This status is only a starting value; the update below always overwrites STATUS.
			sprint.setStatus(SprintStatus.UPCOMING);
			sprint.setRemoteSynchronisation(synchronisation.getRemoteSynchronisation());
			sprint.setRemoteSprintId(gitLabSprint.getId());
			// This must run before the update, which finds the row by the sprint's id.
			campaignLibraryNavigationService.addSprintToSprintGroup(sprintGroupId, sprint);
		}
		// These fields are written in SQL, not through the entity, so the entity is stale until
		// the refresh below.
		dsl.update(SPRINT)
			.set(SPRINT.REMOTE_NAME, gitLabSprint.getName())
			.set(SPRINT.REMOTE_STATE, gitLabSprint.getStatus())
			.set(SPRINT.STATUS, getSquashSprintStatusFromGitLabState(synchronisation, gitLabSprint).name())
			.set(SPRINT.START_DATE, timestamp(gitLabSprint.getStartDate()))
			.set(SPRINT.END_DATE, timestamp(gitLabSprint.getEndDate()))
			.where(SPRINT.CLN_ID.eq(sprint.getId())).execute();
		// Reloads the entity, so the returned sprint carries the values the SQL update just wrote.
		entityManager.refresh(sprint);
		return sprint;
	}

	private static Timestamp timestamp(Date date) {
		// A missing GitLab date clears the column rather than keeping the old one.
		return date == null ? null : new Timestamp(date.getTime());
	}
}

package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

import java.util.Date;
import java.util.List;

import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.Mappings;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationFilterValue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.UserConfiguration;

/**
 * One synchronisation as the configuration page shows it: the host's remote synchronisation, the GitLab settings of
 * its options, and, for a sprint synchronisation, its value mappings and whether the GitLab state is shown.
 */
public class SynchronisationDto {

	private Long id;
	private String name;
	private Long serverId;
	private String perimeter;
	private String selectType;
	private String selectValue;
	private String synchronisationPath;
	private List<SynchronisationFilterValue> filterValues;
	private String syncedRequirementHierarchy;
	private boolean synchronisationEnable;
	private boolean sprintSynchronisationEnable;
	private String sprintSynchronisationPath;
	private String sprintRemoteSelectType;
	private String sprintSelectValue;
	private List<SynchronisationFilterValue> sprintFilterValues;
	private boolean statusLabelEnabled;
	private String statusLabelPrefix;
	private boolean testReportingEnabled;
	private String lastSyncStatus;
	private Date lastSyncDate;
	private Date lastSuccessfulSyncDate;
	private Mappings mappings;
	private Boolean displayState;

	public static SynchronisationDto fromRemoteSynchronisationAndConfiguration(RemoteSynchronisation remoteSync,
		Mappings mappings, Boolean displayState, UserConfiguration userConfiguration) {
		// The wrapper reads the GitLab settings stored in the remote synchronisation's options.
		GitLabRemoteSynchronisation sync = new GitLabRemoteSynchronisation(remoteSync);
		SynchronisationDto dto = new SynchronisationDto();
		dto.id = remoteSync.getId();
		dto.name = remoteSync.getName();
		// A synchronisation without a server gives a null server id.
		dto.serverId = remoteSync.getServer() == null ? null : remoteSync.getServer().getId();
		dto.perimeter = remoteSync.getPerimeter();
		dto.selectType = remoteSync.getSelectType();
		dto.selectValue = remoteSync.getSelectValue();
		dto.synchronisationPath = sync.getSynchronisationPath();
		dto.filterValues = sync.getFilterValues();
		dto.syncedRequirementHierarchy = sync.getSyncedRequirementHierarchy().name();
		dto.synchronisationEnable = remoteSync.isSynchronisationEnable();
		dto.sprintSynchronisationEnable = sync.isSprintSynchronisationEnable();
		dto.sprintSynchronisationPath = sync.getSprintSynchronisationPath();
		// These settings are read through static helpers on the remote synchronisation itself, not
		// through the wrapper.
		dto.sprintRemoteSelectType = GitLabRemoteSynchronisation.getSprintSelectType(remoteSync);
		dto.sprintSelectValue = GitLabRemoteSynchronisation.getSprintSelectValue(remoteSync);
		dto.sprintFilterValues = GitLabRemoteSynchronisation.getSprintFilterValues(remoteSync);
		dto.statusLabelEnabled = GitLabRemoteSynchronisation.isStatusLabelEnabled(remoteSync);
		// The prefix depends on both the synchronisation's id and its options.
		dto.statusLabelPrefix = GitLabRemoteSynchronisation.getStatusLabelPrefix(remoteSync.getId(), remoteSync.getOptions());
		// userConfiguration is dereferenced here, so it must not be null. It is the project's
		// setting, so every synchronisation of the project shows the same value.
		dto.testReportingEnabled = userConfiguration.isTestReportingEnabled();
		// A synchronisation that has never run keeps a null status.
		dto.lastSyncStatus = remoteSync.getLastSynchronisationStatus() == null ? null : remoteSync.getLastSynchronisationStatus().name();
		dto.lastSyncDate = remoteSync.getLastSyncDate();
		dto.lastSuccessfulSyncDate = remoteSync.getLastSuccessfulSyncDate();
		dto.mappings = mappings;
		// Boxed, so it may be null for a synchronisation that is not a sprint one.
		dto.displayState = displayState;
		return dto;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Long getServerId() {
		return serverId;
	}

	public String getPerimeter() {
		return perimeter;
	}

	public String getSelectType() {
		return selectType;
	}

	public String getSelectValue() {
		return selectValue;
	}

	public String getSynchronisationPath() {
		return synchronisationPath;
	}

	public List<SynchronisationFilterValue> getFilterValues() {
		return filterValues;
	}

	public String getSyncedRequirementHierarchy() {
		return syncedRequirementHierarchy;
	}

	public boolean isSynchronisationEnable() {
		return synchronisationEnable;
	}

	public boolean isSprintSynchronisationEnable() {
		return sprintSynchronisationEnable;
	}

	public String getSprintSynchronisationPath() {
		return sprintSynchronisationPath;
	}

	public String getSprintRemoteSelectType() {
		return sprintRemoteSelectType;
	}

	public String getSprintSelectValue() {
		return sprintSelectValue;
	}

	public List<SynchronisationFilterValue> getSprintFilterValues() {
		return sprintFilterValues;
	}

	public boolean isStatusLabelEnabled() {
		return statusLabelEnabled;
	}

	public String getStatusLabelPrefix() {
		return statusLabelPrefix;
	}

	public boolean isTestReportingEnabled() {
		return testReportingEnabled;
	}

	public String getLastSyncStatus() {
		return lastSyncStatus;
	}

	public Date getLastSyncDate() {
		return lastSyncDate;
	}

	public Date getLastSuccessfulSyncDate() {
		return lastSuccessfulSyncDate;
	}

	public Mappings getMappings() {
		return mappings;
	}

	public Boolean getDisplayState() {
		return displayState;
	}
}

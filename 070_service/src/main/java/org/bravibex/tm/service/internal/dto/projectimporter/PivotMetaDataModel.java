package org.bravibex.tm.service.internal.dto.projectimporter;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.InputType;
import org.bravibex.tm.domain.infolist.InfoListProjectBindingType;
import org.bravibex.tm.service.internal.dto.projectimporter.conflict.server.ProjectBugtrackerConflict;
import org.bravibex.tm.service.internal.dto.projectimporter.conflict.synchronization.SynchronizationPluginConflict;
import org.bravibex.tm.service.internal.dto.projectimporter.conflict.synchronization.SynchronizationServerConflict;

/** The metadata.json of a pivot archive: the version of the format and the exporting project. */
public class PivotMetaDataModel {
	/**
	 * Kept as a string; nothing here parses or checks the version.
	 */
	@JsonProperty(value = "version")
	private String version;

	@JsonProperty(value = "project_name")
	private String projectName;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/** An item of an info list as the import's report shows it. */
	public record ConflictInfoListItem(String label, boolean isDefault) {
	}

	/** An info list as the import's report shows it. */
	public record InfoListDisplay(String label, String code, List<ConflictInfoListItem> items) {
	}

	/** An info list of the archive that looks like one of the instance (the same but for case, accents or items). */
	public record InfoListDuplicateDisplay(InfoListProjectBindingType bindingType, InfoListDisplay existing,
										   InfoListDisplay imported) {
	}

	/** A role in which the target project uses another info list than the archive's project. */
	public record ReportInfoListConflict(InfoListProjectBindingType bindingType, String label, boolean isSystem,
										 String importedLabel, List<ConflictInfoListItem> importedItems,
										 List<ConflictInfoListItem> existingItems) {
	}

	/**
	 * Serialised as "info_list_conflicts", whatever the field's name.
	 */
	@JsonProperty(value = "info_list_conflicts")
	private List<ReportInfoListConflict> pivotReportInfoLists = new ArrayList<>();

	@JsonProperty(value = "info_list_duplicates")
	private List<InfoListDuplicateDisplay> infoListDuplicates = new ArrayList<>();

	/** The codes of the archive's info lists that the user chose to create anew though they look like existing ones. */
	@JsonProperty(value = "selected_duplicate_info_lists")
	private List<String> selectedDuplicateInfoLists = new ArrayList<>();

	public void addPivotReportInfoList(ReportInfoListConflict conflict) {
		pivotReportInfoLists.add(conflict);
	}

	public List<ReportInfoListConflict> getPivotReportInfoLists() {
		return pivotReportInfoLists;
	}

	/**
	 * The getters return the live lists; changes through them show in the report.
	 */
	public List<InfoListDuplicateDisplay> getInfoListDuplicates() {
		return infoListDuplicates;
	}

	public void setInfoListDuplicates(List<InfoListDuplicateDisplay> infoListDuplicates) {
		this.infoListDuplicates = infoListDuplicates;
	}

	public List<String> getSelectedDuplicateInfoLists() {
		return selectedDuplicateInfoLists;
	}

	public void setSelectedDuplicateInfoLists(List<String> selectedDuplicateInfoLists) {
		this.selectedDuplicateInfoLists = selectedDuplicateInfoLists;
	}

	@JsonProperty(value = "project_bugtracker_conflicts")
	private List<ProjectBugtrackerConflict> projectBugtrackerConflicts = new ArrayList<>();

	@JsonProperty(value = "synchronisation_conflicts")
	private List<SynchronizationServerConflict> synchronisationConflicts = new ArrayList<>();

	/**
	 * Unlike the lists, this starts null: null means no plug-in conflict. Read it through
	 * findSynchronizationPluginConflict.
	 */
	@JsonProperty(value = "synchronization_plugin_conflict")
	private SynchronizationPluginConflict synchronizationPluginConflict;

	public void addProjectBugtrackerConflict(ProjectBugtrackerConflict conflict) {
		projectBugtrackerConflicts.add(conflict);
	}

	public List<ProjectBugtrackerConflict> getProjectBugtrackerConflicts() {
		return projectBugtrackerConflicts;
	}

	public void addSynchronisationConflict(SynchronizationServerConflict conflict) {
		synchronisationConflicts.add(conflict);
	}

	public List<SynchronizationServerConflict> getSynchronisationConflicts() {
		return synchronisationConflicts;
	}

	public void setSynchronizationPluginConflict(SynchronizationPluginConflict synchronizationPluginConflict) {
		this.synchronizationPluginConflict = synchronizationPluginConflict;
	}

	/** The synchronisations whose plug-in is missing, when there are some. */
	public Optional<SynchronizationPluginConflict> findSynchronizationPluginConflict() {
		return Optional.ofNullable(synchronizationPluginConflict);
	}

	/** A custom field (of the archive or of the instance) as a difference report shows it, with its bound entities. */
	public record CustomFieldConflict(String name, String label, InputType inputType, boolean optional, String code,
									  List<BindableEntity> boundEntities) {
	}

	/** A custom field of the archive next to the instance's field with the same label (but for case and accents). */
	public record CustomFieldDuplicateDisplay(String existingName, String existingLabel, String existingInputType,
											  boolean existingOptional, List<String> existingOptions,
											  List<BindableEntity> existingEntities, String importedName,
											  String importedLabel, String importedInputType, boolean importedOptional,
											  List<String> importedOptions, List<BindableEntity> importedEntities) {

		/**
		 * The arguments come in another order than the record's. Imported type and optional come
		 * before the existing ones, and imported entities before existing ones. Swapping two
		 * arguments of the same type still compiles and crosses existing and imported values.
		 */
		public static CustomFieldDuplicateDisplay create(String existingName, String existingLabel, String importedName,
														 String importedLabel, String importedInputType,
														 boolean importedOptional, String existingInputType,
														 boolean existingOptional, List<String> existingOptions,
														 List<String> importedOptions, List<BindableEntity> importedEntities,
														 List<BindableEntity> existingEntities) {
			// Reordered to the record's order: all existing values first, then all imported ones.
			return new CustomFieldDuplicateDisplay(existingName, existingLabel, existingInputType, existingOptional,
				existingOptions, existingEntities, importedName, importedLabel, importedInputType, importedOptional,
				importedOptions, importedEntities);
		}
	}
}

package org.bravibex.tm.service.internal.dto.projectimporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What an import into a project carries along: the options chosen for it. */
public class PivotImportMetadata {
	/**
	 * By default info lists are imported and no execution status is converted, so fresh metadata
	 * is usable without setting options.
	 */
	private PivotImportOptions pivotOptions = new PivotImportOptions();

	public PivotImportOptions getPivotOptions() {
		return pivotOptions;
	}

	public void setPivotOptions(PivotImportOptions pivotOptions) {
		this.pivotOptions = pivotOptions;
	}

	/**
	 * The default resolver has no target project, so isMultiProject is true until a resolver with
	 * a project is set.
	 */
	private PivotProjectResolver projectResolver = new PivotProjectResolver(null);
	private PivotMetaDataModel pivotMetaDataModel = new PivotMetaDataModel();
	/**
	 * Final and filled by callers through the getter's live map; no setter replaces it.
	 */
	private final Map<String, Long> infoListIdByPivotId = new HashMap<>();
	/** By info list id: the imported item codes that the import stored under another code. */
	private final Map<Long, Map<String, String>> infoListItemCodeMappings = new HashMap<>();
	private final List<ImportWarningEntry> importWarningEntries = new ArrayList<>();

	public PivotProjectResolver getProjectResolver() {
		return projectResolver;
	}

	public void setProjectResolver(PivotProjectResolver projectResolver) {
		this.projectResolver = projectResolver;
	}

	public PivotMetaDataModel getPivotMetaDataModel() {
		return pivotMetaDataModel;
	}

	public void setPivotMetaDataModel(PivotMetaDataModel pivotMetaDataModel) {
		this.pivotMetaDataModel = pivotMetaDataModel;
	}

	/** The ids of the info lists that the archive's info lists became (or were linked to), by pivot id. */
	public Map<String, Long> getInfoListIdByPivotId() {
		return infoListIdByPivotId;
	}

	public void addInfoListItemCodeMapping(Long infoListId, String importedCode, String code) {
		// Codes are kept per info list, so one imported code can map to different codes in two
		// lists. A second mapping for the same list and code replaces the first.
		infoListItemCodeMappings.computeIfAbsent(infoListId, id -> new HashMap<>()).put(importedCode, code);
	}

	/** The code under which an imported item code of the list is stored: itself unless the import moved it. */
	public String getInfoListItemCode(Long infoListId, String importedCode) {
		Map<String, String> mapping = infoListItemCodeMappings.get(infoListId);
		// Example: with mapping "A" → "A_1" for list 3, (3, "A") gives "A_1", (3, "B") gives "B",
		// and (4, "A") gives "A".
		return mapping == null ? importedCode : mapping.getOrDefault(importedCode, importedCode);
	}

	public void addImportWarningEntry(ImportWarningEntry importWarningEntry) {
		importWarningEntries.add(importWarningEntry);
	}

	/**
	 * The live list in order of addition; entries added later show through it.
	 */
	public List<ImportWarningEntry> getImportWarningEntries() {
		return importWarningEntries;
	}

	private final Map<String, Long> bugtrackerIdByPivotId = new HashMap<>();
	private final Map<String, Long> synchronizationServerIdByPivotId = new HashMap<>();

	/** The instance's bug trackers that the archive's stand for, by pivot id. */
	public Map<String, Long> getBugtrackerIdByPivotId() {
		return bugtrackerIdByPivotId;
	}

	/**
	 * A pivot id added twice keeps the last server id.
	 */
	public void addSynchronizationServer(String serverPivotId, Long serverId) {
		synchronizationServerIdByPivotId.put(serverPivotId, serverId);
	}

	/** The instance's servers that the archive's synchronisation servers stand for, by pivot id. */
	public Map<String, Long> getSynchronizationServerIdByPivotId() {
		return synchronizationServerIdByPivotId;
	}
}

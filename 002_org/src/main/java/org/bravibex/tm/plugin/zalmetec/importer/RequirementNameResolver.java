package org.bravibex.tm.plugin.zalmetec.importer;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.service.internal.repository.RequirementLibraryNodeDao;

/**
 * Gives the requirements of an import names that no other node of their folder holds: the name of the Jira issue,
 * or that name followed by {@code (1)}, {@code (2)}… when a sibling holds it already. A new requirement goes to the
 * synchronisation's target folder; a known one stays in its folder and keeps its name while the summary
 * keeps it too.
 */
public final class RequirementNameResolver {

	private final RequirementLibraryNodeDao libraryNodeDao;

	private final Long targetFolderId;

	private final Map<Long, Long> folderIdByRequirementId;

	private final Map<Long, Set<String>> namesByFolderId = new HashMap<>();

	private RequirementNameResolver(RequirementLibraryNodeDao libraryNodeDao, Long targetFolderId,
			Map<Long, Long> folderIdByRequirementId) {
		this.libraryNodeDao = libraryNodeDao;
		this.targetFolderId = targetFolderId;
		this.folderIdByRequirementId = folderIdByRequirementId;
	}

	/**
	 * @param knownRequirementIds the requirements of the synchronisation that the import updates
	 */
	public static RequirementNameResolver load(RequirementLibraryNodeDao libraryNodeDao,
			PluginRequirementDao pluginRequirementDao, Long targetFolderId, Collection<Long> knownRequirementIds) {
		return new RequirementNameResolver(libraryNodeDao, targetFolderId,
			pluginRequirementDao.findParentNodeIdsByRequirementIds(knownRequirementIds));
	}

	public String nameForNewRequirement(String name) {
		return reserve(targetFolderId, name);
	}

	/**
	 * @return the current name where the name is that name, else the name made unique in the
	 * requirement's folder
	 */
	public String nameForExistingRequirement(Long requirementId, String currentName, String name) {
		if (name == null || name.equals(currentName)) {
			return currentName;
		}
		Long folderId = folderIdByRequirementId.getOrDefault(requirementId, targetFolderId);
		names(folderId).remove(currentName);
		return reserve(folderId, name);
	}

	private String reserve(Long folderId, String name) {
		Set<String> names = names(folderId);
		String unique = name;
		for (int i = 1; names.contains(unique); i++) {
			unique = name + " (" + i + ")";
		}
		names.add(unique);
		return unique;
	}

	private Set<String> names(Long folderId) {
		return namesByFolderId.computeIfAbsent(folderId, id -> new HashSet<>(libraryNodeDao.findNamesInFolder(id)));
	}
}

package org.bravibex.tm.service.requirement;

import java.util.Set;

import java.util.Map;

import java.util.LinkedHashMap;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import java.util.Arrays;
import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.service.internal.batchimport.FacilityImpl;

/**
 * Makes the folders of a path of a requirement library where they are missing.
 */
@Service
@Transactional
public class RequirementFolderPathResolver {

	@PersistenceContext
	private EntityManager entityManager;

	private final DSLContext dsl;

	private final FacilityImpl facility;

	public RequirementFolderPathResolver(DSLContext dsl, FacilityImpl facility) {
		this.dsl = dsl;
		this.facility = facility;
	}

	/**
	 * @param path /project name/folder names, a '/' within a name written "\/"
	 * @return the folder at the path, made with the folders above it where they are missing
	 */
	public Long ensureFolderExist(String path) {
		// The leading '/' is dropped, then the path is split on '/' not preceded by a backslash.
		// /P/a\/b/c gives P, a\/b and c before unescaping. Without a limit, a trailing '/' is
		// ignored.
		List<String> names = Arrays.stream(path.replaceFirst("^/", "").split("(?<!\\\\)/")).map(PathUtils::unescapePathPartSlashes).toList();
		// fetchSingle throws unless exactly one project has the first name.
		Long projectId = dsl.select(PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.NAME.eq(names.getFirst())).fetchSingle(PROJECT.PROJECT_ID);
		return facility.ensureFolders(entityManager.find(Project.class, projectId), names.subList(1, names.size()));
	}

	public Map<String, Long> ensureFoldersExist(Set<String> paths) {
		// Linked, so the entries follow the iteration order of the given set.
		Map<String, Long> folderIds = new LinkedHashMap<>();
		for (String path : paths) {
			folderIds.put(path, ensureFolderExist(path));
		}
		return folderIds;
	}
}

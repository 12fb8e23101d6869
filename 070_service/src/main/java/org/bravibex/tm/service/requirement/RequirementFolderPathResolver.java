package org.bravibex.tm.service.requirement;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.service.internal.batchimport.FacilityImpl;

/** The requirement folders of paths "/project/folder/...", created where missing. */
@Service
@Transactional
public class RequirementFolderPathResolver {

	private final FacilityImpl facility;

	@PersistenceContext
	private EntityManager entityManager;

	public RequirementFolderPathResolver(FacilityImpl facility) {
		this.facility = facility;
	}

	public Long ensureFolderExist(String path) {
		String[] parts = PathUtils.splitPath(path);
		List<String> names = Arrays.stream(parts).map(PathUtils::unescapePathPartSlashes).toList();
		Project project = entityManager.createQuery("select p from Project p where p.name = :name", Project.class)
			.setParameter("name", names.getFirst())
			.getSingleResult();
		return facility.ensureFolders(project, names.subList(1, names.size()));
	}

	public Map<String, Long> ensureFoldersExist(Set<String> paths) {
		Map<String, Long> folderIds = new LinkedHashMap<>();
		for (String path : paths) {
			folderIds.put(path, ensureFolderExist(path));
		}
		return folderIds;
	}
}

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
import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.service.internal.repository.hibernate.HibernateRequirementLibraryNodeDao;
import org.bravibex.tm.service.internal.requirement.RequirementLibraryTree;

/**
 * Makes the folders of a path of a requirement library where they are missing.
 */
@Service
@Transactional
public class RequirementFolderPathResolver {

	@PersistenceContext
	private EntityManager entityManager;

	private final DSLContext dsl;

	private final HibernateRequirementLibraryNodeDao nodeDao;

	private final RequirementLibraryTree tree;

	public RequirementFolderPathResolver(DSLContext dsl, HibernateRequirementLibraryNodeDao nodeDao, RequirementLibraryTree tree) {
		this.dsl = dsl;
		this.nodeDao = nodeDao;
		this.tree = tree;
	}

	/**
	 * @param path /project name/folder names, a '/' within a name written "\/"
	 * @return the folder at the path, made with the folders above it where they are missing
	 */
	public Long ensureFolderExist(String path) {
		List<String> names = Arrays.stream(path.replaceFirst("^/", "").split("(?<!\\\\)/")).toList();
		Long projectId = dsl.select(PROJECT.PROJECT_ID).from(PROJECT)
			.where(PROJECT.NAME.eq(PathUtils.unescapePathPartSlashes(names.getFirst()))).fetchSingle(PROJECT.PROJECT_ID);
		Project project = entityManager.find(Project.class, projectId);
		Long folderId = null;
		String folderPath = "/" + names.getFirst();
		for (String name : names.subList(1, names.size())) {
			folderPath += "/" + name;
			Long existing = nodeDao.findNodeIdByPath(folderPath);
			folderId = existing != null ? existing : createFolder(project, folderId, PathUtils.unescapePathPartSlashes(name));
		}
		return folderId;
	}

	private Long createFolder(Project project, Long parentId, String name) {
		RequirementFolder folder = new RequirementFolder();
		folder.setName(name);
		folder.setProject(project);
		entityManager.persist(folder);
		entityManager.flush();
		if (parentId == null) {
			tree.attachToLibrary(project, folder.getId());
		} else {
			tree.attach(parentId, folder.getId());
		}
		return folder.getId();
	}

	public Map<String, Long> ensureFoldersExist(Set<String> paths) {
		Map<String, Long> folderIds = new LinkedHashMap<>();
		for (String path : paths) {
			folderIds.put(path, ensureFolderExist(path));
		}
		return folderIds;
	}
}

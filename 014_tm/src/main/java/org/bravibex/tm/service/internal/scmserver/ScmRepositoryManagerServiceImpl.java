package org.bravibex.tm.service.internal.scmserver;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.jooq.DSLContext;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.service.internal.repository.ScmRepositoryDao;
import org.bravibex.tm.service.internal.repository.ScmServerDao;
import org.bravibex.tm.service.scmserver.ScmRepositoryManagerService;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;

@Service
@Transactional
public class ScmRepositoryManagerServiceImpl implements ScmRepositoryManagerService {

	private final ScmServerDao scmServerDao;
	private final ScmRepositoryDao scmRepositoryDao;
	private final ScmConnectorRegistry scmConnectorRegistry;
	/** The folder under which the local clones lie: <folder>/<server id>/<repository name>/<branch>. */
	private final Path repositoriesFolder;
	private final DSLContext dsl;

	public ScmRepositoryManagerServiceImpl(ScmServerDao scmServerDao, ScmRepositoryDao scmRepositoryDao,
		ScmConnectorRegistry scmConnectorRegistry, @Value("${tm.scm.repositories-folder:data/scm}") Path repositoriesFolder,
		DSLContext dsl) {
		this.scmServerDao = scmServerDao;
		this.scmRepositoryDao = scmRepositoryDao;
		this.scmConnectorRegistry = scmConnectorRegistry;
		// Made absolute once, so a relative setting resolves against the working directory at
		// startup.
		this.repositoriesFolder = repositoriesFolder.toAbsolutePath();
		this.dsl = dsl;
	}

	@Override
	public ScmRepository createNewScmRepository(Long scmServerId, String name, String workingBranch,
		String workingFolderPath, boolean cloneRepository, Credentials credentials) throws IOException {
		ScmServer scmServer = scmServerDao.findById(scmServerId)
			.orElseThrow(() -> new IllegalArgumentException("No SCM server of id " + scmServerId));
		ScmRepository scmRepository = new ScmRepository();
		scmRepository.setScmServer(scmServer);
		scmRepository.setName(name);
		scmRepository.setWorkingBranch(workingBranch);
		// the connector stages the working folder by its path relative to the clone: "" for the whole clone
		scmRepository.setWorkingFolderPath(workingFolderPath == null ? "" : workingFolderPath);
		// Each segment goes through resolveInside, so a name or branch such as "..", "/x" or
		// "a/../.." cannot leave the folder. With folder /d/scm, server 3, name repo and branch
		// main, the path is /d/scm/3/repo/main.
		scmRepository.setRepositoryPath(resolveInside(resolveInside(resolveInside(repositoriesFolder.normalize(),
			scmServerId.toString()), name), workingBranch).toString());
		// The clone runs before the save, so if cloning throws, no repository is saved.
		if (cloneRepository) {
			scmConnectorRegistry.createConnector(scmRepository).createRepository(credentials);
		}
		return scmRepositoryDao.save(scmRepository);
	}

	@Override
	public void updateBranch(Long scmRepositoryId, String workingBranch) throws IOException {
		ScmRepository scmRepository = scmRepositoryDao.findById(scmRepositoryId)
			.orElseThrow(() -> new IllegalArgumentException("No SCM repository of id " + scmRepositoryId));
		// Only the branch changes; repositoryPath keeps the branch it was built with at creation.
		scmRepository.setWorkingBranch(workingBranch);
		scmRepositoryDao.save(scmRepository);
	}

	@Override
	public void deleteScmRepositories(List<Long> scmRepositoryIds) {
		// Projects and test cases are unbound first, so no row still refers to a deleted
		// repository.
		dsl.update(PROJECT).setNull(PROJECT.SCM_REPOSITORY_ID).where(PROJECT.SCM_REPOSITORY_ID.in(scmRepositoryIds)).execute();
		dsl.update(TEST_CASE).setNull(TEST_CASE.SCM_REPOSITORY_ID).where(TEST_CASE.SCM_REPOSITORY_ID.in(scmRepositoryIds)).execute();
		scmRepositoryDao.deleteAllById(scmRepositoryIds);
	}

	/**
	 * Resolves one segment and rejects any that leaves the folder or stays on it, such as "", "."
	 * or "a/..". An absolute child replaces the folder and so fails the startsWith test.
	 */
	private static Path resolveInside(Path folder, String child) {
		Path resolved = folder.resolve(child).normalize();
		if (!resolved.startsWith(folder) || resolved.equals(folder)) {
			throw new IllegalArgumentException("Invalid repository path segment: " + child);
		}
		return resolved;
	}
}

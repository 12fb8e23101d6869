package org.bravibex.tm.service.scmserver;

import java.io.IOException;
import java.util.List;

import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.servers.Credentials;

/**
 * The repositories of the SCM servers.
 */
public interface ScmRepositoryManagerService {

	/**
	 * Records a new repository of the server, its local clone in the program's SCM folder; with cloneRepository,
	 * clones it there from the server through the connector of the server's kind, with the given credentials.
	 */
	ScmRepository createNewScmRepository(Long scmServerId, String name, String workingBranch, String workingFolderPath,
		boolean cloneRepository, Credentials credentials) throws IOException;

	/**
	 * The same, cloning (when asked) without credentials.
	 */
	default ScmRepository createNewScmRepository(Long scmServerId, String name, String workingBranch,
		String workingFolderPath, boolean cloneRepository) throws IOException {
		// Passes null credentials; the implementation uses credentials only when cloneRepository
		// is true.
		return createNewScmRepository(scmServerId, name, workingBranch, workingFolderPath, cloneRepository, null);
	}

	/**
	 * Sets the branch that the scripts of the repository go to.
	 */
	void updateBranch(Long scmRepositoryId, String workingBranch) throws IOException;

	/**
	 * Deletes the repositories, unbinding them from the projects and test cases first.
	 */
	void deleteScmRepositories(List<Long> scmRepositoryIds);
}

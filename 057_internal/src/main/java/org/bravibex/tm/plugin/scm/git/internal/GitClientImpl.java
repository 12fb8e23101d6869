package org.bravibex.tm.plugin.scm.git.internal;

import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.eclipse.jgit.api.CreateBranchCommand;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.ListBranchCommand;
import org.eclipse.jgit.api.RebaseCommand;
import org.eclipse.jgit.api.RebaseResult;
import org.eclipse.jgit.api.ResetCommand;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.InvalidRemoteException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.api.errors.RefNotFoundException;
import org.eclipse.jgit.api.errors.TransportException;
import org.eclipse.jgit.diff.DiffEntry;
import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.internal.storage.file.LockFile;
import org.eclipse.jgit.lib.BranchTrackingStatus;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.RepositoryCache;
import org.eclipse.jgit.lib.StoredConfig;
import org.eclipse.jgit.merge.MergeStrategy;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.storage.file.WindowCacheConfig;
import org.eclipse.jgit.transport.PushResult;
import org.eclipse.jgit.transport.RemoteRefUpdate;
import org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider;
import org.eclipse.jgit.util.FS;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.plugin.scm.git.internal.exception.GitPluginException;
import org.bravibex.tm.plugin.scm.git.internal.exception.InvalidRepositoryPathException;
import org.bravibex.tm.plugin.scm.git.internal.exception.NoSuchFolderException;
import org.bravibex.tm.plugin.scm.git.internal.exception.NoSuchGitBranchException;
import org.bravibex.tm.plugin.scm.git.internal.exception.NotEmptyDirectoryException;
import org.bravibex.tm.plugin.scm.git.internal.exception.NotGitRepositoryException;
import org.bravibex.tm.plugin.scm.git.internal.util.FileHelper;

/**
 * Implementation class of the GitClient interface, which allows JGit to be used.
 *
 */
@Component
@Scope("prototype")
public class GitClientImpl implements GitClient {

	private static final Logger LOGGER = LoggerFactory.getLogger(GitClientImpl.class);

	private static final String SLASH_DOT_GIT = "/.git";
	private static final String SLASH_HEAD = "/HEAD";
	private static final String SLASH_REFS_SLASH_HEADS = "/refs/heads/";

	private static final String REPOSITORY_NAME = "repositoryName";
	/**
	 * Username sent alongside a token, and shown in logs in place of a real name.
	 */
	private static final String TOKEN_USERNAME = "<Token>";

	@Inject
	private MessageSource i18nHelper;

	/**
	 * Both stay null until createRepository or loadRepository runs, and the other operations
	 * dereference them without checks. With prototype scope each injected instance holds its own
	 * repository.
	 */
	private Git git;
	private FileRepository repository;

	@Override
	public void closeRepository() {
		this.repository.close();
		// Installing a fresh default WindowCacheConfig replaces JGit's process-wide window cache,
		// so cached pack data of the just-closed repository is released. The reset applies to
		// every repository open in the process, not only this one.
		WindowCacheConfig config = new WindowCacheConfig();
		config.install();
	}

	private String getMessage(String i18nKey) {
		Locale locale = LocaleContextHolder.getLocale();
		return i18nHelper.getMessage(i18nKey, null, locale);
	}

	private String getMessage(String i18nKey, Object[] args) {
		Locale locale = LocaleContextHolder.getLocale();
		return i18nHelper.getMessage(i18nKey, args, locale);
	}

	// ===================== Repository management =====================

	/**
	 * Method that clones a remote repository in a local directory and loads it.
	 *
	 * @param remoteRepositoryUri base URI of a remote repository.
	 * @param localGitRepositoryPath path where the local repository will be stored.
	 * @param credentials User credentials associated to remote repository.
	 * @throws GitPluginException if the remote repository can not be cloned or the local git repository can not be instantiated.
	 */
	@Override
	public void createRepository(
		String remoteRepositoryUri,
		String localGitRepositoryPath,
		String workingBranch,
		Credentials credentials
	) throws GitPluginException {
		checkDirectoryValidityBeforeCloning(localGitRepositoryPath);

		// Clone remote repository
		this.git = clone(remoteRepositoryUri, localGitRepositoryPath, workingBranch, credentials); // Can throw GitPluginException.
		this.repository = (FileRepository) this.git.getRepository();
	}

	/**
	 * Method that checks if a directory used to store a local clone of a remote git repository is valid.
	 *
	 * @param localRepositoryDirectoryPath Path of the directory that should contain the local clone.
	 * @throws InvalidRepositoryPathException if the path associated to repository is not a valid path.
	 * @throws NotEmptyDirectoryException if the target directory is not empty.
	 */
	private void checkDirectoryValidityBeforeCloning(String localRepositoryDirectoryPath) {
		try {
			// Called only to reject a syntactically invalid path; the resulting Path is not used.
			Paths.get(localRepositoryDirectoryPath);
		} catch (InvalidPathException ex) {
			throw new InvalidRepositoryPathException(getMessage("error.message.invalidRepositoryPath"), ex);
		}

		// If the directory exists and it is not empty
		if (FileHelper.isFileExist(localRepositoryDirectoryPath)
			&& (!FileHelper.isDirectory(localRepositoryDirectoryPath) || !FileHelper.isEmpty(localRepositoryDirectoryPath))) {
			throw new NotEmptyDirectoryException(getMessage("error.message.notEmptyRepositoryPath"));
		}
	}

	/**
	 * Method that loads a local git repository from the given directory path.<br>
	 * This method internally instantiates a JGit Repository Object and delegates the heavy lifting work to the Git class.
	 * Once both are obtained, they are provided to the global repository and git attributes.
	 *
	 * @param localGitDirectoryPath Root directory of a local git repository.
	 * @throws InvalidRepositoryPathException if the path associated to this repository is not a valid path.
	 * @throws NoSuchFolderException if the folder can not be found.
	 * @throws NotGitRepositoryException if the folder can be found but no git repository can be found is this folder.
	 */
	public void loadRepository(String localGitDirectoryPath)
	throws InvalidRepositoryPathException, NoSuchFolderException, NotGitRepositoryException {
		checkRepositoryValidityBeforeLoading(localGitDirectoryPath);

		this.repository = doLoadLocalRepository(localGitDirectoryPath);
		disableSymlinks(repository);

		this.git = new Git(this.repository);
	}

	private void disableSymlinks(Repository repository) {
		try {
			StoredConfig config = repository.getConfig();
			// With core.symlinks false, git writes symbolic links from the repository as plain
			// files holding the link target instead of real links. The setting is saved to the
			// repository config file on every load.
			config.setString("core", null, "symlinks", "false");
			config.save();
		} catch (IOException ex) {
			throw new GitPluginException(this.getMessage("error.message.saveConfig"), ex);
		}
	}

	/**
	 * Method that checks whether the directory is valid or not before trying to load a local git repository.
	 *
	 * @param localGitDirectoryPath Root directory of a local git repository.
	 * @throws InvalidRepositoryPathException if the path associated to this repository is not a valid path.
	 * @throws NoSuchFolderException if the directory does not exist.
	 * @throws NotGitRepositoryException if the folder does not contain a git repository.
	 */
	private void checkRepositoryValidityBeforeLoading(String localGitDirectoryPath) {
		LOGGER.trace("Searching folder at path '{}'.", localGitDirectoryPath);

		// Checking the given directory path.
		try {
			Paths.get(localGitDirectoryPath);
		} catch (InvalidPathException ex) {
			throw new InvalidRepositoryPathException(getMessage("error.message.invalidRepositoryPath"), ex);
		}

		// Checking if folder exists.
		if (!FileHelper.isFileExist(localGitDirectoryPath) || !FileHelper.isDirectory(localGitDirectoryPath)) {
			// The directory could not be found. Throwing an exception.
			throw new NoSuchFolderException(getMessage("error.message.folderDoesNotExist", new Object[]{localGitDirectoryPath}));
		}
		LOGGER.debug("Successfully found the folder at path '{}'.", localGitDirectoryPath);

		LOGGER.trace("Identifying the git repository at path '{}'.", localGitDirectoryPath);
		File localGitFolder = new File(localGitDirectoryPath);

		// Checking if the git folder contains a git repository.
		if (!RepositoryCache.FileKey.isGitRepository(localGitFolder, FS.DETECTED)) {
			// The given path does not contain a git repository. Throwing an exception.
			throw new NotGitRepositoryException(getMessage("error.message.invalidGitRepository", new Object[]{localGitDirectoryPath}));
		}
		LOGGER.debug("Successfully identified the git repository at path '{}'.", localGitDirectoryPath);
	}

	/**
	 * Method that initializes a local git repository that was detected to be valid.
	 *
	 * @param localGitDirectoryPath Root directory of a local git repository.
	 * @return A JGit repository object.
	 * @throws GitPluginException if the git repository can not be loaded.
	 */
	public FileRepository doLoadLocalRepository(String localGitDirectoryPath) {
		LOGGER.debug("Loading the local git repository at path '{}'.", localGitDirectoryPath);

		// Instantiating a git repository.
		try {
			return new FileRepository(localGitDirectoryPath);
		} catch (IOException ioEx) {
			throw new GitPluginException(getMessage("error.message.loadLocalRepository", new Object[]{localGitDirectoryPath}), ioEx);
		}
	}

	/**
	 * Method that calls {@link #loadRepository(String)} only when the repository is null.
	 *
	 * @param localGitDirectoryPath Root directory of a local git repository.
	 * @throws GitPluginException if the local repository path is not valid, or things goes wrong at
	 * initialization operation.
	 */
	@Override
	public void initClientIfNeeded(String localGitDirectoryPath) {
		// The repository is loaded only once per instance. Later calls keep the loaded one even if
		// a different path is passed.
		if (this.repository == null) {
			try {
				LOGGER.debug("Git repository was not loaded. Initializing the GitClient.");
				// Callers pass the working-tree root, while loadRepository and FileRepository
				// expect the .git directory itself.
				this.loadRepository(localGitDirectoryPath + SLASH_DOT_GIT);
			} catch (GitPluginException ex) {
				throw new GitPluginException(getMessage("error.message.initializeGitClient"), ex);
			}
		} else {
			LOGGER.trace("GitClient is already initialized.");
		}
	}

	// ===================== Git operations =====================

	/**
	 * Method that clones a remote git repository into a local directory.
	 *
	 * @param remoteGitRepositoryUri URI of a remote git repository.
	 * @param localGitRepositoryPath Path of a local directory used to hold the local git repository.
	 * @param credentials Username / password credentials.
	 * @return An org.eclipse.jgit.api.Git object.
	 * @throws GitPluginException if CloneCommand based methods throws an exception, or the working tree is invalid.
	 */
	public Git clone(
		String remoteGitRepositoryUri,
		String localGitRepositoryPath,
		String workingBranch,
		Credentials credentials) {
		String username = getCredentialUsername(credentials);
		LOGGER.debug("Cloning the remote repository '{}' in the directory '{}' with username '{}'.",
			remoteGitRepositoryUri, localGitRepositoryPath, username);

		File localGitRepositoryFile = new File(localGitRepositoryPath);

		try {
			Git gitInstance = Git
				.cloneRepository()
				.setURI(remoteGitRepositoryUri)
				.setDirectory(localGitRepositoryFile)
				.setCredentialsProvider(generateCredentialsProvider(credentials))
				.setBranch(workingBranch)
				.call();
			// todo: do we still need this? is remove symlinks still working?
			removeSymlinks(workingBranch, credentials, gitInstance, localGitRepositoryFile);

			return gitInstance;
		} catch (TransportException ex) {
			// Relies on the exact wording of JGit's message for a missing branch at clone time.
			// Any other transport failure, or a reworded message, is reported as a generic
			// transport error.
			if (ex.getMessage().matches("Remote branch '.*' not found in upstream origin")) {
				throw buildBranchNotFoundException(workingBranch, ex);
			}
			throw new GitPluginException(
				this.getMessage("error.message.cloneRepository",
					new Object[]{remoteGitRepositoryUri}) + '\n' + this.getMessage("error.message.transportError"),
				ex,
				REPOSITORY_NAME
			);
		} catch (InvalidRemoteException ex) {
			throw new GitPluginException(
				this.getMessage("error.message.cloneRepository",
					new Object[]{remoteGitRepositoryUri}) + '\n' + this.getMessage("error.message.invalidRepositoryUrl"),
				ex,
				REPOSITORY_NAME
			);
		} catch (RefNotFoundException ex) {
			// Raised when the requested branch does not exist on the remote at clone time;
			// reported with the same message as the matching transport case above.
			throw buildBranchNotFoundException(workingBranch, ex);
		} catch (GitAPIException | JGitInternalException | IOException ex) {
			throw new GitPluginException(
				this.getMessage("error.message.cloneRepository",
					new Object[]{remoteGitRepositoryUri}) + '\n' + this.getMessage("error.message.generalError"),
				ex,
				REPOSITORY_NAME
			);
		}
	}

	private GitPluginException buildBranchNotFoundException(String branchName, Exception ex) {
		return new GitPluginException(this.getMessage("error.message.branchNotFound", new Object[]{branchName}), ex, "branch");
	}

	// todo: do we still need this?
	private void removeSymlinks(String workingBranch, Credentials credentials, Git gitInstance, File localGitRepositoryFile)
		throws IOException, GitAPIException {
		// Order matters: core.symlinks is set to false before the working tree is emptied, so
		// anything written by the following fetch and checkout or reset follows that setting.
		disableSymlinks(gitInstance.getRepository());
		deleteWorkingDirectoryContent(localGitRepositoryFile);
		gitInstance.fetch().setCredentialsProvider(generateCredentialsProvider(credentials)).setRemote("origin").call();
		if (workingBranch != null) {
			gitInstance.checkout().setName(workingBranch).setForced(true).call();
		} else {
			gitInstance.reset().setMode(ResetCommand.ResetType.HARD).call();
		}
	}

	private void deleteWorkingDirectoryContent(File repositoryDirectory) throws IOException {
		File[] files = repositoryDirectory.listFiles();
		// listFiles returns null when the path is not a readable directory; nothing is deleted
		// then.
		if (files == null) {
			return;
		}
		for (File file : files) {
			// The .git directory is kept; deleting it would destroy the freshly cloned repository.
			if (!".git".equals(file.getName())) {
				deleteRecursively(file);
			}
		}
	}

	private void deleteRecursively(File file) throws IOException {
		// Children are removed first because Files.delete fails on a non-empty directory. Any
		// failure aborts with an IOException and leaves part of the tree already deleted.
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					deleteRecursively(f);
				}
			}
		}
		Files.delete(file.toPath());
	}


	/**
	 * Method that prepares a repository before pushing on it. It cleans and updates the local repository.
	 *
	 * @param workingBranch Name of the wanted branch.
	 * @param credentials Username / password credentials.
	 * @throws GitPluginException if things go wrong at local remote repository operations.
	 */
	@Override
	public void prepareRepository(
		String workingBranch,
		String committerMail,
		Credentials credentials) {
		// Order matters: locks are cleared first so the later commands can take them. Staged
		// changes are committed before the hard reset so they survive it, while unstaged and
		// untracked changes are discarded. The branch is switched before fetch and rebase so local
		// commits are replayed on the right remote branch.
		LOGGER.trace("Preparing repository.");

		// Unlock lockFiles if necessary
		removeLockFiles(workingBranch);

		// Commit non-committed changes
		commit("SquashTM", committerMail, "Commit of remaining non-committed files."); // Can throw GitPluginException

		//Revert modifications since last commit.
		revertUncommittedChanges(); // Can throw GitPluginException

		// Switch branch if necessary and pull new modifications from remote branch
		manageBranchSwitching(workingBranch, credentials);

		// Rebase the new commit
		fetch(credentials); // Can throw GitPluginException
		rebase(); // Can throw GitPluginException
		LOGGER.trace("Successfully prepared repository.");
	}

	/**
	 * Method that removes all the lock.lockfile if the corresponding {@link Ref} and the {@link Repository#getIndexFile()} are not locked.<br>
	 * This method is based on the {@link LockFile} class.
	 *
	 * @param branchName Name of the wanted branch.
	 */
	public void removeLockFiles(String branchName) {
		// Remove index.lock.
		if (!LockFile.unlock(getIndexFile())) {
			throw new GitPluginException(getMessage("error.message.removeIndexLockfile"));
		}

		// Remove HEAD.lock.
		if (!LockFile.unlock(getHeadFile())) {
			throw new GitPluginException(getMessage("error.message.removeHeadLockfile"));
		}

		// Remove .git/refs/heads'formerBranch'.lock.
		String formerBranch = getCurrentBranchName();
		if (!LockFile.unlock(getBranchFile(formerBranch))) {
			throw new GitPluginException(getMessage("error.message.removeFormerBranchLockfile", new Object[]{formerBranch}));
		}

		// Remove .git/refs/heads'newBranch'.lock if newBranch is not the formerBranch.
		if (!formerBranch.equals(branchName) && !LockFile.unlock(getBranchFile(branchName))) {
			throw new GitPluginException(getMessage("error.message.removeNewBranchLockfile", new Object[]{branchName}));
		}
	}

	/**
	 * Method that return the .git/index file as shown in {@link Repository#getIndexFile()}
	 *
	 * @return The index file of the repository.
	 */
	public File getIndexFile() {
		return this.git.getRepository().getIndexFile();
	}

	/**
	 * Method that return the .git/HEAD file as shown in {@link Repository#getDirectory()}
	 *
	 * @return The HEAD file of the repository.
	 */
	private File getHeadFile() {
		return new File(this.repository.getDirectory().getAbsoluteFile() + SLASH_HEAD);
	}

	/**
	 * Method that return the current branch's name as shown in {@link Repository#getBranch()}
	 *
	 * @return The name of the current branch.
	 * @throws GitPluginException if the method did not fully execute.
	 */
	public String getCurrentBranchName() {
		try {
			return this.git.getRepository().getBranch();
		} catch (IOException ioe) {
			throw new GitPluginException(getMessage("error.message.getCurrentBranchName"), ioe);
		}
	}

	/**
	 * File name of the branch .lock file. The .lock file's name will never be the same as the file it is locking.
	 *
	 * @param branchName Name of the wanted branch.
	 * @return The name of the branch file accordingly to the given branch's name.
	 */
	public File getBranchFile(String branchName) {
		// Branch names with slashes map to subdirectories, for example "feature/x" gives
		// .git/refs/heads/feature/x.
		return new File(this.repository.getDirectory().getAbsolutePath() + SLASH_REFS_SLASH_HEADS + branchName);
	}

	/**
	 * Method that reverts the commits in the working directory starting from HEAD. It does this in 2 steps : <br>
	 * - Cleans untracked files (neither staged nor committed) in working directory and index files. <br>
	 * - Recursively resets the working directory and index.
	 */
	public void revertUncommittedChanges() {
		LOGGER.trace("Reverting uncommitted changes.");

		try {
			// Cleaning working directory and index.
			this.git.clean().setForce(true).call();

			// Recursively resets the working directory and index.
			this.git.reset().setMode(ResetCommand.ResetType.HARD).call();
			LOGGER.debug("Successfully reverted uncommitted changes.");
		} catch (GitAPIException ex) {
			throw new GitPluginException(this.getMessage("error.message.revertUncommittedChanges"), ex);
		}
	}

	/**
	 * Method that handles the branch switching operation.<br>
	 * If this operation is needed, it calls containsLocalBranch and findBranchAmongRemoteBranches methods to either switch branches or
	 * create a new one tracking the remote branch and check it out.
	 *
	 * @param branchNameParam Name of the wanted branch.
	 * @param credentials Username / password credentials.
	 * @throws NoSuchGitBranchException if the branch can not be found or switched to.
	 */
	public void manageBranchSwitching(String branchNameParam, Credentials credentials) throws NoSuchGitBranchException {
		LOGGER.trace("Managing branch switch.");

		Boolean currentBranch;
		String currentBranchName = getCurrentBranchName();
		LOGGER.trace("Current git branch is '{}'.", currentBranchName);

		// If the current branch is the wanted branch
		currentBranch = currentBranchName != null && currentBranchName.equals(branchNameParam);

		if (currentBranch) {
			LOGGER.debug("The current branch IS the right one.");
			return;
		}
		LOGGER.debug("The current branch is NOT the right one.");

		//Revert modifications since last commit.
		revertUncommittedChanges(); // Can throw GitPluginException

		// Get local branches list
		List<Ref> localBranches = getLocalBranchesList(); // Can throw GitPluginException

		// Activate found local branch
		if (containsLocalBranch(localBranches, branchNameParam)) { // Can throw GitPluginException
			switchBranch(branchNameParam); // Can throw GitPluginException
			return;
		}

		// Fetch remote branches
		fetch(credentials);
		List<Ref> remoteBranches = getRemoteBranchesList(); // Can throw GitPluginException

		// Set upstream and switch to  the other branch
		String remoteBranchFullName = findBranchAmongRemoteBranches(remoteBranches, branchNameParam); // Can throw GitPluginException
		if (remoteBranchFullName != null) {
			switchToNewBranch(branchNameParam, remoteBranchFullName);
			return;
		}
		throw new NoSuchGitBranchException(this.getMessage("error.message.branchDoesNotExist", new Object[]{branchNameParam}));
	}

	/**
	 * Method that lists the local branches seen by the user.
	 *
	 * @throws GitPluginException if the list can not be built.
	 */
	public List<Ref> getLocalBranchesList() {
		List<Ref> localBranches = null;

		try {
			LOGGER.debug("Listing local git branches.");
			localBranches = this.git.branchList().call();
		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.listLocalBranches"), ex);
		}
		return localBranches;
	}

	/**
	 * Method that tests if a given String branch name is present in a given list of local branches.
	 *
	 * @param localBranchListParam List of local branch objects of the current user.
	 * @param testBranchNameParam Given String branch name to test.
	 * @return True if the two Strings are equal.
	 */
	private boolean containsLocalBranch(List<Ref> localBranchListParam, String testBranchNameParam) {
		for (Ref ref : localBranchListParam) {
			// For "refs/heads/main" the split gives ["", "main"], so element 1 is the short name.
			String[] array = ref.getName().split("refs/heads/");
			String branchName = array[1];

			if (testBranchNameParam.equals(branchName)) {
				LOGGER.debug("Branch '{}' DOES exist.", testBranchNameParam);
				return true;
			}
		}

		LOGGER.debug("Branch '{}' DOES NOT exist.", testBranchNameParam);
		return false;
	}

	/**
	 * Method that switches to an existing branch of the current user.
	 *
	 * @param branchNameParam Name of the wanted branch.
	 * @throws GitPluginException if the branch can not be switched to.
	 */
	public void switchBranch(String branchNameParam) {
		try {
			LOGGER.debug("Checking out the branch '{}'.", branchNameParam);
			this.git.checkout().setName(branchNameParam).call();
		} catch (GitAPIException ex) {
			throw new GitPluginException(this.getMessage("error.message.switchToBranch", new Object[]{branchNameParam}), ex);
		}
	}

	/**
	 * Method that fetches the remote repository and updates the remote branches.
	 *
	 * @param credentials Username / password credentials.
	 * @throws GitPluginException if the fetch operation throws an exception, or the remote repository Uri
	 * is not valid.
	 */
	public void fetch(Credentials credentials) {
		LOGGER.trace("Fetching remote git repository.");

		try {
			this.git.fetch().setCredentialsProvider(generateCredentialsProvider(credentials)).call();
			LOGGER.debug("Successfully fetched the remote git repository.");
		} catch (TransportException ex) {
			throw new GitPluginException(
				this.getMessage("error.message.fetchError") + '\n' + this.getMessage("error.message.transportError"),
				ex,
				REPOSITORY_NAME
			);
		} catch (InvalidRemoteException | JGitInternalException ex) {
			throw new GitPluginException(
				this.getMessage("error.message.fetchError") + '\n' + this.getMessage("error.message.invalidRepositoryUrl"),
				ex,
				REPOSITORY_NAME
			);
		} catch (GitAPIException ex) {
			throw new GitPluginException(
				this.getMessage("error.message.fetchError") + '\n' + this.getMessage("error.message.generalError"),
				ex,
				REPOSITORY_NAME
			);
		}
	}

	/**
	 * Method that test the credentials given by the user to establish a link with server.
	 *
	 * @param credentials Username / password credentials.
	 * @throws GitPluginException if the JGit connection does not succeed or something is not right.
	 */
	@Override
	public void testCredentials(Credentials credentials) {
		try {
			// A dry-run push authenticates against the remote without updating any remote ref. The
			// repository must already be loaded.
			this.git.push().setCredentialsProvider(generateCredentialsProvider(credentials)).setDryRun(true).call();
		} catch (TransportException ex) {
			throw new GitPluginException(
				this.getMessage("error.message.connectRepository")
					+ '\n'
					+ this.getMessage("error.message.transportError")
					+ '\n'
					+ this.getMessage("error.message.contactAdmin"), ex
			);
		} catch (InvalidRemoteException | JGitInternalException ex) {
			throw new GitPluginException(this.getMessage("error.message.initializeGitClient")
				+ '\n'
				+ this.getMessage("error.message.contactAdminIfProblemPersist"), ex
			);
		} catch (GitAPIException ex) {
			throw new GitPluginException(this.getMessage("error.message.connectRepository")
				+ '\n'
				+ this.getMessage("error.message.contactAdmin"), ex
			);
		}
	}

	/**
	 * Method that generates a username password provider, used to authenticate to the remote repository.
	 *
	 * @param credentials Username / password credentials.
	 * @return A UsernamePasswordCredentialsProvider object.
	 */
	private UsernamePasswordCredentialsProvider generateCredentialsProvider(Credentials credentials) {
		// Token credentials go out as the password with a fixed placeholder username; any other
		// protocol is rejected.
		AuthenticationProtocol protocol = credentials.getImplementedProtocol();
		switch (protocol) {
			case BASIC_AUTH:
				BasicAuthenticationCredentials basicCredentials = (BasicAuthenticationCredentials) credentials;
				return new UsernamePasswordCredentialsProvider(basicCredentials.getUsername(), basicCredentials.getPassword());
			case TOKEN_AUTH:
				TokenAuthCredentials tokenCredentials = (TokenAuthCredentials) credentials;
				return new UsernamePasswordCredentialsProvider(TOKEN_USERNAME, tokenCredentials.getToken());
			default:
				throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().toString());
		}

	}

	/**
	 * Method that lists the remote branches seen by the user.
	 *
	 * @throws GitPluginException if the list can not be built.
	 */
	public List<Ref> getRemoteBranchesList() {
		List<Ref> remoteBranches = null;
		try {
			LOGGER.debug("Listing remote git branches.");
			remoteBranches = this.git.branchList().setListMode(ListBranchCommand.ListMode.REMOTE).call();
		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.listRemoteBranches"), ex);
		}
		return remoteBranches;
	}


	/**
	 * Method that searches a given String branch name in a given list of remote branches.
	 *
	 * @param remoteBranchListParam List of remote branch objects of the current user.
	 * @param testBranchNameParam Given String branch name to test.
	 * @return The full name of the matching remote branch, or null if none matches.
	 */
	private String findBranchAmongRemoteBranches(List<Ref> remoteBranchListParam, String testBranchNameParam) {
		for (Ref ref : remoteBranchListParam) {
			// For "refs/remotes/origin/dev" the split gives ["", "dev"]; only refs under origin
			// are expected here.
			String[] array = ref.getName().split("refs/remotes/origin/");
			String branchName = array[1];
			if (testBranchNameParam.equals(branchName)) {
				LOGGER.debug("Branch '{}' DOES exist.", testBranchNameParam);
				return ref.getName();
			}
		}

		LOGGER.debug("Branch '{}' DOES NOT exist.", testBranchNameParam);
		return null;
	}

	/**
	 * Method that returns the remote repository Uri of the local repository.
	 *
	 * @return The uri of the remote repository from the local repository config file.
	 */
	public String getRemoteRepositoryUrl() {
		// Null when no origin remote url is configured.
		return this.repository.getConfig().getString("remote", "origin", "url");
	}

	/**
	 * Method that sets a new branch and checks it out, but also set up the upstream to the remote one.
	 *
	 * @param branchNameParam Name of the new branch.
	 * @param remoteBranchName Git comp path to the same branch on the remote repository.
	 */
	public void switchToNewBranch(String branchNameParam, String remoteBranchName) {
		try {
			LOGGER.debug("Creating and checking out branch '{}', setting upstream to branch '{}'.",
				branchNameParam, remoteBranchName);

			// TRACK writes the upstream into the branch config, which getBranchTrackingStatus
			// later needs in rebase and safePush.
			this.git.checkout()
				.setCreateBranch(true)
				.setName(branchNameParam)
				.setUpstreamMode(CreateBranchCommand.SetupUpstreamMode.TRACK)
				.setStartPoint(remoteBranchName)
				.call();
		} catch (GitAPIException ex) {
			throw new GitPluginException(this.getMessage("error.message.switchToNewBranchAndSetUpstreamToBranch",
				new Object[]{branchNameParam, remoteBranchName}), ex);
		}
	}

	/**
	 * Method that pulls and does a simple recursive rebase between the remote and the local branch.
	 *
	 * @throws GitPluginException if the pull and rebase fails.
	 */
	@Override
	public void rebase() {
		LOGGER.trace("Pulling and rebasing on the remote branch.");

		try {
			BranchTrackingStatus status = getBranchTrackingStatus();
			// Null when the current branch has no upstream configured.
			if (status == null) {
				throw new GitPluginException(getMessage("error.message.noRemoteRepositoryConfigured"));
			}
			int numberOfCommitsAhead = status.getAheadCount();
			int numberOfCommitsBehind = status.getBehindCount();
			String remoteTrackingBranch = status.getRemoteTrackingBranch();
			// A rebase is attempted only when the remote has commits the local branch lacks;
			// commits that are only ahead are left for push.
			if (numberOfCommitsBehind != 0) {
				RebaseResult rebaseResult = this.git.rebase()
					.setUpstream(remoteTrackingBranch)
					.setStrategy(MergeStrategy.RECURSIVE)
					.call();

				// Conflict resolution && rebase
				if (!rebaseResult.getStatus().isSuccessful()) {
					int rebaseTry = 0;
					// Each round resolves the current conflict by taking the conflicting paths
					// from the commit being replayed, so the local side wins. The paths are then
					// staged and the rebase continued until it reports OK.
					while (rebaseResult.getStatus() != RebaseResult.Status.OK) {
						LOGGER.debug("There is a conflict in the rebase. Trying to resolve it.");

						// Si on tourne en boucle, Abort
						if (rebaseTry > numberOfCommitsAhead) {
							LOGGER.warn("Could not resolve conflict during rebase. Aborting operation.");
							this.git.rebase().setOperation(RebaseCommand.Operation.ABORT).call();
							throw new GitPluginException(getMessage("error.message.rebaseAbort"));
						}

						// The commit being replayed when the rebase stopped; its version of each
						// conflicting path is kept.
						RevCommit conflictCommit = rebaseResult.getCurrentCommit();
						Set<String> conflictsSet = this.git.status().call().getConflicting();
						List<String> conflictsList = new ArrayList<>(conflictsSet);

						// Conflict resolution
						this.git.checkout().addPaths(conflictsList).setStartPoint(conflictCommit).call();
						for (String path : conflictsList) {
							this.git.add().addFilepattern(path).call();
						}
						rebaseResult = this.git.rebase().setOperation(RebaseCommand.Operation.CONTINUE).call();
						rebaseTry++;
					}
				} else {
					LOGGER.debug("Successfully pulled and rebased on the remote branch.");
				}
			} else {
				LOGGER.debug("No commits were made on remote repository. No need to Pull and Rebase.");
			}
		} catch (GitAPIException ex) {
			throw new GitPluginException(this.getMessage("error.message.pullRebaseOnRemoteBranch"), ex);
		}
	}

	public BranchTrackingStatus getBranchTrackingStatus() {
		try {
			// Returns null when the current branch has no upstream; callers turn that into an
			// error.
			return BranchTrackingStatus.of(this.repository, this.repository.getBranch());
		} catch (IOException ioEx) {
			throw new GitPluginException(getMessage("error.message.getBranchTrackingStatus"), ioEx);
		}
	}

	/**
	 * Commit all changes including additions and deletions, that are present on user's local repository's index.
	 *
	 * @param committerNameParam User's git comp name.
	 * @param committerMailParam User's mail.
	 * @param commitMessageParam The commit message describing the changes.
	 * @throws GitPluginException if the commit was not executed.
	 */
	@Override
	public void commit(
		String committerNameParam,
		String committerMailParam,
		String commitMessageParam) {

		try {
			// Compares the index with HEAD; with no staged change no commit is made, so no empty
			// commit is created.
			if (!diffInIndex().isEmpty()) {
				LOGGER.trace("Committing with author '{}' and message '{}'.", committerNameParam, commitMessageParam);
				// Only the committer is set; JGit then uses it as author too.
				this.git.commit()
					.setCommitter(committerNameParam, committerMailParam)
					.setMessage(commitMessageParam)
					.call();

				LOGGER.debug("Successfully committed with committer '{}' and message '{}'.", committerNameParam, commitMessageParam);
			} else {
				LOGGER.debug("No need to commit because there are no modifications in the index.");
			}
        } catch (GitAPIException ex) {
            throw new GitPluginException(this.getMessage("error.message.commitWithCommitterAndMessage",
				new Object[]{committerNameParam,commitMessageParam}), ex);
        }
    }

    public List<DiffEntry> diffInIndex() {
        try {
            return this.git.diff().setCached(true).call();
        } catch (GitAPIException ex) {
            throw new GitPluginException(this.getMessage("error.message.getDiffEntriesInGitIndex"), ex);
        }
    }

    /**
     * Add new and change files to the index.
     *
     * @param relativePath
     * @throws GitPluginException if the file was not added, or deleted files were not added.
     */
    @Override
    public void stageFilesToIndex(Path relativePath) {
        // Two steps because adding a file pattern stages new and modified files but not removals,
        // which are staged separately.
        addFilesToIndex(relativePath);
        addDeletedFilesToIndex(relativePath);
    }

    /**
     * Add all new and change files with the given path to the index.
     *
     * @param fileRelativePath Relative path of all files to be added to the index.
     * @throws GitPluginException if the file was not added.
     */
    public void addFilesToIndex(Path fileRelativePath) {
        //To push the files one by one, an exception is thrown.
        // However, if pushing all the files at once, a point must be instead of an empty String
        String path = fileRelativePath.toString();
        // An empty Path stringifies to "", which is not a usable pattern, so "." adds everything.
        // Backslashes become "/" because git patterns use forward slashes, e.g. "tests\a.feature"
        // gives "tests/a.feature".
        if (path.isEmpty()) {
            path = ".";
        } else {
            path = path.trim().replace("\\", "/");
        }

        try {
            LOGGER.debug("Adding file(s) with path '{}' to the git index.", path);
            this.git.add().addFilepattern(path).call();
        } catch (GitAPIException ex) {
            throw new GitPluginException(getMessage("error.message.addFilesToIndex"), ex);
        }
    }

    /**
     * Adds removal of all deleted files with the given path to the index.
     *
     * @param filesRelativePath Relative path of all files whose deletion should be added to the index.
     * @throws GitPluginException if deleted files are not added.
     */
    public void addDeletedFilesToIndex(Path filesRelativePath) {
        //To push the files one by one, an exception is thrown. However, if pushing all the files at once, a point must be instead of an empty String
        String path = filesRelativePath.toString();
        if (path.isEmpty()) {
            // Empty stays empty here because every path starts with "", so all deletions in the
            // working tree are staged.
            path = "";
        } else {
            path = path.trim().replace("\\", "/");
        }

        try {
            LOGGER.debug("Adding deletion of file(s) with path {} to the git index.", path);

            // Without setCached this compares the working tree with the index; a DELETE entry is a
            // file gone from disk but still indexed.
            for (DiffEntry entry : this.git.diff().call()) {
                if (entry.getChangeType().equals(DiffEntry.ChangeType.DELETE) && entry.getOldPath().startsWith(path)) {
                    deleteFilesAndAddToIndex(Paths.get(entry.getOldPath()));
                }
            }
        } catch (GitAPIException ex) {
            throw new GitPluginException(getMessage("error.message.addDeletedFilesToIndex"), ex);
        }
    }

    /**
     * Method that deletes the files with the given relative path and add deletion to the index.
     *
     * @param filesRelativePath Relative path of all files to be deleted should be added to the index.
     */
    public void deleteFilesAndAddToIndex(Path filesRelativePath) {
        //To delete the files one by one, an exception is thrown.
        //However, if deleting all files at once, a point must be instead of an empty String
        String path = filesRelativePath.toString();
        path = path.trim().replace("\\", "/");

        try {
            LOGGER.debug("Deleting file(s) with path {} and adding deletion to the git index.", path);
            // For a file already missing on disk, rm only records its removal in the index.
            this.git.rm().addFilepattern(path).call();
        } catch (GitAPIException ex) {
            throw new GitPluginException(getMessage("error.message.deleteFilesAndAddToIndex"), ex);
        }
    }

    /**
     * Method that push to remote repository only if local repository is not behind the remote repository, fetching first and checking status.
     *
     * @param credentials Username / password credentials.
     * @return true if a push occured (remember a push may occur even in the case no new elements were to push,
     * we then return true still, as, well, remote was up to date). As soon as the push can't safely be done, it returns false.
     */
    @Override
    public boolean safePush(Credentials credentials) {
        // Fetching first makes the ahead and behind counts reflect the remote as it is now.
        fetch(credentials);

        BranchTrackingStatus status = getBranchTrackingStatus();
        if (status == null) {
            throw new GitPluginException(getMessage("error.message.noRemoteRepositoryConfigured"));
        }

        int ahead = status.getAheadCount();
        LOGGER.debug("Current branch is ahead of remote branch by {} commit(s).", ahead);

        int behind = status.getBehindCount();
        LOGGER.debug("Current branch is behind remote branch by {} commit(s).", behind);

        // When behind, nothing is pushed, and false lets the caller rebase before retrying. True
        // is also returned when there was nothing to push.
        if (behind > 0) {
            LOGGER.debug("Can not push for the moment because local branch is behind remote branch by {} commit(s).", behind);
            return false;
        } else if (ahead > 0) {
            LOGGER.debug("There are {} commit(s) ahead to push.", ahead);
            push(credentials);
        } else {
            LOGGER.debug("Did not push because there are no commits ahead.");
        }

        return true;
    }

    /**
     * Method that push to remote repository.
     *
     * @param credentials Username / password credentials.
     * @throws GitPluginException if the push operation failed.
     */
    public void push(Credentials credentials) {
        String username = getCredentialUsername(credentials);

        try {
            LOGGER.trace("Pushing commit(s) with username '{}'.", username);

            Iterable<PushResult> pushResults = this.git.push()
                .setCredentialsProvider(generateCredentialsProvider(credentials))
                .call();

            for (PushResult pushResult : pushResults) {
                for (RemoteRefUpdate remoteRefUpdate : pushResult.getRemoteUpdates()) {
                    // Every ref status other than OK, including UP_TO_DATE and rejections, is
                    // turned into a failure.
                    if (!(remoteRefUpdate.getStatus() == RemoteRefUpdate.Status.OK)) {
                        // TODO: Corriger ce message d'erreur et le compléter. Il n'est pas précis
                        throw new GitPluginException(this.getMessage("error.message.pushWithUsernameWithMessage",
                            new Object[]{username, pushResult.getMessages()}));
                    }
                }
            }
            LOGGER.debug("Successfully pushed commit(s) with username '{}'.", username);
        } catch (GitAPIException ex) {
            throw new GitPluginException(this.getMessage("error.message.pushWithUsername", new Object[]{username}), ex);
        }
    }

    /**
     * Token credentials yield the placeholder name, so log lines never carry the token.
     */
    private String getCredentialUsername(Credentials credentials) {
        String username;
        AuthenticationProtocol protocol = credentials.getImplementedProtocol();
        switch (protocol) {
            case BASIC_AUTH:
                BasicAuthenticationCredentials basicCredentials = (BasicAuthenticationCredentials) credentials;
                username = basicCredentials.getUsername();
                break;
            case TOKEN_AUTH:
                username = TOKEN_USERNAME;
                break;
            default:
                throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().toString());
        }
        return username;
    }
}

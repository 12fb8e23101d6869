/*
 * Wraps a local Git working copy for a plugin with JGit: it clones or loads the repository, keeps
 * it on the current branch, syncs with the remote, stages changes, commits and pushes. Each
 * instance holds one Git handle and its FileRepository in fields. createRepository, loadRepository
 * or initClientIfNeeded sets these fields, and the command methods read them, so one of those
 * three must run first. prepareRepository runs the sync steps in a fixed order: clear stale locks,
 * commit staged leftovers, discard the rest, switch branch, fetch, rebase. Failures are rethrown
 * as GitPluginException with a localized message.
 */
package org.bravibex.tm.plugin.scm.git.internal;

import java.io.File;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.eclipse.jgit.api.CreateBranchCommand;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.ListBranchCommand;
import org.eclipse.jgit.api.RebaseCommand;
import org.eclipse.jgit.api.RebaseResult;
import org.eclipse.jgit.api.ResetCommand;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.InvalidRemoteException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.api.errors.TransportException;
import org.eclipse.jgit.diff.DiffEntry;
import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.internal.storage.file.LockFile;
import org.eclipse.jgit.lib.BranchTrackingStatus;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RepositoryCache;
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
 * Prototype scope gives each injection point its own instance, so the git and repository fields
 * are never shared between callers that get separate beans.
 */
@Component
@Scope("prototype")
public class GitClientImpl implements GitClient {
	private static final Logger LOGGER = LoggerFactory.getLogger(GitClientImpl.class);

	/**
	 * Appended to a working-tree path to reach the Git directory that FileRepository and
	 * isGitRepository expect.
	 */
	private static final String SLASH_DOT_GIT = "/.git";
	private static final String SLASH_HEAD = "/HEAD";
	private static final String SLASH_REFS_SLASH_HEADS = "/refs/heads/";
	/**
	 * Fixed username sent with token credentials and shown in logs and messages in place of a real
	 * account name.
	 */
	private static final String TOKEN_USERNAME = "<Token>";

	/**
	 * Resolves the error-message keys used throughout, in the locale of the current request
	 * context.
	 */
	@Inject
	private MessageSource i18nHelper;

	/**
	 * Both fields stay null until a create or load method runs; initClientIfNeeded uses a null
	 * repository to decide whether to load.
	 */
	private Git git;
	private FileRepository repository;

	// ------------------------------ Repository management ------------------------------
	@Override
	public void closeRepository() {
		// Besides closing the repository, installing a fresh WindowCacheConfig resets JGit's
		// process-wide pack window cache to default settings.
		repository.close();
		// Reinstall a default window cache configuration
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

	@Override
	public void createRepository(String remoteRepositoryUri, String localGitRepositoryPath,
			String workingBranch, Credentials credentials) throws GitPluginException {
		// Validation runs before cloning so a bad path or an occupied directory fails with a
		// specific message instead of a JGit error.
		checkDirectoryValidityBeforeCloning(localGitRepositoryPath);
		git = clone(remoteRepositoryUri, localGitRepositoryPath, workingBranch, credentials);
		// The repository is taken from the cloned Git handle so both fields point at the same
		// on-disk repository.
		repository = (FileRepository) git.getRepository();
	}

	private void checkDirectoryValidityBeforeCloning(String localRepositoryDirectoryPath) {
		// 0/ Validate the file path
		try {
			// check if path is correct
			Paths.get(localRepositoryDirectoryPath);
		} catch (InvalidPathException ex) {
			// Paths.get is called only for its syntax check, and its result is discarded.
			throw new InvalidRepositoryPathException(getMessage("error.message.invalidRepositoryPath"), ex);
		}

		// 1/ If the local directory already exists
		if (FileHelper.isFileExist(localRepositoryDirectoryPath)) {
			// 1.1/ If the file is not a directory OR if the directory is not empty, throw an exception
			if (!FileHelper.isDirectory(localRepositoryDirectoryPath) || !FileHelper.isEmpty(localRepositoryDirectoryPath)) {
				// A path that does not exist yet is accepted, since the clone creates the
				// directory; an existing file, or a directory with content, is refused.
				throw new NotEmptyDirectoryException(getMessage("error.message.notEmptyRepositoryPath"));
			}
		}
	}

	/**
	 * The path must name the Git directory itself, for example "/work/repo/.git", not the working
	 * tree.
	 */
	public void loadRepository(String localGitDirectoryPath) throws InvalidRepositoryPathException, NoSuchFolderException, NotGitRepositoryException {
		checkRepositoryValidityBeforeLoading(localGitDirectoryPath);
		repository = doLoadLocalRepository(localGitDirectoryPath);
		git = new Git(repository);
	}

	private void checkRepositoryValidityBeforeLoading(String localGitDirectoryPath) {
		LOGGER.trace("Searching folder at path '{}'.", localGitDirectoryPath);

		// 0/ Validate the file path
		try {
			// check if path is correct
			Paths.get(localGitDirectoryPath);
		} catch (InvalidPathException ex) {
			throw new InvalidRepositoryPathException(getMessage("error.message.invalidRepositoryPath"), ex);
		}

		// 1/ If the local directory exists and it is a directory
		if (FileHelper.isFileExist(localGitDirectoryPath) && FileHelper.isDirectory(localGitDirectoryPath)) {
			LOGGER.debug("Successfully found the folder at path '{}'.", localGitDirectoryPath);
			LOGGER.trace("Identifying the git repository at path '{}'.", localGitDirectoryPath);
			// 2/ Then, check if repository exists in the folder
			File localGitFolder = new File(localGitDirectoryPath);
			// isGitRepository inspects the folder layout as a Git directory, which is why callers
			// pass the ".git" folder rather than the working tree.
			if (RepositoryCache.FileKey.isGitRepository(localGitFolder, FS.DETECTED)) {
				LOGGER.debug("Successfully identified the git repository at path '{}'.", localGitDirectoryPath);
			} else {
				throw new NotGitRepositoryException(
						getMessage("error.message.invalidGitRepository", new Object[] {localGitDirectoryPath}));
			}
		} else {
			throw new NoSuchFolderException(
					getMessage("error.message.folderDoesNotExist", new Object[] {localGitDirectoryPath}));
		}
	}

	public FileRepository doLoadLocalRepository(String localGitDirectoryPath) {
		LOGGER.debug("Loading the local git repository at path '{}'.", localGitDirectoryPath);

		try {
			// FileRepository takes the Git directory path; an IOException while opening it is
			// turned into a plugin exception naming that path.
			return new FileRepository(localGitDirectoryPath);
		} catch (IOException ioEx) {
			throw new GitPluginException(
					getMessage("error.message.loadLocalRepository",
					new Object[] {localGitDirectoryPath}), ioEx);
		}
	}

	@Override
	public void initClientIfNeeded(String localGitDirectoryPath) {
		// Loading happens only on the first call; later calls reuse the open repository whatever
		// path they pass.
		if (repository == null) {
			try {
				LOGGER.debug("Git repository was not loaded. Initializing the GitClient.");
				// The caller passes the working tree, so "/.git" is appended here, for example
				// "/work/repo" becomes "/work/repo/.git".
				loadRepository(localGitDirectoryPath+SLASH_DOT_GIT);
			} catch (GitPluginException ex) {
				// Any plugin exception from validation or loading is wrapped once more under a
				// general initialization message, keeping the specific cause.
				throw new GitPluginException(getMessage("error.message.initializeGitClient"), ex);
			}
		} else {
			LOGGER.trace("GitClient is already initialized.");
		}
	}

	// ------------------------------ Common git commands ------------------------------
	public Git clone(String remoteGitRepositoryUri,
			String localGitRepositoryPath, String workingBranch, Credentials credentials) {
		// The username is resolved first and only for the log line; the throwaway lookup also
		// throws early for an unsupported protocol.
		String username = getCredentialUsername(credentials);

		LOGGER.debug("Cloning the remote repository '{}' in the directory '{}' with username '{}'.",
				remoteGitRepositoryUri, localGitRepositoryPath, username);

		File localGitRepositoryFile = new File(localGitRepositoryPath);
		// Dropping the leading slash of the constant gives a full ref name, so branch "main"
		// becomes "refs/heads/main", limiting the clone to that branch.
		String branchNameToFetch = SLASH_REFS_SLASH_HEADS.substring(1) + workingBranch;

		try {
			return Git.cloneRepository()
					.setCredentialsProvider(generateCredentialsProvider(credentials))
					.setURI(remoteGitRepositoryUri)
					.setDirectory(localGitRepositoryFile)
					.setBranchesToClone(Arrays.asList(branchNameToFetch))
					.call();
		} catch (TransportException ex) {
			// Transport, invalid-remote and other JGit failures each add a different second line
			// to the same clone message, and all three carry the "scm" tag.
			throw new GitPluginException(
					getMessage("error.message.cloneRepository", new Object[] {remoteGitRepositoryUri}) + "\n" +
					getMessage("error.message.transportError"), ex, "scm");
		} catch (InvalidRemoteException ex) {
			throw new GitPluginException(
					getMessage("error.message.cloneRepository", new Object[] {remoteGitRepositoryUri}) + "\n" +
					getMessage("error.message.invalidRepositoryUrl"), ex, "scm");
		} catch (GitAPIException | JGitInternalException ex) {
			throw new GitPluginException(
					getMessage("error.message.cloneRepository", new Object[] {remoteGitRepositoryUri}) + "\n" +
					getMessage("error.message.generalError"), ex, "scm");
		}
	}

	@Override
	public void prepareRepository(String workingBranch, String committerMail, Credentials credentials) {
		LOGGER.trace("Preparing repository.");

		// Locks go first because leftover lock files from an interrupted run would make the
		// commit, reset and checkout below fail.
		removeLockFiles(workingBranch);
		// Whatever was already staged is kept as a commit here; commit does nothing when the index
		// matches HEAD.
		commit("SquashTM", committerMail, "Commit of remaining non-committed files.");
		// After that commit, any remaining untracked or unstaged changes are discarded so the
		// branch switch and rebase start from a clean tree.
		revertUncommittedChanges();
		manageBranchSwitching(workingBranch, credentials);
		// Fetch runs again even if the branch switch already fetched, so the tracking counts used
		// by rebase reflect the latest remote state.
		fetch(credentials);
		rebase();

		LOGGER.trace("Successfully prepared repository.");
	}

	public void removeLockFiles(String branchName) {
		// Remove the git index lock file
		if (!LockFile.unlock(getIndexFile())) {
			throw new GitPluginException(getMessage("error.message.removeIndexLockfile"));
		}

		// Remove the head lock file
		if (!LockFile.unlock(getHeadFile())) {
			throw new GitPluginException(getMessage("error.message.removeHeadLockfile"));
		}

		// Remove the current branch lock file
		String formerBranch = getCurrentBranchName();
		if (!LockFile.unlock(getBranchFile(formerBranch))) {
			throw new GitPluginException(getMessage("error.message.removeFormerBranchLockfile", new Object[] {formerBranch}));
		}

		// Remove the target branch lock file
		if (!formerBranch.equals(branchName) && !LockFile.unlock(getBranchFile(branchName))) {
			throw new GitPluginException(getMessage("error.message.removeNewBranchLockfile", new Object[] {branchName}));
		}
	}

	public File getIndexFile() {
		return git.getRepository().getIndexFile();
	}

	private File getHeadFile() {
		// Builds the HEAD file path from the Git directory, for example "/work/repo/.git/HEAD".
		return new File(repository.getDirectory().getAbsoluteFile() + SLASH_HEAD);
	}

	public String getCurrentBranchName() {
		try {
			// Returns the short branch name, such as "main", which callers compare with plain
			// branch names.
			return git.getRepository().getBranch();
		} catch (IOException ioe) {
			throw new GitPluginException(getMessage("error.message.getCurrentBranchName"), ioe);
		}
	}

	public File getBranchFile(String branchName) {
		// For branch "dev" this yields "/work/repo/.git/refs/heads/dev", the loose ref file whose
		// lock removeLockFiles clears.
		return new File(repository.getDirectory().getAbsolutePath() +
				SLASH_REFS_SLASH_HEADS +
				branchName);
	}

	public void revertUncommittedChanges() {
		LOGGER.trace("Reverting uncommitted changes.");

		try {
			// Forced clean deletes untracked files, and the hard reset then restores tracked files
			// and the index to HEAD; together they leave no local changes.
			git.clean()
			.setForce(true)
			.call();

			git.reset()
			.setMode(ResetCommand.ResetType.HARD)
			.call();
			LOGGER.debug("Successfully reverted uncommitted changes.");

		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.revertUncommittedChanges"), ex);
		}
	}

	public void manageBranchSwitching(String branchNameParam, Credentials credentials) throws NoSuchGitBranchException {
		LOGGER.trace("Managing branch switch.");

		String currentBranch = getCurrentBranchName();
		LOGGER.trace("Current git branch is '{}'.", currentBranch);

		// The null check covers a repository whose HEAD cannot be resolved to a branch name; that
		// case then takes the switching path.
		if (currentBranch != null && currentBranch.equals(branchNameParam)) {
			LOGGER.debug("The current branch IS the right one.");

		} else {
			LOGGER.debug("The current branch is NOT the right one.");

			// 1/ Make sure the working directory is not dirty
			revertUncommittedChanges();

			// 2/ List available local branches
			List<Ref> localBranches = getLocalBranchesList();

			// 3/ Check if we can switch to an existing local branch
			if (containsLocalBranch(localBranches, branchNameParam)) {
				// 4/ Checkout the local branch
				switchBranch(branchNameParam);

			} else {
				// 5/ Fetch the remote repository
				fetch(credentials);

				// 6/- List available REMOTE branches
				List<Ref> remoteBranches = getRemoteBranchesList();

				// 7/ Check if we can switch to the corresponding remote branch
				String remoteBranchFullName = findBranchAmongRemoteBranches(remoteBranches, branchNameParam);
				if (remoteBranchFullName != null) {
					// 8/ Checkout the remote branch
					switchToNewBranch(branchNameParam, remoteBranchFullName);

				} else {
					throw new NoSuchGitBranchException(
							getMessage("error.message.branchDoesNotExist", new Object[] {branchNameParam}));
				}
			}
		}
	}

	public List<Ref> getLocalBranchesList() {
		try {
			// List available branches
			LOGGER.debug("Listing local git branches.");
			// Without a list mode JGit lists only local branches, each as a full name under
			// "refs/heads/".
			return git.branchList().call();
		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.listLocalBranches"), ex);
		}
	}

	private boolean containsLocalBranch(List<Ref> localBranchListParam, String testBranchNameParam) {
		for (Ref ref : localBranchListParam) {
			// Extract the local branch name from the ref
			String[] array = ref.getName().split("refs/heads/");
			String branchName = array[1];

			// Test if branch names are equal
			if (testBranchNameParam.equals(branchName)) {
				LOGGER.debug("Branch '{}' DOES exist.", testBranchNameParam);
				return true;
			}
		}
		LOGGER.debug("Branch '{}' DOES NOT exist.", testBranchNameParam);
		return false;
	}

	public void switchBranch(String branchNameParam) {
		try {
			// Checkout the local branch
			LOGGER.debug("Checking out the branch '{}'.", branchNameParam);
			// Checkout by short name switches to an existing local branch; it fails for a name
			// with no local branch.
			git.checkout().setName(branchNameParam).call();
		} catch (GitAPIException ex) {
			throw new GitPluginException(
					getMessage("error.message.switchToBranch", new Object[] {branchNameParam}), ex);
		}
	}

	public void fetch(Credentials credentials) {
		LOGGER.trace("Fetching remote git repository.");

		try {
			// Fetch uses the repository's configured remote; only the authentication is supplied
			// here.
			git.fetch()
			.setCredentialsProvider(generateCredentialsProvider(credentials))
			.call();
			LOGGER.debug("Successfully fetched the remote git repository.");

		} catch (TransportException ex) {
			throw new GitPluginException(
					getMessage("error.message.fetchError") + "\n" +
					getMessage("error.message.transportError"), ex, "scm");
		} catch (InvalidRemoteException | JGitInternalException ex) {
			throw new GitPluginException(
					getMessage("error.message.fetchError") + "\n" +
					getMessage("error.message.invalidRepositoryUrl"), ex, "scm");
		} catch (GitAPIException ex) {
			throw new GitPluginException(
					getMessage("error.message.fetchError") + "\n" +
					getMessage("error.message.generalError"), ex, "scm");
		}
	}

	@Override
	public void testCredentials(Credentials credentials) {
		try {
			// A dry-run push goes through authentication with the remote but updates no remote
			// refs, so it serves as a credential check.
			git.push()
			.setCredentialsProvider(generateCredentialsProvider(credentials))
			.setDryRun(true)
			.call();

		} catch (TransportException ex) {
			throw new GitPluginException(
					getMessage("error.message.connectRepository") + "\n" +
					getMessage("error.message.transportError") + "\n" +
					getMessage("error.message.contactAdmin"), ex);
		} catch (InvalidRemoteException | JGitInternalException ex) {
			throw new GitPluginException(
					getMessage("error.message.connectRepository") + "\n" +
					getMessage("error.message.invalidRepositoryUrl") + "\n" +
					getMessage("error.message.contactAdmin"), ex);
		} catch (GitAPIException ex) {
			throw new GitPluginException(
					getMessage("error.message.connectRepository") + "\n" +
					getMessage("error.message.contactAdmin"), ex);
		}
	}

	private UsernamePasswordCredentialsProvider generateCredentialsProvider(Credentials credentials) {
		// Basic credentials map straight to username and password; token credentials send the
		// fixed placeholder username with the token as password.
		switch(credentials.getImplementedProtocol()) {
			case BASIC_AUTH:
				BasicAuthenticationCredentials basicCredentials = (BasicAuthenticationCredentials) credentials;
				return new UsernamePasswordCredentialsProvider(basicCredentials.getUsername(), basicCredentials.getPassword());
			case TOKEN_AUTH:
				TokenAuthCredentials tokenCredentials = (TokenAuthCredentials) credentials;
				return new UsernamePasswordCredentialsProvider(TOKEN_USERNAME, tokenCredentials.getToken());
			default:
				// Any other protocol is refused, so fetch, push, clone and the credential test
				// fail before contacting the remote.
				throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().toString());
		}
	}

	public List<Ref> getRemoteBranchesList() {
		try {
			// List available branches
			LOGGER.debug("Listing remote git branches.");
			// REMOTE mode returns remote-tracking refs such as "refs/remotes/origin/main".
			return git.branchList().setListMode(ListBranchCommand.ListMode.REMOTE).call();
		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.listRemoteBranches"), ex);
		}
	}

	private String findBranchAmongRemoteBranches(List<Ref> remoteBranchListParam, String testBranchNameParam) {
		for (Ref ref : remoteBranchListParam) {
			// Extract the remote branch name from the ref
			// TODO manage several possible remotes, not only 'origin'
			String[] array = ref.getName().split("refs/remotes/origin/");
			String branchName = array[1];

			// Test if branch names are equal
			if (testBranchNameParam.equals(branchName)) {
				LOGGER.debug("Branch '{}' DOES exist.", testBranchNameParam);
				return ref.getName();
			}
		}
		LOGGER.debug("Branch '{}' DOES NOT exist.", testBranchNameParam);
		return null;
	}

	public String getRemoteRepositoryUrl() {
		// Reads remote.origin.url from the repository config; JGit returns null when that key is
		// absent.
		return repository.getConfig().getString("remote", "origin", "url");
	}

	public void switchToNewBranch(String branchNameParam, String remoteBranchName) {
		try {
			LOGGER.debug("Creating and checking out branch '{}', setting upstream to branch '{}'.",
					branchNameParam, remoteBranchName);
			// Creating and checking out in one command, with TRACK mode, writes the upstream
			// settings that getBranchTrackingStatus later reads.
			git.checkout()
			.setCreateBranch(true)
			.setName(branchNameParam)
			.setUpstreamMode(CreateBranchCommand.SetupUpstreamMode.TRACK)
			.setStartPoint(remoteBranchName).call();
		} catch (GitAPIException ex) {
			throw new GitPluginException(
					getMessage("error.message.switchToNewBranchAndSetUpstreamToBranch",
					new Object[] {branchNameParam, remoteBranchName}), ex);
		}
	}

	@Override
	public void rebase() {
		LOGGER.trace("Pulling and rebasing on the remote branch.");

		try {
			// The status counts come from the last fetch, so callers fetch before rebasing, as
			// prepareRepository does.
			BranchTrackingStatus status = getBranchTrackingStatus();
			if (status == null) {
				throw new GitPluginException(getMessage("error.message.noRemoteRepositoryConfigured"));
			}
			int numberOfCommitsAhead = status.getAheadCount();
			int numberOfCommitsBehind = status.getBehindCount();
			String remoteTrackingBranch = status.getRemoteTrackingBranch();

			// A branch only ahead, or level with its upstream, needs no rebase; its commits are
			// pushed as they are.
			if (numberOfCommitsBehind != 0) {
				// rebase should be done only if there are commits behind
				RebaseResult rebaseResult = git.rebase()
						.setUpstream(remoteTrackingBranch)
						.setStrategy(MergeStrategy.RECURSIVE)
						.call();

				if (!rebaseResult.getStatus().isSuccessful()) {
					// there might be conflict on rebase
					// we try to resolve the conflict and continue rebase if success
					int rebaseTry = 0;
					// Each pass resolves one stopped step and continues; the rebase replays at
					// most as many commits as the branch is ahead, which bounds the retries.
					while (rebaseResult.getStatus() != RebaseResult.Status.OK) {
						LOGGER.debug("There is a conflict in the rebase. Trying to resolve it.");
						// With 2 commits ahead, tries 0, 1 and 2 may resolve conflicts; when the
						// counter reaches 3 the rebase is aborted and an exception is thrown.
						if (rebaseTry > numberOfCommitsAhead) {
							LOGGER.warn("Could not resolve conflict during rebase. Aborting operation.");
							git.rebase().setOperation(RebaseCommand.Operation.ABORT).call();
							throw new GitPluginException(getMessage("error.message.rebaseAbort"));
						}
						// The stopped commit is the local commit being replayed, so checking out
						// the conflicting paths from it keeps the local version over the upstream
						// one.
						RevCommit conflictCommit = rebaseResult.getCurrentCommit();
						Set<String> conflictsSet = git.status().call().getConflicting();
						List<String> conflictsList = new ArrayList<>(conflictsSet);
						git.checkout().addPaths(conflictsList).setStartPoint(conflictCommit).call();
						for (String path : conflictsList) {
							// Adding each resolved path marks the conflict as resolved in the
							// index, which the CONTINUE operation requires.
							git.add().addFilepattern(path).call();
						}
						rebaseResult = git.rebase().setOperation(RebaseCommand.Operation.CONTINUE).call();
						rebaseTry++;
					}

				} else {
					LOGGER.debug("Successfully pulled and rebased on the remote branch.");
				}
			} else {
				LOGGER.debug("No commits were made on remote repository. No need to Pull and Rebase.");
			}
		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.pullRebaseOnRemoteBranch"), ex);
		}
	}

	public BranchTrackingStatus getBranchTrackingStatus() {
		try {
			// BranchTrackingStatus.of returns null when the current branch has no upstream
			// configured; both callers turn that into an exception.
			return BranchTrackingStatus.of(repository, repository.getBranch());
		} catch (IOException ioEx) {
			throw new GitPluginException(getMessage("error.message.getBranchTrackingStatus"), ioEx);
		}
	}

	// ============================== Sending changes to git ==============================
	@Override
	public void commit(String committerNameParam, String committerMailParam, String commitMessageParam) {
		try {
			// The cached diff compares the index with HEAD, so an empty result means a commit
			// would contain nothing and is skipped.
			if (!diffInIndex().isEmpty()) {
				LOGGER.trace("Committing with author '{}' and message '{}'.", committerNameParam, commitMessageParam);
				git.commit()
				.setCommitter(committerNameParam, committerMailParam)
				.setMessage(commitMessageParam)
				.call();
				LOGGER.debug("Successfully committed with committer '{}' and message '{}'.", committerNameParam, commitMessageParam);

			} else {
				LOGGER.debug("No need to commit because there are no modifications in the index.");
			}

		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.commitWithCommitterAndMessage",
					new Object[] {committerNameParam, commitMessageParam}), ex);
		}
	}

	public List<DiffEntry> diffInIndex() {
		try {
			return git.diff().setCached(true).call();
		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.getDiffEntriesInGitIndex"), ex);
		}
	}

	@Override
	public void stageFilesToIndex(Path relativePath) {
		// Adding by pattern covers new and modified files, so removals are staged in a separate
		// pass over the working-tree diff.
		addFilesToIndex(relativePath);
		addDeletedFilesToIndex(relativePath);
	}

	public void addFilesToIndex(Path fileRelativePath) {
		String path = fileRelativePath.toString();

		// An empty relative path means the whole working tree, expressed to Git as the pattern
		// ".".
		if (path.isEmpty()) {
			path = ".";
		} else {
			// Git patterns use forward slashes, so a Windows path such as "tests\a.feature"
			// becomes "tests/a.feature".
			path = path.trim().replace("\\", "/");
		}

		try {
			LOGGER.debug("Adding file(s) with path '{}' to the git index.", path);
			git.add().addFilepattern(path).call();
		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.addFilesToIndex"), ex);
		}
	}

	public void addDeletedFilesToIndex(Path filesRelativePath) {
		String path = filesRelativePath.toString();

		if (path.isEmpty()) {
			// Here an empty path stays empty, and since every old path starts with the empty
			// string, all deleted files are staged.
			path = "";
		} else {
			path = path.trim().replace("\\", "/");
		}

		try {
			LOGGER.debug("Adding deletion of file(s) with path {} to the git index.", path);
			// Without setCached the diff compares the working tree with the index, so DELETE
			// entries are tracked files missing on disk.
			for (DiffEntry entry : git.diff().call()) {
				// Matching is a plain string prefix, so prefix "tests" also matches
				// "tests2/a.feature".
				if (entry.getChangeType().equals(DiffEntry.ChangeType.DELETE) && entry.getOldPath().startsWith(path)) {
					deleteFilesAndAddToIndex(Paths.get(entry.getOldPath()));
				}
			}
		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.addDeletedFilesToIndex"), ex);
		}
	}

	public void deleteFilesAndAddToIndex(Path filesRelativePath) {
		String path = filesRelativePath.toString();
		path = path.trim().replace("\\", "/");
		try {
			LOGGER.debug("Deleting file(s) with path {} and adding deletion to the git index.", path);
			// git rm stages the removal in the index; the file is already absent from the working
			// tree here.
			git.rm().addFilepattern(path).call();

		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.deleteFilesAndAddToIndex"), ex);
		}
	}

	@Override
	public boolean safePush(Credentials credentials) {
		// don't push if there are some remote commits not integrated yet
		boolean pushed;
		// Fetching first makes the ahead and behind counts reflect the current remote.
		fetch(credentials);
		BranchTrackingStatus status = getBranchTrackingStatus();
		if (status == null) {
			throw new GitPluginException(getMessage("error.message.noRemoteRepositoryConfigured"));
		}

		int ahead = status.getAheadCount();
		LOGGER.debug("Current branch is ahead of remote branch by {} commit(s).", ahead);
		int behind = status.getBehindCount();
		LOGGER.debug("Current branch is behind remote branch by {} commit(s).", behind);
		// Being behind wins over being ahead: with 1 ahead and 2 behind nothing is pushed and
		// false is returned, leaving the rebase to a later prepareRepository.
		if (behind > 0) {
			pushed = false;
			LOGGER.debug("Can not push for the moment because local branch is behind remote branch by {} commit(s).", behind);
		} else if (ahead > 0) {
			LOGGER.debug("There are {} commit(s) ahead to push.", ahead);
			push(credentials);
			pushed = true;
		} else {
			LOGGER.debug("Did not push because there are no commits ahead.");
			// Nothing to push also counts as success, so false means only that the remote has
			// commits not yet integrated.
			pushed = true;
		}
		return pushed;
	}

	public void push(Credentials credentials) {
		String username = getCredentialUsername(credentials);

		try {
			LOGGER.trace("Pushing commit(s) with username '{}'.", username);
			Iterable<PushResult> pushResults = git.push()
					.setCredentialsProvider(generateCredentialsProvider(credentials))
					.call();

			for (PushResult pushResult : pushResults) {
				for (RemoteRefUpdate remoteRefUpdate : pushResult.getRemoteUpdates()) {
					// A push call can succeed while the server refuses a ref, for example a
					// non-fast-forward; any status other than OK is raised with the server's
					// messages.
					if (remoteRefUpdate.getStatus() != RemoteRefUpdate.Status.OK) {
						throw new GitPluginException(
								getMessage("error.message.pushWithUsernameWithMessage", new Object[] {username, pushResult.getMessages()}));
					}
				}
			}
			LOGGER.debug("Successfully pushed commit(s) with username '{}'.", username);

		} catch (GitAPIException ex) {
			throw new GitPluginException(getMessage("error.message.pushWithUsername", new Object[] {username}), ex);
		}
	}

	private String getCredentialUsername(Credentials credentials) {
		// Mirrors the switch in generateCredentialsProvider so log lines and error messages show
		// the same name the remote receives.
		switch(credentials.getImplementedProtocol()) {
			case BASIC_AUTH:
				BasicAuthenticationCredentials basicCredentials = (BasicAuthenticationCredentials) credentials;
				return basicCredentials.getUsername();
			case TOKEN_AUTH:
				return TOKEN_USERNAME;
			default:
				throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().toString());
		}
	}
}

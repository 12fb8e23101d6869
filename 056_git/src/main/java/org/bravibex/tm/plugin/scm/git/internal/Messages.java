/*
 * Holds string constants only: SLF4J log templates, whose '{}' markers are filled in order by the
 * logger arguments, and i18n keys that callers such as GitConnector.getMessage resolve through
 * MessageSource in the current locale. Being compile-time constants, their values are inlined into
 * the classes that use them, so a changed value reaches a caller only when that caller is
 * recompiled.
 */
package org.bravibex.tm.plugin.scm.git.internal;

public class Messages {
	//*************************** LOG MESSAGES *************************
	public static final String SEARCHING_FOLDER = "Searching folder at path '{}'.";
	/**
	 * Each template should be logged with as many arguments as it has markers. With fewer, SLF4J
	 * leaves the remaining '{}' in the output; with more, the extras are ignored unless the last
	 * one is a Throwable.
	 */
	public static final String FOUND_FOLDER = "Successfully found the folder at path '{}'.";
	public static final String IDENTIFYING_LOCAL_GIT_REPOSITORY = "Identifying the git repository at path '{}'.";
	public static final String SUCCESS_IDENTIFY_LOCAL_GIT_REPOSITORY = "Successfully identified the git repository at path '{}'.";
	public static final String LOADING_LOCAL_GIT_REPOSITORY = "Loading the local git repository at path '{}'.";
	/**
	 * Takes three markers, filled in order with the remote repository, the target directory and
	 * the username, so arguments must be passed in that order.
	 */
	public static final String CLONING_REPOSITORY = "Cloning the remote repository '{}' in the directory '{}' with username '{}'.";
	public static final String REVERTING_UNCOMMITTED_CHANGES = "Reverting uncommitted changes.";
	public static final String SUCCESS_REVERT_UNCOMMITTED_CHANGES = "Successfully reverted uncommitted changes.";
	public static final String PULLING_REBASING_ON_REMOTE_BRANCH = "Pulling and rebasing on the remote branch.";
	public static final String SUCCESS_PULL_REBASE_ON_REMOTE_BRANCH = "Successfully pulled and rebased on the remote branch.";
	public static final String FETCHING_REMOTE_GIT_REPOSITORY = "Fetching remote git repository.";
	public static final String SUCCESS_FETCH_REMOTE_GIT_REPOSITORY = "Successfully fetched the remote git repository.";

	public static final String ADDING_FILE_TO_INDEX = "Adding file(s) with path '{}' to the git index.";
	/**
	 * These two templates leave their marker unquoted, unlike most others here, so the logged path
	 * appears without surrounding quotes.
	 */
	public static final String DELETING_FILES_AND_ADDING_TO_INDEX = "Deleting file(s) with path {} and adding deletion to the git index.";
	public static final String ADDING_DELETION_OF_FILES_TO_THE_GIT_INDEX =
		"Adding deletion of file(s) with path {} to the git index.";

	/**
	 * Takes two markers, author then message; the success template below takes committer then
	 * message in the same order.
	 */
	public static final String COMMITTING_WITH_AUTHOR_AND_MESSAGE = "Committing with author '{}' and message '{}'.";
	public static final String UNNECESSARY_COMMIT_BECAUSE_NO_MODIFICATIONS =
		"No need to commit because there are no modifications in the index.";
	public static final String SUCCESS_COMMIT_WITH_COMMITTER_AND_MESSAGE =
		"Successfully committed with committer '{}' and message '{}'.";
	public static final String PUSHING_WITH_USERNAME = "Pushing commit(s) with username '{}'.";
	public static final String SUCCESS_PUSH_WITH_USERNAME = "Successfully pushed commit(s) with username '{}'.";
	public static final String LISTING_LOCAL_GIT_BRANCHES = "Listing local git branches.";
	public static final String LISTING_REMOTE_GIT_BRANCHES = "Listing remote git branches.";
	/**
	 * This template and the next each take one argument, the branch name.
	 */
	public static final String BRANCH_DOES_EXIST = "Branch '{}' DOES exist.";
	public static final String BRANCH_DOES_NOT_EXIST = "Branch '{}' DOES NOT exist.";
	public static final String CHECKING_OUT_BRANCH = "Checking out the branch '{}'.";
	/**
	 * Takes two markers: the branch being created first, then the branch set as its upstream.
	 */
	public static final String CREATING_AND_CHECKING_OUT_BRANCH_SETTING_UPSTREAM_TO_BRANCH =
		"Creating and checking out branch '{}', setting upstream to branch '{}'.";
	public static final String TRYING_RESOLVE_CONFLICT_ON_REBASE = "There is a conflict in the rebase. Trying to resolve it.";
	public static final String MANAGING_BRANCH_SWITCH = "Managing branch switch.";
	public static final String CURRENT_GIT_BRANCH_IS = "Current git branch is '{}'.";
	public static final String CURRENT_BRANCH_IS_RIGHT_ONE = "The current branch IS the right one.";
	public static final String CURRENT_BRANCH_IS_NOT_RIGHT_ONE = "The current branch is NOT the right one.";
	/**
	 * The ahead, behind and can-not-push templates each take a single commit count.
	 */
	public static final String CURRENT_BRANCH_AHEAD_REMOTE_BRANCH = "Current branch is ahead of remote branch by {} commit(s).";
	public static final String CURRENT_BRANCH_BEHIND_REMOTE_BRANCH = "Current branch is behind remote branch by {} commit(s).";
	public static final String CAN_NOT_PUSH_BECAUSE_LOCAL_BRANCH_BEHIND_REMOTE_BRANCH =
		"Can not push for the moment because local branch is behind remote branch by {} commit(s).";
	/**
	 * Takes the number of commits ahead; the template after it takes no argument.
	 */
	public static final String COMMITS_TO_PUSH = "There are {} commit(s) ahead to push.";
	public static final String DID_NOT_PUSH_BECAUSE_NO_COMMITS_AHEAD = "Did not push because there are no commits ahead.";

	// *************************** ERROR I18N KEYS ***************************
	public static final String I18N_KEY_ERROR_MESSAGE_TRANSPORT_ERROR = "error.message.transportError";
	/**
	 * These are keys, not texts: the wording lives in the bundles that MessageSource reads.
	 * Spring's getMessage(code, args, locale) throws NoSuchMessageException for a key found in
	 * none of them, so renaming a key here needs the bundles changed too.
	 */
	public static final String I18N_KEY_ERROR_MESSAGE_GENERAL_ERROR = "error.message.generalError";
	public static final String I18N_KEY_ERROR_MESSAGE_CONTACT_ADMIN = "error.message.contactAdmin";
	public static final String I18N_KEY_ERROR_MESSAGE_INVALID_REPOSITORY_PATH = "error.message.invalidRepositoryPath";
	public static final String I18N_KEY_ERROR_MESSAGE_NOT_EMPTY_REPOSITORY_PATH = "error.message.notEmptyRepositoryPath";
	public static final String I18N_KEY_ERROR_MESSAGE_INVALID_GIT_REPOSITORY = "error.message.invalidGitRepository";
	public static final String I18N_KEY_ERROR_MESSAGE_FOLDER_DOES_NOT_EXIST = "error.message.folderDoesNotExist";
	public static final String I18N_KEY_ERROR_MESSAGE_LOAD_LOCAL_REPOSITORY = "error.message.loadLocalRepository";
	public static final String I18N_KEY_ERROR_MESSAGE_INITIALIZE_GIT_CLIENT = "error.message.initializeGitClient";
	public static final String I18N_KEY_ERROR_MESSAGE_CLONE_REPOSITORY = "error.message.cloneRepository";
	public static final String I18N_KEY_ERROR_MESSAGE_INVALID_REPOSITORY_URL = "error.message.invalidRepositoryUrl";
	public static final String I18N_KEY_ERROR_MESSAGE_REMOVE_INDEX_LOCKFILE = "error.message.removeIndexLockfile";
	public static final String I18N_KEY_ERROR_MESSAGE_REMOVE_HEAD_LOCKFILE = "error.message.removeHeadLockfile";
	/**
	 * Lockfile keys come one per lock file named: index, HEAD, former branch and new branch.
	 */
	public static final String I18N_KEY_ERROR_MESSAGE_REMOVE_FORMER_BRANCH_LOCKFILE =
		"error.message.removeFormerBranchLockfile";
	public static final String I18N_KEY_ERROR_MESSAGE_REMOVE_NEW_BRANCH_LOCKFILE = "error.message.removeNewBranchLockfile";
	public static final String I18N_KEY_ERROR_MESSAGE_GET_CURRENT_BRANCH_NAME = "error.message.getCurrentBranchName";
	public static final String I18N_KEY_ERROR_MESSAGE_REVERT_UNCOMMITTED_CHANGES =
		"error.message.revertUncommittedChanges";
	public static final String I18N_KEY_ERROR_MESSAGE_BRANCH_DOES_NOT_EXIST = "error.message.branchDoesNotExist";
	public static final String I18N_KEY_ERROR_MESSAGE_LIST_LOCAL_BRANCHES = "error.message.listLocalBranches";
	public static final String I18N_KEY_ERROR_MESSAGE_LIST_REMOTE_BRANCHES = "error.message.listRemoteBranches";
	public static final String I18N_KEY_ERROR_MESSAGE_SWITCH_TO_BRANCH = "error.message.switchToBranch";
	public static final String I18N_KEY_ERROR_MESSAGE_GET_BRANCH_TRACKING_STATUS =
		"error.message.getBranchTrackingStatus";
	/**
	 * In every key here, the text follows the constant name with its prefix dropped and camel case
	 * in place of underscores; for example, SWITCH_TO_NEW_BRANCH_AND_SET_UPSTREAM_TO_BRANCH gives
	 * "error.message.switchToNewBranchAndSetUpstreamToBranch".
	 */
	public static final String I18N_KEY_ERROR_MESSAGE_SWITCH_TO_NEW_BRANCH_AND_SET_UPSTREAM_TO_BRANCH =
		"error.message.switchToNewBranchAndSetUpstreamToBranch";
	public static final String I18N_KEY_ERROR_MESSAGE_FETCH_ERROR = "error.message.fetchError";
	public static final String I18N_KEY_ERROR_MESSAGE_CONNECT_REPOSITORY = "error.message.connectRepository";
	public static final String I18N_KEY_ERROR_MESSAGE_NO_REMOTE_REPOSITORY_CONFIGURED =
		"error.message.noRemoteRepositoryConfigured";
	public static final String I18N_KEY_ERROR_MESSAGE_ADD_FILES_TO_INDEX = "error.message.addFilesToIndex";
	public static final String I18N_KEY_ERROR_MESSAGE_ADD_DELETED_FILES_TO_INDEX =
		"error.message.addDeletedFilesToIndex";
	public static final String I18N_KEY_ERROR_MESSAGE_DELETE_FILES_AND_ADD_TO_INDEX =
		"error.message.deleteFilesAndAddToIndex";
	public static final String I18N_KEY_ERROR_MESSAGE_COMMIT_WITH_COMMITTER_AND_MESSAGE =
		"error.message.commitWithCommitterAndMessage";
	public static final String I18N_KEY_ERROR_MESSAGE_GET_DIFF_ENTRIES_IN_GIT_INDEX =
		"error.message.getDiffEntriesInGitIndex";
	public static final String I18N_KEY_ERROR_MESSAGE_PULL_REBASE_ON_REMOTE_BRANCH =
		"error.message.pullRebaseOnRemoteBranch";
	public static final String I18N_KEY_ERROR_MESSAGE_PUSH_WITH_USERNAME_WITH_MESSAGE =
		"error.message.pushWithUsernameWithMessage";
	/**
	 * GitConnector's CommitPushTask resolves this key with one argument, the repository name, once
	 * every push attempt has failed.
	 */
	public static final String I18N_KEY_ERROR_MESSAGE_PUSH_FAIL_TO_REPOSITORY = "error.message.pushFailToRepository";
	public static final String I18N_KEY_ERROR_MESSAGE_PUSH_WITH_USERNAME = "error.message.pushWithUsername";
}

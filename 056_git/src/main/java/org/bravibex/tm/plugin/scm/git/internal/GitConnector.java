/*
 * Works on one git repository through an injected GitClient, so setScmRepository must be called
 * first, since every other method reads the bound repository. Creation, preparation and
 * synchronization run client work inside the repository's doWithLock and then close the client.
 * Synchronization only stages the working folder and hands a CommitPushTask to the scheduler under
 * the repository id. That task later commits, pushes with rebase retries, and turns a final push
 * failure into a localized GitPluginException. Preparing a repository first cancels any such
 * pending task.
 */
package org.bravibex.tm.plugin.scm.git.internal;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.Callable;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.scm.git.internal.exception.GitPluginException;
import org.bravibex.tm.plugin.scm.git.internal.scheduling.ScheduledTaskManagerService;

@Component
@Scope("prototype")
public class GitConnector extends BasicGitConnector {

    // ********************** LOGGER ***********************
    private static final Logger LOGGER = LoggerFactory.getLogger(GitConnector.class);

    // ******************** FOR COMMIT ********************
    private static final String SQUASH_TM_COMMITTER_NAME = "SquashTM";
    /**
     * Committer name and message used by synchronize for every scheduled commit; the committer
     * mail comes from the repository's server instead.
     */
    private static final String SQUASH_TM_DEFAULT_COMMIT_MESSAGE = "Synchronize SquashTM repository";

    // ************************* URL ************************
    private static final String SLASH = "/";
    private static final String DOT_GIT = ".git";

    // ************* DEFAULT VALUES ************
    private static final int DEFAULT_DELAY_DURATION = 60;
    /**
     * The delay is passed unchanged to scheduleOneTask. The push limit counts the first push too,
     * so at most nine rebase-and-retry rounds follow it.
     */
    private static final int PUSH_ATTEMPTS_LIMIT = 10;


    // Used to resolve the i18n error messages
    @Inject
    private MessageSource i18nHelper;

    // *********************** REPOSITORY ************************
    private ScmRepository scmRepository;

    @Inject
    private GitClient client;

    // ***************** Tasks Scheduler ******************
    @Inject
    private ScheduledTaskManagerService scheduler;

    // ***********************************************************
    // ******************** PUBLIC METHODS ***********************
    // ***********************************************************


    // ******************* CREATE REPOSITORY
    @Override
    public void createRepository(Credentials credentials) throws GitPluginException, IOException {
        final String remoteRepositoryUrl = getCheckedRemoteUrl(this.scmRepository.getScmServer().getUrl() + SLASH + this.scmRepository.getName());
        // On lance la commande de création
        this.scmRepository.doWithLock(() -> {
			client.createRepository(remoteRepositoryUrl, scmRepository.getRepositoryPath(), scmRepository.getWorkingBranch(), credentials);
			return null;
		});

        // Et on ferme le repo
        this.client.closeRepository();
    }

    /**
     * Accepts either a URL or a local path. Text that java.net.URL rejects, such as
     * "/srv/git/specs" with no protocol, is logged at debug and normalized as a file-system path,
     * giving "/srv/git/specs.git". A suffix already present is not doubled.
     */
    private static String getCheckedRemoteUrl(String remoteRepositoryUrl) {
        // In case the remote repository url is a pure local path
        try {
            remoteRepositoryUrl = new URL(remoteRepositoryUrl).toString();
        } catch (MalformedURLException ex) {
            LOGGER.debug(ex.getMessage(), ex);
            remoteRepositoryUrl = Paths.get(remoteRepositoryUrl).toString();
        }

        // Make sure the url ends with the .git extension
        return (remoteRepositoryUrl.endsWith(DOT_GIT) ? remoteRepositoryUrl : remoteRepositoryUrl.concat(DOT_GIT));
    }

    @Override
    public void prepareRepository(Credentials credentials) throws IOException {
        // Initializes the client for the repository path, then cancels any commit/push still
        // queued under this repository id before the locked preparation runs.
        this.client.initClientIfNeeded(this.scmRepository.getRepositoryPath());
        // Cancel any pending commit/push task for this repository
        this.scheduler.cancelScheduledTask(this.scmRepository.getId());

        scmRepository.doWithLock(() -> {
			// Testing credentials first means a credential failure aborts inside the lock before
			// prepareRepository runs.
			client.testCredentials(credentials);
			client.prepareRepository(scmRepository.getWorkingBranch(),
				scmRepository.getScmServer().getCommitterMail(), credentials);
			return null;
		});

        this.client.closeRepository();
    }

    /**
     * Resolves an i18n key in the current locale taken from LocaleContextHolder, filling its
     * placeholders from args.
     */
    private String getMessage(String i18nKey, Object[] args) {
        Locale locale = LocaleContextHolder.getLocale();
        return this.i18nHelper.getMessage(i18nKey, args, locale);
    }

    @Override
    public void setScmRepository(ScmRepository scmRepository) {
        this.scmRepository = scmRepository;
    }

    @Override
    public void closeRepository() {
        this.client.closeRepository();
    }

    @Override
    public void testCredentials(Credentials credentials) {
        // Unlike the other operations, this test runs outside doWithLock and leaves the client
        // open.
        this.client.initClientIfNeeded(this.scmRepository.getRepositoryPath());
        this.client.testCredentials(credentials);
    }

    @Override
    public void synchronize(Credentials credentials) throws IOException {
        this.client.initClientIfNeeded(this.scmRepository.getRepositoryPath());

        this.scmRepository.doWithLock(() -> {
			// Test if the credentials are well configured. If they are not, an exception is thrown.
			client.testCredentials(credentials);
			// Add all files to the index and schedule the commit/push.
			addAllToIndexAndScheduleCommitPush(SQUASH_TM_COMMITTER_NAME, SQUASH_TM_DEFAULT_COMMIT_MESSAGE, credentials);
			return null;
		});

		// The client is closed as soon as staging and scheduling end. The commit and push happen
		// later in the scheduled task, which closes the client again after a successful push.
		this.client.closeRepository();
    }

    // ###################### PRIVATE SYNCHRONIZATION METHODS #################################
    private void addAllToIndexAndScheduleCommitPush(String committerName, String commitMessage,
        Credentials credentials) {
        // The task
        Callable commitPushTask = new CommitPushTask(committerName, commitMessage, credentials);
        addAllToIndex(commitPushTask);
    }

    private void addAllToIndex(Callable commitPushTask) {
        this.client.stageFilesToIndex(Paths.get(this.scmRepository.getWorkingFolderPath()));
        // The task is keyed by repository id, the same key prepareRepository uses to cancel it.
        this.scheduler.scheduleOneTask(this.scmRepository.getId(), commitPushTask, DEFAULT_DELAY_DURATION);
    }

    // Task committing and pushing the staged files, run later by the scheduler
    private class CommitPushTask implements Callable {

        private String mCommitterName;
        private String mCommitMessage;
        private Credentials mCredentials;

        public CommitPushTask(String committerName, String commitMessage, Credentials credentials) {
            this.mCommitterName = committerName;
            this.mCommitMessage = commitMessage;
            this.mCredentials = credentials;
        }

        @Override
        public Boolean call() {
            try {
                // The whole commit, push and rebase sequence runs in one doWithLock call, the same
                // wrapper that the staging and preparation steps use.
                Boolean result = GitConnector.this.scmRepository.doWithLock(() -> {
                    boolean result1;
					LOGGER.trace("Committing and Pushing in Repository: " + GitConnector.this.scmRepository.getName());
					// Commit
					GitConnector.this.client.commit(mCommitterName,
						GitConnector.this.scmRepository.getScmServer().getCommitterMail(), mCommitMessage);
					// Push, and if it fails, try rebase and push again
					result1 = GitConnector.this.client.safePush(mCredentials);
					// Example: if every safePush returns false, the loop rebases and pushes with
					// attemptsNbr 1 through 9. That makes ten pushes in all, and the lambda
					// returns false.
					int attemptsNbr = 1;
					while (!result1 && attemptsNbr < PUSH_ATTEMPTS_LIMIT) {
						LOGGER.debug("Push did not happen. Try rebasing and continuing. Attempt  n\u00b0" + attemptsNbr + ".");
						GitConnector.this.client.rebase();
						result1 = GitConnector.this.client.safePush(mCredentials);
						attemptsNbr++;
					}
					return result1;
				});
                // A false result after all attempts becomes a GitPluginException carrying the
                // localized push-failure message with the repository name.
                if (!result) {
                    throw new GitPluginException(
                        GitConnector.this.getMessage(Messages.I18N_KEY_ERROR_MESSAGE_PUSH_FAIL_TO_REPOSITORY,
                            new Object[]{GitConnector.this.scmRepository.getName()}));
                }
                LOGGER.debug("Successfully pushed file(s) in Repository {}.", GitConnector.this.scmRepository.getName());
                GitConnector.this.closeRepository();
                return result;
            } catch (GitPluginException | IOException e) {
                LOGGER.error(e.getMessage(), e);
                // Both a push failure and an I/O error are logged, then rethrown as a
                // GitPluginException with the same message that wraps the original.
                throw new GitPluginException(e.getMessage(), e);
            }
        }
    }

}

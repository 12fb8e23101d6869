package org.bravibex.tm.plugin.scm.git.internal.scheduling;

import java.time.Instant;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.stereotype.Service;

/**
 * Runs one pending task per repository, a delay after it was scheduled: scheduling again replaces the pending
 * task of that repository, and cancelling drops it unless it has started.
 */
@Service
public class ScheduledTaskManagerService implements DisposableBean {

	private static final Logger LOGGER = LoggerFactory.getLogger(ScheduledTaskManagerService.class);

	private final ThreadPoolTaskScheduler taskScheduler = new ThreadPoolTaskScheduler();
	/**
	 * Keyed by repository id; holds the one pending task's future until that task ends or is
	 * cancelled.
	 */
	private final Map<Long, ScheduledFuture<?>> pendingTasks = new ConcurrentHashMap<>();

	public ScheduledTaskManagerService() {
		taskScheduler.setPoolSize(2);
		taskScheduler.setThreadNamePrefix("scm-git-");
		// The scheduler cannot schedule before initialize() has run, so it is started here.
		taskScheduler.initialize();
	}

	/**
	 * @param delay in seconds
	 */
	public void scheduleOneTask(Long repositoryId, Callable<?> task, int delay) {
		// Scheduling again replaces: the pending task of the repository is cancelled first.
		cancelScheduledTask(repositoryId);
		// A one-element array, so the lambda can reach its own future, which exists only once
		// schedule returns.
		ScheduledFuture<?>[] scheduled = new ScheduledFuture<?>[1];
		scheduled[0] = taskScheduler.schedule(() -> {
			try {
				task.call();
			} catch (Exception ex) {
				LOGGER.error("The scheduled task of the repository {} failed.", repositoryId, ex);
			} finally {
				// Two-argument remove drops the entry only if it still holds this future, so a
				// task scheduled since is kept.
				pendingTasks.remove(repositoryId, scheduled[0]);
			}
		}, Instant.now().plusSeconds(delay));
		pendingTasks.put(repositoryId, scheduled[0]);
	}

	public void cancelScheduledTask(Long repositoryId) {
		ScheduledFuture<?> pending = pendingTasks.remove(repositoryId);
		if (pending != null) {
			// false: a task already running is let finish; only one not yet started is dropped.
			pending.cancel(false);
		}
	}

	@Override
	public void destroy() {
		taskScheduler.shutdown();
	}
}

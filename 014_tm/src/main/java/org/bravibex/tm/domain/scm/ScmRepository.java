package org.bravibex.tm.domain.scm;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/**
 * A repository of an SCM server, with its local clone at repositoryPath; the scripts go to its working folder
 * (relative to the clone) on its working branch.
 */
@Entity
@Table(name = "SCM_REPOSITORY")
public class ScmRepository {

	/** One lock per local clone, shared by every thread of the program. */
	private static final Map<String, ReentrantLock> LOCKS = new ConcurrentHashMap<>();

	@Id
	@Column(name = "SCM_REPOSITORY_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@ManyToOne
	@JoinColumn(name = "SERVER_ID")
	private ScmServer scmServer;

	@Column(name = "NAME")
	private String name;

	@Column(name = "WORKING_BRANCH")
	private String workingBranch;

	@Column(name = "REPOSITORY_PATH")
	private String repositoryPath;

	@Column(name = "WORKING_FOLDER_PATH")
	private String workingFolderPath;

	/**
	 * Runs the action while no other thread works on the same local clone.
	 */
	public <T> T doWithLock(Callable<T> action) throws IOException {
		// Locks are keyed by the exact path text, so two entities with the same repositoryPath
		// share one lock. ConcurrentHashMap rejects a null key, so a repository with no path fails
		// here with NullPointerException.
		ReentrantLock lock = LOCKS.computeIfAbsent(repositoryPath, path -> new ReentrantLock());
		// The lock is reentrant, so an action may call doWithLock again for the same clone on the
		// same thread without blocking itself.
		lock.lock();
		try {
			return action.call();
		} catch (IOException | RuntimeException ex) {
			// IOException and unchecked exceptions pass through unchanged; only other checked
			// exceptions are wrapped.
			throw ex;
		} catch (Exception ex) {
			throw new IOException(ex);
		} finally {
			// Released in finally, so a failing action never leaves the clone locked for other
			// threads.
			lock.unlock();
		}
	}

	public Long getId() {
		return id;
	}

	public ScmServer getScmServer() {
		return scmServer;
	}

	public void setScmServer(ScmServer scmServer) {
		this.scmServer = scmServer;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWorkingBranch() {
		return workingBranch;
	}

	public void setWorkingBranch(String workingBranch) {
		this.workingBranch = workingBranch;
	}

	public String getRepositoryPath() {
		return repositoryPath;
	}

	public void setRepositoryPath(String repositoryPath) {
		this.repositoryPath = repositoryPath;
	}

	public String getWorkingFolderPath() {
		return workingFolderPath;
	}

	public void setWorkingFolderPath(String workingFolderPath) {
		this.workingFolderPath = workingFolderPath;
	}
}

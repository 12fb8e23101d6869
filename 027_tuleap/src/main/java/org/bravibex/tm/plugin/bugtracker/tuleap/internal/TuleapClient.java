package org.bravibex.tm.plugin.bugtracker.tuleap.internal;

import java.util.List;
import java.util.Optional;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapArtifact;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapFile;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapPatch;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapProject;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapTracker;

public interface TuleapClient {

	/**
	 * Must be called before any other method so the client knows the tracker and credentials to
	 * use.
	 */
	void init(BugTracker bugTracker, Credentials credentials);

	/**
	 * Fetches one page of projects; limit and offset give its size and start.
	 */
	List<TuleapProject> fetchPaginatedTuleapProjects(int limit, int offset);
	TuleapProject findProjectById(String projectId);

	List<TuleapTracker> findTrackers(TuleapProject tuleapProject);
	TuleapTracker findTracker(String trackerId);

	TuleapArtifact findArtifactById(String artifactId);
	List<TuleapArtifact> findArtifactsByIds(List<String> artifactIds);
	/**
	 * Returns empty where findArtifactById would fail, so callers can handle a missing artifact
	 * themselves.
	 */
	Optional<TuleapArtifact> findArtifactByIdFailSafe(String artifactId);
	void createArtifact(TuleapArtifact artifact);

	/**
	 * 2-steps process to create attachments :
	 * - Create an artifact, without attachments, higher step
	 * - Upload the corresponding files
	 * - Link the artifact with the newly created files through PATCH using this method.
	 */
	Long createTemporaryFile(TuleapFile file);
	/**
	 * Final step, run after the artifact exists and its files are uploaded with
	 * createTemporaryFile; the returned ids are linked to the artifact here.
	 */
	void patchArtifactForAttachments(String artifactId, TuleapPatch patch);
}

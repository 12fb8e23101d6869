package org.bravibex.tm.service.internal.bugtracker;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import jakarta.persistence.EntityNotFoundException;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.core.UnknownConnectorKindException;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.service.bugtracker.BugTrackerManagerService;
import org.bravibex.tm.service.bugtracker.BugTrackerModificationService;
import org.bravibex.tm.service.bugtracker.BugTrackersService;
import org.bravibex.tm.service.bugtracker.CustomBugTrackerModificationService;
import org.bravibex.tm.service.internal.repository.BugTrackerDao;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.ServerAuthConfiguration;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;
import org.bravibex.tm.service.spi.BugTrackerConnectorProvider;

/**
 * One service behind four interfaces: listing, removal, credentials and auth settings of bug
 * trackers. The class-level transaction wraps every public method.
 */
@Service
@Transactional
public class BugTrackerManagerServiceImpl
	implements BugTrackerManagerService, BugTrackerModificationService, CustomBugTrackerModificationService, BugTrackersService {

	private final BugTrackerDao bugTrackerDao;

	private final StoredCredentialsManager credentialsManager;

	private final ObjectProvider<AdvancedBugTrackerConnectorProvider> providers;

	private final ObjectProvider<BugTrackerConnectorProvider> simpleProviders;

	public BugTrackerManagerServiceImpl(BugTrackerDao bugTrackerDao, StoredCredentialsManager credentialsManager,
		ObjectProvider<AdvancedBugTrackerConnectorProvider> providers, ObjectProvider<BugTrackerConnectorProvider> simpleProviders) {
		this.bugTrackerDao = bugTrackerDao;
		this.credentialsManager = credentialsManager;
		this.providers = providers;
		this.simpleProviders = simpleProviders;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public Page<BugTracker> findSortedBugtrackers(Pageable pageable) {
		// Only retypes each element as BugTracker; the paging and sort asked for are kept.
		return bugTrackerDao.findAll(pageable).map(BugTracker.class::cast);
	}

	@Override
	public BugTracker findById(long bugTrackerId) {
		// Throws for an unknown id rather than returning null.
		return bugTrackerDao.findById(bugTrackerId)
			.orElseThrow(() -> new EntityNotFoundException("No bug tracker of id " + bugTrackerId));
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public List<BugTracker> findByKind(String kind) {
		// Copied into an ArrayList, so the caller always gets a mutable List of the declared type.
		return new java.util.ArrayList<>(bugTrackerDao.findByKind(kind));
	}

	@Override
	public Set<String> findBugTrackerKinds() {
		// A TreeSet, so the kinds come out sorted and a kind served by both an advanced and a
		// simple provider appears once.
		Set<String> kinds = providers.orderedStream().map(AdvancedBugTrackerConnectorProvider::getBugTrackerKind)
			.collect(Collectors.toCollection(TreeSet::new));
		simpleProviders.orderedStream().map(BugTrackerConnectorProvider::getBugTrackerKind).forEach(kinds::add);
		return kinds;
	}

	@Override
	public Set<String> getProviderKinds() {
		return findBugTrackerKinds();
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void deleteBugTrackers(Collection<Long> bugTrackerIds) {
		// Credentials go first, one bug tracker at a time, then the bug trackers themselves. Both
		// run in this one transaction.
		bugTrackerIds.forEach(credentialsManager::deleteAllServerCredentials);
		bugTrackerDao.deleteAllById(bugTrackerIds);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public ManageableCredentials findCredentials(long bugTrackerId) {
		return credentialsManager.findAppLevelCredentials(bugTrackerId);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void storeCredentials(long bugTrackerId, ManageableCredentials credentials) {
		credentialsManager.storeAppLevelCredentials(bugTrackerId, credentials);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public ServerAuthConfiguration findAuthConfiguration(long bugTrackerId) {
		return credentialsManager.findServerAuthConfiguration(bugTrackerId);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void storeAuthConfiguration(long bugTrackerId, ServerAuthConfiguration configuration) {
		credentialsManager.storeServerAuthConfiguration(bugTrackerId, configuration);
	}

	@Override
	public AuthenticationProtocol[] getSupportedProtocols(BugTracker bugTracker) {
		// Advanced providers are asked first. A simple provider is tried only when no advanced one
		// serves the kind. A connector is built just to read its protocols. A kind no provider
		// serves throws UnknownConnectorKindException.
		return providers.orderedStream()
			.filter(provider -> provider.getBugTrackerKind().equals(bugTracker.getKind()))
			.findFirst()
			.map(provider -> provider.createConnector(bugTracker).getSupportedAuthProtocols())
			.or(() -> simpleProviders.orderedStream().filter(provider -> provider.getBugTrackerKind().equals(bugTracker.getKind()))
				.findFirst().map(provider -> provider.createConnector(bugTracker).getSupportedAuthProtocols()))
			.orElseThrow(() -> new UnknownConnectorKindException(bugTracker.getKind()));
	}
}

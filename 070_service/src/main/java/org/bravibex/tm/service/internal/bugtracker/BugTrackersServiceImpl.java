package org.bravibex.tm.service.internal.bugtracker;

import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Service;
import org.bravibex.tm.service.bugtracker.BugTrackersService;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

@Service
public class BugTrackersServiceImpl implements BugTrackersService {

	private final ObjectProvider<AdvancedBugTrackerConnectorProvider> providers;

	public BugTrackersServiceImpl(ObjectProvider<AdvancedBugTrackerConnectorProvider> providers) {
		this.providers = providers;
	}

	@Override
	public Set<String> getProviderKinds() {
		return providers.orderedStream().map(AdvancedBugTrackerConnectorProvider::getBugTrackerKind).collect(Collectors.toSet());
	}
}

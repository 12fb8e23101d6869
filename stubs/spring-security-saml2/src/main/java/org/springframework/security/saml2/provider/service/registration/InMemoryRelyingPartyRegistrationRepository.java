package org.springframework.security.saml2.provider.service.registration;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registrations given at start, kept in memory.
 */
public class InMemoryRelyingPartyRegistrationRepository implements RelyingPartyRegistrationRepository,
	Iterable<RelyingPartyRegistration> {

	private final Map<String, RelyingPartyRegistration> byId = new LinkedHashMap<>();

	public InMemoryRelyingPartyRegistrationRepository(RelyingPartyRegistration... registrations) {
		for (RelyingPartyRegistration registration : registrations) {
			// A duplicate id replaces the earlier registration here; Spring Security refuses it.
			byId.put(registration.getRegistrationId(), registration);
		}
	}

	@Override
	public RelyingPartyRegistration findByRegistrationId(String registrationId) {
		return registrationId == null ? null : byId.get(registrationId);
	}

	@Override
	public Iterator<RelyingPartyRegistration> iterator() {
		return byId.values().iterator();
	}
}

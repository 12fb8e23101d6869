package org.springframework.security.saml2.provider.service.registration;

/**
 * The registrations of the service provider, by id.
 */
public interface RelyingPartyRegistrationRepository {

	/**
	 * @return the registration, null when there is none of that id
	 */
	RelyingPartyRegistration findByRegistrationId(String registrationId);
}

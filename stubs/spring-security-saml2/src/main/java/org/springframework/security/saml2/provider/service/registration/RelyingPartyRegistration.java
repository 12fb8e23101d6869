package org.springframework.security.saml2.provider.service.registration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import org.springframework.security.saml2.core.Saml2X509Credential;
import org.springframework.util.Assert;

/**
 * The service provider (this program) as registered with one identity provider: its entity id, where the identity
 * provider sends responses and logout messages, its own credentials, and the identity provider's metadata. The
 * locations may hold the templates {@code {baseUrl}} and {@code {registrationId}}, resolved for each request by
 * {@code DefaultRelyingPartyRegistrationResolver}.
 */
public final class RelyingPartyRegistration implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String registrationId;

	private final String entityId;

	private final String assertionConsumerServiceLocation;

	private final String singleLogoutServiceLocation;

	private final Saml2MessageBinding singleLogoutServiceBinding;

	private final String nameIdFormat;

	private final boolean authnRequestsSigned;

	private final List<Saml2X509Credential> signingX509Credentials;

	private final List<Saml2X509Credential> decryptionX509Credentials;

	private final AssertingPartyMetadata assertingPartyMetadata;

	private RelyingPartyRegistration(Builder builder) {
		this.registrationId = builder.registrationId;
		this.entityId = builder.entityId;
		this.assertionConsumerServiceLocation = builder.assertionConsumerServiceLocation;
		this.singleLogoutServiceLocation = builder.singleLogoutServiceLocation;
		this.singleLogoutServiceBinding = builder.singleLogoutServiceBinding;
		this.nameIdFormat = builder.nameIdFormat;
		this.authnRequestsSigned = builder.authnRequestsSigned;
		this.signingX509Credentials = List.copyOf(builder.signingX509Credentials);
		this.decryptionX509Credentials = List.copyOf(builder.decryptionX509Credentials);
		this.assertingPartyMetadata = builder.assertingPartyMetadata;
	}

	public static Builder withRegistrationId(String registrationId) {
		return new Builder().registrationId(registrationId);
	}

	/**
	 * @return a builder that holds all of this registration
	 */
	public Builder mutate() {
		Builder builder = withRegistrationId(registrationId).entityId(entityId)
			.assertionConsumerServiceLocation(assertionConsumerServiceLocation)
			.singleLogoutServiceLocation(singleLogoutServiceLocation).singleLogoutServiceBinding(singleLogoutServiceBinding)
			.nameIdFormat(nameIdFormat).authnRequestsSigned(authnRequestsSigned)
			.signingX509Credentials(credentials -> credentials.addAll(signingX509Credentials))
			.decryptionX509Credentials(credentials -> credentials.addAll(decryptionX509Credentials));
		builder.assertingPartyMetadata = assertingPartyMetadata;
		return builder;
	}

	public String getRegistrationId() {
		return registrationId;
	}

	public String getEntityId() {
		return entityId;
	}

	public String getAssertionConsumerServiceLocation() {
		return assertionConsumerServiceLocation;
	}

	/**
	 * @return the binding of the assertion consumer service: the identity provider posts its responses
	 */
	public Saml2MessageBinding getAssertionConsumerServiceBinding() {
		// Fixed in this stub; in Spring Security the builder sets it, with POST as the default.
		return Saml2MessageBinding.POST;
	}

	public String getSingleLogoutServiceLocation() {
		return singleLogoutServiceLocation;
	}

	public Saml2MessageBinding getSingleLogoutServiceBinding() {
		return singleLogoutServiceBinding;
	}

	public String getNameIdFormat() {
		return nameIdFormat;
	}

	public boolean isAuthnRequestsSigned() {
		return authnRequestsSigned;
	}

	public List<Saml2X509Credential> getSigningX509Credentials() {
		return signingX509Credentials;
	}

	public List<Saml2X509Credential> getDecryptionX509Credentials() {
		return decryptionX509Credentials;
	}

	public AssertingPartyMetadata getAssertingPartyMetadata() {
		return assertingPartyMetadata;
	}

	public static final class Builder {

		private String registrationId;

		private String entityId = "{baseUrl}/saml2/service-provider-metadata/{registrationId}";

		private String assertionConsumerServiceLocation = "{baseUrl}/login/saml2/sso/{registrationId}";

		private String singleLogoutServiceLocation;

		private Saml2MessageBinding singleLogoutServiceBinding = Saml2MessageBinding.POST;

		private String nameIdFormat;

		private boolean authnRequestsSigned;

		private final Collection<Saml2X509Credential> signingX509Credentials = new ArrayList<>();

		private final Collection<Saml2X509Credential> decryptionX509Credentials = new ArrayList<>();

		AssertingPartyMetadata assertingPartyMetadata;

		private Builder() {
		}

		public Builder registrationId(String registrationId) {
			this.registrationId = registrationId;
			return this;
		}

		public Builder entityId(String entityId) {
			this.entityId = entityId;
			return this;
		}

		public Builder assertionConsumerServiceLocation(String location) {
			this.assertionConsumerServiceLocation = location;
			return this;
		}

		public Builder singleLogoutServiceLocation(String location) {
			this.singleLogoutServiceLocation = location;
			return this;
		}

		public Builder singleLogoutServiceBinding(Saml2MessageBinding binding) {
			this.singleLogoutServiceBinding = binding;
			return this;
		}

		public Builder nameIdFormat(String nameIdFormat) {
			this.nameIdFormat = nameIdFormat;
			return this;
		}

		public Builder authnRequestsSigned(boolean authnRequestsSigned) {
			this.authnRequestsSigned = authnRequestsSigned;
			return this;
		}

		public Builder signingX509Credentials(Consumer<Collection<Saml2X509Credential>> credentials) {
			credentials.accept(signingX509Credentials);
			return this;
		}

		public Builder decryptionX509Credentials(Consumer<Collection<Saml2X509Credential>> credentials) {
			credentials.accept(decryptionX509Credentials);
			return this;
		}

		public RelyingPartyRegistration build() {
			// Spring Security also refuses an empty entity id or assertion consumer service
			// location; this stub does not.
			Assert.hasText(registrationId, "registrationId cannot be empty");
			Assert.notNull(assertingPartyMetadata, "the asserting party's metadata is missing");
			return new RelyingPartyRegistration(this);
		}
	}
}

package org.bravibex.tm.domain.users;

import java.time.Duration;
import java.time.Instant;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;

/**
 * A password an administrator issues to an account (cloud mode), good for one login before its expiry. Only its hash
 * is stored; once the password can no longer be used, the hash is discarded too (null), so that it no longer matches.
 */
@Entity
@Table(name = "SINGLE_USE_PASSWORD")
public class SingleUsePassword implements Identified {

	@Id
	@Column(name = "SINGLE_USE_PASSWORD_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Required owner (optional=false, PARTY_ID not null), loaded lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "PARTY_ID", nullable = false)
	private User user;

	/**
	 * Nullable on purpose: revoke and discardSecret clear it while the row stays, keeping its
	 * issue, expiry and revocation times.
	 */
	@Column(name = "SINGLE_USE_PASSWORD_HASH")
	private String singleUsePasswordHash;

	@Column(name = "ISSUED_ON", nullable = false)
	private Instant issuedOn;

	@Column(name = "EXPIRES_ON", nullable = false)
	private Instant expiresOn;

	/**
	 * Null until revoked. Any non-null value makes the state REVOKED, whatever the expiry.
	 */
	@Column(name = "REVOKED_ON")
	private Instant revokedOn;

	protected SingleUsePassword() {
		super();
	}

	private SingleUsePassword(User user, String singleUsePasswordHash, Instant issuedOn, Instant expiresOn) {
		this.user = user;
		this.singleUsePasswordHash = singleUsePasswordHash;
		this.issuedOn = issuedOn;
		this.expiresOn = expiresOn;
	}

	/**
	 * A new password for the user, issued at {@code now} and expiring {@code ttlDays} days later.
	 */
	public static SingleUsePassword issue(User user, String singleUsePasswordHash, Instant now, int ttlDays) {
		// With ttlDays 7 and now at 10:00 on day 1, the password expires at 10:00 on day 8. A ttl
		// of zero or less gives a password that is already expired.
		return new SingleUsePassword(user, singleUsePasswordHash, now, now.plus(Duration.ofDays(ttlDays)));
	}

	public SingleUsePasswordState deriveState(Instant now) {
		if (revokedOn != null) {
			return SingleUsePasswordState.REVOKED;
		}
		// Expiry is exclusive: at exactly expiresOn the state is already EXPIRED. Revocation is
		// checked first, so a password both revoked and expired reports REVOKED.
		if (!now.isBefore(expiresOn)) {
			return SingleUsePasswordState.EXPIRED;
		}
		return SingleUsePasswordState.LIVE;
	}

	public boolean isLiveAt(Instant now) {
		return deriveState(now) == SingleUsePasswordState.LIVE;
	}

	/**
	 * Closes the password at {@code now}; its secret is discarded, so it can no longer be presented.
	 */
	public void revoke(Instant now) {
		this.revokedOn = now;
		discardSecret();
	}

	/**
	 * This leaves revokedOn and expiresOn unchanged, so deriveState still reports LIVE before
	 * expiry.
	 */
	public void discardSecret() {
		this.singleUsePasswordHash = null;
	}

	@Override
	public Long getId() {
		return id;
	}

	public String getSingleUsePasswordHash() {
		return singleUsePasswordHash;
	}

	public Instant getExpiresOn() {
		return expiresOn;
	}
}

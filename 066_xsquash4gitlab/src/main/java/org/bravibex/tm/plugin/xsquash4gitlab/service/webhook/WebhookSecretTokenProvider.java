package org.bravibex.tm.plugin.xsquash4gitlab.service.webhook;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The secret token that GitLab's webhooks must send (setting xsquash4gitlab.webhook.secret-token; blank: none is
 * checked), and whether the configuration page shows it (xsquash4gitlab.webhook.show-secret-token).
 */
@Component
public class WebhookSecretTokenProvider {

	private final String secretToken;

	private final boolean secretTokenShown;

	/**
	 * Without the settings, the token is empty and it is not shown.
	 */
	public WebhookSecretTokenProvider(@Value("${xsquash4gitlab.webhook.secret-token:}") String secretToken,
									  @Value("${xsquash4gitlab.webhook.show-secret-token:false}") boolean secretTokenShown) {
		this.secretToken = secretToken;
		this.secretTokenShown = secretTokenShown;
	}

	public String getSecretToken() {
		return secretToken;
	}

	public boolean isSecretTokenShown() {
		return secretTokenShown;
	}
}

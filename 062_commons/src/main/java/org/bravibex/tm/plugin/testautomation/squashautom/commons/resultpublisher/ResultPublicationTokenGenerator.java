/*
 * Spring component that issues tokens for result publication. Each call wraps the login and suite
 * id in a payload and passes it to a token generator built from the stored credentials secret.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.resultpublisher;

import java.io.IOException;

import org.springframework.stereotype.Component;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.testautomation.model.SquashAutomTokenPayload;
import org.bravibex.tm.web.security.authentication.customauth.CustomAuthTokenGenerator;

@Component
public class ResultPublicationTokenGenerator {

	private final StoredCredentialsManager storedCredentialsManager;

    public ResultPublicationTokenGenerator(StoredCredentialsManager storedCredentialsManager) {
        this.storedCredentialsManager = storedCredentialsManager;
    }

    /**
     * The secret is read again on every call, so a changed stored secret applies from the next
     * token. An IOException from these steps reaches the caller.
     */
    public String generateToken(String login, String suiteId) throws IOException {
        SquashAutomTokenPayload payload = new SquashAutomTokenPayload(login, suiteId);
        String cryptoSecret = new String(storedCredentialsManager.getSecret());
        CustomAuthTokenGenerator<SquashAutomTokenPayload> jwtToken = new CustomAuthTokenGenerator<>(cryptoSecret);
        return  jwtToken.generateToken(payload);
    }
}

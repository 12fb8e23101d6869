/*
 * Builds a checkout step for the "action/checkout@v2" action from a SourceVersion and optional
 * credentials. The step parameters hold the repository URL and the ref name. When credentials are
 * given, they are URL-encoded and put into the URL's user-info part before the URL is passed on.
 */
package org.bravibex.tf2.squash.testplan.library.application;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.opentestfactory.jackson.dto.v1.ProviderStep;
import org.bravibex.tf2.squash.testplan.library.model.Credentials;
import org.bravibex.tf2.squash.testplan.library.model.CredentialsType;
import org.bravibex.tf2.squash.testplan.library.model.SourceVersion;

public class TestCodeCheckoutStep extends ProviderStep{


    /**
     *
     * @param repository a SourceVersion. Constructed from an url ("file://", "git://", "https://") or equivalent
     */
    public TestCodeCheckoutStep(SourceVersion repository, Credentials repositoryCredential, String stepName){
        super (
            "action/checkout@v2",
            addRepositoryParms(repository, repositoryCredential),
            stepName
        );
    }



    /**
     * Builds the step's parameter map with "repository" set to the URL and "ref" set to the branch
     * or tag spec.
     */
    private static Map<String, Object> addRepositoryParms(SourceVersion repository, Credentials credentials) {

        HashMap<String, Object> uses = new HashMap<>();

        // The URL is never null here, because SourceVersion rejects a null url, so the check below
        // only guards that rule.
        URL url = buildEmittedURL(repository, credentials);
        uses.put("repository", Objects.requireNonNull(url, "Repository URL is mandatory"));

        uses.put("ref", repository.refName);

        return uses;

    }


    private static URL buildEmittedURL(SourceVersion repository, Credentials credentials) {

        try {

            URL url = repository.url;

            if (credentials != null) {

                // Encoding keeps characters such as ':' and '@' in the secret from breaking the
                // user-info syntax.
                String encodedSecret = URLEncoder.encode(credentials.secret, "UTF-8");

                String userInfo;
                if (credentials.type == CredentialsType.BASIC_AUTH) {
                    String encodedUsername = URLEncoder.encode(credentials.username, "UTF-8");
                    userInfo = encodedUsername + ":" + encodedSecret;
                } else {
                    // Token credentials use the fixed user name "token" with the token as the
                    // password.
                    userInfo = "token:" + encodedSecret;
                }

                // getPort returns -1 when the URL names no port, so the port part is left out and
                // the protocol's default applies.
                String portSpec = url.getPort() > 0 ? ":" + url.getPort() : "";
                String urlSpec = url.getProtocol() + "://" + userInfo + "@" + url.getHost() + portSpec + url.getPath();

                url = new URL(urlSpec);
            }

            return url;

        } catch (MalformedURLException | UnsupportedEncodingException urlExc) {
            // Both a bad rebuilt URL and an encoding failure surface as MessageBuildException.
            throw new MessageBuildException("Failed to build checkout URL", urlExc);

        }

    }


}

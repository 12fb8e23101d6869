/*
 * Lists the supported authentication kinds, each with its own rules for the user name, for parsing
 * raw credential data and for printing. BASIC_AUTH needs a user name and reads a
 * "username:base64secret" string. TOKEN_AUTH takes the whole string as the secret and has no user
 * name. decode maps a type name to a constant and reports unknown names as an invalid test plan.
 */
package org.bravibex.tf2.squash.testplan.library.model;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum CredentialsType {

    BASIC_AUTH("password") {

        @Override
        public void usernameCheck(String userName) {
            Objects.requireNonNull(userName, "User name is mandatory for login/password pair");
        }

        // Splits on ':' and keeps only the first two parts; data without a colon makes [1] throw
        // ArrayIndexOutOfBoundsException, and invalid Base64 throws IllegalArgumentException.
        // Neither of these is caught here; only UnsupportedEncodingException is wrapped. For
        // "alice:<base64>", the user name is alice and the secret is the decoded text.
        @Override
        public Credentials buildCredentials(String credentialsData) {
            try {

                String username = credentialsData.split(":")[0];
                LOGGER.debug("Building basic_auth credential for username {}", username);
                String secret = new String(Base64.getDecoder().decode(credentialsData.split(":")[1].trim()), "UTF-8");
                return new Credentials(this, username, secret);
            } catch (UnsupportedEncodingException ex) {
                throw new InvalidTestPlanException("Invalid credentials", ex);
            }

        }

        // Prints the type and user name, for example BASIC_AUTH(alice), and never the secret.
        @Override
        public String toString(String username) {
            return this.name() + "(" + username + ")";
        }
    },
    TOKEN_AUTH("token") {

        // Only logs a warning: a user name is not an error for tokens.
        @Override
        public void usernameCheck(String userName) {
            LOGGER.warn("username is not useful for token");
        }

        @Override
        public Credentials buildCredentials(String credentialsData) {
            return new Credentials(this, null, credentialsData);
        }

        // Hides the user name as well, for example TOKEN_AUTH(<withheld>).
        @Override
        public String toString(String username) {
            return this.name() + "(<withheld>)";
        }
    };

    private static final Logger LOGGER = LoggerFactory.getLogger(CredentialsType.class);

    /**
     * Set to "password" for BASIC_AUTH and "token" for TOKEN_AUTH.
     */
    public final String secretName;

    public abstract void usernameCheck(String userName);

    public abstract Credentials buildCredentials(String credentialsData);

    public abstract String toString(String username);


    CredentialsType(String secretName) {
        this.secretName = secretName;
    }

    /**
     * The name must match a constant exactly, including case, so "basic_auth" is rejected.
     */
    public static CredentialsType decode(String name) {
        try {
            return Enum.valueOf(CredentialsType.class, name);
        } catch (IllegalArgumentException ex) {
            throw new InvalidTestPlanException(name + " is not a valid authentication type", ex);
        }
    }
}

package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

/**
 * <p>
 * The {@code ActivationStatus} enumeration represents the result status of the licence activation operation.
 * </p>
 *
 */
public enum ActivationStatus {
    /**
     * <p>
     * The connection to the activation server failed.
     * </p>
     */
    ACTIVATION_SERVER_CONNECTION_ERROR,

    /**
     * <p>
     * The {@code ActivationStatus} object represents the status
     * returned from the activation service when the license is not found on it.
     * </p>
     */
    LICENSE_NOT_FOUND_ON_ACTIVATION_SERVER,

    /**
     * <p>
     * The {@code ActivationStatus} object represents the rejected status
     * returned from the activation service, because the license is already activated.
     * </p>
     */
    ALREADY_ACTIVATED_ON_ANOTHER_COMPUTER,

    /**
     * <p>
     * The {@code ActivationStatus} object represents the rejected status
     * returned from the activation service, because maximum activation request limit has reached.
     * </p>
     */
    MULTIPLE_ACTIVATION_LIMIT_REACHED,

    /**
     * <p>
     * The  {@code ActivationStatus} object represents the success status returned from the activation service
     * </p>
     */
    ACTIVATION_COMPLETED,

    /**
     * <p>
     * The  {@code ActivationStatus} object represents a license which requires activation
     * </p>
     */
    ACTIVATION_REQUIRED,

    /**
     * <p>
     * The  {@code ActivationStatus} object represents a license which does not require activation
     * </p>
     */
    ACTIVATION_NOT_REQUIRED,

    /**
     * <p>
     * The {@code ActivationStatus} object represents the rejected status
     * returned from the activation service, because the HardwareId of the client is rejected by the remote activation service.
     * </p>
     */
    ACTIVATION_HARDWAREID_ERROR,

    /**
     * <p>
     * The {@code ActivationStatus} object represents the rejected status
     * returned from the activation service, because the activation request is originated from an IP address, not authorized by the seller.
     * </p>
     */
    ACTIVATION_REJECTED_IP_BLOCK_RESTRICTION,

    /**
     * <p>
     * The {@code ActivationStatus} object represents the rejected status
     * returned from the activation service, because the activation feature is disabled for the customer.
     * </p>
     */
    ACTIVATION_REJECTED_FEATURE_DISABLED,

    /**
     * <p>
     * The {@code ActivationStatus} object represents the status
     * returned from the activation service, because the activation is not found on the server for the client.
     * </p>
     */
    ACTIVATION_NOT_FOUND_ON_SERVER,

    /**
     * <p>
     * The {@code ActivationStatus} object represents the rejected status
     * returned from the deactivation service, because the deactivation feature is disabled.
     * </p>
     */
    DEACTIVATION_REJECTED_FEATURE_DISABLED,

    /**
     * <p>
     * The {@code ActivationStatus} object represents the completed status
     * returned from the deactivation service.
     * </p>
     */
    DEACTIVATION_COMPLETED,

    /**
     * Deactivation limit has been reached so can not deactivate this license anymore
     */
    MULTIPLE_DEACTIVATION_LIMIT_REACHED;
}

package org.bravibex.tm.domain.tf.automationrequest;

public class AutomationRequest {
}

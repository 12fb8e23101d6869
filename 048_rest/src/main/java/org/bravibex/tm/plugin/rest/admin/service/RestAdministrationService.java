package org.bravibex.tm.plugin.rest.admin.service;

/**
 * Replaces the welcome and login messages; the implementation rejects null.
 */
public interface RestAdministrationService {

    void modifyWelcomeMessage(String updatedWelcomeMessage);

    void modifyLoginMessage(String updatedLoginMessage);


}

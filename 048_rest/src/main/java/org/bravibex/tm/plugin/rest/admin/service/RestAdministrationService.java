package org.bravibex.tm.plugin.rest.admin.service;

/**
 * Replaces the welcome, login and banner messages; the implementation rejects null.
 */
public interface RestAdministrationService {

    void modifyWelcomeMessage(String updatedWelcomeMessage);

    String modifyLoginMessage(String updatedLoginMessage);

    String modifyBannerMessage(String updatedBannerMessage);


}

/*
 * Applies welcome, login and banner message changes for administrators by delegating to
 * SystemAdministrationService, each method gated by ROLE_ADMIN and run in the class-level
 * transaction. A null argument is refused with IllegalArgumentException before anything is
 * delegated, while an empty string passes the check. The login and banner methods read the message
 * back from the service after writing it, so callers receive what the service now reports rather
 * than their own input.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.rest.admin.service.RestAdministrationService;
import org.bravibex.tm.service.system.SystemAdministrationService;

@Service
@Transactional
public class RestAdministrationServiceImpl implements RestAdministrationService {

/**
 * Package-private injected field that all three methods delegate to.
 */
@Inject
SystemAdministrationService administrationService;

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public void modifyWelcomeMessage(String updatedWelcomeMessage) {
        if(updatedWelcomeMessage != null){
            administrationService.changeWelcomeMessage(updatedWelcomeMessage);
        }else {
            throw new IllegalArgumentException("Cannot update the welcome message with null value !");
        }
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public String modifyLoginMessage(String updatedLoginMessage) {
        if(updatedLoginMessage != null){
            administrationService.changeLoginMessage(updatedLoginMessage);
            return administrationService.findLoginMessage();
        }else {
            throw new IllegalArgumentException("Cannot update the login message with null value !");
        }
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public String modifyBannerMessage(String updatedBannerMessage) {
        if(updatedBannerMessage != null){
            administrationService.changeBannerMessage(updatedBannerMessage);
            return administrationService.findBannerMessage();
        }else {
            throw new IllegalArgumentException("Cannot update the banner message with null value !");
        }
    }
}

package org.bravibex.tm.plugin.rest.admin.helper;

import org.springframework.stereotype.Component;

/**
 * Link helper of the admin controllers (none of the built ones calls a member yet).
 */
@Component
public class ResourceLinksHelperAdmin {
}

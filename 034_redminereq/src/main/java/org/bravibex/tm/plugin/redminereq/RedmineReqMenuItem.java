/*
 * Menu item whose access rule is built for a single selected node and requires IMPORT permission
 * on library nodes.
 */
package org.bravibex.tm.plugin.redminereq;

import org.bravibex.tm.api.security.acls.AccessRule;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.api.widget.InternationalizedMenuItem;
import org.bravibex.tm.api.widget.TreeNodeType;
import org.bravibex.tm.api.widget.access.AccessRuleBuilder;

public class RedmineReqMenuItem extends InternationalizedMenuItem {

        @Override
        protected void doInitialize() {
            // The parent initialization runs first, and the access rule is then set on top of it.
            super.doInitialize();

            AccessRule accessRule = AccessRuleBuilder.singleNodeSelection().nodePermission(TreeNodeType.LIBRARY, Permissions.IMPORT)
                    .build();

            setAccessRule(accessRule);
        }
    }

/*
 * A Spring component that hands every synchronisation attribute to the patching logic inherited
 * from AbstractPatcher.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.util.EnumSet;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

@Component
public class JiraRemoteSynchronisationPatcher extends AbstractPatcher {
	/**
	 * Holds all fifteen constants of the enum and is built once per component instance.
	 */
	private final EnumSet<JiraRemoteSynchronisationPatchableAttributes> patchableProperties = EnumSet.allOf(JiraRemoteSynchronisationPatchableAttributes.class);

	@Override
	EnumSet<? extends PatchableAttributes> getPatchableAttributes(){
		return patchableProperties;
	}
}

/*
 * Concrete JPA entity subtype of LibraryPluginBinding; rows whose discriminator equals CL_TYPE are
 * loaded as this class.
 */
package org.bravibex.tm.domain.campaign;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.bravibex.tm.domain.project.LibraryPluginBinding;

@Entity
@DiscriminatorValue(CampaignLibraryPluginBinding.CL_TYPE)
public class CampaignLibraryPluginBinding extends LibraryPluginBinding {
	/**
	 * JPA needs a no-argument constructor to instantiate loaded rows.
	 */
	public CampaignLibraryPluginBinding() {
		super();
	}

	public CampaignLibraryPluginBinding(String pluginId) {
		super(pluginId);
	}

	public static final String CL_TYPE = "C";

}

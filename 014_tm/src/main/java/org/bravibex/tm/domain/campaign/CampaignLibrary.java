package org.bravibex.tm.domain.campaign;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.Column;
import jakarta.persistence.ConstraintMode;
import jakarta.persistence.Entity;
import jakarta.persistence.ForeignKey;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import org.hibernate.annotations.SQLRestriction;

/**
 * The campaign library of a project, with the plug-ins bound to it.
 */
@Entity
@Table(name = "CAMPAIGN_LIBRARY")
public class CampaignLibrary {

	@Id
	@Column(name = "CL_ID")
	private Long id;

	/** LIBRARY_ID holds the id of a library of any type: no foreign key to this table. */
	@OneToMany
	@JoinColumn(name = "LIBRARY_ID", insertable = false, updatable = false, foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
	@SQLRestriction("LIBRARY_TYPE = '" + CampaignLibraryPluginBinding.CL_TYPE + "'")
	private Set<CampaignLibraryPluginBinding> pluginBindings = new HashSet<>();

	/** @return the binding of the plug-in to this library, null where it was never bound */
	public CampaignLibraryPluginBinding getPluginBinding(String pluginId) {
		return pluginBindings.stream().filter(binding -> binding.getPluginId().equals(pluginId)).findFirst().orElse(null);
	}
}

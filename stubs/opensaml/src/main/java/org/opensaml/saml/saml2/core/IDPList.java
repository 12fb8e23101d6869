package org.opensaml.saml.saml2.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The identity providers that an authentication request allows.
 */
public class IDPList {

	private final List<IDPEntry> idpEntrys = new ArrayList<>();

	public List<IDPEntry> getIDPEntrys() {
		return idpEntrys;
	}
}

package org.opensaml.saml.saml2.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The scoping of an authentication request: how many proxies it may go through, the identity providers it allows
 * and its requesters.
 */
public class Scoping {

	private Integer proxyCount;

	private IDPList idpList;

	private final List<RequesterID> requesterIDs = new ArrayList<>();

	public Integer getProxyCount() {
		return proxyCount;
	}

	public void setProxyCount(Integer proxyCount) {
		this.proxyCount = proxyCount;
	}

	public IDPList getIDPList() {
		return idpList;
	}

	public void setIDPList(IDPList idpList) {
		this.idpList = idpList;
	}

	public List<RequesterID> getRequesterIDs() {
		return requesterIDs;
	}
}

package org.bravibex.tm.domain.servers;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;

/**
 * Common part of the remote servers (bug trackers, test automation servers...): one row in THIRD_PARTY_SERVER, and
 * one in the table of its kind with the same id.
 */
@Entity
@Table(name = "THIRD_PARTY_SERVER")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class ThirdPartyServer {

	@Id
	@Column(name = "SERVER_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "URL")
	private String url;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

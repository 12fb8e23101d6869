package org.bravibex.tm.domain.cicdtrigger;

import java.util.Locale;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;

/**
 * An HTTP header sent with the request of a CI/CD trigger; its value may hold variables.
 */
@Entity
@Table(name = "CICD_TRIGGER_HEADER")
public class CicdTriggerHeader implements Identified {

	@Id
	@Column(name = "CICD_TRIGGER_HEADER_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CICD_TRIGGER_ID")
	private CicdTrigger cicdTrigger;

	@Column(name = "NAME")
	private String name;

	/**
	 * Backticks make Hibernate quote the name, since VALUE is an SQL reserved word. It holds up to
	 * 1024 characters.
	 */
	@Column(name = "`VALUE`", length = 1024)
	private String value;

	/**
	 * Set only in the constructor from name. Neither has a setter, so the two cannot drift apart.
	 */
	@Column(name = "NORMALIZED_NAME")
	private String normalizedName;

	protected CicdTriggerHeader() {
	}

	/**
	 * name must not be null, since it is normalized here.
	 */
	public CicdTriggerHeader(CicdTrigger cicdTrigger, String name, String value) {
		this.cicdTrigger = cicdTrigger;
		this.name = name;
		this.value = value;
		this.normalizedName = normalize(name);
	}

	/**
	 * HTTP header names are matched ignoring case.
	 */
	public static String normalize(String name) {
		// A null name throws NullPointerException. Example: " Content-Type " becomes
		// "content-type". Locale.ROOT keeps the result independent of the default locale.
		return name.trim().toLowerCase(Locale.ROOT);
	}

	@Override
	public Long getId() {
		return id;
	}

	public CicdTrigger getCicdTrigger() {
		return cicdTrigger;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}

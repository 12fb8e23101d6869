package org.bravibex.tm.domain.campaign.testplan;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "TEST_PLAN")
public class TestPlan {

	@Id
	@Column(name = "TEST_PLAN_ID")
	private Long id;

	public Long getId() {
		return id;
	}
}

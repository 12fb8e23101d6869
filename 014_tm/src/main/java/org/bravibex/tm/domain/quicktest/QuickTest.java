package org.bravibex.tm.domain.quicktest;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;

@Entity
@Table(name = "QUICK_TEST")
public class QuickTest implements Identified {

	@Id
	@Column(name = "QUICK_TEST_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Override
	public Long getId() {
		return id;
	}
}

package org.bravibex.tm.domain.testcase;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

/** A named set of parameter values of a test case: table DATASET. */
@Entity
@Table(name = "DATASET")
public class Dataset {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "DATASET_ID")
	private Long id;

	@Column(name = "NAME")
	private String name;

	@ManyToOne
	@JoinColumn(name = "TEST_CASE_ID")
	private TestCase testCase;

	@OneToMany(mappedBy = "dataset", cascade = CascadeType.ALL)
	private List<DatasetParamValue> parameterValues = new ArrayList<>();

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public TestCase getTestCase() {
		return testCase;
	}

	public void setTestCase(TestCase testCase) {
		this.testCase = testCase;
		testCase.addDataset(this);
	}

	public List<DatasetParamValue> getParameterValues() {
		return parameterValues;
	}

	public void addParameterValue(DatasetParamValue value) {
		parameterValues.add(value);
	}

	public DatasetParamValue findDatasetParamValue(Parameter parameter) {
		return parameterValues.stream().filter(value -> value.getParameter().equals(parameter)).findFirst().orElse(null);
	}

	public Dataset() {
	}

	/** A dataset of the test case; the caller adds it to the test case's datasets. */
	public Dataset(String name, TestCase testCase) {
		this.name = name;
		this.testCase = testCase;
	}
}

package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/** The value of one parameter in one dataset: table DATASET_PARAM_VALUE. */
@Entity
@Table(name = "DATASET_PARAM_VALUE")
public class DatasetParamValue {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "DATASET_PARAM_VALUE_ID")
	private Long id;

	@ManyToOne
	@JoinColumn(name = "PARAM_ID")
	private Parameter parameter;

	@ManyToOne
	@JoinColumn(name = "DATASET_ID")
	private Dataset dataset;

	@Column(name = "PARAM_VALUE")
	private String paramValue = "";

	public DatasetParamValue() {
	}

	public DatasetParamValue(Parameter parameter, Dataset dataset) {
		this.parameter = parameter;
		this.dataset = dataset;
	}

	public Long getId() {
		return id;
	}

	public Parameter getParameter() {
		return parameter;
	}

	public Dataset getDataset() {
		return dataset;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public void setParameter(Parameter parameter) {
		this.parameter = parameter;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}
}

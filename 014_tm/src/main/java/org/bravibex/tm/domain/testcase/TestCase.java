package org.bravibex.tm.domain.testcase;

import org.bravibex.tm.domain.testautomation.AutomatedTest;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.tf.automationrequest.AutomationRequest;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.FetchType;
import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

@Entity
@Table(name = "TEST_CASE")
@PrimaryKeyJoinColumn(name = "TCLN_ID")
public class TestCase extends TestCaseLibraryNode {

	@Transient
	private ScriptedTestCaseExtender scriptedTestCaseExtender;

	public ScriptedTestCaseExtender getScriptedTestCaseExtender() {
		return scriptedTestCaseExtender;
	}

	@Column(name = "REFERENCE")
	private String reference = "";

	@Column(name = "PREREQUISITE")
	private String prerequisite = "";

	@Enumerated(EnumType.STRING)
	@Column(name = "IMPORTANCE")
	private TestCaseImportance importance = TestCaseImportance.LOW;

	@Enumerated(EnumType.STRING)
	@Column(name = "TC_STATUS")
	private TestCaseStatus status = TestCaseStatus.WORK_IN_PROGRESS;

	@Column(name = "TC_NATURE")
	private Long natureId;

	@Column(name = "TC_TYPE")
	private Long typeId;

	@Column(name = "UUID")
	private String uuid;

	@OneToMany(cascade = CascadeType.ALL)
	@JoinTable(name = "TEST_CASE_STEPS", joinColumns = @JoinColumn(name = "TEST_CASE_ID"),
		inverseJoinColumns = @JoinColumn(name = "STEP_ID"))
	@OrderColumn(name = "STEP_ORDER")
	private List<TestStep> steps = new ArrayList<>();

	@OneToMany(mappedBy = "testCase", cascade = CascadeType.ALL)
	@OrderBy("order")
	private List<Parameter> parameters = new ArrayList<>();

	@OneToMany(mappedBy = "testCase", cascade = CascadeType.ALL)
	private List<Dataset> datasets = new ArrayList<>();

	/** Read only: Y, N or M (the default). */
	@Enumerated(EnumType.STRING)
	@Column(name = "AUTOMATABLE", insertable = false, updatable = false)
	private TestCaseAutomatable automatable;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AUTOMATION_REQUEST_ID", insertable = false, updatable = false)
	private AutomationRequest automationRequest;

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getPrerequisite() {
		return prerequisite;
	}

	public void setPrerequisite(String prerequisite) {
		this.prerequisite = prerequisite;
	}

	public TestCaseImportance getImportance() {
		return importance;
	}

	public void setImportance(TestCaseImportance importance) {
		this.importance = importance;
	}

	public void setNatureId(Long natureId) {
		this.natureId = natureId;
	}

	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public List<TestStep> getSteps() {
		return steps;
	}

	public void addStep(TestStep step) {
		steps.add(step);
		step.setTestCase(this);
	}

	public void addStep(int index, TestStep step) {
		steps.add(index, step);
		step.setTestCase(this);
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	void addParameter(Parameter parameter) {
		if (!parameters.contains(parameter)) {
			parameter.setOrder(parameters.size());
			parameters.add(parameter);
		}
	}

	public List<Dataset> getDatasets() {
		return datasets;
	}

	public void addDataset(Dataset dataset) {
		if (!datasets.contains(dataset)) {
			datasets.add(dataset);
		}
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TC_NATURE", insertable = false, updatable = false)
	private InfoListItem nature;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TC_TYPE", insertable = false, updatable = false)
	private InfoListItem type;

	public InfoListItem getNature() {
		return nature;
	}

	public InfoListItem getType() {
		return type;
	}

	/** Where the automated test lies: a reference in the repository's scripts. */
	@Column(name = "AUTOMATED_TEST_REFERENCE")
	private String automatedTestReference;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SCM_REPOSITORY_ID")
	private ScmRepository scmRepository;

	public String getUuid() {
		return uuid;
	}

	public String getAutomatedTestReference() {
		return automatedTestReference;
	}

	public ScmRepository getScmRepository() {
		return scmRepository;
	}

	/** Read only: the automated test that runs this test case (TA_TEST). */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TA_TEST", insertable = false, updatable = false)
	private AutomatedTest automatedTest;

	public AutomationRequest getAutomationRequest() {
		return automationRequest;
	}

	public AutomatedTest getAutomatedTest() {
		return automatedTest;
	}

	public void accept(TestCaseVisitor visitor) {
		visitor.visit(this);
	}

	public TestCaseStatus getStatus() {
		return status;
	}

	public void accept(CreateExecutionFromTestCaseVisitor visitor) {
		visitor.visit(this);
	}
}

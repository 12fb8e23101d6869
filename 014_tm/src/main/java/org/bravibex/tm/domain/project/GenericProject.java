package org.bravibex.tm.domain.project;

import java.util.Collection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorType;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.domain.audit.BaseAuditableEntity;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.bugtracker.BugTrackerBinding;
import org.bravibex.tm.domain.bugtracker.BugtrackerProject;
import org.bravibex.tm.domain.bdd.BddImplementationTechnology;
import org.bravibex.tm.domain.bdd.BddScriptLanguage;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.campaign.CampaignLibrary;
import org.bravibex.tm.domain.cicdtrigger.CicdTrigger;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.requirement.RequirementLibrary;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.testautomation.TestAutomationProject;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;

/**
 * Projects and project templates share the PROJECT table; PROJECT_TYPE tells them apart.
 */
@Entity
@Table(name = "PROJECT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "PROJECT_TYPE", discriminatorType = DiscriminatorType.STRING, length = 1, columnDefinition = "CHAR(1)")
public abstract class GenericProject extends BaseAuditableEntity implements Identified {

	@Id
	@Column(name = "PROJECT_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@OneToOne(mappedBy = "project", fetch = FetchType.LAZY)
	private BugTrackerBinding bugtrackerBinding;

	@OneToMany(mappedBy = "project", cascade = jakarta.persistence.CascadeType.ALL, orphanRemoval = true)
	@OrderColumn(name = "BUGTRACKER_PROJECT_ORDER")
	private List<BugtrackerProject> bugtrackerProjects = new ArrayList<>();

	@OneToMany(mappedBy = "tmProject")
	private Set<TestAutomationProject> testAutomationProjects = new HashSet<>();

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TA_SERVER_ID")
	private TestAutomationServer testAutomationServer;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TC_NATURES_LIST")
	private InfoList testCaseNatures;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REQ_CATEGORIES_LIST")
	private InfoList requirementCategories;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RL_ID", insertable = false, updatable = false)
	private RequirementLibrary requirementLibrary;

	@Column(name = "NAME")
	private String name;

	/** The project's campaign library. */
	@Column(name = "CL_ID", insertable = false, updatable = false)
	private Long campaignLibraryId;

	@ManyToMany
	@JoinTable(name = "PROJECT_CICD_TRIGGER", joinColumns = @JoinColumn(name = "PROJECT_ID"),
		inverseJoinColumns = @JoinColumn(name = "CICD_TRIGGER_ID"))
	private Set<CicdTrigger> cicdTriggers = new HashSet<>();

	@Override
	public Long getId() {
		return id;
	}

	public BugTrackerBinding getBugtrackerBinding() {
		return bugtrackerBinding;
	}

	public boolean isBoundToBugtracker() {
		return bugtrackerBinding != null;
	}

	public BugTracker getBugTracker() {
		return isBoundToBugtracker() ? bugtrackerBinding.getBugtracker() : null;
	}

	public List<BugtrackerProject> getBugtrackerProjects() {
		return bugtrackerProjects;
	}

	public List<String> getBugtrackerProjectNames() {
		return bugtrackerProjects.stream().map(BugtrackerProject::getBugtrackerProjectName).collect(java.util.stream.Collectors.toCollection(ArrayList::new));
	}

	public void addBugtrackerProjects(List<BugtrackerProject> projects) {
		bugtrackerProjects.addAll(projects);
	}

	public Set<TestAutomationProject> getTestAutomationProjects() {
		return testAutomationProjects;
	}

	public TestAutomationServer getTestAutomationServer() {
		return testAutomationServer;
	}

	public InfoList getRequirementCategories() {
		return requirementCategories;
	}

	public InfoList getTestCaseNatures() {
		return testCaseNatures;
	}

	public Long getCampaignLibraryId() {
		return campaignLibraryId;
	}

	public String getName() {
		return name;
	}

	/**
	 * Triggers already associated stay so, once.
	 */
	public void associateCicdTriggers(Collection<CicdTrigger> triggers) {
		cicdTriggers.addAll(triggers);
	}

	public void dissociateCicdTriggersByIds(Collection<Long> cicdTriggerIds) {
		cicdTriggers.removeIf(trigger -> cicdTriggerIds.contains(trigger.getId()));
	}

	public abstract void accept(ProjectVisitor visitor);

	public abstract Long getBoundEntityId();

	public abstract BindableEntity getBoundEntityType();

	/** Itself for a project: left out of its JSON. */
	@com.fasterxml.jackson.annotation.JsonIgnore
	public abstract Project getProject();

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SCM_REPOSITORY_ID")
	private ScmRepository scmRepository;

	@Column(name = "USE_TREE_STRUCTURE_IN_SCM_REPO")
	private boolean useTreeStructureInScmRepo;

	@Enumerated(EnumType.STRING)
	@Column(name = "BDD_IMPLEMENTATION_TECHNOLOGY")
	private BddImplementationTechnology bddImplementationTechnology = BddImplementationTechnology.CUCUMBER_5_PLUS;

	@Enumerated(EnumType.STRING)
	@Column(name = "BDD_SCRIPT_LANGUAGE")
	private BddScriptLanguage bddScriptLanguage = BddScriptLanguage.ENGLISH;

	@Enumerated(EnumType.STRING)
	@Column(name = "AUTOMATION_WORKFLOW_TYPE")
	private AutomationWorkflowType automationWorkflowType = AutomationWorkflowType.NONE;

	@Column(name = "ALLOW_AUTOMATION_WORKFLOW")
	private boolean allowAutomationWorkflow;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AI_SERVER_ID")
	private AiServer aiServer;

	@Enumerated(EnumType.STRING)
	@Column(name = "AI_PROMPT_LANGUAGE")
	private SupportedLanguage aiPromptLanguage = SupportedLanguage.ENGLISH;

	public void setTestAutomationServer(TestAutomationServer testAutomationServer) {
		this.testAutomationServer = testAutomationServer;
	}

	public ScmRepository getScmRepository() {
		return scmRepository;
	}

	public boolean isUseTreeStructureInScmRepo() {
		return useTreeStructureInScmRepo;
	}

	public void setScmRepository(ScmRepository scmRepository) {
		this.scmRepository = scmRepository;
	}

	public BddImplementationTechnology getBddImplementationTechnology() {
		return bddImplementationTechnology;
	}

	public void setBddImplementationTechnology(BddImplementationTechnology bddImplementationTechnology) {
		this.bddImplementationTechnology = bddImplementationTechnology;
	}

	public BddScriptLanguage getBddScriptLanguage() {
		return bddScriptLanguage;
	}

	public void setBddScriptLanguage(BddScriptLanguage bddScriptLanguage) {
		this.bddScriptLanguage = bddScriptLanguage;
	}

	public AutomationWorkflowType getAutomationWorkflowType() {
		return automationWorkflowType;
	}

	/**
	 * Any workflow but NONE allows the automation workflow.
	 */
	public void setAutomationWorkflowType(AutomationWorkflowType automationWorkflowType) {
		this.automationWorkflowType = automationWorkflowType;
		this.allowAutomationWorkflow = automationWorkflowType != AutomationWorkflowType.NONE;
	}

	public AiServer getAiServer() {
		return aiServer;
	}

	public void setAiServer(AiServer aiServer) {
		this.aiServer = aiServer;
	}

	public SupportedLanguage getAiPromptLanguage() {
		return aiPromptLanguage;
	}

	public void setAiPromptLanguage(SupportedLanguage aiPromptLanguage) {
		this.aiPromptLanguage = aiPromptLanguage;
	}

	/**
	 * Forgets the bug tracker binding, whose row the caller removes.
	 */
	public void removeBugtrackerBinding() {
		this.bugtrackerBinding = null;
	}

	/** The template that the project is bound to (it then takes the template's custom fields and lists). */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEMPLATE_ID", insertable = false, updatable = false)
	private ProjectTemplate template;

	public boolean isBoundToTemplate() {
		return template != null;
	}

	public ProjectTemplate getTemplate() {
		return template;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CL_ID", insertable = false, updatable = false)
	private CampaignLibrary campaignLibrary;

	public CampaignLibrary getCampaignLibrary() {
		return campaignLibrary;
	}
}

/*
 * Builds the Spring beans for two Word reports, one over campaigns and one over iterations, and
 * registers both in a single ReportPlugin. Each report gets a form of inputs, a view, a default
 * classpath template and a custom-template folder under a configured path. The form supplies the
 * user's choices, and the view pairs a tree query over a data builder with a docx rendering view.
 * Because several beans share a type, they are matched to parameters by bean name. The same
 * configuration also provides the license beans that PluginValidator injects by their qualified
 * names.
 */
package org.bravibex.tm.plugin.report.campaignassessment;

import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.config.SquashPathProperties;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.api.report.DocxTemplaterReport;
import org.bravibex.tm.api.report.Report;
import org.bravibex.tm.api.report.ReportPlugin;
import org.bravibex.tm.api.report.ReportView;
import org.bravibex.tm.api.report.StandardReportCategory;
import org.bravibex.tm.api.report.StandardReportType;
import org.bravibex.tm.api.report.docxtemplater.DocxTemplaterView;
import org.bravibex.tm.api.report.docxtemplater.MultiSelectionValidationConfig;
import org.bravibex.tm.api.report.form.CheckboxInput;
import org.bravibex.tm.api.report.form.Form;
import org.bravibex.tm.api.report.form.Input;
import org.bravibex.tm.api.report.form.NodeType;
import org.bravibex.tm.api.report.form.OptionInput;
import org.bravibex.tm.api.report.form.TemplateDropdownList;
import org.bravibex.tm.api.report.form.TreePicker;
import org.bravibex.tm.api.report.query.ReportQuery;
import org.bravibex.tm.api.report.spring.view.docxtemplater.DocxTemplaterDocxView;
import org.bravibex.tm.plugin.report.campaignassessment.data.CampaignReportDataBuilder;
import org.bravibex.tm.plugin.report.campaignassessment.data.IterationReportDataBuilder;
import org.bravibex.tm.plugin.report.campaignassessment.form.CampaignFormParameter;
import org.bravibex.tm.plugin.report.campaignassessment.form.IterationFormParameter;
import org.bravibex.tm.plugin.report.campaignassessment.form.MultiSelectionConfig;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.impl.ValidationServiceImpl;
import org.bravibex.tm.plugin.report.campaignassessment.query.CampaignTreeQuery;
import org.bravibex.tm.plugin.report.campaignassessment.query.IterationTreeQuery;

@Configuration
public class ReportBookCampaignConfiguration {

	/**
	 * Each folder name is used twice: as a subfolder under the custom template path and as the
	 * stem of the default template file.
	 */
	private static final String CAMPAIGN_TEMPLATE_FOLDER = "report.campaigns";
	private static final String ITERATION_TEMPLATE_FOLDER = "report.iterations";

	/**
	 * For campaigns this gives "classpath:template/report.campaigns.template.docx"; for
	 * iterations, "classpath:template/report.iterations.template.docx".
	 */
	private static final String CAMPAIGN_REPORT_DEFAULT_PATH = "classpath:"
		+ "template/" + CAMPAIGN_TEMPLATE_FOLDER + ".template.docx";
	private static final String ITERATION_REPORT_DEFAULT_PATH = "classpath:"
		+ "template/" + ITERATION_TEMPLATE_FOLDER + ".template.docx";

	/**
	 * Value of the only option each template dropdown is built with, preselected so a report can
	 * run without a custom file.
	 */
	public static final String DEFAULT_TEMPLATE_VALUE = "defaultTemplate";

	/**
	 * The placeholder has no default, so this property must resolve for the configuration bean to
	 * be created.
	 */
	@Value("${squash.report-custom-template.folder-path}")
	private String reportCustomTemplateFolderPath;

	private final SquashPathProperties squashPathProperties;
	private final MessageSource messageSource;
	private final IterationReportDataBuilder iterationReportDataBuilder;
	private final CampaignReportDataBuilder campaignReportDataBuilder;

	public ReportBookCampaignConfiguration(
		MessageSource messageSource,
		IterationReportDataBuilder iterationReportDataBuilder,
		CampaignReportDataBuilder campaignReportDataBuilder,
		SquashPathProperties squashPathProperties
	) {
		this.messageSource = messageSource;
		this.iterationReportDataBuilder = iterationReportDataBuilder;
		this.campaignReportDataBuilder = campaignReportDataBuilder;
		this.squashPathProperties = squashPathProperties;
	}

	/**
	 * Both parameters have type DocxTemplaterReport, so they are matched to the report beans of
	 * the same names below, and the array keeps campaign before iteration.
	 */
	@Bean
	public ReportPlugin reportPlugin(DocxTemplaterReport campaignDocxTemplaterReport,
		DocxTemplaterReport iterationDocxTemplaterReport) {
		Report[] reports = {campaignDocxTemplaterReport, iterationDocxTemplaterReport};
		ReportPlugin reportPlugin = new ReportPlugin();
		reportPlugin.setReports(reports);
		return reportPlugin;
	}

	@Bean
	public DocxTemplaterReport campaignDocxTemplaterReport(
		DocxTemplaterView campaignDocxTemplaterView,
		Form campaignForm) {
		DocxTemplaterReport docxTemplaterReport = new DocxTemplaterReport();
		docxTemplaterReport.setCategory(StandardReportCategory.EXECUTION_PHASE);
		docxTemplaterReport.setType(StandardReportType.GENERIC);
		docxTemplaterReport.setLabelKey("report.campaignassessment.report.label");
		docxTemplaterReport.setDescriptionKey("report.campaignassessment.report.description");
		// This path is the one the campaign dropdown lists files from, so the report looks for
		// custom templates in the folder the user picks from.
		docxTemplaterReport
			.setCustomTemplateFolderPath(generateCustomTemplateFolderPath(CAMPAIGN_TEMPLATE_FOLDER));
		docxTemplaterReport.setDefaultTemplateFilePath(CAMPAIGN_REPORT_DEFAULT_PATH);
		// The loop tag, selection keys and error message key all come from the CAMPAIGNS constant,
		// so changing that constant changes how multiple selected campaigns are checked.
		docxTemplaterReport.setMultiSelectionValidationConfig(new MultiSelectionValidationConfig(
			MultiSelectionConfig.CAMPAIGNS.getLoopTag(),
			MultiSelectionConfig.CAMPAIGNS.getSelectionOuterKey(),
			MultiSelectionConfig.CAMPAIGNS.getSelectionInnerKey(),
			MultiSelectionConfig.CAMPAIGNS.getErrorI18nKey()
		));
		ReportView[] views = {campaignDocxTemplaterView};
		docxTemplaterReport.setViews(views);
		// The list is copied into an array sized to the form's input count, in the form's order.
		docxTemplaterReport.setForm(campaignForm.getInputs()
			.toArray(new Input[campaignForm.getInputs().size()]));
		return docxTemplaterReport;
	}

	@Bean
	public DocxTemplaterReport iterationDocxTemplaterReport(
		DocxTemplaterView iterationDocxTemplaterView,
		Form iterationForm) {
		DocxTemplaterReport docxTemplaterReport = new DocxTemplaterReport();
		docxTemplaterReport.setCategory(StandardReportCategory.EXECUTION_PHASE);
		docxTemplaterReport.setType(StandardReportType.GENERIC);
		// Iteration keys replace the campaign ones throughout this method; the overall assembly
		// matches the campaign report.
		docxTemplaterReport.setLabelKey("report.iteration.report.label");
		docxTemplaterReport.setDescriptionKey("report.iteration.report.description");
		docxTemplaterReport
			.setCustomTemplateFolderPath(generateCustomTemplateFolderPath(ITERATION_TEMPLATE_FOLDER));
		docxTemplaterReport.setDefaultTemplateFilePath(ITERATION_REPORT_DEFAULT_PATH);
		docxTemplaterReport.setMultiSelectionValidationConfig(new MultiSelectionValidationConfig(
			MultiSelectionConfig.ITERATIONS.getLoopTag(),
			MultiSelectionConfig.ITERATIONS.getSelectionOuterKey(),
			MultiSelectionConfig.ITERATIONS.getSelectionInnerKey(),
			MultiSelectionConfig.ITERATIONS.getErrorI18nKey()
		));
		ReportView[] views = {iterationDocxTemplaterView};
		docxTemplaterReport.setViews(views);
		docxTemplaterReport.setForm(iterationForm.getInputs()
			.toArray(new Input[iterationForm.getInputs().size()]));
		return docxTemplaterReport;
	}

	/**
	 * Inputs appear in the order they are added. includeAnnexCheckbox and
	 * includeAnomaliesDetailCheckbox are the same bean instances used by iterationForm, so a
	 * change to either affects both reports.
	 */
	@Bean
	public Form campaignForm(
		@Named("campaignTemplateDropdownList") TemplateDropdownList campaignTemplateDropdownList,
		@Named("campaignTreePricker") TreePicker campaignTreePricker,
		@Named("includeAnnexCheckbox") CheckboxInput includeAnnexCheckbox,
		@Named("includeIterationDetailCheckbox")
		CheckboxInput includeIterationDetailCheckbox,
		@Named("includeAnomaliesDetailCheckbox") CheckboxInput includeAnomaliesDetailCheckbox
	) {
		Form form = new Form();
		List<Input> inputs = new ArrayList<>();
		inputs.add(campaignTemplateDropdownList);
		inputs.add(campaignTreePricker);
		inputs.add(includeAnnexCheckbox);
		inputs.add(includeIterationDetailCheckbox);
		inputs.add(includeAnomaliesDetailCheckbox);
		form.setInputs(inputs);
		return form;
	}

	/**
	 * Differs from campaignForm only in its dropdown and picker and in offering the test-suite
	 * checkbox in place of the iteration-detail one.
	 */
	@Bean
	public Form iterationForm(
		@Named("iterationTemplateDropdownList")
		TemplateDropdownList iterationTemplateDropdownList,
		@Named("iterationTreePricker") TreePicker iterationTreePricker,
		@Named("includeAnnexCheckbox") CheckboxInput includeAnnexCheckbox,
		@Named("includeTestSuiteDetailCheckbox")
		CheckboxInput includeTestSuiteDetailCheckbox,
		@Named("includeAnomaliesDetailCheckbox") CheckboxInput includeAnomaliesDetailCheckbox
	) {
		Form form = new Form();
		List<Input> inputs = new ArrayList<>();
		inputs.add(iterationTemplateDropdownList);
		inputs.add(iterationTreePricker);
		inputs.add(includeAnnexCheckbox);
		inputs.add(includeTestSuiteDetailCheckbox);
		inputs.add(includeAnomaliesDetailCheckbox);
		form.setInputs(inputs);
		return form;
	}


	/**
	 * The input name comes from CampaignFormParameter, so it must stay in line with the key the
	 * campaign query reads.
	 */
	@Bean(name = "campaignTemplateDropdownList")
	public TemplateDropdownList campaignTemplateDropdownList() {
		TemplateDropdownList templateDropdownList = new TemplateDropdownList();
		templateDropdownList.setName(CampaignFormParameter.TEMPLATE_FILE_NAME.getKey());
		templateDropdownList.setLabelKey("report.campaignexecution.template.label");
		templateDropdownList
			.setFolderPath(generateCustomTemplateFolderPath(CAMPAIGN_TEMPLATE_FOLDER));
		templateDropdownList
			.setFileDoesNotExistMessageKey("report.campaignassessment.file-does-not-exist.message");
		// Each dropdown gets its own freshly built default option list.
		templateDropdownList.setOptions(generateTemplateDefaultOption());
		return templateDropdownList;
	}

	@Bean(name = "iterationTemplateDropdownList")
	public TemplateDropdownList iterationTemplateDropdownList() {
		TemplateDropdownList templateDropdownList = new TemplateDropdownList();
		templateDropdownList.setName(IterationFormParameter.TEMPLATE_FILE_NAME.getKey());
		templateDropdownList.setLabelKey("report.campaignexecution.template.label");
		templateDropdownList
			.setFolderPath(generateCustomTemplateFolderPath(ITERATION_TEMPLATE_FOLDER));
		templateDropdownList
			.setFileDoesNotExistMessageKey("report.iteration.file-does-not-exist.message");
		templateDropdownList.setOptions(generateTemplateDefaultOption());
		return templateDropdownList;
	}

	/**
	 * Required and strict, and the chosen campaign ids are submitted under the CAMPAIGN_IDS key.
	 */
	@Bean(name = "campaignTreePricker")
	public TreePicker campaignTreePricker() {
		TreePicker treePicker = new TreePicker();
		treePicker.setPickedNodeType(NodeType.CAMPAIGN);
		treePicker.setName(CampaignFormParameter.CAMPAIGN_IDS.getKey());
		treePicker.setLabelKey("report.campaignassessment.picker.label");
		treePicker.setRequired(true);
		treePicker.setStrict(true);
		return treePicker;
	}

	/**
	 * Still uses NodeType.CAMPAIGN, but sets the js tree node type to "iteration". The name is the
	 * literal "iterationIds" rather than an IterationFormParameter key.
	 */
	@Bean(name = "iterationTreePricker")
	public TreePicker iterationTreePricker() {
		TreePicker treePicker = new TreePicker();
		treePicker.setPickedNodeType(NodeType.CAMPAIGN);
		treePicker.setName("iterationIds");
		treePicker.setLabelKey("report.iteration.picker.label");
		treePicker.setStrict(true);
		treePicker.setJsTreeNodeType("iteration");
		treePicker.setRequired(true);
		return treePicker;
	}

	/**
	 * One instance is shared by both forms, submitted as includeAnnex.
	 */
	@Bean(name = "includeAnnexCheckbox")
	public CheckboxInput includeAnnexCheckbox() {
		final CheckboxInput includeAnnexCheckbox = new CheckboxInput();
		includeAnnexCheckbox.setName("includeAnnex");
		includeAnnexCheckbox.setLabelKey("report.iteration.include.annex.label");
		return includeAnnexCheckbox;
	}

	@Bean(name = "includeIterationDetailCheckbox")
	public CheckboxInput includeIterationDetailCheckbox() {
		final CheckboxInput includeIterationDetailCheckbox = new CheckboxInput();
		includeIterationDetailCheckbox.setName("includeIterationDetails");
		includeIterationDetailCheckbox.setLabelKey("report.iteration.include.iteration.detail.label");
		return includeIterationDetailCheckbox;
	}

	/**
	 * Also shared by both forms. It carries a help message key in addition to its label.
	 */
	@Bean(name = "includeAnomaliesDetailCheckbox")
	public CheckboxInput includeAnomaliesDetailCheckbox() {
		final CheckboxInput includeAnomaliesDetailCheckbox = new CheckboxInput();
		includeAnomaliesDetailCheckbox.setName("includeAnomaliesDetails");
		includeAnomaliesDetailCheckbox.setLabelKey("report.iteration.include.anomalies.detail.label");
		includeAnomaliesDetailCheckbox
			.setHelpI18nKey("report.campaignassessment.include.bugtracker.connection.label");
		return includeAnomaliesDetailCheckbox;
	}

	/**
	 * The local variable is named for iteration detail, but this bean is submitted as
	 * includeTestSuiteDetail and only iterationForm uses it.
	 */
	@Bean(name = "includeTestSuiteDetailCheckbox")
	public CheckboxInput includeTestSuiteDetailCheckbox() {
		final CheckboxInput includeIterationDetailCheckbox = new CheckboxInput();
		includeIterationDetailCheckbox.setName("includeTestSuiteDetail");
		includeIterationDetailCheckbox.setLabelKey("report.iteration.include.suite.detail.label");
		return includeIterationDetailCheckbox;
	}

	/**
	 * The query produces the report data, and the docx view renders it. The arguments are matched
	 * by name to the campaign beans below.
	 */
	@Bean
	public DocxTemplaterView campaignDocxTemplaterView(
		DocxTemplaterDocxView campaignDocxTemplaterDocxView, ReportQuery campaignReportQuery) {
		DocxTemplaterView docxTemplaterView = new DocxTemplaterView();
		docxTemplaterView.setQuery(campaignReportQuery);
		docxTemplaterView.setSpringView(campaignDocxTemplaterDocxView);
		return docxTemplaterView;
	}

	@Bean
	public DocxTemplaterView iterationDocxTemplaterView(
		DocxTemplaterDocxView iterationDocxTemplaterDocxView, ReportQuery iterationReportQuery) {
		DocxTemplaterView docxTemplaterView = new DocxTemplaterView();
		docxTemplaterView.setQuery(iterationReportQuery);
		docxTemplaterView.setSpringView(iterationDocxTemplaterDocxView);
		return docxTemplaterView;
	}

	/**
	 * Each report gets its own docx view instance rather than sharing one.
	 */
	@Bean
	DocxTemplaterDocxView campaignDocxTemplaterDocxView() {
		return new DocxTemplaterDocxView();
	}

	@Bean
	DocxTemplaterDocxView iterationDocxTemplaterDocxView() {
		return new DocxTemplaterDocxView();
	}

	/**
	 * The campaign query wraps the data builder injected through the constructor.
	 * iterationReportQuery does the same with the iteration builder.
	 */
	@Bean
	ReportQuery campaignReportQuery() {
		return new CampaignTreeQuery(campaignReportDataBuilder);
	}

	@Bean
	ReportQuery iterationReportQuery() {
		return new IterationTreeQuery(iterationReportDataBuilder);
	}

	@Bean(name = "org.bravibex.tm.plugin.report.campaignassessment.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.report.campaignassessment.LicensePathProvider")
	public LicensePathProvider licensePathProvider() {
		// Built from the application's SquashPathProperties injected into this configuration.
		return new LicensePathProvider(squashPathProperties);
	}

	@Bean(name = "org.bravibex.tm.plugin.report.campaignassessment.LicenseValidator")
	public LicenseValidator licenseValidator(
		@Named("org.bravibex.tm.plugin.report.campaignassessment.ValidationService") ValidationService
			service,
		@Named("org.bravibex.tm.plugin.report.campaignassessment.LicensePathProvider") LicensePathProvider licensePathProvider
	) {
		return new LicenseValidator(service, licensePathProvider);
	}

	/**
	 * The trailing backslash in the text block suppresses the final newline, and the indentation
	 * is stripped. With a folder path of "/data/templates", the campaign folder becomes
	 * "/data/templates/report.campaigns/", ending in a slash.
	 */
	private String generateCustomTemplateFolderPath(String templateFolder) {
		return """
			%s/%s/\
			""".formatted(reportCustomTemplateFolderPath, templateFolder);
	}

	/**
	 * Builds a new list and option on each call, so the two dropdowns never share an option
	 * object. The message source lets the option resolve its label key.
	 */
	private List<OptionInput> generateTemplateDefaultOption() {
		List<OptionInput> options = new ArrayList<>();
		OptionInput defaultOption = new OptionInput(DEFAULT_TEMPLATE_VALUE);
		defaultOption.setDefaultSelected(true);
		defaultOption.setLabelKey("report.campaignexecution.default-template.label");
		defaultOption.setMessageSource(messageSource);
		options.add(defaultOption);
		return options;
	}
}

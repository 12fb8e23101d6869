/*
 * Registers two docx-templated execution-phase reports as Spring beans and bundles them into the
 * ReportPlugin: one report for a picked campaign, one for a picked iteration. Each report pairs a
 * form (template dropdown, tree picker, checkboxes) with one view that couples a tree query to a
 * docx rendering view. Custom template folders are built under the directory named by
 * spring.config.location. Several beans share a type, so dependencies are matched by parameter
 * name or @Named qualifier, and renaming a bean method without its consumers breaks the wiring. A
 * license validator backed by a validation service is also registered.
 */
package org.bravibex.tm.plugin.report.campaignassessment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.report.DocxTemplaterReport;
import org.bravibex.tm.api.report.Report;
import org.bravibex.tm.api.report.ReportPlugin;
import org.bravibex.tm.api.report.ReportView;
import org.bravibex.tm.api.report.StandardReportCategory;
import org.bravibex.tm.api.report.StandardReportType;
import org.bravibex.tm.api.report.docxtemplater.DocxTemplaterView;
import org.bravibex.tm.api.report.form.CheckboxInput;
import org.bravibex.tm.api.report.form.Form;
import org.bravibex.tm.api.report.form.Input;
import org.bravibex.tm.api.report.form.NodeType;
import org.bravibex.tm.api.report.form.OptionInput;
import org.bravibex.tm.api.report.form.TemplateDropdownList;
import org.bravibex.tm.api.report.form.TreePicker;
import org.bravibex.tm.api.report.query.ReportQuery;
import org.bravibex.tm.api.report.spring.view.docxtemplater.DocxTemplaterDocxView;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.impl.ValidationServiceImpl;
import org.bravibex.tm.plugin.report.campaignassessment.query.CampaignTreeQuery;
import org.bravibex.tm.plugin.report.campaignassessment.query.IterationTreeQuery;

@Configuration
public class ReportBookCampaignConfiguration {

	/**
	 * Middle segment of every custom template folder path, placed between the configured location
	 * and a per-report folder.
	 */
	private static final String REPORT_TEMPLATE_PARENT_FOLDER = "report.custom.templates";
	private static final String CAMPAIGN_TEMPLATE_FOLDER = "report.campaigns";
	private static final String ITERATION_TEMPLATE_FOLDER = "report.iterations";
	/**
	 * Classpath files handed to each report as its default template file path, one per report.
	 */
	private static final String CAMPAIGN_REPORT_DEFAULT_PATH = "classpath:template/report.campaigns.template.docx";
	private static final String ITERATION_REPORT_DEFAULT_PATH = "classpath:template/report.iterations.template.docx";

	/**
	 * Field name shared by both template dropdowns, so a chosen template arrives under the same
	 * key for either report.
	 */
	public static final String TEMPLATE_FILE_NAME = "templateFileName";
	/**
	 * Value of the single option that generateTemplateDefaultOption builds.
	 */
	public static final String DEFAULT_TEMPLATE_VALUE = "defaultTemplate";

	/**
	 * Used verbatim as the first segment of every custom template folder path.
	 */
	@Value("${spring.config.location}")
	private String springLocation;

	/**
	 * Handed to the default template option; only generateTemplateDefaultOption reads it.
	 */
	@Inject
	MessageSource messageSource;

	/**
	 * Both parameters have type DocxTemplaterReport, so Spring picks each one by matching the
	 * parameter name to a bean method name.
	 */
	@Bean
	public ReportPlugin reportPlugin(DocxTemplaterReport campaignDocxTemplaterReport,
		DocxTemplaterReport iterationDocxTemplaterReport) {
		// The plugin receives the reports in this order: campaign first, then iteration.
		Report[] reports = { campaignDocxTemplaterReport, iterationDocxTemplaterReport };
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
		// This literal equals CAMPAIGN_TEMPLATE_FOLDER, so the report and the campaign dropdown
		// resolve to the same folder.
		docxTemplaterReport.setCustomTemplateFolderPath(generateCustomTemplateFolderPath("report.campaigns"));
		docxTemplaterReport.setDefaultTemplateFilePath(CAMPAIGN_REPORT_DEFAULT_PATH);
		ReportView[] views = { campaignDocxTemplaterView };
		docxTemplaterReport.setViews(views);
		// Copies the form's input list into an array sized to its count, keeping the order set in
		// campaignForm.
		docxTemplaterReport
			.setForm(campaignForm.getInputs().toArray(new Input[campaignForm.getInputs().size()]));
		return docxTemplaterReport;
	}

	@Bean
	public DocxTemplaterReport iterationDocxTemplaterReport(
		DocxTemplaterView iterationDocxTemplaterView,
		Form iterationForm) {
		DocxTemplaterReport docxTemplaterReport = new DocxTemplaterReport();
		docxTemplaterReport.setCategory(StandardReportCategory.EXECUTION_PHASE);
		docxTemplaterReport.setType(StandardReportType.GENERIC);
		docxTemplaterReport.setLabelKey("report.iteration.report.label");
		docxTemplaterReport.setDescriptionKey("report.iteration.report.description");
		// Same folder as the iteration dropdown, since both pass ITERATION_TEMPLATE_FOLDER.
		docxTemplaterReport.setCustomTemplateFolderPath(generateCustomTemplateFolderPath(ITERATION_TEMPLATE_FOLDER));
		docxTemplaterReport.setDefaultTemplateFilePath(ITERATION_REPORT_DEFAULT_PATH);
		ReportView[] views = { iterationDocxTemplaterView };
		docxTemplaterReport.setViews(views);
		docxTemplaterReport
			.setForm(iterationForm.getInputs().toArray(new Input[iterationForm.getInputs().size()]));
		return docxTemplaterReport;
	}

	@Bean
	public Form campaignForm(@Named("campaignTemplateDropdownList") TemplateDropdownList campaignTemplateDropdownList,
		@Named("campaignTreePricker") TreePicker campaignTreePicker,
		@Named("includeAnnexCheckbox") CheckboxInput includeAnnexCheckbox,
		@Named("includeIterationDetailCheckbox") CheckboxInput includeIterationDetailCheckbox,
		@Named("includeAnomaliesDetailCheckbox") CheckboxInput includeAnomaliesDetailCheckbox) {

		Form form = new Form();
		List<Input> inputs = new ArrayList<>();
		// Order added here (dropdown, picker, then three checkboxes) becomes the order of the
		// report's form array.
		inputs.add(campaignTemplateDropdownList);
		inputs.add(campaignTreePicker);
		inputs.add(includeAnnexCheckbox);
		inputs.add(includeIterationDetailCheckbox);
		inputs.add(includeAnomaliesDetailCheckbox);
		form.setInputs(inputs);
		return form;
	}

	/**
	 * Differs from campaignForm only in its dropdown and picker, and in a test-suite checkbox that
	 * replaces the iteration-detail one.
	 */
	@Bean
	public Form iterationForm(
		@Named("iterationTemplateDropdownList") TemplateDropdownList iterationTemplateDropdownList,
		@Named("iterationTreePricker") TreePicker iterationTreePricker,
		@Named("includeAnnexCheckbox") CheckboxInput includeAnnexCheckbox,
		@Named("includeTestSuiteDetailCheckbox") CheckboxInput includeTestSuiteDetailCheckbox,
		@Named("includeAnomaliesDetailCheckbox") CheckboxInput includeAnomaliesDetailCheckbox) {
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

	@Bean(name = "campaignTemplateDropdownList")
	public TemplateDropdownList campaignDropdownList() {
		TemplateDropdownList templateDropdownList = new TemplateDropdownList();
		templateDropdownList.setName(TEMPLATE_FILE_NAME);
		templateDropdownList.setLabelKey("report.campaignexecution.template.label");
		// Produces the same folder path the campaign report gets, so the dropdown lists templates
		// from the report's custom folder.
		templateDropdownList.setFolderPath(generateCustomTemplateFolderPath(CAMPAIGN_TEMPLATE_FOLDER));
		templateDropdownList.setFileDoesNotExistMessageKey("report.campaignassessment.file-does-not-exist.message");
		templateDropdownList.setLicenseMessageKeyOnReportCreationView("report.campaignexecution.template.premium-message-on-report-creation-view");
		templateDropdownList.setLicenseMessageKeyOnReportView("report.campaignassessment.template.premium-message-on-report-view");
		// generateTemplateDefaultOption returns a new list on each call, so the two dropdowns
		// never share an options list.
		templateDropdownList.setOptions(generateTemplateDefaultOption());
		return templateDropdownList;
	}

	@Bean(name = "iterationTemplateDropdownList")
	public TemplateDropdownList iterationTemplateDropdownList() {
		TemplateDropdownList templateDropdownList = new TemplateDropdownList();
		templateDropdownList.setName(TEMPLATE_FILE_NAME);
		templateDropdownList.setLabelKey("report.campaignexecution.template.label");
		templateDropdownList.setFolderPath(generateCustomTemplateFolderPath(ITERATION_TEMPLATE_FOLDER));
		templateDropdownList.setFileDoesNotExistMessageKey("report.iteration.file-does-not-exist.message");
		templateDropdownList.setLicenseMessageKeyOnReportCreationView("report.campaignexecution.template.premium-message-on-report-creation-view");
		templateDropdownList.setLicenseMessageKeyOnReportView("report.iteration.template.premium-message-on-report-view");
		templateDropdownList.setOptions(generateTemplateDefaultOption());
		return templateDropdownList;
	}

	@Bean(name = "campaignTreePricker")
	public TreePicker campaignTreePricker() {
		TreePicker treePicker = new TreePicker();
		treePicker.setPickedNodeType(NodeType.CAMPAIGN);
		treePicker.setName("campaignId");
		treePicker.setLabelKey("report.campaignassessment.picker.label");
		// At most one node may be picked, and setRequired below makes that pick mandatory.
		treePicker.setNodeSelectionLimit(1);
		treePicker.setRequired(true);
		treePicker.setStrict(true);
		return treePicker;
	}

	@Bean(name = "iterationTreePricker")
	public TreePicker iterationTreePricker() {
		TreePicker treePicker = new TreePicker();
		// Uses the same picked node type as campaignTreePricker. This picker is set apart by the
		// "iterationId" field name and the "iteration" jsTree node type set below.
		treePicker.setPickedNodeType(NodeType.CAMPAIGN);
		treePicker.setName("iterationId");
		treePicker.setLabelKey("report.iteration.picker.label");
		treePicker.setNodeSelectionLimit(1);
		treePicker.setStrict(true);
		treePicker.setJsTreeNodeType("iteration");
		treePicker.setRequired(true);
		return treePicker;
	}

	@Bean(name = "includeAnnexCheckbox")
	public CheckboxInput includeAnnexCheckbox() {
		final CheckboxInput includeAnnexCheckbox = new CheckboxInput();
		// The form field name is includeAnnex. Both forms carry this one bean, so the flag arrives
		// under that key for either report.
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

	@Bean(name = "includeAnomaliesDetailCheckbox")
	public CheckboxInput includeAnomaliesDetailCheckbox() {
		final CheckboxInput includeAnomaliesDetailCheckbox = new CheckboxInput();
		includeAnomaliesDetailCheckbox.setName("includeAnomaliesDetails");
		includeAnomaliesDetailCheckbox.setLabelKey("report.iteration.include.anomalies.detail.label");
		// Only checkbox given a help text key in addition to its label key.
		includeAnomaliesDetailCheckbox.setHelpI18nKey("report.campaignassessment.include.bugtracker.connection.label");
		return includeAnomaliesDetailCheckbox;
	}

	@Bean(name = "includeTestSuiteDetailCheckbox")
	public CheckboxInput includeTestSuiteDetailCheckbox() {
		// The local name echoes the iteration checkbox, but this bean is registered as
		// includeTestSuiteDetailCheckbox and submits under includeTestSuiteDetail.
		final CheckboxInput includeIterationDetailCheckbox = new CheckboxInput();
		includeIterationDetailCheckbox.setName("includeTestSuiteDetail");
		includeIterationDetailCheckbox.setLabelKey("report.iteration.include.suite.detail.label");
		return includeIterationDetailCheckbox;
	}

	/**
	 * Two beans exist of each parameter type, so the parameter names select the campaign query and
	 * the campaign docx view.
	 */
	@Bean
	public DocxTemplaterView campaignDocxTemplaterView(
		DocxTemplaterDocxView campaignDocxTemplaterDocxView,
		ReportQuery campaignReportQuery) {
		final DocxTemplaterView docxTemplaterView = new DocxTemplaterView();
		// The query supplies the data and the Spring view renders it, giving one view per report.
		docxTemplaterView.setQuery(campaignReportQuery);
		docxTemplaterView.setSpringView(campaignDocxTemplaterDocxView);
		return docxTemplaterView;
	}

	@Bean
	public DocxTemplaterView iterationDocxTemplaterView(
		DocxTemplaterDocxView iterationDocxTemplaterDocxView,
		ReportQuery iterationReportQuery) {
		final DocxTemplaterView docxTemplaterView = new DocxTemplaterView();
		docxTemplaterView.setQuery(iterationReportQuery);
		docxTemplaterView.setSpringView(iterationDocxTemplaterDocxView);
		return docxTemplaterView;
	}

	@Bean
	DocxTemplaterDocxView campaignDocxTemplaterDocxView() {
		// Each report view gets its own separate DocxTemplaterDocxView instance.
		return new DocxTemplaterDocxView();
	}

	@Bean
	DocxTemplaterDocxView iterationDocxTemplaterDocxView() {
		return new DocxTemplaterDocxView();
	}

	@Bean
	ReportQuery campaignReportQuery() {
		// CampaignTreeQuery reaches the campaign report only through campaignDocxTemplaterView's
		// setQuery.
		final ReportQuery reportQuery = new CampaignTreeQuery();
		return reportQuery;
	}

	@Bean
	ReportQuery iterationReportQuery() {
		// IterationTreeQuery is likewise reached only through iterationDocxTemplaterView.
		final ReportQuery reportQuery = new IterationTreeQuery();
		return reportQuery;
	}

	@Bean(name = "org.bravibex.tm.plugin.report.campaignassessment.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.report.campaignassessment.LicenseValidator")
	public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.report.campaignassessment.ValidationService") ValidationService service) {
		return new LicenseValidator(service);
	}

	private String generateCustomTemplateFolderPath(String templateFolder) {
		// Joins location, parent folder and report folder with slashes and a trailing slash. For
		// example, springLocation "/opt/conf" with "report.iterations" gives
		// "/opt/conf/report.custom.templates/report.iterations/". A location that already ends in
		// "/" yields a double slash.
		return String.format("%s/%s/%s/", springLocation, REPORT_TEMPLATE_PARENT_FOLDER, templateFolder);
	}

	private List<OptionInput> generateTemplateDefaultOption() {
		List<OptionInput> options = new ArrayList<>();

		// The only option in the list, preselected, with the value "defaultTemplate". Its label
		// key is resolved through the injected messageSource.
		OptionInput defaultOption = new OptionInput(DEFAULT_TEMPLATE_VALUE);
		defaultOption.setDefaultSelected(true);
		defaultOption.setLabelKey("report.campaignexecution.default-template.label");
		defaultOption.setMessageSource(messageSource);
		options.add(defaultOption);
		return options;
	}


}

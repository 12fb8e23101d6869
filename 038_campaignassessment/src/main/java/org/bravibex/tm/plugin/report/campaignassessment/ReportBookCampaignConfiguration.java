/*
 * Builds the Spring beans behind two DOCX reports, one for a campaign and one for an iteration,
 * and bundles them into a single ReportPlugin. Each report is assembled from a form of input beans
 * and a DocxTemplaterView. That view pairs a ReportQuery with a DocxTemplaterDocxView holding
 * three candidate template locations. The two forms share the same annex, anomalies and
 * bug-tracker input beans. The class also defines the ValidationService and LicenseValidator beans
 * that PluginValidator injects by name and runs once the application is ready.
 */
package org.bravibex.tm.plugin.report.campaignassessment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import org.springframework.beans.factory.annotation.Value;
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
import org.bravibex.tm.api.report.form.LabelInput;
import org.bravibex.tm.api.report.form.NodeType;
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
     * Injected from spring.config.location and concatenated directly with a template postfix, so
     * the value needs a trailing separator. For example, "/opt/conf/" yields
     * "file:/opt/conf/report.campaigns/template.docx".
     */
    @Value("${spring.config.location}")
    private String springLocation;

    /**
     * Used the same way as springLocation, giving the second candidate template location for each
     * report.
     */
    @Value("${squash.path.plugins-path}")
    private String squashPluginPath;
    /**
     * Prefix that marks the two environment-based candidates as filesystem paths, unlike the
     * classpath defaults below.
     */
    private final String PATH_PREFIX = "file:";
    private final String CAMPAIGN_REPORT_PATH_POSTFIX = "report.campaigns/template.docx";
    private final String ITERATION_REPORT_PATH_POSTFIX = "report.iterations/template.docx";

    /**
     * Last entry in each template path array, pointing at templates bundled on the classpath.
     */
    private final String CAMPAIGN_REPORT_DEFAULT_PATH = "classpath:template/report.campaigns.template.docx";
    private final String ITERATION_REPORT_DEFAULT_PATH = "classpath:template/report.iterations.template.docx";

   /**
    * Both parameters have the same type, so their names must match the bean methods below for
    * Spring to tell them apart. The campaign report is placed first in the array, followed by the
    * iteration report.
    */
   @Bean
    public ReportPlugin reportPlugin(DocxTemplaterReport campaignDocxTemplaterReport, DocxTemplaterReport iterationDocxTemplaterReport){
        final Report[] reports = {campaignDocxTemplaterReport, iterationDocxTemplaterReport};

        ReportPlugin reportPlugin = new ReportPlugin();
        reportPlugin.setReports(reports);

        return reportPlugin;
    }

    /**
     * Combines the campaign view and form into a report in the execution-phase category, with i18n
     * keys for its label and description.
     */
    @Bean
    public DocxTemplaterReport campaignDocxTemplaterReport(DocxTemplaterView campaignDocxTemplaterView,
                                               Form campaignForm){
        DocxTemplaterReport docxTemplaterReport = new DocxTemplaterReport();
        docxTemplaterReport.setCategory(StandardReportCategory.EXECUTION_PHASE);
        docxTemplaterReport.setType(StandardReportType.GENERIC);

        docxTemplaterReport.setLabelKey("report.campaignassessment.report.label");
        docxTemplaterReport.setDescriptionKey("report.campaignassessment.report.description");

        final ReportView[] views = {campaignDocxTemplaterView};
        docxTemplaterReport.setViews(views);

        // Copies the form's input list into an array sized to the list. The array keeps the order
        // in which campaignForm added the inputs.
        docxTemplaterReport.setForm(campaignForm.getInputs().toArray(new Input[campaignForm.getInputs().size()]));

        return docxTemplaterReport;
    }

    /**
     * Mirrors campaignDocxTemplaterReport but uses the iteration view, form and iteration-prefixed
     * message keys.
     */
    @Bean
    public DocxTemplaterReport iterationDocxTemplaterReport(DocxTemplaterView iterationDocxTemplaterView,
                                                           Form iterationForm){
        DocxTemplaterReport docxTemplaterReport = new DocxTemplaterReport();
        docxTemplaterReport.setCategory(StandardReportCategory.EXECUTION_PHASE);
        docxTemplaterReport.setType(StandardReportType.GENERIC);

        docxTemplaterReport.setLabelKey("report.iteration.report.label");
        docxTemplaterReport.setDescriptionKey("report.iteration.report.description");

        final ReportView[] views = {iterationDocxTemplaterView};
        docxTemplaterReport.setViews(views);

        docxTemplaterReport.setForm(iterationForm.getInputs().toArray(new Input[iterationForm.getInputs().size()]));

        return docxTemplaterReport;
    }

    /**
     * Each qualifier must exactly match a bean name declared below, including the "Pricker"
     * spelling. A mismatch would leave the parameter unresolved or inject another bean of the same
     * type.
     */
    @Bean
    public Form campaignForm(@Named("campaignTreePricker") TreePicker campaignTreePicker,
                          @Named("includeAnnexCheckbox") CheckboxInput includeAnnexCheckbox,
                          @Named("includeIterationDetailCheckbox") CheckboxInput includeIterationDetailCheckbox,
                          @Named("includeAnomaliesDetailCheckbox") CheckboxInput includeAnomaliesDetailCheckbox,
                          @Named("includeBugtrackerConnectionLabel") LabelInput includeBugtrackerConnectionLabel) {
        Form form = new Form();
        // Inputs are added in a fixed order: the picker first, then the checkboxes, then the
        // bug-tracker label. This list order carries into the report's form array.
        List<Input> inputs = new ArrayList<>();
        inputs.add(campaignTreePicker);
        inputs.add(includeAnnexCheckbox);
        inputs.add(includeIterationDetailCheckbox);
        inputs.add(includeAnomaliesDetailCheckbox);
        inputs.add(includeBugtrackerConnectionLabel);
        form.setInputs(inputs);
        return form;
    }

    /**
     * Shares the annex, anomalies and bug-tracker input beans with campaignForm. It differs in its
     * picker and in using the test-suite detail checkbox instead of the iteration detail one.
     */
    @Bean
    public Form iterationForm(@Named("iterationTreePricker") TreePicker iterationTreePricker,
                             @Named("includeAnnexCheckbox") CheckboxInput includeAnnexCheckbox,
                             @Named("includeTestSuiteDetailCheckbox") CheckboxInput includeSuiteDetailCheckbox,
                             @Named("includeAnomaliesDetailCheckbox") CheckboxInput includeAnomaliesDetailCheckbox,
                             @Named("includeBugtrackerConnectionLabel") LabelInput includeBugtrackerConnectionLabel) {
        Form form = new Form();
        List<Input> inputs = new ArrayList<>();
        inputs.add(iterationTreePricker);
        inputs.add(includeAnnexCheckbox);
        inputs.add(includeSuiteDetailCheckbox);
        inputs.add(includeAnomaliesDetailCheckbox);
        inputs.add(includeBugtrackerConnectionLabel);
        form.setInputs(inputs);
        return form;
    }

    /**
     * The "campaignId" name identifies the picked value. Selection is limited to one node, and the
     * picker is marked strict.
     */
    @Bean(name = "campaignTreePricker")
    public TreePicker campaignTreePricker() {
        TreePicker treePicker = new TreePicker();
        treePicker.setPickedNodeType(NodeType.CAMPAIGN);
        treePicker.setName("campaignId");
        treePicker.setLabelKey("report.campaignassessment.picker.label");
        treePicker.setNodeSelectionLimit(1);
        treePicker.setStrict(true);

        return treePicker;
    }


    /**
     * Keeps the CAMPAIGN picked node type and a one-node strict selection like the campaign
     * picker. It differs in its name "iterationId", its label key and the JS tree node type
     * "iteration".
     */
    @Bean(name = "iterationTreePricker")
    public TreePicker iterationTreePricker(){
        TreePicker treePicker = new TreePicker();
        treePicker.setPickedNodeType(NodeType.CAMPAIGN);
        treePicker.setName("iterationId");
        treePicker.setLabelKey("report.iteration.picker.label");
        treePicker.setNodeSelectionLimit(1);
        treePicker.setStrict(true);
        treePicker.setJsTreeNodeType("iteration");
        return treePicker;
    }

    /**
     * Single bean injected into both forms, so any change to its name or label affects both
     * reports.
     */
    @Bean(name = "includeAnnexCheckbox")
    public CheckboxInput includeAnnexCheckbox(){
        CheckboxInput includeAnnexCheckbox = new CheckboxInput();
        includeAnnexCheckbox.setName("includeAnnex");
        includeAnnexCheckbox.setLabelKey("report.iteration.include.annex.label");
        return includeAnnexCheckbox;
    }

    /**
     * Used only by campaignForm, under the input name "includeIterationDetails".
     */
    @Bean(name = "includeIterationDetailCheckbox")
    public CheckboxInput includeIterationDetailCheckbox(){
        CheckboxInput includeIterationDetailCheckbox = new CheckboxInput();
        includeIterationDetailCheckbox.setName("includeIterationDetails");
        includeIterationDetailCheckbox.setLabelKey("report.iteration.include.iteration.detail.label");
        return includeIterationDetailCheckbox;
    }

    @Bean(name = "includeAnomaliesDetailCheckbox")
    public CheckboxInput includeAnomaliesDetailCheckbox(){
        CheckboxInput includeAnomaliesDetailCheckbox = new CheckboxInput();
        includeAnomaliesDetailCheckbox.setName("includeAnomaliesDetails");
        includeAnomaliesDetailCheckbox.setLabelKey("report.iteration.include.anomalies.detail.label");
        return includeAnomaliesDetailCheckbox;
    }

    /**
     * A label input, not a checkbox, yet it is wired into both forms alongside the checkboxes.
     */
    @Bean(name = "includeBugtrackerConnectionLabel")
    public LabelInput includeBugtrackerConnectionLabel(){
        LabelInput includeBugtrackerConnectionLabel = new LabelInput();
        includeBugtrackerConnectionLabel.setName("includeBugtrackerConnection");
        includeBugtrackerConnectionLabel.setLabelKey("report.campaignassessment.include.bugtracker.connection.label");
        return includeBugtrackerConnectionLabel;
    }


    /**
     * Used only by iterationForm. Its bean name is the one the iterationForm qualifier refers to.
     */
    @Bean(name = "includeTestSuiteDetailCheckbox")
    public CheckboxInput includeTestSuiteDetailCheckbox(){
        CheckboxInput includeIterationDetailCheckbox = new CheckboxInput();
        includeIterationDetailCheckbox.setName("includeTestSuiteDetail");
        includeIterationDetailCheckbox.setLabelKey("report.iteration.include.suite.detail.label");
        return includeIterationDetailCheckbox;
    }


    /**
     * Ties the campaign query to the campaign DOCX view. The parameter names select these beans
     * among others of the same types.
     */
    @Bean
    public DocxTemplaterView campaignDocxTemplaterView(DocxTemplaterDocxView campaignDocxTemplaterDocxView, ReportQuery campaignReportQuery) {
        DocxTemplaterView docxTemplaterView = new DocxTemplaterView();
        docxTemplaterView.setQuery(campaignReportQuery);
        docxTemplaterView.setSpringView(campaignDocxTemplaterDocxView);
        return docxTemplaterView;
    }


    /**
     * Same pairing as campaignDocxTemplaterView, using the iteration query and iteration DOCX
     * view.
     */
    @Bean
    public DocxTemplaterView iterationDocxTemplaterView(DocxTemplaterDocxView iterationDocxTemplaterDocxView, ReportQuery iterationReportQuery) {
        DocxTemplaterView docxTemplaterView = new DocxTemplaterView();
        docxTemplaterView.setQuery(iterationReportQuery);
        docxTemplaterView.setSpringView(iterationDocxTemplaterDocxView);
        return docxTemplaterView;

    }

    /**
     * Passes three template locations in a fixed order: under spring.config.location, under the
     * plugins path, then the bundled classpath template.
     */
    @Bean
    DocxTemplaterDocxView campaignDocxTemplaterDocxView() {
        DocxTemplaterDocxView docxTemplaterDocxView = new DocxTemplaterDocxView();

        docxTemplaterDocxView.setTemplatePath(new String[]{
                generateCampaignTemplatePath(springLocation), generateCampaignTemplatePath(squashPluginPath), CAMPAIGN_REPORT_DEFAULT_PATH});
        return docxTemplaterDocxView;
    }

    /**
     * Same three-location order as the campaign view, built with the iteration postfix and
     * default.
     */
    @Bean
    DocxTemplaterDocxView iterationDocxTemplaterDocxView() {
        DocxTemplaterDocxView docxTemplaterDocxView = new DocxTemplaterDocxView();

        docxTemplaterDocxView.setTemplatePath(new String[]{
            generateIterationTemplatePath(springLocation), generateIterationTemplatePath(squashPluginPath), ITERATION_REPORT_DEFAULT_PATH});
        return docxTemplaterDocxView;
    }

    /**
     * Returned as ReportQuery so that campaignDocxTemplaterView can select it by parameter name.
     */
    @Bean
    ReportQuery campaignReportQuery(){
        ReportQuery reportQuery = new CampaignTreeQuery();
        return reportQuery;
    }


    @Bean
    ReportQuery iterationReportQuery(){
        ReportQuery reportQuery = new IterationTreeQuery();
        return reportQuery;
    }

    /**
     * The explicit bean name is the one licenseValidator requests through its qualifier.
     */
    @Bean(name="org.bravibex.tm.plugin.report.campaignassessment.ValidationService")
    public ValidationService validationService(){
        return new ValidationServiceImpl();
    }

    /**
     * Named to match the qualifier on PluginValidator's field. On application ready,
     * PluginValidator calls validate with "report-campaign-assessment".
     */
    @Bean(name="org.bravibex.tm.plugin.report.campaignassessment.LicenseValidator")
    public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.report.campaignassessment.ValidationService") ValidationService service){
        return new LicenseValidator(service);
    }

   /**
    * Concatenates prefix, value and postfix with no separator handling. For example, "/plugins/"
    * gives "file:/plugins/report.campaigns/template.docx". A null value would be appended as the
    * text "null".
    */
   private String generateCampaignTemplatePath(String envValue){
        StringBuilder sb = new StringBuilder(PATH_PREFIX);
        sb.append(envValue);
        sb.append(CAMPAIGN_REPORT_PATH_POSTFIX);
        return sb.toString();
   }

    /**
     * Same concatenation as generateCampaignTemplatePath with the iteration postfix. For example,
     * "/conf/" gives "file:/conf/report.iterations/template.docx".
     */
    private String generateIterationTemplatePath(String envValue){
        StringBuilder sb = new StringBuilder(PATH_PREFIX);
        sb.append(envValue);
        sb.append(ITERATION_REPORT_PATH_POSTFIX);
        return sb.toString();
    }

}

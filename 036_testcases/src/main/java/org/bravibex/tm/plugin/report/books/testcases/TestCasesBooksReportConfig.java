/*
 * Builds, as Spring beans, the test-case book report and the parts it is assembled from: a form of
 * four inputs, a docx templater view backed by a tree query, and the plugin that exposes the
 * report. Spring wires them through parameter names and @Named qualifiers. The input beans feed
 * tcForm, tcForm and the view feed booksTestcasesTree, and that report feeds
 * testCasesReportPlugin. The injected helpers go only into the query, the message source goes into
 * every form element, and the template folder property reaches both the report and the template
 * dropdown through one shared path builder.
 */
package org.bravibex.tm.plugin.report.books.testcases;

import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.report.BasicReport;
import org.bravibex.tm.api.report.DocxTemplaterReport;
import org.bravibex.tm.api.report.Report;
import org.bravibex.tm.api.report.ReportPlugin;
import org.bravibex.tm.api.report.ReportView;
import org.bravibex.tm.api.report.StandardReportCategory;
import org.bravibex.tm.api.report.StandardReportType;
import org.bravibex.tm.api.report.docxtemplater.DocxTemplaterView;
import org.bravibex.tm.api.report.form.CheckboxesGroup;
import org.bravibex.tm.api.report.form.Form;
import org.bravibex.tm.api.report.form.Input;
import org.bravibex.tm.api.report.form.NodeType;
import org.bravibex.tm.api.report.form.OptionInput;
import org.bravibex.tm.api.report.form.RadioButtonsGroup;
import org.bravibex.tm.api.report.form.TemplateDropdownList;
import org.bravibex.tm.api.report.form.composite.MilestonePickerOption;
import org.bravibex.tm.api.report.form.composite.ProjectPickerOption;
import org.bravibex.tm.api.report.form.composite.TagPickerOption;
import org.bravibex.tm.api.report.form.composite.TreePickerOption;
import org.bravibex.tm.api.report.spring.view.docxtemplater.DocxTemplaterDocxView;
import org.bravibex.tm.api.utils.AttachmentImageHelper;
import org.bravibex.tm.api.utils.CurrentUserHelper;
import org.bravibex.tm.plugin.report.books.testcases.query.TestCasesTreeQuery;
import org.bravibex.tm.plugin.report.books.testcases.query.TestCasesTreeQueryFinder;

@Configuration
public class TestCasesBooksReportConfig {

    /**
     * Ids set as givesAccessTo on the report option checkboxes. CHK_PRINTSTEPS is also passed as
     * disabledBy to the four step-level options, which links them to the printSteps checkbox.
     */
    public static final String CHK_PRINTSTEPS = "chk-printsteps";
    public static final String CHK_PRINTFOLDER = "chk-printfolder";
    public static final String CHK_PRINTPARAMETERS = "chk-printparameters";
    public static final String CHK_PRINTREQS = "chk-printreqs";
    public static final String CHK_PRINTSTEPCUFS = "chk-printstepcufs";
    public static final String CHK_PRINT_STEP_LINKED_REQUIREMENTS = "chk-printStepLinkedRequirements";

    public static final String CHK_PRINTSTEPATTACHMENTS = "chk-printstepattachments";

    public static final String CHK_PRINTCALLSTEPS = "chk-printcallsteps";

    /**
     * Not read by this class itself; it is handed, with currentUserHelper and
     * attachmentImageHelper, to the TestCasesTreeQuery bean.
     */
    private final TestCasesTreeQueryFinder queryFinder;

    private final CurrentUserHelper currentUserHelper;
    /**
     * Given to every form element built below, including each option input, so that their label
     * keys can be resolved.
     */
    private final MessageSource messageSource;

    private final AttachmentImageHelper attachmentImageHelper;

    /**
     * Root folder for custom templates. The placeholder has no default value, so the property must
     * be supplied. generateCustomTestCasesTemplateFolderPath appends this report's subfolder to
     * it.
     */
    @Value("${squash.report-custom-template.folder-path}")
    private String reportCustomTemplateFolderPath;

    /**
     * Constructor injection fills the final fields before any bean method runs, so the bean
     * methods can use them freely.
     */
    public TestCasesBooksReportConfig(
            TestCasesTreeQueryFinder queryFinder,
            CurrentUserHelper currentUserHelper,
            MessageSource messageSource,
            AttachmentImageHelper attachmentImageHelper) {
        this.queryFinder = queryFinder;
        this.currentUserHelper = currentUserHelper;
        this.messageSource = messageSource;
        this.attachmentImageHelper = attachmentImageHelper;
    }

    /**
     * The booksTestcasesTree parameter receives the DocxTemplaterReport produced by the bean
     * method of that name below.
     */
    @Bean
    public ReportPlugin testCasesReportPlugin(BasicReport booksTestcasesTree) {
        ReportPlugin plugin = new ReportPlugin();
        // A one-element array, so this plugin registers this single report only.
        plugin.setReports(new Report[] {booksTestcasesTree});
        return plugin;
    }

    @Bean
    public DocxTemplaterReport booksTestcasesTree(DocxTemplaterView tcEditDocxTemplater, Form tcForm) {
        DocxTemplaterReport report = new DocxTemplaterReport();
        report.setCategory(StandardReportCategory.PREPARATION_PHASE);
        report.setType(StandardReportType.SPECIFICATION_BOOK);
        report.setLabelKey("report.books.testcases.report.label");
        report.setDescriptionKey("report.books.testcases.report.description");
        // Uses the same folder the template dropdown is given, so the report and the form point at
        // one location; the classpath docx set next is the default template.
        report.setCustomTemplateFolderPath(generateCustomTestCasesTemplateFolderPath());
        report.setDefaultTemplateFilePath("classpath:template/report.books.testcases.template.docx");
        report.setViews(new ReportView[] {tcEditDocxTemplater});
        // Copies the form's inputs into an array in list order: template, selection mode, sort
        // order, then options.
        report.setForm(tcForm.getInputs().toArray(new Input[tcForm.getInputs().size()]));
        return report;
    }

    @Bean
    Form tcForm(
            @Named("tcEditTemplateDropdownList") TemplateDropdownList templateDropdownListEdit,
            @Named("tcEditSelectionMode") RadioButtonsGroup campaignReportSelectionMode,
            @Named("tcEditSortOrder") RadioButtonsGroup testCaseSortOrder,
            @Named("tcEditReportOptionsGroup") CheckboxesGroup reportOptions) {
        // The order of the adds is the order in which the report receives its inputs.
        Form form = new Form();
        List<Input> inputs = new ArrayList<>();
        inputs.add(templateDropdownListEdit);
        inputs.add(campaignReportSelectionMode);
        inputs.add(testCaseSortOrder);
        inputs.add(reportOptions);
        form.setInputs(inputs);
        return form;
    }

    /* **************** EDIT ****************** */

    @Bean(name = "tcEditDocxTemplater")
    DocxTemplaterView tcEditDocxTemplater(TestCasesTreeQuery booksTestcasesTreeQuery, DocxTemplaterDocxView booksTestcasesReport) {
        // Offers docx as the only format; data comes from booksTestcasesTreeQuery and rendering
        // goes to the DocxTemplaterDocxView bean.
        DocxTemplaterView view = new DocxTemplaterView();
        view.setLabelKey("report.books.testcases.view.title.testcases.report");
        view.setFormats(new String[] {"docx"});
        view.setQuery(booksTestcasesTreeQuery);
        view.setSpringView(booksTestcasesReport);
        return view;
    }

    @Bean(name = "booksTestcasesTreeQuery")
    public TestCasesTreeQuery booksTestcasesTreeQuery() {
        // Singleton by Spring's default scope, so this one query instance, holding the three
        // injected helpers, serves every use of the view.
        return new TestCasesTreeQuery(queryFinder, currentUserHelper, attachmentImageHelper);
    }

    @Bean(name = "booksTestcasesReport")
    public DocxTemplaterDocxView booksTestcasesReport(){
        // Built with no settings; the template and data reach it through the view and report
        // configured above.
        return new DocxTemplaterDocxView();
    }

    @Bean(name = "tcEditTemplateDropdownList")
    public TemplateDropdownList tcEditTemplateDropdownList() {
        // Submitted under the name templateFileName. It looks in the same custom folder as the
        // report and starts with a single preselected defaultTemplate option.
        TemplateDropdownList templateDropdownListEdit = new TemplateDropdownList();
        templateDropdownListEdit.setName("templateFileName");
        templateDropdownListEdit.setLabelKey("report.books.testcases.report.criteria.panel.testcases.template.label");
        templateDropdownListEdit.setFolderPath(generateCustomTestCasesTemplateFolderPath());
        templateDropdownListEdit.setFileDoesNotExistMessageKey("report.books.testcases.report.criteria.panel.testcases.file-does-not-exist.message");
        templateDropdownListEdit.setMessageSource(messageSource);
        OptionInput defaultOptionInput = new OptionInput();
        defaultOptionInput.setValue("defaultTemplate");
        defaultOptionInput.setDefaultSelected(true);
        defaultOptionInput.setLabelKey(
                "report.books.testcases.report.criteria.panel.testcases.default-template.label");
        defaultOptionInput.setMessageSource(messageSource);
        // List.of yields an unmodifiable list, so the option list cannot be appended to after this
        // point.
        templateDropdownListEdit.setOptions(List.of(defaultOptionInput));
        return templateDropdownListEdit;
    }

    @Bean(name = "tcEditSelectionMode")
    public RadioButtonsGroup tcEditSelectionMode(
            @Named("tcEditProjectPickerOption") ProjectPickerOption projectPicker,
            @Named("tcEditTreePickerOption") TreePickerOption campaignPicker,
            @Named("tcEditMilestonePickerOption") MilestonePickerOption milestoneOption,
            @Named("tcEditTagPickerOption") TagPickerOption tagOption) {
        // Required group whose option order is project, test-case tree, milestone, tag; only the
        // project picker is marked default-selected.
        RadioButtonsGroup selectionMode = new RadioButtonsGroup();
        selectionMode.setName("testcasesSelectionMode");
        selectionMode.setLabelKey("report.books.testcases.criteria.list.selection.label");
        selectionMode.setRequired(true);
        selectionMode.setMessageSource(messageSource);
        selectionMode.setOptions(List.of(
                projectPicker,
                campaignPicker,
                milestoneOption,
                tagOption));
        return selectionMode;
    }

    @Bean(name = "tcEditProjectPickerOption")
    public ProjectPickerOption tcEditProjectPickerOption() {
        // Preselected, which makes project scope the default selection mode; picked projects go
        // under the picker name projectIds.
        ProjectPickerOption projectPicker = new ProjectPickerOption();
        projectPicker.setLabelKey("report.books.testcases.criteria.list.selection.project.label");
        projectPicker.setPickerName("projectIds");
        projectPicker.setPickerLabelKey("report.books.testcases.criteria.projectlist.label");
        projectPicker.setDefaultSelected(true);
        projectPicker.setMessageSource(messageSource);
        return projectPicker;
    }

    @Bean(name = "tcEditTreePickerOption")
    public TreePickerOption tcEditTreePickerOption() {
        // Restricted to TEST_CASE nodes and named testcasesIds. Unlike the project picker, it is
        // not default-selected.
        TreePickerOption treePicker = new TreePickerOption();
        treePicker.setLabelKey("report.books.testcases.criteria.list.selection.node.label");
        treePicker.setPickerLabelKey("report.books.testcases.criteria.testcasesList.picker.label");
        treePicker.setPickerName("testcasesIds");
        treePicker.setPickedNodeType(NodeType.TEST_CASE);
        treePicker.setMessageSource(messageSource);
        return treePicker;
    }

    @Bean(name = "tcEditMilestonePickerOption")
    public MilestonePickerOption tcEditMilestonePickerOption() {
        // The same key serves as both the option label and the picker label.
        MilestonePickerOption milestonePicker = new MilestonePickerOption();
        milestonePicker.setLabelKey("report.books.testcases.criteria.milestone.label");
        milestonePicker.setPickerLabelKey("report.books.testcases.criteria.milestone.label");
        milestonePicker.setPickerName("milestones");
        milestonePicker.setMessageSource(messageSource);
        return milestonePicker;
    }

    @Bean(name = "tcEditTagPickerOption")
    public TagPickerOption tcEditTagPickerOption() {
        // The bound entity is given as the string TEST_CASE, not as the NodeType enum that the
        // tree picker uses.
        TagPickerOption tagPickerEdit = new TagPickerOption();
        tagPickerEdit.setPickerLabelKey("report.books.testcases.report.criteria.panel.tags.label");
        tagPickerEdit.setLabelKey("report.books.testcases.report.criteria.panel.tags.label");
        tagPickerEdit.setPickerName("tags");
        tagPickerEdit.setPickerBoundEntity("TEST_CASE");
        tagPickerEdit.setMessageSource(messageSource);
        return tagPickerEdit;
    }

    @Bean(name = "tcEditSortOrder")
    public RadioButtonsGroup tcEditSortOrder() {
        // Required group with two options; ALPHABETICAL is preselected and POSITIONAL is the
        // alternative.
        RadioButtonsGroup sortOrder = new RadioButtonsGroup();
        sortOrder.setName("testCaseSortOrder");
        sortOrder.setLabelKey("report.books.testcases.report.criteria.panel.testcase.sortOrder.label");
        sortOrder.setRequired(true);
        sortOrder.setMessageSource(messageSource);

        OptionInput alphabeticalOrderOption = new OptionInput();
        alphabeticalOrderOption.setLabelKey("report.books.testcases.report.criteria.panel.testcase.sortOrder.alphabetical.label");
        // The value and givesAccessTo carry the same constant, as they do for the positional
        // option below.
        alphabeticalOrderOption.setValue("ALPHABETICAL");
        alphabeticalOrderOption.setGivesAccessTo("ALPHABETICAL");
        alphabeticalOrderOption.setDefaultSelected(true);
        alphabeticalOrderOption.setMessageSource(messageSource);

        OptionInput positionalOrderOption = new OptionInput();
        positionalOrderOption.setLabelKey("report.books.testcases.report.criteria.panel.testcase.sortOrder.positional.label");
        positionalOrderOption.setValue("POSITIONAL");
        positionalOrderOption.setGivesAccessTo("POSITIONAL");
        positionalOrderOption.setMessageSource(messageSource);

        sortOrder.setOptions(List.of(alphabeticalOrderOption, positionalOrderOption));
        return sortOrder;
    }

    @Bean(name = "tcEditReportOptionsGroup")
    public CheckboxesGroup tcEditReportOptionsGroup() {
        // Holds eight checkboxes submitted under the group name reportOptions.
        CheckboxesGroup reportOptions = new CheckboxesGroup();
        reportOptions.setLabelKey("report.books.testcases.criteria.options");
        reportOptions.setName("reportOptions");
        reportOptions.setMessageSource(messageSource);

        // Create the option items
        List<OptionInput> options = List.of(
                createOption("report.books.testcases.criteria.option.printFolder", "printFolder", true, CHK_PRINTFOLDER),
                createOption("report.books.testcases.criteria.option.printsteps", "printSteps", true, CHK_PRINTSTEPS),
                createOption("report.books.testcases.criteria.option.printStepCufs", "printStepCufs", false, CHK_PRINTSTEPCUFS, CHK_PRINTSTEPS),
                createOption("report.books.testcases.criteria.option.printStepLinkedRequirements", "printStepLinkedRequirements", false, CHK_PRINT_STEP_LINKED_REQUIREMENTS, CHK_PRINTSTEPS),
                createOption("report.books.testcases.criteria.option.printStepAttachments", "printStepAttachments", false, CHK_PRINTSTEPATTACHMENTS, CHK_PRINTSTEPS),
                createOption("report.books.testcases.criteria.option.printCallSteps", "printCallSteps", false, CHK_PRINTCALLSTEPS, CHK_PRINTSTEPS),
                createOption("report.books.testcases.criteria.option.printParameters", "printParameters", true, CHK_PRINTPARAMETERS),
                createOption("report.books.testcases.criteria.option.printlinkedreq", "printLinkedRequirements", true, CHK_PRINTREQS));

        // printFolder, printSteps, printParameters and printLinkedRequirements start checked. The
        // four step options start unchecked and are built with the five-argument createOption, so
        // each has CHK_PRINTSTEPS as its disabledBy.
        reportOptions.setOptions(options);
        return reportOptions;
    }

    /**
     * Builds a checkbox option for the report options group, giving it the label key, value,
     * initial checked state and access id, plus the shared message source.
     */
    private OptionInput createOption(String labelKey, String value, boolean defaultSelected, String givesAccessTo) {
        OptionInput option = new OptionInput();
        option.setLabelKey(labelKey);
        option.setValue(value);
        option.setDefaultSelected(defaultSelected);
        option.setGivesAccessTo(givesAccessTo);
        option.setMessageSource(messageSource);
        return option;
    }

    private OptionInput createOption(
            String labelKey, String value, boolean defaultSelected, String givesAccessTo, String disabledBy) {
        // Reuses the four-argument builder, then adds the disabledBy id on top of it.
        OptionInput option = createOption(labelKey, value, defaultSelected, givesAccessTo);
        option.setDisabledBy(disabledBy);
        option.setMessageSource(messageSource);
        return option;
    }

    private String generateCustomTestCasesTemplateFolderPath() {
        // Always ends with a slash. For example, a folder-path property of /data/templates yields
        // /data/templates/report.books.testcases/, and the report and the dropdown both use that
        // result.
        return "%s/%s/".formatted(reportCustomTemplateFolderPath, "report.books.testcases");
    }

}

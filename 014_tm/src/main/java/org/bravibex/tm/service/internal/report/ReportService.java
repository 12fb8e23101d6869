package org.bravibex.tm.service.internal.report;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.report.DocxTemplaterReport;
import org.bravibex.tm.api.report.Report;
import org.bravibex.tm.api.report.ReportPlugin;
import org.bravibex.tm.api.report.ReportView;
import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.api.report.docxtemplater.DocxTemplaterView;
import org.bravibex.tm.api.report.form.Input;
import org.bravibex.tm.api.report.form.TemplateDropdownList;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.service.feature.LicenseFeatureAvailabilityService;
import org.bravibex.tm.service.feature.LicenseFeatureAvailabilityService.LicenseFeature;

/**
 * The reports that the {@link ReportPlugin} beans of the loaded plug-ins declare, and their production: the form's
 * values become criteria, the view's query fills the model, and the view writes it.
 */
@Service
public class ReportService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ReportService.class);

	private final List<Report> reports;

	private final ResourceLoader resourceLoader;

	private final LicenseFeatureAvailabilityService licenseFeatureAvailabilityService;

	private final MessageSource messageSource;

	public ReportService(ObjectProvider<ReportPlugin> reportPlugins, ResourceLoader resourceLoader,
						 LicenseFeatureAvailabilityService licenseFeatureAvailabilityService, MessageSource messageSource) {
		// Read once, at construction. The plug-in beans' order gives the reports' order.
		this.reports = reportPlugins.orderedStream().flatMap(plugin -> Arrays.stream(plugin.getReports())).toList();
		this.resourceLoader = resourceLoader;
		this.licenseFeatureAvailabilityService = licenseFeatureAvailabilityService;
		this.messageSource = messageSource;
		LOGGER.info("Reports registered: {}", reports.stream().map(Report::getId).toList());
	}

	public List<Report> findAllReports() {
		return reports;
	}

	public Report findReport(String reportId) {
		// When two plug-ins declare the same id, the first in that order wins.
		return reports.stream().filter(report -> report.getId().equals(reportId)).findFirst()
			.orElseThrow(() -> new IllegalArgumentException("No report is registered under the id '" + reportId + "'"));
	}

	/**
	 * Produces a report in a format from the values of its form, keyed by input name (an input that is not given takes
	 * its default).
	 */
	@Transactional(readOnly = true)
	public void generateReport(String reportId, String format, Map<String, ?> formValues, OutputStream out)
		throws IOException {
		Report report = findReport(reportId);
		Map<String, Criteria> criteria = new HashMap<>();
		for (Input input : report.getForm()) {
			input.addCriteria(formValues, criteria);
		}
		// The first view that lists the format is used; formats are matched exactly, case
		// included.
		ReportView view = Arrays.stream(report.getViews())
			.filter(candidate -> Arrays.asList(candidate.getFormats()).contains(format)).findFirst()
			.orElseThrow(() -> new IllegalArgumentException("The report '" + reportId + "' has no view in " + format));
		// Checked before the query runs, so other kinds of report read no data.
		if (!(report instanceof DocxTemplaterReport docxReport && view instanceof DocxTemplaterView docxView)) {
			throw new UnsupportedOperationException("Only docx template reports are written");
		}
		// The template is found before the query, so a refused or missing template stops before
		// any data is read.
		Resource template = findTemplate(docxReport, criteria);
		Map<String, Object> model = new HashMap<>();
		view.getQuery().executeQuery(criteria, model);
		docxView.getSpringView().render(model, template, out);
	}

	/**
	 * The default template, or the custom template that the form's template list names, which the licence must allow.
	 */
	private Resource findTemplate(DocxTemplaterReport report, Map<String, Criteria> criteria) {
		TemplateDropdownList templates = Arrays.stream(report.getForm()).filter(TemplateDropdownList.class::isInstance)
			.map(TemplateDropdownList.class::cast).findFirst().orElse(null);
		// A form without a template list always takes the default template.
		Object chosen = templates == null ? null : criteria.get(templates.getName()).getValue();
		// A value that is one of the list's options stands for the default template; any other
		// value is a custom file name.
		if (chosen == null || templates.isOption(chosen)) {
			return resourceLoader.getResource(report.getDefaultTemplateFilePath());
		}
		// The licence is checked only for custom templates.
		if (!licenseFeatureAvailabilityService.isAvailable(LicenseFeature.REPORT_TEMPLATE)) {
			throw new IllegalStateException("Custom report templates are not allowed by the licence");
		}
		// getFileName keeps only the last part of the chosen name, so "../x.docx" resolves to
		// x.docx inside the custom folder.
		Path file = Path.of(report.getCustomTemplateFolderPath()).resolve(Path.of(chosen.toString()).getFileName());
		if (!Files.isRegularFile(file)) {
			// The message comes in the request's locale, from the key the template list names.
			throw new IllegalArgumentException(messageSource.getMessage(
				templates.getFileDoesNotExistMessageKey(), null, LocaleContextHolder.getLocale()));
		}
		return new FileSystemResource(file);
	}
}

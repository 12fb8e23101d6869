/*
 * Answers license feature checks by sending each feature constant to its own private check, which
 * for report templates asks only the first ReportTemplateFeature held.
 */
package org.bravibex.tm.service.internal.feature;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.report.ReportTemplateFeature;
import org.bravibex.tm.service.feature.LicenseFeatureAvailabilityService;

@Service
@Transactional
public class LicenseFeatureAvailabilityServiceImpl implements LicenseFeatureAvailabilityService {

  /**
   * Starts empty, so with no features supplied the report template check returns false.
   */
  @Autowired(required = false)
  private final Collection<ReportTemplateFeature> reportTemplateFeatureList = Collections.emptyList();

  @Override
  public boolean isAvailable(LicenseFeatureAvailabilityService.LicenseFeature licenseFeature) {
    // With no default branch, every new enum constant needs its own case here to compile.
    return switch (licenseFeature) {
      case REPORT_TEMPLATE -> isReportTemplateFeatureAvailable();

    };
  }

  private boolean isReportTemplateFeatureAvailable() {
    ReportTemplateFeature feature = reportTemplateFeatureList
            .stream()
            .findFirst()
            .orElse(null);
    return Objects.nonNull(feature) && feature.isReportTemplateFeatureAvailable();
  }
}

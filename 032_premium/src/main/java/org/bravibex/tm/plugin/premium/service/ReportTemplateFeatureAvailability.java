/*
 * Decides whether report templates are available by asking the injected license validator for the
 * license type and granting the feature only for an enterprise license.
 */
package org.bravibex.tm.plugin.premium.service;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.report.ReportTemplateFeature;
import org.bravibex.tm.plugin.premium.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.premium.licensevalidator.dto.LicenseType;

@Component
public class ReportTemplateFeatureAvailability implements ReportTemplateFeature {

        @Inject
        @Named("org.bravibex.tm.plugin.premium.LicenseValidator")
        private LicenseValidator validator;

        @Override
        public boolean isReportTemplateFeatureAvailable() {
                // Without an injected validator the feature is reported unavailable.
                if (validator != null) {
                        // Calling equals on the constant's name means a null license type yields
                        // false instead of throwing.
                        return LicenseType.ENTERPRISE.name().equals(validator.getLicenseType());
                }
                return false;
        }
}

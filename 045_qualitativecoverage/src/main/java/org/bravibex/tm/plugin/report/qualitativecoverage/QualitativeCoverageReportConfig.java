/*
 * Spring configuration class that loads this plugin's bean definitions from an XML context file on
 * the classpath.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;

@Configuration
@ImportResource("classpath:org/bravibex/tm/plugin/report/qualitativecoverage/bundle-context.xml")
public class QualitativeCoverageReportConfig {
}

package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot;

import java.util.Optional;

import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.dto.projectimporterxray.model.XrayImportModel;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.XrayImportContext;

/** One JSON file of the pivot archive made from an Xray import's staging tables. */
public interface PivotSectionWriter {

	/** The file this section writes. */
	JsonImportFile file();

	/** The heading of the section in the import log, if it has one. */
	Optional<String> logHeading();

	/** True when the staging tables hold nothing for this section: its file is not written. */
	boolean isEmpty(XrayImportContext context);

	/** The kind of entity whose written pivots are counted in the result, if any. */
	Optional<XrayImportModel.EntityType> counts();

	/** Writes the section's pivots into the sink. */
	void writeEntries(XrayImportContext context, PivotEntrySink sink);
}

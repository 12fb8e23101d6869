package org.bravibex.tm.service.pivot.projectimporter.xrayimporter;

import org.springframework.web.multipart.MultipartFile;
import org.bravibex.tm.service.internal.dto.projectimporterxray.model.XrayInfoModel;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.XrayImportContext;

/** Reads an Xray XML export: a summary of its items, or all of it into the import's staging tables. */
public interface ProjectImporterXrayToTableService {

	/**
	 * Fills the given model with the summary rather than returning it.
	 */
	void getXrayInfoFromXMLParsing(MultipartFile multipartFile, XrayInfoModel xrayInfoModel);

	/**
	 * Reads the whole file into the staging tables of this import.
	 */
	void convertXrayToTable(XrayImportContext context, MultipartFile multipartFile);
}

package org.bravibex.tm.service.pivot.projectimporter.pivotimporter;

import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipFile;

import org.bravibex.tm.domain.infolist.InfoListProjectBindingType;
import org.bravibex.tm.domain.projectimporter.PivotFormatImport;
import org.bravibex.tm.service.internal.dto.pivotdefinition.InfoListPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.ProjectPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel;

/** The info lists of a pivot archive: checked against a target project, then created or linked to existing ones. */
public interface InfoListPivotImporterService {

	/** The info lists of the archive entry that the stream is at. */
	<I extends InputStream> List<InfoListPivot> getInfoListPivotListFromZipInputStream(I zis);

	/**
	 * Reports in the model the roles of the target project whose list differs from the archive's (but for the
	 * rebindable ones), and the archive's lists that look like lists of the instance.
	 */
	void validateInfoList(List<InfoListPivot> infoListPivotList, ProjectPivot projectPivot, Long projectId,
						  Set<InfoListProjectBindingType> rebindableInfoListTypes, PivotMetaDataModel pivotMetaDataModel);

	/**
	 * Creates the archive's info lists, or links them to the instance's same lists, and records their ids in the
	 * metadata by pivot id.
	 */
	void importInfoListsFromZipArchive(ZipFile zipFile, PivotImportMetadata pivotImportMetadata, PivotFormatImport pivotFormatImport);
}

package org.bravibex.tm.service.pivot.projectimporter.pivotimporter;

import java.io.InputStream;
import java.util.zip.ZipFile;

import org.bravibex.tm.domain.projectimporter.PivotFormatImport;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel;

/** The servers (bug trackers, synchronisation servers) of a pivot archive, matched against the instance's. */
public interface ServerImporterService {

	/** Reports in the model the archive's servers that the instance lacks or that clash with the project's binding. */
	<I extends InputStream> void validateServer(I zis, Long projectId, PivotMetaDataModel pivotMetaDataModel);

	/** Records in the metadata the instance's servers that the archive's stand for, and warns of the others. */
	void importServersFromZipArchive(ZipFile zipFile, PivotFormatImport pivotFormatImport, PivotImportMetadata pivotImportMetadata);
}

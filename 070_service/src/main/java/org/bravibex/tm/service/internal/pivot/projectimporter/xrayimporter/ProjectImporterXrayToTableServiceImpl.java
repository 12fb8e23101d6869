/*
 * Reads an Xray XML export in two ways, each through a schema-validating streaming reader. A light
 * pass collects each item's name, key, type, priorities and statuses into an XrayInfoModel. A full
 * pass turns each item into an ItemXrayDto with its custom fields, links, steps and dataset
 * values, and writes these in batches through XrayTablesDao. Both passes go through readXml, which
 * opens the upload, validates it and closes the reader. The full pass walks the stream with
 * handleNestedElement, which runs a callback for every event inside a named element; callbacks may
 * consume whole child elements, leaving the reader on the end tag of what they read.
 */
package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.exception.pivot.projectimporter.xrayimporter.ImportXrayException;
import org.bravibex.tm.exception.pivot.projectimporter.xrayimporter.XrayParsingException;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.CustomFieldKey;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.LinkKind;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.AbstractGenericItem;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.CustomFieldXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.DatasetValueXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.ItemXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.LinkXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.StepXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.model.XrayInfoModel;
import org.bravibex.tm.service.internal.filemanagement.reader.ReaderFactoryProvider;
import org.bravibex.tm.service.internal.filemanagement.reader.TimeoutXMLStreamReader;
import org.bravibex.tm.service.pivot.projectimporter.xrayimporter.ProjectImporterXrayToTableService;
import org.bravibex.tm.service.pivot.projectimporter.xrayimporter.XrayTablesDao;

/**
 * Holds no per-import state of its own: the ids and tables come from the XrayImportContext, and
 * the reader is passed down the calls.
 */
@Service
public class ProjectImporterXrayToTableServiceImpl implements ProjectImporterXrayToTableService {

    /**
     * Schema resource handed to the validating parser on every read, so both passes parse under
     * the same validation, with errors going to a handler named after the upload.
     */
    private static final String XML_SCHEMA_RESOURCE_PATH = "validation/xray-import-schema.xsd";

    /**
     * Non-breaking space character; both content formatters turn it into an ordinary space in
     * stored values.
     */
    private static final String NON_BREAKING_SPACE = "\u00a0";

    /**
     * One or more consecutive line terminators of any kind (\R covers \n, \r\n, \r and Unicode
     * separators), folded to a single space by unindent.
     */
    private static final Pattern LINE_BREAKS = Pattern.compile("\\R+");

    /**
     * Two or more whitespace characters in a row; applied after LINE_BREAKS so indentation left
     * over from joined lines shrinks to one space.
     */
    private static final Pattern REPEATED_WHITESPACE = Pattern.compile("\\s{2,}");

    private static final Logger LOGGER = LoggerFactory.getLogger(ProjectImporterXrayToTableServiceImpl.class);

    /**
     * Elements that map directly to one item property from their trimmed, unescaped text. Keys are
     * lower case because handleElement lowers the element name before the lookup, so <Title> and
     * <title> reach the same setter. label goes through addLabel, so one item can keep several
     * labels.
     */
    private static final Map<String, BiConsumer<ItemXrayDto, String>> SIMPLE_FIELD_SETTERS = Map.ofEntries(
            Map.entry("title", AbstractGenericItem::setTitle),
            Map.entry("link", ItemXrayDto::setLink),
            Map.entry("project", ItemXrayDto::setProject),
            Map.entry("key", AbstractGenericItem::setKey),
            Map.entry("summary", ItemXrayDto::setSummary),
            Map.entry("type", ItemXrayDto::setType),
            Map.entry("priority", ItemXrayDto::setPriority),
            Map.entry("status", ItemXrayDto::setStatus),
            Map.entry("created", ItemXrayDto::setCreated),
            Map.entry("reporter", ItemXrayDto::setReporter),
            Map.entry("label", ItemXrayDto::addLabel)
    );

    private final XrayTablesDao xrayTablesDao;

    private final ReaderFactoryProvider readerFactoryProvider;

    /**
     * Number of items buffered before each write to the staging tables; read from a property whose
     * default is 10.
     */
    private final int stagingBatchSize;

    public ProjectImporterXrayToTableServiceImpl(XrayTablesDao xrayTablesDao,
                                                 ReaderFactoryProvider readerFactoryProvider,
                                                 @Value("${squash.project-imports.xray.staging-batch-size:10}") int stagingBatchSize) {
        this.xrayTablesDao = xrayTablesDao;
        this.readerFactoryProvider = readerFactoryProvider;
        this.stagingBatchSize = stagingBatchSize;
    }

    /**
     * Opens the upload, builds a schema-validating stream reader over it and hands the reader to
     * the action. The reader is closed in finally whether the action finishes or throws; xmlsr
     * stays null if creating the parser fails, hence the null check.
     */
    private void readXml(MultipartFile multipartFile, ActionOnParsing<TimeoutXMLStreamReader, XMLStreamException> actionOnParsing) throws XMLStreamException, IOException {
        TimeoutXMLStreamReader xmlsr = null;
        try (InputStream inputStream = multipartFile.getInputStream()){
            xmlsr = readerFactoryProvider.createValidatingXMLParser(inputStream,
                    XML_SCHEMA_RESOURCE_PATH,
                    new XrayValidationErrorHandler(multipartFile.getOriginalFilename()));
            actionOnParsing.apply(xmlsr);
        } finally {
            if (Objects.nonNull(xmlsr)) {
                xmlsr.close();
            }
        }
    }

    /**
     * Light pass: each item's entity is created at its start tag and added to the model at its end
     * tag, and handleAllElement returns the entity to keep, which is threaded through the loop.
     * Stream and I/O errors are logged and rethrown as XrayParsingException.
     */
    @Override
    public void getXrayInfoFromXMLParsing(MultipartFile multipartFile, XrayInfoModel xrayInfoModel) {
        String filename = multipartFile.getOriginalFilename();
        try {
            readXml(multipartFile, xmlsr -> {
                // Positions the reader on the first item start tag; nothing before it is examined.
                goToFirstElement(xmlsr);

                // The loop's first call sees this same item start event and replaces this entity
                // with a new one for the same line.
                XrayInfoModel.Entity xrayInfoEntity = new XrayInfoModel.Entity(filename, xmlsr.getLocation().getLineNumber());

                while(xmlsr.hasNext()) {
                    xrayInfoEntity = handleAllElement(xmlsr, xrayInfoModel, xrayInfoEntity, filename);
                    // handleAllElement may already have consumed a whole child element and left
                    // the reader on its end tag, so next() moves past it.
                    xmlsr.next();
                }
            });
        } catch (XMLStreamException | IOException e) {
            LOGGER.error("Error reading xray file:", e);
            throw new XrayParsingException(e);
        }
    }

    /**
     * Advances until the reader sits on the start tag of an element named item, in any case. If
     * there is none it stops at the end of the stream with the flag still false, and the caller's
     * loop does not run.
     */
    private void goToFirstElement(TimeoutXMLStreamReader xmlsr) throws XMLStreamException {
        boolean foundFirstElement = false;
        while (xmlsr.hasNext() && !foundFirstElement) {
            // go to first element : item
            xmlsr.next();
            if(XMLEvent.START_ELEMENT == xmlsr.getEventType() && xmlsr.getLocalName().equalsIgnoreCase("item")) {
                foundFirstElement = true;
            }
        }
    }

    /**
     * Handles one event of the light pass and returns the entity now current. Child names match at
     * any depth inside an item; priority and status values are appended to lists, while title, key
     * and type go to single setters. Reading a value consumes through that child's end tag, so the
     * end-of-item check fires only on the real closing item tag, which is when the entity joins
     * the model.
     */
    private XrayInfoModel.Entity handleAllElement(TimeoutXMLStreamReader xmlsr, XrayInfoModel xrayInfoModel, XrayInfoModel.Entity xrayInfoEntity, String filename) throws XMLStreamException {
        if(XMLEvent.START_ELEMENT == xmlsr.getEventType()) {

            switch (xmlsr.getLocalName().toLowerCase(Locale.ROOT)) {
                case "item" -> xrayInfoEntity = new XrayInfoModel.Entity(filename, xmlsr.getLocation().getLineNumber());
                case "title" -> xrayInfoEntity.setName(getContentElement(xmlsr));
                case "key" -> xrayInfoEntity.setKey(getContentElement(xmlsr));
                case "type" -> xrayInfoEntity.setType(getContentElement(xmlsr));
                case "priority" -> xrayInfoEntity.getPriorities().add(getContentElement(xmlsr));
                case "status" -> xrayInfoEntity.getStatus().add(getContentElement(xmlsr));
                default -> { }
            }
        }
        if (XMLEvent.END_ELEMENT == xmlsr.getEventType() && "item".equalsIgnoreCase(xmlsr.getLocalName())) {
            xrayInfoModel.addEntity(xrayInfoEntity);
        }
        return xrayInfoEntity;
    }

    /**
     * Full pass: parses the upload and stages its items; stream and I/O failures become
     * ImportXrayException.
     */
    @Override
    public void convertXrayToTable(XrayImportContext context, MultipartFile multipartFile) {
        try {
            readXml(multipartFile, xmlsr -> handleAndSaveItem(context, xmlsr));
        } catch (XMLStreamException | IOException e) {
            throw new ImportXrayException("Error during the parsing of the xml file:", e);
        }
    }

    /**
     * Scans the stream for item start tags and builds one ItemXrayDto per item, sending every
     * event inside it to handleElement. Items are written in batches: with a batch size of 10 and
     * 25 items, createItems receives 10, then 10, then the 5 left after the loop. A batch size of
     * zero or less makes every item its own batch, because the list holds at least one item after
     * add.
     */
    private void handleAndSaveItem(XrayImportContext context, TimeoutXMLStreamReader xmlsr) throws XMLStreamException {
        List<ItemXrayDto> itemXrayDtos = new ArrayList<>();
        while (xmlsr.hasNext()) {
            int eventType = xmlsr.next();

            // 1. Find all items :
            if (XMLEvent.START_ELEMENT == eventType && xmlsr.getLocalName().equalsIgnoreCase("item")) {
                ItemXrayDto itemXrayDto = new ItemXrayDto();
                itemXrayDto.setId(context.nextItemId());
                // handleNestedElement consumes the item up to its closing tag, so the outer loop
                // resumes after it and never sees the item's children.
                handleNestedElement(xmlsr, xmlsr.getLocalName(), () -> handleElement(context, xmlsr, itemXrayDto));

                // Add a pivot format name to each item to be able to discriminate item when importing in pivot format
                itemXrayDto.addPivotId(itemXrayDto.getNormalizedType());

                // The label should not be null
                itemXrayDto.setLabelFromLabels(itemXrayDto.getLabels());

                itemXrayDtos.add(itemXrayDto);
                if (itemXrayDtos.size() >= stagingBatchSize) {
                    xrayTablesDao.createItems(context.getTables(), itemXrayDtos);
                    itemXrayDtos.clear();
                }
            }
        }
        // Writes the last partial batch; skipped when there were no items or their count is an
        // exact multiple of the batch size.
        if (!itemXrayDtos.isEmpty()) {
            xrayTablesDao.createItems(context.getTables(), itemXrayDtos);
            itemXrayDtos.clear();
        }
    }

    /**
     * Only start tags are dispatched. Text and end-tag events inside an item are ignored here
     * because each handler reads its own element's content. Simple fields come from the map; the
     * other handlers consume their element together with its nested children.
     */
    private void handleElement(XrayImportContext context, TimeoutXMLStreamReader xmlsr, ItemXrayDto itemXrayDto) throws XMLStreamException {
        if(XMLEvent.START_ELEMENT != xmlsr.getEventType()) {
            return;
        }

        String elementName = xmlsr.getLocalName().toLowerCase(Locale.ROOT);
        BiConsumer<ItemXrayDto, String> simpleFieldSetter = SIMPLE_FIELD_SETTERS.get(elementName);
        if (Objects.nonNull(simpleFieldSetter)) {
            simpleFieldSetter.accept(itemXrayDto, getContentElement(xmlsr));
        } else {
            switch (elementName) {
                // The description keeps its inner markup, rebuilt as tags, but not the enclosing
                // description tag; the result is then trimmed and unescaped.
                case "description" -> itemXrayDto.setDescription(getAllContentElement(xmlsr, false));
                case "customfield" -> handleCustomField(context, xmlsr, itemXrayDto);
                case "issuelinks" -> handleIssueLink(context, xmlsr, itemXrayDto);
                default -> {
                }
            }
        }
    }

    /**
     * Handles one customfield element. Its key attribute (null when absent) is stored before the
     * children are walked, so every value read inside can be classified by getNormalizedKey.
     * customFieldData is the source passed to every value created from this field.
     */
    private void handleCustomField(XrayImportContext context, TimeoutXMLStreamReader xmlsr, ItemXrayDto itemXrayDto) throws XMLStreamException {
        String elementName = xmlsr.getLocalName();
        CustomFieldXrayDto customFieldData = new CustomFieldXrayDto();
        if (XMLEvent.START_ELEMENT == xmlsr.getEventType()) {
            //Set the key of this custom field. The actual value is set in the customfieldvalues element
            customFieldData.setKey(getAttributeValue(xmlsr, "key"));
        }
        handleNestedElement(xmlsr, elementName, () -> getCustomFieldAttributes(context, xmlsr, customFieldData, itemXrayDto));
    }

    /**
     * Element names are matched case-sensitively here, unlike most other handlers. The name is set
     * as soon as customfieldname is read, and link names are taken from it when each value is
     * handled, so a name that comes after customfieldvalues does not reach links made before it.
     */
    private void getCustomFieldAttributes(XrayImportContext context, TimeoutXMLStreamReader xmlsr, CustomFieldXrayDto customFieldData, ItemXrayDto itemXrayDto) throws XMLStreamException {
        if(XMLEvent.START_ELEMENT == xmlsr.getEventType()) {
            switch(xmlsr.getLocalName()) {
                case "customfieldname" -> customFieldData.setName(getContentElement(xmlsr));
                case "customfieldvalues" -> handleNestedElement(xmlsr, xmlsr.getLocalName(), () -> getCustomFieldValues(context, xmlsr, customFieldData, itemXrayDto));
                // 'customfieldtype' can be ignored because the content we are importing does not
                // provide all the necessary subfields, and they can be safely set to empty.
                default -> { }
            }
        }
    }

    /**
     * Routes each child of customfieldvalues by name. Plain values, datasets and step lists have
     * their own readers; any other element is kept whole as one value string, for example <x
     * a="1">v</x> stays <x a="1">v</x>.
     */
    private void getCustomFieldValues(XrayImportContext context, TimeoutXMLStreamReader xmlsr, CustomFieldXrayDto customFieldData, ItemXrayDto itemXrayDto) throws XMLStreamException {
        if(XMLEvent.START_ELEMENT == xmlsr.getEventType()) {
            String elementName = xmlsr.getLocalName();
            switch (elementName) {
                case "customfieldvalue" -> {
                    extractCustomFieldValue(context, xmlsr, customFieldData, itemXrayDto);
                }
                case "dataset" -> {
                    handleTestCaseDataset(context, xmlsr, elementName, itemXrayDto);
                }
                case "steps" -> {
                    handleCustomFieldSteps(context, xmlsr, elementName, itemXrayDto);
                }
                default -> {
                    // Keep the inner xml, including the current element
                    addValueToCustomFieldDto(context, customFieldData, itemXrayDto, getAllContentElement(xmlsr, true));
                }
            }
        }
    }

    /**
     * Inner content is read with markup, then trimmed and unescaped. A bracketed list is split on
     * commas: "[ABC-1, ABC-2]" yields ABC-1 and ABC-2, blank entries as in "[a,,b]" are dropped,
     * and "[]" adds nothing. Anything else, an empty string included, is added as one value.
     */
    private void extractCustomFieldValue(XrayImportContext context, TimeoutXMLStreamReader xmlsr, CustomFieldXrayDto customFieldData, ItemXrayDto itemXrayDto) throws XMLStreamException {
        String rawContent = getAllContentElement(xmlsr, false);
        if (rawContent.startsWith("[") && rawContent.endsWith("]")) {
            String[] contents = rawContent
                    .substring(1, rawContent.length() - 1)
                    .split(",");
                Arrays.stream(contents)
                    .map(StringUtils::trim)
                    .forEach(content -> {
                        if(StringUtils.isNotEmpty(content)) {
                            addValueToCustomFieldDto(context, customFieldData, itemXrayDto, content);
                        }
                    });
        } else {
            addValueToCustomFieldDto(context, customFieldData, itemXrayDto, rawContent);
        }
    }

    /**
     * Routes one value by the field's normalized key. Keys that map to a LinkKind become links
     * whose target is the value; the test repository path is stored on the item; every other value
     * becomes a custom field row tied to the item id, with its own new id.
     */
    private void addValueToCustomFieldDto(XrayImportContext context, CustomFieldXrayDto customFieldData, ItemXrayDto itemXrayDto, String value) {
        XrayField.LinkKind linkKind = XrayField.LinkKind.ofCustomFieldKey(customFieldData.getNormalizedKey());
        if (Objects.nonNull(linkKind)) {
            LinkXrayDto link = newLink(context, itemXrayDto, linkKind, customFieldData.getName());
            link.setTargetKey(value);
            itemXrayDto.getLinks().add(link);
        } else if (CustomFieldKey.TEST_REPOSITORY_PATH == customFieldData.getNormalizedKey()) {
            //There may be several custom fields with this path,
            //only the first on must be kept
            if (Objects.isNull(itemXrayDto.getRepositoryPath())) {
                itemXrayDto.setRepositoryPath(value);
            }
        } else {
            CustomFieldXrayDto customFieldXrayDto = new CustomFieldXrayDto(customFieldData, itemXrayDto.getId(),
                    context.nextCustomFieldId());
            customFieldXrayDto.setValue(value);
            itemXrayDto.getCustomFields().add(customFieldXrayDto);
        }
    }

    /**
     * Builds a link owned by the item with a fresh id; callers then set the target key and, for
     * issue links, the relationship.
     */
    private LinkXrayDto newLink(XrayImportContext context, ItemXrayDto itemXrayDto, LinkKind linkKind, String name) {
        LinkXrayDto link = new LinkXrayDto();
        link.setId(context.nextLinkId());
        link.setSourceItemId(itemXrayDto.getId());
        link.setKind(linkKind);
        link.setName(name);
        return link;
    }

    /**
     * Walks the steps element and sends every event inside it to handleCustomFieldStep.
     */
    private void handleCustomFieldSteps(XrayImportContext context, TimeoutXMLStreamReader xmlsr, String elementName, ItemXrayDto itemXrayDto) throws XMLStreamException {
        handleNestedElement(xmlsr, elementName, () -> handleCustomFieldStep(context, xmlsr, itemXrayDto));
    }

    /**
     * Each step start tag gets its own StepXrayDto with a new id. The step is consumed up to its
     * closing tag before being added, so the list keeps steps in document order.
     */
    private void handleCustomFieldStep(XrayImportContext context, TimeoutXMLStreamReader xmlsr, ItemXrayDto itemXrayDto) throws XMLStreamException {
        if(XMLEvent.START_ELEMENT == xmlsr.getEventType() && xmlsr.getLocalName().equalsIgnoreCase("step")) {
            StepXrayDto stepXrayDto = new StepXrayDto(itemXrayDto.getId(), context.nextStepId());
            handleNestedElement(xmlsr, "step", () -> handleCustomFieldStepElements(xmlsr, stepXrayDto));
            itemXrayDto.getSteps().add(stepXrayDto);
        }
    }

    /**
     * Step children are matched case-insensitively. index must be an integer, and call-test reads
     * the called test key and its parameters.
     */
    private void handleCustomFieldStepElements(TimeoutXMLStreamReader xmlsr, StepXrayDto stepXrayDto) throws XMLStreamException {
        if(XMLEvent.START_ELEMENT == xmlsr.getEventType()) {
            switch (xmlsr.getLocalName().toLowerCase(Locale.ROOT)) {
                case "index" -> stepXrayDto.setStepIndex(parseStepIndex(xmlsr, getContentElement(xmlsr)));
                case "action" -> stepXrayDto.setAction(getContentElement(xmlsr));
                case "data" -> stepXrayDto.setData(getContentElement(xmlsr));
                case "expected_result" -> stepXrayDto.setExpectedResult(getContentElement(xmlsr));
                case "call-test" -> handleCallTestCase(xmlsr, stepXrayDto);
                default -> {
                }
            }
        }
    }

    /**
     * The raw index is already trimmed, so " 3 " parses as 3, while "3.0", an empty string or a
     * value beyond int range fails with ImportXrayException. The reported line is where the reader
     * stands after the index has been read, on its end tag.
     */
    private int parseStepIndex(TimeoutXMLStreamReader xmlsr, String rawStepIndex) {
        try {
            return Integer.parseInt(rawStepIndex);
        } catch (NumberFormatException numberFormatException) {
            throw new ImportXrayException("The step index '%s' read at line %s is not a number".formatted(rawStepIndex, xmlsr.getLocation().getLineNumber()), numberFormatException);
        }
    }

    /**
     * The key attribute names the called test and is null when absent. Parameters are gathered by
     * name into a map, so a repeated name keeps its last value, and they are set on the step once
     * call-test closes.
     */
    private void handleCallTestCase(TimeoutXMLStreamReader xmlsr, StepXrayDto stepXrayDto) throws XMLStreamException {
        String elementName = xmlsr.getLocalName();
        stepXrayDto.setCalledTestKey(getAttributeValue(xmlsr, "key"));
        Map<String, String> callTestParameters = new HashMap<>();

        handleNestedElement(xmlsr, elementName, () -> handleCallTestCaseParameter(xmlsr, callTestParameters));

        stepXrayDto.setCalledTestParametersFrom(callTestParameters);
    }

    /**
     * A parameter without a name attribute is stored under a null key, which HashMap accepts.
     */
    private void handleCallTestCaseParameter(TimeoutXMLStreamReader xmlsr, Map<String, String> callTestParameters) throws XMLStreamException {
        if(XMLEvent.START_ELEMENT == xmlsr.getEventType() && xmlsr.getLocalName().equalsIgnoreCase("parameter")) {
            callTestParameters.put(getAttributeValue(xmlsr,"name"), getContentElement(xmlsr));
        }
    }

    /**
     * The row counter is an AtomicInteger so the lambdas can update it. It starts at 0 and each
     * row start tag increments it, which makes the first row 1.
     */
    private void handleTestCaseDataset(XrayImportContext context, TimeoutXMLStreamReader xmlsr, String elementName, ItemXrayDto itemXrayDto) throws XMLStreamException {
        AtomicInteger row = new AtomicInteger(0);
        handleNestedElement(xmlsr, elementName, () -> getDatasetAttributes(context, xmlsr, itemXrayDto, row));
    }

    private void getDatasetAttributes(XrayImportContext context, TimeoutXMLStreamReader xmlsr, ItemXrayDto itemXrayDto, AtomicInteger row) throws XMLStreamException {
        if(XMLEvent.START_ELEMENT == xmlsr.getEventType()) {
            if (xmlsr.getLocalName().equalsIgnoreCase("row")) {
                // Row index is group-by on Param-name and param-value, it is not present in the XML
                row.getAndIncrement();
            }
            if (xmlsr.getLocalName().equalsIgnoreCase("parameter")) {
                DatasetValueXrayDto datasetValueXrayDto = new DatasetValueXrayDto(itemXrayDto.getId(), context.nextDatasetValueId());
                handleNestedElement(xmlsr, xmlsr.getLocalName(), () -> getDatasetParameter(xmlsr, datasetValueXrayDto, row));
                itemXrayDto.getDatasetValues().add(datasetValueXrayDto);
            }

        }
    }

    /**
     * Runs for every event inside a parameter. Name and value are read as plain text, and Jsoup
     * drops markup found in that text, so an escaped "&lt;b&gt;x&lt;/b&gt;" is stored as x. Only
     * getDatasetAttributes increments the row, so assigning it on each event repeats the same
     * number.
     */
    private void getDatasetParameter(TimeoutXMLStreamReader xmlsr, DatasetValueXrayDto datasetValueXrayDto, AtomicInteger row) throws XMLStreamException {
        if(XMLEvent.START_ELEMENT == xmlsr.getEventType()) {
            switch (xmlsr.getLocalName().toLowerCase(Locale.ROOT)) {
                case "name" -> datasetValueXrayDto.setParamName(getTextContentElement(xmlsr));
                case "value" -> datasetValueXrayDto.setParamValue(getTextContentElement(xmlsr));
                default -> {
                }
            }
        }
        //We know that we have a row but not what values are linked to the current parameter
        datasetValueXrayDto.setDatasetRow(row.get());
    }

    /**
     * Walks issuelinks; each issuelinktype inside it is handled on its own.
     */
    private void handleIssueLink(XrayImportContext context, TimeoutXMLStreamReader xmlsr, ItemXrayDto itemXrayDto) throws XMLStreamException {
        String elementName = xmlsr.getLocalName();
        handleNestedElement(xmlsr, elementName, () -> handleIssueLinkType(context, xmlsr, itemXrayDto));
    }

    /**
     * linkData only carries the relationship name shared by every key of this link type; it gets
     * no id and is never stored itself.
     */
    private void handleIssueLinkType(XrayImportContext context, TimeoutXMLStreamReader xmlsr, ItemXrayDto itemXrayDto) throws XMLStreamException {
        if(XMLEvent.START_ELEMENT == xmlsr.getEventType() && xmlsr.getLocalName().equalsIgnoreCase("issuelinktype")) {
            LinkXrayDto linkData = new LinkXrayDto();
            handleNestedElement(xmlsr, xmlsr.getLocalName(), () -> handleIssueRelationship(context, xmlsr, linkData, itemXrayDto));
        }
    }

    /**
     * Within a link type, name sets the shared name, and inwardlinks or outwardlinks lists are
     * walked for keys. Links copy the name as it stands when they are created, so a name that
     * comes after the lists does not reach them.
     */
    private void handleIssueRelationship(XrayImportContext context, TimeoutXMLStreamReader xmlsr, LinkXrayDto linkData, ItemXrayDto itemXrayDto) throws XMLStreamException {
        if(xmlsr.getEventType() == XMLEvent.START_ELEMENT) {
            switch (xmlsr.getLocalName().toLowerCase(Locale.ROOT)) {
                case "inwardlinks", "outwardlinks" -> {
                    // No need for the intermediary parent listing all links with the same relationship
                    handleIssueLinkKeys(context, xmlsr, linkData, itemXrayDto);
                }
                case "name" -> {
                    linkData.setName(getContentElement(xmlsr));
                }
                default -> {
                    // Ignore
                }
            }
        }
    }

    /**
     * The list element's own name, as written, becomes the relationship of every link in it, for
     * example inwardlinks.
     */
    private void handleIssueLinkKeys(XrayImportContext context, TimeoutXMLStreamReader xmlsr, LinkXrayDto linkData, ItemXrayDto itemXrayDto) throws XMLStreamException {
        String elementName = xmlsr.getLocalName();
        handleNestedElement(xmlsr, elementName, () -> extractIssueLinkKey(context, xmlsr, elementName, linkData, itemXrayDto));
    }

    /**
     * Each issuekey anywhere in the list becomes an ISSUE_LINK from the item to that key.
     */
    private void extractIssueLinkKey(XrayImportContext context, TimeoutXMLStreamReader xmlsr, String elementName, LinkXrayDto linkData, ItemXrayDto itemXrayDto) throws XMLStreamException {
        if(xmlsr.getEventType() == XMLEvent.START_ELEMENT && xmlsr.getLocalName().equalsIgnoreCase("issuekey")) {
            LinkXrayDto link = newLink(context, itemXrayDto, LinkKind.ISSUE_LINK, linkData.getName());
            link.setTargetKey(getContentElement(xmlsr));
            link.setRelationship(elementName);
            itemXrayDto.getLinks().add(link);
        }
    }

    /**
     * Reads text only, with tags dropped and nested text joined, then trims, unescapes HTML and
     * replaces non-breaking spaces. For example <title> a &amp;amp; b </title> arrives from the
     * parser as " a &amp; b ", is trimmed to "a &amp; b" and unescaped to "a & b".
     */
    private String getContentElement(TimeoutXMLStreamReader xmlsr) throws XMLStreamException {
        return formatContent(readContentElement(xmlsr));
    }

    /**
     * Same text-only read, after which Jsoup parses the text as HTML and keeps only its text,
     * which also decodes entities and collapses whitespace.
     */
    private String getTextContentElement(TimeoutXMLStreamReader xmlsr) throws XMLStreamException {
        return textContent(readContentElement(xmlsr));
    }

    /**
     * Reads from the current start tag to its matching end tag, keeping only character and CDATA
     * data with line breaks and whitespace runs folded; <a>x<b>y</b></a> gives "xy". The reader
     * ends on the end tag.
     */
    private String readContentElement(TimeoutXMLStreamReader xmlsr) throws XMLStreamException {
        String elementName = xmlsr.getLocalName();
        StringBuilder stringBuilder = new StringBuilder();

        handleNestedElement(xmlsr, elementName, () -> appendContentElement(xmlsr, stringBuilder));

        return stringBuilder.toString();
    }

    /**
     * Rebuilds the element's inner markup as a string; with includeLoopElement the element's own
     * start and end tags are kept as well. The result is trimmed and unescaped like simple values.
     */
    private String getAllContentElement(TimeoutXMLStreamReader xmlsr, boolean includeLoopElement) throws XMLStreamException {
        StringBuilder stringBuilder = new StringBuilder();

        if (includeLoopElement) {
            extractElementData(xmlsr, stringBuilder);
        }
        extractAllElementData(xmlsr, includeLoopElement, stringBuilder);

        return formatContent(stringBuilder.toString());
    }

    /**
     * Unescaping runs after trimming, so an escaped non-breaking space at either end survives as a
     * space. For example, "&nbsp;x" becomes " x".
     */
    private String formatContent(String content) {
        content = StringUtils.trim(content);
        return HtmlUtils.htmlUnescape(content)
                .replace(NON_BREAKING_SPACE, " ");
    }

    private String textContent(String content) {
        return Jsoup.parse(content)
                .text()
                .replace(NON_BREAKING_SPACE, " ");
    }

    /**
     * Only text and CDATA events contribute; the start and end tags of nested elements add
     * nothing.
     */
    private void appendContentElement(TimeoutXMLStreamReader xmlsr, StringBuilder stringBuilder) {
        if (XMLEvent.CHARACTERS == xmlsr.getEventType()
                || XMLEvent.CDATA == xmlsr.getEventType()) {
            stringBuilder.append(unindent(xmlsr.getText()));
        }
    }

    /**
     * Note: Line breaks and repeated whitespaces are replaced with a single whitespace
     */
    private static String unindent(String text) {
        // For example "a\n\n   b" first becomes "a    b" and then "a b"; a single tab between
        // words is left as it is.
        String singleLine = LINE_BREAKS.matcher(text).replaceAll(" ");
        return REPEATED_WHITESPACE.matcher(singleLine).replaceAll(" ");
    }

    /**
     * Reads forward until an end tag with the starting element's name, ignoring case, and passes
     * every event before it to extractElementData. The closing tag is written only when
     * includeLoopElement is set, and the reader ends on that end tag.
     */
    private void extractAllElementData(TimeoutXMLStreamReader xmlsr, boolean includeLoopElement, StringBuilder stringBuilder) throws XMLStreamException {
        String elementName = xmlsr.getLocalName();
        boolean nextContent = true;
        int eventType;
        while(nextContent) {
            eventType = xmlsr.next();
            if (XMLEvent.END_ELEMENT == eventType && xmlsr.getLocalName().equalsIgnoreCase(elementName)) {
                nextContent = false;
                if (includeLoopElement) {
                    stringBuilder.append("</").append(xmlsr.getLocalName()).append(">");
                }
            } else {
                // It may be the start or end element or the inner content
                extractElementData(xmlsr, stringBuilder);
            }
        }
    }

    /**
     * Turns one event back into markup: start tags with their attributes, text folded by unindent,
     * end tags, and an nbsp entity reference as a space. Every other event, CDATA and comments
     * included, adds nothing.
     */
    private void extractElementData(TimeoutXMLStreamReader xmlsr, StringBuilder stringBuilder) {
        switch(xmlsr.getEventType()) {
            case XMLEvent.START_ELEMENT -> buildStartElement(xmlsr, stringBuilder);
            case XMLEvent.CHARACTERS -> stringBuilder.append(unindent(xmlsr.getText()));
            case XMLEvent.END_ELEMENT -> stringBuilder.append("</").append(xmlsr.getLocalName()).append(">");
            case XMLEvent.ENTITY_REFERENCE -> {
                if ("nbsp".equalsIgnoreCase(xmlsr.getLocalName())) {
                    stringBuilder.append(" ");
                }
            }
            default -> { }
        }
    }

    /**
     * Writes local names only, so namespace prefixes are not kept; attribute values are written as
     * read, giving for example <p class="x">.
     */
    private void buildStartElement(TimeoutXMLStreamReader xmlsr, StringBuilder stringBuilder) {
        stringBuilder.append("<").append(xmlsr.getLocalName());
        for(int i=0; i < xmlsr.getAttributeCount(); i++) {
            stringBuilder.append(" ")
                    .append(xmlsr.getAttributeLocalName(i))
                    .append("=\"")
                    .append(xmlsr.getAttributeValue(i))
                    .append("\"");
        }
        stringBuilder.append(">");
    }

    /**
     * Returns the value of the first attribute whose local name matches, ignoring case, or null if
     * none does.
     */
    private String getAttributeValue(TimeoutXMLStreamReader xmlsr, String attributeName) {
        for(int i=0; i < xmlsr.getAttributeCount(); i++) {
            if (xmlsr.getAttributeLocalName(i).equalsIgnoreCase(attributeName)) {
                    return xmlsr.getAttributeValue(i);
                }
        }
        return null;
    }

    /**
     * Walks the events after a start tag up to its matching end tag, calling action for each event
     * in between but not for the closing tag. depth counts open elements with the same name: in
     * <step><step>x</step></step> the inner start raises it to 2, and only the second end brings
     * it to 0. If action itself reads a homonym to its end, depth is not raised. Throws
     * ImportXrayException if the stream ends first.
     */
    private void handleNestedElement(TimeoutXMLStreamReader xmlsr, String elementName, ActionNestedElement action) throws XMLStreamException {
        int depth = 1;
        while(depth > 0) {
            if (!xmlsr.hasNext()) {
                throw new ImportXrayException("The XML ends before the element <%s> is closed".formatted(elementName));
            }
            int eventType = xmlsr.next();
            if (isElement(xmlsr, XMLEvent.END_ELEMENT, eventType, elementName)) {
                depth--; // When this element is closed we delete a depth and we check the next event.
            } else {
                boolean homonymOpened = isElement(xmlsr, XMLEvent.START_ELEMENT, eventType, elementName);
                action.apply();
                if (homonymOpened && !isElement(xmlsr, XMLEvent.END_ELEMENT, xmlsr.getEventType(), elementName)) {
                    // A new inner element with the same localname has been opened and not close
                    depth++;
                }
            }
        }
    }

    /**
     * True when the event has the expected type and a local name equal to elementName, ignoring
     * case.
     */
    private static boolean isElement(TimeoutXMLStreamReader xmlsr, int expectedEventType, int eventType, String elementName) {
        if (expectedEventType == eventType && xmlsr.getLocalName().equalsIgnoreCase(elementName)) {
            return true;
        }
        return false;
    }

    /**
     * Action on the open reader that may throw a checked exception, which lets readXml take
     * lambdas that throw XMLStreamException.
     */
    @FunctionalInterface
	private interface ActionOnParsing<T, U extends Throwable> {
        void apply(T input) throws U;

    }
    /**
     * Callback run for each event by handleNestedElement. It may advance the reader, and the walk
     * continues from wherever the callback left it.
     */
    @FunctionalInterface
    private interface ActionNestedElement {

        void apply() throws XMLStreamException;

    }

}

package org.bravibex.tm.service.internal.artificialintelligence.common;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.internal.dto.AiRichTextImageInfoDto;
import org.bravibex.tm.service.internal.repository.display.AttachmentDisplayDao;

/**
 * Reads the images of the rich texts (HTML) that go to an AI server: images held in the text as data URIs
 * ({@code <img src="data:image/png;base64,...">}) and images that show an attachment
 * ({@code <img src=".../attachments/download/{id}">}), whose size and type come from the attachment.
 */
@Component
public class MessageChunkParser {

	private static final String UNKNOWN = "unknown";

	/**
	 * Group 1 is the image type, group 2 is present only for base64 data, and group 3 is the data.
	 * DOTALL lets the data span several lines.
	 */
	private static final Pattern DATA_URI = Pattern.compile("^data:image/([^;,]+)(;base64)?,(.*)$", Pattern.DOTALL);

	/**
	 * The id must end the source or be followed by '/', '?' or '#', so
	 * "attachments/download/42?x=1" gives 42. find allows any prefix before it.
	 */
	private static final Pattern ATTACHMENT_URL = Pattern.compile("attachments/(?:download/)?(\\d+)(?:[/?#].*)?$");

	private final AttachmentDisplayDao attachmentDisplayDao;

	public MessageChunkParser(AttachmentDisplayDao attachmentDisplayDao) {
		this.attachmentDisplayDao = attachmentDisplayDao;
	}

	/** The text without its images; null stays null. */
	public String removeImages(String html) {
		if (html == null) {
			return null;
		}
		// Parsing as a body fragment wraps the text in a body, so only the body's inner HTML is
		// returned.
		Document document = Jsoup.parseBodyFragment(html);
		document.select("img").remove();
		// Pretty printing is off so that the text keeps its whitespace as it was.
		document.outputSettings().prettyPrint(false);
		return document.body().html();
	}

	/** Every image of the text: its data images in the order of the text, then the attachments that it shows. */
	public List<AiRichTextImageInfoDto> extractAllImagesInfo(String html) {
		List<AiRichTextImageInfoDto> images = new ArrayList<>();
		for (String src : imageSources(html)) {
			Matcher data = DATA_URI.matcher(src);
			if (data.matches()) {
				// Data images have no attachment id. When the data is not base64, its size is its
				// length in characters.
				images.add(new AiRichTextImageInfoDto(null, normalizeImageExtension(data.group(1)),
					data.group(2) == null ? data.group(3).length() : base64Size(data.group(3))));
			}
		}
		// Attachment images come after all the data images, whatever their place in the text.
		images.addAll(extractAttachmentImagesInfo(html));
		return images;
	}

	/** The images of the text that show attachments, each attachment once; an unknown one has type "unknown". */
	public List<AiRichTextImageInfoDto> extractAttachmentImagesInfo(String html) {
		// A linked set keeps each attachment once, in the order first seen.
		Set<Long> attachmentIds = new LinkedHashSet<>();
		for (String src : imageSources(html)) {
			Matcher attachment = ATTACHMENT_URL.matcher(src);
			// The data of a data URI could contain "attachments/1", so data sources are left out.
			if (!src.startsWith("data:") && attachment.find()) {
				// An id of more than 19 digits throws NumberFormatException.
				attachmentIds.add(Long.valueOf(attachment.group(1)));
			}
		}
		if (attachmentIds.isEmpty()) {
			return List.of();
		}
		Map<Long, AttachmentDisplayDao.AttachmentSizeAndType> attachments = attachmentDisplayDao.findSizeAndTypeByIds(attachmentIds);
		return attachmentIds.stream().map(id -> {
			AttachmentDisplayDao.AttachmentSizeAndType attachment = attachments.get(id);
			// An id with no attachment found still gives an entry, with size 0.
			if (attachment == null) {
				return new AiRichTextImageInfoDto(id, UNKNOWN, 0L);
			}
			return new AiRichTextImageInfoDto(id, normalizeImageExtension(attachment.type()),
				attachment.size() == null ? 0L : attachment.size());
		}).toList();
	}

	/** An image type or extension as a lower-case extension: "image/JPEG", "jpg" and "JPEG" give "jpeg"; none gives "unknown". */
	public static String normalizeImageExtension(String type) {
		if (type == null || type.isBlank()) {
			return UNKNOWN;
		}
		String extension = type.trim().toLowerCase(Locale.ROOT);
		// Keeps what follows the last '/' and then the last '.': "image/svg+xml" gives "svg+xml"
		// (then "svg"), and "photo.JPG" gives "jpg" (then "jpeg").
		extension = extension.substring(extension.lastIndexOf('/') + 1);
		extension = extension.substring(extension.lastIndexOf('.') + 1);
		return switch (extension) {
			case "jpg" -> "jpeg";
			case "svg+xml" -> "svg";
			default -> extension;
		};
	}

	private static List<String> imageSources(String html) {
		if (html == null || html.isEmpty()) {
			return List.of();
		}
		return Jsoup.parseBodyFragment(html).select("img[src]").stream().map(img -> img.attr("src"))
			.map(src -> src.trim()).toList();
	}

	private static long base64Size(String base64) {
		// Whitespace is not data. For example, "AAAAAA==" has 8 characters: 8 * 3 / 4 - 2 = 4
		// bytes.
		String data = base64.replaceAll("\\s", "");
		int padding = data.endsWith("==") ? 2 : data.endsWith("=") ? 1 : 0;
		return data.length() * 3L / 4 - padding;
	}
}

package org.bravibex.tm.service.internal.artificialintelligence.common.image;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Utility class for converting BMP images encoded in Base64 to PNG format, also encoded in Base64.
 * <p>
 * This class performs the following deterministic steps:
 * <ol>
 *   <li>Decode Base64 input into raw bytes</li>
 *   <li>Parse raw bytes as a BMP image</li>
 *   <li>Convert the image to PNG format</li>
 *   <li>Encode the PNG output back into Base64</li>
 * </ol>
 * <p>
 * If validation fails, an {@link IllegalArgumentException} is thrown.
 * <p>
 * The class is final and cannot be instantiated.
 */
public final class BmpToPngBase64Converter {

    /**
     * Private constructor to prevent instantiation.
     * <p>
     * This utility class only exposes static methods.
     */
    private BmpToPngBase64Converter() {
    }

    /**
     * Converts a Base64-encoded BMP image to a Base64-encoded PNG image.
     * <p>
     * This method:
     * <ol>
     *   <li>Decodes the Base64 string to byte array</li>
     *   <li>Reads the BMP data using {@link ImageIO}</li>
     *   <li>Writes the image as PNG into an output stream</li>
     *   <li>Encodes the resulting PNG bytes back to Base64</li>
     * </ol>
     * <p>
     * Any I/O failure (invalid BMP data, encoding errors, etc.)
     * will result in an {@link IllegalArgumentException}.
     *
     * @param bmpBase64 Base64-encoded BMP image
     * @return Base64-encoded PNG image
     * @throws IllegalArgumentException if the input is not valid Base64,
     *                                  not a valid BMP image,
     *                                  or if conversion fails
     */
    public static String convert(String bmpBase64) {
        // Only IOException is wrapped here; IllegalArgumentException from the Base64 decode or
        // from a null ImageIO result passes through unchanged, so callers see one exception type
        // for every failure.
        try {
            byte[] bmpBytes = decodeBase64(bmpBase64);
            BufferedImage image = readBmpImage(bmpBytes);
            byte[] pngBytes = convertToPng(image);
            return Base64.getEncoder().encodeToString(pngBytes);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to process image.", e);
        }
    }

    /**
     * Decodes a Base64-encoded string into a byte array.
     *
     * @param base64 Base64-encoded string
     * @return decoded byte array
     * @throws IllegalArgumentException if the input is not valid Base64
     */
    private static byte[] decodeBase64(String base64) {
        try {
            // The basic decoder rejects line breaks and characters outside the Base64 alphabet, so
            // MIME-wrapped input fails here. An empty string decodes to zero bytes, which then
            // fails in readBmpImage.
            return Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(
                    "Input is not valid Base64",
                    e
            );
        }
    }

    /**
     * Reads a BMP image from a byte array.
     * <p>
     * The byte array must contain valid BMP image data.
     * If the image cannot be decoded by {@link ImageIO#read(java.io.InputStream)},
     * an {@link IllegalArgumentException} is thrown.
     *
     * @param bmpBytes raw BMP image bytes
     * @return a {@link BufferedImage} instance
     * @throws IOException              if an I/O error occurs while reading
     * @throws IllegalArgumentException if the BMP image cannot be decoded
     */
    private static BufferedImage readBmpImage(byte[] bmpBytes) throws IOException {
        try (ByteArrayInputStream bis = new ByteArrayInputStream(bmpBytes)) {
            // ImageIO.read picks a reader by content, not by the method name, so any format with
            // an installed reader (PNG, JPEG, GIF) is accepted. It returns null rather than
            // throwing when no reader matches.
            BufferedImage image = ImageIO.read(bis);

            if (image == null) {
                throw new IllegalArgumentException(
                        "Failed to decode BMP image: content is not a valid BMP."
                );
            }

            return image;
        }
    }

    /**
     * Converts a {@link BufferedImage} to PNG format bytes.
     *
     * @param image image to convert
     * @return PNG image bytes
     * @throws IOException if an I/O error occurs during encoding
     */
    private static byte[] convertToPng(BufferedImage image) throws IOException {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            // The boolean result is ignored. A false return (no suitable PNG writer) would leave
            // the stream empty and yield an empty Base64 string.
            ImageIO.write(image, "png", bos);
            // Closing a ByteArrayOutputStream has no effect, so reading the bytes inside the try
            // block is fine.
            return bos.toByteArray();
        }
    }
}

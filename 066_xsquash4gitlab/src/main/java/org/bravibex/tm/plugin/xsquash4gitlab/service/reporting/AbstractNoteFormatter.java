package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import org.apache.commons.text.StringSubstitutor;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public abstract class AbstractNoteFormatter {

	// The default substitutor prefix and suffix are `${` and `}` respectively.
	private static final String SUBSTITUTOR_PREFIX = "{{";
	/**
	 * Templates use {{name}} placeholders instead of the default ${name}, so a key missing from
	 * the map is left in the note as literal {{name}} text.
	 */
	private static final String SUBSTITUTOR_SUFFIX = "}}";

	public enum LocaleCode {
		FR("fr"),
		EN("en");

		public final String fileNameSuffix;

		LocaleCode(String fileNameSuffix) {
			this.fileNameSuffix = fileNameSuffix;
		}
	}

	/**
	 * Filled by loadTemplates with one entry per LocaleCode; a locale that was never loaded gives
	 * a null template here.
	 */
	protected final EnumMap<LocaleCode, String> templateByLocaleCode = new EnumMap<>(LocaleCode.class);

	/**
	 * Substitutes the parameters of the template of the give locale code with the given ones.
	 * @param parameters the parameters to substitute in the template
	 * @param localeCode the code of the locale to use
	 * @return the final formatted note string
	 */
	protected String substituteParameters(Map<String, String> parameters, LocaleCode localeCode) {
		StringSubstitutor sub = new StringSubstitutor(parameters, SUBSTITUTOR_PREFIX, SUBSTITUTOR_SUFFIX);
		// StringSubstitutor.replace returns null for a null template, so calling this before
		// loadTemplates yields a null note.
		return sub.replace(templateByLocaleCode.get(localeCode));
	}

	protected void loadTemplates(String dataPathFormat) {
		// Clearing first means a reload never keeps a template from an earlier path format.
		templateByLocaleCode.clear();
		Arrays.stream(LocaleCode.values()).forEach(localeCode -> {
			try {
				// dataPathFormat must hold one %s, which takes the locale suffix, e.g.
				// "templates/note_%s.md" becomes "templates/note_fr.md".
				String resourcePath = dataPathFormat.formatted(localeCode.fileNameSuffix);
				Resource resource = new PathMatchingResourcePatternResolver(getClass().getClassLoader())
					.getResource(resourcePath);
				// Templates are always read as UTF-8, whatever the platform default charset is.
				String fileContent = new String(resource.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
				templateByLocaleCode.put(localeCode, fileContent);
			} catch (IOException ioException) {
				// A missing template for any locale fails the whole load, and templates already
				// put into the map stay there.
				throw new IllegalStateException(
					String.format("Error while loading the report note template for locale %s. Make sure the template file exists.",
						localeCode.fileNameSuffix),
					ioException
				);
			}
		});
	}
}

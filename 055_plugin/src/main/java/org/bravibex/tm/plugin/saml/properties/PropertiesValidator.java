package org.bravibex.tm.plugin.saml.properties;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.io.Resource;
import org.springframework.validation.Errors;

/**
 * Validates the state of the {@link SAMLProperties} at configuration time.
 */
class PropertiesValidator {

	private static final String NOT_BLANK_CODE = "not blank"; 
	private static final String NOT_BLANK_MSG = "must not be empty";
	
	private static final String URL_PROTO_INVALID_CODE = "invalid protocol";
	private static final String URL_PROTO_INVALID_MSG = "that property doesn't allow protocol : %s";
	
	/**
	 * Supplied by the caller; this class only adds rejections to it.
	 */
	private final Errors errors;
	private final SAMLProperties props;
	
	PropertiesValidator(SAMLProperties props, Errors errors){
		this.errors = errors;
		this.props = props;
	}

	public void validate(){
		validateIdp();
		validateSp();
	}

	private void validateIdp() {
		IDPProperties idp = props.getIdp();

		// the metadata-url property must point to a local or external metadata file				
		rejectIfPathFormatInvalid("idp.metadata-url", idp.getMetadataUrl(), "file", "http", "https");
	}

	
	private void validateSp() {
		SPProperties sp = props.getSp();

		// registration id must not be blank
		rejectIfEmpty("sp.registration-id", sp.getRegistrationId());
		// the entity id must not be blank
		rejectIfEmpty("sp.entity-id", sp.getEntityId());

		// We need both the certificate and private key.
		MetadataProperties meta = sp.getMetadata();
		validateResource(meta.getPrivateKey(), "sp.metadata.private-key", "Private key");

		// the certificate location must exist
		validateResource(meta.getCertificate(), "sp.metadata.certificate", "Certificate");
	}
	
	private void validateResource(Resource resource, String fieldName, String displayName) {
		// A missing resource gets the not-blank error; a reference whose target does not exist
		// gets a file-not-found message naming it.
		if (resource == null) {
			rejectValue(fieldName, NOT_BLANK_CODE, NOT_BLANK_MSG);
		} else if (!resource.exists()) {
			rejectValue(fieldName, "file not found", "%s location '%s' does not exist", displayName, resource.toString());
		}
	}

	
	// <protocol>://<something....>
	private void rejectIfPathFormatInvalid(String property, String toTest, String ... protocols){
		if (StringUtils.isBlank(toTest)){
			errors.rejectValue(property, NOT_BLANK_CODE, NOT_BLANK_MSG);
			return;
		}
		
		Pattern p = Pattern.compile("^(\\w+)://.*");
		Matcher m = p.matcher(toTest);
		if (m.matches()){
			String protocol = m.group(1);
			boolean valid = false;
			for (String allowedProtocol : protocols){
				if (protocol.equalsIgnoreCase(allowedProtocol)){	
					valid = true;
					break;
				}
			}
			if (!valid){
				rejectValue(property, URL_PROTO_INVALID_CODE, URL_PROTO_INVALID_MSG, protocol);			
			}
		}
			
	}
	
	private void rejectIfEmpty(String property, String value) {
		if (StringUtils.isBlank(value)){
			errors.rejectValue(property, NOT_BLANK_CODE, NOT_BLANK_MSG);
		}
	}
	
	/**
	 * The message is a format pattern whose %s slots take the arguments; the two constant messages
	 * have none and come out unchanged.
	 */
	private void rejectValue(String propertyName, String errorCode, String message, String...arguments){				
		String formatted = String.format(message, arguments);
		errors.rejectValue(propertyName, errorCode, formatted);
	}
	
	
	
}

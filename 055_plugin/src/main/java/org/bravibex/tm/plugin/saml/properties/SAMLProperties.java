/*
 * Binds configuration under the saml prefix into nested groups for the identity provider, service
 * provider, SSO request options, session, reverse proxy and user mapping. Each group starts as a
 * default instance, so its getter returns null only if a setter stored null. The class is also its
 * own Spring Validator and hands the checks to PropertiesValidator.
 */
package org.bravibex.tm.plugin.saml.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.springframework.validation.annotation.Validated;

@ConfigurationProperties("saml")
@Validated
public class SAMLProperties implements Validator{

    /**
     * SAML support stays on unless the enabled property is set to false.
     */
    private boolean enabled = true;

    private IDPProperties idp = new IDPProperties();

    private SPProperties sp = new SPProperties();

    private DefaultWebSSOProfileOptions sso = new DefaultWebSSOProfileOptions();

    private SessionProperties session = new SessionProperties();

    private ReverseProxyProperties proxy = new ReverseProxyProperties();

    private UserMappingProperties userMapping = new UserMappingProperties();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public IDPProperties getIdp() {
        return idp;
    }

    public void setIdp(IDPProperties idp) {
        this.idp = idp;
    }

    public SPProperties getSp() {
        return sp;
    }

    public void setSp(SPProperties sp) {
        this.sp = sp;
    }

    public SessionProperties getSession() {
        return session;
    }

    public void setSession(SessionProperties session) {
        this.session = session;
    }

    public ReverseProxyProperties getProxy() {
        return proxy;
    }

    public void setProxy(ReverseProxyProperties proxy) {
        this.proxy = proxy;
    }

    public UserMappingProperties getUserMapping() {
        return userMapping;
    }

    public void setUserMapping(UserMappingProperties userMapping) {
        this.userMapping = userMapping;
    }

    public DefaultWebSSOProfileOptions getSso() {
        return sso;
    }

    public void setSso(DefaultWebSSOProfileOptions sso) {
        this.sso = sso;
    }

    @Override
	public boolean supports(Class<?> clazz) {
		// Exact class match, so subclasses of SAMLProperties are not supported.
		if (clazz == SAMLProperties.class){
			return true;
		}
		else{
			return false;
		}
	}

	@Override
	public void validate(Object target, Errors errors) {
		// The cast relies on supports having been checked first; rejections accumulate on the
		// given Errors rather than being thrown.
		new PropertiesValidator((SAMLProperties)target, errors).validate();		
	}

}

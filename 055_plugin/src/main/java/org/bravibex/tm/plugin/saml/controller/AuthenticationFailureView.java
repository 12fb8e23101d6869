package org.bravibex.tm.plugin.saml.controller;

import java.util.Map;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.servlet.View;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.plugin.saml.SAMLActivationSwitch;

/**
 * The SAML authentication failure page ({@link SquashSAMLAuthFailureController#FAIL_TEMPLATE}, found by its bean
 * name): why the login failed, from the controller's report.
 */
@Component(SquashSAMLAuthFailureController.FAIL_TEMPLATE)
@SAMLActivationSwitch
public class AuthenticationFailureView implements View {

	@Override
	public String getContentType() {
		return "text/html;charset=UTF-8";
	}

	@Override
	public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// With no report in the model, the reason paragraph is left out and only the cause, if
		// any, is shown.
		SquashSAMLAuthFailureController.AutopsyReport report = (SquashSAMLAuthFailureController.AutopsyReport) model.get("report");
		StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><title>SAML authentication failure</title></head>")
			.append("<body><h1>The SAML authentication has failed</h1>");
		if (report != null) {
			page.append("<p>Reason: ").append(report.getReason()).append("</p>");
		}
		// The cause name and message are HTML-escaped; a missing message prints as "null", since
		// String.valueOf is used.
		if (model.get("causeName") != null) {
			page.append("<p>").append(HtmlUtils.htmlEscape(String.valueOf(model.get("causeName")))).append(": ")
				.append(HtmlUtils.htmlEscape(String.valueOf(model.get("causeMessage")))).append("</p>");
		}
		// The context path is prefixed so the link works when the program is not deployed at the
		// server root.
		page.append("<p><a href=\"").append(request.getContextPath()).append("/login\">Log in again</a></p></body></html>");
		// The content type is set before getWriter so that the writer encodes in UTF-8.
		response.setContentType(getContentType());
		response.getWriter().write(page.toString());
	}
}

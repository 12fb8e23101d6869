package org.bravibex.tm.service.internal.display.dto.aiserver;

/**
 * The options of a custom AI server: the request body template, up to five headers, and where the answer and token counts lie in the response.
 */
public class CustomAiServerConfiguration extends AbstractAiServerConfiguration {

	/**
	 * The body of each request, as a template to fill in rather than a finished payload.
	 */
	private String payloadTemplate;
	/**
	 * Headers come in five numbered pairs: name N goes with value template N, matched by number
	 * alone, so moving one side of a pair means moving the other too. Values are templates, like
	 * the payload.
	 */
	private String httpHeaderName1;
	private String httpHeaderValueTemplate1;
	private String httpHeaderName2;
	private String httpHeaderValueTemplate2;
	private String httpHeaderName3;
	private String httpHeaderValueTemplate3;
	private String httpHeaderName4;
	private String httpHeaderValueTemplate4;
	private String httpHeaderName5;
	private String httpHeaderValueTemplate5;
	/**
	 * JSON paths into the server's response: this one finds the generated text, the next two the
	 * counts of input and output tokens.
	 */
	private String generatedTextJsonPath;
	private String inputTokenCountJsonPath;
	private String outputTokenCountJsonPath;

	public String getPayloadTemplate() {
		return payloadTemplate;
	}

	public void setPayloadTemplate(String payloadTemplate) {
		this.payloadTemplate = payloadTemplate;
	}

	public String getHttpHeaderName1() {
		return httpHeaderName1;
	}

	public void setHttpHeaderName1(String httpHeaderName1) {
		this.httpHeaderName1 = httpHeaderName1;
	}

	public String getHttpHeaderValueTemplate1() {
		return httpHeaderValueTemplate1;
	}

	public void setHttpHeaderValueTemplate1(String httpHeaderValueTemplate1) {
		this.httpHeaderValueTemplate1 = httpHeaderValueTemplate1;
	}

	public String getHttpHeaderName2() {
		return httpHeaderName2;
	}

	public void setHttpHeaderName2(String httpHeaderName2) {
		this.httpHeaderName2 = httpHeaderName2;
	}

	public String getHttpHeaderValueTemplate2() {
		return httpHeaderValueTemplate2;
	}

	public void setHttpHeaderValueTemplate2(String httpHeaderValueTemplate2) {
		this.httpHeaderValueTemplate2 = httpHeaderValueTemplate2;
	}

	public String getHttpHeaderName3() {
		return httpHeaderName3;
	}

	public void setHttpHeaderName3(String httpHeaderName3) {
		this.httpHeaderName3 = httpHeaderName3;
	}

	public String getHttpHeaderValueTemplate3() {
		return httpHeaderValueTemplate3;
	}

	public void setHttpHeaderValueTemplate3(String httpHeaderValueTemplate3) {
		this.httpHeaderValueTemplate3 = httpHeaderValueTemplate3;
	}

	public String getHttpHeaderName4() {
		return httpHeaderName4;
	}

	public void setHttpHeaderName4(String httpHeaderName4) {
		this.httpHeaderName4 = httpHeaderName4;
	}

	public String getHttpHeaderValueTemplate4() {
		return httpHeaderValueTemplate4;
	}

	public void setHttpHeaderValueTemplate4(String httpHeaderValueTemplate4) {
		this.httpHeaderValueTemplate4 = httpHeaderValueTemplate4;
	}

	public String getHttpHeaderName5() {
		return httpHeaderName5;
	}

	public void setHttpHeaderName5(String httpHeaderName5) {
		this.httpHeaderName5 = httpHeaderName5;
	}

	public String getHttpHeaderValueTemplate5() {
		return httpHeaderValueTemplate5;
	}

	public void setHttpHeaderValueTemplate5(String httpHeaderValueTemplate5) {
		this.httpHeaderValueTemplate5 = httpHeaderValueTemplate5;
	}

	public String getGeneratedTextJsonPath() {
		return generatedTextJsonPath;
	}

	public void setGeneratedTextJsonPath(String generatedTextJsonPath) {
		this.generatedTextJsonPath = generatedTextJsonPath;
	}

	public String getInputTokenCountJsonPath() {
		return inputTokenCountJsonPath;
	}

	public void setInputTokenCountJsonPath(String inputTokenCountJsonPath) {
		this.inputTokenCountJsonPath = inputTokenCountJsonPath;
	}

	public String getOutputTokenCountJsonPath() {
		return outputTokenCountJsonPath;
	}

	public void setOutputTokenCountJsonPath(String outputTokenCountJsonPath) {
		this.outputTokenCountJsonPath = outputTokenCountJsonPath;
	}
}

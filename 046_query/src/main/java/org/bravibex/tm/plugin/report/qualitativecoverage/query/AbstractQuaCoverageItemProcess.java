package org.bravibex.tm.plugin.report.qualitativecoverage.query;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.core.io.Resource;
import org.bravibex.tm.plugin.report.qualitativecoverage.bean.QuaCoverageRequirementBean;

public abstract class AbstractQuaCoverageItemProcess {
	/**
	 * Loads the query from the given resource.
	 * 
	 * @param query A resource pointing to the query file.
	 * @return A string with the content of the file, which should be the query.
	 */
	protected String loadQuery(Resource query) {
		try (
			InputStream is = query.getInputStream();
			Scanner scanner = new Scanner(is, StandardCharsets.UTF_8);
		) {
			// This is a very well known java "trick" to consume the whole stream, since the Scanner has no other
			// well known way to do it (no, next() will not "parse the whole thing").
			return scanner.useDelimiter("\\A").next();
		}
		catch (IOException e) {
			throw new UncheckedIOException("Failed to load query from resource", e);
		}
	}
	
	protected String convertDatetoString(Date date) {
		// Medium date with short time, in the locale bound to the current thread.
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, LocaleContextHolder.getLocale()).format(date);
	}

	protected String evaluateExpressionToString(Object obj) {
		if (obj instanceof Date) {
			return convertDatetoString((Date) obj);
		} else {
			// Null becomes an empty string rather than "null".
			return (obj != null) ? obj.toString() : "" ;
		}
	}

	protected Long evaluateExpressionToLong(Object obj) {
		// Parses the value's text, so any integer type works (BigInteger 42 gives 42L), while null
		// throws NullPointerException and "3.0" throws NumberFormatException.
		return Long.valueOf(obj.toString());
	}

	/**
	 * Creates a list of beans, one per row of result.
	 */
	protected List<QuaCoverageRequirementBean> createRequirementBeans(List<Object[]> result) {
		List<QuaCoverageRequirementBean> requirementBeans = new ArrayList<>();
		// Each row must hold at least twelve columns in this order: id, name, reference, version,
		// criticality, then the seven counts from success to settled.
		for (Object[] row : result) {
			QuaCoverageRequirementBean requirementBean = new QuaCoverageRequirementBean();
			requirementBean.setRequirementId(this.evaluateExpressionToLong(row[0]));
			requirementBean.setRequirementName(this.evaluateExpressionToString(row[1]));
			requirementBean.setReference(evaluateExpressionToString(row[2]));
			requirementBean.setVersion(this.evaluateExpressionToString(row[3]));
			requirementBean.setCriticality(this.evaluateExpressionToString(row[4]));
			requirementBean.setSuccess(this.evaluateExpressionToLong(row[5]));
			requirementBean.setFailure(this.evaluateExpressionToLong(row[6]));
			requirementBean.setUntestable(this.evaluateExpressionToLong(row[7]));
			requirementBean.setBlocked(this.evaluateExpressionToLong(row[8]));
			requirementBean.setRunning(this.evaluateExpressionToLong(row[9]));
			requirementBean.setReady(this.evaluateExpressionToLong(row[10]));
			requirementBean.setSettled(this.evaluateExpressionToLong(row[11]));
			requirementBeans.add(requirementBean);
		}
		return requirementBeans;
	}
}

package org.bravibex.tm.plugin.summary.scriptlets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import net.sf.jasperreports.engine.JRDefaultScriptlet;
import net.sf.jasperreports.engine.JRScriptletException;

import org.springframework.context.i18n.LocaleContextHolder;
import org.bravibex.tm.plugin.summary.beans.HeadingBean;

/**
 * Collects headings into "HeadingsCollection" during fill, then copies them into "TOC". Every
 * method returns TRUE.
 */
public class HeadingsScriptlet extends JRDefaultScriptlet{
	/**
	 * Use one of the variables declared in the template as the text and name of the heading.
	 * Wrapper to create a HeadingBean which is added to the "HeadingsCollection" variable.
	 */
	public Boolean addHeading(String headerVariable) throws JRScriptletException {

		Collection headings = (Collection) this.getVariableValue("HeadingsCollection");
		Integer pageIndex = (Integer) this.getVariableValue("MY_PAGE_NUMBER");
		
		// Concatenation turns a null value into the text "null" instead of null. The reference
		// joins the variable name and value, so variable X with value Y gives "X_Y".
		String text = this.getVariableValue(headerVariable) + "";
		String reference = headerVariable + "_" + this.getVariableValue(headerVariable);
		// The "folder" field of the current row must hold a Long.
		Long type = (Long) this.getFieldValue("folder");
		
		HeadingBean heading = new HeadingBean(text, reference, pageIndex, type); 
		
		headings.add(heading);
		
		return Boolean.TRUE;
	}
	
	public Boolean addProjectName(String projectNameField) throws JRScriptletException {
		Collection headings = (Collection) this.getVariableValue("HeadingsCollection");
		Integer pageIndex = (Integer) this.getVariableValue("PAGE_NUMBER");
		
		String text = this.getFieldValue(projectNameField) + "";
		String reference = projectNameField + "_" + this.getFieldValue(projectNameField);
		// A fixed type of 2 marks a project name heading.
		Long type = 2L;
		
		HeadingBean heading = new HeadingBean(text, reference, pageIndex, type); 
		
		headings.add(heading);
		
		return Boolean.TRUE;
		
	}
	
	/**
	 * Copy all the headings in the "HeadingsCollection" collection to the "TOC" collection.
	 */
	public Boolean buildToc() throws JRScriptletException {	

		Collection headings =  (Collection) this.getVariableValue("HeadingsCollection");
		
		// TOC must be non-null, while a null headings collection just copies nothing. Each call
		// appends again, so repeated calls duplicate entries.
		ArrayList toc = (ArrayList) this.getVariableValue("TOC");

		
		if (headings != null) {
		  
		  toc.addAll(headings);		  		 
		}
		
		return Boolean.TRUE;
	}
	
	/**
	 * Get current ui locale from Spring LocaleContextHolder or,
	 * if it has a null locale, from Locale.getDefault().
	 */
	public Locale currentLocale(){
		Locale current = LocaleContextHolder.getLocale();
		if (current == null){
			current = Locale.getDefault();
		}
		return current;
	}

}

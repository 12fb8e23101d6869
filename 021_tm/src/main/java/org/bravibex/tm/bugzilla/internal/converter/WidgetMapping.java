/*
 * Maps input type names to widget names and supplies extra widget parameters. Both static maps are
 * filled once in the static initializer and only read afterwards. getAdditionalParams merges those
 * static parameters with per-call ones built from the project key stored for the current thread in
 * projectKeyHolder. A caller must therefore set that key on the same thread before asking for the
 * parameters of a users input.
 */
package org.bravibex.tm.bugzilla.internal.converter;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugzilla.internal.command.DelegateCommands;

@Component
public class WidgetMapping {
	private final ThreadLocal<String> projectKeyHolder  = new ThreadLocal<String>();
	
	private static final Map<String, String> WIDGET_MAP = new HashMap<String, String>();
	
	private static final Map<String,Map<String,String>> ADDITIONAL_PARAMS = new HashMap<>();
	
	static{
		WIDGET_MAP.put("FREE_TEXT", "text_field");
		WIDGET_MAP.put("LARGE_TEXT_BOX", "text_area");
		WIDGET_MAP.put("DROP_DOWN", "dropdown_list");
		WIDGET_MAP.put("BUG_ID", "text_field");
		WIDGET_MAP.put("DATE_TIME", "date_picker");
		WIDGET_MAP.put("MULTIPLE_SELECTION_BOX", "multi_select");
		WIDGET_MAP.put("users", "text_field");
		WIDGET_MAP.put("attachment", "file_upload");
		
		/*
		 * Additional parameters per widget
		 */
		Map<String,String> datepickerformat = new HashMap<String, String>(1);
		datepickerformat.put("date-format", "yy-mm-dd");
		datepickerformat.put("format", "yyyy-MM-dd");
		
		ADDITIONAL_PARAMS.put("date_picker", datepickerformat);
	}
	
	public ThreadLocal<String> getProjectKeyHolder(){
		return this.projectKeyHolder;
	}

	/**
	 * Unmapped names fall back to "unknown"; for example "DROP_DOWN" gives "dropdown_list" and
	 * "users" gives "text_field".
	 */
	public String getCorrespondingSquashWidget(String redmineName) {
		String s = WIDGET_MAP.get(redmineName);
		s = (s != null) ? s : "unknown";
		return s;
	}
	
	public Map<String,String> getAdditionalParams(InputType inputType){
		Map<String,String> finalParams = new HashMap<>();
		
		// Lookups run by name, then by original, then for special parameters, and putAll lets a
		// later source overwrite an earlier key. For example, name "date_picker" with original
		// "DATE_TIME" yields only the two date entries, since ADDITIONAL_PARAMS is keyed by widget
		// names.
		Map<String,String> params = ADDITIONAL_PARAMS.get(inputType.getName());
		if (params != null){
			finalParams.putAll(params);
		}
		
		params = ADDITIONAL_PARAMS.get(inputType.getOriginal());		
		if (params != null){
			finalParams.putAll(params);
		}
		
		params = getSpecialParams(inputType.getOriginal());
		if (params != null){
			finalParams.putAll(params);
		}
		
		return finalParams;
	}
	
	private Map<String,String> getSpecialParams(String name){
		Map<String,String> toReturn = null;
		// Null when the current thread never set a key.
		String projectKey = projectKeyHolder.get();
		if ("users".equals(name)){			
			toReturn = new HashMap<String, String>(1);
			DelegateCommand searchCommand = DelegateCommands.buildSearchAssignableCommand(projectKey);
			toReturn.put("onchange", searchCommand.getCommand());
		}
		return toReturn;
	}

}

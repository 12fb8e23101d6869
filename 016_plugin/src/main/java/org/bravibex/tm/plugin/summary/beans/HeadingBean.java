/*
 * Holds one table-of-contents heading: its text, a reference, its page index and a type code. Only
 * the page index can be changed after construction, through setPageIndex.
 */
package org.bravibex.tm.plugin.summary.beans;

public class HeadingBean {
	
    private String headingText = null;
    private String reference = null;
    private Integer pageIndex = null;
    /**
     * The headings scriptlet sets 2 for project-name headings and the row's folder value
     * otherwise.
     */
    private Long type = null;
    
    public HeadingBean(String text, String reference, Integer pageIndex, Long type) 
    {
        this.headingText = text;
        this.reference = reference; 
        this.pageIndex = pageIndex; 
        this.type = type; 
    }   
    
   
    public String getHeadingText()
    {
        return headingText;
    }
    
    public String getReference()
    {
        return reference;
    }

    public Integer getPageIndex()
    {
        return pageIndex;
    }
    
    public void setPageIndex(Integer pageIndex)
    {
        this.pageIndex = pageIndex;
    }
    
    public Long getType()
    {
    	return type;
    }
    

}

/*
 * JSP tag that includes its body only when javax.servlet.ServletRequestListener loads by name, and
 * skips the body when the lookup fails.
 */
package com.cj.version;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class isServletAPI2_4Tag extends TagSupport {
    public isServletAPI2_4Tag() {
    }

    @Override
	public int doStartTag() throws JspException {
        Class theClass = null;
        // javax.servlet.ServletRequestListener is only present from Servlet API 2.4 on
        try {
            theClass = Class.forName("javax.servlet.ServletRequestListener");
        } catch (Exception ex) {
        	// Any exception from the lookup counts as the class being absent, so the body is then
        	// skipped.
        	theClass = null;
        }

        if (theClass == null)
            return SKIP_BODY;
        else
            return EVAL_BODY_INCLUDE;
    }

    /**
     * The tag holds no state beyond what TagSupport keeps, so release only delegates to the
     * superclass.
     */
    @Override
	public void release() {
        super.release();
    }

}

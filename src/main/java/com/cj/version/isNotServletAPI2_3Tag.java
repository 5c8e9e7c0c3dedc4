/*
 * JSP tag that includes its body only when javax.servlet.Filter cannot be loaded by name, and
 * skips it when the class is present.
 */
package com.cj.version;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class isNotServletAPI2_3Tag extends TagSupport {

    public isNotServletAPI2_3Tag() {
    }

    @Override
	public int doStartTag() throws JspException {
        Class theClass = null;
        // javax.servlet.Filter is only present from Servlet API 2.3 on
        try {
            theClass = Class.forName("javax.servlet.Filter");
        } catch (Exception ex) {
        	// Any exception from the lookup leaves theClass null, which is the case that includes
        	// the body.
        	theClass = null;
        }
        if (theClass == null)
            return EVAL_BODY_INCLUDE;
        else
            return SKIP_BODY;
    }

    @Override
	public void release() {
        super.release();
    }
}

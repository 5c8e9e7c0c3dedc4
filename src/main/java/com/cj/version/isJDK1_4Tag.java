/*
 * JSP tag that includes its body only when java.net.URI loads by name at run time, and skips the
 * body otherwise.
 */
package com.cj.version;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class isJDK1_4Tag extends TagSupport {

    public isJDK1_4Tag() {
    }

    @Override
	public int doStartTag() throws JspException {
        Class theClass = null;
        // java.net.URI is only present from JDK 1.4 on
        try {
            theClass = Class.forName("java.net.URI");

        } catch (Exception ex) {
        	theClass = null;
        }
        if (theClass == null)
            return SKIP_BODY;
        else
            return EVAL_BODY_INCLUDE;
    }

    @Override
	public void release() {
        super.release();
    }
}

/*
 * Checks the version tags two ways: an embedded Tomcat on a free port serves src/test/webapp and
 * the rendered index.jsp text is compared, whitespace collapsed, and each tag class is reloaded
 * where one probe class cannot be found so its doStartTag result can be checked.
 */
package com.cj.version;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Scanner;
import javax.servlet.jsp.tagext.Tag;
import org.apache.catalina.startup.Tomcat;
import org.junit.Test;

public class VersionTagsTest {

    @Test
    public void jspPageShowsTheBodiesOfThisPlatform() throws Exception {
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir("target/tomcat");
        // Port 0 lets the system choose a free port, so the real port must be read back after
        // start.
        tomcat.setPort(0);
        // Calling getConnector creates the connector before start.
        tomcat.getConnector();
        tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
        tomcat.start();
        try {
            URL page = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/index.jsp");
            try (InputStream in = page.openStream()) {
                // The "\\A" delimiter makes the whole stream one token.
                String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                assertEquals("JDK1_4 2_3 4 2_4", body.trim().replaceAll("\\s+", " "));
            }
        } finally {
            // Runs even when the assertion fails, so the server never outlives the test.
            tomcat.stop();
            tomcat.destroy();
        }
    }

    @Test
    public void tagsTakeTheOtherBranchWhereTheClassIsMissing() throws Exception {
        assertEquals(Tag.SKIP_BODY, startWithout(isJDK1_4Tag.class, "java.net.URI"));
        assertEquals(Tag.EVAL_BODY_INCLUDE, startWithout(isNotJDK1_4Tag.class, "java.net.URI"));
        assertEquals(Tag.SKIP_BODY, startWithout(isServletAPI2_3Tag.class, "javax.servlet.Filter"));
        assertEquals(Tag.EVAL_BODY_INCLUDE, startWithout(isNotServletAPI2_3Tag.class, "javax.servlet.Filter"));
        assertEquals(Tag.SKIP_BODY, startWithout(isServletAPI2_4Tag.class, "javax.servlet.ServletRequestListener"));
        assertEquals(Tag.EVAL_BODY_INCLUDE, startWithout(isNotServletAPI2_4Tag.class, "javax.servlet.ServletRequestListener"));
    }

    // Loads the tag class anew in a class loader that cannot find the named class, then starts the tag.
    private static int startWithout(Class<?> tagClass, String missing) throws Exception {
        URL classes = tagClass.getProtectionDomain().getCodeSource().getLocation();
        // The tag's own loader is the parent, so every other class still resolves normally.
        ClassLoader loader = new URLClassLoader(new URL[] {classes}, tagClass.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.equals(missing))
                    throw new ClassNotFoundException(name);
                // Defining the tag here, not in the parent, makes its class lookups pass through
                // this loader, where the missing name fails.
                return name.equals(tagClass.getName()) ? findClass(name) : super.loadClass(name, resolve);
            }
        };
        // Needs a no-argument constructor on each tag class.
        return ((Tag) loader.loadClass(tagClass.getName()).getDeclaredConstructor().newInstance()).doStartTag();
    }
}

/*
 * Detects script elements in HTML text; the pattern is case-sensitive and lets a script body span
 * several lines.
 */
package uae.arn.radio.mvp.helpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlChecker {

    private String scriptRegex = "<script[^>]*>.*?</script>";

    private Pattern scriptPattern = Pattern.compile(scriptRegex , Pattern.DOTALL);

    private Matcher matcher;

    public HtmlChecker(String content) {
        matcher = scriptPattern.matcher(content);
    }

    public boolean hasScript() {
        // find continues from the previous match on each call.
        return matcher.find();
    }
}

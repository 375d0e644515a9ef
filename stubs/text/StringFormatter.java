// Stand-in for an R8 string-concat outline of the Google Mobile Ads SDK: only the members the merged library code calls.
package text;

public class StringFormatter {
    public static String build(StringBuilder sb, String a, String b, String c){return null;}
}

// Stand-in for an R8 string-concat outline: only the members the merged library code calls.
package strings;

public class StringHelpers {
    public static String appendAndBuild(int v, String s, StringBuilder sb){return null;}
    public static String concat(String a, String b){return null;}
}

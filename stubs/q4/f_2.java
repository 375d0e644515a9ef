// Stand-in for Google Play services internals (R8-renamed): only the members the merged library code calls.
package q4;

public class f_2 {
    public f_2(app.appset.AppSetIdClientImpl client){}
}

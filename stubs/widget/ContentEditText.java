// Stand-in for library view internals (renamed): only the members the merged library code calls.
package widget;

public class ContentEditText extends android.view.View {
    public ContentEditText(android.content.Context c){super(c);}
}

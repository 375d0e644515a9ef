// Stand-in for Google UMP's FormError (not served here): a type only; ads never fill.
package com.google.android.ump;

public class FormError {}

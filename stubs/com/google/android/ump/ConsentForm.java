// Stand-in for Google UMP's ConsentForm (not served here): a type only, no form is ever loaded; ads never fill.
package com.google.android.ump;

public interface ConsentForm {}

// Stand-in for the Play-services class zabu, used here as the NewPipe extractor's Request.Builder.
package com.google.android.gms.common.api.internal;

import java.util.LinkedHashMap;

public class zabu {
    public Object zaa;
    public Object zab;
    public Object zac;
    public Object zad = new LinkedHashMap<String, Object>();
    public Object zae;
    public boolean zaf = true;
}

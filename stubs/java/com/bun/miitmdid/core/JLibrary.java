// Stand-in for the MSA device-id (OAID) library: its native entry point has nothing to set up here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) { }
}

package com.obtarel.michat;

/**
 * Generated-shape ids of the binding variables in the app's layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int onClick = 1;
}

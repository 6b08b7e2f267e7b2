// Stand-in for the ad SDK's R (not served, not rebuilt): the ids that views.a sets on the views it
// makes.
package com.cleversolutions.targetad;

public final class R {
  public static final class id {
    public static final int RootLayout = 1;
    public static final int InstallBtn = 2;
  }
}

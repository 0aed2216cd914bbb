/*
 * Holds the name of a custom push-message permission as a string constant.
 */
package com.raldadex.caione.caizhong;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.pangzi.girlsmakeup.permission.JPUSH_MESSAGE";
  }
}

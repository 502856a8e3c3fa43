/*
 * Holds the one menu resource ID as a compile-time int constant.
 */
package com.pridavio.expert.recommend.app;

public final class R$menu {
  public static final int menu_banner_h5 = 2131689474;
}

/*
 * Holds the one raw resource ID, words, as a compile-time int constant.
 */
package com.pridavio.expert.recommend.app;

public final class R$raw {
  public static final int words = 2131099655;
}

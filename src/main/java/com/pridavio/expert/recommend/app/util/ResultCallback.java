package com.pridavio.expert.recommend.app.util;

public interface ResultCallback {
  void onError(String resultMsg);
  void onEmpty();
}

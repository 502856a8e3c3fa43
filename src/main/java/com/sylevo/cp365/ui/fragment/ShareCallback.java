/*
 * Setters through which share and order state is pushed to an implementer: enabled, visible,
 * title, count, status, username, contact, merchant number and progress.
 */
package com.sylevo.cp365.ui.fragment;

public interface ShareCallback {
   void setEnabled(boolean b);
   void setVisible(boolean b);
   void setTitle(String title);
   void setCount(int count);
   void setStatus(String status);
   void setUsername(String username);
   void setContact(String complaints, String phone);
   void setMerchantNo(String merchantNo);
   void setProgress(float progress);
}

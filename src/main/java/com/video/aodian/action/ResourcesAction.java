/*
 * Default methods that fetch resources, strings, drawables, colors and system services, all
 * through the one abstract getContext, so an implementing class only has to supply a Context.
 */
package com.video.aodian.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public interface ResourcesAction {
    Context getContext();

   default Resources getResources() {
      return this.getContext().getResources();
   }

   default String getString(int resId) {
      return this.getContext().getString(resId);
   }

   /**
    * Goes through Resources.getString, which fills the string's placeholders from formatArgs in
    * order.
    */
   default String getString(int resId, Object... formatArgs) {
      return this.getResources().getString(resId, formatArgs);
   }

   default Drawable getDrawable(int resId) {
      return ContextCompat.getDrawable(this.getContext(), resId);
   }

   default int getColor(int resId) {
      return ContextCompat.getColor(this.getContext(), resId);
   }

   default <S> S getSystemService(Class<S> serviceClass) {
      return ContextCompat.getSystemService(this.getContext(), serviceClass);
   }
}

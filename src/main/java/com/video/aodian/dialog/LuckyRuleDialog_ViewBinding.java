/*
 * Binds the three rule TextViews of LuckyRuleDialog by id in the constructor, and fails if any
 * view is missing or of another type. unbind nulls them and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.video.aodian.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.aodian.R;

public class LuckyRuleDialog_ViewBinding implements Unbinder {
  private LuckyRuleDialog target;

  public LuckyRuleDialog_ViewBinding(LuckyRuleDialog target, View source) {
    this.target = target;

    target.rule1 = Utils.findRequiredViewAsType(source, R.id.txt_rule1, "field 'rule1'", TextView.class);
    target.rule2 = Utils.findRequiredViewAsType(source, R.id.txt_rule2, "field 'rule2'", TextView.class);
    target.rule3 = Utils.findRequiredViewAsType(source, R.id.txt_rule3, "field 'rule3'", TextView.class);
  }

  @Override
  public void unbind() {
    LuckyRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind be detected.
    this.target = null;

    target.rule1 = null;
    target.rule2 = null;
    target.rule3 = null;
  }
}
